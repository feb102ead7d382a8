package com.elvovex.lib.graphics.animation;

import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.boot.graphics.Bitmap;
import com.elvovex.lib.codec.stream.BlockBuffer;
import com.elvovex.lib.codec.stream.ByteWriter;

/**
 * Encodes bitmaps as an animated GIF.
 * 
 */
public class GifEncoder {

	/**
	 * Fixed by setSize, or by the first frame when unset. Fixed again once the first frame is
	 * written.
	 */
	protected int width; // image size
	protected int height;
	protected int transparentIndex; // transparent color index
	protected Integer transparentColor = null; // transparent color (null if none)
	/**
	 * -1 means no loop extension is written. setRepeat ignores negative values, so once repeat is
	 * 0 or more it stays that way on this instance.
	 */
	protected int repeat = -1; // no repeat
	protected int delay = 0; // frame delay (hundredths)
	protected int disposalMethod = -1; // use default disposal

	protected ByteWriter writer;
	protected Bitmap image; // current frame
	protected byte[] rgb; // frame pixels
	protected byte[] indexes; // converted frame indexes
	protected int colorBits; // color bit depth (log2 of 256)
	protected byte[] palette; // color table
	protected boolean[] usedEntries = new boolean[256]; // active palette entries
	protected int paletteBits = 7; // color table size bits
	protected boolean blockOpen = false;
	protected boolean firstFrame = true;
	protected boolean sizeSet = false;
	protected int quality = 10; // passed to the color quantizer
	protected boolean started = false;

	/**
	 * Sets the delay time between each frame, or changes it for subsequent frames
	 * (applies to last frame added).
	 * 
	 * @param ms
	 *            delay time in milliseconds
	 */
	/**
	 * Encodes the frames as one GIF of size by size pixels; repeat as in setRepeat.
	 */
	public static byte[] encode(Bitmap[] frames, int size, int repeat) throws TaskException {
		GifEncoder encoder = new GifEncoder();
		BlockBuffer buffer = new BlockBuffer();
		encoder.setSize(size, size);
		encoder.setRepeat(repeat);
		if (!encoder.start(buffer)) {
			throw new TaskException("Error starting the GIF.");
		}
		for (int i = 0; i < frames.length; i++) {
			if (!encoder.addFrame(frames[i])) {
				throw new TaskException("Error adding GIF frame " + i + ".");
			}
		}
		if (!encoder.finish()) {
			throw new TaskException("Error finishing the GIF.");
		}
		return buffer.toByteArray();
	}

	public void setDelay(final int ms) {
		// GIF stores the delay in hundredths of a second. Example: 125 ms gives 12.5, which rounds
		// to 13.
		this.delay = Math.round(ms / 10.0f);
	}


	/**
	 * Sets the GIF frame repeat count. Use -1 for no repeat, and 0 for infinite repeat.
	 */
	public void setRepeat(final int repeat) {
		if (repeat >= 0) this.repeat = repeat;
	}


	/**
	 * Adds and writes the next GIF frame.
	 */
	public boolean addFrame(final Bitmap image) {
	  try {
		// A null frame, or one added before a successful start, is rejected with false.
		if ( (image == null) || !started) {
		  return false;
		}

		// Use the size of the first frame?
		if (!sizeSet) {
		  setSize(image.getWidth(), image.getHeight());
		}
		this.image = image;
		// convertPixels must come first, because buildPalette reads rgb and then sets it to null.
		convertPixels(); // convert to correct format if necessary
		buildPalette(); // identify palette
		
		// Write header
		if (firstFrame) {
		  // Header, global table and loop extension are written once, taking the first frame's
		  // palette as the global table.
		  writeLogicalScreenDescriptor(); // logical screen descriptior
		  writePalette(); // global color table
		  if (repeat >= 0) {
		    writeLoopExtension(); // use NS app extension to indicate reps
		  }
		}
	
		// Write frame
		writeGraphicControl(); // write graphic control extension
		writeImageDescriptor(); // image descriptor
		// Each frame gets a fresh quantized palette, so every later frame carries it as a local
		// table.
		if (!firstFrame) writePalette(); // local color table
		writeImageData(); // encode and write pixel data
		
		firstFrame = false;
		return true;
	  }
	  catch (Exception e) {
	    return false;
	  }
	  
	}

	/**
	 * Writes the GIF trailer and resets the encoder.
	 */
	public boolean finish() {
	  boolean ok = false;
	  if (started) {
		// started is cleared first, so a second finish writes nothing and returns false.
		started = false;
		try {
		  // write gif trailer
		  writer.writeByte((byte)0x3b);
		  writer.begin();
		  if (blockOpen) writer.end();
		  ok = true;
		}
		catch (Exception e) {
		  // ok stays false
		}
		
		// Reset so the encoder can be started again. width, height, sizeSet, repeat and delay
		// carry over.
		transparentIndex = 0;
		writer = null;
		image = null;
		rgb = null;
		indexes = null;
		palette = null;
		blockOpen = false;
		firstFrame = true;
	  }
	  return ok;
	}

	/**
	 * Sets frame size. Ignored once frames were written.
	 */
	public void setSize(final int width, final int height) {
	  // The size is fixed once the first frame is written.
	  if (started && !firstFrame) return;
	  this.width = width;
	  this.height = height;
	  // A non-positive width or height falls back to 320 or 240.
	  if (this.width < 1) this.width = 320;
	  if (this.height < 1) this.height = 240;
	  sizeSet = true;
	}

	/**
	 * Initiates GIF file creation on the given stream.
	 */
	public boolean start(final ByteWriter writer) {
		if (writer != null) {
		  this.blockOpen = false;
		  this.writer = writer;
		  try {
		    // header
		    writeString("GIF89a");
		    started = true;
		  }
		  catch (Exception e) {
		    started = false;		    
		  }
		  return started;
		}
		
		return false;
	}

	/**
	 * Analyzes image colors and creates color map.
	 */
	protected void buildPalette() {
		int len = rgb.length;
		// Three bytes per pixel.
		int nPix = len / 3;
		indexes = new byte[nPix];
	
		ColorQuantizer quantizer = new ColorQuantizer(this, rgb, len, quality);		
		palette = quantizer.process(); // get color set
	
		// map color table from BGR to RGB
		for (int i = 0; i < palette.length; i += 3) {
			// The palette is in B,G,R order like rgb. The swap gives the R,G,B order GIF tables
			// use, and each entry starts out marked unused.
			byte temp = palette[i];
			palette[i] = palette[i + 2];
			palette[i + 2] = temp;
			usedEntries[i / 3] = false;
		}
	
		// map image pixels to new palette
		int k = 0;
		for (int i = 0; i < nPix; i++) {
			// rgb is in B,G,R order, and map takes the values in that order.
			int index = quantizer.map(rgb[k++] & 0xff, rgb[k++] & 0xff, rgb[k++] & 0xff);
			usedEntries[index] = true;
			indexes[i] = (byte) index;
		}
	
		// rgb is freed. buildPalette cannot run again until convertPixels fills it.
		this.rgb = null;
		// paletteBits 7 declares a table of 2^(7+1) = 256 entries, which writePalette pads to.
		colorBits = 8;
		paletteBits = 7;
	
		// get closest match to transparent color if specified
		if (transparentColor != null) transparentIndex = findColor(transparentColor);
	}

	/**
	 * Returns index of palette color closest to the C color
	 */
	protected int findColor(final int c) {
	  if (palette == null) return -1;
	  
	  // c is read as 0xRRGGBB with the top byte ignored. Example: 0xFF8000 gives r=255, g=128,
	  // b=0.
	  int r = (c >>> 16) & 0xff;
	  int g = (c >>> 8) & 0xff;
	  int b = (c >>> 0) & 0xff;
	  int minpos = 0;
	  // 2^24 is larger than the greatest squared distance, 3*255^2 = 195075, so the first used
	  // entry always replaces it.
	  int dmin = 256 * 256 * 256;
	
	  int len = palette.length;
	  for (int i = 0; i < len;) {
	    int dr = r - (palette[i++] & 0xff);
	    int dg = g - (palette[i++] & 0xff);
	    int db = b - (palette[i] & 0xff);
	    int d = dr * dr + dg * dg + db * db;
	    // i points at the entry's third byte here, so i/3 is the entry index. Example: i=5 gives
	    // 1.
	    int index = i / 3;
	    // Only entries that some pixel maps to are candidates. With none of them used, 0 is
	    // returned.
	    if (usedEntries[index] && (d < dmin)) {
	      dmin = d;
	      minpos = index;
	    }
	    i++;
	  }
	  
	  return minpos;
	}

	/**
	 * Extracts image pixels into byte array "rgb".
	 */
	protected void convertPixels() {
	  int width = image.getWidth();
	  int height = image.getHeight();
	
	  // Check if width or height is different
	  if (width != this.width || height != this.height) {
	    // A frame of another size is drawn onto a bitmap of the fixed size, so every frame matches
	    // the screen descriptor.
	    Bitmap temp = Bitmap.create(this.width, this.height);
	    temp.draw(image);
	    this.image = temp;
	  }
	  // Example: 320x240 needs 230400 bytes.
	  rgb = new byte[this.width * 3 * this.height];
	  
	  int count = 0;
	  for (int th = 0; th < this.height; th++) {
	    for (int tw = 0; tw < this.width; tw++) {
	      rgb[count++] = this.image.getBlue(tw, th);
	      rgb[count++] = this.image.getGreen(tw, th);
	      rgb[count++] = this.image.getRed(tw, th);
	    }
	  }
	}

	/**
	 * Writes Graphic Control Extension
	 */
	protected void writeGraphicControl() {
		// 0x21 followed by 0xf9 opens a graphic control extension, which has a 4-byte body.
		writer.writeByte((byte) 0x21);
		writer.writeByte((byte) 0xf9); // extension introducer
		writer.writeByte((byte) 4); // Block Size
		
		int transp, disp;
		if (transparentColor == null) {
			transp = 0;
	        disp = 0; // dispose = no action
		}
	    else {
	      transp = 1;
	      // A transparent frame uses disposal 2, restore to background.
	      disp = 2; // force clear if using transparent color
	    }
	
		if (disposalMethod >= 0) {
			// The disposal method has 3 bits, so only values 0-7 survive the mask.
			disp = disposalMethod & 7; // user override
		}
		
		// Moves disposal into bits 2-4 of the packed byte. Example: 2 becomes 0x08, or 0x09 with
		// the transparency flag.
		disp <<= 2;
	
	    // packed fields
	    writer.writeByte((byte) (0 | // 1:3 reserved
	        disp | // 4:6 disposal
	        0 | // 7 user input - 0 =none
	        transp)); // 8 transparency flag
	
		writeShort(delay); // delay x 1/100 sec
		// Only meaningful when the transparency flag is set.
		writer.writeByte((byte) transparentIndex); // transparent color index
		writer.writeByte((byte) 0); // block terminator
	}

	/**
	 * Writes Image Descriptor
	 */
	protected void writeImageDescriptor() {
		writer.writeByte((byte) 0x2c); // image separator
		// Every frame covers the whole canvas from the origin.
		writeShort(0); // image position x
		writeShort(0); // image position y
		writeShort(width); // image size
		writeShort(height);
	
		if (firstFrame) {
			writer.writeByte((byte) 0); // no LCT
		} else {
			// 0x80|7 = 0x87 marks a local table of 256 entries.
			writer.writeByte((byte) (0x80 | // 1 local color table  1=yes
					paletteBits));
		}

	}

	/**
	 * Writes Logical Screen Descriptor
	 */
	protected void writeLogicalScreenDescriptor() {
		// screen descriptor
		writeShort(width);
		writeShort(height);
	
		// 0xf0|7 = 0xf7 marks a global table of 256 entries with 8-bit color resolution.
		writer.writeByte((byte) (0xf0 | // global color table flag = 1 (gct used)
				paletteBits));
		writer.writeByte((byte) 0x0); // background color index
		writer.writeByte((byte) 0x0); // pixel aspect ratio - assume 1:1
	}

	/**
	 * Writes Netscape application extension to define repeat count.
	 */
	protected void writeLoopExtension() {
		writer.writeByte((byte) 0x21);
		writer.writeByte((byte) 0xff);
		writer.writeByte((byte) 11); // size of block
		// "NETSCAPE2.0" is 11 bytes, which matches the block size above.
		writeString("NETSCAPE2.0");
		writer.writeByte((byte) 3); // size of block
		// Sub-block id 1 is followed by the loop count. A count of 0 loops forever.
		writer.writeByte((byte) 1);
		writeShort(repeat);
		writer.writeByte((byte) 0); // block terminator
	}

	/**
	 * Writes color table
	 */
	protected void writePalette() {
	  writer.write(palette, 0, palette.length);
	  // Pads the table to the 256 entries declared by paletteBits. Example: a 192-byte palette
	  // gets 576 zero bytes.
	  int n = (3 * 256) - palette.length;
	  for (int i = 0; i < n; i++) {
	    writer.writeByte((byte) 0);
	  }
	}

	/**
	 * Encodes and writes pixel data
	 */
	protected void writeImageData() {
	  // The frame's palette indexes are compressed with colorBits as the bit depth.
	  LzwEncoder encoder = new LzwEncoder(this, width, height, indexes, colorBits);
	  encoder.encode(writer);
	}

	/**
	 * Writes a 16-bit value to the byte output stream (LSB first).
	 */
	protected void writeShort(int value) {
		// Little-endian. Example: 300 is written as 0x2C, 0x01.
		writer.writeByte((byte) (value & 0xff));
		writer.writeByte((byte) ((value >> 8) & 0xff));
	}

	/**
	 * Writes string to the byte output stream.
	 */
	protected void writeString(final String str) {
	  for (int i=0; i < str.length(); i++) {
	    // Casting a char to byte keeps only its low 8 bits, so only single-byte characters come
	    // through unchanged.
	    writer.writeByte((byte) str.charAt(i));
	  }
	}
}
