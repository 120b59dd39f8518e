/*
 * Defines the effect types for the coupon screens. ParentTabCountEffect carries the available and
 * expiring coupon counts as an immutable value with field-by-field equality, so two effects with
 * the same counts compare equal and hash alike.
 */
package app.coupon4;

import app.base.ui.Tagged;

import app.compose.content.StringFormat;

public abstract class CouponEffect implements Tagged {
    public static final class ParentTabCountEffect extends CouponEffect {
        public final int availableCouponCount;
        public final int expireCouponCount;

        public ParentTabCountEffect(int availableCount, int expireCount) {
            super();
            this.availableCouponCount = availableCount;
            this.expireCouponCount = expireCount;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof ParentTabCountEffect)) return false;

            ParentTabCountEffect that = (ParentTabCountEffect) other;
            if (this.availableCouponCount != that.availableCouponCount) return false;
            return this.expireCouponCount == that.expireCouponCount;
        }

        @Override
        public int hashCode() {
            // Equal counts give equal hashes; for example, 3 available and 2 expiring give 3 * 31
            // + 2 = 95.
            return this.availableCouponCount * 31 + this.expireCouponCount;
        }

        @Override
        public String toString() {
            // The two counts and the label pieces go to StringFormat.format, which assembles the
            // text.
            return StringFormat.format(
                    this.availableCouponCount,
                    this.expireCouponCount,
                    "ParentTabCountEffect(availableCouponCount=",
                    ", expireCouponCount=",
                    ")");
        }
    }
}
