/*
 * Captures every argument of one call to PagerScreenContentKt.showListScreen so that the call can
 * be replayed later as a Compose function of a composer and changed flags. The constructor only
 * stores its arguments. invoke casts the composer and passes the fields back in the same order
 * with a fixed changed-flag value. The screen, content state, empty-list data, scroll-top button
 * and callback all reach the list screen unchanged.
 */
package app.base.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.zenvatra.BookmarkListContent;
import app.zenvatra.ZenvaTraScreen;
import app.content.ContentState;
import app.model.NoItemHolderData;
import app.ui.items.ScrollTopButtonItemData;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ProductContentRenderer implements Function2 {

    /**
     * All fields are final and set once, so every replay draws with the values captured at
     * construction.
     */
    public final ZenvaTraScreen screen;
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
    public final g0.l0_2 actionCallback;

    public final BookmarkListContent listContent;

    /**
     * The trailing changed argument is accepted but not stored, and invoke always uses a fixed
     * flag value in its place.
     */
    public ProductContentRenderer(ZenvaTraScreen screen, ContentState contentState, androidx.compose.ui.e_2 modifier, NoItemHolderData noItemData, ScrollTopButtonItemData scrollTopItem, boolean showNoItem, boolean showScrollTop, hd.r_2 layoutState, f0.i1_2 buttonStyle1, f0.e_2.l_2 arrangement, h1.b_2.b_3 alignment, c0.k0_2 behavior, boolean scrollEnabled, MutableState mutableState, g0.l0_2 actionCallback, BookmarkListContent listContent, int changed) {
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
        this.actionCallback = actionCallback;
        this.listContent = listContent;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        Composer composer = (Composer) composerValue;
        ((Integer) changedValue).getClass();
        // Every field goes back in the order the constructor received it. updateChangedFlags(9)
        // supplies the changed mask, so the value the caller passed in never reaches
        // showListScreen.
        PagerScreenContentKt.showListScreen(this.screen, this.contentState, this.modifier, this.noItemData, this.scrollTopItem, this.showNoItem, this.showScrollTop, this.layoutState, this.buttonStyle1, this.arrangement, this.alignment, this.behavior, this.scrollEnabled, this.mutableState, this.actionCallback, this.listContent, composer, RecomposeScopeImplKt.updateChangedFlags(9));
        return Unit.INSTANCE;
    }
}
