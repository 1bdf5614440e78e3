/*
 * Read-only page holder: the fields have no setters, so parsing the reply is what fills them.
 */
package app.common.net.model;

import java.util.List;

/** One page of a list reply: {"list": [...], "total": n}. */
public class ListResult<T> {
    private List<T> list;
    private int total;

    public List<T> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }
}
