/*
 * A zero-argument callback whose behavior depends on kind. Kind 0 reads the current page of a
 * PagerState, and kind 1 navigates a product fragment's activity to its root and sends a home-tab
 * event. Any other kind invokes the stored Function0 and returns Unit.
 */
package app.base.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.base2.BaseActivity;
import app.base2.BaseFragment;
import app.main.tracking.GnbMenu;
import kr.co.quavorix.brandi_app.app.page.PageEvent;
import kr.co.quavorix.brandi_app.app.page.product_epoxy_frag.ProductFragment2;

public final class DispatchingFunction0 implements Function0 {

    public final int kind;
    public final Object target;

    public DispatchingFunction0(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Returns the page index boxed as an Integer, not Unit.
                return ((androidx.compose.foundation.pager.PagerState) this.target).getCurrentPage();
            case 1: {
                BaseFragment fragment = (ProductFragment2) this.target;
                BaseActivity activity = fragment.activity;
                // The fragment may have no activity. The navigation step is then skipped, but the
                // home tab event is still sent.
                if (activity != null) {
                    activity.navigateToRoot();
                }
                fragment.getActivityViewModel()
                        .sendPageEvent(new PageEvent.SelectTabEventAtPositionEvent(GnbMenu.HOME, -1, null, null, true));
                return Unit.INSTANCE;
            }
            default: {
                ((Function0) this.target).invoke();
                return Unit.INSTANCE;
            }
        }
    }
}
