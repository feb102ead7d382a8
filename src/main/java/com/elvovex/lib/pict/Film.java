/*
 * Abstract picture type for encoded animations that begin with the header constant. The static
 * factories wrap raw bytes, or an animation encoded on the spot, in a ByteFilm, and return null
 * for null input. load reads a data source asynchronously and passes the bytes to
 * LoadFilmCallback, which reports the film to the caller's callback.
 */
package com.elvovex.lib.pict;

import com.elvovex.lib.boot.handle.Data;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.a.task.ByteStringBase;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaggedBytes;
import com.elvovex.lib.a.task.ValueArray;
import com.elvovex.lib.codec.stream.AsyncByteReader;
import com.elvovex.lib.codec.stream.ConditionalReader;
import com.elvovex.lib.graphics.animation.Animation;
import com.elvovex.lib.ui.media.AbstractPicture;

abstract public class Film extends AbstractPicture {
  
  public static final TaggedBytes HEADER = ByteStringBase.of("film");
  public static final ValueArray HEADER_GROUP = ByteStringBase.of(new ByteStringBase[] { HEADER });

  public static final Interpolation DEFAULT_INTERPOLATION = Interpolation.INT_SMOOTH;
  
  public static final ObjectSerializer SERIALIZER = new FilmSerializer();

  static public void load(Callback callback, Data source) {
    // Returns at once; the callback is told later, once the stream has been read.
    ConditionalReader.wrap(AsyncByteReader.create(source.openStream())).subscribe(new LoadFilmCallback(callback, source));
  }
  
  Film() {}
  
  static public Film fromBytes(byte[] data) {
    if (data != null) {
      return new ByteFilm(data);
    } else {
      return null;
    }
  }
  
  static public Film fromData(Animation animation, Interpolation interpolation) {
    if (animation != null) {
      // Encoding happens right away, so the animation's bitmap is compressed before this method
      // returns.
      byte[] data = FilmPlayer.encode(animation, interpolation);
      return new ByteFilm(data);
    } else {
      return null;
    }
  }
  
  public abstract byte[] toBytes();
  
  public abstract Animation getData();
  
}
