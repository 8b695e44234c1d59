package algo;

import android.text.TextUtils;

/**
 * Group name of an ad list under an algorithm key.
 */
public final class AlgoGroups {

    private AlgoGroups() {
    }

    public static String resolve(String algoKey, String groupName) {
        if (TextUtils.isEmpty(algoKey)) {
            return groupName;
        }
        if (TextUtils.isEmpty(groupName)) {
            return algoKey;
        }
        return groupName + "_" + algoKey;
    }
}
