/*
 * Final subclass that hands its string to BaseStringJsonReader unchanged.
 */
package app.json.internal;

public final class StringJsonReader extends BaseStringJsonReader {

  public StringJsonReader(String str) {
    super(str);
  }
}
