/*
 * Kotlin no-argument function that makes a new, empty filter chip adapter each time it is invoked.
 */
package app.epoxy;

import kotlin.jvm.functions.Function0;

public final class ItemFactory
  implements Function0<DefaultFilterChipsModel.DefaultFilterHolder.FilterChipAdapter>
{
  public final DefaultFilterChipsModel.DefaultFilterHolder.FilterChipAdapter invoke()
  {
    return new DefaultFilterChipsModel.DefaultFilterHolder.FilterChipAdapter();
  }
}
