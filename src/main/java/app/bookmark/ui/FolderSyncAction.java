/*
 * Chooses an action by reading the view model's editMode flow for the screen. Outside edit mode it
 * launches the screen's ScaffoldDismissEffect as a coroutine in the captured scope and passes the
 * holder to it. In edit mode it sends a sort command and then a toggle command to the view model,
 * both with false, and launches nothing.
 */
package app.bookmark.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kr.co.quavorix.brandi_app.app.page.main_bookmark_frag.folder.FolderDetailScreen;
import kr.co.quavorix.brandi_app.app.page.main_bookmark_frag.folder.FolderDetailViewModel;
import kr.co.quavorix.brandi_app.app.page.main_bookmark_frag.folder.FolderSortCommand;
import kr.co.quavorix.brandi_app.app.page.main_bookmark_frag.folder.FolderToggleCommand;

import state.CoroutineScopeHolder;

import coroutine.CoroutineScopeProvider;

import coroutine.builders.CoroutineBuildersKt;

public final class FolderSyncAction implements Function0 {
    public final FolderDetailScreen screen;
    public final CoroutineScopeProvider scope;
    public final CoroutineScopeHolder holder;

    public FolderSyncAction(FolderDetailScreen screen, CoroutineScopeProvider scope, CoroutineScopeHolder holder) {
        this.screen = screen;
        this.scope = scope;
        this.holder = holder;
    }

    @Override
    public final Object invoke() {
        FolderDetailScreen screen = this.screen;
        FolderDetailViewModel viewModel = screen.viewModel;
        // Outside edit mode the dismiss effect is launched; in edit mode sort and toggle are reset.
        if (!viewModel.stateFlows.editMode.get(screen).booleanValue()) {
            FolderDetailScreen.ScaffoldDismissEffect effect = new FolderDetailScreen.ScaffoldDismissEffect(screen, holder, null);
            // The launch is not awaited, so invoke returns Unit at once while the effect runs in
            // the scope.
            CoroutineBuildersKt.launch(scope, null, effect, 3);
        } else {
            viewModel.sendEvent(new FolderSortCommand(false));
            viewModel.sendEvent(new FolderToggleCommand(false));
        }
        return Unit.INSTANCE;
    }
}
