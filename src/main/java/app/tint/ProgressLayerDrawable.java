/*
 * LayerDrawable for a progress bar whose layers, looked up by the standard background, progress or
 * secondaryProgress id, are returned as the tiled drawable that takes the tint.
 */
package app.tint;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;

public final class ProgressLayerDrawable extends LayerDrawable {
    @SuppressLint({"NewApi"})
    public final TiledTintableDrawable getTintedLayer(int i) {
        Drawable drawableFindDrawableByLayerId = findDrawableByLayerId(i);
        if (i != android.R.id.background) {
            // Progress layers must be TintableClipDrawable wrappers, and their inner tintTarget is
            // returned. Any id other than the three throws RuntimeException.
            if (i == android.R.id.progress || i == android.R.id.secondaryProgress) {
                return ((TintableClipDrawable) drawableFindDrawableByLayerId).tintTarget;
            }
            throw new RuntimeException();
        }
        return (TiledTintableDrawable) drawableFindDrawableByLayerId;
    }

    public ProgressLayerDrawable(Drawable[] drawables) {
        super(drawables);
    }
}
