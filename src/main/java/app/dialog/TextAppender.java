/*
 * Appends prefix, label, value and suffix in that order, so ({, on=, }, sb, true) adds {on=true}.
 */
package app.dialog;

public final class TextAppender {
   public static void appendFields(String prefix, String label, String suffix, StringBuilder builder, boolean value) {
      builder.append(prefix);
      builder.append(label);
      builder.append(value);
      builder.append(suffix);
   }
}
