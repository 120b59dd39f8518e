/*
 * Groups three no-argument callbacks for the order-cancel flow behind one kind switch. Kind 0
 * moves from the reason-selection step to the price step. Kind 1 builds a new loading state. Any
 * other kind selects the point benefit tab. Any throwable from a branch, including checked ones
 * from JSONObject.put, passes up unchanged through sneakyThrow instead of being wrapped.
 */
package app.order.actions;

import base.NavigationRequest;
import benefit.BenefitTabSelector;
import benefit.BenefitType;
import bundle.BundleBuilder;
import entity.OrderCancelDataResponse;
import entity.OrderCancelRequestResponse;
import entity.OrderDetailsResponse;
import entity.SellerResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kr.co.quavorix.brandi_app.app.page.delivery_frag.cancel.OrderCancelSelectFragment;

import app.base.ui.LoadingState;
import loading.LoadingType;
import loading.LoadingViewModel;

import org.json.JSONObject;

public final class OrderCancelNextAction implements Function0 {
    public final int kind;
    public final Object target;

    public OrderCancelNextAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        try {
            switch (kind) {
                case 0:
                    {
                        OrderCancelSelectFragment fragment = (OrderCancelSelectFragment) this.target;
                        // Reads the reason chosen on the select screen. It may be null when
                        // nothing was picked, and then reasonText stays null and a null reason
                        // goes into the bundle.
                        OrderCancelRequestResponse.Data.Reason reason = fragment.getViewModel().selectedReason.getValue();
                        JSONObject properties = new JSONObject();
                        String text;
                        String reasonText;
                        if (reason != null && (text = reason.text) != null) {
                            reasonText = tp.r_2.n(text, " ", "");
                        } else {
                            reasonText = null;
                        }
                        properties.put("\uc8fc\ubb38\ucde8\uc18c\uc0ac\uc720", reasonText);
                        OrderCancelDataResponse.Data dataEntity = fragment.getViewModel().dataEntity;
                        SellerResponse.Seller sellerEntity = fragment.getViewModel().sellerEntity;
                        OrderDetailsResponse.Data.OrderDetail orderDetailsEntity = fragment.getViewModel().orderDetailsEntity;
                        String gAuthKey = fragment.getViewModel().gAuthKey;
                        OrderCancelRequestResponse.Data cancelData = fragment.getViewModel().orderRequestCancelData.getValue();
                        // Collects every view-model value the price step needs under fixed keys,
                        // and the receiving screen must read the same key names. gAuthKey is
                        // stored as a plain string directly on the underlying bundle.
                        BundleBuilder builder = new BundleBuilder();
                        builder.put("dataEntity", dataEntity);
                        builder.put("sellerEntity", sellerEntity);
                        builder.put("orderDetailsEntity", orderDetailsEntity);
                        builder.put("selectedReason", reason);
                        builder.put("orderRequestCancelData", cancelData);
                        builder.bundle.putString("gAuthKey", gAuthKey);
                        // Navigation runs only after every entry is in the builder, because the
                        // request carries that builder to the next screen.
                        fragment.pushFragment(new NavigationRequest(com.brandicorp.brandi3.R.id.action_global_orderCancelPriceFragment,
                                builder, null, 12));
                        return Unit.INSTANCE;
                    }
                case 1:
                    {
                        LoadingViewModel viewModel = (LoadingViewModel) this.target;
                        // Kind 1 starts with the progress type, no value, a false flag and zero,
                        // each wrapped by stateOf on the given view model.
                        return new LoadingState(viewModel.stateOf(LoadingType.PROGRESS), viewModel.stateOf(null),
                                viewModel.stateOf(Boolean.FALSE), viewModel.stateOf(0));
                    }
                default:
                    {
                        ((BenefitTabSelector) this.target).invoke(BenefitType.Point);
                        return Unit.INSTANCE;
                    }
            }
        } catch (Throwable throwable) {
            // sneakyThrow never returns, so this throw statement never completes normally. It is
            // there so the method needs no return after the catch block.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions such as JSONException without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the exception is thrown as it is, with no
        // wrapper, even though no throws clause lists it.
        throw (T) thrown;
    }
}
