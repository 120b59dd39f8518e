/*
 * Single-method contract that turns a base value plus a ScrollableNodeHolder and a
 * ModifierNodeHolder into a new value of the same type.
 */
package ui.motion;

public interface AnimatedModifier {
    androidx.compose.ui.e_2 applyModifier(
            androidx.compose.ui.e_2 baseModifier,
            ScrollableNodeHolder scrollable,
            ModifierNodeHolder node);
}
