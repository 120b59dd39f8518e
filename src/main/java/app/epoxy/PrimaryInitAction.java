/*
 * A no-argument callback that fires the home navigation event when invoked and returns Unit.
 */
package app.epoxy;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.navigation.NavigationEvent;

public final class PrimaryInitAction implements Function0 {

  @Override
  public final Object invoke() {
    NavigationEvent.HomeEvent.INSTANCE.navigate();
    return Unit.INSTANCE;
  }
}
