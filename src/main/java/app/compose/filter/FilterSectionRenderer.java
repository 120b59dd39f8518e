/*
 * Redraws the percent range slider by passing ten captured values, the Composer and a flag word to
 * DiscountRangeFilterKt.PercentRangeSlider.
 */
package app.compose.filter;

import app.dialog.filter.NavigationAction;
import app.dialog.filter.SendPercentActionRef;
import app.dialog.filter.SendStringStateActionRef;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import layout.ActionCallback;
import runtime.ChangedFlags;
import runtime.Composer;
import slider.SliderState;

public final class FilterSectionRenderer implements Function2 {
  public final ActionCallback filterState;

  public final SliderState filterOptions;

  public final Function1 priceCallback;

  /**
   * These two texts are passed through unchanged as the lower and upper bounds.
   */
  public final String minPercent;

  public final String maxPercent;

  public final boolean enabled;

  public final SendStringStateActionRef onRangeChange;

  public final Function0 onReset;

  public final NavigationAction onSelect;

  public final SendPercentActionRef percentAction;

  /**
   * This flag word comes from the caller and is the only one passed on.
   */
  public final int changed;

  public FilterSectionRenderer(ActionCallback filterState, SliderState filterOptions, Function1 priceCallback, String minPercent, String maxPercent, boolean enabled, SendStringStateActionRef onRangeChange, Function0 onReset, NavigationAction onSelect,
      SendPercentActionRef percentAction, int changed) {
    super();
    this.filterState = filterState;
    this.filterOptions = filterOptions;
    this.priceCallback = priceCallback;
    this.minPercent = minPercent;
    this.maxPercent = maxPercent;
    this.enabled = enabled;
    this.onRangeChange = onRangeChange;
    this.onReset = onReset;
    this.onSelect = onSelect;
    this.percentAction = percentAction;
    this.changed = changed;
  }

  @Override
  public final Object invoke(Object value1, Object value2) {
    Composer composer = (Composer) value1;
    // Bit 0 is forced on before the update, so for example a changed value of 6 goes in as 7.
    int flags = ChangedFlags.updateChangedFlags(changed | 1);
    // The ten values go out in constructor order, followed by the Composer and the flags.
    DiscountRangeFilterKt.PercentRangeSlider(filterState, filterOptions, priceCallback, minPercent, maxPercent, enabled, onRangeChange, onReset, onSelect, percentAction, composer, flags);
    return Unit.INSTANCE;
  }
}
