package download;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Fetches the exercise resources (images, audio) into files/<folder>/. This build has no
 * download server: resources already in the folder count as done, the others stay pending.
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
        List<String> missing = new ArrayList<>();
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
    }
}
