/*
 * Shows a debug panel that polls WorkoutDataStore once a second from a Handler, writing a status
 * text and the store's current message into two TextViews. onCreateView starts the polling,
 * onPause and onDistory stop it, and onResume restarts it only while a download is in progress.
 */
package com.google.gson.avo.module;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cylalor.explore.R;

import util.WorkoutUtils;

import org.json.JSONObject;

import util.WorkoutDataStore;

import model.FramePlayer;

public final class UiTestViewModule extends ExploreModuleBase<UiTestViewModule.UiTestViewVo> {

    /**
     * Both the module and its value object return this type.
     */
    public static final int TYPE = 99999;
    private static final int HANLDER_UPDATE = 1;

    public UiTestViewModule(Activity activity) {
        super(activity);
    }

    private Handler mHanlder;

    @Override
    public View onCreateView(ViewGroup parentView) {
        View view = LayoutInflater.from(parentView.getContext()).inflate(R.layout.explore_module_uitest, parentView, false);
        TextView explore_statue_tv = view.findViewById(R.id.explore_statue_tv);
        TextView explore_message_tv = view.findViewById(R.id.explore_message_tv);
        // The no-argument Handler uses the looper of the thread that calls onCreateView, and it
        // keeps the two TextViews for each tick.
        mHanlder = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == HANLDER_UPDATE) {
                    if (WorkoutDataStore.Instance.get().isDownloading()) {
                        explore_statue_tv.setText("正在下载");
                        // Posting again only while downloading makes a one-second poll that ends
                        // by itself; the last tick writes the other status text.
                        mHanlder.sendEmptyMessageDelayed(HANLDER_UPDATE, 1000);
                    } else {
                        explore_statue_tv.setText("正在加载");
                    }
                    explore_message_tv.setText(WorkoutDataStore.Instance.get().getMessage());
                }
            }
        };
        // The first tick runs without delay.
        mHanlder.sendEmptyMessage(HANLDER_UPDATE);
        return view;
    }

    @Override
    public void initData(UiTestViewVo baseVo) {
    }

    @Override
    public void onDistory() {
        if (mHanlder != null) {
            // A null token removes every pending message, so no tick fires after destroy.
            mHanlder.removeCallbacksAndMessages(null);
        }
        super.onDistory();
    }

    @Override
    public void onPause() {
        if (mHanlder != null) {
            mHanlder.removeCallbacksAndMessages(null);
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        // If the download ended while paused, nothing restarts and the texts keep their last
        // values. The handler is still null if onCreateView has not run.
        if (WorkoutDataStore.Instance.get().isDownloading()) {
            if (mHanlder != null) {
                mHanlder.sendEmptyMessage(HANLDER_UPDATE);
            }
        }
        super.onResume();
    }

    @Override
    public int getModuleType() {
        return TYPE;
    }

    public static class UiTestViewVo extends FramePlayer {

        @Override
        public int getModuleType() {
            return TYPE;
        }

        @Override
        public boolean init(int modulePosition, JSONObject json, WorkoutUtils workoutUtils,
                            Object extra) {
            // Always reports success and ignores every argument.
            return true;
        }
    }
}
