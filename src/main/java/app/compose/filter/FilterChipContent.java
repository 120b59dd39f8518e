/*
 * Draws one filter chip from its captured label, count, click action and selection flag, on the
 * Composer it is handed.
 */
package app.compose.filter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import runtime.ChangedFlags;
import runtime.Composer;

public final class FilterChipContent implements Function2 {
  public final String label;

  public final int count;

  public final Function0 onClick;

  public final boolean selected;

  /**
   * The changed argument is accepted but never stored.
   */
  public FilterChipContent(String label, int count, Function0 onClick, boolean selected, int changed) {
    super();
    this.label = label;
    this.count = count;
    this.onClick = onClick;
    this.selected = selected;
  }

  @Override
  public final Object invoke(Object value1, Object value2) {
    Composer composer = (Composer) value1;
    // The flags always come from the constant 1, whatever was passed as changed.
    int flags = ChangedFlags.updateChangedFlags(1);
    FilterSectionsKt.FilterChip(this.label, count, this.onClick, selected, composer, flags);
    return Unit.INSTANCE;
  }
}
