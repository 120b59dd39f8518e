/*
 * Exposes EMPTY, a shared anonymous implementation that overrides nothing.
 */
package descriptors.resolve;

public interface EmptyConfig {

    EmptyConfig EMPTY = new EmptyConfig() {
    };

}
