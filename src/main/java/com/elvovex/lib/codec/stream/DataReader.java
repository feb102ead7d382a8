/*
 * Decodes big-endian primitives, length-prefixed strings and byte arrays from the source, building
 * each value from successive readByte calls. Each skip method advances by the same byte count the
 * matching read consumes, so a stream of known layout can be walked without decoding. Strings and
 * byte arrays begin with a four-byte signed length, where a negative length stands for null.
 */
package com.elvovex.lib.codec.stream;

import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.math.ArrayUtil;

/**
 * Reader for binary data values (big-endian).
 */
public class DataReader extends ForwardingReader implements ValueReader {

   /**
    * Constructs the reader for the given source reader.
    */
   public DataReader(Reader source) {
      super(source);
   }

   /**
    * Constructs the reader for the given source reader.
    */
   public static DataReader wrap(Reader source) {
      return new DataReader(source);
   }

   @Override
   public void subscribe(Callback callback) {
      // Subscribers receive this DataReader, not the underlying source, through
      // DataReaderNotifier.
      getSource().subscribe(new DataReaderNotifier(this, callback));
   }

   @Override
   public boolean readBoolean() throws TaskException {
      // Any byte other than 1, such as 2 or -1, yields false.
      return readByte() == 1;
   }
      
   @Override
   public void skipBoolean() throws TaskException {
      skip(1);
   }
   
   public byte readByte2() throws TaskException {
      return readByte();
   }
   
   @Override
   public void skipByte() throws TaskException {
      skip(1);
   }

   @Override
   public char readChar() throws TaskException {
      // High byte first; masking with 0xFF stops sign extension, so bytes 0x12 then 0xFF give
      // 0x12FF.
      return (char)(((readByte()       & 0xFF) <<  8) + 
                   ((readByte()        & 0xFF) <<  0));
   }
   
   @Override
   public void skipChar() throws TaskException {
      skip(2);
   }

   @Override
   public short readShort() throws TaskException {
      // Same two-byte order as readChar, but the cast to short makes bytes 0xFF 0xFE read as -2.
      return (short)(((readByte()       & 0xFF) <<  8) + 
                    ((readByte()        & 0xFF) <<  0));
   }
   
   @Override
   public void skipShort() throws TaskException {
      skip(2);
   }
   
   @Override
   public int readInt() throws TaskException {
      // Bytes 0x00 0x00 0x01 0x02 give 258; the first byte carries the sign.
      return ((readByte()       & 0xFF) << 24) + 
             ((readByte()        & 0xFF) << 16) + 
             ((readByte()        & 0xFF) <<  8) + 
             ((readByte()        & 0xFF) <<  0);
   }
   
   @Override
   public void skipInt() throws TaskException {
      skip(4);
   }

   @Override
   public long readLong() throws TaskException {
      // Only the top four bytes need the long cast; the lower three, shifted at most 16 as int,
      // stay non-negative below 2^24, so adding them keeps the value.
      return  (((long)(readByte()       & 0xFF)) << 56) +
              (((long)(readByte()        & 0xFF)) << 48) +
              (((long)(readByte()        & 0xFF)) << 40) +
              (((long)(readByte()        & 0xFF)) << 32) +
              (((long)(readByte()        & 0xFF)) << 24) +
              ((readByte()               & 0xFF) << 16) +
              ((readByte()               & 0xFF) << 8) +
              ((readByte()               & 0xFF) << 0);
   }
   
   @Override
   public void skipLong() throws TaskException {
      skip(8);
   }
   
   @Override
   public float readFloat() throws TaskException {
      // Reads four bytes as an int, then reinterprets those bits as a float.
      return ArrayUtil.bitsToFloat(readInt());
   }
   
   @Override
   public void skipFloat() throws TaskException {
      skipInt();
   }
   
   @Override
   public void skipDouble() throws TaskException {
      skipLong();
   }

   @Override
   public String readString() throws TaskException {
      String value;
      // The length counts chars of two bytes each, not bytes.
      int length = readInt();
      if (length >= 0) {
         // buffer grows with the characters actually read
         StringBuilder data = new StringBuilder(Math.min(length, Math.max(0, available() / 2)));
         for (int i=0; i<length; i++) {
            data.append(readChar());
         }
         value = data.toString();
      } else {
         // A negative length decodes as null, distinct from the empty string that length 0 gives.
         value = null;
      }
      return value;
   }

   @Override
   public void skipString() throws TaskException {
      int length = readInt();
      // Mirrors readString, where the length counts chars, so twice that many bytes are skipped.
      if (length >= 0) {
         // read string as bytes
         skip(length * 2);
      } // else nothing to do
   }

   @Override
   public byte[] readBytes() throws TaskException {
      byte[] data;
      // Here the length is a byte count; 0 yields an empty array and a negative value null.
      int length = readInt();
      if (length >= 0) {
         data = readBytes(length);
      } else {
         data = null;
      }
      return data;
   }
   
   @Override
   public void skipBytes() throws TaskException {
      int length = readInt();
      // Unlike skipString, the length is skipped as a plain byte count.
      if (length >= 0) {
         // read bytes
         skip(length);
      } // else nothing to do
   }
   
}
