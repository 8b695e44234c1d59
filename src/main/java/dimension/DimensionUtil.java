package dimension;

import android.content.Context;

/** dp to pixel conversion. */
public final class DimensionUtil {

    private DimensionUtil() {
    }

    public static int dpToPx(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
