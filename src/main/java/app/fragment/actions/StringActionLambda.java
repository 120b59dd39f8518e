package app.fragment.actions;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.home3.MyPageContactFunction;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

/**
 * Renders UserGreetingContent with the captured text and action on each invoke.
 */
public final class StringActionLambda implements Function2 {
   public final String text;
   public final MyPageContactFunction action;

   public StringActionLambda(String text, MyPageContactFunction action, int changed) {
      this.text = text;
      this.action = action;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      // Flags always come from RecomposeScopeImplKt.updateChangedFlags(1), whatever changed value was captured or passed.
      int flags = RecomposeScopeImplKt.updateChangedFlags(1);
      UserGreeting.UserGreetingContent(this.text, this.action, composer, flags);
      return Unit.INSTANCE;
   }
}
