/*
 * Holds a fragment and a kind. Kind 0 dismisses the fragment as a BottomInfoDialog and returns
 * Unit; any other kind reads the BUTTON_NUMBER string from it as an EventPageFragment.
 */
package app.dialog;

import android.os.BaseBundle;

import androidx.fragment.app.Fragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kr.co.quavorix.brandi_app.app.page.event_frag.EventPageFragment;

public final class ButtonNumberSupplier implements Function0 {
   public final int kind;
   public final Fragment target;

   public ButtonNumberSupplier(Fragment target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final Object invoke() {
      switch (this.kind) {
         case 0:
            ((BottomInfoDialog) this.target).dismiss();
            return Unit.INSTANCE;
         default: {
            BaseBundle arguments = ((EventPageFragment) this.target).getArguments();
            // Yields null when the fragment has no arguments or the key is absent.
            return arguments != null ? arguments.getString("BUTTON_NUMBER") : null;
         }
      }
   }
}
