/*
 * Recomposition lambda that calls DragTargets.LongPressDraggable again with the captured enabled
 * flag, listener and content.
 */
package app.bookmark.folder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import u0.e2_2;

public final class FolderSelectionLambda implements Function2 {
    public final boolean enabled;
    public final Function1 listener;
    public final c1.a_2 content;

    public FolderSelectionLambda(boolean enabled, Function1 listener, c1.a_2 content, int flags) {
        this.enabled = enabled;
        this.listener = listener;
        this.content = content;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        u0.k_2 composer = (u0.k_2) p1;
        // The changed value comes from the constant 3079, so it is the same on every call whatever
        // flags were given at construction.
        int changedInstance = e2_2.a(3079);
        DragTargets.LongPressDraggable(enabled, listener, this.content, composer, changedInstance);
        return Unit.INSTANCE;
    }
}
