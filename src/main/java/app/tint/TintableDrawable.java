/*
 * Tint setters implemented by TintableBaseDrawable and TintableClipDrawable, so a clip wrapper can
 * forward tint to its target.
 */
package app.tint;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;

import androidx.annotation.NonNull;

public interface TintableDrawable {
    void setTint(int i);

    void setTintList(ColorStateList colorStateList);

    void setTintMode(@NonNull PorterDuff.Mode mode);
}
