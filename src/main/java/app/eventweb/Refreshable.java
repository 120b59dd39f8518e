/*
 * Implemented by view holders that VisibleItemsRefresher refreshes once scrolling settles.
 */
package app.eventweb;

public interface Refreshable {
    void refresh();
}
