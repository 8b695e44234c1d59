package app.workout2;

import android.content.Context;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import im.StringDecoder;

public final class ItemCatalog {
    public static final ItemCatalog INSTANCE = new ItemCatalog();

    private ItemCatalog() {
    }

    public final String getLabel(Context context, String key) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(key, "");
        switch (key.hashCode()) {
            case -2097516426:
                if (key.equals(StringDecoder.decode("", ""))) {
                    String label = context.getString(2131952318);
                    Intrinsics.checkNotNullExpressionValue(label, StringDecoder.decode("", ""));
                    return label;
                }
                break;
            case -1218653575:
                if (key.equals(StringDecoder.decode("", ""))) {
                    String label = context.getString(2131952135);
                    Intrinsics.checkNotNullExpressionValue(label, StringDecoder.decode("", ""));
                    return label;
                }
                break;
            case -1101045846:
                if (key.equals(StringDecoder.decode("", ""))) {
                    String label = context.getString(2131952716);
                    Intrinsics.checkNotNullExpressionValue(label, StringDecoder.decode("", ""));
                    return label;
                }
                break;
            case -1039872790:
                if (key.equals(StringDecoder.decode("", ""))) {
                    String label = context.getString(2131952323);
                    Intrinsics.checkNotNullExpressionValue(label, StringDecoder.decode("", ""));
                    return label;
                }
                break;
            case -991465328:
                if (key.equals(StringDecoder.decode("", ""))) {
                    String label = context.getString(2131952797);
                    Intrinsics.checkNotNullExpressionValue(label, StringDecoder.decode("", ""));
                    return label;
                }
                break;
            case -904161081:
                if (key.equals(StringDecoder.decode("", ""))) {
                    String label = context.getString(2131951777);
                    Intrinsics.checkNotNullExpressionValue(label, StringDecoder.decode("", ""));
                    return label;
                }
                break;
            case -865698022:
                if (key.equals(StringDecoder.decode("", ""))) {
                    String label = context.getString(2131952105);
                    Intrinsics.checkNotNullExpressionValue(label, StringDecoder.decode("", ""));
                    return label;
                }
                break;
            case -19827027:
                if (key.equals(StringDecoder.decode("", ""))) {
                    String label = context.getString(2131951702);
                    Intrinsics.checkNotNullExpressionValue(label, StringDecoder.decode("", ""));
                    return label;
                }
                break;
            case 3387192:
                if (key.equals(StringDecoder.decode("", ""))) {
                    String label = context.getString(2131952323);
                    Intrinsics.checkNotNullExpressionValue(label, StringDecoder.decode("", ""));
                    return label;
                }
                break;
            case 106069776:
                if (key.equals(StringDecoder.decode("", ""))) {
                    String label = context.getString(2131952356);
                    Intrinsics.checkNotNullExpressionValue(label, StringDecoder.decode("", ""));
                    return label;
                }
                break;
            case 110995670:
                if (key.equals(StringDecoder.decode("", ""))) {
                    String label = context.getString(2131951688);
                    Intrinsics.checkNotNullExpressionValue(label, StringDecoder.decode("", ""));
                    return label;
                }
                break;
            case 288440359:
                if (key.equals(StringDecoder.decode("", ""))) {
                    String label = context.getString(2131952381);
                    Intrinsics.checkNotNullExpressionValue(label, StringDecoder.decode("", ""));
                    return label;
                }
                break;
            case 634247912:
                if (key.equals(StringDecoder.decode("", ""))) {
                    String label = context.getString(2131952619);
                    Intrinsics.checkNotNullExpressionValue(label, StringDecoder.decode("", ""));
                    return label;
                }
                break;
            case 647614148:
                if (key.equals(StringDecoder.decode("", ""))) {
                    String label = context.getString(2131952057);
                    Intrinsics.checkNotNullExpressionValue(label, StringDecoder.decode("", ""));
                    return label;
                }
                break;
            case 658721419:
                if (key.equals(StringDecoder.decode("", ""))) {
                    String label = context.getString(2131951924);
                    Intrinsics.checkNotNullExpressionValue(label, StringDecoder.decode("", ""));
                    return label;
                }
                break;
            case 897766865:
                if (key.equals(StringDecoder.decode("", ""))) {
                    String label = context.getString(2131952127);
                    Intrinsics.checkNotNullExpressionValue(label, StringDecoder.decode("", ""));
                    return label;
                }
                break;
            case 1048232048:
                if (key.equals(StringDecoder.decode("", ""))) {
                    String label = context.getString(2131951758);
                    Intrinsics.checkNotNullExpressionValue(label, StringDecoder.decode("", ""));
                    return label;
                }
                break;
            case 1386370264:
                if (key.equals(StringDecoder.decode("", ""))) {
                    String label = context.getString(2131951697);
                    Intrinsics.checkNotNullExpressionValue(label, StringDecoder.decode("", ""));
                    return label;
                }
                break;
            case 1467287451:
                if (key.equals(StringDecoder.decode("", ""))) {
                    String label = context.getString(2131952058);
                    Intrinsics.checkNotNullExpressionValue(label, StringDecoder.decode("", ""));
                    return label;
                }
                break;
        }
        return "";
    }

    public final java.util.HashMap<String, Object> buildItems(Context context, String key) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(key, "");
        switch (key.hashCode()) {
            case -2097516426:
                if (key.equals(StringDecoder.decode("", ""))) {
                    return MapsKt.hashMapOf(TuplesKt.to(StringDecoder.decode("", ""), 2), TuplesKt.to(StringDecoder.decode("", ""), Integer.valueOf(2131231535)), TuplesKt.to(StringDecoder.decode("", ""), context.getString(2131951932)), TuplesKt.to(StringDecoder.decode("", ""), context.getString(2131952320)));
                }
                break;
            case -1218653575:
                if (key.equals(StringDecoder.decode("", ""))) {
                    return MapsKt.hashMapOf(TuplesKt.to(StringDecoder.decode("", ""), 2), TuplesKt.to(StringDecoder.decode("", ""), Integer.valueOf(2131231535)), TuplesKt.to(StringDecoder.decode("", ""), context.getString(2131952443)), TuplesKt.to(StringDecoder.decode("", ""), context.getString(2131952610)));
                }
                break;
            case -991465328:
                if (key.equals(StringDecoder.decode("", ""))) {
                    return MapsKt.hashMapOf(TuplesKt.to(StringDecoder.decode("", ""), 2), TuplesKt.to(StringDecoder.decode("", ""), Integer.valueOf(2131231535)), TuplesKt.to(StringDecoder.decode("", ""), context.getString(2131951926)), TuplesKt.to(StringDecoder.decode("", ""), context.getString(2131952316)));
                }
                break;
            case -904161081:
                if (key.equals(StringDecoder.decode("", ""))) {
                    return MapsKt.hashMapOf(TuplesKt.to(StringDecoder.decode("", ""), 2), TuplesKt.to(StringDecoder.decode("", ""), Integer.valueOf(2131231535)), TuplesKt.to(StringDecoder.decode("", ""), context.getString(2131952062)), TuplesKt.to(StringDecoder.decode("", ""), context.getString(2131952322)));
                }
                break;
            case -865698022:
                if (key.equals(StringDecoder.decode("", ""))) {
                    return MapsKt.hashMapOf(TuplesKt.to(StringDecoder.decode("", ""), 2), TuplesKt.to(StringDecoder.decode("", ""), Integer.valueOf(2131231534)), TuplesKt.to(StringDecoder.decode("", ""), context.getString(2131952054)));
                }
                break;
            case -19827027:
                if (key.equals(StringDecoder.decode("", ""))) {
                    return MapsKt.hashMapOf(TuplesKt.to(StringDecoder.decode("", ""), 2), TuplesKt.to(StringDecoder.decode("", ""), Integer.valueOf(2131231535)), TuplesKt.to(StringDecoder.decode("", ""), context.getString(2131952059)), TuplesKt.to(StringDecoder.decode("", ""), context.getString(2131952685)));
                }
                break;
            case 3387192:
                if (key.equals(StringDecoder.decode("", ""))) {
                    return MapsKt.hashMapOf(TuplesKt.to(StringDecoder.decode("", ""), 2), TuplesKt.to(StringDecoder.decode("", ""), Integer.valueOf(2131231535)), TuplesKt.to(StringDecoder.decode("", ""), context.getString(2131952753)), TuplesKt.to(StringDecoder.decode("", ""), context.getString(2131952762)));
                }
                break;
            case 106069776:
                if (key.equals(StringDecoder.decode("", ""))) {
                    return MapsKt.hashMapOf(TuplesKt.to(StringDecoder.decode("", ""), 2), TuplesKt.to(StringDecoder.decode("", ""), Integer.valueOf(2131231534)), TuplesKt.to(StringDecoder.decode("", ""), context.getString(2131952056)));
                }
                break;
            case 110995670:
                if (key.equals(StringDecoder.decode("", ""))) {
                    return MapsKt.hashMapOf(TuplesKt.to(StringDecoder.decode("", ""), 3), TuplesKt.to(StringDecoder.decode("", ""), context.getString(2131951676)));
                }
                break;
            case 288440359:
                if (key.equals(StringDecoder.decode("", ""))) {
                    return MapsKt.hashMapOf(TuplesKt.to(StringDecoder.decode("", ""), 2), TuplesKt.to(StringDecoder.decode("", ""), Integer.valueOf(2131231535)), TuplesKt.to(StringDecoder.decode("", ""), context.getString(2131952228)), TuplesKt.to(StringDecoder.decode("", ""), context.getString(2131952327)));
                }
                break;
            case 647614148:
                if (key.equals(StringDecoder.decode("", ""))) {
                    return MapsKt.hashMapOf(TuplesKt.to(StringDecoder.decode("", ""), 2), TuplesKt.to(StringDecoder.decode("", ""), Integer.valueOf(2131231534)), TuplesKt.to(StringDecoder.decode("", ""), context.getString(2131952053)));
                }
                break;
            case 897766865:
                if (key.equals(StringDecoder.decode("", ""))) {
                    return MapsKt.hashMapOf(TuplesKt.to(StringDecoder.decode("", ""), 2), TuplesKt.to(StringDecoder.decode("", ""), Integer.valueOf(2131231535)), TuplesKt.to(StringDecoder.decode("", ""), context.getString(2131952061)), TuplesKt.to(StringDecoder.decode("", ""), context.getString(2131952831)));
                }
                break;
            case 1386370264:
                if (key.equals(StringDecoder.decode("", ""))) {
                    return MapsKt.hashMapOf(TuplesKt.to(StringDecoder.decode("", ""), 2), TuplesKt.to(StringDecoder.decode("", ""), Integer.valueOf(2131231535)), TuplesKt.to(StringDecoder.decode("", ""), context.getString(2131952060)), TuplesKt.to(StringDecoder.decode("", ""), context.getString(2131952316)));
                }
                break;
            case 1467287451:
                if (key.equals(StringDecoder.decode("", ""))) {
                    return MapsKt.hashMapOf(TuplesKt.to(StringDecoder.decode("", ""), 2), TuplesKt.to(StringDecoder.decode("", ""), Integer.valueOf(2131231534)), TuplesKt.to(StringDecoder.decode("", ""), context.getString(2131952055)));
                }
                break;
        }
        return MapsKt.hashMapOf(TuplesKt.to(StringDecoder.decode("", ""), 2), TuplesKt.to(StringDecoder.decode("", ""), Integer.valueOf(2131231534)), TuplesKt.to(StringDecoder.decode("", ""), ""));
    }
}
