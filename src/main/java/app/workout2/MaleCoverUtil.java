/*
 * Downloads, unpacks and serves a set of replacement cover images kept in a folder under the app's
 * files directory. checkCoverUpdate compares the version saved in preferences with a remotely
 * configured one. It then starts either a Firebase Storage download, whose callback unpacks the
 * archive or falls back to the server, or a blocking HTTP download from the server. Extraction
 * clears the folder except for the archive, unzips it, and saves the version only when the unzip
 * succeeds. isCoverUsable, getCoverPath and showCover read that saved version and folder to choose
 * between a downloaded image and the bundled drawable.
 */
package app.workout2;

import android.content.Context;
import android.util.Log;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.cylalor.thirtydaylib.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import im.StringDecoder;

public class MaleCoverUtil {
    /**
     * Called by ExtractThread once a Firebase download has completed successfully.
     */
    static void installCover(Context context, File file, String version) {
        extractCover(context, file, version);
    }

    /**
     * Returns before the download finishes; DownloadCallback handles the result later.
     */
    static void startFirebaseDownload(Context context, String version) {
        firebaseDownload(context, version);
    }

    /**
     * Blocks on network I/O, so it is called from a background thread: either checkCoverUpdate's
     * thread or ServerRetryThread.
     */
    static void startServerDownload(Context context, String version) {
        serverDownload(context, version);
    }

    /**
     * Does nothing when the archive is missing. Exceptions from deleting or unzipping are printed
     * and swallowed, so after a failed extraction the saved version keeps its old value and the
     * next checkCoverUpdate still sees a mismatch.
     */
    private static void extractCover(Context context, File file, String version) {
        try {
            if (file.exists()) {
                // Everything in the cover folder except the downloaded archive is cleared before unpacking
                File[] files = file.getParentFile().listFiles();
                // listFiles returns null when the folder can't be listed, and unpacking then goes
                // ahead without clearing anything.
                if (files != null) {
                    for (File childFile : files) {
                        // Matching by name keeps the archive itself, because unzip still has to
                        // read it.
                        if (!childFile.getName().equals(file.getName())) {
                            ZipUtil.deleteFile(childFile);
                        }
                    }
                }
                boolean unzipped = ZipUtil.unzip(file);
                Log.e("MaleCoverUtil", "decompress: " + unzipped + " " + version);
                // isCoverUsable relies on the saved version alone, so the version is saved only
                // after a successful unzip.
                if (unzipped) {
                    saveVersion(context, version);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Any exception during setup is printed here and does not lead to the server fallback, which
     * only DownloadCallback starts.
     */
    private static void firebaseDownload(final Context context, final String version) {
        try {
            com.google.firebase.storage.FirebaseStorage storage = com.google.firebase.storage.FirebaseStorage.getInstance();
            // Each kind of retry is limited to 60000 ms, which is one minute.
            storage.setMaxDownloadRetryTimeMillis(60000L);
            storage.setMaxOperationRetryTimeMillis(60000L);
            storage.setMaxUploadRetryTimeMillis(60000L);
            com.google.firebase.storage.StorageReference rootReference = storage.getReference();
            // The version is part of the remote path; for example, version 20221121 gives
            // public_data/workouts_android/00000_20221121.zip.
            com.google.firebase.storage.StorageReference archiveReference = rootReference.child("public_data/workouts_android/00000_" + version + ".zip");
            // getCoverDir creates the folder if needed. The Firebase archive always uses the fixed
            // name male_cover.zip, and extractCover's keep-by-name rule spares it.
            final File file = new File(getCoverDir(context) + "/male_cover.zip");
            if (!file.exists() || file.length() == 0) {
                file.createNewFile();
            }
            com.google.firebase.storage.FileDownloadTask downloadTask = archiveReference.getFile(file);
            Log.e("MaleCoverUtil", "downloadTask firebase start:" + version);
            downloadTask.addOnCompleteListener(new DownloadCallback(version, context, file));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes the response body to a zip named after the version and unpacks it on the same thread.
     * A non-200 status, an exception or an Error each ends at the failure log, with no retry.
     */
    private static void serverDownload(final Context context, final String version) {
        Log.e("MaleCoverUtil", "downloadTask server start:" + version);
        // For example, version 20221121 gives 00000_20221121.zip, so this archive also survives
        // extractCover's clearing because it matches its own name.
        File file = new File(getCoverDir(context) + "/00000_" + version + ".zip");
        FileOutputStream fileOutputStream = null;
        InputStream inputStream = null;
        try {
            HttpURLConnection httpURLConnection = (HttpURLConnection) new URL("https://resource.example/appself/loseweight.weightloss.workout.fitness/android_male_image/00000_"
                    + version + ".zip").openConnection();
            // Connecting and reading each time out after 30 seconds, which raises an exception
            // that the catch below handles.
            httpURLConnection.setConnectTimeout(30000);
            httpURLConnection.setReadTimeout(30000);
            httpURLConnection.setRequestMethod("GET");
            // Any other response code skips straight to the failure log without writing the
            // archive.
            if (httpURLConnection.getResponseCode() == 200) {
                if (!file.exists() || file.length() == 0) {
                    file.createNewFile();
                }
                inputStream = httpURLConnection.getInputStream();
                fileOutputStream = new FileOutputStream(file);
                // Copies in 8 KB chunks until read returns -1 at the end of the stream, writing
                // only the bytes actually read each time.
                byte[] buffer = new byte[8192];
                while (true) {
                    int read = inputStream.read(buffer);
                    if (read == -1) {
                        break;
                    }
                    fileOutputStream.write(buffer, 0, read);
                }
                fileOutputStream.flush();
                Log.e("MaleCoverUtil", "downloadTask server success:" + version);
                // Extraction runs while the output stream is still open; the finally block closes
                // both streams after this return.
                extractCover(context, file, version);
                return;
            }
        } catch (Error | Exception e) {
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException e2) {
                    e2.printStackTrace();
                }
            }
            if (file.exists()) {
                file.delete();
            }
            e.printStackTrace();
        } finally {
            // Runs on the success, non-200 and failure paths alike, releasing whichever streams
            // were opened.
            try {
                if (fileOutputStream != null) {
                    fileOutputStream.close();
                }
                if (inputStream != null) {
                    inputStream.close();
                }
            } catch (IOException e3) {
                e3.printStackTrace();
            }
        }
        Log.e("MaleCoverUtil", "downloadTask server failed:" + version);
    }

    /**
     * Serves as the version fetched from the server when nothing is configured and nothing is
     * saved, and as the threshold in isCoverUsable.
     */
    private static int coverVersion = 20221121;

    static int getCoverVersion() {
        return coverVersion;
    }

    // Maps a default drawable to its downloaded male replacement, if present
    public static String getCoverPath(Context context, boolean userTest, int resId) {
        // A path comes back only when userTest is true, the id is one of the ten mapped drawables
        // and that file exists; every other case returns an empty string.
        if (userTest) {
            File file = null;
            if (resId == R.drawable.main_body) {
                file = new File(getCoverFolder(context) + "main_body_male.webp");
            } else if (resId == R.drawable.main_abs) {
                file = new File(getCoverFolder(context) + "main_abs_male.webp");
            } else if (resId == R.drawable.main_leg) {
                file = new File(getCoverFolder(context) + "main_leg_male.webp");
            } else if (resId == R.drawable.main_butt) {
                file = new File(getCoverFolder(context) + "main_arm_male.webp");
            } else if (resId == R.drawable.iap_cover_cardio_women) {
                file = new File(getCoverFolder(context) + "iap_cover_cardio_male.webp");
            } else if (resId == R.drawable.iap_cover_fullbody_women) {
                file = new File(getCoverFolder(context) + "iap_cover_fullbody_male.webp");
            } else if (resId == R.drawable.iap_cover_arm_women) {
                file = new File(getCoverFolder(context) + "iap_cover_arm_male.webp");
            } else if (resId == R.drawable.iap_cover_abs_women) {
                file = new File(getCoverFolder(context) + "iap_cover_abs_male.webp");
            } else if (resId == R.drawable.iap_cover_leg_women) {
                file = new File(getCoverFolder(context) + "iap_cover_leg_male.webp");
            } else if (resId == R.drawable.iap_cover_butt_women) {
                file = new File(getCoverFolder(context) + "iap_cover_chest_male.webp");
            }
            // An unmapped id leaves file null, and this check sends it to the empty-string result.
            if (file != null && file.exists()) {
                return file.getAbsolutePath();
            }
        }
        return "";
    }

    /**
     * Creates the folder and any missing parents when it is absent, calling mkdirs a second time
     * if the first call did not leave a directory.
     */
    private static File getCoverDir(Context context) {
        File file = new File(getCoverFolder(context));
        if (!file.exists()) {
            file.mkdirs();
            if (!file.isDirectory()) {
                file.mkdirs();
            }
        }
        return file;
    }

    /**
     * The trailing slash lets getCoverPath and showCover append a file name directly.
     */
    public static String getCoverFolder(Context context) {
        return context.getFilesDir() + "/male_cover/";
    }

    public static String getSavedVersion(Context context) {
        return PrefsUtil.getString(context, "male_cover_version", "");
    }

    /**
     * An empty or non-numeric saved version becomes 0 through the catch and so fails the
     * threshold. For example, a saved 20221121 passes and 20221120 fails. The gender value from
     * PrefsUtil must also differ from 2.
     */
    public static boolean isCoverUsable(Context context) {
        boolean z = false;
        int i;
        try {
            i = Integer.parseInt(getSavedVersion(context));
        } catch (Exception e) {
            i = 0;
        }
        if (PrefsUtil.getUserGender(context) != 2 && i >= coverVersion) {
            z = true;
        }
        return z;
    }

    /**
     * Uses the same id-to-file mapping as getCoverPath. A file that is found is loaded with Glide;
     * otherwise resId itself is shown, so a false userTest, an unmapped id or a missing file all
     * fall back to the bundled drawable.
     */
    public static void showCover(Context context, boolean userTest, ImageView imageView, int resId) {
        File file = null;
        if (userTest) {
            if (resId == R.drawable.main_body) {
                file = new File(getCoverFolder(context) + "main_body_male.webp");
            } else if (resId == R.drawable.main_abs) {
                file = new File(getCoverFolder(context) + "main_abs_male.webp");
            } else if (resId == R.drawable.main_leg) {
                file = new File(getCoverFolder(context) + "main_leg_male.webp");
            } else if (resId == R.drawable.main_butt) {
                file = new File(getCoverFolder(context) + "main_arm_male.webp");
            } else if (resId == R.drawable.iap_cover_cardio_women) {
                file = new File(getCoverFolder(context) + "iap_cover_cardio_male.webp");
            } else if (resId == R.drawable.iap_cover_fullbody_women) {
                file = new File(getCoverFolder(context) + "iap_cover_fullbody_male.webp");
            } else if (resId == R.drawable.iap_cover_arm_women) {
                file = new File(getCoverFolder(context) + "iap_cover_arm_male.webp");
            } else if (resId == R.drawable.iap_cover_abs_women) {
                file = new File(getCoverFolder(context) + "iap_cover_abs_male.webp");
            } else if (resId == R.drawable.iap_cover_leg_women) {
                file = new File(getCoverFolder(context) + "iap_cover_leg_male.webp");
            } else if (resId == R.drawable.iap_cover_butt_women) {
                file = new File(getCoverFolder(context) + "iap_cover_chest_male.webp");
            }
        }
        if (file != null && file.exists()) {
            Glide.with(context).load(file).into(imageView);
        } else {
            imageView.setImageResource(resId);
        }
    }

    public static void saveVersion(Context context, String version) {
        PrefsUtil.putString(context, "male_cover_version", version);
    }

    /**
     * Runs on a new thread because the server branch downloads synchronously. When a version is
     * saved but none is configured, or the configured version equals the saved string, no download
     * starts.
     */
    public static void checkCoverUpdate(final Context context) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    String savedVersion = MaleCoverUtil.getSavedVersion(context);
                    // An empty string from RemoteConfig is treated as no version configured.
                    String maleCoverVersion = RemoteConfig.getMaleCoverVersion(context);
                    Log.e(StringDecoder.decode("", ""),
                            StringDecoder.decode("", "") + savedVersion
                            + StringDecoder.decode("", "") + maleCoverVersion);
                    // Nothing configured and nothing saved: fetch the built-in version from the server;
                    // a configured version that differs from the saved one comes from Firebase
                    if (maleCoverVersion.equals("") && savedVersion.equals("")) {
                        MaleCoverUtil.startServerDownload(context, String.valueOf(MaleCoverUtil.getCoverVersion()));
                    } else if (!maleCoverVersion.equals("") && !savedVersion.equals(maleCoverVersion)) {
                        // If this Firebase download fails, DownloadCallback and ServerRetryThread
                        // retry the same configured version from the server.
                        MaleCoverUtil.startFirebaseDownload(context, maleCoverVersion);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }
}
