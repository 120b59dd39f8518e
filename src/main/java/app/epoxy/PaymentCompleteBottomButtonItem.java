package app.epoxy;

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
  public final void a(int paramInt, PaymentCompleteBottomButtonHolder paramPaymentCompleteBottomButtonHolder)
  {
    w(paramInt, "The model was changed during the bind call.");
  }
  
  public final void c(int paramInt, PaymentCompleteBottomButtonHolder paramPaymentCompleteBottomButtonHolder)
  {
    w(paramInt, "The model was changed between being added to the controller and being bound.");
  }
  
  public final void d(EpoxyController params)
  {
    params.addInternal(this);
    e(params);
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
  
  public final int k()
  {
    return R.layout.epoxy_item_payment_complete_bottom_button;
  }
  
  public final void t(float paramFloat1, float paramFloat2, int paramInt1, int paramInt2, PaymentCompleteBottomButtonHolder paramPaymentCompleteBottomButtonHolder) {}
  
  public final String toString()
  {
    return "PaymentCompleteBottomButtonEpoxyItem_{}" + super.toString();
  }
  
  public final void u(int paramInt, PaymentCompleteBottomButtonHolder paramPaymentCompleteBottomButtonHolder) {}
  
  public final void v(PaymentCompleteBottomButtonHolder paramPaymentCompleteBottomButtonHolder)
  {
    super.v(paramPaymentCompleteBottomButtonHolder);
  }
  
  public final void z(PaymentCompleteBottomButtonHolder paramPaymentCompleteBottomButtonHolder) {}
}
