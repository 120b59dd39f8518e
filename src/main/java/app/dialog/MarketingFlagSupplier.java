/*
 * Reads the isVisibleMarketingOn flag from the push-agree sheet's arguments. With no arguments it
 * yields true, but with arguments that lack the key, Bundle.getBoolean yields false.
 */
package app.dialog;

import android.os.BaseBundle;

import kotlin.jvm.functions.Function0;

public final class MarketingFlagSupplier implements Function0 {
   public final PushAgreeBottomSheet fragment;

   public MarketingFlagSupplier(PushAgreeBottomSheet fragment) {
      this.fragment = fragment;
   }

   @Override
   public final Object invoke() {
      BaseBundle arguments = this.fragment.getArguments();
      return arguments != null ? arguments.getBoolean("isVisibleMarketingOn") : true;
   }
}
