/*
 * Drawable base that keeps its alpha, an explicit color filter and a tint made of a list and a
 * mode. It paints the inner drawable of a TiledTintableDrawable as a row of tiles scaled to the
 * height of its bounds. The tint setters rebuild tintFilter through updateTintFilter and redraw
 * only when the filter changed, and state changes rebuild it with the color for the current state.
 * draw casts this to TiledTintableDrawable, so it requires that subclass, and it pushes alpha and
 * the chosen filter into the inner drawable just before painting.
 */
package app.tint;

import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

public abstract class TintableBaseDrawable extends Drawable implements TintableDrawable {
    /**
     * One shared ConstantState, and its newDrawable returns this same drawable instead of a new
     * one.
     */
    public final TintedConstantState constantState = new TintedConstantState();
    /**
     * 0 to 255, with 255 fully opaque, and applied to the inner drawable on each draw.
     */
    public int alpha = 255;
    public ColorFilter colorFilter = null;
    /**
     * Built from tintList and tintMode by updateTintFilter and null when either of them is null.
     * draw uses it only when colorFilter is null.
     */
    public PorterDuffColorFilter tintFilter = null;
    public ColorStateList tintList = null;
    public PorterDuff.Mode tintMode = PorterDuff.Mode.SRC_IN;

    /**
     * Returns whether a redraw is needed. It is true whenever a filter is built, and when
     * clearing, true only if a filter existed before. Unmatched states fall back to color 0, which
     * is transparent. For example, clearing the tint list once returns true, and clearing it again
     * returns false.
     */
    public final boolean updateTintFilter() {
        if (this.tintList == null || this.tintMode == null) {
            boolean hadFilter = this.tintFilter != null;
            this.tintFilter = null;
            return hadFilter;
        }
        this.tintFilter = new PorterDuffColorFilter(this.tintList.getColorForState(getState(), 0), this.tintMode);
        return true;
    }

    @Override // android.graphics.drawable.Drawable
    public final void draw(Canvas canvas) {
        Rect bounds = getBounds();
        // Empty bounds draw nothing and leave the canvas untouched. A zero height would otherwise
        // give a zero scale and an infinite unscaledWidth.
        if (bounds.width() == 0 || bounds.height() == 0) {
            return;
        }
        // The save count lets restoreToCount undo the translate and scale, so the caller's canvas
        // matrix comes back unchanged.
        int saveCount = canvas.save();
        // Shifting the origin to the top-left of the bounds lets tiles be placed from 0.
        canvas.translate(bounds.left, bounds.top);
        int width = bounds.width();
        int height = bounds.height();
        TiledTintableDrawable tiledTintableDrawable = (TiledTintableDrawable) this;
        tiledTintableDrawable.drawable.setAlpha(tiledTintableDrawable.alpha);
        // An explicit color filter wins over the tint. When both are null, the inner drawable's
        // filter is cleared.
        ColorFilter colorFilter = tiledTintableDrawable.colorFilter;
        if (colorFilter == null) {
            colorFilter = tiledTintableDrawable.tintFilter;
        }
        if (colorFilter != null) {
            tiledTintableDrawable.drawable.setColorFilter(colorFilter);
        } else {
            tiledTintableDrawable.drawable.setColorFilter(null);
        }
        int intrinsicHeight = tiledTintableDrawable.drawable.getIntrinsicHeight();
        // The scale makes the intrinsic height fill the bounds, and unscaledWidth is the width in unscaled
        // units. For example, bounds 100x20 over a 10px-tall drawable give scale = 2 and unscaledWidth = 50.
        float scale = (float) height / intrinsicHeight;
        canvas.scale(scale, scale);
        float unscaledWidth = width / scale;
        // A negative tile count repeats the drawable across the full width
        if (tiledTintableDrawable.tileCount < 0) {
            int intrinsicWidth = tiledTintableDrawable.drawable.getIntrinsicWidth();
            // Tiles step by intrinsic width from 0, so the last tile may extend past unscaledWidth.
            for (int i = 0; i < unscaledWidth; i += intrinsicWidth) {
                tiledTintableDrawable.drawable.setBounds(i, 0, i + intrinsicWidth, intrinsicHeight);
                tiledTintableDrawable.drawable.draw(canvas);
            }
        } else {
            // Splits unscaledWidth into tileCount equal slots and centers one drawable in each. For example,
            // unscaledWidth = 50, tileCount 5 and width 6 give slots of 10, and the first tile spans 2..8. A
            // tileCount of 0 draws nothing.
            float slotWidth = unscaledWidth / tiledTintableDrawable.tileCount;
            for (int tile = 0; tile < tiledTintableDrawable.tileCount; tile++) {
                // Each tile keeps its intrinsic width, so tiles overlap when the slots are
                // narrower than the drawable, for example slots of 4 with a drawable 6 wide.
                int intrinsicWidth = tiledTintableDrawable.drawable.getIntrinsicWidth();
                float slotCenter = (tile + 0.5f) * slotWidth;
                float halfWidth = intrinsicWidth / 2.0f;
                // Fractional centers are rounded. With slotWidth 12.5 and width 6, the first
                // center is 6.25 and the tile spans 3.25 to 9.25, which rounds to 3 to 9.
                tiledTintableDrawable.drawable.setBounds(Math.round(slotCenter - halfWidth), 0, Math.round(slotCenter + halfWidth), intrinsicHeight);
                tiledTintableDrawable.drawable.draw(canvas);
            }
        }
        canvas.restoreToCount(saveCount);
    }

    @Override // android.graphics.drawable.Drawable
    public final int getAlpha() {
        return this.alpha;
    }

    @Override // android.graphics.drawable.Drawable
    public final ColorFilter getColorFilter() {
        return this.colorFilter;
    }

    @Override // android.graphics.drawable.Drawable
    public final ConstantState getConstantState() {
        return this.constantState;
    }

    @Override // android.graphics.drawable.Drawable
    public final int getOpacity() {
        // Reports TRANSLUCENT whatever the alpha or the inner drawable.
        return PixelFormat.TRANSLUCENT;
    }

    @Override // android.graphics.drawable.Drawable
    public final boolean isStateful() {
        // True only when a tint list exists and its colors vary by state.
        ColorStateList colorStateList = this.tintList;
        return colorStateList != null && colorStateList.isStateful();
    }

    @Override // android.graphics.drawable.Drawable
    public final boolean onStateChange(int[] stateSet) {
        // When a tint list is present, this returns true on every state change, even if the color
        // stays the same.
        return updateTintFilter();
    }

    @Override // android.graphics.drawable.Drawable
    public final void setAlpha(int alpha) {
        // Setting the same alpha again does not invalidate.
        if (this.alpha != alpha) {
            this.alpha = alpha;
            invalidateSelf();
        }
    }

    @Override // android.graphics.drawable.Drawable
    public final void setColorFilter(ColorFilter colorFilter) {
        // Unlike setAlpha, this invalidates on every call, even with the same filter, and in draw
        // the filter takes priority over the tint.
        this.colorFilter = colorFilter;
        invalidateSelf();
    }

    @Override // app.tint.TintableDrawable
    public final void setTint(int tintColor) {
        // A single color becomes a stateless list, so isStateful then returns false.
        setTintList(ColorStateList.valueOf(tintColor));
    }

    @Override // app.tint.TintableDrawable
    public final void setTintList(ColorStateList colorStateList) {
        // Passing null removes the tint, and it invalidates only if that removes an existing
        // filter.
        this.tintList = colorStateList;
        if (updateTintFilter()) {
            invalidateSelf();
        }
    }

    @Override // app.tint.TintableDrawable
    public final void setTintMode(@NonNull PorterDuff.Mode mode) {
        // If a null mode arrives here, updateTintFilter clears the tint filter just as it does for
        // a null list.
        this.tintMode = mode;
        if (updateTintFilter()) {
            invalidateSelf();
        }
    }

    /**
     * Reports no changing configurations and returns the owning instance, so every drawable
     * obtained from this state is the same object with the same alpha, filter and tint.
     */
    public final class TintedConstantState extends Drawable.ConstantState {
        public TintedConstantState() {
        }

        @Override // android.graphics.drawable.Drawable.ConstantState
        public final int getChangingConfigurations() {
            return 0;
        }

        @Override // android.graphics.drawable.Drawable.ConstantState
        @NonNull
        public final Drawable newDrawable() {
            return TintableBaseDrawable.this;
        }
    }
}
