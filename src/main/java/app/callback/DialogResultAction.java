/*
 * Two zero-argument actions are selected by kind. Kind 0 reads the bottom sheet's isCancel
 * argument, and any other kind handles a tap on an event coupon item. The coupon path walks
 * EventModel.event, then its eventBody and coupon, and acts only when each is non-null and the
 * coupon's status is NORMAL. It then either runs onEventClick for a coupon already downloaded or
 * passes the coupon code to onUrlClick.
 */
package app.callback;

import app.epoxy.EventModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import brandi.response.CouponItemModel;
import brandi.response.CouponModels;

public final class DialogResultAction implements Function0
{
    public final int kind;
    public final Object target;

    public DialogResultAction(int _kind, Object _target)
    {
        kind = _kind;
        target = _target;
    }

    @Override
    public final Object invoke()
    {
        switch (kind)
        {
            case 0:
                BaseBottomSheetFragment fragment = ((BaseBottomSheetFragment)target);

                // A bundle without isCancel yields true. requireArguments throws when the fragment
                // has no arguments.
                return fragment.requireArguments().getBoolean("isCancel", true);
            default:
                EventModel eventModel = (EventModel)target;
                CouponItemModel eventItem = eventModel.event;
                if (eventItem != null)
                {
                    CouponItemModel.EventBody eventBody = eventItem.eventBody;
                    if (eventBody != null)
                    {
                        CouponModels.Coupon model = eventBody.coupon;
                        if (model != null)
                        {
                            // Any other status makes the tap a no-op that still returns Unit.
                            if (model.getStatus() == CouponModels.Coupon.CouponStatus.NORMAL)
                            {
                                // isDownloaded decides the route. A null callback or a null code
                                // skips the action silently.
                                if (eventModel.isDownloaded)
                                {
                                    Function0<Unit> onEventClick = eventModel.onEventClick;
                                    if (onEventClick != null)
                                        onEventClick.invoke();
                                }
                                else
                                {
                                    String code = model.code;
                                    if (code != null)
                                    {
                                        Function1 onUrlClick = eventModel.onUrlClick;
                                        if (onUrlClick != null)
                                            onUrlClick.invoke(code);
                                    }
                                }
                            }
                        }
                    }
                }

                // Every coupon path ends here, so callers always get Unit whether or not a
                // callback ran.
                return Unit.INSTANCE;
        }
    }
}
