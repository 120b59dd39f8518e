/*
 * Marks one kind of EventBatch; all serialization is inherited from EventBatch.
 */
package analytics.event;

public final class ViewBatch extends EventBatch { }
