/*
 * Defers one of three fixed actions until invoke, chosen by kind and applied to the untyped
 * payload. Kind 0 turns a go-to-filter event into a GoToFilter effect. Kind 1 restores a filter
 * bottom sheet's height, clears its focus and dispatches FilterIntent.Apply. Every other kind
 * dispatches an enabled FolderToggleCommand on a folder detail screen. Each branch casts the
 * payload directly, so its runtime type must match the kind.
 */
package app.ui.actions;

import android.view.View;
import android.view.ViewGroup;

import app.base.ui.PagerScreenEvent;
import app.dialog.filter.BottomFilterDialogFragment;
import app.dialog.filter.FilterIntent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kr.co.quavorix.brandi_app.app.page.main_bookmark_frag.folder.FolderDetailScreen;
import kr.co.quavorix.brandi_app.app.page.main_bookmark_frag.folder.FolderToggleCommand;
import kr.co.quavorix.brandi_app.app.page.oversea_frag.OverseaCategoryListEffect;
import kr.co.quavorix.brandi_app.app.page.oversea_frag.OverseaCategoryListEvent;

public final class DeferredAction implements Function0 {

    /**
     * Selects the branch in invoke; 0 and 1 are explicit and any other value falls through to the
     * folder toggle.
     */
    public final int kind;
    /**
     * Must have the type that kind expects, or invoke throws ClassCastException.
     */
    public final Object payload;

    public DeferredAction(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                OverseaCategoryListEvent.FilterEvent.GoToFilterEvent event =
                        (OverseaCategoryListEvent.FilterEvent.GoToFilterEvent) ((PagerScreenEvent) this.payload);
                // Copies only filterType and productFilter from the event; this is the one branch
                // that returns an effect instead of Unit.
                return new OverseaCategoryListEffect.FilterChange.GoToFilter(
                        event.filterType, event.productFilter);
            }
            case 1: {
                BottomFilterDialogFragment fragment = (BottomFilterDialogFragment) this.payload;
                // Restore the sheet height and drop focus before applying the filter.
                View view = fragment.getView();
                ViewGroup.LayoutParams layoutParams;
                // With no view there are no layout params, so the height update and
                // setLayoutParams are both skipped.
                if (view != null) {
                    layoutParams = view.getLayoutParams();
                } else {
                    layoutParams = null;
                }
                if (layoutParams != null) {
                    layoutParams.height = fragment.defaultHeight;
                }
                View contentView = fragment.getView();
                if (contentView != null) {
                    contentView.setLayoutParams(layoutParams);
                }
                View focusedView = fragment.getView();
                if (focusedView != null) {
                    focusedView.clearFocus();
                }
                fragment.createViewModel()
                        .dispatch(FilterIntent.Apply.INSTANCE);
                return Unit.INSTANCE;
            }
            default:
                ((FolderDetailScreen) this.payload).viewModel.dispatch(new FolderToggleCommand(true));
                return Unit.INSTANCE;
        }
    }
}
