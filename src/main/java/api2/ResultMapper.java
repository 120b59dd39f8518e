package api2;

import async.ResumeCallback;

public interface ResultMapper {
    /**
     * Receives the continuation to resume; the result comes back untyped as Object.
     */
    Object map(ResumeCallback continuation);
}
