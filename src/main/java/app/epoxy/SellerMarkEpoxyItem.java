package app.epoxy;

import app.base.ui.ViewBindingHolder;

import brandi.response.BookMarkRoute;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;

/**
 * Epoxy model over SellerMarkModel with SellerMarkHolder. The casts throw ClassCastException for
 * any other holder.
 */
public final class SellerMarkEpoxyItem
        extends SellerMarkModel
        implements com.airbnb.epoxy.GeneratedModel<SellerMarkModel.SellerMarkHolder>
         {

  @Override
  public final void onVisibilityStateChanged(int position, final SellerMarkModel.SellerMarkHolder epoxyHolder) {
    SellerMarkModel.SellerMarkHolder holder = (SellerMarkModel.SellerMarkHolder) epoxyHolder;
  }

  @Override
  public final void unbind(final SellerMarkModel.SellerMarkHolder viewBindingHolder) {
    super.unbind((SellerMarkModel.SellerMarkHolder) viewBindingHolder);
  }

  @Override
  public final void handlePostBind(final SellerMarkModel.SellerMarkHolder obj, final int position) {
    SellerMarkModel.SellerMarkHolder holder = (SellerMarkModel.SellerMarkHolder) obj;
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public final void handlePreBind(final com.airbnb.epoxy.EpoxyViewHolder epoxyViewHolder, final SellerMarkModel.SellerMarkHolder obj, final int position) {
    SellerMarkModel.SellerMarkHolder holder = (SellerMarkModel.SellerMarkHolder) obj;
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public final void addTo(EpoxyController modelList) {
    super.addTo(modelList);
    addWithDebugValidation(modelList);
  }

  @Override
  public final boolean equals(Object obj) {
    if (obj != this) {
      if (obj instanceof SellerMarkEpoxyItem) {
        if (super.equals(obj)) {
          SellerMarkModel model = (SellerMarkEpoxyItem) obj;
          // Equality depends on isEditMode, position and product. Because position is included,
          // the same seller at a new index counts as a changed model.
          if (this.isEditMode == model.isEditMode) {
            if (this.position == model.position) {
              BookMarkRoute.Seller seller = this.product;
              return seller != null ? seller.equals(model.product) : model.product == null;
            }
          }
        }
      }

      return false;
    }

    return true;
  }

  @Override
  public final int hashCode() {
    // 887503681 is 31 to the sixth power and 923521 is 31 to the fourth. The final factor 961,
    // which is 31 squared, is applied after product even though no field follows it.
    int hash = ((super.hashCode() * 887503681) + (this.isEditMode ? 1 : 0)) * 923521;
    int positionValue = this.position;
    BookMarkRoute.Seller seller = this.product;
    int combined = (hash + positionValue) * 31;
    int sellerHash = 0;
    if (seller != null) {
      sellerHash = seller.hashCode();
    }

    return (combined + sellerHash) * 961;
  }

  @Override
  public final int getDefaultLayout() {
    return com.brandicorp.brandi3.R.layout.epoxy_item_seller_mark;
  }

  @Override
  public final void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, final SellerMarkModel.SellerMarkHolder obj) {
    SellerMarkHolder sellerMarkHolder = (SellerMarkHolder) obj;
  }

  @Override
  public final String toString() {
    // Only isEditMode, position and product come from the model. Every other key prints a fixed
    // value.
    return "SellerMarkEpoxyItem_{isVisibleIndex=false"
            + ", isStoreMore=" + this.isEditMode
            + ", isBookMark=false, isVisibleNewProduct=false, isGuest=false"
            + ", index=" + this.position
            + ", sellerData=" + this.product
            + ", productCount=0, productFilter=null"
            + "}" + super.toString();
  }
}
