/*
 * Captures the arguments of renderOrderSection so the section can be called again with the same
 * list and callbacks. renderOrderSection stores an instance on the scope object it obtains after
 * drawing.
 */
package app.fragment.actions;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.home3.FaqOpenFunction;
import app.home3.MyPageInquiryFunction;

import u0.e2_2;

public final class ListActionLambda implements Function2 {
   public final List items;
   public final MyPageInquiryFunction onMoreClick;
   public final FaqOpenFunction onItemClick;

   /**
    * The changed argument is accepted but not kept; invoke passes e2_2.a(9) as flags and also
    * ignores its own changedArg.
    */
   public ListActionLambda(List items, MyPageInquiryFunction onMoreClick, FaqOpenFunction onItemClick, int changed) {
      this.items = items;
      this.onMoreClick = onMoreClick;
      this.onItemClick = onItemClick;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      u0.k_2 composer = (u0.k_2)composerArg;
      int flags = e2_2.a(9);
      OrderSectionKt.renderOrderSection(this.items, this.onMoreClick, this.onItemClick, composer, flags);
      return Unit.INSTANCE;
   }
}
