/*
 * On each call, passes one captured filter item to the selection handler and returns Unit.
 */
package app.compose.filter;

import app.dialog.filter.StyleFilterHandler;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import brandi.response.FilterEntity;

public final class SelectFilterItemAction implements Function0 {
  public final StyleFilterHandler onSelect;

  public final FilterEntity item;

  public SelectFilterItemAction(StyleFilterHandler onSelect, FilterEntity item) {
    super();
    this.onSelect = onSelect;
    this.item = item;
  }

  @Override
  public final Object invoke() {
    // The item is the one captured when this action was built, not a value read at call time.
    onSelect.invoke(item);
    return Unit.INSTANCE;
  }
}
