/*
 * Holds a name and two int values, icon and tag, all fixed at construction and exposed through
 * getters only.
 */
package app.widget.spinner;

public class SpinnerItem {
    private String name;
    private int icon;
    private int tag;

    public SpinnerItem(String name, int icon, int tag) {
        this.name = name;
        this.icon = icon;
        this.tag = tag;
    }

    public String getName() {
        return name;
    }

    public int getIcon() {
        return icon;
    }

    public int getTag() {
        return tag;
    }
}
