/*
 * Maps a text key to display content built from Android string resources, through two separate
 * lookups. getLabel turns a key into one localized label, and buildItems turns a key into a small
 * HashMap of integer and string entries. Both switch on key.hashCode() and then confirm the match
 * with equals against a string from StringDecoder.decode, so a key is accepted only when both its
 * hash and its exact text agree. Keys that match nothing give an empty label or a fallback map
 * instead of an error. Neither method keeps state between calls.
 */
package app.workout2;

import android.content.Context;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import im.StringDecoder;
import loseweight.weightloss.workout.fitness.R;

/**
 * Stateless holder reached through INSTANCE. Every string is read fresh from the Context passed
 * in, so results come from whatever resources that Context carries at call time.
 */
public final class ItemCatalog {
    /**
     * Single shared instance; the private constructor keeps callers from creating others.
     */
    public static final ItemCatalog INSTANCE = new ItemCatalog();

    private ItemCatalog() {
    }

    /**
     * Returns the resource text for a recognized key, or the empty string for any other key. The
     * hash switch only narrows the candidates, and the equals check inside each case decides the
     * match. The cases for hashes -1039872790 and 3387192 both return R.string.none, so two keys
     * share that label.
     */
    public final String getLabel(Context context, String key) {
        // Throws before any lookup when context or key is null, so callers cannot pass null to
        // mean "no key".
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(key, "");
        // A key whose hash equals a case label but whose text differs fails the equals check. It
        // breaks out of the switch and ends at the empty-string return, the same as an unknown
        // hash.
        switch (key.hashCode()) {
            case -2097516426:
                // StringDecoder.decode runs at each comparison rather than once, and only for the
                // case the hash selects.
                if (key.equals(StringDecoder.decode("", ""))) {
                    String label = context.getString(R.string.no_jumping);
                    // Throws if getString returned null, so a label returned from here is never
                    // null.
                    Intrinsics.checkNotNullExpressionValue(label, StringDecoder.decode("", ""));
                    return label;
                }
                break;
            case -1218653575:
                if (key.equals(StringDecoder.decode("", ""))) {
                    String label = context.getString(R.string.less_push_ups_gpt);
                    Intrinsics.checkNotNullExpressionValue(label, StringDecoder.decode("", ""));
                    return label;
                }
                break;
            case -1101045846:
                if (key.equals(StringDecoder.decode("", ""))) {
                    String label = context.getString(R.string.travel_places_gpt);
                    Intrinsics.checkNotNullExpressionValue(label, StringDecoder.decode("", ""));
                    return label;
                }
                break;
            case -1039872790:
                if (key.equals(StringDecoder.decode("", ""))) {
                    String label = context.getString(R.string.none);
                    Intrinsics.checkNotNullExpressionValue(label, StringDecoder.decode("", ""));
                    return label;
                }
                break;
            case -991465328:
                if (key.equals(StringDecoder.decode("", ""))) {
                    String label = context.getString(R.string.workout_with_no_equipment);
                    Intrinsics.checkNotNullExpressionValue(label, StringDecoder.decode("", ""));
                    return label;
                }
                break;
            case -904161081:
                if (key.equals(StringDecoder.decode("", ""))) {
                    String label = context.getString(R.string.cardiomyopathy);
                    Intrinsics.checkNotNullExpressionValue(label, StringDecoder.decode("", ""));
                    return label;
                }
                break;
            case -865698022:
                if (key.equals(StringDecoder.decode("", ""))) {
                    String label = context.getString(R.string.interests_travel);
                    Intrinsics.checkNotNullExpressionValue(label, StringDecoder.decode("", ""));
                    return label;
                }
                break;
            case -19827027:
                if (key.equals(StringDecoder.decode("", ""))) {
                    String label = context.getString(R.string.back_injuries_gpt);
                    Intrinsics.checkNotNullExpressionValue(label, StringDecoder.decode("", ""));
                    return label;
                }
                break;
            case 3387192:
                if (key.equals(StringDecoder.decode("", ""))) {
                    String label = context.getString(R.string.none);
                    Intrinsics.checkNotNullExpressionValue(label, StringDecoder.decode("", ""));
                    return label;
                }
                break;
            case 106069776:
                if (key.equals(StringDecoder.decode("", ""))) {
                    String label = context.getString(R.string.other);
                    Intrinsics.checkNotNullExpressionValue(label, StringDecoder.decode("", ""));
                    return label;
                }
                break;
            case 110995670:
                if (key.equals(StringDecoder.decode("", ""))) {
                    String label = context.getString(R.string.anything_else_gpt);
                    Intrinsics.checkNotNullExpressionValue(label, StringDecoder.decode("", ""));
                    return label;
                }
                break;
            case 288440359:
                if (key.equals(StringDecoder.decode("", ""))) {
                    String label = context.getString(R.string.prefer_more_lying_exercises_gpt);
                    Intrinsics.checkNotNullExpressionValue(label, StringDecoder.decode("", ""));
                    return label;
                }
                break;
            case 634247912:
                if (key.equals(StringDecoder.decode("", ""))) {
                    String label = context.getString(R.string.take_milestone_photos_gpt);
                    Intrinsics.checkNotNullExpressionValue(label, StringDecoder.decode("", ""));
                    return label;
                }
                break;
            case 647614148:
                if (key.equals(StringDecoder.decode("", ""))) {
                    String label = context.getString(R.string.guide_diet1_title1_gpt);
                    Intrinsics.checkNotNullExpressionValue(label, StringDecoder.decode("", ""));
                    return label;
                }
                break;
            case 658721419:
                if (key.equals(StringDecoder.decode("", ""))) {
                    String label = context.getString(R.string.enjoy_treatment_gpt);
                    Intrinsics.checkNotNullExpressionValue(label, StringDecoder.decode("", ""));
                    return label;
                }
                break;
            case 897766865:
                if (key.equals(StringDecoder.decode("", ""))) {
                    String label = context.getString(R.string.knee_injuries_gpt);
                    Intrinsics.checkNotNullExpressionValue(label, StringDecoder.decode("", ""));
                    return label;
                }
                break;
            case 1048232048:
                if (key.equals(StringDecoder.decode("", ""))) {
                    String label = context.getString(R.string.buying_new_clothes_gpt);
                    Intrinsics.checkNotNullExpressionValue(label, StringDecoder.decode("", ""));
                    return label;
                }
                break;
            case 1386370264:
                if (key.equals(StringDecoder.decode("", ""))) {
                    String label = context.getString(R.string.arm_injuries_gpt);
                    Intrinsics.checkNotNullExpressionValue(label, StringDecoder.decode("", ""));
                    return label;
                }
                break;
            case 1467287451:
                if (key.equals(StringDecoder.decode("", ""))) {
                    String label = context.getString(R.string.guide_diet1_title3_gpt);
                    Intrinsics.checkNotNullExpressionValue(label, StringDecoder.decode("", ""));
                    return label;
                }
                break;
        }
        // Fallback for every unmatched key, whether its hash was unknown or its equals check
        // failed.
        return "";
    }

    /**
     * Builds a new HashMap for the key on every call, so a caller may change it without affecting
     * later results. Most branches hold four entries: the integer 2, the integer 2131231535 and
     * two localized strings. Branches with 2131231534 hold three entries, and the hash 110995670
     * branch holds two, the integer 3 and one string. All entry keys come from
     * StringDecoder.decode.
     */
    public final java.util.HashMap<String, Object> buildItems(Context context, String key) {
        // A null context or key throws here, as it does in getLabel.
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(key, "");
        // Hashes -1101045846, -1039872790, 634247912, 658721419 and 1048232048 appear in
        // getLabel's switch but not here, so keys with those hashes get the fallback map at the
        // end.
        switch (key.hashCode()) {
            case -2097516426:
                if (key.equals(StringDecoder.decode("", ""))) {
                    // Example: a key hashing to -2097516426 that passes equals yields 2,
                    // 2131231535, the text of exercises_without_jumps_gpt and the text of
                    // no_problem_gpt. getString runs on every build, so nothing is cached.
                    return MapsKt.hashMapOf(TuplesKt.to(StringDecoder.decode("", ""), 2), TuplesKt.to(StringDecoder.decode("", ""), Integer.valueOf(2131231535)), TuplesKt.to(StringDecoder.decode("", ""), context.getString(R.string.exercises_without_jumps_gpt)), TuplesKt.to(StringDecoder.decode("", ""), context.getString(R.string.no_problem_gpt)));
                }
                break;
            case -1218653575:
                if (key.equals(StringDecoder.decode("", ""))) {
                    return MapsKt.hashMapOf(TuplesKt.to(StringDecoder.decode("", ""), 2), TuplesKt.to(StringDecoder.decode("", ""), Integer.valueOf(2131231535)), TuplesKt.to(StringDecoder.decode("", ""), context.getString(R.string.reduce_push_ups_workouts_gpt)), TuplesKt.to(StringDecoder.decode("", ""), context.getString(R.string.sure_gpt)));
                }
                break;
            case -991465328:
                if (key.equals(StringDecoder.decode("", ""))) {
                    return MapsKt.hashMapOf(TuplesKt.to(StringDecoder.decode("", ""), 2), TuplesKt.to(StringDecoder.decode("", ""), Integer.valueOf(2131231535)), TuplesKt.to(StringDecoder.decode("", ""), context.getString(R.string.equipment_free_workouts_gpt)), TuplesKt.to(StringDecoder.decode("", ""), context.getString(R.string.no_equipment_des_new_1_gpt)));
                }
                break;
            case -904161081:
                if (key.equals(StringDecoder.decode("", ""))) {
                    return MapsKt.hashMapOf(TuplesKt.to(StringDecoder.decode("", ""), 2), TuplesKt.to(StringDecoder.decode("", ""), Integer.valueOf(2131231535)), TuplesKt.to(StringDecoder.decode("", ""), context.getString(R.string.guide_discomfort_5_desc_gpt)), TuplesKt.to(StringDecoder.decode("", ""), context.getString(R.string.no_worries)));
                }
                break;
            case -865698022:
                if (key.equals(StringDecoder.decode("", ""))) {
                    // Three-entry shape: 2, 2131231534 and a single content string, one string
                    // fewer than the four-entry branches, so readers of the map must handle the
                    // shorter form.
                    return MapsKt.hashMapOf(TuplesKt.to(StringDecoder.decode("", ""), 2), TuplesKt.to(StringDecoder.decode("", ""), Integer.valueOf(2131231534)), TuplesKt.to(StringDecoder.decode("", ""), context.getString(R.string.guide_diet1_content2_gpt)));
                }
                break;
            case -19827027:
                if (key.equals(StringDecoder.decode("", ""))) {
                    return MapsKt.hashMapOf(TuplesKt.to(StringDecoder.decode("", ""), 2), TuplesKt.to(StringDecoder.decode("", ""), Integer.valueOf(2131231535)), TuplesKt.to(StringDecoder.decode("", ""), context.getString(R.string.guide_discomfort_2_desc_gpt)), TuplesKt.to(StringDecoder.decode("", ""), context.getString(R.string.thanks_for_letting_gpt)));
                }
                break;
            case 3387192:
                if (key.equals(StringDecoder.decode("", ""))) {
                    return MapsKt.hashMapOf(TuplesKt.to(StringDecoder.decode("", ""), 2), TuplesKt.to(StringDecoder.decode("", ""), Integer.valueOf(2131231535)), TuplesKt.to(StringDecoder.decode("", ""), context.getString(R.string.varied_workout_plan_gpt)), TuplesKt.to(StringDecoder.decode("", ""), context.getString(R.string.we_can_help)));
                }
                break;
            case 106069776:
                if (key.equals(StringDecoder.decode("", ""))) {
                    return MapsKt.hashMapOf(TuplesKt.to(StringDecoder.decode("", ""), 2), TuplesKt.to(StringDecoder.decode("", ""), Integer.valueOf(2131231534)), TuplesKt.to(StringDecoder.decode("", ""), context.getString(R.string.guide_diet1_content4_gpt)));
                }
                break;
            case 110995670:
                if (key.equals(StringDecoder.decode("", ""))) {
                    // The only branch with the integer 3 and with just two entries. It has neither
                    // 2131231534 nor 2131231535 and carries a single string.
                    return MapsKt.hashMapOf(TuplesKt.to(StringDecoder.decode("", ""), 3), TuplesKt.to(StringDecoder.decode("", ""), context.getString(R.string.add_your_activity_gpt)));
                }
                break;
            case 288440359:
                if (key.equals(StringDecoder.decode("", ""))) {
                    return MapsKt.hashMapOf(TuplesKt.to(StringDecoder.decode("", ""), 2), TuplesKt.to(StringDecoder.decode("", ""), Integer.valueOf(2131231535)), TuplesKt.to(StringDecoder.decode("", ""), context.getString(R.string.more_lying_exercises_gpt)), TuplesKt.to(StringDecoder.decode("", ""), context.getString(R.string.noted_gpt)));
                }
                break;
            case 647614148:
                if (key.equals(StringDecoder.decode("", ""))) {
                    return MapsKt.hashMapOf(TuplesKt.to(StringDecoder.decode("", ""), 2), TuplesKt.to(StringDecoder.decode("", ""), Integer.valueOf(2131231534)), TuplesKt.to(StringDecoder.decode("", ""), context.getString(R.string.guide_diet1_content1_gpt)));
                }
                break;
            case 897766865:
                if (key.equals(StringDecoder.decode("", ""))) {
                    return MapsKt.hashMapOf(TuplesKt.to(StringDecoder.decode("", ""), 2), TuplesKt.to(StringDecoder.decode("", ""), Integer.valueOf(2131231535)), TuplesKt.to(StringDecoder.decode("", ""), context.getString(R.string.guide_discomfort_4_desc_gpt)), TuplesKt.to(StringDecoder.decode("", ""), context.getString(R.string.your_comfort_matters_gpt)));
                }
                break;
            case 1386370264:
                if (key.equals(StringDecoder.decode("", ""))) {
                    // Reuses no_equipment_des_new_1_gpt, the same second string as the hash
                    // -991465328 branch, so the two keys share that text while their first strings
                    // differ.
                    return MapsKt.hashMapOf(TuplesKt.to(StringDecoder.decode("", ""), 2), TuplesKt.to(StringDecoder.decode("", ""), Integer.valueOf(2131231535)), TuplesKt.to(StringDecoder.decode("", ""), context.getString(R.string.guide_discomfort_3_desc_gpt)), TuplesKt.to(StringDecoder.decode("", ""), context.getString(R.string.no_equipment_des_new_1_gpt)));
                }
                break;
            case 1467287451:
                if (key.equals(StringDecoder.decode("", ""))) {
                    return MapsKt.hashMapOf(TuplesKt.to(StringDecoder.decode("", ""), 2), TuplesKt.to(StringDecoder.decode("", ""), Integer.valueOf(2131231534)), TuplesKt.to(StringDecoder.decode("", ""), context.getString(R.string.guide_diet1_content3_gpt)));
                }
                break;
        }
        // Reached by every unmatched key, including a hash match whose equals check failed. It
        // returns three entries, 2, 2131231534 and an empty string, so callers always get a
        // non-null map in the three-entry shape.
        return MapsKt.hashMapOf(TuplesKt.to(StringDecoder.decode("", ""), 2), TuplesKt.to(StringDecoder.decode("", ""), Integer.valueOf(2131231534)), TuplesKt.to(StringDecoder.decode("", ""), ""));
    }
}
