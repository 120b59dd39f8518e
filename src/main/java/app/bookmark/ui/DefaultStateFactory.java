/*
 * Supplies a new DragState when invoked; SharedStateHolder uses it as its composition local's
 * default.
 */
package app.bookmark.ui;

import kotlin.jvm.functions.Function0;

import app.bookmark.folder.DragState;

public final class DefaultStateFactory implements Function0 {
    @Override
    public final Object invoke() {
        return new DragState();
    }
}
