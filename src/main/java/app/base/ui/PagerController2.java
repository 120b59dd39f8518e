package app.base.ui;

/**
 * A contract for moving a pager to a given page and for sending it events from the
 * PagerScreenEventBase family.
 */
public interface PagerController2 {
    void setCurrentPage(int page);
    void sendEvent(PagerScreenEventBase event);
}
