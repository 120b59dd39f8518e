/*
 * Declares the step that picks one Codec from a list of column codecs. It has two concrete kinds,
 * Resolved and Unresolved, and both throw UnsupportedOperationException from resolve.
 */
package shop.resolve;

import java.util.List;

import app.serial.Codec;

public abstract class Resolver {

    public abstract Codec<?> resolve(List<? extends Codec<?>> columns);


    public static final class Resolved extends Resolver {

        @Override
        public Codec<?> resolve(List<? extends Codec<?>> columns) {
            throw new UnsupportedOperationException();
        }
    }

    public static final class Unresolved extends Resolver {

        @Override
        public Codec<?> resolve(List<? extends Codec<?>> columns) {
            throw new UnsupportedOperationException();
        }
    }

}
