/*
 * Returns a fixed object chosen by type: Unit for type 0, and NavigationEvent.Default for any
 * other type.
 */
package app.compose.filter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import storedetail.NavigationEvent;

public final class UnitResultProvider implements Function0 {
  public final int type;

  public UnitResultProvider(int type) {
    super();
    this.type = type;
  }

  @Override
  public final Object invoke() {
    switch (type) {
      case 0:
        return Unit.INSTANCE;
      default:
        // Every non-zero type gives the same NavigationEvent.Default instance.
        return NavigationEvent.Default.INSTANCE;
    }
  }
}
