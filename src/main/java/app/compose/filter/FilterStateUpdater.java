package app.compose.filter;

import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.input.pointer.PointerEventKt;
import androidx.compose.ui.input.pointer.PointerInputChange;
import app.ui.compose.ComposeJavaBridges;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kr.co.quavorix.brandi_app.app.page.main_bookmark_frag.MainBookmarkViewModel;
import androidx.compose.runtime.MutableState;

/**
 * target must match type or the cast throws. Type 0 updates a MutableState and returns Unit.
 */
public final class FilterStateUpdater implements Function1 {
  public final int type;

  public final Object target;

  public FilterStateUpdater(int type, Object target) {
    super();
    this.type = type;
    this.target = target;
  }

  @Override
  public final Object invoke(Object value) {
    switch (type) {
      case 0: {
        // Adds the scroll delta to the stored offset and consumes the event.
        MutableState sizeState = (MutableState) target;
        PointerInputChange event = (PointerInputChange) value;
        sizeState.setValue(ComposeJavaBridges.boxOffset(ComposeJavaBridges.offsetPlus(ComposeJavaBridges.unboxOffset(sizeState.getValue()), PointerEventKt.positionChange(event))));
        event.consume();
        return Unit.INSTANCE;
      }
      default: {
        // Returns the negation of the edit-mode value it is handed as a Boolean, not Unit; a null
        // result would throw on unboxing.
        MainBookmarkViewModel viewModel = (MainBookmarkViewModel) target;
        return !((Boolean) value).booleanValue();
      }
    }
  }
}
