/*
 * Composable slot that draws the iconRes image with the content description "선택". The image is
 * padded by 5 and made clickable with a new interaction source. A tap runs a PopupShowFunction
 * built from the captured click handler, tag 1 and the MediaStoreImage, so what a tap does is
 * decided there.
 */
package app.ui.content;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.epoxy.PopupShowFunction;
import app.ui.extension.ComposeExtensions;
import androidx.compose.ui.res.PainterResources_androidKt;
import photopicker.DelegatingClickHandler;
import photopicker.MediaStoreImage;
import androidx.compose.foundation.ImageKt;
import androidx.compose.foundation.interaction.InteractionSourceKt;
import app.ui.compose.ComposeJavaBridges;

/**
 * Clickable image. iconRes is handed to painterResource, so it must be a
 * drawable id.
 */
public final class ChoiceButton implements Function2 {
    public final int iconRes;
    public final DelegatingClickHandler model;
    public final MediaStoreImage image;

    public ChoiceButton(int iconRes, DelegatingClickHandler delegatingClickHandler, MediaStoreImage mediaStoreImage) {
        this.iconRes = iconRes;
        this.model = delegatingClickHandler;
        this.image = mediaStoreImage;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        // Drawing is skipped when the changed flags mark the slot unchanged and the composer
        // allows skipping.
        if ((((Number) changed).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            DelegatingClickHandler delegatingClickHandler = this.model;
            MediaStoreImage mediaStoreImage = this.image;
            // Padding is applied before clickable, so the 5-unit margin lies outside the clickable
            // area. The interaction source and the PopupShowFunction are created anew on each
            // composition, not remembered.
            ImageKt.Image(PainterResources_androidKt.painterResource(this.iconRes, composer, 0), "선택", ComposeExtensions.clickable(ComposeJavaBridges.padding(Modifier.Companion, 5), true, InteractionSourceKt.MutableInteractionSource(), new PopupShowFunction(delegatingClickHandler, 1, mediaStoreImage)), null, null, 0.0f, null, composer, 56, 120);
        }
        return Unit.INSTANCE;
    }
}
