/*
 * Holds the two composable bodies as static ComposableLambda singletons, each with a fixed numeric
 * key.
 */
package app.home3;

import composelambda.ComposableLambda;

public final class LambdaHolder {

    public static final ComposableLambda defaultContentLambda = new ComposableLambda(false, -1427258470, DefaultContentLambda.INSTANCE);

    public static final ComposableLambda inquiryButtonLambda = new ComposableLambda(false, -1258114695, InquiryButtonLambda.INSTANCE);
}
