/*
 * Bundles two unrelated actions chosen by a variant number. Variant 0 reports a fixed label
 * through a NoticeOpenFunction, then asks a Function2 to navigate with a NavigationType constant.
 * Any other variant builds a ShowTwoButtonDialog from two strings and returns it instead of Unit.
 */
package app.compose.ui;

import java.io.Serializable;

import home.NavigationType;
import app.home3.NoticeOpenFunction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kr.co.quavorix.brandi_app.app.page.main_my_page_frag.compose.NotificationEffect.Dialog.ShowTwoButtonDialog;

public final class SellerInquiryAction implements Function0 {
    public final int variant;
    /**
     * Holds a NoticeOpenFunction for variant 0 and the dialog title String otherwise; whatever is
     * passed must be Serializable to fit this field.
     */
    public final Serializable first;
    public final Object second;

    public SellerInquiryAction(Serializable serializable, Object obj, int variant) {
        this.variant = variant;
        this.first = serializable;
        this.second = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                NoticeOpenFunction noticeOpenFunction = (NoticeOpenFunction) this.first;
                Function2 function2 = (Function2) this.second;
                noticeOpenFunction.invoke("입점문의하기");
                function2.invoke(NavigationType.GOTO_KAKAO_BRANDI_SELLER, "");
                return Unit.INSTANCE;
            default:
                String title = (String) this.first;
                String message = (String) this.second;
                // Callers of this variant get the dialog object back from invoke, so they must not
                // expect Unit.
                return new ShowTwoButtonDialog(title, message);
        }
    }
}
