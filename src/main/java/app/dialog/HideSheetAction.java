/*
 * Tells the bottom sheet's listener that the sheet was cancelled. With no listener set, invoking
 * it does nothing and still returns Unit.
 */
package app.dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class HideSheetAction implements Function0 {
   public final BottomSheetFragment owner;

   public HideSheetAction(BottomSheetFragment owner) {
      this.owner = owner;
   }

   @Override
   public final Object invoke() {
      BottomSheetFragment.Callback listener = this.owner.listener;
      if (listener != null) {
         listener.onCancel();
      }
      return Unit.INSTANCE;
   }
}
