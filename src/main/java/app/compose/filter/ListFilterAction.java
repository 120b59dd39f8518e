/*
 * A composable content lambda that draws KeywordChips from a list of choices and the currently
 * selected ones. On each invoke it passes both lists and the choice handler unchanged, along with
 * the Composer.
 */
package app.compose.filter;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import runtime.ChangedFlags;
import runtime.Composer;

public final class ListFilterAction implements Function2 {

    public final Function1 handleFavoriteBrandChoiceList;
    public final List choices;
    public final List selectedChoices;

    public ListFilterAction(List choices, List selectedChoices, Function1 handleFavoriteBrandChoiceList, int changed) {
        this.handleFavoriteBrandChoiceList = handleFavoriteBrandChoiceList;
        this.choices = choices;
        this.selectedChoices = selectedChoices;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int flags = ChangedFlags.update(73);
        // The flags come from a fixed constant. The selection callback is handed over here rather
        // than called here.
        KeywordChipRow.KeywordChips(this.choices, this.selectedChoices, this.handleFavoriteBrandChoiceList, composer, flags);
        return Unit.INSTANCE;
    }
}
