/*
 * Groups several unrelated actions that take no arguments, choosing one by the selector fixed at
 * construction and casting target to the type that action needs. Selector 0 sends a Category nudge
 * to a receiver, 1 builds and installs a controller on a cancel-complete fragment, 2 wraps a flag
 * read from a fragment's arguments, and any other value builds a producer sequence. Only case 0
 * returns Unit; the others return what they build.
 */
package app.compose.filter;

import com.facebook.imagepipeline.producers.LocalExifThumbnailProducer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.args.ArgumentWrapper;
import app.dialog.filter.NudgeType;
import app.dialog.filter.ReceiverFunction1;
import kr.co.quavorix.brandi_app.app.page.delivery_frag.cancel.OrderCancelCompleteController;
import kr.co.quavorix.brandi_app.app.page.delivery_frag.cancel.OrderCancelCompleteFragment;
import kr.co.quavorix.brandi_app.app.page.main_bookmark_frag.quick_menu.sold_out.SoldOutFragment;

public final class SwitchAction0 implements Function0 {
    public final int selector;
    /**
     * Its runtime type must match the selector's case, or the cast in invoke throws
     * ClassCastException.
     */
    public final Object target;

    public SwitchAction0(int i, Object obj) {
        this.selector = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                ((ReceiverFunction1) this.target).invoke(NudgeType.Category);
                return Unit.INSTANCE;
            case 1:
                OrderCancelCompleteFragment orderCancelCompleteFragment = (OrderCancelCompleteFragment) this.target;
                OrderCancelCompleteController orderCancelCompleteController = new OrderCancelCompleteController(orderCancelCompleteFragment.getViewModel());
                // The same controller instance is set on the fragment and returned to the caller.
                orderCancelCompleteFragment.setBaseController(orderCancelCompleteController);
                return orderCancelCompleteController;
            case 2:
                // requireArguments throws if the fragment has no arguments, and a missing key
                // reads as false.
                return ArgumentWrapper.of(((SoldOutFragment) this.target).requireArguments().getBoolean("IS_QUICK_MENU_CLICKED"));
            default:
                // Builds the sequence with a local EXIF thumbnail producer as its only thumbnail source
                zb.v_2 producerHolder = (zb.v_2) this.target;
                return producerHolder.g(producerHolder.b.a(), new com.facebook.imagepipeline.producers.h1_2[]{new LocalExifThumbnailProducer(producerHolder.b.i.f(), producerHolder.b.j, producerHolder.b.a)});
        }
    }
}
