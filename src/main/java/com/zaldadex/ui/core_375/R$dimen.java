/*
 * Holds integer identifier constants in two families, names beginning dp_ and names beginning sp_,
 * each followed by a number. The class has no behavior: callers read a field and pass the int
 * along, so each value is a lookup key and is not the number in its name. Values rise strictly as
 * the field names are sorted as strings, so dp_1, dp_10 and dp_100 come before dp_11, and the
 * whole dp_ family comes before the sp_ family. Each field is a compile-time constant, so javac
 * copies its value into any class that reads it, and a changed value reaches those classes only
 * after they are recompiled.
 */
package com.zaldadex.ui.core_375;

/**
 * Declared final, with a private constructor at the end, so the type can be neither subclassed nor
 * instantiated and serves only as a namespace for static fields. The 242 dp_ fields span
 * 0x7f07022a to 0x7f07031c, and the 141 sp_ fields span 0x7f070627 to 0x7f0706bb. Counting the
 * slots between the endpoints and subtracting the unused ones confirms those totals: 0x31c - 0x22a
 * + 1 = 243 slots, less one gap, gives 242.
 */
public final class R$dimen {
  /**
   * The lowest value in the class. Its name sorts first because "dp_1" is a prefix of every longer
   * name starting dp_1, which is why the next field is dp_10 and not dp_2.
   */
  public static final int dp_1 = 0x7f07022a;
  
  public static final int dp_10 = 0x7f07022b;
  
  /**
   * Names in this run step by two from 100 to 300 (dp_102, dp_104, and so on), so there is no
   * dp_101 or dp_103, and code that builds a field name from an odd number in that range finds no
   * field.
   */
  public static final int dp_100 = 0x7f07022c;
  
  public static final int dp_102 = 0x7f07022d;
  
  public static final int dp_104 = 0x7f07022e;
  
  public static final int dp_106 = 0x7f07022f;
  
  public static final int dp_108 = 0x7f070230;
  
  /**
   * Adjacent values do not mean adjacent numbers in the names. dp_11 is 0x7f070231 only because it
   * follows dp_108 in string order, one value past it. Adding one to an id therefore gives the
   * next name alphabetically, not the next number.
   */
  public static final int dp_11 = 0x7f070231;
  
  public static final int dp_110 = 0x7f070232;
  
  public static final int dp_112 = 0x7f070233;
  
  public static final int dp_114 = 0x7f070234;
  
  public static final int dp_116 = 0x7f070235;
  
  public static final int dp_118 = 0x7f070236;
  
  public static final int dp_12 = 0x7f070237;
  
  public static final int dp_120 = 0x7f070238;
  
  public static final int dp_122 = 0x7f070239;
  
  public static final int dp_124 = 0x7f07023a;
  
  public static final int dp_126 = 0x7f07023b;
  
  public static final int dp_128 = 0x7f07023c;
  
  public static final int dp_13 = 0x7f07023d;
  
  public static final int dp_130 = 0x7f07023e;
  
  public static final int dp_132 = 0x7f07023f;
  
  public static final int dp_134 = 0x7f070240;
  
  public static final int dp_136 = 0x7f070241;
  
  public static final int dp_138 = 0x7f070242;
  
  public static final int dp_14 = 0x7f070243;
  
  public static final int dp_140 = 0x7f070244;
  
  public static final int dp_142 = 0x7f070245;
  
  public static final int dp_144 = 0x7f070246;
  
  public static final int dp_146 = 0x7f070247;
  
  public static final int dp_148 = 0x7f070248;
  
  public static final int dp_15 = 0x7f070249;
  
  public static final int dp_150 = 0x7f07024a;
  
  public static final int dp_152 = 0x7f07024b;
  
  public static final int dp_154 = 0x7f07024c;
  
  public static final int dp_156 = 0x7f07024d;
  
  public static final int dp_158 = 0x7f07024e;
  
  public static final int dp_16 = 0x7f07024f;
  
  public static final int dp_160 = 0x7f070250;
  
  public static final int dp_162 = 0x7f070251;
  
  public static final int dp_164 = 0x7f070252;
  
  public static final int dp_166 = 0x7f070253;
  
  public static final int dp_168 = 0x7f070254;
  
  public static final int dp_17 = 0x7f070255;
  
  public static final int dp_170 = 0x7f070256;
  
  public static final int dp_172 = 0x7f070257;
  
  public static final int dp_174 = 0x7f070258;
  
  public static final int dp_176 = 0x7f070259;
  
  public static final int dp_178 = 0x7f07025a;
  
  public static final int dp_18 = 0x7f07025b;
  
  public static final int dp_180 = 0x7f07025c;
  
  public static final int dp_182 = 0x7f07025d;
  
  public static final int dp_184 = 0x7f07025e;
  
  public static final int dp_186 = 0x7f07025f;
  
  public static final int dp_188 = 0x7f070260;
  
  public static final int dp_19 = 0x7f070261;
  
  public static final int dp_190 = 0x7f070262;
  
  public static final int dp_192 = 0x7f070263;
  
  public static final int dp_194 = 0x7f070264;
  
  public static final int dp_196 = 0x7f070265;
  
  public static final int dp_198 = 0x7f070266;
  
  /**
   * Worked example of the string ordering: dp_198 is 0x7f070266 and dp_2 takes the next value,
   * 0x7f070267, even though 2 is far smaller than 198. Any table indexed by (id - dp_1) would
   * follow this same order.
   */
  public static final int dp_2 = 0x7f070267;
  
  public static final int dp_20 = 0x7f070268;
  
  public static final int dp_200 = 0x7f070269;
  
  public static final int dp_202 = 0x7f07026a;
  
  public static final int dp_204 = 0x7f07026b;
  
  public static final int dp_206 = 0x7f07026c;
  
  public static final int dp_208 = 0x7f07026d;
  
  public static final int dp_21 = 0x7f07026e;
  
  public static final int dp_210 = 0x7f07026f;
  
  public static final int dp_212 = 0x7f070270;
  
  public static final int dp_214 = 0x7f070271;
  
  public static final int dp_216 = 0x7f070272;
  
  /**
   * The sequence skips one value here: dp_216 is 0x7f070272 and dp_218 is 0x7f070274, so
   * 0x7f070273 belongs to no field of this class. It is the only skipped value inside the dp_
   * family, which is why the family has 242 fields rather than 243.
   */
  public static final int dp_218 = 0x7f070274;
  
  public static final int dp_22 = 0x7f070275;
  
  public static final int dp_220 = 0x7f070276;
  
  public static final int dp_222 = 0x7f070277;
  
  public static final int dp_224 = 0x7f070278;
  
  public static final int dp_226 = 0x7f070279;
  
  public static final int dp_228 = 0x7f07027a;
  
  public static final int dp_23 = 0x7f07027b;
  
  public static final int dp_230 = 0x7f07027c;
  
  public static final int dp_232 = 0x7f07027d;
  
  public static final int dp_234 = 0x7f07027e;
  
  public static final int dp_236 = 0x7f07027f;
  
  public static final int dp_238 = 0x7f070280;
  
  public static final int dp_24 = 0x7f070281;
  
  public static final int dp_240 = 0x7f070282;
  
  public static final int dp_242 = 0x7f070283;
  
  public static final int dp_244 = 0x7f070284;
  
  public static final int dp_246 = 0x7f070285;
  
  public static final int dp_248 = 0x7f070286;
  
  public static final int dp_25 = 0x7f070287;
  
  public static final int dp_250 = 0x7f070288;
  
  public static final int dp_252 = 0x7f070289;
  
  public static final int dp_254 = 0x7f07028a;
  
  public static final int dp_256 = 0x7f07028b;
  
  public static final int dp_258 = 0x7f07028c;
  
  public static final int dp_26 = 0x7f07028d;
  
  public static final int dp_260 = 0x7f07028e;
  
  public static final int dp_262 = 0x7f07028f;
  
  public static final int dp_264 = 0x7f070290;
  
  public static final int dp_266 = 0x7f070291;
  
  public static final int dp_268 = 0x7f070292;
  
  public static final int dp_27 = 0x7f070293;
  
  public static final int dp_270 = 0x7f070294;
  
  public static final int dp_272 = 0x7f070295;
  
  public static final int dp_274 = 0x7f070296;
  
  public static final int dp_276 = 0x7f070297;
  
  public static final int dp_278 = 0x7f070298;
  
  public static final int dp_28 = 0x7f070299;
  
  public static final int dp_280 = 0x7f07029a;
  
  public static final int dp_282 = 0x7f07029b;
  
  public static final int dp_284 = 0x7f07029c;
  
  public static final int dp_286 = 0x7f07029d;
  
  public static final int dp_288 = 0x7f07029e;
  
  public static final int dp_29 = 0x7f07029f;
  
  public static final int dp_290 = 0x7f0702a0;
  
  public static final int dp_292 = 0x7f0702a1;
  
  public static final int dp_294 = 0x7f0702a2;
  
  public static final int dp_296 = 0x7f0702a3;
  
  public static final int dp_298 = 0x7f0702a4;
  
  /**
   * dp_3 follows dp_298 for the same string-ordering reason, and it opens the block of names that
   * start with 3.
   */
  public static final int dp_3 = 0x7f0702a5;
  
  public static final int dp_30 = 0x7f0702a6;
  
  /**
   * dp_300 is the last of the step-by-two names. Above 300 the dp_ names move in steps of ten.
   */
  public static final int dp_300 = 0x7f0702a7;
  
  public static final int dp_31 = 0x7f0702a8;
  
  /**
   * This is the first of the step-by-ten names, which run from 310 through 720. There is no dp_302
   * or dp_305, so a lookup built from such a number has no field in this class to resolve to.
   */
  public static final int dp_310 = 0x7f0702a9;
  
  public static final int dp_32 = 0x7f0702aa;
  
  public static final int dp_320 = 0x7f0702ab;
  
  public static final int dp_33 = 0x7f0702ac;
  
  public static final int dp_330 = 0x7f0702ad;
  
  public static final int dp_34 = 0x7f0702ae;
  
  public static final int dp_340 = 0x7f0702af;
  
  public static final int dp_35 = 0x7f0702b0;
  
  public static final int dp_350 = 0x7f0702b1;
  
  public static final int dp_36 = 0x7f0702b2;
  
  public static final int dp_360 = 0x7f0702b3;
  
  public static final int dp_37 = 0x7f0702b4;
  
  public static final int dp_370 = 0x7f0702b5;
  
  public static final int dp_38 = 0x7f0702b6;
  
  public static final int dp_380 = 0x7f0702b7;
  
  public static final int dp_39 = 0x7f0702b8;
  
  public static final int dp_390 = 0x7f0702b9;
  
  public static final int dp_4 = 0x7f0702ba;
  
  public static final int dp_40 = 0x7f0702bb;
  
  public static final int dp_400 = 0x7f0702bc;
  
  public static final int dp_41 = 0x7f0702bd;
  
  public static final int dp_410 = 0x7f0702be;
  
  public static final int dp_42 = 0x7f0702bf;
  
  public static final int dp_420 = 0x7f0702c0;
  
  public static final int dp_43 = 0x7f0702c1;
  
  public static final int dp_430 = 0x7f0702c2;
  
  public static final int dp_44 = 0x7f0702c3;
  
  public static final int dp_440 = 0x7f0702c4;
  
  public static final int dp_45 = 0x7f0702c5;
  
  public static final int dp_450 = 0x7f0702c6;
  
  public static final int dp_46 = 0x7f0702c7;
  
  public static final int dp_460 = 0x7f0702c8;
  
  public static final int dp_47 = 0x7f0702c9;
  
  public static final int dp_470 = 0x7f0702ca;
  
  public static final int dp_48 = 0x7f0702cb;
  
  public static final int dp_480 = 0x7f0702cc;
  
  public static final int dp_49 = 0x7f0702cd;
  
  public static final int dp_490 = 0x7f0702ce;
  
  public static final int dp_5 = 0x7f0702cf;
  
  public static final int dp_50 = 0x7f0702d0;
  
  public static final int dp_500 = 0x7f0702d1;
  
  public static final int dp_51 = 0x7f0702d2;
  
  public static final int dp_510 = 0x7f0702d3;
  
  public static final int dp_52 = 0x7f0702d4;
  
  public static final int dp_520 = 0x7f0702d5;
  
  public static final int dp_53 = 0x7f0702d6;
  
  public static final int dp_530 = 0x7f0702d7;
  
  public static final int dp_54 = 0x7f0702d8;
  
  public static final int dp_540 = 0x7f0702d9;
  
  public static final int dp_55 = 0x7f0702da;
  
  public static final int dp_550 = 0x7f0702db;
  
  public static final int dp_56 = 0x7f0702dc;
  
  public static final int dp_560 = 0x7f0702dd;
  
  public static final int dp_57 = 0x7f0702de;
  
  public static final int dp_570 = 0x7f0702df;
  
  public static final int dp_58 = 0x7f0702e0;
  
  public static final int dp_580 = 0x7f0702e1;
  
  public static final int dp_59 = 0x7f0702e2;
  
  public static final int dp_590 = 0x7f0702e3;
  
  public static final int dp_6 = 0x7f0702e4;
  
  public static final int dp_60 = 0x7f0702e5;
  
  public static final int dp_600 = 0x7f0702e6;
  
  public static final int dp_61 = 0x7f0702e7;
  
  public static final int dp_610 = 0x7f0702e8;
  
  public static final int dp_62 = 0x7f0702e9;
  
  public static final int dp_620 = 0x7f0702ea;
  
  public static final int dp_63 = 0x7f0702eb;
  
  public static final int dp_630 = 0x7f0702ec;
  
  public static final int dp_64 = 0x7f0702ed;
  
  public static final int dp_640 = 0x7f0702ee;
  
  public static final int dp_65 = 0x7f0702ef;
  
  public static final int dp_650 = 0x7f0702f0;
  
  public static final int dp_66 = 0x7f0702f1;
  
  public static final int dp_660 = 0x7f0702f2;
  
  public static final int dp_67 = 0x7f0702f3;
  
  public static final int dp_670 = 0x7f0702f4;
  
  public static final int dp_68 = 0x7f0702f5;
  
  public static final int dp_680 = 0x7f0702f6;
  
  public static final int dp_69 = 0x7f0702f7;
  
  public static final int dp_690 = 0x7f0702f8;
  
  public static final int dp_7 = 0x7f0702f9;
  
  public static final int dp_70 = 0x7f0702fa;
  
  public static final int dp_700 = 0x7f0702fb;
  
  public static final int dp_71 = 0x7f0702fc;
  
  public static final int dp_710 = 0x7f0702fd;
  
  public static final int dp_72 = 0x7f0702fe;
  
  /**
   * The largest number in any dp_ name in this class is 720.
   */
  public static final int dp_720 = 0x7f0702ff;
  
  /**
   * From dp_73 onward the two-digit names have no three-digit partner (there is no dp_730 or
   * dp_740). So consecutive fields from here differ by exactly one in value and by one in the
   * number in the name.
   */
  public static final int dp_73 = 0x7f070300;
  
  public static final int dp_74 = 0x7f070301;
  
  public static final int dp_75 = 0x7f070302;
  
  public static final int dp_76 = 0x7f070303;
  
  public static final int dp_77 = 0x7f070304;
  
  public static final int dp_78 = 0x7f070305;
  
  public static final int dp_79 = 0x7f070306;
  
  public static final int dp_8 = 0x7f070307;
  
  public static final int dp_80 = 0x7f070308;
  
  public static final int dp_81 = 0x7f070309;
  
  public static final int dp_82 = 0x7f07030a;
  
  public static final int dp_83 = 0x7f07030b;
  
  public static final int dp_84 = 0x7f07030c;
  
  public static final int dp_85 = 0x7f07030d;
  
  public static final int dp_86 = 0x7f07030e;
  
  public static final int dp_87 = 0x7f07030f;
  
  public static final int dp_88 = 0x7f070310;
  
  public static final int dp_89 = 0x7f070311;
  
  public static final int dp_9 = 0x7f070312;
  
  public static final int dp_90 = 0x7f070313;
  
  public static final int dp_91 = 0x7f070314;
  
  public static final int dp_92 = 0x7f070315;
  
  public static final int dp_93 = 0x7f070316;
  
  public static final int dp_94 = 0x7f070317;
  
  public static final int dp_95 = 0x7f070318;
  
  public static final int dp_96 = 0x7f070319;
  
  public static final int dp_97 = 0x7f07031a;
  
  public static final int dp_98 = 0x7f07031b;
  
  /**
   * This is the last dp_ field and the highest dp_ value, 0x7f07031c. The span from here to sp_10
   * holds no fields of this class, so an id falling between the two families matches no constant
   * here.
   */
  public static final int dp_99 = 0x7f07031c;
  
  /**
   * The sp_ family starts at 10, with no sp_1 through sp_9. Code that expects a matching sp_ field
   * for every dp_ name therefore finds none below ten or above 200.
   */
  public static final int sp_10 = 0x7f070627;
  
  /**
   * As with dp_, the sp_ names step by two between 100 and 200. That gives 50 such fields
   * alongside the 91 names from sp_10 to sp_100.
   */
  public static final int sp_100 = 0x7f070628;
  
  public static final int sp_102 = 0x7f070629;
  
  public static final int sp_104 = 0x7f07062a;
  
  public static final int sp_106 = 0x7f07062b;
  
  public static final int sp_108 = 0x7f07062c;
  
  public static final int sp_11 = 0x7f07062d;
  
  public static final int sp_110 = 0x7f07062e;
  
  public static final int sp_112 = 0x7f07062f;
  
  public static final int sp_114 = 0x7f070630;
  
  public static final int sp_116 = 0x7f070631;
  
  public static final int sp_118 = 0x7f070632;
  
  public static final int sp_12 = 0x7f070633;
  
  public static final int sp_120 = 0x7f070634;
  
  public static final int sp_122 = 0x7f070635;
  
  public static final int sp_124 = 0x7f070636;
  
  public static final int sp_126 = 0x7f070637;
  
  public static final int sp_128 = 0x7f070638;
  
  public static final int sp_13 = 0x7f070639;
  
  public static final int sp_130 = 0x7f07063a;
  
  public static final int sp_132 = 0x7f07063b;
  
  public static final int sp_134 = 0x7f07063c;
  
  public static final int sp_136 = 0x7f07063d;
  
  public static final int sp_138 = 0x7f07063e;
  
  public static final int sp_14 = 0x7f07063f;
  
  public static final int sp_140 = 0x7f070640;
  
  public static final int sp_142 = 0x7f070641;
  
  public static final int sp_144 = 0x7f070642;
  
  public static final int sp_146 = 0x7f070643;
  
  public static final int sp_148 = 0x7f070644;
  
  public static final int sp_15 = 0x7f070645;
  
  public static final int sp_150 = 0x7f070646;
  
  public static final int sp_152 = 0x7f070647;
  
  public static final int sp_154 = 0x7f070648;
  
  public static final int sp_156 = 0x7f070649;
  
  public static final int sp_158 = 0x7f07064a;
  
  public static final int sp_16 = 0x7f07064b;
  
  public static final int sp_160 = 0x7f07064c;
  
  public static final int sp_162 = 0x7f07064d;
  
  public static final int sp_164 = 0x7f07064e;
  
  public static final int sp_166 = 0x7f07064f;
  
  public static final int sp_168 = 0x7f070650;
  
  public static final int sp_17 = 0x7f070651;
  
  public static final int sp_170 = 0x7f070652;
  
  public static final int sp_172 = 0x7f070653;
  
  public static final int sp_174 = 0x7f070654;
  
  public static final int sp_176 = 0x7f070655;
  
  public static final int sp_178 = 0x7f070656;
  
  public static final int sp_18 = 0x7f070657;
  
  public static final int sp_180 = 0x7f070658;
  
  public static final int sp_182 = 0x7f070659;
  
  public static final int sp_184 = 0x7f07065a;
  
  public static final int sp_186 = 0x7f07065b;
  
  public static final int sp_188 = 0x7f07065c;
  
  public static final int sp_19 = 0x7f07065d;
  
  public static final int sp_190 = 0x7f07065e;
  
  public static final int sp_192 = 0x7f07065f;
  
  public static final int sp_194 = 0x7f070660;
  
  public static final int sp_196 = 0x7f070661;
  
  /**
   * sp_198 ends the block of names starting sp_19, at 0x7f070662, and the following field, sp_20,
   * is 0x7f070664.
   */
  public static final int sp_198 = 0x7f070662;
  
  /**
   * The unused value 0x7f070663 sits before sp_20. The same one-value gap recurs before each of
   * sp_30, sp_40, sp_50, sp_60, sp_70, sp_80 and sp_90, eight gaps in all, which is why the sp_
   * span holds 149 values but only 141 fields.
   */
  public static final int sp_20 = 0x7f070664;
  
  /**
   * This is the highest number in an sp_ name. The names from sp_21 onward have two digits only.
   */
  public static final int sp_200 = 0x7f070665;
  
  public static final int sp_21 = 0x7f070666;
  
  public static final int sp_22 = 0x7f070667;
  
  public static final int sp_23 = 0x7f070668;
  
  public static final int sp_24 = 0x7f070669;
  
  public static final int sp_25 = 0x7f07066a;
  
  public static final int sp_26 = 0x7f07066b;
  
  public static final int sp_27 = 0x7f07066c;
  
  public static final int sp_28 = 0x7f07066d;
  
  public static final int sp_29 = 0x7f07066e;
  
  /**
   * Second of the eight gaps: sp_29 is 0x7f07066e and sp_30 is 0x7f070670, leaving 0x7f07066f
   * unused.
   */
  public static final int sp_30 = 0x7f070670;
  
  public static final int sp_31 = 0x7f070671;
  
  public static final int sp_32 = 0x7f070672;
  
  public static final int sp_33 = 0x7f070673;
  
  public static final int sp_34 = 0x7f070674;
  
  public static final int sp_35 = 0x7f070675;
  
  public static final int sp_36 = 0x7f070676;
  
  public static final int sp_37 = 0x7f070677;
  
  public static final int sp_38 = 0x7f070678;
  
  public static final int sp_39 = 0x7f070679;
  
  /**
   * Gap before this field: sp_39 is 0x7f070679 and sp_40 is 0x7f07067b, leaving 0x7f07067a unused.
   */
  public static final int sp_40 = 0x7f07067b;
  
  public static final int sp_41 = 0x7f07067c;
  
  public static final int sp_42 = 0x7f07067d;
  
  public static final int sp_43 = 0x7f07067e;
  
  public static final int sp_44 = 0x7f07067f;
  
  public static final int sp_45 = 0x7f070680;
  
  public static final int sp_46 = 0x7f070681;
  
  public static final int sp_47 = 0x7f070682;
  
  public static final int sp_48 = 0x7f070683;
  
  public static final int sp_49 = 0x7f070684;
  
  /**
   * Gap before this field: sp_49 is 0x7f070684 and sp_50 is 0x7f070686, leaving 0x7f070685 unused.
   */
  public static final int sp_50 = 0x7f070686;
  
  public static final int sp_51 = 0x7f070687;
  
  public static final int sp_52 = 0x7f070688;
  
  public static final int sp_53 = 0x7f070689;
  
  public static final int sp_54 = 0x7f07068a;
  
  public static final int sp_55 = 0x7f07068b;
  
  public static final int sp_56 = 0x7f07068c;
  
  public static final int sp_57 = 0x7f07068d;
  
  public static final int sp_58 = 0x7f07068e;
  
  public static final int sp_59 = 0x7f07068f;
  
  /**
   * Gap before this field: sp_59 is 0x7f07068f and sp_60 is 0x7f070691, leaving 0x7f070690 unused.
   */
  public static final int sp_60 = 0x7f070691;
  
  public static final int sp_61 = 0x7f070692;
  
  public static final int sp_62 = 0x7f070693;
  
  public static final int sp_63 = 0x7f070694;
  
  public static final int sp_64 = 0x7f070695;
  
  public static final int sp_65 = 0x7f070696;
  
  public static final int sp_66 = 0x7f070697;
  
  public static final int sp_67 = 0x7f070698;
  
  public static final int sp_68 = 0x7f070699;
  
  public static final int sp_69 = 0x7f07069a;
  
  /**
   * Gap before this field: sp_69 is 0x7f07069a and sp_70 is 0x7f07069c, leaving 0x7f07069b unused.
   */
  public static final int sp_70 = 0x7f07069c;
  
  public static final int sp_71 = 0x7f07069d;
  
  public static final int sp_72 = 0x7f07069e;
  
  public static final int sp_73 = 0x7f07069f;
  
  public static final int sp_74 = 0x7f0706a0;
  
  public static final int sp_75 = 0x7f0706a1;
  
  public static final int sp_76 = 0x7f0706a2;
  
  public static final int sp_77 = 0x7f0706a3;
  
  public static final int sp_78 = 0x7f0706a4;
  
  public static final int sp_79 = 0x7f0706a5;
  
  /**
   * Gap before this field: sp_79 is 0x7f0706a5 and sp_80 is 0x7f0706a7, leaving 0x7f0706a6 unused.
   */
  public static final int sp_80 = 0x7f0706a7;
  
  public static final int sp_81 = 0x7f0706a8;
  
  public static final int sp_82 = 0x7f0706a9;
  
  public static final int sp_83 = 0x7f0706aa;
  
  public static final int sp_84 = 0x7f0706ab;
  
  public static final int sp_85 = 0x7f0706ac;
  
  public static final int sp_86 = 0x7f0706ad;
  
  public static final int sp_87 = 0x7f0706ae;
  
  public static final int sp_88 = 0x7f0706af;
  
  public static final int sp_89 = 0x7f0706b0;
  
  /**
   * Last of the eight gaps: sp_89 is 0x7f0706b0 and sp_90 is 0x7f0706b2, leaving 0x7f0706b1
   * unused.
   */
  public static final int sp_90 = 0x7f0706b2;
  
  public static final int sp_91 = 0x7f0706b3;
  
  public static final int sp_92 = 0x7f0706b4;
  
  public static final int sp_93 = 0x7f0706b5;
  
  public static final int sp_94 = 0x7f0706b6;
  
  public static final int sp_95 = 0x7f0706b7;
  
  public static final int sp_96 = 0x7f0706b8;
  
  public static final int sp_97 = 0x7f0706b9;
  
  public static final int sp_98 = 0x7f0706ba;
  
  /**
   * This is the highest value in the class. Every field is a compile-time constant, so these
   * values can serve as case labels in a switch statement, and any such switch must be recompiled
   * if the values here change.
   */
  public static final int sp_99 = 0x7f0706bb;
  
  /**
   * Private and empty, so no instance can be created and all access goes through the static
   * fields.
   */
  private R$dimen() {}
}
