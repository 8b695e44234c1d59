/*
 * Maps the names none, portrait and landscape to the integer codes -1, 1 and 0, keeping both name
 * and code immutable. toString returns the name.
 */
package ads.core;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class Orientation {
    public final String name;
    public final int orientation;

    /**
     * Gives the same name and code as fromName("none"), always as a fresh instance.
     */
    public Orientation() {
        this.orientation = -1;
        this.name = "none";
    }

    @Nullable
    public static Orientation fromName(@NonNull String n) {
        int i;
        switch (n) {
            case "none":
                i = -1;
                break;
            case "portrait":
                i = 1;
                break;
            case "landscape":
                i = 0;
                break;
            default:
                // Any other name, including a different case such as "Portrait", yields null
                // rather than an exception.
                return null;
        }
        return new Orientation(n, i);
    }

    public static Orientation createNone() {
        return new Orientation();
    }

    public int getOrientation() {
        return orientation;
    }

    @Override
    public String toString() {
        return name;
    }

    public Orientation(String name, int orientation) {
        this.name = name;
        this.orientation = orientation;
    }
}
