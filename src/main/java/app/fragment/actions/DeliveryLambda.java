/*
 * Dispatches a parameterless action by id on one captured target. Id 0 runs a contact function. Id
 * 1 builds a two-button confirm dialog event, wired to a CancelResultHandler for the view model,
 * and dispatches it. Any other id passes a delivery-change list fragment's international shipping
 * flag to ie.a_2.a. The target's runtime type must match what its id expects.
 */
package app.fragment.actions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.consent2.DialogBuilder;

import app.home3.MyPageContactFunction;

import kr.co.quavorix.brandi_app.app.page.MainViewModel;
import kr.co.quavorix.brandi_app.app.page.order_delivery_frag.DeliveryChangeListFragment;

import app.navigation.DialogEvent;

import app.order.actions.CancelResultHandler;

// Runs one of several small actions, chosen by id.
public final class DeliveryLambda implements Function0 {
   public final int id;
   public final Object target;

   public DeliveryLambda(int id, Object target) {
      this.id = id;
      this.target = target;
   }

   @Override
   public final Object invoke() {
      int id = this.id;
      Object target = this.target;
      switch(id) {
         case 0:
            ((MyPageContactFunction)target).invoke();
            return Unit.INSTANCE;
         case 1:
            MainViewModel viewModel = (MainViewModel)target;
            // The event carries both the dialog parameters and the handler that receives the
            // answer; nothing here waits for that answer.
            new DialogEvent.ShowConfirmTwoButton(
                  new DialogBuilder.ConfirmDialogParams(null,
                        "\ucfe0\ud3f0\uc0f5\uc744 \uc885\ub8cc\ud558\uc2dc\uaca0\uc5b4\uc694?", null,
                        "\ud655\uc778", "\ucde8\uc18c", false, null, null, null, null, 16357),
                  new CancelResultHandler(2, viewModel)
               )
               .dispatch();
            return Unit.INSTANCE;
         default:
            // requireArguments throws when the fragment has no arguments, and a missing key reads
            // as false.
            return ie.a_2.a(((DeliveryChangeListFragment)target).requireArguments().getBoolean("isInternationalShipping"));
      }
   }
}
