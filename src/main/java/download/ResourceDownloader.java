package download;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import app.workout2.UserPrefs;

/**
 * Fetches the exercise resources (images, audio) into files/<folder>/. Resources already in the
 * folder count as done; the others are fetched in the background from <server>/<folder>/<path>
 * (the data server of UserPrefs.getDataServer unless a base URL is given) and stay pending
 * while no server is set or their fetch fails.
 */
public final class ResourceDownloader {
    public static final ResourceDownloader instance = new ResourceDownloader();

    private final Set<String> pending = new LinkedHashSet<>();

    private ResourceDownloader() {
    }

    /**
     * @param resources  resource paths of the exercises
     * @param force      fetch again even when present
     * @param baseUrl    server to fetch from ("" for the default one)
     * @param folder     folder under the app's files
     * @param background whether the caller waits for nothing
     */
    public synchronized void download(Context context, List<String> resources, boolean force,
                                      String baseUrl, String folder, boolean background) {
        if (context == null || resources == null) {
            return;
        }
        File dir = new File(context.getFilesDir(), folder == null ? "" : folder);
        final List<String> missing = new ArrayList<>();
        for (String resource : resources) {
            if (TextUtils.isEmpty(resource)) {
                continue;
            }
            if (force || !new File(dir, resource).exists()) {
                missing.add(resource);
            } else {
                pending.remove(resource);
            }
        }
        pending.addAll(missing);
        final String server = TextUtils.isEmpty(baseUrl) ? UserPrefs.getDataServer(context) : baseUrl;
        if (missing.isEmpty() || TextUtils.isEmpty(server)) {
            return;
        }
        final File target = dir;
        final String prefix = server + "/" + (TextUtils.isEmpty(folder) ? "" : folder + "/");
        new Thread(new Runnable() {
            @Override
            public void run() {
                for (String resource : missing) {
                    if (FileFetcher.fetch(prefix + resource, new File(target, resource), null)) {
                        synchronized (ResourceDownloader.this) {
                            pending.remove(resource);
                        }
                    }
                }
            }
        }).start();
    }
}
