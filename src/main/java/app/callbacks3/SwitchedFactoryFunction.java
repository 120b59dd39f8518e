/*
 * No-argument factory that picks its result by kind. Kind 0 passes a value read through the
 * captured e_2 target to f0_2.E and returns the result. Any other kind turns a ChangeDefaultFilter
 * intent into the matching ChangeDefaultFilter event carrying the same filter.
 */
package app.callbacks3;

import app.base.ui.PagerScreenEvent;

import ez.e_2;

import kotlin.jvm.functions.Function0;

import kr.co.quavorix.brandi_app.app.page.main_today_frag.TodayCategoryEvent;
import kr.co.quavorix.brandi_app.app.page.main_today_frag.TodayCategoryIntent;

import nm.f0_2;

public final class SwitchedFactoryFunction implements Function0 {
    public final int kind;

    public final Object target;

    public SwitchedFactoryFunction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return f0_2.E(((e_2) this.target).a.j().f());
            default:
                // The target must be that intent subtype, or the cast fails.
                return new TodayCategoryEvent.FilterChangeEvent.ChangeDefaultFilter(((TodayCategoryIntent.FilterIntent.ChangeDefaultFilter) ((PagerScreenEvent) this.target)).filter);
        }
    }
}
