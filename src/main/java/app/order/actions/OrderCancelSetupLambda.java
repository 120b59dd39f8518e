/*
 * Zero-argument lambda with four actions chosen by selector. It can build and install the
 * cancel-price controller, run an optional nested callback, open the product option menu, or get a
 * producer sequence from the image pipeline factory.
 */
package app.order.actions;

import com.facebook.imagepipeline.core.ProducerSequenceFactory;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kr.co.quavorix.brandi_app.app.page.delivery_frag.cancel.OrderCancelPriceController;
import kr.co.quavorix.brandi_app.app.page.delivery_frag.cancel.OrderCancelPriceFragment;
import kr.co.quavorix.brandi_app.app.page.product_epoxy_frag.options.ProductOptionDialogFragment;
import kr.co.quavorix.brandi_app.app.page.product_epoxy_frag.options.ProductOptionViewModel;

import com.facebook.imagepipeline.systrace.FrescoSystrace;

public final class OrderCancelSetupLambda implements Function0 {
    public final Object target;
    public final int selector;


    public OrderCancelSetupLambda(int pos, Object target) {
        this.selector = pos;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                OrderCancelPriceFragment fragment = (OrderCancelPriceFragment) this.target;
                // The callback wraps the same fragment with selector 0 and must exist before the
                // controller that takes it.
                SwitchFunction1 callback = new SwitchFunction1(0, fragment);
                // The controller gets the fragment's view model and is set as the fragment's base
                // controller before it is returned. The caller and the fragment therefore hold the
                // same object.
                OrderCancelPriceController controller = new OrderCancelPriceController(fragment.getViewModel(), (kotlin.jvm.functions.Function1) callback);
                fragment.setBaseController(controller);
                return controller;
            case 1:
                Function0 lambda = (Function0) this.target;
                // A null target is allowed here. Nothing runs, and Unit is still returned.
                if (lambda != null) {
                    lambda.invoke();
                }
                return Unit.INSTANCE;
            case 2:
                ProductOptionDialogFragment dialog = (ProductOptionDialogFragment) this.target;
                // optionMenuShown is set before showView, so anything reacting to the view change
                // already sees the menu marked as shown.
                dialog.getOptionViewModel().optionMenuShown = true;
                dialog.getOptionViewModel().showView(ProductOptionViewModel.CurrentView.SELECTING_OPTION_MENU);
                return Unit.INSTANCE;
            default:
                // In this branch target must be the ProducerSequenceFactory, or the cast throws.
                ProducerSequenceFactory listener = (ProducerSequenceFactory) this.target;
                // The image pipeline's own lazy merged into this class: the local content uri
                // fetch to the encoded memory cache, without the transform metadata.
                FrescoSystrace.isTracing();
                return listener.getLocalContentUriFetchEncodedImageProducerSequence();
        }
    }

}
