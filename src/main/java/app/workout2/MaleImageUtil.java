/*
 * Keeps a versioned set of images in the app's files directory up to date. startUpdateCheck
 * compares the stored version with a remotely configured one on a new thread. A newer remote
 * version is fetched from Firebase Storage; if that fails, an HTTP download of the same version
 * follows on another thread. With no remote version and a stored one below 20250403, version
 * 20250403 is fetched over HTTP directly. A successful download is unzipped in place, then the
 * version is saved, the unit cache pushes its parsed actions to the repository and a preference
 * migration runs.
 */
package app.workout2;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.tasks.Task;

import com.google.firebase.storage.FileDownloadTask;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class MaleImageUtil {

    static void extractPackage(Context context, File packageFile, String version) {
        decompressAndInstall(context, packageFile, version);
    }

    static void downloadFromServer(Context context, String version) {
        fetchFromServer(context, version);
    }

    /**
     * Does nothing if the package file is absent. Every other entry in the package's directory is
     * deleted before unzipping, and the version is saved only when unzip reports success, so a
     * failed extraction leaves the old version and the next check downloads again.
     */
    private static void decompressAndInstall(Context context, File packageFile, String version) {
        try {
            if (packageFile.exists()) {
                File[] oldFiles = packageFile.getParentFile().listFiles();
                if (oldFiles != null) {
                    for (File f : oldFiles) {
                        if (!f.getName().equals(packageFile.getName())) {
                            ZipUtil.deleteFile(f);
                        }
                    }
                }

                boolean extracted = ZipUtil.unzip(packageFile);
                Log.e("MaleImageUtil", "decompress " + extracted + " " + version);
                if (extracted) {
                    saveVersion(context, version);
                    // Runs after unzip so the repository can receive parsed action data;
                    // getInstance re-reads the cache file only when its map is null or empty.
                    ExerciseUnitCache.getInstance(context).saveCache();
                    UserPrefs.migrateTroubleZoneMale(context);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void downloadFromFirebase(Context context, String version) {
        try {
            FirebaseStorage storage = FirebaseStorage.getInstance();

            // Each kind of storage operation retries for up to one minute before failing.
            storage.setMaxDownloadRetryTimeMillis(60000);
            storage.setMaxOperationRetryTimeMillis(60000);
            storage.setMaxUploadRetryTimeMillis(60000);

            // The target file name is fixed regardless of version, unlike fetchFromServer, which
            // names the file after the version.
            StorageReference oRef = storage.getReference().child("public_data/workouts_android/0000_" + version + ".zip");
            File exernalFile = new File(
                    MaleImageUtil.getDownloadDir(context) + "/male_image" + ".zip");
            if (!exernalFile.exists() || exernalFile.length() == 0) {
                exernalFile.createNewFile();
            }
            FileDownloadTask downloadTask = oRef.getFile(exernalFile);
            Log.e("MaleImageUtil", "downloadTask firebase start:" + version);
            // The result arrives through this listener, so the method returns before the download
            // ends and the check thread does not wait for it.
            downloadTask.addOnCompleteListener(task -> {
                onFirebaseDownloadComplete(version, context, exernalFile, task);
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private static void fetchFromServer(Context context, String version) {
        Log.e("MaleImageUtil", "downloadTask server start:" + version);
        File exernalFile = new File(
                MaleImageUtil.getDownloadDir(context) + "/0000_" + version + ".zip");
        FileOutputStream fileOutputStream = null;
        InputStream inputStream = null;
        try {
            URL url = new URL("https://resource.vendor.example/appself/loseweight.weightloss.workout.fitness/android_male_image/0000_" + version + ".zip");
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setConnectTimeout(30000);
            connection.setReadTimeout(30000);
            connection.setRequestMethod("GET");
            int responseCode = connection.getResponseCode();
            // Any status other than 200 only logs, and no file is written; on 200 the body is
            // streamed in 8 KB chunks and extraction runs on this same thread after the copy
            // finishes.
            if (responseCode == HttpURLConnection.HTTP_OK) {
                if (!exernalFile.exists() || exernalFile.length() == 0) {
                    exernalFile.createNewFile();
                }
                inputStream = connection.getInputStream();
                fileOutputStream = new FileOutputStream(exernalFile);
                int len = 0;
                byte[] bytes = new byte[8192];
                while ((len = inputStream.read(bytes)) != -1) {
                    fileOutputStream.write(bytes, 0, len);
                }
                fileOutputStream.flush();
                Log.e("MaleImageUtil", "downloadTask server success:" + version);
                decompressAndInstall(context, exernalFile, version);
            } else {
                Log.e("MaleImageUtil", "downloadTask server failed:" + version);
            }
        } catch (Error | Exception e) {
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException e2) {
                    e2.printStackTrace();
                }
            }
            if (exernalFile.exists()) {
                exernalFile.delete();
            }
            e.printStackTrace();
            Log.e("MaleImageUtil", "downloadTask server failed:" + version);
        } finally {
            try {
                if (fileOutputStream != null) {
                    fileOutputStream.close();
                }
                if (inputStream != null) {
                    inputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Creates the image directory on demand; it is the same directory whose other entries
     * decompressAndInstall clears.
     */
    private static File getDownloadDir(Context context) {
        File downloadDir = new File(MaleImageUtil.getMaleImageDir(context));
        if (!downloadDir.exists()) {
            downloadDir.mkdirs();
            if (!downloadDir.isDirectory()) {
                downloadDir.mkdirs();
            }
        }
        return downloadDir;
    }

    public static String getMaleImageDir(Context context) {
        return context.getFilesDir() + "/male_image/";
    }

    public static String getLocalVersion(Context context) {
        return UserPrefs.getString3(context, "male_image_version", "");
    }

    /**
     * A missing or non-numeric stored version counts as 0, so the images count as ready only when
     * the cover check passes and the stored version is at least 20250403.
     */
    public static boolean isMaleImageReady(Context context) {
        int current = 0;
        try {
            current = Integer.parseInt(MaleImageUtil.getLocalVersion(context));
        } catch (Exception e) {
        }
        return MaleCoverUtil.isCoverUsable(context) && current >= 20250403;
    }

    /**
     * On success, extraction moves to a new thread; on failure, an HTTP download of the same
     * version starts on another thread and writes a version-named file.
     */
    private static void onFirebaseDownloadComplete(String version, Context context, File exernalFile, Task<FileDownloadTask.TaskSnapshot> task) {
        if (task.isSuccessful()) {
            Log.e("MaleImageUtil", "downloadTask firebase success:" + version);
            MaleImageExtractThread extractThread = new MaleImageExtractThread(context, exernalFile, version);
            extractThread.start();
        } else {
            Log.e("MaleImageUtil", "downloadTask firebase failed:" + version);
            MaleImageDownloadThread maleImageDownloadThread = new MaleImageDownloadThread(context, version);
            maleImageDownloadThread.start();
        }
    }

    /**
     * Empty values stay 0, and a remote value that fails to parse also skips parsing the stored
     * one. Example: stored 20250403 and remote 20250501 go to Firebase; both empty go to HTTP for
     * 20250403; equal values do nothing.
     */
    private static void checkForUpdate(Context context) {
        try {
            String currentVersion = MaleImageUtil.getLocalVersion(context);
            String newVersion = RemoteConfig.getMaleImageVersion(context);
            Log.e("MaleImageUtil", "current_version: " + currentVersion + ", server_version: " + newVersion);
            int current = 0;
            int server = 0;
            try {
                if (!TextUtils.isEmpty(newVersion)) {
                    server = Integer.parseInt(newVersion);
                }
                if (!TextUtils.isEmpty(currentVersion)) {
                    current = Integer.parseInt(currentVersion);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (server > current) {
                MaleImageUtil.downloadFromFirebase(context, newVersion);
            } else if (server == 0 && 20250403 > current) {
                MaleImageUtil.fetchFromServer(context, String.valueOf(20250403));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Written only after a successful unzip; getLocalVersion reads it back, and callers compare it
     * as an integer.
     */
    public static void saveVersion(Context context, String version) {
        UserPrefs.putString2(context, "male_image_version", version);
    }

    /**
     * Returns at once; the whole check, including any HTTP download and extraction, runs on the
     * new thread, while a Firebase download finishes through its listener.
     */
    public static void startUpdateCheck(Context context) {
        new Thread(() -> {
            checkForUpdate(context);
        }).start();
    }
}
