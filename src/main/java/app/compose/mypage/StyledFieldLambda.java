/*
 * Holds the ten arguments of a PointBubble call, ending in an int of change flags. Each time
 * invoke runs, it replays that call with the composer passed in.
 */
package app.compose.mypage;

import androidx.compose.ui.e_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import u0.e2_2;
import u0.k_2;

public final class StyledFieldLambda implements Function2 {
    public final boolean enabled;
    public final e_2 modifier;
    public final e_2 modifier2;

    public final boolean checked;
    public final String label;
    public final String hint;

    public final float width;
    public final float height;

    public final boolean visible;

    public final int changedFlags;

    public StyledFieldLambda(boolean z, e_2 eVar, e_2 eVar2, boolean z2, String str, String str2, float f, float f2, boolean z3, int i) {
        this.enabled = z;
        this.modifier = eVar;
        this.modifier2 = eVar2;
        this.checked = z2;
        this.label = str;
        this.hint = str2;
        this.width = f;
        this.height = f2;
        this.visible = z3;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        k_2 composer = (k_2) obj;
        ((Integer) obj2).getClass();
        // The arguments keep the constructor's order. changedFlags is ORed with 1, so 8 becomes 9
        // while 9 stays 9.
        PointBubbleKt.PointBubble(
                enabled, modifier, modifier2, checked, label, hint, width, height, visible, composer, e2_2.a(changedFlags | 1)
        );
        return Unit.INSTANCE;
    }
}
