/*
 * Pull-to-refresh for the event page. The controller's onRefreshEvent runs before the fragment's
 * onRefresh, and unlike the comments screen no view is hidden.
 */
package app.event;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import kr.co.quavorix.brandi_app.app.page.event_frag.EventPageFragment;

public final class EventRefreshListener implements SwipeRefreshLayout.OnRefreshListener
{
    public final EventPageFragment fragment;

    public EventRefreshListener(EventPageFragment _fragment)
    {
        fragment = _fragment;
    }

    @Override
    public final void onRefresh()
    {
        fragment.getController().onRefreshEvent();
        fragment.onRefresh();
    }
}
