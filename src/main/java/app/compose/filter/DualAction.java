/*
 * Renders one of two composables, chosen by which constructor built the instance. Kind 0 draws an
 * ActionButton whose click is the stored Function0. Kind 1 draws a LabeledValueRow showing the
 * stored string. Text and flag go to both composables unchanged.
 */
package app.compose.filter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.category3.CouponComponentsKt;
import ui.compose.WeatherActionButtonKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class DualAction implements Function2 {

    public final int kind;
    public final String text;
    public final Object content;
    public final boolean flag;

    /**
     * This constructor fixes kind at 0 and stores a Function0 as content, matching the cast in
     * invoke.
     */
    public DualAction(int variant, String text, Function0 content, boolean flag) {
        this.kind = 0;
        this.text = text;
        this.flag = flag;
        this.content = content;
    }

    /**
     * This constructor fixes kind at 1 and stores a String as content, so the default branch of
     * invoke can cast it.
     */
    public DualAction(String text, int variant, String content, boolean flag) {
        this.kind = 1;
        this.text = text;
        this.content = content;
        this.flag = flag;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
                Function0 function0 = (Function0) this.content;
                Composer composer = (Composer) composerArg;
                // The changed flags come from a fixed constant, not from changedArg.
                WeatherActionButtonKt.ActionButton(this.text, this.flag, function0, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                String value = (String) this.content;
                Composer rowComposer = (Composer) composerArg;
                int flags = RecomposeScopeImplKt.updateChangedFlags(7);
                CouponComponentsKt.LabeledValueRow(this.text, value, this.flag, rowComposer, flags);
                return Unit.INSTANCE;
        }
    }
}
