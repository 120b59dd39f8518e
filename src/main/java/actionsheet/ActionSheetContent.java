/*
 * Wraps one call of the InquiryItem composable as a two-argument function so Compose can run it
 * again during recomposition. The constructor captures the inquiry, the enabled flag, the builder
 * and both callbacks once, and invoke replays them with the composer it is given.
 */
package actionsheet;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import brandi.response.InquiriesListData;

import app.ui.action.ActionItemBuilder;
import app.ui.action.ConfirmDeleteInquiry;
import app.ui.action.InquiryClickAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ActionSheetContent implements Function2 {
    public final ActionItemBuilder actionItemBuilder;
    public final int changed;
    public final InquiriesListData.DataBean inquiry;
    public final InquiryClickAction onClick;
    public final ConfirmDeleteInquiry confirmDelete;
    public final boolean enabled;

    public ActionSheetContent(InquiriesListData.DataBean inquiry, boolean enabled, ActionItemBuilder actionItemBuilder, ConfirmDeleteInquiry confirmDelete, InquiryClickAction onClick, int changed) {
        this.inquiry = inquiry;
        this.enabled = enabled;
        this.actionItemBuilder = actionItemBuilder;
        this.confirmDelete = confirmDelete;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changedArg) {
        ((Integer) changedArg).getClass();
        // Only the stored flags are used here; the incoming second argument is just cast to
        // Integer. OR-ing in 1 sets the lowest bit before updateChangedFlags adjusts the flags for
        // the repeated call.
        InquiryItemKt.InquiryItem(this.inquiry, this.enabled, this.actionItemBuilder, this.confirmDelete, this.onClick, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
