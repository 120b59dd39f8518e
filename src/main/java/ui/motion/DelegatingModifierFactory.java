package ui.motion;

public final class DelegatingModifierFactory implements FolderNavigation, AnimatedModifier {
    public final AnimatedModifier delegate;

    public DelegatingModifierFactory(AnimatedModifier delegate) {
        this.delegate = delegate;
    }

    @Override
    public final androidx.compose.ui.Modifier applyModifier(
            androidx.compose.ui.Modifier modifier,
            ScrollableNodeHolder scrollable,
            ModifierNodeHolder node) {
        // Forwards the call unchanged. The FolderNavigation side adds no behaviour here.
        return delegate.applyModifier(modifier, scrollable, node);
    }
}
