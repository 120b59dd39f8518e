/*
 * Redraws the price range section by passing ten captured values, the Composer and two flag words
 * to PriceRangeFilterKt.PriceRangeSection.
 */
package app.compose.filter;

import app.dialog.filter.SearchKeyReference;
import app.dialog.filter.SendBooleanStateActionRef;
import app.dialog.filter.SendNoArgActionRef;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import layout.ActionCallback;
import runtime.ChangedFlags;
import runtime.Composer;
import slider.SliderState;

public final class RangePriceSectionContent implements Function2 {
  public final ActionCallback filterState;

  public final SliderState modifier;

  public final Function1 onValueChange;

  /**
   * The two bound texts are passed through unchanged.
   */
  public final String minText;

  public final String maxText;

  public final boolean enabled;

  public final SearchKeyReference rangeState;

  public final Function0 onReset;

  public final SendBooleanStateActionRef minField;

  public final SendNoArgActionRef maxField;

  /**
   * changed and changed1 are the two flag words the caller supplied for the drawing call.
   */
  public final int changed;

  public final int changed1;

  public RangePriceSectionContent(ActionCallback filterState, SliderState modifier, Function1 onValueChange, String minText, String maxText, boolean enabled, SearchKeyReference rangeState, Function0 onReset, SendBooleanStateActionRef minField,
      SendNoArgActionRef maxField, int changed, int changed1) {
    super();
    this.filterState = filterState;
    this.modifier = modifier;
    this.onValueChange = onValueChange;
    this.minText = minText;
    this.maxText = maxText;
    this.enabled = enabled;
    this.rangeState = rangeState;
    this.onReset = onReset;
    this.minField = minField;
    this.maxField = maxField;
    this.changed = changed;
    this.changed1 = changed1;
  }

  @Override
  public final Object invoke(Object value1, Object value2) {
    Composer composer = (Composer) value1;
    // Only the first word gets bit 0 set, so for example 4 goes in as 5.
    int flags = ChangedFlags.updateChangedFlags(changed | 1);
    // The second word is updated without any bits added.
    int flags1 = ChangedFlags.updateChangedFlags(changed1);
    // The ten values go out in constructor order, then the Composer, then the two flag words in
    // the same order, so changing the order would pass the wrong flags on.
    PriceRangeFilterKt.PriceRangeSection(this.filterState, modifier, onValueChange, minText, maxText, enabled, rangeState, onReset, minField, maxField, composer, flags, flags1);
    return Unit.INSTANCE;
  }
}
