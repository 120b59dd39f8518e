/*
 * Static helper that loads a drawable by resource id for a context through the shared
 * DrawableManager instance, marked to allow restricted API use.
 */
package app.ui.drawable;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import resources.DrawableManager;

@SuppressLint(value = {"RestrictedAPI"})
public final class DrawableLoader {
    public static Drawable loadDrawable(@NonNull Context context, int drawableResId) {
        return DrawableManager.getInstance().getDrawable(context, drawableResId);
    }
}
