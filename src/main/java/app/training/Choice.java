/*
 * Serializable option whose label and selected flag come from the constructor; title, subtitle and
 * position are set later, with position starting at -1.
 */
package app.training;

import java.io.Serializable;

public class Choice implements Serializable {
    public String label;
    public boolean selected;
    public String title;
    public String subtitle;
    public int position = -1;

    public Choice(String label, boolean selected) {
        this.label = label;
        this.selected = selected;
    }
}
