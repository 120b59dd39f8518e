/*
 * Two shared composable lambdas, created once at class load, wrap the stateless selected and
 * unselected label content functions.
 */
package app.tabs2;

import composable.ComposableLambda;

public final class TabSingletons {

    public static final ComposableLambda selectedLabelContent = new ComposableLambda(
        false,
        -2070892501,
        SelectedLabelContent.instance
    );

    public static final ComposableLambda unselectedLabelContent = new ComposableLambda(
        false,
        -587061508,
        FunctionObserverWrapper.instance
    );
}
