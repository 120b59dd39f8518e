package app.category4;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public final class SurfaceSingletons {
    /**
     * This is a static final field, so one lambda instance is created per class load and shared by
     * every caller.
     */
    public static final ComposableLambdaImpl composableLambda = new ComposableLambdaImpl(false, 2144315703, SurfaceContent.INSTANCE);
}
