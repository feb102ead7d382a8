/*
 * Plays an indexed animation by forwarding sizing, drawing, retain and release straight to it. The
 * static encode method writes an Animation into a byte array that starts with the film header and
 * version 1, followed by a compressed bitmap, six ints of animation settings and one fixed-size
 * record per frame.
 */
package com.elvovex.lib.pict;

import com.elvovex.lib.boot.graphics.Bitmap;
import com.elvovex.lib.boot.graphics.Graphics2;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.BlockBuffer;
import com.elvovex.lib.codec.stream.DataWriter;
import com.elvovex.lib.graphics.animation.Animation;
import com.elvovex.lib.graphics.animation.Frame;
import com.elvovex.lib.graphics.animation.IndexedAnimation;
import com.elvovex.lib.ui.media.AbstractPicture;

final class FilmPlayer extends AbstractPicture {
  
  private IndexedAnimation film;
  
  FilmPlayer(IndexedAnimation film) {
    this.film = film;
  }
  
  static byte[] encode(Animation animation, Interpolation interpolation) {
    try {
      byte[] imageData = Pict.compress((Bitmap)animation.getSource());
      // The buffer is sized exactly: the header, 2 bytes for the version and setting, 4 for the
      // bitmap length, the bitmap, 6 ints, and 28 bytes per frame (two ints, eight shorts, one
      // int). For a 1000-byte bitmap and 3 frames, that is the header plus 1114 bytes.
      byte[] data = new byte[Film.HEADER.getBytes().length + 2 + 4 + imageData.length + 6*4 + animation.getFrameCount()*28];
      // Writes go in a fixed order into the preallocated buffer. The setting byte is 0 for
      // INT_SMOOTH and 1 for any other interpolation, including null.
      DataWriter output = new DataWriter(new BlockBuffer(data));
      
      // header
      output.writeBytes(Film.HEADER.getBytes());
      
      // version
      output.writeByte2((byte)1);
      
      // settings
      output.writeByte2((byte)((interpolation == Interpolation.INT_SMOOTH)? 0 : 1));
      
      // bitmap
      output.writeInt(imageData.length);
      output.writeBytes(imageData);
      
      // animation settings
      output.writeInt(animation.getWidth());
      output.writeInt(animation.getHeight());
      output.writeInt(animation.getRepeatCount());
      output.writeInt(animation.getIntroDuration());
      output.writeInt(animation.getOutroDuration());
      output.writeInt(animation.getFrameCount());

      // frames
      for (int i=0; i<animation.getFrameCount(); i++) {
        Frame frame = animation.getFrame(i);
        output.writeInt(frame.getStartTime());
        output.writeInt(frame.getDuration());
        // Frame values are narrowed to short, so values outside -32768 to 32767 wrap around.
        output.writeShort((short)frame.getOffsetX());
        output.writeShort((short)frame.getOffsetY());
        output.writeShort((short)frame.getWidth());
        output.writeShort((short)frame.getHeight());
        output.writeShort((short)frame.getX());
        output.writeShort((short)frame.getY());
        output.writeShort((short)frame.getSourceWidth());
        output.writeShort((short)frame.getSourceHeight());
        output.writeInt(frame.getTint());
      }
        
      // done
      return data;
      
    } catch (TaskException e) {
      // Compression or write failures surface as an unchecked RuntimeException.
      throw new RuntimeException(e);
    }
  }
  
  public int getWidth2() {
    return film.getWidth2();
  }
  
  public int getWidthAt(int x) {
    return film.getWidthAt(x);
  }
  
  public int getHeight2() {
    return film.getHeight2();
  }
  
  public int getHeightAt(int y) {
    return film.getHeightAt(y);
  }

  public void drawScaledRotated(Graphics2 g, int midX, int midY, int width, int height, double rotation) {
    film.drawScaledRotated(g, midX, midY, width, height, rotation);
  }
  
  public void retain() {
    // Retain and release pass straight through. ByteFilm releases this player when its own count
    // drops to zero.
    film.retain();
  }

  public void release() {
    film.release();
  }

}
