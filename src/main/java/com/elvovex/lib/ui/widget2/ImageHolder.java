/*
 * Holds an image embedded as Base64 text and builds it lazily. The text is decoded to bytes when
 * the class is initialized, and the first getImage call passes those bytes through ByteDecoder and
 * Pict.fromBytes, caching the result in a static field.
 */
package com.elvovex.lib.ui.widget2;

import com.elvovex.lib.boot.log.Log2;
import com.elvovex.lib.codec.ByteDecoder;
import com.elvovex.lib.pict.Pict;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.charset.Base64Codec;

final class ImageHolder {

  /** Image is the singleton image instance loaded. */
  private static Pict image;

  /** The encoded bytes of the image for this class. */
  public static final byte[] imageData = Base64Codec.decode("T0sDAABkEAAAAAAlgIlQTkcNChoKAAAADUlIRFIgIAYBCAYYc3p69AAAECtJAECon0RBVAgdASAQ3+8A////CgHAwMCWEP8DMgIAlhYeZiAcg7EBABIb00AA9PQiPsbH9BoB9fX1CgH29vYDGQIAFhAmFQYB70AA8/PzCgHbQAD39/dvAgDbQAAWFgYB70AA8vLy30AA//jj+Ps+AHYhdiAGFwYBf4EAVh/LPAD4+PhvAgDbRABmIQMVgQCDFH0ANgHLPgDx8fGDl0AAg5hCAFt/APDw8IMdgQCDlsEAAxeBAEYI/4//+EYK1syDnkIBFhJWH3+BAEYIpkF2IYMSAgBmH+Zf7+/vA85AAEYI1mFGDiaEgxQCAFYeJn8GF+7u7vNAAEYIhipWIR//Y/+2Q4MSAgBWHiZ/Bhft7e3zQABGCIYqViG2Q4MSAgBWHlYfBhUGF+zs7APOQABGCO6tBFYh9mODEgIAVh5WHwYV8T/+jwYX6+vr80AARgiGKlYhtkODEgIAVh5WHwYVBhfq6uoDzkAARgjGSlYhViLWU4MSAgBWHlYfBhUGF+np6f/jf/zzQABGCIYqViG2Q4MSAgBWHlYfBhUGF+jo6PNAAEYIhipWIbZDgxICAFYeVh8GFQYX5+fng49AAJZBS4UAgxACALY+/+OP/6Y//0AARghWIbZCZiNbAgAmC5Y+Zh/m5ubzQABGCHYhViKDFAIAFg52H+Xl5YOPQADbQgCDFgIAdh8DkUAARggGAVYh/4j//1YiFgFGFWsCACYLFhBWHgYB5OTk80AA4+PjSgkGAWYjZiR7AgCmO1YdBgEGFwYB/0AAZiFmImYjWwIAJgvH/1aAJhEWFv9AAOLi4hoBy0YAgxQCABYQJhUGAe9AAEYOhjIbBgLuYQ8L7gL0lSH2rSX5+fn/+/v7//j/AYD9/f0KDMYABgMGBQYHBgkGCwYNBg8bAgIGFVYl20AAj88Hvr6+/7q6uv+2trb/srIAAACAsv+tra3/qKio/6Ojo/+enp7/mpqa/5aWlv+SkpL/kPz/AICQkAoCBgQGBgYIBgoGDAYOBhAGEgYUBhYGGBIBn88Hy2uP/9M65cMAAAAASUVOAAAAgESuQmCC");

  /**
   * Returns the image associated with this class.
   */
  public static Pict getImage() {
    // The image is built only while the cache is empty, so later calls return the same Pict.
    if (image == null) {
      try {
        // load image
        image = Pict.fromBytes(ByteDecoder.decode(imageData));
      } catch (TaskException e) {
        // On failure null is returned and nothing is cached, so the next call tries the decode
        // again.
        Log2.debug("Error obtaining pict.", e);
        return null;
      }
    }
    return image;
  }

}
