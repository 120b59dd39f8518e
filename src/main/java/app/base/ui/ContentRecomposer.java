/*
 * Restart block that calls ScreenComposables.IndexedSection again with the modifier, index,
 * content and flags it captured. invoke ORs 1 into the stored changed flags and passes the result
 * through ChangedFlags.update. The default flags are passed as they were stored, without update.
 */
package app.base.ui;

import androidx.compose.ui.Modifier;

import composable.ComposableLambda;
import runtime.ChangedFlags;
import runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentRecomposer implements Function2 {
    public final Modifier modifier;
    public final int index;
    public final ComposableLambda content;
    public final int changedFlags;
    public final int defaultFlags;

    public ContentRecomposer(Modifier modifier, int index, ComposableLambda content, int changedFlags, int defaultFlags) {
        this.modifier = modifier;
        this.index = index;
        this.content = content;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {

        Composer composer = (Composer) p1;

        ((Number) p2).intValue();

        int i = ChangedFlags.update(this.changedFlags | 1);

        ScreenComposables.IndexedSection(
                this.modifier,
                this.index,
                this.content,
                composer,
                i,
                this.defaultFlags
        );

        return Unit.INSTANCE;
    }
}
