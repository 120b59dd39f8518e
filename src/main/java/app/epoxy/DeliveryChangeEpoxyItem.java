/*
 * Holds one delivery address row: the builder setters fill the address, a dimmed flag, a title, a
 * description, a default flag and three click callbacks inherited from DeliveryAddressModel, and
 * each setter calls onMutation first. addTo adds the model to an EpoxyController and records its
 * state. handlePreBind and handlePostBind then check that this state has not changed. equals and
 * hashCode compare the address and flags by value but texts and callbacks only by whether they are
 * set, and getDefaultLayout supplies the row layout.
 */
package app.epoxy;

import app.base.ui.ViewBindingHolder;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.GeneratedModel;
import com.brandicorp.brandi3.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kr.co.quavorix.design_system.domain.brandi.model.database.table.GuestDeliveryAddressesDataTable;

public final class DeliveryChangeEpoxyItem
    extends DeliveryAddressModel
    implements GeneratedModel<DeliveryAddressModel.DeliveryAddressHolder> {
  public DeliveryChangeEpoxyItem() {
    super();
  }

  @Override
  public void addTo(EpoxyController controller) {
    // addWithDebugValidation runs after super.addTo, so the state it records for later checks is
    // the one the model had when it was added.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final com.airbnb.epoxy.EpoxyViewHolder epoxyViewHolder, final DeliveryAddressModel.DeliveryAddressHolder holder, final int position) {
    // Compares the current state with the one recorded in addTo, reporting this message for the
    // given position if a setter ran after the model was added.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final DeliveryAddressModel.DeliveryAddressHolder holder, final int position) {
    // The same check after binding, with a message that points at changes made inside the bind
    // call.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(ViewBindingHolder<?> holder) {
    super.unbind(holder);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof DeliveryChangeEpoxyItem)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    DeliveryChangeEpoxyItem that = (DeliveryChangeEpoxyItem) o;
    // The address is compared with its own equals, and a null address only matches another null
    // address.
    if (address != null ? !address.equals(that.address) : that.address != null) {
      return false;
    }
    if (dimmed != that.dimmed) {
      return false;
    }
    // Texts and callbacks are only compared by presence
    if ((title == null) != (that.title == null)) {
      return false;
    }
    if ((description == null) != (that.description == null)) {
      return false;
    }
    if ((onSelectClick == null) != (that.onSelectClick == null)) {
      return false;
    }
    if ((onModifyClick == null) != (that.onModifyClick == null)) {
      return false;
    }
    if ((onDeleteClick == null) != (that.onDeleteClick == null)) {
      return false;
    }
    // Because title and description count only as set or unset, two rows with the same address and
    // flags but titles "Home" and "Office" are still equal; isDefault is the last field that can
    // make them differ.
    return isDefault == that.isDefault;
  }

  @Override
  public int hashCode() {
    // Mixes in the same fields that equals compares, counting texts and callbacks as 1 when set
    // and 0 when null, so equal models hash alike. For example, a parent hash of 2, a null address
    // and dimmed true give 2*28629151 = 57258302, then 31*57258302+1 = 1775007363; later steps
    // wrap on int overflow.
    int result = super.hashCode() * 28629151;
    result = result + (address != null ? address.hashCode() : 0);
    result = 31 * result + (dimmed ? 1 : 0);
    result = 31 * result + (title != null ? 1 : 0);
    result = 31 * result + (description != null ? 1 : 0);
    result = 31 * result + (onSelectClick != null ? 1 : 0);
    result = 31 * result + (onModifyClick != null ? 1 : 0);
    result = 31 * result + (onDeleteClick != null ? 1 : 0);
    result = 31 * result + (isDefault ? 1 : 0);
    return result;
  }

  @Override
  public int getDefaultLayout() {
    // Used as the row layout when no layout is set on the model explicitly.
    return R.layout.epoxy_item_delivery_change;
  }

  /**
   * Visibility events are ignored here; both visibility callbacks have empty bodies.
   */
  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth,
      ViewBindingHolder<?> object) {
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      ViewBindingHolder<?> object) {
  }

  @Override
  public String toString() {
    // The printed labels differ from the field names: dimmed appears as isLast, title as
    // todayDeliveryText, description as normalDeliveryText and isDefault as
    // isInternationalShipping. Callbacks are not printed.
    return "DeliveryChangeEpoxyItem_{"
        + "deliveryAddressesData=" + address
        + ", isLast=" + dimmed
        + ", todayDeliveryText=" + title
        + ", normalDeliveryText=" + description
        + ", isInternationalShipping=" + isDefault
        + "}"
        + super.toString();
  }

  // Builder-style setters over the model's attributes, as the address change list sets them.

  @Override
  public DeliveryChangeEpoxyItem id(CharSequence key) {
    super.id(key);
    return this;
  }

  public DeliveryChangeEpoxyItem address(GuestDeliveryAddressesDataTable address) {
    // onMutation runs before the field is written, so a write to a model that is already in a
    // controller is checked before it takes effect.
    onMutation();
    this.address = address;
    return this;
  }

  public DeliveryChangeEpoxyItem dimmed(boolean dimmed) {
    onMutation();
    this.dimmed = dimmed;
    return this;
  }

  public DeliveryChangeEpoxyItem onDeleteClick(Function1<? super GuestDeliveryAddressesDataTable, Unit> onDeleteClick) {
    onMutation();
    // The cast is unchecked. Generics are erased, and a function that accepts any supertype of the
    // table also accepts the table the field's type passes to it.
    this.onDeleteClick = (Function1<GuestDeliveryAddressesDataTable, Unit>) onDeleteClick;
    return this;
  }

  public DeliveryChangeEpoxyItem onSelectClick(Function0<Unit> onSelectClick) {
    onMutation();
    this.onSelectClick = onSelectClick;
    return this;
  }

  public DeliveryChangeEpoxyItem onModifyClick(Function1<? super GuestDeliveryAddressesDataTable, Unit> onModifyClick) {
    onMutation();
    this.onModifyClick = (Function1<GuestDeliveryAddressesDataTable, Unit>) onModifyClick;
    return this;
  }

  public DeliveryChangeEpoxyItem title(String title) {
    onMutation();
    this.title = title;
    return this;
  }

  public DeliveryChangeEpoxyItem description(String description) {
    onMutation();
    this.description = description;
    return this;
  }

  public DeliveryChangeEpoxyItem isDefault(boolean isDefault) {
    onMutation();
    this.isDefault = isDefault;
    return this;
  }
}
