/*
 * Restart block that calls the owner screen's AnimatedScrollTopButton again with the state,
 * modifier, scope provider and item data it captured. invoke sets the lowest bit in the stored
 * flags and passes them through ChangedFlags.update. The incoming flag argument is only unboxed.
 */
package app.base.ui;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.ui.items.ScrollTopButtonItemData;
import runtime.ChangedFlags;
import runtime.Composer;
import runtime.MutableState;
import scope.CoroutineScopeProvider;

public final class ToolbarContent implements Function2 {
    public final BaseComposeScreen owner;
    /**
     * The same MutableState object is passed on, so updates to it after capture reach the repeated
     * call.
     */
    public final MutableState state;
    public final Modifier modifier;
    public final CoroutineScopeProvider viewModel;
    public final ScrollTopButtonItemData scope;
    public final int changedFlags;

    public ToolbarContent(
            BaseComposeScreen owner,
            MutableState state,
            Modifier modifier,
            CoroutineScopeProvider viewModel,
            ScrollTopButtonItemData scope,

            int changedFlags
    ) {

        this.owner = owner;
        this.state = state;
        this.modifier = modifier;
        this.viewModel = viewModel;
        this.scope = scope;

        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;

        ((Number) p2).intValue();

        int i = ChangedFlags.update(this.changedFlags | 1);

        this.owner.AnimatedScrollTopButton(
                this.state,
                this.modifier,

                this.viewModel,
                this.scope,

                composer,
                i
        );

        return Unit.INSTANCE;
    }
}
