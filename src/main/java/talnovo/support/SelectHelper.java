/*
 * Only nests the empty Listener interface; it has no fields or methods.
 */
package talnovo.support;

/** Holds the marker type of the map screen's select listener (MapSelectListener). */
public class SelectHelper {
    public interface Listener {
    }
}
