package app.base.ui;

import tracking.BreadcrumbSource;
import androidx.compose.runtime.Composer;

/**
 * Contract for screens that expose a navigator, events and composable content.
 */
public interface ScreenHost {
    BaseMviViewModel getNavigator();

    void composeContent(Composer composer);

    void composeContentWithFlags(Composer composer, int changedFlags);

    BreadcrumbSource getEvents();

    void clear();
}
