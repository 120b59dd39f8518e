/*
 * Compose content lambda that draws an event item's image from its imageUrl, cropped and with
 * crossfade. The image is loaded with the composition's Android Context and made clickable, so a
 * tap runs ScreenActionLambda with the same index and item.
 */
package app.status;

import android.content.Context;

import app.ui.extension.ComposeExtensions;

import brandi.response.EventListResponse;

import event.QuantityChangeHandler;

import imageloading.LabelComposable;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import platform.CompositionLocals;

import requests.ImageRequest;

import runtime.Composer;

import scaling.ContentScale;

public final class ScreenContentLambda implements Function2 {

    public final EventListResponse.EventItem state;
    public final QuantityChangeHandler callback;
    public final int index;

    @Override
    public final Object invoke(Object composer, Object param) {
        final Composer ui = (Composer) composer;
        // When the param masked with 0xB equals 2 and the composer is skipping, skipToGroupEnd
        // skips the body and nothing is rebuilt.
        if (((((Number) param).intValue() & 0xB) == 2) && ui.getSkipping()) {
            ui.skipToGroupEnd();
        } else {
            // The Context comes from the LocalContext composition local, so this must run inside a
            // composition that provides one.
            ImageRequest.Builder builder = new ImageRequest.Builder((Context) ui.consume(CompositionLocals.LocalContext));
            final EventListResponse.EventItem state = this.state;
            builder.data = state.imageUrl;
            builder.crossfade(true);
            // A new request and a new click lambda are built on each run that is not skipped.
            LabelComposable.render(builder.build(), null,
                    ComposeExtensions.clickable(androidx.compose.foundation.layout.h_2.c, false, null,
                            new ScreenActionLambda(index, callback, state), 15),
                    ContentScale.Companion.Crop, null, ui, 1572920, 952);
        }

        return Unit.INSTANCE;
    }

    public ScreenContentLambda(int index, QuantityChangeHandler callback, EventListResponse.EventItem state) {
        this.state = state;
        this.callback = callback;
        this.index = index;
    }
}
