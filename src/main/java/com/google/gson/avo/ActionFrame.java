package com.google.gson.avo;

import java.io.Serializable;

/**
 * One image of an exercise animation: where the image is and how long it stays on screen (ms).
 */
public class ActionFrame implements Serializable {
    private String url;
    private int rate;

    public ActionFrame(String url, int rate) {
        this.url = url;
        this.rate = rate;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getRate() {
        return rate;
    }
}
