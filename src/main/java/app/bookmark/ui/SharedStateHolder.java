/*
 * Holds a static composition local for DragState; a read with no provider falls back to
 * DefaultStateFactory's DragState.
 */
package app.bookmark.ui;

import androidx.compose.runtime.StaticProvidableCompositionLocal;

import app.bookmark.folder.DragState;

public final class SharedStateHolder {
    public static final StaticProvidableCompositionLocal<DragState> sharedState = new StaticProvidableCompositionLocal<>(new DefaultStateFactory());
}
