// Stand-in for com.google.firebase.storage.FileDownloadTask (Firebase Cloud Storage): no cloud storage is bundled, so every download fails.
package com.google.firebase.storage;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.File;

public class FileDownloadTask {
    private final String path;
    private final File destinationFile;

    FileDownloadTask(String path, File destinationFile) {
        this.path = path;
        this.destinationFile = destinationFile;
    }

    /**
     * Calls the listener right away on the caller's thread with a failed task, whereas Firebase
     * calls it later on the main thread.
     */
    public FileDownloadTask addOnCompleteListener(OnCompleteListener<TaskSnapshot> listener) {
        Task<TaskSnapshot> result = Tasks.forException(new Exception("Cloud storage is not available: " + path));
        if (listener != null) {
            listener.onComplete(result);
        }
        return this;
    }

    public class TaskSnapshot {
        private TaskSnapshot() {
        }
    }
}
