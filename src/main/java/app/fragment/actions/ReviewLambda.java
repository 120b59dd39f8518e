/*
 * Dispatches by id on one captured target. Id 0 reports the MyReview type to an event function,
 * and id 1 runs a multi-step action. Any other id builds a delivery-change list controller for a
 * fragment. Only this last case returns something other than Unit.
 */
package app.fragment.actions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.compose.MultiStepAction;

import app.home3.MyPageEventFunction;
import app.home3.ReviewType;

import kr.co.quavorix.brandi_app.app.page.order_delivery_frag.DeliveryChangeListController;
import kr.co.quavorix.brandi_app.app.page.order_delivery_frag.DeliveryChangeListFragment;

import app.order.actions.OrderActionHandler;
import app.order.actions.OrderCancelUiHandler;

import storedetail.DeliveryActionLambda;

// Runs one of several small actions, chosen by id.
public final class ReviewLambda implements Function0 {
   public final int id;
   public final Object target;

   public ReviewLambda(int id, Object target) {
      this.id = id;
      this.target = target;
   }

   @Override
   public final Object invoke() {
      switch(this.id) {
         case 0:
            ((MyPageEventFunction)this.target).invoke(ReviewType.MyReview);
            return Unit.INSTANCE;
         case 1:
            ((MultiStepAction)this.target).invoke();
            return Unit.INSTANCE;
         default:
            // The controller combines the fragment's view model with three handlers bound to that
            // same fragment. It is set on the fragment before being returned, so the caller and
            // the fragment hold the same instance.
            DeliveryChangeListFragment fragment = (DeliveryChangeListFragment)this.target;
            DeliveryActionLambda deliveryAction = new DeliveryActionLambda(1, fragment);
            OrderCancelUiHandler cancelHandler = new OrderCancelUiHandler(fragment, 1);
            DeliveryChangeListController controller = new DeliveryChangeListController(
               fragment.getViewModel(), cancelHandler, deliveryAction, new OrderActionHandler(fragment, 2)
            );
            fragment.setBaseController(controller);
            return controller;
      }
   }
}
