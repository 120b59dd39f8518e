/*
 * Does one of two things by kind: kind 0 reports the current tab count of a CategoryPagerScreen,
 * and any other kind dispatches the product intent on a FolderDetailScreen's view model.
 */
package app.ui.compose;

import app.base.ui.BaseComposeScreen;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kr.co.quavorix.brandi_app.app.page.main_bookmark_frag.folder.FolderDetailIntent;
import kr.co.quavorix.brandi_app.app.page.main_bookmark_frag.folder.FolderDetailScreen;

public final class SizeOrResetAction implements Function0 {

    public final int kind;
    public final BaseComposeScreen target;

    public SizeOrResetAction(BaseComposeScreen target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            default: {
                FolderDetailScreen folderDetailScreen = (FolderDetailScreen) this.target;
                folderDetailScreen.viewModel.dispatch(FolderDetailIntent.ProductIntent.ProductIntentObject.INSTANCE);
                return Unit.INSTANCE;
            }
            case 0:
                // Boxes the size into an Integer because invoke returns Object; for three tabs it
                // returns 3.
                return Integer.valueOf(((CategoryPagerScreen) this.target).tabs.size());
        }
    }
}
