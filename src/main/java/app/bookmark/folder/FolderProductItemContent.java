/*
 * Composable content for one product row in a folder sheet. Unless the composer lets it skip, it
 * pads the row and draws it with ProductItemKt2.ProductItem. The call passes a key built from the
 * index, the holder's list state, the label, the selection and edit flags, and a select callback
 * bound to the sheet.
 */
package app.bookmark.folder;

import app.product3.ContentStyle;
import app.product3.ProductItemKt2;
import filter.FilterRepositoryHolder;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import brandi.response.ProductListData;

public final class FolderProductItemContent implements Function2 {
    public final float startPadding;
    /**
     * Used only as the third padding amount passed to g_2.j.
     */
    public final float deleteIcon;
    public final int index;
    public final FilterRepositoryHolder scrollState;
    public final ProductListSheet listener;
    public final ProductListData.ProductDataBean style;
    public final String label;
    public final boolean selected;
    public final boolean editMode;
    public final a0.b_2<Float, a0.q_2> animatable;

    public FolderProductItemContent(float startPadding, float deleteIcon, int index, FilterRepositoryHolder scrollState, ProductListSheet listener, ProductListData.ProductDataBean style, String label, boolean selected, boolean editMode,
            a0.b_2<Float, a0.q_2> animatable) {
        this.startPadding = startPadding;
        this.deleteIcon = deleteIcon;
        this.index = index;
        this.scrollState = scrollState;
        this.listener = listener;
        this.style = style;
        this.label = label;
        this.selected = selected;
        this.editMode = editMode;
        this.animatable = animatable;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        u0.k_2 composer = (u0.k_2) p1;
        // nothing changed and the composer may skip: keep the previous content
        if ((((Number) p2).intValue() & 0xb) == 2 && composer.r()) {
            composer.v();
        } else {
            float bottomPadding = 8;
            androidx.compose.ui.e_2 modifier = androidx.compose.foundation.layout.g_2.j(androidx.compose.ui.e_2.a_2.a, startPadding,
                    0.0F, deleteIcon, bottomPadding, 2);
            // the animated layer is only applied in edit mode
            androidx.compose.ui.e_2 layerModifier = this.editMode ? androidx.compose.ui.graphics.a_2.a(modifier, new AnimatedLayerBlock(animatable)) : modifier;
            // The key depends only on index and a fixed label, so it follows the row position
            // rather than the product.
            String key = p.f_2.a(index, "FolderScreenProduct");
            g0.l0_2 listState = scrollState.listState;
            // Bound reference to listener.selectProductListener, which takes one int according to
            // its (I)V descriptor.
            SelectProductReference onSelect = new SelectProductReference(1, listener, ProductListSheet.class, "selectProductListener", "selectProductListener(I)V", 0);
            ContentStyle contentStyle = new ContentStyle(18, 63);
            // $stable is shifted up 12 bits before being passed as the first flag value; for
            // example, 1 becomes 4096.
            int stableFlags = ProductListData.ProductDataBean.$stable << 12;
            // Arguments are positional, so moving or adding one means re-checking every later
            // position and the trailing flag values.
            ProductItemKt2.ProductItem(layerModifier, index, key, 0, this.style, false, false, false, false, false, null, null, null, null, null, null, listState,
                    null, null, 0, contentStyle, null, true, false, null, null, false, null, false, null, false, label, selected, this.editMode,
                    onSelect, null, composer, stableFlags, 24576, 24576, 24576, 2128461800, 263);
        }
        return Unit.INSTANCE;
    }
}
