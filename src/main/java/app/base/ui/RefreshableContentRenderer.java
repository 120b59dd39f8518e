/*
 * Holds the arguments of one PagerScreenContentKt.showRefreshableContent call, including a filter
 * repository holder and a one-argument callback, and replays the call when invoked as a Compose
 * function of a composer and changed flags. The three stored int masks are forwarded, each treated
 * differently, so the recorded values decide what the content receives, not the incoming changed
 * argument. The constructor only stores its arguments.
 */
package app.base.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.content.ContentState;
import app.filter.FilterRepositoryHolder;
import app.model.NoItemHolderData;
import app.ui.items.ScrollTopButtonItemData;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class RefreshableContentRenderer implements Function2 {

    /**
     * All fields are final and set only in the constructor, so repeated invocations draw with the
     * same captured values.
     */
    public final BaseComposeScreen screen;
    public final ContentState contentState;
    public final androidx.compose.ui.e_2 modifier;
    public final NoItemHolderData noItemData;
    public final ScrollTopButtonItemData scrollTopItem;
    public final boolean showNoItem;
    public final boolean showScrollTop;
    public final hd.r_2 layoutState;
    public final f0.i1_2 buttonStyle1;
    public final f0.e_2.l_2 arrangement;
    public final h1.b_2.b_3 alignment;
    public final c0.k0_2 behavior;
    public final boolean scrollEnabled;
    public final MutableState mutableState;

    public final FilterRepositoryHolder filterRepositoryHolder;
    public final Function1 callback;
    /**
     * This is the first changed mask, and invoke sets its lowest bit before passing it on. For
     * example, 6 becomes 7 and 7 stays 7.
     */
    public final int changedFlags;
    /**
     * The second changed mask goes through updateChangedFlags with no bit added.
     */
    public final int changedFlags2;
    /**
     * Passed to showRefreshableContent as is, without going through updateChangedFlags.
     */
    public final int changedFlags3;

    public RefreshableContentRenderer(BaseComposeScreen screen, ContentState contentState, androidx.compose.ui.e_2 modifier, NoItemHolderData noItemData, ScrollTopButtonItemData scrollTopItem, boolean showNoItem, boolean showScrollTop, hd.r_2 layoutState, f0.i1_2 buttonStyle1, f0.e_2.l_2 arrangement, h1.b_2.b_3 alignment, c0.k0_2 behavior, boolean scrollEnabled, MutableState mutableState, FilterRepositoryHolder filterRepositoryHolder, Function1 callback, int changedFlags, int changedFlags2, int changedFlags3) {
        this.screen = screen;
        this.contentState = contentState;
        this.modifier = modifier;
        this.noItemData = noItemData;
        this.scrollTopItem = scrollTopItem;
        this.showNoItem = showNoItem;
        this.showScrollTop = showScrollTop;
        this.layoutState = layoutState;
        this.buttonStyle1 = buttonStyle1;
        this.arrangement = arrangement;
        this.alignment = alignment;
        this.behavior = behavior;
        this.scrollEnabled = scrollEnabled;
        this.mutableState = mutableState;
        this.filterRepositoryHolder = filterRepositoryHolder;
        this.callback = callback;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
        this.changedFlags3 = changedFlags3;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        Composer composer = (Composer) composerValue;
        ((Integer) changedValue).getClass();
        // The argument order must match showRefreshableContent's parameters exactly. The composer
        // comes after the callback, and the three masks come last.
        PagerScreenContentKt.showRefreshableContent(this.screen, this.contentState, this.modifier, this.noItemData, this.scrollTopItem, this.showNoItem, this.showScrollTop, this.layoutState, this.buttonStyle1, this.arrangement, this.alignment, this.behavior, this.scrollEnabled, this.mutableState, this.filterRepositoryHolder, this.callback, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), RecomposeScopeImplKt.updateChangedFlags(this.changedFlags2), this.changedFlags3);
        return Unit.INSTANCE;
    }
}
