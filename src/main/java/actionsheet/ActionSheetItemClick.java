/*
 * Adapts an inquiry click into a no-argument function: invoke hands the captured inquiry to the
 * captured InquiryClickAction and returns Unit, so the same inquiry is passed on every click.
 */
package actionsheet;

import brandi.response.InquiriesListData;

import app.ui.action.InquiryClickAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionSheetItemClick implements Function0 {
    public final InquiryClickAction onClick;
    public final InquiriesListData.DataBean inquiry;

    public ActionSheetItemClick(InquiryClickAction onClick, InquiriesListData.DataBean inquiry) {
        this.onClick = onClick;
        this.inquiry = inquiry;
    }

    @Override
    public final Object invoke() {
        this.onClick.invoke(this.inquiry);
        return Unit.INSTANCE;
    }
}
