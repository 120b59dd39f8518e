/*
 * Forwards applyModifier unchanged to the wrapped AnimatedModifier, so that behaviour can also be
 * passed where a FolderNavigation is expected; it adds no logic of its own.
 */
package ui.motion;

public final class DelegatingModifierFactory implements FolderNavigation, AnimatedModifier {
    public final AnimatedModifier delegate;

    public DelegatingModifierFactory(AnimatedModifier delegate) {
        this.delegate = delegate;
    }

    @Override
    public final androidx.compose.ui.e_2 applyModifier(
            androidx.compose.ui.e_2 modifier,
            ScrollableNodeHolder scrollable,
            ModifierNodeHolder node) {
        return delegate.applyModifier(modifier, scrollable, node);
    }
}
