/*
 * Pairs a display text with a tag object of any type, both set once at construction.
 */
package app.shared.core.common.view.picker;

public class BottomListItem {
    private String text;
    private Object tag;

    public BottomListItem(String text, Object tag) {
        this.text = text;
        this.tag = tag;
    }

    public String getText() {
        return text;
    }

    public Object getTag() {
        return tag;
    }
}
