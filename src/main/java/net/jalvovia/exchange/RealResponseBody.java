/*
 * Response body built from a raw Content-Type header string, a length and an already-open buffered
 * source, all fixed at construction. getContentType parses the header again on each call, and
 * getBodySource returns the same source object every time. Reads made after separate getBodySource
 * calls therefore share one stream.
 */
package net.jalvovia.exchange;

import http.JsonSupport;
import http.ResponseBody;

import java.util.regex.Pattern;

import app.model2.BufferedSource;
import app.model2.RealBufferedSource;

public final class RealResponseBody extends ResponseBody {
    public final String contentTypeHeader;
    public final long contentLength;
    public final RealBufferedSource bodySource;

    public RealResponseBody(String contentType, long contentLength, RealBufferedSource bodySource) {
        this.contentTypeHeader = contentType;
        this.contentLength = contentLength;
        this.bodySource = bodySource;
    }

    @Override
    public final long getContentLength() {
        return this.contentLength;
    }

    @Override
    public final JsonSupport getContentType() {
        String contentType = this.contentTypeHeader;
        // With no header the content type is null, and the parser is never called.
        if (contentType == null) {
            return null;
        }
        Pattern pattern = JsonSupport.PATTERN;
        // The header string is parsed on every call; the result is not stored, so each call
        // returns a new parse of the same text.
        return JsonSupport.Companion.parse(contentType);
    }

    @Override
    public final BufferedSource getBodySource() {
        return this.bodySource;
    }
}
