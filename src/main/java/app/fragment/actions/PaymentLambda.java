/*
 * Captures the arguments of PointBadge so it can be drawn again with the same amount, counts,
 * visibility, label and event callback.
 */
package app.fragment.actions;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.home3.MyPageEventFunction;

import u0.e2_2;

public final class PaymentLambda implements Function2 {
   public final long amount;
   public final int count;
   public final int limit;
   public final boolean visible;
   public final String label;
   public final MyPageEventFunction onEvent;

   /**
    * changed is not kept; invoke passes e2_2.a(1) as flags and also ignores the changedArg it
    * receives.
    */
   public PaymentLambda(long amount, int count, int limit, boolean visible, String label, MyPageEventFunction onEvent, int changed) {
      this.amount = amount;
      this.count = count;
      this.limit = limit;
      this.visible = visible;
      this.label = label;
      this.onEvent = onEvent;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      u0.k_2 composer = (u0.k_2)composerArg;
      int flags = e2_2.a(1);
      PointBadgeSection.PointBadge(
         this.amount, this.count, this.limit, this.visible, this.label, this.onEvent, composer, flags
      );
      return Unit.INSTANCE;
   }
}
