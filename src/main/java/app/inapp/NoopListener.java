/*
 * Response callback that adds no behavior beyond BluxApiClient.ResponseCallback.
 */
package app.inapp;

public final class NoopListener implements BluxApiClient.ResponseCallback {
}
