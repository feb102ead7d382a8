package com.elvovex.lib.pict;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;

/**
 * Writes either a deferred pict or raw film bytes, marked by a flag.
 */
final class FilmSerializer extends ObjectSerializer {
  
  @Override
  protected void writeBody(Writer output, Object o) {
    writeFilm(output, (Film)o);
  }
  
  @Override
  protected Object readBody(SerialDecoder input, int version) throws TaskException {
    return readFilm(input, version);
  }
  
  @Override
  protected void skipBody(SerialDecoder input, int version) throws TaskException {
    // Skips exactly what readFilm reads: the flag, then the bytes or the deferred pict.
    if (input.readBoolean()) {
      input.skipBytes();
    } else {
      DeferredPict.CODEC.skipNullable(input);
    }
  }
  
  @Override
  protected int typeTag() {
    return 1;
  }
  
  protected void writeFilm(Writer output, Film film) {
    // version
    output.writeCount(1);
    
    if (film instanceof DeferredPict) {
      // whether it's a bytefilm or a deferred one
      output.writeBoolean(false);

      DeferredPict.CODEC.writeNullable(output, (DeferredPict)film);
    } else {
      // whether it's a bytefilm or a deferred one
      output.writeBoolean(true);
              
      byte[] bytes = film.toBytes();
      output.writeBytes(bytes);
    }
  }
  
  /**
   * The version is not checked; the flag decides the format.
   */
  protected Film readFilm(SerialDecoder input, int version) throws TaskException {
    boolean isBytes = input.readBoolean();
    if (isBytes) {
      byte[] bytes = input.readBytes();
      return new ByteFilm(bytes);
    } else {
      return (Film)DeferredPict.CODEC.readNullable(input);
    }
  }

}
