package app.zenvatra;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public final class ScreenComposables {
    /**
     * Single shared holder around ScreenComposableLambda.INSTANCE, created once at class load.
     */
    public static final ComposableLambdaImpl screenLambda = new ComposableLambdaImpl(false, -955427531, ScreenComposableLambda.INSTANCE);
}
