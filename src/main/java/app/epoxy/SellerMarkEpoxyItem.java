/*
 * Epoxy model over SellerMarkModel for one seller row, bound to a SellerMarkHolder. Equality and
 * hashing use isEditMode, position and product. The short-named overrides cast their holder, which
 * throws ClassCastException for any other type, and pass the bind-time messages on.
 */
package app.epoxy;

import app.base.ui.ViewBindingHolder;

import brandi.response.BookMarkRoute;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;

public final class SellerMarkEpoxyItem
        extends SellerMarkModel
        implements com.airbnb.epoxy.GeneratedModel<SellerMarkModel.SellerMarkHolder>
         {

  @Override
  public final void u(int position, EpoxyHolder epoxyHolder) {
    SellerMarkModel.SellerMarkHolder holder = (SellerMarkModel.SellerMarkHolder) epoxyHolder;
  }

  @Override
  public final void v(ViewBindingHolder viewBindingHolder) {
    super.v((SellerMarkModel.SellerMarkHolder) viewBindingHolder);
  }

  @Override
  public final void a(int position, Object obj) {
    SellerMarkModel.SellerMarkHolder holder = (SellerMarkModel.SellerMarkHolder) obj;
    // Passes the during-bind message and the position to w.
    w(position, "The model was changed during the bind call.");
  }

  @Override
  public final void c(int position, Object obj) {
    SellerMarkModel.SellerMarkHolder holder = (SellerMarkModel.SellerMarkHolder) obj;
    w(position, "The model was changed between being added to the controller and being bound.");
  }

  @Override
  public final void d(EpoxyController modelList) {
    // Registers this model on the controller, then calls e with it.
    modelList.addInternal(this);
    e(modelList);
  }

  @Override
  public final boolean equals(Object obj) {
    if (obj != this) {
      if (obj instanceof SellerMarkEpoxyItem) {
        if (super.equals(obj)) {
          SellerMarkModel model = (SellerMarkEpoxyItem) obj;
          if (this.isEditMode == model.isEditMode) {
            if (this.position == model.position) {
              Object seller = this.product;
              // product is compared with its own equals; null equals only null.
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
    // 887503681 is 31 to the sixth power and 923521 is 31 to the fourth. The result is ((super *
    // 31^6 + editFlag) * 31^4 + position) * 31, plus the product hash, all times 961, which is 31
    // squared. Overflow wraps silently in int arithmetic.
    int hash = ((super.hashCode() * 887503681) + (this.isEditMode ? 1 : 0)) * 923521;
    int positionValue = this.position;
    Object seller = this.product;
    int combined = (hash + positionValue) * 31;
    int sellerHash = 0;
    if (seller != null) {
      sellerHash = seller.hashCode();
    }

    return (combined + sellerHash) * 961;
  }

  @Override
  public final int k() {
    return com.brandicorp.brandi3.R.layout.epoxy_item_seller_mark;
  }

  @Override
  public final void t(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, Object obj) {
    SellerMarkHolder sellerMarkHolder = (SellerMarkHolder) obj;
  }

  @Override
  public final String toString() {
    // Only three labels come from fields: isEditMode prints as isStoreMore, position as index and
    // product as sellerData. The other labels always print the fixed values shown.
    return "SellerMarkEpoxyItem_{isVisibleIndex=false"
            + ", isStoreMore=" + this.isEditMode
            + ", isBookMark=false, isVisibleNewProduct=false, isGuest=false"
            + ", index=" + this.position
            + ", sellerData=" + this.product
            + ", productCount=0, productFilter=null"
            + "}" + super.toString();
  }

  @Override
  public final void u(int position, Object obj) {
    SellerMarkModel.SellerMarkHolder holder = (SellerMarkModel.SellerMarkHolder) obj;
  }

  @Override
  public final void v(Object obj) {
    super.v((SellerMarkModel.SellerMarkHolder) obj);
  }

  @Override
  public final void z(EpoxyHolder epoxyHolder) {
    SellerMarkModel.SellerMarkHolder holder = (SellerMarkModel.SellerMarkHolder) epoxyHolder;
  }
}
