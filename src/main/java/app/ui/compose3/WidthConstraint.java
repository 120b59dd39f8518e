package app.ui.compose3;

import app.text.FormatHelper;
import app.ui.compose.ComposeJavaBridges;

public abstract class WidthConstraint {

    public static final class MinWidth extends WidthConstraint {
        public final long min;

        /**
         * Every instance takes its min from ComposeJavaBridges.textUnitUnspecified(), so all MinWidth objects hold the same value.
         */
        public MinWidth() {
            super();
            long defaultMin = ComposeJavaBridges.textUnitUnspecified();
            this.min = defaultMin;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof MinWidth)) return false;
            MinWidth other1 = (MinWidth) other;
            if (!ComposeJavaBridges.textUnitEquals(this.min, other1.min)) return false;
            return true;
        }

        @Override
        public int hashCode() {
            return ComposeJavaBridges.textUnitHashCode(this.min);
        }

        @Override
        public String toString() {
            return FormatHelper.format("Width(min=", ComposeJavaBridges.textUnitToString(this.min), ")");
        }
    }
}
