package app.passwordpage;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public final class PasswordPageComposables {
    /**
     * Built once at class load and shared by every caller.
     */
    public static final ComposableLambdaImpl passwordChangeTitle = new ComposableLambdaImpl(false, 2096430294, PasswordChangeTitleContent.INSTANCE);
    public static final ComposableLambdaImpl passwordDivider = new ComposableLambdaImpl(false, 793167314, DividerContent.INSTANCE);
}
