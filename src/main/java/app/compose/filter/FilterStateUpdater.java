package app.compose.filter;

import geometry.DeltaConverter;
import gesture.ScrollDeltas;
import input.ScrollEvent;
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
        ScrollEvent event = (ScrollEvent) value;
        ProductListKt.setSize(sizeState, DeltaConverter.plus(ProductListKt.getSize(sizeState), ScrollDeltas.scrollDelta(event, false)));
        event.consume();
        return Unit.INSTANCE;
      }
      default: {
        // Returns the negation of isChecked for the current state as a Boolean, not Unit; a null
        // result would throw on unboxing.
        MainBookmarkViewModel viewModel = (MainBookmarkViewModel) target;
        return !viewModel.isChecked(viewModel.state.value).booleanValue();
      }
    }
  }
}
