/*
 * Boolean callback that writes its argument into the shared MutableState. Only when the value is
 * true does it also track an impression event for the captured banner with ClickTracker.BELT and
 * NavItem.CartDetail.
 */
package app.cart.ui2;

import analytics.payback.NavItem;
import app.navigation.BannerEvent;
import app.status.ClickTracker;
import brandi.response.BannerData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import runtime.MutableState;

final public class ToggleHandler implements Function1 {
  public final MutableState state;
  public final BannerData product;

  public ToggleHandler(MutableState state, BannerData product) {
    ClickTracker clickType = ClickTracker.NORMAL;
    this.state = state;
    this.product = product;
  }

  @Override
  public Object invoke(Object p1) {
    // A null argument is stored by setValue first, and the unboxing in the if then throws
    // NullPointerException.
    var checked = (Boolean) p1;
    state.setValue(checked);
    if (checked) {
      BannerEvent.SendImpressionBannerEvent event = new BannerEvent.SendImpressionBannerEvent(
        this.product, ClickTracker.BELT, 1, "노출",
        "띠배너", NavItem.CartDetail.INSTANCE);
      event.track();
    }

    return Unit.INSTANCE;
  }
}
