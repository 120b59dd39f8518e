/*
 * Mutable holder for whether the top bar is fixed and for the last recorded bar height, with
 * equality, hashing and a string form that are all based on those two values.
 */
package app.shop.actions;

public final class ExpandingTopBarState {
    /**
     * Both fields are mutable and feed hashCode, so changing one while the object sits in a
     * hash-based collection makes it unfindable there.
     */
    public boolean isSetFixedTopBar;
    public float lastTopBarHeight;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ExpandingTopBarState)) {
            return false;
        }
        ExpandingTopBarState expandingTopBarState = (ExpandingTopBarState) obj;
        if (this.isSetFixedTopBar != expandingTopBarState.isSetFixedTopBar) {
            return false;
        }
        // Float.compare counts NaN as equal to NaN and 0.0 as different from -0.0, unlike ==.
        return Float.compare(this.lastTopBarHeight, expandingTopBarState.lastTopBarHeight) == 0;
    }

    @Override
    public final int hashCode() {
        // The boolean hashes as 1231 or 1237, like Boolean.hashCode. Example: fixed true with
        // height 0 gives 1231*31 = 38161.
        return Float.floatToIntBits(this.lastTopBarHeight) + ((this.isSetFixedTopBar ? 1231 : 1237) * 31);
    }

    @Override
    public final String toString() {
        return "ExpandingTopBarState(isSetFixedTopBar=" + this.isSetFixedTopBar + ", lastTopBarHeight=" + this.lastTopBarHeight + ')';
    }
}
