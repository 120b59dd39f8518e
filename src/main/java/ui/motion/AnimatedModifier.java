package ui.motion;

/**
 * Returns a modifier derived from baseModifier and both node holders.
 */
public interface AnimatedModifier {
    androidx.compose.ui.Modifier applyModifier(
            androidx.compose.ui.Modifier baseModifier,
            ScrollableNodeHolder scrollable,
            ModifierNodeHolder node);
}
