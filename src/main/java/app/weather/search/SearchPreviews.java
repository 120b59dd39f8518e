package app.weather.search;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public final class SearchPreviews {

    /**
     * Both fields wrap shared singletons that keep no per-instance state.
     */
    public static final ComposableLambdaImpl titlePreview = new ComposableLambdaImpl(
            false,
            608826433,
            TitleContent.INSTANCE);

    public static final ComposableLambdaImpl toolbarPreview = new ComposableLambdaImpl(
            false,
            -573406302,
            ToolbarContent.INSTANCE);
}
