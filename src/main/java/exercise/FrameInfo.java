package exercise;

import java.io.Serializable;

/**
 * One image of an exercise animation: the image file name (relative to the action's folder) and
 * how long it is shown, in milliseconds.
 */
public class FrameInfo implements Serializable {
    public String fileName;
    public int duration;
}
