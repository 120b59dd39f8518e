package app.refund.ui;

import app.delivery.ListRunner;
import app.refund.RefundRequestType;
import app.theme.AppColors;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.graphics.Color;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Composer;
import androidx.compose.material3.ButtonColors;
import androidx.compose.material3.ButtonDefaults;
import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.foundation.layout.SizeKt;
import app.ui.compose.ComposeJavaBridges;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.BorderStroke;

public final class ErrorRetryBar {
    public static final void render(RefundRequestType refundRequestType, Function1 function1, Composer composer, int changed) {
        Composer composable = composer.startRestartGroup(-1991466947);
        // The item adds 4 when G returns true, else 2, and the callback adds 32 or 16. With
        // changed = 0 and both false, dirty = 2 | 16 = 18.
        int dirty = (composable.changed(refundRequestType) ? 4 : 2) | changed | (composable.changedInstance(function1) ? 32 : 16);
        // Skip when no parameter changed and the composer allows skipping
        if ((dirty & 0x5b) == 18 && composable.getSkipping()) {
            composable.skipToGroupEnd();
        } else {
            // A null type or label throws NullPointerException. The text is the label followed by
            // the fixed suffix.
            String label = refundRequestType.label.concat("요청 철회");
            float horizontal = 16;
            androidx.compose.ui.Modifier modifier = ComposeJavaBridges.height(ComposeJavaBridges.padding(Modifier.Companion, horizontal, 0.0f, horizontal, 20).then(SizeKt.fillMaxWidth(Modifier.Companion, 1.0f)), 40);
            BorderStroke border = ComposeJavaBridges.borderStroke((float) 1.5, AppColors.borderColor());
            RoundedCornerShape shape = ComposeJavaBridges.roundedCornerShape(8);
            float zero = 0;
            PaddingValues contentPadding = ComposeJavaBridges.paddingValues(zero, zero, zero, zero);
            PaddingValues defaultContentPadding = ButtonDefaults.a;
            ButtonColors colors = ComposeJavaBridges.buttonColors(ColorKt.Color(0xFFFFFFFFL), composable, 0);
            composable.startReplaceableGroup(-1863750446);
            // The click handler is recreated only when the item or the callback changed
            int invalid = ((dirty & 0xe) == 4 ? 1 : 0) | ((dirty & 0x70) == 32 ? 1 : 0);
            Object obj = composable.rememberedValue();
            // A cached value equal to Composer.Companion.getEmpty() also forces a new ItemClickAction, stored with A.
            if (invalid != 0 || obj == Composer.Companion.getEmpty()) {
                obj = new ItemClickAction(function1, refundRequestType);
                composable.updateRememberedValue(obj);
            }
            Function0 function0 = (Function0) obj;
            composable.endReplaceableGroup();
            ButtonKt.a(function0, modifier, false, shape, colors, null, border, contentPadding, null,
                    ComposableLambdaKt.composableLambda(composable, -1419393459, true, new ButtonLabelContent(label)), composable, 817889328, 292);
        }
        // This runs after both branches, and the ListRunner keeps the caller's changed value, not
        // dirty. A null scope stores nothing.
        ScopeUpdateScope recomposeScope = composable.endRestartGroup();
        if (recomposeScope != null) {
            recomposeScope.updateScope(new ListRunner(changed, 1, refundRequestType, function1));
        }
    }
}
