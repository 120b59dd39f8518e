package app.epoxy;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;

/**
 * The model base OrderFinalEpoxyItem extends. Epoxy's calls reach the item under the short names it
 * overrides: k the layout, v bind, z unbind, t and u the visibility changes, d add to the
 * controller, a and c the checks after and before a bind; e and w are Epoxy's debug validations.
 */
public abstract class PriceSummaryModel_ extends PriceSummaryModel2 {

  public abstract int k();

  public void v(OrderFinalHolder holder) {
    super.bind(holder);
  }

  public abstract void z(OrderFinalHolder holder);

  public abstract void t(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight,
      int visibleWidth, OrderFinalHolder holder);

  public abstract void u(int visibilityState, OrderFinalHolder holder);

  public void d(EpoxyController controller) {
    super.addTo(controller);
  }

  protected final void e(EpoxyController controller) {
    addWithDebugValidation(controller);
  }

  public abstract void a(int position, OrderFinalHolder holder);

  public abstract void c(int position, OrderFinalHolder holder);

  protected final void w(int position, String descriptionOfChange) {
    validateStateHasNotChangedSinceAdded(descriptionOfChange, position);
  }

  @Override
  protected int getDefaultLayout() {
    return k();
  }

  @Override
  public void bind(OrderFinalHolder holder) {
    v(holder);
  }

  @Override
  public void unbind(OrderFinalHolder holder) {
    super.unbind(holder);
    z(holder);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, OrderFinalHolder holder) {
    t(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, OrderFinalHolder holder) {
    u(visibilityState, holder);
  }

  @Override
  public void addTo(EpoxyController controller) {
    d(controller);
  }

  public void handlePreBind(EpoxyViewHolder holder_, OrderFinalHolder holder, int position) {
    c(position, holder);
  }

  public void handlePostBind(OrderFinalHolder holder, int position) {
    a(position, holder);
  }
}
