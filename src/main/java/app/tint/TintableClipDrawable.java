/*
 * ClipDrawable around a TiledTintableDrawable that sends its tint calls to that drawable, so
 * tinting a progress layer sets the tiled drawable's own tint filter. getDrawable returns the same
 * wrapped drawable, and the constant state returns this instance rather than a new one.
 */
package app.tint;

import app.animation.s1_2;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

public final class TintableClipDrawable extends ClipDrawable implements TintableDrawable {
    public final ClipConstantState constantState;

    /**
     * Public so that ProgressLayerDrawable.getTintedLayer can reach the tiled drawable behind a
     * progress layer.
     */
    public final TiledTintableDrawable tintTarget;

    public final class ClipConstantState extends Drawable.ConstantState {
        public ClipConstantState() {
        }

        @Override // android.graphics.drawable.Drawable.ConstantState
        public final int getChangingConfigurations() {
            return 0;
        }

        @Override // android.graphics.drawable.Drawable.ConstantState
        @NonNull
        public final Drawable newDrawable() {
            return TintableClipDrawable.this;
        }
    }

    /**
     * The one instance is both the child that ClipDrawable clips and the tint target, so tint and
     * getDrawable act on the drawable being clipped.
     */
    public TintableClipDrawable(TiledTintableDrawable tiledTintableDrawable) {
        super(tiledTintableDrawable, 3, 1);
        this.constantState = new ClipConstantState();
        this.tintTarget = tiledTintableDrawable;
    }

    @Override // android.graphics.drawable.DrawableWrapper, android.graphics.drawable.Drawable
    public final ConstantState getConstantState() {
        return this.constantState;
    }

    @Override // android.graphics.drawable.DrawableWrapper
    public final Drawable getDrawable() {
        return this.tintTarget;
    }

    @Override // app.tint.TintableDrawable
    public final void setTint(int i) {
        TintableDrawable drawable = this.tintTarget;
        // When s1_2.c accepts the target, the color goes to it. Otherwise a message is passed to
        // f00.e_2.e and ClipDrawable's own setTint is used instead.
        if (s1_2.c(drawable)) {
            drawable.setTint(i);
        } else {
            f00.e_2.e("b".concat(" Drawable did not implement TintableDrawable, it won't be tinted below Lollipop"));
            super.setTint(i);
        }
    }

    @Override // app.tint.TintableDrawable
    public final void setTintList(ColorStateList colorStateList) {
        TintableDrawable drawable = this.tintTarget;
        // Routes the list the same way that setTint routes a single color.
        if (s1_2.c(drawable)) {
            drawable.setTintList(colorStateList);
        } else {
            f00.e_2.e("b".concat(" Drawable did not implement TintableDrawable, it won't be tinted below Lollipop"));
            super.setTintList(colorStateList);
        }
    }

    @Override // app.tint.TintableDrawable
    public final void setTintMode(PorterDuff.Mode mode) {
        TintableDrawable drawable = this.tintTarget;
        // Routes the mode the same way that setTint routes a color.
        if (s1_2.c(drawable)) {
            drawable.setTintMode(mode);
        } else {
            f00.e_2.e("b".concat(" Drawable did not implement TintableDrawable, it won't be tinted below Lollipop"));
            super.setTintMode(mode);
        }
    }
}
