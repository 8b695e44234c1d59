package loseweight.weightloss.workout.fitness;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.graphics.Color;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;
import org.robolectric.util.reflector.Static;

/**
 * Test host only. The first commit hid the app's colour strings, and the decoder hands them back unchanged, so
 * they reach {@link Color#parseColor} empty, or still encoded. Under the tests such a colour is shown as plain grey;
 * every other colour is parsed by Android's own code. No hidden text is recovered.
 */
@Implements(Color.class)
public class ShadowHiddenColor {
    static final int HIDDEN = 0xFF808080;

    @Implementation
    protected static int parseColor(String colorString) {
        if (colorString.isEmpty()) {
            return HIDDEN;
        }
        if (!colorString.startsWith("#")) {
            // a hidden colour that came with its text still encoded (no colour name parses): grey as well
            try {
                return reflector(ColorReflector.class).parseColor(colorString);
            } catch (IllegalArgumentException hidden) {
                return HIDDEN;
            }
        }
        return reflector(ColorReflector.class).parseColor(colorString);
    }

    @ForType(Color.class)
    interface ColorReflector {
        @Static
        @Direct
        int parseColor(String colorString);
    }
}
