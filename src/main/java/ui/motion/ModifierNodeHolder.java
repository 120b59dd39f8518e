/*
 * Wraps one ModifierNodeData, set at construction and returned by every getNode call.
 */
package ui.motion;

public final class ModifierNodeHolder extends ModifierNodeSource {
    public final ModifierNodeData modifierNode;

    public ModifierNodeHolder(ModifierNodeData modifierNode) {
        this.modifierNode = modifierNode;
    }

    @Override
    public final ModifierNodeData getNode() {
        return modifierNode;
    }
}
