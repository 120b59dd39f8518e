/*
 * Stateless FolderSheetEvent singleton, shared through instance instead of being allocated per
 * use.
 */
package app.bookmark.folder;

public final class DoneDragState extends FolderSheetEvent {
    public static final DoneDragState instance = new DoneDragState();
}
