/*
 * Tagged placeholder base type whose only shown subtype, EmptyItem, is one shared instance.
 */
package app.category.ui;

import app.base.ui.Tagged;

public abstract class Placeholder implements Tagged {

    public static final class EmptyItem extends Placeholder {
        public static final EmptyItem INSTANCE = new EmptyItem();
    }
}
