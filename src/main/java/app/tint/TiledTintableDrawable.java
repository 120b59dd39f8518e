/*
 * Holds the inner drawable and the tile count that TintableBaseDrawable.draw uses to repeat the
 * image across its bounds.
 */
package app.tint;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

public final class TiledTintableDrawable extends TintableBaseDrawable {
    public Drawable drawable;

    public int tileCount;

    @Override // android.graphics.drawable.Drawable
    @NonNull
    public final Drawable mutate() {
        this.drawable = this.drawable.mutate();
        return this;
    }
}
