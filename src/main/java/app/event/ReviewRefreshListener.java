/*
 * Works either as a span-size callback for the event page's divider line or as the review list's
 * pull-to-refresh listener, depending on what the shared field holds. Each method casts that
 * field, so one instance serves only one role.
 */
package app.event;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.databinding.AppBarBinding;

import com.airbnb.epoxy.EpoxyModel;

import kr.co.quavorix.brandi_app.app.page.event_frag.EventPageController;
import kr.co.quavorix.brandi_app.app.page.review_frag.review_list.ReviewListFragment;

import reviewlist.ReviewListItemViewModel;

public final class ReviewRefreshListener implements EpoxyModel.SpanSizeOverrideCallback, SwipeRefreshLayout.OnRefreshListener
{
    public final Object fragment;

    public ReviewRefreshListener(Object _fragment)
    {
        fragment = _fragment;
    }

    @Override
    public int getSpanSize(int i, int maxSpanSize, int position)
    {
        // The field must hold an EventPageController here, or the cast throws.
        return EventPageController.spanSizeForDividerLine((EventPageController)fragment, i, maxSpanSize, position);
    }

    @Override
    public void onRefresh()
    {
        // The spinner is stopped right away. Both view model streams then receive null through j
        // before the fragment's onRefresh reloads.
        ReviewListFragment rsf = (ReviewListFragment)fragment;
        ((AppBarBinding)rsf.getBinding()).swipeRefresh.refreshLayout.setRefreshing(false);
        ReviewListItemViewModel model = rsf.getViewModel();
        model.imagesLive.j(null);
        model.metaDataLive.j(null);
        rsf.onRefresh();
    }
}
