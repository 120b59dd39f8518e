/*
 * Rerun wrapper for PhotoSelectionList. It holds the picker listener, the item list, the
 * MediaStoreImage and the click handler, and calls the selection list again with them when given a
 * Composer.
 */
package app.ui.content;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import photopicker.DelegatingClickHandler;
import photopicker.MediaStoreImage;
import photopicker.PhotoPickerBottomSheet.PhotoListListener;

public final class SheetContent implements Function2 {
    public final PhotoListListener item;
    public final List items;
    public final MediaStoreImage sheetModel;
    public final DelegatingClickHandler onClose;

    public SheetContent(PhotoListListener photoListListener, List items, MediaStoreImage mediaStoreImage, DelegatingClickHandler delegatingClickHandler, int changed) {
        this.item = photoListListener;
        this.items = items;
        this.sheetModel = mediaStoreImage;
        this.onClose = delegatingClickHandler;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        ((Integer) changed).getClass();
        int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(577);
        // The stored arguments are passed in declaration order. The incoming changed value is only
        // cast on the line above, and the fixed flags go through updateChangedFlags on every
        // rerun.
        PhotoSelectionListKt.PhotoSelectionList(this.item, this.items, this.sheetModel, this.onClose, composer, iUpdateChangedFlags);
        return Unit.INSTANCE;
    }
}
