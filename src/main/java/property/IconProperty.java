package property;

import com.google.android.ui.view.CoverView;

/** An icon given by its image address. */
public class IconProperty {
    private final String url;

    public IconProperty(String url) {
        this.url = url;
    }

    public void bindTo(CoverView view) {
        view.setImage(url);
    }
}
