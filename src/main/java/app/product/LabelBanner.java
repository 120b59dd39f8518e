/*
 * Draws LabelComposable for the given text as a restartable composable. The content sits inside a
 * 1.95-ratio box, with crop scaling and a quarter-alpha black tint filter. After drawing, it
 * registers a LabelBannerLambda as the update block, so the same text can be redrawn on
 * recomposition.
 */
package app.product;

import android.graphics.PorterDuffColorFilter;
import android.os.Build;

import colorutil.ColorUtils;

import contentscale.ImageScale;

import graphics.BlendModes;
import graphics.TintColorFilter;
import graphics.TintFilterFactory;

import imageloader.LabelComposable;

import runtime.ComposerImpl;
import runtime.RecomposeScope;

public final class LabelBanner {
    public static final void show(String text, runtime.Composer composer, int changed) {
        ComposerImpl impl = composer.startRestartGroup(1103814595);
        // The composer reports whether text changed: changed text yields 4 and unchanged text
        // yields 2, merged with the caller's flags. For example, unchanged text with changed 0
        // gives 2, which the next check may skip.
        int dirty = (impl.changed(text) ? 4 : 2) | changed;
        // Skip recomposition when nothing changed and the composer allows skipping
        if ((dirty & 11) == 2 && impl.getSkipping()) {
            impl.skipToGroupEnd();
        } else {
            androidx.compose.ui.e_2 modifier = androidx.compose.foundation.layout.b_2.a(androidx.compose.foundation.layout.h_2.a, 1.95f, false);
            // 0x40000000: black with a quarter alpha
            long color = ColorUtils.color(1073741824);
            // API 29 and above get the filter from TintFilterFactory. Older versions fall back to
            // a PorterDuffColorFilter built from the same colour as ARGB, with the same blend
            // value converted to a PorterDuff mode.
            TintColorFilter colorFilter = new TintColorFilter(color, 9,
                    Build.VERSION.SDK_INT >= 29 ? TintFilterFactory.INSTANCE.create(color, 9)
                            : new PorterDuffColorFilter(ColorUtils.toArgb(color), BlendModes.toPorterDuffMode(9)));
            // The 0xe mask keeps only the caller's text bits before the fixed flags are OR-ed in.
            LabelComposable.draw(text, null, modifier, ImageScale.Presets.CROP, colorFilter, impl, dirty & 0xe | 0x1801b0, 696);
        }
        // endRestartGroup returns null when no recompose scope was recorded, so the update block
        // is only set when one exists.
        RecomposeScope recomposeScope = impl.endRestartGroup();
        if (recomposeScope != null) {
            recomposeScope.updateBlock = new LabelBannerLambda(text, changed);
        }
    }
}
