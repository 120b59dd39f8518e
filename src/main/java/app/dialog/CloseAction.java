/*
 * Dismisses the given bottom sheet fragment when invoked and returns Unit, which fits a
 * no-argument click callback.
 */
package app.dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CloseAction implements Function0 {
   public final BottomSheetFragment owner;

   public CloseAction(BottomSheetFragment owner) {
      this.owner = owner;
   }

   @Override
   public final Object invoke() {
      this.owner.dismiss();
      return Unit.INSTANCE;
   }
}
