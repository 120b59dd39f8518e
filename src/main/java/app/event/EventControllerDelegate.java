/*
 * Wraps one target object behind two interfaces. Each method casts target differently, so an
 * instance works only for the method whose cast matches what it holds.
 */
package app.event;

import com.airbnb.epoxy.EpoxyModel;
import com.google.firebase.remoteconfig.RemoteConfigRegistrar;

import kr.co.quavorix.brandi_app.app.page.event_frag.EventPageController;

import mh.a0_2;
import mh.b0_2;

public final class EventControllerDelegate implements EpoxyModel.SpanSizeOverrideCallback, mh.e_2
{
    public final Object target;

    public EventControllerDelegate(Object _target)
    {
        target = _target;
    }

    @Override
    public Object a(b0_2 res)
    {
        // Passes target and the argument straight to RemoteConfigRegistrar.a and returns its
        // result.
        return RemoteConfigRegistrar.a((a0_2)target, res);
    }

    @Override
    public int getSpanSize(int i, int maxSpanSize, int position)
    {
        // Comment-line span size comes from the controller's static helper, with all three
        // arguments passed through unchanged.
        return EventPageController.spanSizeForCommentLine((EventPageController)target, i, maxSpanSize, position);
    }
}
