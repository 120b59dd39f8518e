/*
 * Replays SearchViewModel.BannerTitle with the captured text, ActionCallback and banner data when
 * a Composer invokes it. Before the call, bit 0 of the flags is set and the result goes through
 * ChangedFlags.update, and Unit is returned.
 */
package app.cart.ui2;

import app.status.ClickTracker;
import callbacks.ActionCallback;
import brandi.response.BannerData;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import runtime.ChangedFlags;
import runtime.Composer;

final public class TextLambda implements Function2 {
  public final BannerData element;
  public final String text;
  public final ActionCallback style;
  public final int flags;

  /**
   * The constructor takes text, style and element in the same order BannerTitle receives them.
   */
  public TextLambda(String text, ActionCallback style, BannerData element, int flags) {
    ClickTracker clickType = ClickTracker.NORMAL;
    this.text = text;
    this.style = style;
    this.element = element;
    this.flags = flags;
  }

  @Override
  public Object invoke(Object p1, Object p2) {
    ClickTracker clickType = ClickTracker.NORMAL;
    Composer rc = (Composer) p1;
    ((Integer) p2).getClass();
    int updatedFlags = ChangedFlags.update(this.flags | 1);
    SearchViewModel.BannerTitle(this.text, this.style, this.element, rc, updatedFlags);

    return Unit.INSTANCE;
  }
}
