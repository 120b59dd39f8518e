/*
 * Rerun wrapper for PhotoThumbnailItem. It keeps the MediaStoreImage, the product list, the detail
 * launcher and the click handler, and calls the thumbnail item again with them and a new Composer.
 */
package app.ui.content;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import photopicker.MediaStoreImage;
import photopicker.PhotoClickHandler;
import photopicker.PhotoDetailLauncher;

public final class ProductSheetContent implements Function2 {
    public final MediaStoreImage model;
    public final List products;
    public final PhotoDetailLauncher onSelect;
    public final PhotoClickHandler onAction;

    public ProductSheetContent(MediaStoreImage mediaStoreImage, List products, PhotoDetailLauncher photoDetailLauncher, PhotoClickHandler photoClickHandler, int changed) {
        this.model = mediaStoreImage;
        this.products = products;
        this.onSelect = photoDetailLauncher;
        this.onAction = photoClickHandler;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        ((Integer) changed).getClass();
        // The constructor's changed int is not stored, and the incoming one is only cast and
        // null-checked. Fixed flags go through updateChangedFlags, so every rerun passes the same
        // flags.
        int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(73);
        PhotoThumbnailItemKt.PhotoThumbnailItem(this.model, this.products, this.onSelect, this.onAction, composer, iUpdateChangedFlags);
        return Unit.INSTANCE;
    }
}
