/*
 * Lets one Function0 class serve two callbacks by pairing two captured objects with an id. Id 0
 * closes a confirm dialog and sends a negative result. Any other id opens an address search dialog
 * for a delivery form and routes its answer back to that form. The types of first and second
 * depend on id, so a mismatch fails with ClassCastException only at invoke time.
 */
package app.consent2;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.delivery.order.AddressSearchResultHandler;

import app.base2.BaseActivity;

import kr.co.quavorix.brandi_app.databinding.ActivityDeliveryModifyBinding;

import app.dialog.AddressDialogFragment;

import kr.co.quavorix.brandi_app.app.page.order_delivery_frag.DeliveryWriteFragment;

import analytics.payback.PaybackComponent;

import app.topbar.TopBarUtils;

import app.util.FragmentHelpersKt;
import androidx.core.os.BundleKt;
import app.consent2.DialogBuilder.LoginDialogEvents.LoginAction;

// Runs one of two actions, chosen by id.
public final class SignUpLambda implements Function0 {
   public final int id;
   public final Object first;
   public final Object second;

   public SignUpLambda(Object first, int id, Object second) {
      this.id = id;
      this.first = first;
      this.second = second;
   }

   @Override
   public final Object invoke() {
      int id = this.id;
      Object second = this.second;
      Object first = this.first;
      switch(id) {
         case 0:
            DialogBuilder.ConfirmDialogParams params = (DialogBuilder.ConfirmDialogParams)first;
            DialogBuilder dialogBuilder = (DialogBuilder)second;
            // Only the sign-up close action is tracked, but every pass through case 0 still sends
            // the result and dismisses.
            if (params.getLoginAction() == LoginAction.SIGN_UP_CLOSE) {
               dialogBuilder.getAnalytics().eventTracker.track(null, "\uacf5\ud1b5A_\uadf8\ub9cc\ud558\uae30_click");
            }

            Boolean isResult = Boolean.FALSE;
            // The result is sent before dismiss() and for this branch always carries isResult set
            // to false.
            dialogBuilder.sendResult(BundleKt.bundleOf(new Pair<>("isResult", isResult)));
            dialogBuilder.dismiss();
            return Unit.INSTANCE;
         default:
            DeliveryWriteFragment fragment = (DeliveryWriteFragment)first;
            ActivityDeliveryModifyBinding form = (ActivityDeliveryModifyBinding)second;
            BaseActivity activity = fragment.activity;
            // The activity field can be null, and the keyboard is hidden only when it is set.
            if (activity != null) {
               activity.hideKeyboard();
            }

            AddressSearchResultHandler resultHandler = new AddressSearchResultHandler(form, fragment);
            // One tag serves three purposes: the dialog's "requestKey" argument, its show tag and
            // the key the listener below is registered under. All three must match for the address
            // result to reach resultHandler.
            String requestKey = TopBarUtils.uniqueTag(fragment);
            AddressDialogFragment addressDialog = new AddressDialogFragment();
            Bundle bundle = new Bundle();
            bundle.putString("requestKey", requestKey);
            addressDialog.setArguments(bundle);
            FragmentManager parentFragmentManager = fragment.getParentFragmentManager();
            addressDialog.showDialog(parentFragmentManager, requestKey);
            // The listener is registered on the same parent fragment manager the dialog was shown
            // on, with the fragment passed along.
            FragmentHelpersKt.setFragmentResultListener(parentFragmentManager, requestKey, fragment, resultHandler);
            return Unit.INSTANCE;
      }
   }
}
