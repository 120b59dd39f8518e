/*
 * Captures a text and a contact action so UserGreetingContent can be drawn again with them. invoke
 * uses fixed flags from e2_2.a(1), dropping both the constructor's changed and its own changedArg.
 */
package app.fragment.actions;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.home3.MyPageContactFunction;

import u0.e2_2;

public final class StringActionLambda implements Function2 {
   public final String text;
   public final MyPageContactFunction action;

   public StringActionLambda(String text, MyPageContactFunction action, int changed) {
      this.text = text;
      this.action = action;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      u0.k_2 composer = (u0.k_2)composerArg;
      int flags = e2_2.a(1);
      UserGreeting.INSTANCE.UserGreetingContent(this.text, this.action, composer, flags);
      return Unit.INSTANCE;
   }
}
