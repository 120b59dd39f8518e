/*
 * Binds a position and a message to an FaqOpenFunction, so a click handler with no arguments can
 * still report which item was chosen.
 */
package app.fragment.actions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.home3.FaqOpenFunction;

public final class MessageCallbackLambda implements Function0 {
   public final FaqOpenFunction onClick;
   public final int position;
   public final String message;

   public MessageCallbackLambda(FaqOpenFunction onClick, int position, String message) {
      this.onClick = onClick;
      this.position = position;
      this.message = message;
   }

   @Override
   public final Object invoke() {
      String message = this.message;
      // The int is boxed to Integer before the call, with position passed first and message
      // second.
      Integer position = this.position;
      this.onClick.invoke(position, message);
      return Unit.INSTANCE;
   }
}
