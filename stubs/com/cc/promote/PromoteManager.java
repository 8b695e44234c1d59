// Stand-in for the cross-promotion SDK (com.cc.promote), not served: it loads no promotions.
package com.cc.promote;

import android.content.Context;

import java.util.Map;

public class PromoteManager {
    public static void init(Context context, String serverUrl, Map<String, String> params) {
    }
}
