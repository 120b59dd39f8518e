/*
 * Recomposition lambda that calls DragTargets.DropTarget again with the captured modifier, enabled
 * and selected flags, list, content, changed bits and defaults.
 */
package app.bookmark.folder;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import u0.e2_2;

public final class FolderProductListContent implements Function2 {
    public final List listener;
    public final c1.a_2 content;
    public final androidx.compose.ui.e_2 modifier;
    public final int defaults;
    public final boolean enabled;
    public final int changed;
    public final boolean selected;

    public FolderProductListContent(androidx.compose.ui.e_2 modifier, boolean enabled, boolean selected, List listener, c1.a_2 content, int changed, int defaults) {
        this.modifier = modifier;
        this.enabled = enabled;
        this.selected = selected;
        this.listener = listener;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        u0.k_2 composer = (u0.k_2) p1;
        // changed is ORed with 1 before e2_2.a (4 becomes 5, and 5 stays 5), while defaults is
        // passed through unchanged.
        int flags = e2_2.a(changed | 1);
        DragTargets.DropTarget(modifier, enabled, selected, listener, content, composer, flags, defaults);
        return Unit.INSTANCE;
    }
}
