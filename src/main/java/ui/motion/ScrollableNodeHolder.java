/*
 * Wraps one ModifierNodeData, set at construction and returned by every getNode call.
 */
package ui.motion;

public final class ScrollableNodeHolder extends ScrollableNodeSource {
    public final ModifierNodeData modifierNode;

    public ScrollableNodeHolder(ModifierNodeData modifierNode) {
        this.modifierNode = modifierNode;
    }

    @Override
    public final ModifierNodeData getNode() {
        return this.modifierNode;
    }
}
