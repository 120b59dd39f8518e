/*
 * Kind 0 reads the BottomInfoDialog's data model from its arguments, and kind 1 builds and
 * registers the controller for an event page. Any other kind turns a scroll-to-tab event into the
 * matching scroll effect. In every case target must be the type its kind casts to.
 */
package app.dialog;

import android.os.Bundle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kr.co.quavorix.brandi_app.app.page.event_frag.EventPageController;
import kr.co.quavorix.brandi_app.app.page.event_frag.EventPageFragment;
import kr.co.quavorix.brandi_app.app.page.point_frag.coupon.CouponPagerComposeEvent;
import kr.co.quavorix.brandi_app.app.page.point_frag.coupon.CouponPagerComposeEffect;

public final class EventControllerFactory implements Function0 {
   public final int kind;
   public final Object target;

   public EventControllerFactory(int kind, Object target) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final Object invoke() {
      switch (this.kind) {
         case 0: {
            // This is null when the dialog has no arguments or no dataModel entry.
            Bundle arguments = ((BottomInfoDialog) this.target).getArguments();
            return arguments != null ? (BottomInfoDialog.InfoDialogData) arguments.getParcelable("dataModel") : null;
         }
         case 1: {
            // The controller gets the view model, its event id and isGuest() once, at build time,
            // so a later change in guest state does not reach this controller.
            EventPageFragment fragment = (EventPageFragment) this.target;
            // The callbacks call the fragment's sendComment(EditText), openComments(),
            // showDeleteCommentDialog(String, CommentsEntity), showCouponSignInPopup()
            // and onCouponDownload(String).
            EventPageController controller = new EventPageController(fragment.getViewModel(),
                  fragment.getViewModel().getEventId(),
                  fragment.isGuest(),
                  editText -> { fragment.sendComment(editText); return Unit.INSTANCE; },
                  () -> { fragment.openComments(); return Unit.INSTANCE; },
                  (commentId, comment) -> { fragment.showDeleteCommentDialog(commentId, comment); return Unit.INSTANCE; },
                  () -> { fragment.showCouponSignInPopup(); return Unit.INSTANCE; },
                  couponCode -> { fragment.onCouponDownload(couponCode); return Unit.INSTANCE; });
            // The controller is registered on the fragment and also returned, so both refer to one
            // instance.
            fragment.setBaseController(controller);
            return controller;
         }
         default:
            ((CouponPagerComposeEvent.ScrollToTabEvent) this.target).getClass();
            // The tab index carries over unchanged: an event for tab 2 yields ScrollToTab(2).
            return new CouponPagerComposeEffect.ScrollToTab(((CouponPagerComposeEvent.ScrollToTabEvent) this.target).getTabIndex());
      }
   }
}
