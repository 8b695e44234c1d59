/*
 * Wraps a tip card as an explore module. The value object's init pulls a tip and an action
 * listener from the supplied TipsCardListener, and initData hands that value object to the module,
 * which keeps it for onCreateView.
 */
package com.google.gson.avo.module;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import util.WorkoutUtils;

import org.json.JSONObject;

import listener.TipsCardListener;

import model.FramePlayer;
import model.TipInfo;

import text.TextSource;

public final class TipsCardModule extends ExploreModuleBase<TipsCardModule.TipsModuleVo> {

    /**
     * Both the module and its value object return this, so the two agree on type 2.
     */
    public static final int TYPE = 2;

    private TipsModuleVo baseVo;

    public TipsCardModule(Activity activity) {
        super(activity);
    }

    @Override
    public View onCreateView(ViewGroup parentView) {
        if (baseVo == null) {
            return null;
        }
        TipsCardListener.ActionListener tipsActionListener = TipsModuleVo.getTipsActionListener(baseVo);
        return null;
    }

    @Override
    public void initData(TipsModuleVo baseVo) {
        this.baseVo = baseVo;
    }

    @Override
    public int getModuleType() {
        return TYPE;
    }

    public static class TipsModuleVo extends FramePlayer<TipsCardListener> {

        private TipsCardListener.ActionListener tipsActionListener;

        public int moduleId;
        private TextSource moduleName;
        private TextSource moduleContent;
        private TextSource moreLink;
        public int marginBottom = 0;
        private TipInfo mTipsInfo;

        /**
         * A static accessor lets the outer module read the private action listener from a given
         * value object.
         */
        static TipsCardListener.ActionListener getTipsActionListener(TipsModuleVo vo) {
            return vo.tipsActionListener;
        }

        @Override
        public int getModuleType() {
            return TYPE;
        }

        @Override
        public boolean init(int modulePosition, JSONObject jsonObject, WorkoutUtils workoutUtils, TipsCardListener listener) {
            // Both the listener and its action listener must be present, and the result then
            // depends only on the tip. A listener whose getTipsInfo returns null still leaves its
            // action listener stored, but init yields false.
            if (listener != null && listener.getActionListener() != null) {
                mTipsInfo = listener.getTipsInfo();
                tipsActionListener = listener.getActionListener();
                return mTipsInfo != null;
            }
            return false;
        }
    }
}
