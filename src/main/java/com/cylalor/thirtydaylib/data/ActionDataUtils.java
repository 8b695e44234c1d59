package com.cylalor.thirtydaylib.data;

import android.text.TextUtils;

import com.google.gson.avo.ActionListVo;

public class ActionDataUtils {

    /** An exercise counted in seconds ("s") rather than in repetitions. */
    public static boolean isTimeAction(ActionListVo actionListVo) {
        return actionListVo != null && TextUtils.equals(actionListVo.unit, "s");
    }
}
