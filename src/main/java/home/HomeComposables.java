package home;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public final class HomeComposables {
    /**
     * Static fields, so every composition reuses these content instances.
     */
    public static final ComposableLambdaImpl logo = new ComposableLambdaImpl(false, 463752445, LogoContent.INSTANCE);
    public static final ComposableLambdaImpl divider = new ComposableLambdaImpl(false, -81120129, DividerContent.INSTANCE);
}
