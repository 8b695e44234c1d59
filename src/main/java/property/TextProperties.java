/*
 * Makes a TextProperty holding the given text, for binding to a view.
 */
package property;

public class TextProperties {

    public static TextProperty create(String text) {
        return new TextProperty(text);
    }
}
