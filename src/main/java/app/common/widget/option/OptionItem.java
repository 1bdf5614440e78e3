/*
 * Pairs a shown name with a tag object of any type, both fixed once constructed.
 */
package app.common.widget.option;

public class OptionItem {
    private String name;
    private Object tag;

    public OptionItem(String name, Object tag) {
        this.name = name;
        this.tag = tag;
    }

    public String getName() {
        return name;
    }

    public Object getTag() {
        return tag;
    }
}
