/*
 * Captures three ints and a Function0, then on invoke renders TopBarKt.BackButton with the
 * caller's Composer, passing the values in a different order than the constructor takes them.
 */
package app.compose.lambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import runtime.ChangedFlags;
import runtime.Composer;

public final class ButtonLambda implements Function2 {
    public final int content;
    public final Function0 onClick;
    public final int modifier;
    public final int onClick1;

    /**
     * i becomes content, i2 becomes modifier, i3 becomes onClick1, and function0 becomes onClick.
     */
    public ButtonLambda(int i, int i2, int i3, Function0 function0) {
        this.content = i;
        this.onClick = function0;
        this.modifier = i2;
        this.onClick1 = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The low bit is set before updateChangedFlags, so modifier 4 gives 5 and modifier 5 stays
        // 5.
        int updateChangedFlags = ChangedFlags.updateChangedFlags(this.modifier | 1);
        // BackButton receives content, the updated flags, onClick1, onClick, and the composer
        // last.
        TopBarKt.BackButton(this.content, updateChangedFlags, this.onClick1, this.onClick, composer);
        return Unit.INSTANCE;
    }
}
