/*
 * Epoxy list model for the personal clearance code input on an order screen, built on
 * RecipientInfoModel and bound through a PersonalClearanceCodeItem holder. It holds option texts,
 * a checked flag, the entered text, a field type and the recipient name, plus three callbacks.
 * addTo records it, the bind hooks check nothing changed afterwards, and equals with hashCode
 * drive Epoxy's rebind decisions.
 */
package app.epoxy;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.GeneratedModel;
import com.brandicorp.brandi3.R;

public final class OrderPersonalClearanceCodeItem
  extends RecipientInfoModel
  implements GeneratedModel<PersonalClearanceCodeItem>
{
  @Override
  public final void handlePostBind(final PersonalClearanceCodeItem holder, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }
  
  @Override
  public final void handlePreBind(final com.airbnb.epoxy.EpoxyViewHolder epoxyViewHolder, final PersonalClearanceCodeItem holder, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }
  
  @Override
  public final void addTo(EpoxyController params) {
    super.addTo(params);
    // Runs after super.addTo so the recorded hashCode reflects the model exactly as it was added.
    addWithDebugValidation(params);
  }
  
  public final boolean equals(Object obj)
  {
    if (obj == this) {
      return true;
    }
    if (!(obj instanceof OrderPersonalClearanceCodeItem)) {
      return false;
    }
    if (!super.equals(obj)) {
      return false;
    }
    OrderPersonalClearanceCodeItem other = (OrderPersonalClearanceCodeItem)obj;
    if (options != null ? !options.equals(other.options) : other.options != null) {
      return false;
    }
    if (checked != other.checked) {
      return false;
    }
    // A change in inputText alone makes the models unequal, so Epoxy rebinds the row.
    if (inputText != null ? !inputText.equals(other.inputText) : other.inputText != null) {
      return false;
    }
    if (fieldType != null ? !fieldType.equals(other.fieldType) : other.fieldType != null) {
      return false;
    }
    if (recipientName != null ? !recipientName.equals(other.recipientName) : other.recipientName != null) {
      return false;
    }
    // callbacks only count by whether they are set
    if ((orderListener == null) != (other.orderListener == null)) {
      return false;
    }
    if ((setupCallback == null) != (other.setupCallback == null)) {
      return false;
    }
    if ((bundleAction == null) != (other.bundleAction == null)) {
      return false;
    }
    return true;
  }
  
  public final int hashCode()
  {
    int i = super.hashCode() * 28629151;
    // options is folded in, then 1 or 0 for checked, each step times 31, matching the order of the
    // checks in equals.
    i = ((i + (options != null ? options.hashCode() : 0)) * 31 + (checked ? 1 : 0)) * 31;
    i = (i + (inputText != null ? inputText.hashCode() : 0)) * 31;
    i = (i + (fieldType != null ? fieldType.hashCode() : 0)) * 31;
    return (((i + (recipientName != null ? recipientName.hashCode() : 0)) * 31 + (orderListener != null ? 1 : 0)) * 31 + (setupCallback != null ? 1 : 0)) * 31 + (bundleAction != null ? 1 : 0);
  }
  
  @Override
  public final int getDefaultLayout() {
    return R.layout.item_order_personal_clearance_code;
  }
  
  @Override
  public final void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, final PersonalClearanceCodeItem holder) {}
  
  public final String toString()
  {
    // Prints only orderListener among the callbacks; setupCallback and bundleAction are left out.
    return "OrderPersonalClearanceCodeEpoxyItem_{personalCustomsCodeAgreementTextList=" + options + ", isPersonalCustomsCodeAgreement=" + checked + ", personalCustomsCode=" + inputText + ", personalCustomsCodeCheckOut=" + fieldType + ", shippingName=" + recipientName + ", listener=" + orderListener + "}" + super.toString();
  }
  
  @Override
  public final void onVisibilityStateChanged(int visibilityState, final PersonalClearanceCodeItem holder) {}
  
  @Override
  public final void unbind(final PersonalClearanceCodeItem holder) {
    super.unbind(holder);
  }
  }
