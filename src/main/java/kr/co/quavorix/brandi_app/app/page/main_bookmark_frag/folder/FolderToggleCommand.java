package kr.co.quavorix.brandi_app.app.page.main_bookmark_frag.folder;

import app.base.ui.PagerScreenEvent;

/**
 * Folder screen event that carries an on/off flag; LabelSelector hands the flag on.
 */
public final class FolderToggleCommand implements PagerScreenEvent {
    public final boolean enabled;

    public FolderToggleCommand(boolean enabled) {
        this.enabled = enabled;
    }
}
