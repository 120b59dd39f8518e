/*
 * A Compose state holder for whether a pager screen is selected, with equality based on the
 * wrapped MutableState.
 */
package app.base.ui;

import androidx.compose.runtime.MutableState;

public final class PagerScreenSelectState implements StateRenderer {
    public final MutableState<Boolean> selectedState;

    public PagerScreenSelectState(MutableState<Boolean> selectedState) {
        this.selectedState = selectedState;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof PagerScreenSelectState) {
                PagerScreenSelectState that = (PagerScreenSelectState) other;
                // Compares the wrapped state objects with their own equals, not their current
                // Boolean values.
                if (this.selectedState.equals(that.selectedState)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.selectedState.hashCode();
    }

    @Override
    public final String toString() {
        // Prints the state object through its own toString, not only the Boolean.
        return "PagerScreenSelectState(isSelected=" + this.selectedState + ")";
    }
}
