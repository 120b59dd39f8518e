package app.compose2;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public final class ComposeDefaults {
    /**
     * One shared instance, built once at class load, that wraps ComposeBlockHolder.INSTANCE.
     */
    public static final ComposableLambdaImpl sharedBlock = new ComposableLambdaImpl(false, 1647264496, ComposeBlockHolder.INSTANCE);
}
