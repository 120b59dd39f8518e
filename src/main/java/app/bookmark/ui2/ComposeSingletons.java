package app.bookmark.ui2;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public final class ComposeSingletons {
    /**
     * This is a static final field, so one lambda instance is created per class load and shared by
     * every caller.
     */
    public static final ComposableLambdaImpl composableLambda = new ComposableLambdaImpl(false, -1961315028, ComposeContent.INSTANCE);
}
