/*
 * Kind 0 reads the third-party order URL string passed to an OrderMemberAgreeFragment, or null
 * when it is absent. Any other kind navigates an event page to the cart through the global cart
 * action.
 */
package app.dialog;

import android.os.BaseBundle;

import androidx.fragment.app.Fragment;

import com.brandicorp.brandi3.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.base2.NavigationAction;
import kr.co.quavorix.brandi_app.app.page.event_frag.EventPageFragment;

public final class ThirdPartyUrlSupplier implements Function0 {
   public final int kind;
   public final Fragment target;

   public ThirdPartyUrlSupplier(Fragment target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final Object invoke() {
      switch (this.kind) {
         case 0: {
            BaseBundle arguments = ((OrderMemberAgreeFragment) this.target).getArguments();
            return arguments != null ? arguments.getString("thirdPartyOrderUrl") : null;
         }
         default:
            ((EventPageFragment) this.target)
                  .pushFragment(new NavigationAction(R.id.action_global_cartFragment));
            return Unit.INSTANCE;
      }
   }
}
