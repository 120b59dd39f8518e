/*
 * Inherits all behaviour from EventBatch and declares nothing itself; it only names the batch
 * kind.
 */
package analytics.event;

public final class PurchaseBatch extends EventBatch { }
