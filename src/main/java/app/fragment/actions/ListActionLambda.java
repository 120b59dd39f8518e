package app.fragment.actions;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.home3.FaqOpenFunction;
import app.home3.MyPageInquiryFunction;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

/**
 * Renders renderOrderSection again with the captured list and callbacks. OrderSectionKt stores one
 * of these after each render.
 */
public final class ListActionLambda implements Function2 {
   public final List items;
   public final MyPageInquiryFunction onMoreClick;
   public final FaqOpenFunction onItemClick;

   public ListActionLambda(List items, MyPageInquiryFunction onMoreClick, FaqOpenFunction onItemClick, int changed) {
      this.items = items;
      this.onMoreClick = onMoreClick;
      this.onItemClick = onItemClick;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      // Flags always come from RecomposeScopeImplKt.updateChangedFlags(9), whatever changed value was passed.
      int flags = RecomposeScopeImplKt.updateChangedFlags(9);
      OrderSectionKt.renderOrderSection(this.items, this.onMoreClick, this.onItemClick, composer, flags);
      return Unit.INSTANCE;
   }
}
