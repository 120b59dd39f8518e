/*
 * Replays the AnswerSection composable for one captured answer when Compose asks it to recompose,
 * using the composer passed to invoke.
 */
package actionsheet;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import brandi.response.InquiriesListData;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ActionSheetItemContent implements Function2 {
    public final InquiriesListData.DataBean.AnswerBean answer;
    public final int changed;

    public ActionSheetItemContent(InquiriesListData.DataBean.AnswerBean answer, int changed) {
        this.answer = answer;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changedArg) {
        ((Integer) changedArg).getClass();
        // The second argument is only cast to Integer; AnswerSection receives the stored flags
        // with their lowest bit set.
        InquiryItemKt.AnswerSection(this.answer, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
