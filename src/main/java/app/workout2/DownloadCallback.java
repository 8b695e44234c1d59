package app.workout2;

import android.content.Context;
import android.util.Log;

import im.StringDecoder;

import java.io.File;

class DownloadCallback implements e8.f_2<com.google.firebase.storage.c_2.a_2> {
    final String version;
    final Context context;
    final File file;

    DownloadCallback(String version, Context context, File file) {
        this.version = version;
        this.context = context;
        this.file = file;
    }

    @Override
    public void onComplete(e8.l_2<com.google.firebase.storage.c_2.a_2> task) {
        if (task.r()) {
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
