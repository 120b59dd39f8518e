/*
 * Adds nothing to EventBatch; only the type marks this batch kind.
 */
package analytics.event;

public final class CartBatch extends EventBatch { }
