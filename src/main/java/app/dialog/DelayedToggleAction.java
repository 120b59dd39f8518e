/*
 * Forwards a number and a flag to an installment row's listener when invoked.
 */
package app.dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DelayedToggleAction implements Function0 {
   public final int alternate;
   public final int kind;
   public final InstallmentAdapter.ViewHolder owner;
   public final boolean flag;

   public DelayedToggleAction(int kind, InstallmentAdapter.ViewHolder owner, boolean flag, int alternate) {
      this.kind = kind;
      this.owner = owner;
      this.flag = flag;
      this.alternate = alternate;
   }

   @Override
   public final Object invoke() {
      int kind = this.kind;
      InstallmentAdapter.ViewHolder owner = this.owner;
      boolean flag = this.flag;
      // Kind 0 sends the number 0 itself. Any other kind sends the alternate value instead, so
      // kind 1 with alternate 6 gives the listener (6, flag).
      if (kind == 0) {
         owner.listener.invoke(kind, flag);
      } else {
         owner.listener.invoke(this.alternate, flag);
      }
      return Unit.INSTANCE;
   }
}
