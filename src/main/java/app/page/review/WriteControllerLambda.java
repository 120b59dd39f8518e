/*
 * Zero-argument function whose owner must match its kind. Kind 0 expects a review write fragment,
 * whose view model seeds a new write controller that also becomes the fragment's base controller.
 * Every other kind expects a store pager SelectTab event.
 */
package app.page.review;

import kotlin.jvm.functions.Function0;

import kr.co.quavorix.brandi_app.app.page.main_bookmark_frag.quick_menu.bookmarked_store.ZenvaTraPagerEvent;
import kr.co.quavorix.brandi_app.app.page.main_bookmark_frag.quick_menu.bookmarked_store.ZenvaTraPagerEffect;
import kr.co.quavorix.brandi_app.app.page.review_frag.my_review_list.Pager_MyReviewWriteItemController;

import app.base.ui.PagerScreenEvent;

public final class WriteControllerLambda implements Function0 {
    public final int kind;
    public final Object owner;

    public WriteControllerLambda(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        // Kind 0 creates the write-item controller for a ReviewWriteFragment; any other kind
        // yields a bookmarked store scroll-to-page effect.
        switch (this.kind) {
            case 0: {
                ReviewWriteFragment fragment = (ReviewWriteFragment) this.owner;
                Pager_MyReviewWriteItemController ctrl = new Pager_MyReviewWriteItemController(fragment.getViewModel());
                // The controller is set on the fragment before it is returned, so the fragment
                // holds the same instance the caller gets.
                fragment.setBaseController(ctrl);
                return ctrl;
            }
            default: {
                ((ZenvaTraPagerEvent.SelectTab) (PagerScreenEvent) this.owner).getClass();
                return new ZenvaTraPagerEffect.ScrollToPage(0);
            }
        }
    }
}
