/*
 * Captures every argument of OrderActionButtons, so the buttons can be drawn again later with the
 * same codes, labels, icons and click callback. Only the flags differ on re-entry.
 */
package app.fragment.actions;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.home3.FaqOpenFunction;

import u0.e2_2;

public final class ParamsLambda implements Function2 {
   public final int firstCode;
   public final String firstLabel;
   public final int firstIcon;
   public final int secondCode;
   public final String secondLabel;
   public final int secondIcon;
   public final FaqOpenFunction onClick;
   /**
    * Kept, unlike in the similar lambdas, because invoke derives its flags from it.
    */
   public final int changed;

   public ParamsLambda(int firstCode, String firstLabel, int firstIcon, int secondCode, String secondLabel, int secondIcon, FaqOpenFunction onClick, int changed) {
      this.firstCode = firstCode;
      this.firstLabel = firstLabel;
      this.firstIcon = firstIcon;
      this.secondCode = secondCode;
      this.secondLabel = secondLabel;
      this.secondIcon = secondIcon;
      this.onClick = onClick;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      u0.k_2 composer = (u0.k_2)composerArg;
      // The lowest bit is forced on before calling e2_2.a, so changed 0 becomes 1 and changed 6
      // becomes 7. The changedArg passed in is ignored.
      int flags = e2_2.a(this.changed | 1);
      OrderActionSection.OrderActionButtons(
         this.firstCode, this.firstLabel, this.firstIcon, this.secondCode, this.secondLabel, this.secondIcon, this.onClick, composer, flags
      );
      return Unit.INSTANCE;
   }
}
