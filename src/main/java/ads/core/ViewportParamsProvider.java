/*
 * Builds viewport query parameters "vpw" and "vph" as decimal strings from the size point returned
 * by kb_2.s.
 */
package ads.core;

import android.content.Context;
import android.graphics.Point;

import com.my.target.kb_2;

import environment.EnvironmentInfo;

import java.util.HashMap;
import java.util.Map;

public class ViewportParamsProvider extends BaseInfoProvider {

    public Map getParams(EnvironmentInfo info, Context context) {
        Map params = new HashMap();
        Point size = kb_2.s(context);
        int width = size.x;
        int height = size.y;
        // If either dimension is 0, both keys are omitted and the map is empty; e.g. 1080 by 0
        // yields no parameters.
        if (width != 0 && height != 0) {
            params.put("vpw", String.valueOf(width));
            params.put("vph", String.valueOf(height));
        }

        return params;
    }
}
