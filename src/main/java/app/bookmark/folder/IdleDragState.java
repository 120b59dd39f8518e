/*
 * Stateless FolderSheetEvent singleton, shared through instance rather than created per use.
 */
package app.bookmark.folder;

public final class IdleDragState extends FolderSheetEvent {
    public static final IdleDragState instance = new IdleDragState();
}
