/*
 * Adapts FirebaseSessionsRegistrar.f to the e_2 interface by forwarding the container unchanged,
 * and provides a helper that appends two booleans and two strings in a fixed order.
 */
package app.filter;

import com.google.firebase.sessions.FirebaseSessionsRegistrar;

import mh.b0_2;
import mh.e_2;

public final class SessionsRegistrarAdapter implements e_2 {
   @Override
   public Object a(b0_2 container) {
      return FirebaseSessionsRegistrar.f(container);
   }

   /**
    * Booleans append as "true" or "false", and a null string appends as "null".
    */
   public static void appendFlags(final StringBuilder builder, final boolean before, final String middle, final boolean after, final String end) {
      builder.append(before);
      builder.append(middle);
      builder.append(after);
      builder.append(end);
   }
}
