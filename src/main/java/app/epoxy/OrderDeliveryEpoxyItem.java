/*
 * Binds an order delivery row into an Epoxy list, using the fields held in OrderDeliveryModel:
 * name, telephone, two address lines, the delivery requests and shipping flags. Equality and hash
 * cover those fields plus whether onClick is set, so Epoxy rebinds the row whenever any of them
 * changes. addTo registers the model and records its hash. a and c hand w a position and a
 * message, one for a change during bind and one for a change between adding and binding. The
 * visibility callbacks and z are empty.
 */
package app.epoxy;

import app.base.ui.ViewBindingHolder;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.brandicorp.brandi3.R;

public final class OrderDeliveryEpoxyItem extends app.epoxy.OrderDeliveryModel
    implements GeneratedModel<DeliveryInfoModel> {
  @Override
  public final int getDefaultLayout() {
    return R.layout.epoxy_item_order_delivery;
  }

  /**
   * Unbinding hands the holder to the model's unbind.
   */
  @Override
  public final void unbind(DeliveryInfoModel holder) {
    super.unbind(holder);
  }

  @Override
  public final void a(final int position, final DeliveryInfoModel holder) {
    // Passes w the position and the message for a change made while binding.
    w(position, "The model was changed during the bind call.");
  }

  @Override
  public final void c(final int position, final DeliveryInfoModel holder) {
    // Passes w the position and the message for a change made after the model was added but before
    // it was bound.
    w(position, "The model was changed between being added to the controller and being bound.");
  }

  @Override
  public final void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Runs after super.addTo and records the hash that the later checks compare against.
    addWithDebugValidation(controller);
  }

  @SuppressWarnings({"unchecked", "UncheckedCast"})
  @Override
  public final boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof OrderDeliveryEpoxyItem)) {
      return false;
    }
    if (!super.equals(o)) return false;
    OrderDeliveryEpoxyItem that = (OrderDeliveryEpoxyItem) o;
    if ((name != null ? !name.equals(that.name) : that.name != null)) return false;
    if ((telephone != null ? !telephone.equals(that.telephone) : that.telephone != null)) return false;
    if ((address1 != null ? !address1.equals(that.address1) : that.address1 != null)) return false;
    if ((address2 != null ? !address2.equals(that.address2) : that.address2 != null)) return false;
    // The three boolean flags compare by value; the other fields use equals, with null matching
    // only null.
    if (isDawnOrEvening != that.isDawnOrEvening) return false;
    if (isNormalProductExist != that.isNormalProductExist) return false;
    if ((haruDeliveryRequest != null ? !haruDeliveryRequest.equals(that.haruDeliveryRequest) : that.haruDeliveryRequest != null)) return false;
    if ((normalDeliveryRequest != null ? !normalDeliveryRequest.equals(that.normalDeliveryRequest) : that.normalDeliveryRequest != null)) return false;
    if ((deliveryBenefitId != null ? !deliveryBenefitId.equals(that.deliveryBenefitId) : that.deliveryBenefitId != null)) return false;
    // onClick counts only as set or unset, so a new lambda on each rebuild does not count as a
    // change.
    if ((onClick == null) != (that.onClick == null)) return false;
    if (isInternationalShipping != that.isInternationalShipping) return false;

    return true;
  }

  @Override
  public final int hashCode() {
    // Four always-unset listener slots fold in as zero terms.
    int result = super.hashCode() * 923521;
    // With the parent hash raised by 31 to the fourth (923521), each field here adds one 31 step,
    // eleven in all. Every field compared in equals has a term, which keeps equal models on equal
    // hashes.
    result = 31 * result + (name != null ? name.hashCode() : 0);
    result = 31 * result + (telephone != null ? telephone.hashCode() : 0);
    result = 31 * result + (address1 != null ? address1.hashCode() : 0);
    result = 31 * result + (address2 != null ? address2.hashCode() : 0);
    result = 31 * result + (isDawnOrEvening ? 1 : 0);
    result = 31 * result + (isNormalProductExist ? 1 : 0);
    result = 31 * result + (haruDeliveryRequest != null ? haruDeliveryRequest.hashCode() : 0);
    result = 31 * result + (normalDeliveryRequest != null ? normalDeliveryRequest.hashCode() : 0);
    result = 31 * result + (deliveryBenefitId != null ? deliveryBenefitId.hashCode() : 0);
    result = 31 * result + (onClick != null ? 1 : 0);
    result = 31 * result + (isInternationalShipping ? 1 : 0);
    return result;
  }

  @Override
  public final String toString() {
    // Lists every compared field except onClick.
    return "OrderDeliveryEpoxyItem_{"
        + "name=" + name
        + ", telephone=" + telephone
        + ", address1=" + address1
        + ", address2=" + address2
        + ", isDawnOrEvening=" + isDawnOrEvening
        + ", isNormalProductExist=" + isNormalProductExist
        + ", haruDeliveryRequest=" + haruDeliveryRequest
        + ", normalDeliveryRequest=" + normalDeliveryRequest
        + ", deliveryBenefitId=" + deliveryBenefitId
        + ", isInternationalShipping=" + isInternationalShipping
        + "}"
        + super.toString();
  }

  /**
   * The visibility callbacks do nothing.
   */
  @Override
  public final void onVisibilityStateChanged(final int visibilityState, final DeliveryInfoModel holder) {
  }

  @Override
  public final void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final DeliveryInfoModel holder) {
  }

  /**
   * z does nothing for this row.
   */
  @Override
  public final void z(final DeliveryInfoModel holder) {
  }
}
