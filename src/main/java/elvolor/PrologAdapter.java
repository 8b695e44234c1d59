package elvolor;

import android.content.Context;

/**
 * Endless pager of the three counting modes; page i shows mode i % 3 (0 countdown, 1 no
 * counting, 2 tempo counting). The selected page is drawn fully opaque, the others faded.
 */
public class PrologAdapter extends CountingPagerAdapter {

    /**
     * @param selectedMode the mode (0..2) selected at first; its page is the middle of the range
     */
    public PrologAdapter(Context context, int selectedMode, int textColor) {
        super(context, selectedMode + Integer.MAX_VALUE / 2, textColor);
    }

    public void selectPage(int position) {
        setSelectedPage(position);
    }

    @Override
    public int getCount() {
        return Integer.MAX_VALUE;
    }
}
