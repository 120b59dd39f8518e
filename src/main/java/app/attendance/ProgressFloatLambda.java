package app.attendance;

import kotlin.jvm.functions.Function0;

public final class ProgressFloatLambda implements Function0 {

  public final x6.c_2 progress;

  public ProgressFloatLambda(x6.c_2 progress) {
    this.progress = progress;
  }

  @Override
  public final Object invoke() {
    // Unboxing through Number accepts any numeric value type.
    return ((Number) progress.getValue()).floatValue();
  }
}
