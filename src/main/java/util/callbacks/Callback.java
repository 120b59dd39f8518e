/*
 * Single-action callback: execute takes no arguments and returns nothing.
 */
package util.callbacks;

public interface Callback {
    void execute();
}
