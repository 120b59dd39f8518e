/*
 * Home event carrying the index of a clicked product, with value equality on that index.
 */
package app.home;

import u0.o1_2;

public final class SaveProductClickIndex extends HomeEvent {

    public final int position;

    public SaveProductClickIndex(int position) {
        this.position = position;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        // Equal only to another SaveProductClickIndex holding the same position, so two events at
        // position 3 are equal.
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SaveProductClickIndex)) {
            return false;
        }
        SaveProductClickIndex saveProductClickIndex = (SaveProductClickIndex) obj;
        return this.position == saveProductClickIndex.position;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Hashes only position, keeping it consistent with equals.
        return Integer.hashCode(this.position);
    }

    @Override // java.lang.Object
    public final String toString() {
        return o1_2.a(this.position, "SaveProductClickIndex(position=", ")");
    }
}
