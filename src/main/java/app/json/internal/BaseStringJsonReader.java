/*
 * Open subclass that passes its source string straight to JsonReaderBase.
 */
package app.json.internal;

import app.serial.JsonReaderBase;

public class BaseStringJsonReader extends JsonReaderBase {

  public BaseStringJsonReader(String string) {
    super(string);
  }
}
