/*
 * Receives the result of a Firebase Storage cover download and moves the follow-up work onto a new
 * thread. On success the archive is unpacked, and on failure the same version is fetched again
 * over HTTP.
 */
package app.workout2;

import android.content.Context;
import android.util.Log;

import im.StringDecoder;

import java.io.File;

class DownloadCallback implements com.google.android.gms.tasks.OnCompleteListener<com.google.firebase.storage.FileDownloadTask.TaskSnapshot> {
    final String version;
    final Context context;
    final File file;

    DownloadCallback(String version, Context context, File file) {
        this.version = version;
        this.context = context;
        this.file = file;
    }

    @Override
    public void onComplete(com.google.android.gms.tasks.Task<com.google.firebase.storage.FileDownloadTask.TaskSnapshot> task) {
        // The worker threads read context, file and version from this object, so all three are
        // fixed when it is constructed.
        if (task.isSuccessful()) {
            Log.e(StringDecoder.decode("", ""),
                    StringDecoder.decode("", "") + this.version);
            new ExtractThread(this).start();
            return;
        }
        Log.e(StringDecoder.decode("", ""),
                StringDecoder.decode("", "") + this.version);
        new ServerRetryThread(this).start();
    }
}
