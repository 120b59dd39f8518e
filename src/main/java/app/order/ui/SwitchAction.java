package app.order.ui;

import androidx.compose.foundation.lazy.LazyListState;

import folder.editor.EditorIntent;
import folder.editor.FolderEditorScreen;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.MutableState;

/**
 * The kind picks the behaviour, and the target must have the type that kind expects, or the cast
 * throws.
 */
public final class SwitchAction implements Function0 {
    public final Object action;
    public final int drawable;

    public SwitchAction(int kind, Object target) {
        this.drawable = kind;
        this.action = target;
    }

    @Override
    public final Object invoke() {
        switch (this.drawable) {
            case 0:
                // Only kind 0 returns a Boolean. Every other kind returns Unit.
                return Boolean.valueOf(((LazyListState) this.action).i() != 0);
            case 1:
                ((MutableState) this.action).setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            default:
                ((FolderEditorScreen) this.action).viewModel.dispatch(EditorIntent.Save.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
