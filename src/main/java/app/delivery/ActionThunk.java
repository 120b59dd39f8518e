/*
 * Packs one of three deferred actions into one Function0, chosen by kind when invoke runs. Kind 0
 * turns a pager event into an order-cancel button event. Kind 1 builds Koin parameters from a
 * folder editor dialog. Any other kind presses back on a password fragment's activity. The payload
 * must have the type its kind casts to, or invoke throws ClassCastException.
 */
package app.delivery;

import folder.editor.FolderEditorBottomDialogFragment;
import folder.editor.FolderEditorTarget;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kr.co.quavorix.brandi_app.app.page.config_frag.MakePasswordFragment;

import org.koin.core.parameter.ParametersHolderKt;

import app.base.ui.PagerScreenEvent;

import kotlin.collections.ArraysKt;

public final class ActionThunk implements Function0 {
    public final int kind;
    public final Object payload;

    public ActionThunk(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            default: {
                ((MakePasswordFragment)this.payload).requireActivity().onBackPressed();
                return Unit.INSTANCE;
            }
            case 1: {
                FolderEditorBottomDialogFragment folderEditorBottomDialogFragment = (FolderEditorBottomDialogFragment)this.payload;
                // parametersOf keeps this order, so index 0 holds the editor target and index 1
                // the parcelable read from the fragment's bundle under "beforeTrackerType".
                Object[] values = new Object[]{(FolderEditorTarget)folderEditorBottomDialogFragment.editorType.getValue(), folderEditorBottomDialogFragment.requireArguments().getParcelable("beforeTrackerType")};
                return ParametersHolderKt.parametersOf(values);
            }
            case 0: 
        }
        // Kind 0 reaches this point because its empty case falls out of the switch. The payload
        // must be an OrderCancelButton action, since its deliveryData is copied into the new
        // event.
        PagerScreenEvent pagerScreenEvent = (PagerScreenEvent)this.payload;
        return new OrderEvent.OrderButtonEvent.OrderCancelButton(((OrderAction.ButtonAction.OrderCancelButton)pagerScreenEvent).deliveryData);
    }
}
