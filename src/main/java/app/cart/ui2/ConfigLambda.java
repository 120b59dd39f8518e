/*
 * Replays TodayDeliveryItems.TodayDeliveryRow with the captured delivery data, id and title when a
 * Composer invokes it. Before the call, bit 0 of the flags is set and the result goes through
 * ChangedFlags.update, and the lambda returns Unit.
 */
package app.cart.ui2;

import brandi.response.TodayDeliveryData;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import runtime.ChangedFlags;
import runtime.Composer;

final public class ConfigLambda implements Function2 {
  public final TodayDeliveryData config;
  public final long id;
  public final String title;
  public final int flags;

  public ConfigLambda(TodayDeliveryData config, long id, String title, int flags) {
    this.config = config;
    this.id = id;
    this.title = title;
    this.flags = flags;
  }

  @Override
  public Object invoke(Object p1, Object p2) {
    Composer rc = (Composer) p1;
    ((Integer) p2).getClass();
    int updatedFlags = ChangedFlags.update(this.flags | 1);
    TodayDeliveryItems.TodayDeliveryRow(this.config, this.id, this.title, rc, updatedFlags);
    return Unit.INSTANCE;
  }
}
