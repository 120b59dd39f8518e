package requests;

/**
 * A request with the status code that the switched result action reads: its first kind answers
 * whether the status is 2.
 */
public final class NavigationRequest {
    public int status;
}
