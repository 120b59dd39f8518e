/*
 * Epoxy list model for the bottom button block of the payment-complete screen, with no fields of
 * its own. Equality and hash come wholly from the parent model, and the bind hooks only check that
 * the model was not changed after it was added to a controller.
 */
package app.epoxy;

import app.base.ui.ViewBindingHolder;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.GeneratedModel;
import com.brandicorp.brandi3.R;

public final class PaymentCompleteBottomButtonItem
  extends PaymentCompleteBottomButtonModel
  implements GeneratedModel<PaymentCompleteBottomButtonModel.PaymentCompleteBottomButtonHolder>
{
  @Override
  public final void handlePostBind(final PaymentCompleteBottomButtonModel.PaymentCompleteBottomButtonHolder holder, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }
  
  @Override
  public final void handlePreBind(final com.airbnb.epoxy.EpoxyViewHolder epoxyViewHolder, final PaymentCompleteBottomButtonModel.PaymentCompleteBottomButtonHolder holder, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }
  
  @Override
  public final void addTo(EpoxyController params) {
    super.addTo(params);
    addWithDebugValidation(params);
  }
  
  public final boolean equals(Object obj)
  {
    // Two instances are equal exactly when the parent's equals says so; models of other classes
    // never match.
    return obj == this || obj instanceof PaymentCompleteBottomButtonItem && super.equals(obj);
  }
  
  public final int hashCode()
  {
    // 923521 is 31^4, so a parent hash of 2 gives 1847042.
    return super.hashCode() * 923521;
  }
  
  @Override
  public final int getDefaultLayout() {
    return R.layout.epoxy_item_payment_complete_bottom_button;
  }
  
  @Override
  public final void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, final ViewBindingHolder<?> holder) {}
  
  public final String toString()
  {
    return "PaymentCompleteBottomButtonEpoxyItem_{}" + super.toString();
  }
  
  @Override
  public final void onVisibilityStateChanged(int visibilityState, final ViewBindingHolder<?> holder) {}
  
  @Override
  public final void unbind(final ViewBindingHolder<?> holder) {
    super.unbind(holder);
  }
  }
