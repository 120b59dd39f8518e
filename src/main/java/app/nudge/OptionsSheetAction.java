/*
 * No-argument action for the more-options nudge button: it asks the show-options action to open
 * options for the captured section type, then logs a nudge event for that type through the main
 * view model.
 */
package app.nudge;

import app.dialog.filter.FilterSectionType;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.search.result.SeatAllowedAction;
import kr.co.quavorix.brandi_app.app.page.MainViewModel;

public final class OptionsSheetAction implements Function0 {
    public final SeatAllowedAction onShowOptions;
    public final FilterSectionType type;
    public final MainViewModel mainViewModel;

    public OptionsSheetAction(SeatAllowedAction onShowOptions, FilterSectionType type, MainViewModel mainViewModel) {
        this.onShowOptions = onShowOptions;
        this.type = type;
        this.mainViewModel = mainViewModel;
    }

    @Override
    public final Object invoke() {
        // TRUE is always the second argument, so the section type is the only value that differs
        // between instances.
        this.onShowOptions.invoke(this.type, Boolean.TRUE);
        NudgeView.logNudge(this.mainViewModel, this.type, "옵션더보기");
        return Unit.INSTANCE;
    }
}
