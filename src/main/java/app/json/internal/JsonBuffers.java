/*
 * Single shared JsonBuffers, created once when the class loads.
 */
package app.json.internal;

public final class JsonBuffers extends JsonBufferBase {

  public static final JsonBuffers INSTANCE = new JsonBuffers();
}
