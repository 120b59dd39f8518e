package app.base.ui;

import androidx.compose.runtime.Composer;

public interface ComposeSectionRenderer extends ScreenHost {
    /**
     * Draws this section within the given modifier using the caller's composer.
     */
    void render(androidx.compose.ui.Modifier modifier, Composer composer);
}
