package app.base.ui;

/**
 * Pager control: exposes state, jumps to a page and forwards pager events.
 */
public interface PagerController2 {
    bq.r0_2 getPagerState();
    void setCurrentPage(int page);
    void sendEvent(PagerScreenEventBase event);
}
