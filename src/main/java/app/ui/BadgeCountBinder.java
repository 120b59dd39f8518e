/*
 * Shows a cart count on a badge TextView, reading it from the page view model's number state. The
 * constructor sets up a once-only synchronized lazy value from KoinLazyProvider and an attach
 * listener. If the view is already attached, it calls that listener at once, so the attach path
 * still runs. updateBadge reads the current count and chooses the text, visibility and gravity
 * according to whether the session value reports a login.
 */
package app.ui;

import android.widget.TextView;

import app.data.CashReceiptData;
import app.main.tracking.NumberState;

import kotlinx.coroutines.flow.StateFlow;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kr.co.quavorix.brandi_app.app.page.MainViewModel;

import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;
import kotlinx.coroutines.Job;

public final class BadgeCountBinder implements KoinComponent {
   public final TextView badgeView;
   /**
    * Holds a kotlin.Lazy; updateBadge casts its value to CashReceiptData to ask whether the user
    * is logged in.
    */
   public final Object sessionLazy;
   public MainViewModel pageViewModel;
   public Job collectJob;

   public BadgeCountBinder(TextView badgeView) {
      this.badgeView = badgeView;
      this.sessionLazy = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new KoinLazyProvider(this));
      ViewAttachListener listener = new ViewAttachListener(this);
      badgeView.addOnAttachStateChangeListener(listener);
      if (badgeView.isAttachedToWindow()) {
         listener.onViewAttachedToWindow(badgeView);
      }

   }

   public static final void updateBadge(BadgeCountBinder binder) {
      TextView badgeView = binder.badgeView;
      Integer cartCount;
      // The labeled block yields null when the view model, its state flow or the flow's current
      // value is missing, so the later steps treat null as no known count.
      countLookup: {
         MainViewModel viewModel = binder.pageViewModel;
         if (viewModel != null) {
            StateFlow numberState = viewModel.getNumberState();
            if (numberState != null) {
               NumberState state = (NumberState) numberState.getValue();
               if (state != null) {
                  cartCount = state.cartCount;
                  break countLookup;
               }
            }
         }

         cartCount = null;
      }

      // A signed-in session hides the badge for zero, null or negative counts and shows the full number,
      // so 150 shows as "150".
      if (((CashReceiptData) ((Lazy) binder.sessionLazy).getValue()).isLoggedIn()) {
         int count;
         if (cartCount != null) {
            count = cartCount;
         } else {
            count = 0;
         }

         int visibility;
         // 0 is View.VISIBLE and 8 is View.GONE; below, 17 is Gravity.CENTER and 8388611 is
         // Gravity.START, so single digits are centered and longer numbers start-aligned.
         if (count != 0 && count > 0) {
            visibility = 0;
         } else {
            visibility = 8;
         }

         badgeView.setVisibility(visibility);
         badgeView.setText(String.valueOf(count));
         int gravity;
         if (count < 10) {
            gravity = 17;
         } else {
            gravity = 8388611;
         }

         badgeView.setGravity(gravity);
      } else {
         // Signed out, the badge is shown by default and caps its text at "99+": 150 becomes "99+"
         // start-aligned, while 7 stays "7" centered. It is hidden only for exactly zero.
         badgeView.setVisibility(0);
         if (cartCount != null) {
            if (cartCount < 100) {
               badgeView.setText(cartCount.toString());
            } else {
               badgeView.setText("99+");
            }

            int gravity;
            if (cartCount < 10) {
               gravity = 17;
            } else {
               gravity = 8388611;
            }

            badgeView.setGravity(gravity);
         }

         if (cartCount != null && cartCount == 0) {
            badgeView.setVisibility(8);
         }

      }
   }

   @Override
   public final Koin getKoin() {
      return KoinComponent.DefaultImpls.getKoin(this);
   }
}
