package helpers;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

/**
 * Loads a workout image path with Glide.
 */
public final class ImageLoader {

    private ImageLoader() {
    }

    public static RequestBuilder<Drawable> load(Context context, String path) {
        return Glide.with(context).load(path);
    }
}
