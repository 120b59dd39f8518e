/*
 * Downscales the picture behind a content Uri toward a width of 1024, rotates it by its EXIF
 * orientation, and writes it as a JPEG into a cache subfolder chosen by imageType, returning the
 * saved path or null. The Uri is opened separately for the bounds, for the sampled decode and,
 * from API 24, for EXIF. Checked exceptions from the whole routine escape undeclared through
 * sneakyThrow.
 */
package app.image;

import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import logging.AppLogger;

public final class ImageUtils {
  /**
   * Returns a new bitmap rotated by degree; for 90 or 270 the sides swap, so 1024x768 becomes
   * 768x1024. The bitmap passed in is recycled, so callers must use only the returned one.
   */
  public static Bitmap rotateBitmap(int degree, Bitmap origin) {
    Matrix m = new Matrix();
    m.postRotate(degree);

    Bitmap rotatedBitmap =
        Bitmap.createBitmap(
            origin, 0, 0, origin.getWidth(), origin.getHeight(), m, true); //새로운 비트맵 생성

    origin.recycle(); //기존의 비트맵은 메모리 반납

    return rotatedBitmap;
  }

  public static String saveResizedImageToCache(
      ContextWrapper contextWrapper, Uri uri, int imageType) {
    try {
      BitmapFactory.Options options = new BitmapFactory.Options();
      // With inJustDecodeBounds set, decodeStream allocates no pixels and only fills outWidth and
      // outHeight, which is why the Uri is opened again for the real decode.
      options.inJustDecodeBounds = true;
      try (InputStream boundsStream = contextWrapper.getContentResolver().openInputStream(uri)) {
        BitmapFactory.decodeStream(boundsStream, null, options);
      }
      int imageWidth = options.outWidth;
      int imageHeight = options.outHeight;
      int resizeWidth = 1024;
      // Keeps the aspect ratio at width 1024: a 4032x3024 photo gives 3024*1024/4032 = 768.
      // Multiplying before dividing keeps integer truncation to the last step.
      int resizeHeight = imageHeight * resizeWidth / imageWidth;

      AppLogger.d(
          "원본 사이즈 "
              + options.outWidth
              + ", "
              + options.outHeight
              + ", 변경 사이즈 "
              + resizeWidth
              + ", "
              + resizeHeight);

      options.inJustDecodeBounds = false;
      // The sample size is the integer ratio of widths, e.g. 4032/1024 = 3, so the decoder shrinks
      // by roughly that factor rather than to exactly 1024 wide.
      options.inSampleSize = imageWidth / resizeWidth;
      options.outWidth = resizeWidth;

      Bitmap bitmap;
      try (InputStream decodeStream = contextWrapper.getContentResolver().openInputStream(uri)) {
        bitmap = BitmapFactory.decodeStream(decodeStream, null, options);
      }

      int angle = ExifInterface.ORIENTATION_NORMAL;
      ExifInterface exif = null;

      try {
        // From API 24 the EXIF data comes from another fresh stream on the Uri; older versions
        // read it through the Uri's path string.
        if (Build.VERSION.SDK_INT >= 24) {
          try (InputStream exifStream = contextWrapper.getContentResolver().openInputStream(uri)) {
            exif = ExifFactory.create(exifStream);
          }
        } else {
          exif = new ExifInterface(uri.getPath());
        }
        angle =
            exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
      } catch (IOException e) {
        e.printStackTrace();
      }

      String savedPath = null;

      // A null decode result skips rotation and saving, so the method returns null.
      if (bitmap != null) {
        switch (angle) {
          case ExifInterface.ORIENTATION_ROTATE_90:
            bitmap = rotateBitmap(90, bitmap);
            break;
          case ExifInterface.ORIENTATION_ROTATE_180:
            bitmap = rotateBitmap(180, bitmap);
            break;
          case ExifInterface.ORIENTATION_ROTATE_270:
            bitmap = rotateBitmap(270, bitmap);
            break;
        }

        String title = "_null";
        String fileName = null;

        switch (imageType) {
          case 1:
            {
              title = "_PROFILE";
              break;
            }
          case 2:
            {
              title = "_PHOTO_REVIEW";
              break;
            }
          case 3:
            {
              title = "_COLOR_FILTER";
              break;
            }
          case 4:
            {
              title = "_REFUND";
              break;
            }
        }

        fileName = System.currentTimeMillis() + title + ".jpg";

        String dirName;
        switch (imageType) {
          case 1:
            dirName = "profile";
            break;
          case 2:
            dirName = "photo_review";
            break;
          case 3:
            dirName = "color_fileter";
            break;
          case 4:
            dirName = "refund";
            break;
          default:
            // unknown image types have no cache directory
            throw new NullPointerException();
        }

        String imageDirPath =
            contextWrapper.getCacheDir().getAbsolutePath()
                + File.separator
                + "__"
                + dirName;

        File imageDir = new File(imageDirPath);
        if (!imageDir.exists()) {
          imageDir.mkdir();
        }

        File cacheImageFile = new File(imageDirPath, fileName);
        try {
          // savedPath is set only after compress returns, so any write failure is logged and null
          // is returned.
          cacheImageFile.createNewFile();
          try (FileOutputStream out = new FileOutputStream(cacheImageFile)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
          }
          savedPath = cacheImageFile.getAbsolutePath();
        } catch (FileNotFoundException e) {
          AppLogger.e(e, e.getMessage());
        } catch (IOException e) {
          AppLogger.e(e, e.getMessage());
        } catch (Exception e) {
          AppLogger.e(e, e.getMessage());
        }
      }

      return savedPath;
    } catch (Throwable error) {
      // Any Throwable, including an IOException from opening the Uri, is rethrown as the same
      // object, so callers see the original type although none is declared.
      throw sneakyThrow(error);
    }
  }

  // rethrows checked exceptions without declaring them
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
