package app.notice3;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public final class NoticePreviews {

    /**
     * Both fields wrap shared singletons that keep no per-instance state.
     */
    public static final ComposableLambdaImpl titlePreview = new ComposableLambdaImpl(
            false,
            -151595046,
            NoticeTitleContent.INSTANCE);
    
    public static final ComposableLambdaImpl toolbarPreview = new ComposableLambdaImpl(
            false,
            1658308539,
            NoticeToolbarContent.INSTANCE);
}
