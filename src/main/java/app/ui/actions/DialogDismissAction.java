/*
 * Runs one of four actions picked by kind against a payload of the type that kind expects. Kind 0
 * resets an OverseaCategoryListPagerScreen to tab 0 and asks the first page's view model to load
 * more. Kind 1 dismisses an image zoom dialog, and kind 2 fires an error holder's retry handler.
 * Any other kind builds a click listener from a DetailController.
 */
package app.ui.actions;

import app.base.ui.PagedComposeViewModel;
import app.base.ui.PagerHost;
import app.base.ui.ScreenHost;


import app.epoxy.ErrorRetryHolder;

import app.imagezoom.ImageZoomDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kr.co.quavorix.brandi_app.app.page.oversea_frag.OverseaCategoryListEvent;
import kr.co.quavorix.brandi_app.app.page.oversea_frag.OverseaCategoryListPagerScreen;
import kr.co.quavorix.brandi_app.app.page.product_epoxy_frag.pager.DetailController;

import kotlin.collections.CollectionsKt;

public final class DialogDismissAction implements Function0 {

    public final int kind;
    public final Object payload;

    public DialogDismissAction(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            default: {
                // This branch returns a new listener object; the other branches return Unit.
                return ((DetailController) this.payload).new CustomCenterClickListener();
            }
            case 2: {
                Function0 clickEvent = ((ErrorRetryHolder) this.payload).getEventHandler();
                // A missing handler turns the retry into a no-op.
                if (clickEvent != null) {
                    clickEvent.invoke();
                }
                return Unit.INSTANCE;
            }
            case 1:
                ((ImageZoomDialog) this.payload).dialog.dismiss();
                return Unit.INSTANCE;
            case 0: {
                OverseaCategoryListPagerScreen overseaCategoryListPagerScreen = (OverseaCategoryListPagerScreen) this.payload;
                overseaCategoryListPagerScreen.viewModel
                        .dispatch(new OverseaCategoryListEvent.ChangeTab(0, null));
                // getOrNull yields null for an empty page list, so the load call is skipped
                // instead of throwing.
                ScreenHost fragment = (PagerHost) CollectionsKt.getOrNull(
                        overseaCategoryListPagerScreen.getPages(), 0);
                if (fragment != null) {
                    // A null navigator passes the cast as null, and the null check then skips
                    // onLoadMore.
                    PagedComposeViewModel vm = (PagedComposeViewModel) fragment.getNavigator();
                    if (vm != null) {
                        vm.onLoadMore();
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
