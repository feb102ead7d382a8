package com.elvovex.lib.boot.image.png;

import com.elvovex.lib.boot.graphics.Bitmap;
import com.elvovex.lib.a.task.ByteStringBase;
import com.elvovex.lib.a.task.TaggedBytes;
import com.elvovex.lib.codec.stream.BlockBuffer;

public final class PngCodec {

  /** The PNG file signature. */
  public static final TaggedBytes HEADER =
          ByteStringBase.of(new byte[] {
                  (byte)0x89, 'P', 'N', 'G', 0x0D, 0x0A, 0x1A, 0x0A });
  
  /** Checks whether a PNG image (byte array) starts with the PNG signature. */
  public static boolean isPng(byte[] png) {
    boolean isPng = false;
    if (png != null && png.length >= HEADER.getBytes().length) {
      isPng = true; 
      // Only the first eight bytes are compared; an array shorter than the signature is not a PNG.
      for (int i = 0; i < HEADER.getBytes().length; i++) {
        if (png[i] != HEADER.getBytes()[i]) {
          isPng = false; break;
        }
      }
    }
    return isPng;
  }
  
  // a PNG has an index of 25 (24 bytes) with: 01=width, 02=height, 03=bit depth, 04=color type
  private static final int INDEX_BIT_DEPTH = 24;
  
  /** Checks certain criteria on a PNG image: true if it has an 8-bit color-depth; else false. */
  public static boolean has8BitChannels(byte[] png) {
    return (png != null && describeChannelDepth(png) == 0x08);
  }
  
  /** Determines the bit depth of a PNG by reading the image's header. */
  public static int describeChannelDepth(byte[] png) {
    // a PNG has an index of 25 (24 bytes) with: 01=width, 02=height, 03=bit depth, 04=color type
    return png[INDEX_BIT_DEPTH];
  }
  
  /** Encodes a bitmap (including alpha transparency if present) into a PNG image. */
  public static byte[] encode(Bitmap bitmap) {
    // A bitmap without transparency is written as 3-byte RGB, which makes the IDAT data a quarter
    // smaller.
    return encode(bitmap, bitmap.hasTransparency());
  }
  
  /** Encodes a bitmap into a PNG image with or without alpha transparency. */
  private static byte[] encode(Bitmap bitmap, boolean hasTranparency) {
    return buildPng(bitmap.getWidth(), bitmap.getHeight(), bitmap.getData(), hasTranparency);
  }
  
  // the PNG format
  
  private static byte[] buildPng(int w, int h, byte[] data, boolean a) {
    // create chunks
    byte[] ihdr = ihdrChunk(w, h, a);
    // The IHDR color type and the IDAT pixel layout must use the same alpha flag, or decoders
    // misread the row lengths.
    byte[] idat = idatChunk(w, h, data, a);
    byte[] iend = iendChunk();

    // join to single array
    BlockBuffer buffer = new BlockBuffer(
            HEADER.getBytes().length +
                    ihdr.length +
                    idat.length +
                    iend.length);
    buffer.writeBytes(HEADER.getBytes());
    buffer.writeBytes(ihdr);
    buffer.writeBytes(idat);
    buffer.writeBytes(iend);
    
    return buffer.toByteArray();
  }

  private static byte[] ihdrChunk(int w, int h, boolean a) {
    BlockBuffer buffer = new BlockBuffer(13);

    // write width
    buffer.writeByte((byte)((w >>> 24) & 0xff));
    buffer.writeByte((byte)((w >>> 16) & 0xff));
    buffer.writeByte((byte)((w >>> 8) & 0xff));
    buffer.writeByte((byte)((w >>> 0) & 0xff));

    // write height
    buffer.writeByte((byte)((h >>> 24) & 0xff));
    buffer.writeByte((byte)((h >>> 16) & 0xff));
    buffer.writeByte((byte)((h >>> 8) & 0xff));
    buffer.writeByte((byte)((h >>> 0) & 0xff));
    
    // write bit depth: 8 bits (1 byte) per color value
    buffer.writeByte((byte)0x08);
    // write color type: with or without alpha value
    buffer.writeByte((byte)(a? 0x06 : 0x02));
    // write compression method: deflate
    buffer.writeByte((byte)0x00);
    // write filter method: none
    buffer.writeByte((byte)0x00);
    // write interlace method: none
    buffer.writeByte((byte)0x00);
    
    return chunk("IHDR", buffer.toByteArray());
  }
  
  private static byte[] idatChunk(int w, int h, byte[] data, boolean a) {
    // Each row is one filter-type byte plus 3 or 4 bytes per pixel; for example w=10, h=2 with
    // alpha gives 4*20+2 = 82 bytes.
    byte[] raw = new byte[(a? 4 : 3) * (w * h) + h];

    // start reading through the raw data
    int rawRead = 0;
    int rawPos = 0;
    
    // reading through line-by-line ...
    for (int y = 0; y < h; y++) {
      // Every row must start with its filter byte, even though no filtering is used.
      raw[rawPos++] = 0x00; // filter type of the line: none
      
      // reading through a line pixel-by-pixel
      for (int x = 0; x < w; x++) {
        // note: the bitmap data is ARGB (alpha, red, green, blue) while PNG uses RGBA (red, green, blue, alpha)
        
        // shift r,g,b = 1,2,3 (byte)
        raw[rawPos++] = data[rawRead + 1]; // r
        raw[rawPos++] = data[rawRead + 2]; // g
        raw[rawPos++] = data[rawRead + 3]; // b
        // shift a = 0 (byte)
        if (a) {
          // Alpha comes first in the source pixel but is written last, turning ARGB into RGBA.
          raw[rawPos++] = data[rawRead + 0];
        }
        // next pixel
        rawRead += 4;
      }
    }
    
    return chunk("IDAT", deflate(raw));
  }
  
  private static byte[] iendChunk() {
    return chunk("IEND", new byte[0]);
  }

  /** Lookup table for the CRC-32 of the chunks, created on first use. */
  private static volatile int[] crcTable = null;
  
  private static void initCrcTable() {
    int[] table = new int[256];
    for (int n = 0; n < 256; n++) {
      int c = n;
      for (int k = 0; k < 8; k++) {
        if ((c & 1) > 0) {
          // This is the reflected CRC-32 polynomial used by PNG and zlib, processed low bit first.
          c = 0xedb88320 ^ (c >>> 1);
        } else {
          c = c >>> 1;
        }
      }
      table[n] = c;
    }
    crcTable = table;
  }
  
  private static int updateCrc(int crc, byte[] bytes) {
    // The lazy setup is unsynchronized; two threads racing here both build the same table, so the
    // result is identical.
    if (crcTable == null) initCrcTable(); // create the table on first use
    for (int i = 0; i < bytes.length; i++) {
      // Masking with 0xff cancels the sign extension of the byte before it indexes the table.
      crc = crcTable[(crc ^ bytes[i]) & 0xff] ^ (crc >>> 8);
    }
    return crc;
  }
  
  private static byte[] chunk(String type, byte[] chunk) {
    BlockBuffer buffer = new BlockBuffer(chunk.length + 12);

    // write chunk size: 
    buffer.writeByte((byte)((chunk.length >>> 24) & 0xff));
    buffer.writeByte((byte)((chunk.length >>> 16) & 0xff));
    buffer.writeByte((byte)((chunk.length >>> 8) & 0xff));
    buffer.writeByte((byte)((chunk.length >>> 0) & 0xff));
    
    // write chunk type
    byte[] chunkType = new byte[4];
    for (int i = 0; i < 4; i++) {
      // The type name must be exactly four ASCII characters; a shorter name throws and non-ASCII
      // characters are truncated.
      chunkType[i] = (byte)type.charAt(i);
    }
    buffer.writeBytes(chunkType);
    
    // write chunk data
    buffer.writeBytes(chunk);
    
    // write chunk crc
    int crc = 0xffffffff; // crc start value is -1
    crc = updateCrc(crc, chunkType); // crc covers chunk type
    crc = updateCrc(crc, chunk); // crc covers chunk data
    // PNG stores the one's complement of the running CRC, as standard CRC-32 requires.
    crc = ~ crc;
    buffer.writeByte((byte)((crc >>> 24) & 0xff));
    buffer.writeByte((byte)((crc >>> 16) & 0xff));
    buffer.writeByte((byte)((crc >>> 8) & 0xff));
    buffer.writeByte((byte)((crc >>> 0) & 0xff));

    return buffer.toByteArray();
  }

  private static byte[] deflate(byte[] bytes) {
    return StoredZlib.deflateStored(bytes);
  }
}
