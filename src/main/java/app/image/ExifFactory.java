/*
 * Wraps ExifInterface construction so EXIF tags can be read from an already open stream.
 */
package app.image;

import android.media.ExifInterface;

import java.io.IOException;
import java.io.InputStream;

public final class ExifFactory {

  public static ExifInterface create(InputStream stream) throws IOException {
    return new ExifInterface(stream);
  }
}
