/*
 * Holds one ComposableLambda, created at class initialization, that wraps the shared
 * ComposableSingletonsLambda instance.
 */
package app.compose.lambda;

import composable.ComposableLambda;

public final class ComposableSingletons {
    public static final ComposableLambda lambdaHolder = new ComposableLambda(false, -401231048, ComposableSingletonsLambda.INSTANCE);
}
