/*
 * Runs one of two no-argument actions, chosen by type, on an untyped target, and returns Unit.
 */
package app.compose.filter;

import app.bookmark.folder.FolderSheetEvent;
import app.bookmark.folder.ProductListSheet;
import app.dialog.filter.SendPercentActionRef;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DelegatingAction implements Function0 {
  public final int type;

  public final Object target;

  public DelegatingAction(int type, Object target) {
    super();
    this.type = type;
    this.target = target;
  }

  @Override
  public final Object invoke() {
    // The target must match the type, or the cast throws ClassCastException.
    switch (type) {
      case 0:
        ((SendPercentActionRef) target).invoke();
        return Unit.INSTANCE;
      // Every non-zero type treats the target as a ProductListSheet and sends it the Close event.
      default:
        ((ProductListSheet) target).viewModel.sendEvent(FolderSheetEvent.Close.INSTANCE);
        return Unit.INSTANCE;
    }
  }
}
