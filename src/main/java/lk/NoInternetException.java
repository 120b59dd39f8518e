/*
 * IOException whose getMessage always returns the fixed text No Internet Connection.
 */
package lk;

import java.io.IOException;

public final class NoInternetException extends IOException {
    @Override
    public final String getMessage() {
        return "No Internet Connection";
    }
}
