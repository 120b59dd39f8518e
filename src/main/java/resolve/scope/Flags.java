/*
 * Flag holders whose toString is the simple class name: MaskedFlags yields the kinds mask with two
 * excluded masks cleared, NoFlags yields zero.
 */
package resolve.scope;

public abstract class Flags {

    public abstract int getFlags();

    @Override
    public final String toString() {
        return getClass().getSimpleName();
    }


    public static final class MaskedFlags extends Flags {

        public static final MaskedFlags INSTANCE = new MaskedFlags();

        @Override
        public final int getFlags() {
            return FLAGS;
        }

        public static final int FLAGS;

        static {
            int FLAGS1 = DescriptorKindFilter.KINDS_MASK;
            int FLAGS2 = DescriptorKindFilter.FIRST_EXCLUDED_MASK;
            int FLAGS3 = DescriptorKindFilter.SECOND_EXCLUDED_MASK;

            // If KINDS_MASK were 0b1111 and the excluded masks 0b0010 and 0b0100, FLAGS would be
            // 0b1111 & ~0b0110 = 0b1001.
            FLAGS = FLAGS1 & ~(FLAGS2 | FLAGS3);
        }

    }

    public static final class NoFlags extends Flags {

        public static final NoFlags INSTANCE = new NoFlags();

        @Override
        public final int getFlags() {
            return 0;
        }
    }

}
