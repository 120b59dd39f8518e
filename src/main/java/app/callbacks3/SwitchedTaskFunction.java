/*
 * No-argument callback with two behaviors chosen by kind. Kind 0 sends the filter screen's
 * selected root category, style list and age list to its tracker, each resolved through valueFor
 * with the screen. Any other kind writes a boolean derived from a list state into a g1_2 holder.
 */
package app.callbacks3;

import h0.t0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import u0.g1_2;

public final class SwitchedTaskFunction implements Function0 {
    public final int kind;

    public final Object first;

    public final Object second;

    public SwitchedTaskFunction(Object first, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ((FilterScreen) this.first).tracker.track(((FilterScreenState) this.second).selectedRootCategory.valueFor((FilterScreen) this.first), ((FilterScreenState) this.second).selectedStyleList.valueFor((FilterScreen) this.first), ((FilterScreenState) this.second).selectedAgeList.valueFor((FilterScreen) this.first));
                return Unit.INSTANCE;
            default: {
                // Both conditions must hold: g() equal to 0 and h() below 10. For example, with
                // g() at 0, an h() of 9 gives true and 10 gives false.
                t0_2 listState = (t0_2) this.first;
                // True while the list sits at (or very near) its top
                ((g1_2) this.second).setValue(listState.g() == 0 && listState.h() < 10);
                return Unit.INSTANCE;
            }
        }
    }
}
