/*
 * Restart block that holds every argument of ScreenComposables.ScreenBody so the composer can call
 * it again with the same values. The fields are set once in the constructor and passed back in the
 * order they are declared, followed by the composer and two flag words.
 */
package app.base.ui;

import androidx.compose.ui.Modifier;

import alignment.Alignments;
import filter.FilterRepositoryHolder;
import app.ui.items.ScrollTopButtonItemData;
import layout.Arrangements;
import layout.ButtonStyle;
import lazylist.ActionCallback;
import listener.ItemEventListener;
import app.model.NoItemHolderData;
import runtime.ChangedFlags;
import runtime.Composer;
import runtime.MutableState;
import scroll.ScrollBehavior;
import viewmodel.ScreenViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * All eighteen argument fields are final, so every call again uses the values captured when the
 * block was built.
 */
public final class ScreenContent2 implements Function2 {
    public final BaseComposeScreen owner;
    public final ScreenViewModel viewModel;
    public final Modifier modifier;
    public final NoItemHolderData scope;
    public final ScrollTopButtonItemData state;
    public final boolean enabled;
    public final boolean visible;
    public final ItemEventListener listener;
    public final ButtonStyle colors;
    public final Arrangements.Vertical tabs;
    public final Alignments.Horizontal focusRequester;
    public final ScrollBehavior scrollState;
    public final boolean expanded;
    /**
     * The same MutableState object is passed on, so changes made to it after capture reach the
     * repeated call.
     */
    public final MutableState shape;
    public final FilterRepositoryHolder banner;
    public final Function1 onClick;
    public final ActionCallback pageState;
    public final Function1 onChange;
    /**
     * These are the flag words of the call being repeated; both go through ChangedFlags.update
     * before reuse.
     */
    public final int changedFlags;
    public final int defaultFlags;

    public ScreenContent2(
            BaseComposeScreen owner,
            ScreenViewModel viewModel,

            Modifier modifier,
            NoItemHolderData scope,
            ScrollTopButtonItemData state,

            boolean enabled,
            boolean visible,

            ItemEventListener listener,
            ButtonStyle colors,
            Arrangements.Vertical tabs,
            Alignments.Horizontal focusRequester,
            ScrollBehavior scrollState,
            boolean expanded,
            MutableState shape,
            FilterRepositoryHolder banner,
            Function1 onClick,
            ActionCallback pageState,
            Function1 onChange,

            int changedFlags,
            int defaultFlags
    ) {

        this.owner = owner;
        this.viewModel = viewModel;

        this.modifier = modifier;
        this.scope = scope;
        this.state = state;
        this.enabled = enabled;
        this.visible = visible;
        this.listener = listener;
        this.colors = colors;
        this.tabs = tabs;
        this.focusRequester = focusRequester;
        this.scrollState = scrollState;
        this.expanded = expanded;
        this.shape = shape;
        this.banner = banner;
        this.onClick = onClick;
        this.pageState = pageState;
        this.onChange = onChange;

        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {

        Composer composer = (Composer) p1;

        ((Number) p2).intValue();

        // The lowest bit is forced on in the changed flags before update, while the default flags
        // go through update as they are.
        int i = ChangedFlags.update(this.changedFlags | 1);
        int i2 = ChangedFlags.update(this.defaultFlags);

        // The argument order must match ScreenBody's parameter order. The three booleans sit among
        // the other arguments and the two Function1 callbacks share a type, so a swap of either
        // would still compile.
        ScreenComposables.ScreenBody(
                this.owner,
                this.viewModel,
                this.modifier,
                this.scope,
                this.state,
                this.enabled,
                this.visible,
                this.listener,
                this.colors,
                this.tabs,
                this.focusRequester,
                this.scrollState,
                this.expanded,
                this.shape,
                this.banner,
                this.onClick,
                this.pageState,
                this.onChange,
                composer,
                i,
                i2
        );

        return Unit.INSTANCE;
    }
}
