/*
 * Models one photo entry on PhotoPickerItem, holding a photo, a position, a list of selected
 * photos and two listeners. addTo adds the model and records its state, and the bind hooks check
 * that the state has not changed since then. equals and hashCode compare the photo, the position
 * and the selection by value, and the listeners only by whether they are set.
 */
package app.epoxy;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.GeneratedModel;
import com.brandicorp.brandi3.R;

public final class PhotoPickerEpoxyItem
    extends PhotoPickerItem
    implements GeneratedModel<PhotoPickerItem.PhotoPickerHolder> {
  public PhotoPickerEpoxyItem() {
    super();
  }

  @Override
  public void addTo(EpoxyController controller) {
    // The state recorded here is the one the model had right after super.addTo added it.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final com.airbnb.epoxy.EpoxyViewHolder epoxyViewHolder, final PhotoPickerItem.PhotoPickerHolder holder, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final PhotoPickerItem.PhotoPickerHolder holder, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(PhotoPickerItem.PhotoPickerHolder holder) {
    super.unbind(holder);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof PhotoPickerEpoxyItem)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    PhotoPickerEpoxyItem that = (PhotoPickerEpoxyItem) o;
    // The photo is compared with its own equals, and a null photo only matches another null photo.
    if (photo != null ? !photo.equals(that.photo) : that.photo != null) {
      return false;
    }
    if (position != that.position) {
      return false;
    }
    // The selection is compared with its own equals, so two models for the same photo with
    // different selections are not equal.
    if (selectPhotoList != null ? !selectPhotoList.equals(that.selectPhotoList)
        : that.selectPhotoList != null) {
      return false;
    }
    // Callbacks are only compared by presence
    if ((getViewListener() == null) != (that.getViewListener() == null)) {
      return false;
    }
    return (selectListener == null) == (that.selectListener == null);
  }

  @Override
  public int hashCode() {
    int result = super.hashCode() * 28629151;
    result = result + (photo != null ? photo.hashCode() : 0);
    // position is mixed in as a raw int; toString prints it under the label totalCount.
    result = 31 * result + position;
    // The selection adds its own hash, or 0 when it is null, which matches how equals treats it.
    result = 31 * result + (selectPhotoList != null ? selectPhotoList.hashCode() : 0);
    result = 31 * result + (getViewListener() != null ? 1 : 0);
    result = 31 * result + (selectListener != null ? 1 : 0);
    return result;
  }

  @Override
  public int getDefaultLayout() {
    return R.layout.epoxy_item_photo_picker;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, PhotoPickerItem.PhotoPickerHolder object) {
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      PhotoPickerItem.PhotoPickerHolder object) {
  }

  @Override
  public String toString() {
    return "PhotoPickerEpoxyItem_{"
        + "photo=" + photo
        + ", totalCount=" + position
        + ", selectPhotoList=" + selectPhotoList
        + "}"
        + super.toString();
  }
}
