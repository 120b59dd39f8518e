/*
 * A no-argument callback that fires the finish navigation event when invoked and returns Unit.
 */
package app.epoxy;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.navigation.NavigationEvent;

public final class GuestInitAction implements Function0 {

  @Override
  public final Object invoke() {
    NavigationEvent.FinishEvent.INSTANCE.navigate();
    return Unit.INSTANCE;
  }
}
