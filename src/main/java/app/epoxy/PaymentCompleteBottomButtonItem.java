package app.epoxy;

import app.base.ui.ViewBindingHolder;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.GeneratedModel;
import com.brandicorp.brandi3.R;

/**
 * This model has no fields of its own, so equality and hash come entirely from the superclass.
 */
public final class PaymentCompleteBottomButtonItem
  extends PaymentCompleteBottomButtonModel
  implements GeneratedModel<PaymentCompleteBottomButtonModel.PaymentCompleteBottomButtonHolder>
{
  @Override
  public final void handlePostBind(final PaymentCompleteBottomButtonModel.PaymentCompleteBottomButtonHolder paramPaymentCompleteBottomButtonHolder, final int paramInt) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", paramInt);
  }
  
  @Override
  public final void handlePreBind(final com.airbnb.epoxy.EpoxyViewHolder epoxyViewHolder, final PaymentCompleteBottomButtonModel.PaymentCompleteBottomButtonHolder paramPaymentCompleteBottomButtonHolder, final int paramInt) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", paramInt);
  }
  
  @Override
  public final void addTo(EpoxyController params) {
    super.addTo(params);
    addWithDebugValidation(params);
  }
  
  public final boolean equals(Object paramObject)
  {
    // The class is final, so instanceof admits only this exact type.
    return paramObject == this || paramObject instanceof PaymentCompleteBottomButtonItem && super.equals(paramObject);
  }
  
  public final int hashCode()
  {
    // 923521 is 31^4. Only the superclass hash is scaled, so instances equal by super.equals still
    // hash alike.
    return super.hashCode() * 923521;
  }
  
  @Override
  public final int getDefaultLayout() {
    return R.layout.epoxy_item_payment_complete_bottom_button;
  }
  
  @Override
  public final void onVisibilityChanged(float paramFloat1, float paramFloat2, int paramInt1, int paramInt2, final ViewBindingHolder<?> paramPaymentCompleteBottomButtonHolder) {}
  
  public final String toString()
  {
    return "PaymentCompleteBottomButtonEpoxyItem_{}" + super.toString();
  }
  
  @Override
  public final void onVisibilityStateChanged(int paramInt, final ViewBindingHolder<?> paramPaymentCompleteBottomButtonHolder) {}
  
  @Override
  public final void unbind(final ViewBindingHolder<?> paramPaymentCompleteBottomButtonHolder) {
    super.unbind(paramPaymentCompleteBottomButtonHolder);
  }
  }
