/*
 * Composable callback that draws one PhotoThumbnailItem for each image in a row. Each item gets
 * the shared selection list, a selection handler and a folder navigation handler built from the
 * picker screen. A running index counts the images, so each handler receives its image's position.
 */
package photopicker;

import java.util.List;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;

import app.ui.content.PhotoThumbnailItemKt;

public final class ItemListLambda implements Function2 {
    public final List<MediaStoreImage> rowImages;
    public final List<MediaStoreImage> selectedImages;
    public final PhotoPickerComposeScreen screen;
    public final int maxCount;
    public final List<MediaStoreImage> allImages;

    public ItemListLambda(List<MediaStoreImage> rowImages, List<MediaStoreImage> selectedImages, PhotoPickerComposeScreen photoPickerComposeScreen, int maxCount, List<MediaStoreImage> allImages) {
        this.rowImages = rowImages;
        this.selectedImages = selectedImages;
        this.screen = photoPickerComposeScreen;
        this.maxCount = maxCount;
        this.allImages = allImages;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        if ((((Number) changedArg).intValue() & 11) != 2 || !composer.getSkipping()) {
            int index = 0;
            for (Object item : this.rowImages) {
                int nextIndex = index + 1;
                // Index overflow guard of an indexed loop.
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                // The index counts from 0 within rowImages, not allImages: in a row of three, the
                // third image gets 2 whatever its place in allImages. maxCount and both lists go
                // to CustomerCenterActions along with it.
                PhotoThumbnailItemKt.PhotoThumbnailItem((MediaStoreImage) item, this.selectedImages, new CustomerCenterActions(this.screen, this.maxCount, index, this.allImages, this.selectedImages), new FolderNavigation(this.screen), composer, 72);
                index = nextIndex;
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
