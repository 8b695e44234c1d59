/*
 * Copies an EngineConfig into an immutable value object. The id, download URL and file path become
 * null when empty. Version, md5, sign, size and source are copied unchanged, so they may still be
 * empty.
 */
package app.engine;

import android.text.TextUtils;

import ads.core.EngineConfig;
import hd.AdListener;

public class EngineInfo {
    public final String id;
    public final String downloadUrl;
    public final String filePath;
    public final String version;
    public final String md5;
    public final String sign;
    public final String size;
    public final AdListener source;

    public static EngineInfo from(EngineConfig engineConfig) {
        return new EngineInfo(engineConfig);
    }

    public EngineInfo(EngineConfig engineConfig) {
        // A null or empty id becomes null, so callers only need to test for null; for example an
        // id of "" gives id == null.
        if (!TextUtils.isEmpty(engineConfig.getId())) {
            this.id = engineConfig.getId();
        } else {
            this.id = null;
        }

        if(!TextUtils.isEmpty(engineConfig.getDownloadUrl())){
            downloadUrl = engineConfig.getDownloadUrl();
        }else{
            downloadUrl = null;
        }

        if(!TextUtils.isEmpty(engineConfig.getFilePath())){
            filePath = engineConfig.getFilePath();
        }else{
            filePath = null;
        }

        // There is no empty check from here on: an empty version, md5, sign or size stays an empty
        // string.
        this.version = engineConfig.getVersion();

        this.md5 = engineConfig.getMd5();

        this.sign = engineConfig.getSign();

        this.size=engineConfig.getSize();

        this.source = engineConfig.getSource();
    }

    public String getFilePath() {
        return filePath;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public AdListener getSource() {
        return source;
    }

    public String getId() {
        return id;
    }
}
