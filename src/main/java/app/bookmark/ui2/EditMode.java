/*
 * Fieldless value class: every EditMode equals every other, all share hash code 39398, and
 * toString returns one fixed text.
 */
package app.bookmark.ui2;

public final class EditMode {
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EditMode)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 39398;
    }

    @Override
    public final String toString() {
        return "EditMode(isVisible=true, isEditMode=false)";
    }
}
