/*
 * Kind 0 reads the join verification data passed to a CertifyAccountDialog under the join key. Any
 * other kind opens the personal customs code guide bottom sheet for a clearance code item.
 */
package app.dialog;

import android.os.Bundle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.epoxy.PersonalClearanceCodeItem;
import app.navigation.DialogEvent;
import brandi.response.VerificationData;

public final class JoinArgsSupplier implements Function0 {
   public final int kind;
   public final Object target;

   public JoinArgsSupplier(int kind, Object target) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final Object invoke() {
      switch (this.kind) {
         case 0: {
            Bundle arguments = ((CertifyAccountDialog) this.target).getArguments();
            return arguments != null ? (VerificationData.DataBean.Join) arguments.getParcelable("join") : null;
         }
         default: {
            Function1 onResult = ((PersonalClearanceCodeItem) this.target).onResult;
            // The sheet opens only when the item has an onResult callback, which the event carries
            // along. Without one, the tap is ignored.
            if (onResult != null) {
               new DialogEvent.GoToPersonalCustomsCodeGenGuideBottomSheetEvent(onResult).dispatch();
            }
            return Unit.INSTANCE;
         }
      }
   }
}
