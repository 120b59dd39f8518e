/*
 * Answers a TitlePopupImageDialog with isResult false, then closes it with all three close flags
 * false, so the result always goes out before the close.
 */
package app.dialog;

import android.os.Bundle;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import bundles.AppBundles;

public final class ResultCancelAction implements Function0 {
   public final TitlePopupImageDialog owner;

   public ResultCancelAction(TitlePopupImageDialog owner) {
      this.owner = owner;
   }

   @Override
   public final Object invoke() {
      Bundle bundle = AppBundles.bundleOf(new Pair<>("isResult", Boolean.FALSE));
      TitlePopupImageDialog owner = this.owner;
      owner.sendResult(bundle);
      owner.close(false, false, false);
      return Unit.INSTANCE;
   }
}
