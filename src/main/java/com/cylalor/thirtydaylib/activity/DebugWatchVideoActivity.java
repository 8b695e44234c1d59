/*
 * Plays a YouTube video inside a container view. onCreate reads the video id and start second from
 * the intent, and onResume builds a new YoutubeVideoUtil each time. A message event from the
 * player pauses and releases it, and onDestroy releases any player still held.
 */
package com.cylalor.thirtydaylib.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.RelativeLayout;

import com.cylalor.thirtydaylib.R;
import com.cylalor.thirtydaylib.utils.YoutubeVideoUtil;

import im.StringDecoder;

public class DebugWatchVideoActivity extends Activity {

    private RelativeLayout videoContainer;
    private String videoId;
    private YoutubeVideoUtil youtubeUtil;
    private int startSeconds;

    private void bindViews() {
        videoContainer=findViewById(R.id.web_watchvideo);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_debug_watchvideo);
        bindViews();

        Intent intent = getIntent();
        videoId = intent.getStringExtra(StringDecoder.decode("", ""));
        // Playback starts at second 0 when the extra is absent.
        startSeconds = intent.getIntExtra(StringDecoder.decode("", ""), 0);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (youtubeUtil != null) {
            youtubeUtil.release();
            youtubeUtil = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        startVideo();
    }

    private void startVideo() {
        // Releases any earlier player first, so returning to the screen never leaves two players
        // alive.
        if (youtubeUtil != null) {
            youtubeUtil.release();
        }
        youtubeUtil = new YoutubeVideoUtil(this, startSeconds, videoId,
                StringDecoder.decode("", ""));
        youtubeUtil.initYoutubeDefault(videoContainer, new YoutubeVideoUtil.VideoCallback() {
            @Override
            public void onMessage(String event) {
                // Any message event stops playback. Nulling the field makes onDestroy and the next
                // startVideo skip a second release.
                if (youtubeUtil != null) {
                    youtubeUtil.pause();
                    youtubeUtil.release();
                    youtubeUtil = null;
                }
            }

            @Override
            public void onReady() {

            }

            @Override
            public void onError(int errorCode) {
            }
        });
    }
}
