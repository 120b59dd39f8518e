package app.epoxy;

import app.base.ui.ViewBindingHolder;

import app.ui.ScreenMetrics;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.brandicorp.brandi3.R;

/**
 * Epoxy model over LinePaddingModel with LinePaddingHolder. The casts throw ClassCastException for
 * any other holder.
 */
public final class LinePaddingEpoxyItem
        extends LinePaddingModel
        implements com.airbnb.epoxy.GeneratedModel<LinePaddingModel.LinePaddingHolder>
         {

  @Override
  public final void u(int position, EpoxyHolder epoxyHolder) {
    LinePaddingModel.LinePaddingHolder holder = (LinePaddingModel.LinePaddingHolder) epoxyHolder;
  }

  @Override
  public final void v(ViewBindingHolder viewBindingHolder) {
    super.v((LinePaddingModel.LinePaddingHolder) viewBindingHolder);
  }

  /**
   * Takes dp but stores pixels in height, so equals, hashCode and toString all see the converted
   * value, printed under the heightDp key. A null argument throws NullPointerException when it is
   * unboxed.
   */
  public final LinePaddingEpoxyItem setHeightDp(Integer heightDp) {
    p();
    this.height = ScreenMetrics.dpToPx((int) heightDp);
    return this;
  }

  public final LinePaddingEpoxyItem heightDp(Integer heightDp) {
    return setHeightDp(heightDp);
  }

  @Override
  public final void a(int position, Object obj) {
    LinePaddingModel.LinePaddingHolder holder = (LinePaddingModel.LinePaddingHolder) obj;
    w(position, "The model was changed during the bind call.");
  }

  @Override
  public final void c(int position, Object obj) {
    LinePaddingModel.LinePaddingHolder holder = (LinePaddingModel.LinePaddingHolder) obj;
    w(position, "The model was changed between being added to the controller and being bound.");
  }

  @Override
  public final void d(EpoxyController modelList) {
    modelList.addInternal(this);
    e(modelList);
  }

  @Override
  public final boolean equals(Object obj) {
    if (obj != this) {
      if (obj instanceof LinePaddingEpoxyItem) {
        if (super.equals(obj)) {
          LinePaddingModel model = (LinePaddingEpoxyItem) obj;
          Integer heightPx = this.height;
          // height and color are compared by value, with null equal only to null.
          // horizontalPadding is compared as a plain int.
          if (heightPx != null ? heightPx.equals(model.height) : model.height == null) {
            String str = this.color;
            if (str != null ? str.equals(model.color) : model.color == null) {
              return this.horizontalPadding == model.horizontalPadding;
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
    int hash = super.hashCode() * 28629151;
    int colorHash = 0;
    Integer heightPx = this.height;
    hash += heightPx != null ? heightPx.hashCode() : 0;
    String str = this.color;
    hash *= 31;
    if (str != null) {
      colorHash = str.hashCode();
    }

    // Example: super hash 0, height 10 px, null color and padding 16 give (10·31 + 0)·31 + 16 =
    // 9626.
    return ((hash + colorHash) * 31) + this.horizontalPadding;
  }

  @Override
  public final int k() {
    return R.layout.epoxy_item_line_padding;
  }

  @Override
  public final void t(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, Object obj) {
    LinePaddingHolder holder = (LinePaddingModel.LinePaddingHolder) obj;
  }

  @Override
  public final String toString() {
    return "LinePaddingEpoxyItem_{heightDp=" + this.height 
    + ", backgroundColor=" + this.color 
    + ", sidePadding=" + this.horizontalPadding 
    + "}" + super.toString();
  }

  @Override
  public final void u(int position, Object obj) {
    LinePaddingModel.LinePaddingHolder holder = (LinePaddingModel.LinePaddingHolder) obj;
  }

  @Override
  public final void v(Object obj) {
    super.v((LinePaddingModel.LinePaddingHolder) obj);
  }

  @Override
  public final void z(EpoxyHolder epoxyHolder) {
    LinePaddingModel.LinePaddingHolder holder = (LinePaddingModel.LinePaddingHolder) epoxyHolder;
  }
}
