/*
 * Captures three Function2 slot contents, a ButtonStyle, a long color, a Function0 and two flag
 * ints, and on invoke forwards all of them to TopBarKt.ThreeSlotBar with the caller's Composer.
 * The fields keep constructor order, so the first three constructor arguments become topBar,
 * bottomBar and content in that order.
 */
package app.compose.lambda;

import style.ButtonStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import runtime.ChangedFlags;
import runtime.Composer;

public final class ScaffoldLambda implements Function2 {
    public final Function2 topBar;
    public final Function2 bottomBar;
    public final Function2 content;
    public final ButtonStyle shape;
    public final long containerColor;
    public final Function0 overlay;
    public final int changed;
    public final int changed1;

    public ScaffoldLambda(Function2 function2, Function2 function22, Function2 function23, ButtonStyle buttonStyle, long j, Function0 function0, int i, int i2) {
        this.topBar = function2;
        this.bottomBar = function22;
        this.content = function23;
        this.shape = buttonStyle;
        this.containerColor = j;
        this.overlay = function0;
        this.changed = i;
        this.changed1 = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int updateChangedFlags = ChangedFlags.updateChangedFlags(this.changed | 1);
        // Only changed passes through updateChangedFlags, with its low bit set first; changed1
        // goes to ThreeSlotBar as stored, after the composer and the updated flags.
        TopBarKt.ThreeSlotBar(this.topBar, this.bottomBar, this.content, this.shape, this.containerColor, this.overlay, composer, updateChangedFlags, this.changed1);
        return Unit.INSTANCE;
    }
}
