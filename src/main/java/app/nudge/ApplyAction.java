/*
 * No-argument action that applies a filter section: it passes the captured target section to the
 * product click adapter, then logs a nudge event for that section with the apply label through the
 * main view model.
 */
package app.nudge;

import app.dialog.filter.FilterSectionType;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.search.result.ProductClickAdapter;
import kr.co.quavorix.brandi_app.app.page.MainViewModel;

public final class ApplyAction implements Function0 {
    public final ProductClickAdapter callback;
    public final FilterSectionType target;
    public final MainViewModel mainViewModel;

    public ApplyAction(ProductClickAdapter callback, FilterSectionType target, MainViewModel mainViewModel) {
        this.callback = callback;
        this.target = target;
        this.mainViewModel = mainViewModel;
    }

    @Override
    public final Object invoke() {
        // The callback runs before the logging, so if it throws, no nudge event is logged.
        this.callback.invoke(this.target);
        NudgeView.logNudge(this.mainViewModel, this.target, "적용");
        return Unit.INSTANCE;
    }
}
