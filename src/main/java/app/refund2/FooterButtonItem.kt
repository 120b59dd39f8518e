/*
 * Builds a lazy-list item that draws a full-width footer button. The button's content is a
 * ReasonRowBuilder holding the image list, the refund-action listener and the photo-delete
 * reference.
 */
package app.refund2

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.consent.DeletePhotoReference
import app.refund.RefundActionReference
import photopicker.MediaStoreImage

class FooterButtonItem(
    val items: List<MediaStoreImage>,
    val listener: RefundActionReference,
    val navigator: DeletePhotoReference,
) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(scope: LazyItemScope, composer: Composer, flags: Int) {
        // The button has 16dp of padding on each side, 20dp below and none on top; scope, composer
        // and flags are not used.
        Button(
            modifier = Modifier.fillMaxWidth().padding(start = 16.dp, top = 0.dp, end = 16.dp, bottom = 20.dp),
            content = ReasonRowBuilder(items, listener, navigator)
        )
    }
}
