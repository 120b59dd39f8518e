/*
 * Two-argument callback that sends a MovedStore edit event carrying the current text of a captured
 * state. It unboxes its two Integer arguments but otherwise ignores them.
 */
package app.zenvatra;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SearchTextLambda implements Function2 {
    public final ZenvaTraScreen screen;
    public final MutableState text;

    public SearchTextLambda(ZenvaTraScreen zenvaTraScreen, MutableState mutableState) {
        this.screen = zenvaTraScreen;
        this.text = mutableState;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        ((Integer) first).intValue();
        ((Integer) second).intValue();
        // An empty text sends nothing, so a MovedStore event sent from here never carries an empty
        // string.
        if (((String) this.text.getValue()).length() > 0) {
            this.screen.viewModel.sendEvent(new StoreEvent.EditEvent.MovedStore((String) this.text.getValue()));
        }
        return Unit.INSTANCE;
    }
}
