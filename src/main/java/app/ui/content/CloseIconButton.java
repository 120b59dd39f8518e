/*
 * Close icon for the photo picker. It draws the f_icon_photo_exit drawable with the content
 * description "닫기" and makes it clickable. A tap runs an ActionFunction0 built from tag 2 and the
 * captured PhotoListListener.
 */
package app.ui.content;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.brandicorp.brandi3.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.ui.extension.ComposeExtensions;
import app.identity.verification.ActionFunction0;
import androidx.compose.ui.res.PainterResources_androidKt;
import photopicker.PhotoPickerBottomSheet.PhotoListListener;
import androidx.compose.foundation.ImageKt;
import androidx.compose.foundation.interaction.InteractionSourceKt;

public final class CloseIconButton implements Function2 {
    public final PhotoListListener onClose;

    public CloseIconButton(PhotoListListener photoListListener) {
        this.onClose = photoListListener;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        // When the changed flags show no change and skipping is allowed, the icon is not drawn
        // again.
        if ((((Number) changed).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            PhotoListListener photoListListener = this.onClose;
            Modifier.Companion companion = Modifier.Companion;
            ActionFunction0 actionFunction0 = new ActionFunction0(2, photoListListener);
            // No padding or size modifier is set, so the clickable area is the image's own bounds.
            // A new interaction source is created on each composition. The action is cast to
            // Function0 to match the clickable parameter.
            Modifier modifierClickable$default = ComposeExtensions.clickable(companion, true, InteractionSourceKt.MutableInteractionSource(), (kotlin.jvm.functions.Function0) actionFunction0);
            ImageKt.Image(PainterResources_androidKt.painterResource(R.drawable.f_icon_photo_exit, composer, 0), "닫기", modifierClickable$default, null, null, 0.0f, null, composer, 56, 120);
        }
        return Unit.INSTANCE;
    }
}
