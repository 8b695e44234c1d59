/*
 * Lazily created shared holder for one FAQ label and description, both starting empty.
 */
package faq;

public class FaqInfo {
    public String description = "";
    public String label = "";
    public static FaqInfo instance;

    public static FaqInfo getInstance() {
        if (instance == null) {
            instance = new FaqInfo();
        }
        return instance;
    }
}
