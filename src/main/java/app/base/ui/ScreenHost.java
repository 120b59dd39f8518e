package app.base.ui;

import tracking.BreadcrumbSource;

/**
 * Contract for screens that expose a navigator, events and composable content (the composable
 * members are declared in Kotlin, on ComposeSectionRenderer).
 */
public interface ScreenHost {
    BaseMviViewModel getNavigator();

    BreadcrumbSource getEvents();

    void clear();
}
