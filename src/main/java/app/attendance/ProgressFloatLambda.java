/*
 * Zero-argument function that reads the progress State on each call and returns its current value
 * as a boxed float.
 */
package app.attendance;

import kotlin.jvm.functions.Function0;

public final class ProgressFloatLambda implements Function0 {

  public final androidx.compose.runtime.State progress;

  public ProgressFloatLambda(androidx.compose.runtime.State progress) {
    this.progress = progress;
  }

  @Override
  public final Object invoke() {
    return ((Number) progress.getValue()).floatValue();
  }
}
