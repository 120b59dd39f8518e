/*
 * Dispatches on type to one of four actions on an untyped target: clear focus, dismiss the dialog,
 * send an idle-drag event, or read a float state.
 */
package app.compose.filter;

import androidx.compose.runtime.FloatState;
import app.bookmark.folder.IdleDragState;
import app.bookmark.folder.ProductListSheet;
import androidx.compose.ui.focus.FocusManager;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kr.co.quavorix.brandi_app.app.dialog.filter.OrderFilterDialogFragment;

public final class FilterActionDispatcher implements Function0 {
  public final int type;

  public final Object target;

  public FilterActionDispatcher(int type, Object target) {
    super();
    this.type = type;
    this.target = target;
  }

  @Override
  public final Object invoke() {
    // The cast in each branch needs a target of the matching type, or it throws
    // ClassCastException.
    switch (type) {
      case 0:
        ((FocusManager) target).clearFocus(false);
        return Unit.INSTANCE;
      case 1:
        ((OrderFilterDialogFragment) target).dismiss();
        return Unit.INSTANCE;
      case 2:
        ((ProductListSheet) target).getViewModel().sendEvent(IdleDragState.instance);
        return Unit.INSTANCE;
      default:
        // Unlike the other branches, this one returns the state's current float, boxed, instead of
        // Unit.
        return ((Number) ((FloatState) target).getValue()).floatValue();
    }
  }
}
