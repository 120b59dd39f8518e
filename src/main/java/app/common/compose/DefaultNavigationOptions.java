/*
 * Provides one shared PagerScreenState instance that adds no members of its own.
 */
package app.common.compose;

import app.base.ui.PagerScreenState;

public final class DefaultNavigationOptions implements PagerScreenState {
    public static final DefaultNavigationOptions INSTANCE = new DefaultNavigationOptions();
}
