/*
 * Abstract base for the width rule handed to AnnotatedTextBlock and on to SwitchLambda. Its nested
 * MinWidth carries one long min, set to y2.q_2.c by its constructor, and compares, hashes and
 * prints it through y2.q_2 helpers.
 */
package app.ui.compose3;

import app.text.FormatHelper;

public abstract class WidthConstraint {

    public static final class MinWidth extends WidthConstraint {
        public final long min;

        public MinWidth() {
            super();
            long defaultMin = y2.q_2.c;
            this.min = defaultMin;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof MinWidth)) return false;
            MinWidth other1 = (MinWidth) other;
            // Instances are compared by min through y2.q_2.a. Because the no-argument constructor
            // gives every instance the same min, separately created MinWidth objects compare by
            // that shared value.
            if (!y2.q_2.a(this.min, other1.min)) return false;
            return true;
        }

        @Override
        public int hashCode() {
            return y2.q_2.d(this.min);
        }

        @Override
        public String toString() {
            return FormatHelper.format("Width(min=", y2.q_2.e(this.min), ")");
        }
    }
}
