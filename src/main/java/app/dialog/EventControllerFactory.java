package app.dialog;

import android.os.Bundle;

import kotlin.jvm.functions.Function0;

import kr.co.quavorix.brandi_app.app.page.event_frag.EventPageController;
import kr.co.quavorix.brandi_app.app.page.event_frag.EventPageFragment;
import kr.co.quavorix.brandi_app.app.page.point_frag.coupon.CouponPagerComposeEvent;
import kr.co.quavorix.brandi_app.app.page.point_frag.coupon.CouponPagerComposeEffect;

/**
 * kind 0 reads the info dialog's dataModel argument, kind 1 builds and installs the event page
 * controller, and any other kind yields a scroll-to-tab effect.
 */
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
            Bundle arguments = ((BottomInfoDialog) this.target).getArguments();
            return arguments != null ? (BottomInfoDialog.InfoDialogData) arguments.getParcelable("dataModel") : null;
         }
         case 1: {
            EventPageFragment fragment = (EventPageFragment) this.target;
            // Each callback is bound to a fragment method named by its JVM descriptor string. The
            // descriptors must match the fragment's methods, e.g. onCommentsSend takes an EditText
            // and returns void.
            EventPageController controller = new EventPageController(fragment.getViewModel(),
                  fragment.getViewModel().api,
                  fragment.getDataManager().getCurrentConfig().getCountryCode(),
                  new EventPageFragment.OnCommentsSendReference(1, fragment, EventPageFragment.class, "onCommentsSend",
                        "onCommentsSend(Landroid/widget/EditText;)V", 0),
                  new EventPageFragment.OnGoToCommentListPageReference(0, fragment, EventPageFragment.class,
                        "onGoToCommentListPage", "onGoToCommentListPage()V", 0),
                  new EventPageFragment.OnCommentDeleteReference(2, fragment, EventPageFragment.class, "onCommentDelete",
                        "onCommentDelete(Ljava/lang/String;Lkr/co/quavorix/design_system/domain/brandi/model/response/ItemsData$DataEntity$CommentsEntity;)V",
                        0),
                  new EventPageFragment.OnShowLoginPopupReference(0, fragment, EventPageFragment.class,
                        "onShowLoginPopup", "onShowLoginPopup()V", 0),
                  new EventPageFragment.OnCouponDownloadReference(1, fragment, EventPageFragment.class,
                        "onCouponDownload", "onCouponDownload(Ljava/lang/String;)V", 0));
            // The controller is installed on the fragment before being returned, so the fragment
            // and the caller hold the same instance.
            fragment.setBaseController(controller);
            return controller;
         }
         default:
            ((CouponPagerComposeEvent.ScrollToTabEvent) this.target).getClass();
            return new CouponPagerComposeEffect.ScrollToTab(0);
      }
   }
}
