/*
 * A Film stored as its encoded bytes and decoded only while in use. The first retain checks the
 * header, parses the bytes into an animation and a scale mode, and builds a FilmPlayer from the
 * indexed form. Later retains only add to a count, and the last release frees the player. The size
 * and drawing methods delegate to that player, so the film must be retained before they are
 * called. getData parses the bytes again on every call.
 */
package com.elvovex.lib.pict;

import com.elvovex.lib.boot.graphics.Bitmap;
import com.elvovex.lib.boot.graphics.Graphics2;
import com.elvovex.lib.boot.graphics.ScaleMode;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.ByteArrayReader;
import com.elvovex.lib.codec.stream.DataReader;
import com.elvovex.lib.graphics.animation.Animation;
import com.elvovex.lib.graphics.animation.Frame;
import com.elvovex.lib.graphics.animation.IndexedAnimation;

final class ByteFilm extends Film {
  
  /**
   * Number of outstanding retain calls. The player exists only while this is above zero.
   */
  private int openCount = 0;
  
  private byte[] data;
  private FilmPlayer player;
  
  ByteFilm(byte[] data) {
    this.data = data;
    this.player = null;
  }
  
  public byte[] toBytes() {
    return data;
  }
  
  public Animation getData() {
    // Returns only the animation and drops the scale mode that is parsed alongside it.
    return (Animation)parse()[0];
  }
  
  private Object[] parse() {
    try {
      // Reads the header, a version byte, a scale byte (0 means SMOOTH, any other value PIXELY), a
      // length-prefixed bitmap, six ints of animation settings, then per frame two ints, eight
      // shorts and one int.
      DataReader input = new DataReader(new ByteArrayReader(data));
      
      // header
      input.skip(HEADER.getBytes().length);

      // version
      byte version = input.readByte2();
      // Only version 1 is accepted. Checked failures are rethrown as unchecked exceptions that
      // wrap a TaskException.
      if (version != 1) {
        throw new RuntimeException(new TaskException("Unknown film version: " + version));
      }
      
      // settings
      ScaleMode scaleMode = (input.readByte2() == 0)? ScaleMode.SMOOTH : ScaleMode.PIXELY;
      
      // bitmap
      int bitmapSize = input.readInt();
      byte[] bitmapData = input.readBytes(bitmapSize);
      Bitmap bitmap = Pict.decompress(bitmapData);
      
      // animation settings
      int cols = input.readInt();
      int rows = input.readInt();
      int frameWidth = input.readInt();
      int frameHeight = input.readInt();
      int offsetX = input.readInt();
      int frameCount = input.readInt();
      // frameCount both sizes the animation and bounds the loop below, so that many frame records
      // must follow in the data.
      Animation animation = Animation.createFull(bitmap, cols, rows, frameWidth, frameHeight, offsetX, frameCount);
      
      // frames
      for (int i=0; i<frameCount; i++) {
        int textureX = input.readInt();
        int textureY = input.readInt();
        short srcX = input.readShort();
        short srcY = input.readShort();
        short srcWidth = input.readShort();
        short srcHeight = input.readShort();       
        short dstX = input.readShort();
        short dstY = input.readShort();
        short dstWidth = input.readShort();
        short dstHeight = input.readShort();
        int duration = input.readInt();
        Frame frame = new Frame(textureX, textureY, srcX, srcY, srcWidth, srcHeight, //
            dstX, dstY, dstWidth, dstHeight, duration);
        
        animation.addFrame(frame);
      }

      // done
      return new Object[] { animation, scaleMode };
      
    } catch (TaskException e) {
      throw new RuntimeException(new TaskException("Error reading film data.", e));
    }
  }
  
  public int getWidth2() {
    // player is null before the first retain and after the last release, so these delegates throw
    // NullPointerException at those times.
    return this.player.getWidth2();
  }
  
  public int getWidthAt(int x) {
    return this.player.getWidthAt(x);
  }
  
  public int getHeight2() {
    return this.player.getHeight2();
  }
  
  public int getHeightAt(int y) {
    return this.player.getHeightAt(y);
  }

  public void drawScaledRotated(Graphics2 g, int midX, int midY, int width, int height, double rotation) {
    this.player.drawScaledRotated(g, midX, midY, width, height, rotation);
  }
  
  public void retain() {
    // Only the first retain does the costly header check and parse. Nested retains just increase
    // the count.
    if (openCount == 0) {
      // check header.
      boolean headerCheck = true;
      for (int i=0; i<HEADER.getBytes().length; i++) {
        // Compares the data byte by byte with the header constant and stops at the first mismatch.
        if (data[i] != HEADER.getBytes()[i]) {
          headerCheck = false;
          break;
        }
      }
      if (!headerCheck) {
        throw new RuntimeException(new TaskException("Unknown film format different from FILM."));
      }
      
      // parse film.
      Object[] values = parse();
      Animation animation = (Animation)values[0];
      ScaleMode scaleMode = (ScaleMode)values[1];
      // The parsed scale mode is applied when the animation is indexed; it is not stored on this
      // film.
      IndexedAnimation indexed = animation.createIndexed(scaleMode);
      this.player = new FilmPlayer(indexed);
    }
    
    openCount += 1;
  }

  public void release() {
    openCount -= 1;
    // Each release must match a retain. The player is released and dropped only when the count
    // reaches zero, so the next retain parses the bytes again.
    if (openCount == 0) {
      player.release();
      player = null;
    }
  }

}
