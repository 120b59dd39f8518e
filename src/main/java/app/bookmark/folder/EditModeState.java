/*
 * Event carrying one edit-mode flag; its equality, hash and text depend only on that flag.
 */
package app.bookmark.folder;

public final class EditModeState extends FolderSheetEvent {
    public final boolean isEditMode;

    public EditModeState(boolean isEditMode) {
        this.isEditMode = isEditMode;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof EditModeState) {
                EditModeState that = (EditModeState) other;
                return this.isEditMode == that.isEditMode;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // 1231 and 1237 are what Boolean.hashCode returns for true and false, so equal events hash
        // alike.
        return this.isEditMode ? 1231 : 1237;
    }

    @Override
    public final String toString() {
        return "EditMode(isEditMode=" + this.isEditMode + ")";
    }
}
