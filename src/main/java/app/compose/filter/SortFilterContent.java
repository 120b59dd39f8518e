/*
 * Redraws the style section from the captured option list, the selection list and the handler,
 * with a fixed flag value.
 */
package app.compose.filter;

import app.dialog.filter.StyleFilterHandler;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import runtime.ChangedFlags;
import runtime.Composer;

public final class SortFilterContent implements Function2 {
  public final List sortOptions;

  public final List selection;

  public final StyleFilterHandler onSortSelect;

  /**
   * The changed argument is accepted but not kept.
   */
  public SortFilterContent(List sortOptions, List selection, StyleFilterHandler onSortSelect, int changed) {
    super();
    this.sortOptions = sortOptions;
    this.selection = selection;
    this.onSortSelect = onSortSelect;
  }

  @Override
  public final Object invoke(Object value1, Object value2) {
    Composer composer = (Composer) value1;
    // The flags always come from the constant 73, whatever changed was passed.
    int flags = ChangedFlags.updateChangedFlags(73);
    FilterSectionsKt.StyleSection(this.sortOptions, selection, this.onSortSelect, composer, flags);
    return Unit.INSTANCE;
  }
}
