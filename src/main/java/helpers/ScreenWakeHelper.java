package helpers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Knows which URL prefixes serve speech audio, so the screen is kept awake while audio from them plays.
 */
public final class ScreenWakeHelper {

    public static final ScreenWakeHelper instance = new ScreenWakeHelper();

    private volatile List<String> urlPrefixes = Collections.emptyList();

    private ScreenWakeHelper() {
    }

    public void setUrlPrefixes(List<String> prefixes) {
        urlPrefixes = prefixes == null ? Collections.<String>emptyList()
                : Collections.unmodifiableList(new ArrayList<>(prefixes));
    }
}
