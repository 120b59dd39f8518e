/*
 * Bundles several small no-argument callbacks into one class. The kind field picks the branch that
 * invoke runs, and target holds the object that branch casts and acts on. The caller must pair
 * each kind with the matching target type, or the cast throws ClassCastException. Some branches
 * return a value (a new controller or a visibility flag); the others perform an action and return
 * Unit.
 */
package app.order.actions;

import benefit.BenefitTabSelector;
import benefit.BenefitType;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kr.co.quavorix.brandi_app.app.page.delivery_frag.cancel.OrderCancelSelectController;
import kr.co.quavorix.brandi_app.app.page.delivery_frag.cancel.OrderCancelSelectFragment;

import listener.ClickListener;

import loading.LoadingViewModel;

import store.StoreEvent;
import store.StoreHomeHandler;

public final class OrderCancelControllerAction implements Function0 {
    /**
     * Selects the branch in invoke. Kinds 0 to 3 have their own cases, and every other value falls
     * through to the click listener.
     */
    public final int kind;
    public final Object target;

    public OrderCancelControllerAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                {
                    OrderCancelSelectFragment fragment = (OrderCancelSelectFragment) this.target;
                    // Kind 0 builds the controller from the fragment's view model and installs it
                    // on the fragment before returning it, so the fragment and the caller hold the
                    // same instance.
                    OrderCancelSelectController controller = new OrderCancelSelectController(fragment.getViewModel());
                    fragment.setBaseController(controller);
                    return controller;
                }
            case 1:
                {
                    Boolean value = (Boolean) ((LoadingViewModel) this.target).state.visible.getValue();
                    return value;
                }
            case 2:
                {
                    ((BenefitTabSelector) this.target).invoke(BenefitType.Coupon);
                    return Unit.INSTANCE;
                }
            case 3:
                ((StoreHomeHandler) this.target).viewModel.onEvent(new StoreEvent.Navigation.Screen("StoreSearchKeyword"));
                return Unit.INSTANCE;
            default:
                {
                    ((ClickListener) this.target).invoke();
                    return Unit.INSTANCE;
                }
        }
    }
}
