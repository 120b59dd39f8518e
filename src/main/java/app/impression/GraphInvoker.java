/*
 * Two-argument function that, when invoked with a Composer first, runs ImpressionStateProvider
 * with the controller and content lambda fixed at construction, then returns Unit. The changed
 * flags it passes on are computed by ChangedFlags.update, not taken from the second argument.
 */
package app.impression;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import composable.ComposableLambda;
import runtime.ChangedFlags;
import runtime.Composer;

public final class GraphInvoker implements Function2 {
    public final ActionController controller;
    public final ComposableLambda content;

    public GraphInvoker(ActionController controller, ComposableLambda composable, int flags) {
        this.controller = controller;
        this.content = composable;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // The first argument must be a Composer, or this cast throws ClassCastException.
        Composer composer = (Composer) composerArg;
        int changed = ChangedFlags.update((int) 57);
        ActionController controller = this.controller;
        ComposableLambda content = this.content;
        ImpressionStateKt.ImpressionStateProvider(controller, content, composer, changed);
        return Unit.INSTANCE;
    }
}
