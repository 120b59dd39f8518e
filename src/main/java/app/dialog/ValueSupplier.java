/*
 * Kind 0 passes a bank row's bank to its click listener, and kind 1 opens the customs-code terms
 * screen for a clearance code item. Any other kind reads a NumberState as a float.
 */
package app.dialog;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.epoxy.PersonalClearanceCodeItem;
import app.navigation.NavigationEvent2;
import brandi.response.CustomsCodeTermsData;
import brandi.response.OrderRequestCancelData;
import state.NumberState;

public final class ValueSupplier implements Function0 {
   public final int kind;
   public final Object target;

   public ValueSupplier(int kind, Object target) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final Object invoke() {
      switch (this.kind) {
         case 0: {
            BankDialogFragment.BankAdapter.BankViewHolder holder = (BankDialogFragment.BankAdapter.BankViewHolder) this.target;
            OrderRequestCancelData.DataBean.BanksBean bank = holder.bank;
            // Both the bound bank and the listener must be set; if either is null, the click does
            // nothing.
            if (bank != null) {
               BankSelectListener onClick = holder.onClick;
               if (onClick != null) {
                  onClick.invoke(bank);
               }
            }
            return Unit.INSTANCE;
         }
         case 1: {
            List<CustomsCodeTermsData.Term> options = ((PersonalClearanceCodeItem) this.target).options;
            if (options != null && !options.isEmpty()) {
               // Nothing opens for a null or empty options list; otherwise the screen gets a new
               // ArrayList copy of the terms.
               new NavigationEvent2.GoToPersonalCustomsCodeAgreeTermFragmentEvent(new ArrayList<>(options)).navigate();
            }
            return Unit.INSTANCE;
         }
         default:
            // Any Number works here, so a state holding the int 3 yields 3.0f.
            return ((Number) ((NumberState) this.target).getValue()).floatValue();
      }
   }
}
