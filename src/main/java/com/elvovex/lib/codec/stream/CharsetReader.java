package com.elvovex.lib.codec.stream;

import com.elvovex.lib.boot.app.Services;
import com.elvovex.lib.boot.config.PlatformCategory;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.charset.CharsetAscii;
import com.elvovex.lib.charset.CharsetBase;

/**
 * Reader that decodes bytes into text using a character set (the character
 * map).
 */
public class CharsetReader extends ForwardingReader {

   public static final CharsetBase DEFAULT_DECODER = CharEncodingSink.DEFAULT_ENCODER;
   
   private CharsetBase decoder;
   private int minBytes;
   private int maxBytes;
   private byte[] bytes;
   private int pending;
   private char[] chars;
   
   /**
    * Constructs the reader for the given source reader using the DEFAULT
    * character map.
    */
   public CharsetReader(Reader source) {
      this(source, null);
   }
   
   /**
    * Constructs the reader for the given source reader using the given
    * character map.
    */
   public CharsetReader(Reader source, CharsetBase decoder) {
      super(source);
      
      // configure
      this.decoder = (decoder == null ? DEFAULT_DECODER : decoder);
      this.minBytes = this.decoder.getMinByteUnit();
      this.maxBytes = this.decoder.getMaxByteUnit();
      this.bytes = new byte[this.maxBytes];
      this.pending = 0;
      this.chars = new char[this.decoder.getCharsPerByte() + 1];
   }

   /**
    * Constructs the reader for the given source reader using the character map.
    */
   public static CharsetReader of(Reader source) {
      return new CharsetReader(source);
   }

   /**
    * Constructs the reader for the given source reader using the given
    * character map.
    */
   public static CharsetReader of(Reader source, CharsetBase decoder) {
      return new CharsetReader(source, decoder);
   }

   @Override
   public void subscribe(Callback callback) {
      getSource().subscribe(new CharsetReaderNotifier(this, callback));
   }

   @Override
   public byte peekByte(int offset) throws TaskException {
      // bytes cannot be read while decoded characters are pending
      if (pending > 0) throw new TaskException(pending + " unread characters left.");
      return super.peekByte(offset);
   }

   @Override
   public byte readByte() throws TaskException {
      // bytes cannot be read while decoded characters are pending
      if (pending > 0) throw new TaskException(pending + " unread characters left.");
      return super.readByte();
   }

   @Override
   public byte[] readBytes(int length) throws TaskException {
      // bytes cannot be read while decoded characters are pending
      if (pending > 0) throw new TaskException(pending + " unread characters left.");
      return super.readBytes(length);
   }

   @Override
   public void readFully(byte[] bytes) throws TaskException {
      // bytes cannot be read while decoded characters are pending
      if (pending > 0) throw new TaskException(pending + " unread characters left.");
      super.readFully(bytes);
   }

   @Override
   public void readFully(byte[] bytes, int offset, int length) throws TaskException {
      // bytes cannot be read while decoded characters are pending
      if (pending > 0) throw new TaskException(pending + " unread characters left.");
      super.readFully(bytes, offset, length);
   }

   
   /**
    * Returns the number of characters that can be read right away; 0 if
    * no further character can be decoded.
    */
   public int pendingCount() throws TaskException {
      int count = 0;
      if (pending > 0) count = pending;
      else if (available() != 0) {
         try {
            // attempt to read next char
            char value = decodeChar();
            chars[pending++] = value;
            count = pending;
         } catch (TaskException e) {
            // not enough data available; cannot pre-read further
         }
      } // else -> we're done; no more data available
      return count;
   }

   /**
    * Reads the next character from the text.
    */
   public char decodeChar() throws TaskException {
      if (pending <= 0) {
         // pre-fill bytes frame
         for (int i=0; i<minBytes; i++) {
            bytes[i] = peekByte(i);
         }
         // try to decode from stream
         for (int size=minBytes; size<=maxBytes; size++) {
            int count = decoder.countChars(0, size, bytes);
            if (count == 0) { if (size < maxBytes) bytes[size] = peekByte(size); }
            else {
               // at least 1 char decoded; read out all bytes decoded
               for (int i=0; i<size; i++) {
                  readByte();
               }
               // move additional chars into buffer
               for (int i=count-1; i>=1; i--) {
                  chars[pending++] = decoder.decodeChar(i, 0, size, bytes); 
               }
               // finally return primary char
               return decoder.decodeChar(0, 0, size, bytes);
            }
         }
         // throw an exception, problem with stream
         throw new TaskException("Cannot decode bytes via charset: " + decoder.toString());
      } else {
         // returns a character from the buffer
         pending--;
         return chars[pending];
      }
   }

   /**
    * Reads all remaining data as text.
    */
   public CharSequence readText() throws TaskException {      
      CharSequence result;
      if (pending == 0 && decoder == CharsetAscii.INSTANCE && Services.getScreen().getPlatform().getCategory() != PlatformCategory.BROWSER) {
         // OPTIMIZED: bytes are converted to a string directly
         String value = new String(super.readBytes(available()));
         result = value;
      } else {
         // STANDARD: decodes character by character
         StringBuilder value = new StringBuilder(available());
         result = value;
         while (pendingCount() > 0) {
            value.append(decodeChar());
         }
      }
      return result;
   }

}
