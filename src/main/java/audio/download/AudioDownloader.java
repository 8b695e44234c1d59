/*
 * Downloads text-to-speech audio described by a ModeParams. ensureDownloaded fetches one zip
 * bundle and skips the network when the bundle is already ready; the mission methods fetch
 * individual audio files, one per id. On the zip path an AudioDownloadListener is given to
 * FileDownloader, and on completion it calls unzip, which extracts on an io scheduler and deletes
 * the archive whether extraction succeeds or fails. ensureDownloaded's inner callback then saves a
 * download record and compares zip sizes before notifying the caller. Per-file URLs come from
 * getAudioPath, which throws if no download domain is configured.
 */
package audio.download;

import android.annotation.SuppressLint;
import android.content.Context;

import app.core.FramePlayer;
import rx.FileUtils;
import rx.SingleResult;
import schedulers.BackgroundSchedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import speech.TtsUrlBuilder;

import params.AudioDownloadMissions;
import params.ModeParams;

import filedownload.BatchDownloader;
import filedownload.FileDownloader;
import filedownload.listener.BatchDownloadCallback;
import filedownload.task.DownloadTask;

import utils.AudioFileManager;
import utils.AudioLog;
import utils.CheckerUtils;
import utils.Unzipper;
import utils.WorkoutDataStore;

public final class AudioDownloader {

    /**
     * Sole instance, since the constructor is private; the static methods reach instance methods
     * through it.
     */
    public static final AudioDownloader instance = new AudioDownloader();

    private AudioDownloader() {
    }

    /**
     * Delegates to createUnzipObservable on the given downloader, which emits TRUE after
     * extraction or the Unzipper's exception on failure.
     */
    public static SingleResult<Boolean> unzip(AudioDownloader downloader, String zipFilePath, String targetFilePath,
                                              String fileName) {
        return downloader.createUnzipObservable(zipFilePath, targetFilePath, fileName);
    }

    /**
     * Throws a RuntimeException when TtsUrlBuilder has an empty domain. The message tells the
     * integrator to set the audio download domain at app start through AudioHelperConfig.
     */
    private void checkDownloadDomain() {
        if (TtsUrlBuilder.getDomain().length() == 0)
            throw new RuntimeException(
                    "请在App初始化时通过 AudioHelperConfig 配置Audio下载域名，比如：AudioHelperConfig.setAudioDownloadDomain(AudioHelperConfig.AWS_LEAP_DOMAIN)");
    }

    @SuppressLint("CheckResult")
    private void startDownload(ModeParams audioParams, File downloadFile, DownloadCallback callback) {
        String url = TtsUrlBuilder.buildUrl(FramePlayer.getContext(), audioParams);
        // The listener keeps downloadFile so it can unzip next to it, which means the callback's
        // onSuccess signals both downloaded and extracted.
        FileDownloader.download(FileDownloader.Companion.getInstance(), url, downloadFile, TtsUrlBuilder.instance.getFilePath(downloadFile.getName()), new AudioDownloadListener(downloadFile, callback), null, 0, "Audio", 48, null);
    }

    @SuppressLint("CheckResult")
    public static void download(ModeParams audioParams, DownloadCallback callback) {
        // Copies only type, id, voice, language, zip size, gender and version into a fresh
        // ModeParams, so the caller's object is never mutated and category is not carried over.
        // Download is not forced, so a ready bundle is reused.
        ModeParams modeParams = new ModeParams();

        modeParams.setType(audioParams.getType());
        modeParams.setAudioId(audioParams.getAudioId());
        modeParams.setVoice(audioParams.getVoice());
        modeParams.setLanguage(audioParams.getLanguage());
        modeParams.setZipSize(audioParams.getZipSize());
        modeParams.setGender(audioParams.getGender());
        modeParams.setVersion(audioParams.getVersion());

        ensureDownloaded(modeParams, callback, false);
    }

    @SuppressLint("CheckResult")
    public static void ensureDownloaded(ModeParams audioParams, DownloadCallback callback, boolean forceDownload) {
        // 根据 audioParams 生成 url
        String url = TtsUrlBuilder.buildUrl(FramePlayer.getContext(), audioParams);

        // 1. 非强制下载且已经下载并解压过时，直接返回结果并退出
        if (!forceDownload && CheckerUtils.isAudioReady(FramePlayer.getContext(), audioParams)) {
            // Files are checked only when a positive zip size is known; a size of 0 or less skips
            // this step.
            if (audioParams.getZipSize() > 0)
                AudioFileManager.Companion.checkAudioFiles(FramePlayer.getContext(), audioParams);
            AudioLog.info(
                "BaseZip(" + TtsUrlBuilder.instance.getLocaleCode() + ") 已经下载并解压过了");

            if (callback != null) callback.onSuccess(url);
            return;
        }
        // 2. 创建目标文件并开始下载
        File destinationFile = null;
        try {
            // File creation may throw; its message is forwarded to onError and no download starts.
            destinationFile = AudioFileManager.Companion.createZipFile(FramePlayer.getContext(), audioParams);
        } catch (Exception e) {
            e.printStackTrace();
            if (callback != null) callback.onError(url, e.getMessage());
            return;
        }

        // A null file without an exception is reported as "destinationFile create Fail".
        if (destinationFile != null)
            instance.startDownload(audioParams, destinationFile, new DownloadCallback() {
                @Override
                public void onSuccess(final String url) {
                    CheckerUtils.saveDownloadRecord(FramePlayer.getContext(), audioParams);

                    // zip 包比上次记录的大时
                    if (audioParams.getZipSize() > 0) {
                        int lastZipSize = CheckerUtils.getSavedZipSize(FramePlayer.getContext(), audioParams);
                        // Example: saved size 100 and new size 120 means onZipSizeChanged runs; a
                        // new size of 100 or 80 does not. A non-positive zip size skips the
                        // comparison.
                        if (audioParams.getZipSize() > lastZipSize) {
                            CheckerUtils.onZipSizeChanged(FramePlayer.getContext(), audioParams);
                        }
                    }

                    if (callback != null) callback.onSuccess(url);

                    AudioLog.info(
                        "BaseZip(" + TtsUrlBuilder.instance.getLocaleCode() + ") 下载并解压成功了");
                }

                @Override
                public void onProgress(String url, int percentage) {
                    if (callback != null) callback.onProgress(url, percentage);
                }

                @Override
                public void onError(final String url, final String message) {
                    // The caller is told first, and then the failure is logged with the locale
                    // code.
                    if (callback != null) callback.onError(url, message);
                    AudioLog.errorWithDefaults(
                        "BaseZip(" + TtsUrlBuilder.instance.getLocaleCode() + ") 下载失败了",
                        null, 2, null);
                }
            });
        else if (callback != null) callback.onError(url, "destinationFile create Fail");
    }

    @SuppressLint("CheckResult")
    public static void downloadMissionsWithCallback(ModeParams audioParams, AudioDownloadMissions audioDownloadMissions,
                                                    BatchDownloadCallback callback) {
        // Same field copy as download, except category is kept and zip size is not. modeInfo is
        // reused across both loops, with only the audio id changed each time.
        ModeParams modeInfo = new ModeParams();

        modeInfo.setType(audioParams.getType());
        modeInfo.setAudioId(audioParams.getAudioId());
        modeInfo.setVoice(audioParams.getVoice());
        modeInfo.setLanguage(audioParams.getLanguage());
        modeInfo.setCategory(audioParams.getCategory());
        modeInfo.setGender(audioParams.getGender());
        modeInfo.setVersion(audioParams.getVersion());

        List<DownloadTask> downloadList = new ArrayList<>();

        // Each id gets its own file and URL. An id whose file creation or URL build throws,
        // including the missing-domain check, is logged and left out, while the rest still join
        // the batch.
        for (String audio_id : audioDownloadMissions.getAudioIds()) {
            modeInfo.setAudioId(audio_id);
            try {
                File downloadFile = AudioFileManager.Companion.createAudioFile(AudioFileManager.Companion,
                        FramePlayer.getContext(), modeInfo, false, 4, null);
                String fbUrl = instance.getAudioPath(FramePlayer.getContext(), modeInfo);

                downloadList.add(
                    new DownloadTask(fbUrl, downloadFile, TtsUrlBuilder.instance.getFilePath(downloadFile.getName()),
                        audio_id, 0, 16, null));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Extra ids are appended after the main ids in exactly the same way.
        for (String audio_id : audioDownloadMissions.getExtraAudioIds()) {
            modeInfo.setAudioId(audio_id);
            try {
                File downloadFile = AudioFileManager.Companion.createAudioFile(AudioFileManager.Companion,
                        FramePlayer.getContext(), modeInfo, false, 4, null);
                String fbUrl = instance.getAudioPath(FramePlayer.getContext(), modeInfo);

                downloadList
                    .add(new DownloadTask(fbUrl, downloadFile, TtsUrlBuilder.instance.getFilePath(downloadFile.getName()),
                        audio_id, 0, 16, null));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // The whole list goes to BatchDownloader under the mission name, so the batch callback
        // covers only the tasks that were built.
        BatchDownloader.Companion.getInstance().download(audioDownloadMissions.getName(), downloadList, callback, "Audio");
    }

    public static void downloadMissionsWithCallbackDefaults(ModeParams audioParams,
                                                            AudioDownloadMissions audioDownloadMissions,
                                                            BatchDownloadCallback callback, int mask, Object marker) {
        // Bit 4 of mask replaces the callback with null, and marker is unused. Example: mask 4 or
        // 5 gives null; mask 0 or 2 keeps the callback.
        downloadMissionsWithCallback(audioParams, audioDownloadMissions, (mask & 4) != 0 ? null : callback);
    }

    @SuppressLint("CheckResult")
    public static void downloadMissions(ModeParams audioParams, AudioDownloadMissions audioDownloadMissions) {
        ModeParams modeInfo = new ModeParams();

        modeInfo.setType(audioParams.getType());
        modeInfo.setAudioId(audioParams.getAudioId());
        modeInfo.setVoice(audioParams.getVoice());
        modeInfo.setLanguage(audioParams.getLanguage());
        modeInfo.setCategory(audioParams.getCategory());
        modeInfo.setGender(audioParams.getGender());
        modeInfo.setVersion(audioParams.getVersion());

        for (String audio_id : audioDownloadMissions.getAudioIds()) {
            modeInfo.setAudioId(audio_id);
            try {
                File downloadFile = AudioFileManager.Companion.createAudioFile(AudioFileManager.Companion,
                        FramePlayer.getContext(), modeInfo, false, 4, null);

                String fbUrl = instance.getAudioPath(FramePlayer.getContext(), modeInfo);
                DownloadTask task = new DownloadTask(fbUrl, downloadFile, TtsUrlBuilder.instance.getFilePath(downloadFile.getName()),
                        audio_id, 0, 16, null);

                // Because the task starts inside the loop, an exception for a later id does not
                // undo downloads already started.
                FileDownloader.downloadTask(FileDownloader.Companion.getInstance(), task, null, "Audio", 2, null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        for (String audio_id : audioDownloadMissions.getExtraAudioIds()) {
            modeInfo.setAudioId(audio_id);
            try {
                File downloadFile = AudioFileManager.Companion.createAudioFile(AudioFileManager.Companion,
                        FramePlayer.getContext(), modeInfo, false, 4, null);

                String fbUrl = instance.getAudioPath(FramePlayer.getContext(), modeInfo);
                DownloadTask task = new DownloadTask(fbUrl, downloadFile, TtsUrlBuilder.instance.getFilePath(downloadFile.getName()),
                        audio_id, 0, 16, null);

                FileDownloader.downloadTask(FileDownloader.Companion.getInstance(), task, null, "Audio", 2, null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public final String getAudioPath(Context context, ModeParams audioParams) {
        // Throws before any URL is built when the domain is empty.
        checkDownloadDomain();
        return TtsUrlBuilder.buildAudioUrl(context, audioParams);
    }

    private SingleResult<Boolean> createUnzipObservable(String zipFilePath, String targetFilePath,
                                                        String fileName) {
        // The Unzipper callbacks feed the emitter, and subscribeOn places the extraction on the io
        // scheduler.
        return SingleResult.create(emitter -> unzipFile(fileName, zipFilePath, targetFilePath, emitter))
            .subscribeOn(BackgroundSchedulers.io());
    }

    private static void unzipFile(String fileName, String zipFilePath, String targetFilePath,
                                  FileUtils it) {
        // A start event keyed by locale code and file name is logged before extraction begins.
        AudioLog.event( "audiofile_start_unzip",
            TtsUrlBuilder.instance.getLocaleCode() + "_" + fileName, true);

        new Unzipper(zipFilePath, targetFilePath, new WorkoutDataStore() {
            @Override
            public void onSuccess() {
                File zipFile = new File(zipFilePath);
                // The archive is deleted once extraction succeeds, so only the extracted files
                // remain.
                if (zipFile.exists()) zipFile.delete();
                AudioLog.debug("zip success");

                AudioLog.event( "audiofile_unzip_success",
                    TtsUrlBuilder.instance.getLocaleCode() + "_" + fileName, true);

                it.onSuccess(Boolean.TRUE);
            }

            @Override
            public void onStart() {

            }

            @Override
            public void onError(Exception e) {
                AudioLog.error("zip fail", e);

                AudioLog.eventWithDefaults( "audiofile_unzip_error",
                    TtsUrlBuilder.instance.getLocaleCode() + "_" + fileName + "_" + e.getClass() + "_" + e
                        .getMessage(), false, 4, null);

                // The archive is deleted here too before the error is emitted, matching the
                // success path.
                File zipFile = new File(zipFilePath);
                if (zipFile.exists()) zipFile.delete();

                it.onError(e);
            }
        }).start();
    }
}
