/*
 * Pairs a display name with its integer code; both are set once and only read after.
 */
package talnovo.common.view.select;

public class CodeBean {
    private String name;
    private int code;

    public CodeBean(String name, int code) {
        this.name = name;
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public int getCode() {
        return code;
    }
}
