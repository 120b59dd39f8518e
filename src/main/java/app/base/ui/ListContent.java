/*
 * Restart block that holds arguments of ScreenComposables.PagerContent so the composer can call it
 * again. It stores only the pager state, items, modifier, colors, content and enabled flag. The
 * text scale and shape given to the constructor are not part of the repeated call.
 */
package app.base.ui;

import java.util.List;

import androidx.compose.ui.Modifier;

import composable.ComposableLambda;
import layout.ShapeSpec;
import runtime.ChangedFlags;
import runtime.Composer;
import state.ComposeState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ListContent implements Function2 {
    public final PagerController state;
    public final List items;
    public final Modifier modifier;
    public final ComposeState colors;
    public final ComposableLambda content;
    public final boolean enabled;
    public final int changedFlags;
    public final int defaultFlags;

    public ListContent(
            PagerController state,
            List items,

            Modifier modifier,
            ComposeState colors,
            ComposableLambda content,
            float textScale,
            ShapeSpec shape,
            boolean enabled,
            int changedFlags,
            int defaultFlags
    ) {
        this.state = state;
        this.items = items;

        this.modifier = modifier;
        this.colors = colors;
        this.content = content;
        this.enabled = enabled;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {

        Composer composer = (Composer) p1;

        ((Number) p2).intValue();

        // The changed flags get their lowest bit set before ChangedFlags.update, while the default
        // flags go through update as they are. Both results follow the composer as the last two
        // arguments.
        int i = ChangedFlags.update(this.changedFlags | 1);
        int i2 = ChangedFlags.update(this.defaultFlags);

        ScreenComposables.PagerContent(
                this.state,
                this.items,

                this.modifier,
                this.colors,
                this.content,
                this.enabled,
                composer,
                i,
                i2
        );

        return Unit.INSTANCE;
    }
}
