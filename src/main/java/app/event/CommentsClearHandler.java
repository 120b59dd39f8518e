/*
 * Two one-argument callbacks are picked by kind. Kind 0 takes a CommentPostResult.Item for the
 * event page. It clears the comment input, looks up the current event data and the tracker
 * service, and reloads the comment list. Any other kind returns the on state of the preview-switch
 * filter action held in target.
 */
package app.event;

import analytics.payback.PaybackComponent;

import app.base.ui.PagerScreenEvent;
import kr.co.quavorix.brandi_app.databinding.ActivityEventPageBinding;
import app.dialog.filter.FilterIntent;
import app.listing.query.SearchQueryBuilder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kr.co.quavorix.brandi_app.app.page.event_frag.EventPageFragment;

import brandi.response.CommentPostResult;
import brandi.response.CouponItemModel;
import androidx.lifecycle.LiveData;

public final class CommentsClearHandler implements Function1
{
    public final int kind;
    public final Object target;

    public CommentsClearHandler(int _kind, Object _target)
    {
        kind = _kind;
        target = _target;
    }

    @Override
    public final Object invoke(Object arg)
    {
        switch (kind)
        {
            case 0:
                EventPageFragment epf = (EventPageFragment)target;
                // The cast throws ClassCastException if arg is of another type.
                CommentPostResult.Item model = (CommentPostResult.Item)arg;
                ((ActivityEventPageBinding)epf.getBinding()).etComments.setText("");

                // The event data lookup is guarded against a null LiveData, a null value and a
                // missing eventBody. None of these cases stops the reload below.
                LiveData liveData = epf.getViewModel().getEventData();
                if (liveData != null)
                {
                    CouponItemModel eventData = (CouponItemModel)liveData.getValue();
                    if (eventData != null && eventData.eventBody != null)
                    {
                        PaybackComponent trackerService = epf.getTrackerService();
                        String eventId = epf.getViewModel().getEventId();
                    }
                }
                // After each post, a new query builder limited to the page's pageSize re-fetches
                // the comments through its commentViewModel (nothing without an event id).
                SearchQueryBuilder builder = new SearchQueryBuilder();
                // For example, a pageSize of 20 sets the builder's limit to 20.
                builder.setLimit(epf.getViewModel().getPageSize());
                String commentsEventId = epf.getViewModel().getEventId();
                if (commentsEventId != null) epf.getViewModel().getCommentViewModel().loadComments(commentsEventId, builder);

                // Kind 0 always returns Unit, even when no reload is sent.
                return Unit.INSTANCE;
            default:
                // arg must be a Boolean and target a TogglePreviewSwitch, or the casts throw. The
                // value returned is the action's isOn, not arg.
                PagerScreenEvent pse = (PagerScreenEvent)target;
                ((Boolean)arg).booleanValue();

                return ((FilterIntent.FilterAction.TogglePreviewSwitch)pse).isOn();
        }
    }
}
