/*
 * Opens a bottom sheet for an event. Each invocation builds a new BottomSheetFragment and attaches
 * a ShareDialogCallback holding the page, the dialog and the event body data, then shows the
 * dialog through the page.
 */
package app.event;

import app.dialog.BottomSheetFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kr.co.quavorix.brandi_app.app.page.event_frag.EventPageFragment;

import brandi.response.CouponItemModel;

public final class ShowDialogAction implements Function0
{
    public final EventPageFragment fragment;
    /**
     * Despite the names, type holds the event body and item holds its EventBodyType. Both are
     * handed unchanged to the callback.
     */
    public final CouponItemModel.EventBody type;
    public final CouponItemModel.EventBody.EventBodyType item;

    public ShowDialogAction(EventPageFragment _fragment, CouponItemModel.EventBody _type, CouponItemModel.EventBody.EventBodyType _item)
    {
        fragment = _fragment;
        type = _type;
        item = _item;
    }

    @Override
    public final Object invoke()
    {
        BottomSheetFragment dialog = new BottomSheetFragment();
        // The listener is set before showDialogFragment, so it is in place when the dialog first
        // appears.
        dialog.listener = new EventPageFragment.ShareDialogCallback(fragment, dialog, type, item);

        fragment.showDialogFragment(dialog);

        return Unit.INSTANCE;
    }
}
