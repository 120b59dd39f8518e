/*
 * Dispatches by id on one captured target. Id 0 runs a customer center action. Id 1 builds Koin
 * parameters holding a payment fragment's order id. Any other id sets a product option dialog's
 * view model to option-menu selection. The target must be the type its id expects.
 */
package app.fragment.actions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.home3.OpenCustomerCenterAction;

import kr.co.quavorix.brandi_app.app.page.payback.payment.detail.PbPaymentFragment;
import kr.co.quavorix.brandi_app.app.page.product_epoxy_frag.options.ProductOptionDialogFragment;
import kr.co.quavorix.brandi_app.app.page.product_epoxy_frag.options.ProductOptionViewModel;

// Runs one of several small actions, chosen by id.
public final class PaymentActionLambda implements Function0 {
   public final int id;
   public final Object target;

   public PaymentActionLambda(int id, Object target) {
      this.id = id;
      this.target = target;
   }

   @Override
   public final Object invoke() {
      int id = this.id;
      Object target = this.target;
      switch(id) {
         case 0:
            ((OpenCustomerCenterAction)target).invoke();
            return Unit.INSTANCE;
         case 1:
            // requireArguments throws when there are no arguments, and a missing "orderId" key
            // puts a null string into the parameters.
            return org.koin.core.parameter.ParametersHolderKt.parametersOf(((PbPaymentFragment)target).requireArguments().getString("orderId"));
         default:
            ProductOptionDialogFragment fragment = (ProductOptionDialogFragment)target;
            // The flag is cleared before setCurrentView runs, so that call already sees it as
            // false.
            fragment.getViewModel().optionMenuEnabled = false;
            fragment.getViewModel().setCurrentView(ProductOptionViewModel.CurrentView.SELECTING_OPTION_MENU);
            return Unit.INSTANCE;
      }
   }
}
