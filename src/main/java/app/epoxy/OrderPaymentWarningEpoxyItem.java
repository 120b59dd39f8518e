/*
 * Epoxy model over TextLineModel for the payment warning row, bound to a PayWarningModel holder.
 * The short-named overrides cast their holder to PayWarningModel, which throws ClassCastException
 * for any other type, and pass the bind-time messages on. Only text takes part in equality and
 * hashing.
 */
package app.epoxy;

import app.base.ui.ViewBindingHolder;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.brandicorp.brandi3.R;

public final class OrderPaymentWarningEpoxyItem
        extends TextLineModel
        implements com.airbnb.epoxy.GeneratedModel<PayWarningModel>
         {

  public OrderPaymentWarningEpoxyItem(int padding) {
      // Passes padding through to TextLineModel unchanged.
      super(padding);
  }

  @Override
  public final void u(int position, EpoxyHolder epoxyHolder) {
    PayWarningModel payWarningModel = (PayWarningModel) epoxyHolder;
  }

  @Override
  public final void v(ViewBindingHolder viewBindingHolder) {
    super.v((PayWarningModel) viewBindingHolder);
  }

  @Override
  public final void a(int position, Object obj) {
    PayWarningModel holder = (PayWarningModel) obj;
    // Passes the during-bind message and the position to w.
    w(position, "The model was changed during the bind call.");
  }

  @Override
  public final void c(int position, Object obj) {
    PayWarningModel holder = (PayWarningModel) obj;
    w(position, "The model was changed between being added to the controller and being bound.");
  }

  @Override
  public final void d(EpoxyController modelList) {
    // Registers this model on the controller before calling e with the same controller.
    modelList.addInternal(this);
    e(modelList);
  }

  @Override
  public final boolean equals(Object obj) {
    if (obj != this) {
      if (obj instanceof OrderPaymentWarningEpoxyItem) {
        if (super.equals(obj)) {
          TextLineModel model = (OrderPaymentWarningEpoxyItem) obj;
          String text = this.text;
          // text is the only field compared; null equals only null.
          if (text != null ? text.equals(model.text) : model.text == null) {
            return true;
          }
        }
      }

      return false;
    }

    return true;
  }

  @Override
  public final int hashCode() {
    int hash = super.hashCode() * 28629151;
    int textHash = 0;
    String text = this.text;
    if (text != null) {
      textHash = text.hashCode();
    }

    // For example, a null text gives exactly super.hashCode() * 28629151.
    return hash + textHash;
  }

  @Override
  public final int k() {
    // Layout inflated for this row.
    return R.layout.epoxy_item_order_pay_warning;
  }

  @Override
  public final void t(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, Object obj) {
    PayWarningModel payWarningModel = (PayWarningModel) obj;
  }

  @Override
  public final String toString() {
    return "OrderPaymentWarningEpoxyItem_{text=" + text + "}" + super.toString();
  }

  @Override
  public final void u(int position, Object obj) {
    PayWarningModel payWarningModel = (PayWarningModel) obj;
  }

  @Override
  public final void v(Object obj) {
    super.v((PayWarningModel) obj);
  }

  @Override
  public final void z(EpoxyHolder epoxyHolder) {
    PayWarningModel payWarningModel = (PayWarningModel) epoxyHolder;
  }
}
