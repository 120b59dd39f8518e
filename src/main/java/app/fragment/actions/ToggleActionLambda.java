/*
 * Captures the login state, name and two click actions so LoginHeaderContent can be drawn again
 * with them.
 */
package app.fragment.actions;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.home3.OpenBannerAction;
import app.home3.OpenCustomerCenterAction;

import u0.e2_2;

public final class ToggleActionLambda implements Function2 {
   public final boolean isLoggedIn;
   public final String name;
   public final OpenCustomerCenterAction onCustomerCenterClick;
   public final OpenBannerAction onBannerClick;

   /**
    * changed is accepted but not kept. invoke uses e2_2.a(1) for its flags and ignores the
    * changedArg it is given, so every re-run gets the same flags.
    */
   public ToggleActionLambda(boolean isLoggedIn, String name, OpenCustomerCenterAction onCustomerCenterClick, OpenBannerAction onBannerClick, int changed) {
      this.isLoggedIn = isLoggedIn;
      this.name = name;
      this.onCustomerCenterClick = onCustomerCenterClick;
      this.onBannerClick = onBannerClick;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      u0.k_2 composer = (u0.k_2)composerArg;
      int flags = e2_2.a(1);
      LoginHeader.LoginHeaderContent(this.isLoggedIn, this.name, this.onCustomerCenterClick, this.onBannerClick, composer, flags);
      return Unit.INSTANCE;
   }
}
