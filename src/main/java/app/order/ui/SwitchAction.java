/*
 * No-argument action whose behaviour and target type are fixed by the kind given at construction.
 * Kind 0 reports whether l0_2.i() is non-zero, kind 1 sets a g1_2 value to false, and every other
 * kind dispatches EditorIntent.Save to a FolderEditorScreen's view model.
 */
package app.order.ui;

import g0.l0_2;

import folder.editor.EditorIntent;
import folder.editor.FolderEditorScreen;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import u0.g1_2;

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
                // Returns a Boolean rather than Unit, unlike the other branches.
                return Boolean.valueOf(((l0_2) this.action).i() != 0);
            case 1:
                ((g1_2) this.action).setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            default:
                ((FolderEditorScreen) this.action).viewModel.dispatch(EditorIntent.Save.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
