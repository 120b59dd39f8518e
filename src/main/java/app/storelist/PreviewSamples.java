package app.storelist;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

/**
 * Each constant wraps one of the two preview content singletons.
 */
public final class PreviewSamples {
    public static final ComposableLambdaImpl contentA = new ComposableLambdaImpl(1695694088, false, PreviewContentA.instance);

    public static final ComposableLambdaImpl contentB = new ComposableLambdaImpl(-246484377, false, PreviewContentB.instance);
}
