/*
 * Kind 0 answers the push-agree sheet with isResult true and the chosen push channel, then
 * dismisses it. Any other kind runs a ConvertPickedPhotosAction.
 */
package app.dialog;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.main.tracking.PushChannel;
import bundles.AppBundles;
import kr.co.quavorix.brandi_app.app.page.review_write_act.ConvertPickedPhotosAction;

public final class ResultReturnAction implements Function0 {
   public final int kind;
   public final Object target;

   public ResultReturnAction(int kind, Object target) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final Object invoke() {
      switch (this.kind) {
         case 0: {
            PushAgreeBottomSheet sheet = (PushAgreeBottomSheet) this.target;
            Pair pair = new Pair<>("isResult", Boolean.TRUE);
            // The channel comes from the sheet's lazily held value, so the first read computes it
            // and later reads reuse it.
            PushChannel pushType = (PushChannel) sheet.stateLazy.getValue();
            sheet.sendResult(AppBundles.bundleOf(pair, new Pair<>("pushType", pushType)));
            sheet.dismiss();
            return Unit.INSTANCE;
         }
         default:
            ((ConvertPickedPhotosAction) this.target).invoke();
            return Unit.INSTANCE;
      }
   }
}
