/*
 * Subclass of EventBatch with no members of its own; the type alone marks the batch kind.
 */
package analytics.event;

public final class ImpressionBatch extends EventBatch { }
