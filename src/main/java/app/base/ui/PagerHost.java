package app.base.ui;

import org.koin.core.component.KoinComponent;

public interface PagerHost extends ComposeSectionRenderer, KoinComponent {
    void setPage(int page);
    int getPage();
    PagerController2 getPagerController();

    final class PagerStateDefaults {
        /**
         * Sends the previous event to the navigator first, then to the pager controller when one
         * is set.
         */
        public static void sendDefaultEvent(PagerHost host) {
            ActionListener navigator = host.getNavigator();
            PagerScreenEventBase.PagerEventPrevious event = PagerScreenEventBase.PagerEventPrevious.instance;
            navigator.onPagerEvent(event);
            PagerController2 pagerController = host.getPagerController();
            if (pagerController != null) {
                pagerController.sendEvent(event);
            }
        }

        public static void selectPage(PagerHost host, int page) {
            // Reports selected only when page equals the current page.
            host.getNavigator().onScreenEvent(new PagerScreenSelection.PagerScreenSelected(host.getPage() == page));
        }
    }
}
