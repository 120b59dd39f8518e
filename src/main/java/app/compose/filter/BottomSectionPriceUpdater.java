/*
 * Moves a value label relative to a slider, as a coroutine body that finishes in one call. When
 * the check on the packed drag value passes, it writes a new offset into valueState and rescales
 * the drag value from the slider's measured size. The three MutableState holders are shared with
 * the code that built this instance, so its writes reach every reader of those states. create
 * copies the captured fields into a fresh instance, and invoke runs that instance's body at once
 * and returns Unit.
 */
package app.compose.filter;

import coroutines.Continuation;
import geometry.DeltaConverter;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import lambdas.DebugMetadata;
import lambdas.SuspendLambda;
import results.ResultKt;
import runtime.MutableState;
import runtime.State;
import sizes.IntSizeValue;

@DebugMetadata(c = "kr.co.quavorix.brandi_app.app.compose.item.filter_dialog.BottomSectionKt$BottomSection$1$1", f = "BottomSection.kt", l = {}, m = "invokeSuspend")
public final class BottomSectionPriceUpdater extends SuspendLambda implements Function2 {
  public final int padding;

  public final MutableState<DeltaConverter> dragState;

  public final MutableState<IntSizeValue> sliderState;

  public final MutableState<DeltaConverter> valueState;

  public BottomSectionPriceUpdater(int padding, MutableState<DeltaConverter> dragState, MutableState<IntSizeValue> sliderState, MutableState<DeltaConverter> valueState, Continuation<? super BottomSectionPriceUpdater> completion) {
    super(2, (Continuation) completion);
    this.padding = padding;
    this.dragState = dragState;
    this.sliderState = sliderState;
    this.valueState = valueState;
  }

  @Override
  public final Continuation<Unit> create(Object value1, Continuation<?> completion) {
    MutableState<IntSizeValue> sliderState = this.sliderState;
    MutableState<DeltaConverter> valueState = this.valueState;
    return (Continuation<Unit>) (Continuation) new BottomSectionPriceUpdater(padding, dragState, sliderState, valueState, (Continuation) completion);
  }

  @Override
  public final Object invoke(Object value1, Object value2) {
    return ((BottomSectionPriceUpdater) create(value1, (Continuation) value2)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object result) {
    ResultKt.throwOnFailure(result);
    MutableState<DeltaConverter> dragState = this.dragState;
    // When the check on the packed drag value fails, nothing is written, so both states keep their
    // old values.
    if (com.google.crypto.tink.shaded.protobuf.l1_2.f(dragState.getValue().packedValue)) {
      long packed = dragState.getValue().packedValue;
      float x = DeltaConverter.getX(dragState.getValue().packedValue);
      State sliderState = this.sliderState;
      // Places the value above the slider, using the lower 32 bits of its packed size.
      long offset = com.google.crypto.tink.shaded.protobuf.l1_2.a(x,
          -((float) (int) (((IntSizeValue) sliderState.getValue()).packedValue & 0xffffffffL) + padding - 16.0F));
      // For a slider height of 100 and a padding of 8, the y part is -(100 + 8 - 16) = -92, and x
      // is the drag value's own x.
      DeltaConverter value = new DeltaConverter(offset);
      valueState.setValue(value);
      // The drag value is rebuilt from 59 percent of the same lower 32-bit size, so a height of
      // 100 gives 59.0.
      ProductListKt.setSize(dragState, DeltaConverter.copy(dragState.getValue().packedValue, (float) ((int) (((IntSizeValue) sliderState.getValue()).packedValue & 0xffffffffL) * 0.59), 1));
    }
    return Unit.INSTANCE;
  }
}
