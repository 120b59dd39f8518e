package app.dialog.report;

import app.base.ui.PagerScreenEvent;

import app.category.ui2.CategoryAction;
import app.category.ui2.CategoryEffect;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * One class backs two callbacks. callbackId picks the branch, and each branch needs context to
 * be a different type.
 */
public final class ActionCallback implements Function0 {
    public final int callbackId;
    public final Object context;

    public ActionCallback(int callbackId, Object context) {
        this.callbackId = callbackId;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        switch (this.callbackId) {
            case 0:
                ((ReportBottomSheetFragment) this.context).dismiss();
                return Unit.INSTANCE;
            default:
                // Any id other than 0 needs a SelectCategory event in context. It returns a
                // navigation effect instead of Unit.
                return new CategoryEffect.NavigationEffect.GoToCategoryList(((CategoryAction.CategoryIntent.SelectCategory) ((PagerScreenEvent) this.context)).categoryData);
        }
    }
}
