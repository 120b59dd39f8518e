/*
 * Declares the steps of one HTTP exchange over a Connection: writing request headers, opening a
 * sink for the request body, flushing and finishing the request, reading response headers into a
 * builder, sizing and opening the response body, and cancelling.
 */
package net.jalvovia.exchange;

import connection.Connection;
import http.Request;
import http.Response;

import java.io.IOException;

import app.model2.Sink;
import app.model2.Source;

public interface HttpExchangeCodec {
    void writeRequestHeaders(Request request) throws IOException;

    void flushRequest();

    Response.Builder readResponseHeaders(boolean expectContinue) throws IOException;

    void cancel();

    long reportedContentLength(Response response);

    Source openResponseBodySource(Response response);

    Sink createRequestBody(Request request, long contentLength);

    void finishRequest();

    Connection getConnection();
}
