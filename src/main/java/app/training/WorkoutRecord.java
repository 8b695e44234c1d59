/*
 * Serializable holder for a title, type, count and a list of Choice items that starts null, with
 * three string constants computed once by StringDecoder.decode when the class loads.
 */
package app.training;

import im.StringDecoder;

import java.io.Serializable;
import java.util.ArrayList;

public class WorkoutRecord implements Serializable {
    public static final String KEY_RECORD = StringDecoder.decode("", "");
    public static final String KEY_ITEMS = StringDecoder.decode("", "");
    public static final String KEY_STATE = StringDecoder.decode("", "");
    public String title;
    public int type;
    public int count;
    public ArrayList<Choice> items;
}
