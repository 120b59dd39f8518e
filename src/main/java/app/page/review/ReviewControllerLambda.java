/*
 * Zero-argument function whose kind picks its effect. Kind 0 builds a my-review list controller
 * for a review list fragment, wiring in a modify callback bound to that fragment, installs it as
 * the fragment's base controller and returns it. Every other kind sends a Reset event to a store
 * pager screen's view model.
 */
package app.page.review;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kr.co.quavorix.brandi_app.app.page.main_bookmark_frag.quick_menu.bookmarked_store.ZenvaTraPagerScreen;
import kr.co.quavorix.brandi_app.app.page.review_frag.my_review_list.Pager_MyReviewListItemController;

import app.zenvatra.StoreEvent;

public final class ReviewControllerLambda implements Function0 {
    public final int kind;
    public final Object owner;

    public ReviewControllerLambda(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                ReviewListFragment2 fragment = (ReviewListFragment2) this.owner;
                ReviewModifyCallback callback = new ReviewModifyCallback(fragment);
                // The fragment's view model feeds the controller, and the callback is passed as a
                // two-argument function.
                Pager_MyReviewListItemController ctrl = new Pager_MyReviewListItemController(fragment.getViewModel(), (kotlin.jvm.functions.Function2) callback);
                fragment.setBaseController(ctrl);
                return ctrl;
            }
            default: {
                ((ZenvaTraPagerScreen) this.owner).zenvaTraViewModel.sendEvent(StoreEvent.Reset.INSTANCE);
                return Unit.INSTANCE;
            }
        }
    }
}
