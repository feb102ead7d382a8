package com.elvovex.lib.codec.stream;

import com.elvovex.lib.a.task.TaskException;

/**
 * Reader for core binary data. Readers may be chained; each one notifies
 * its subscribed callback when data is available.
 */
public interface Reader {

   /**
    * Callback for whenever new data arrives or is available.
    */
   void subscribe(Callback callback);

   /**
    * Returns the number of bytes that are available for reading.
    */
   int available() throws TaskException;

   /**
    * Returns true if the end of the stream was reached.
    */
   boolean isEnd();
   
   /**
    * Skips to the end of the stream.
    */
   void seekEnd();

   /**
    * Returns the byte at the given offset without removing it.
    */
   byte peekByte(int offset) throws TaskException;

   /**
    * Reads (and removes) a byte from the stream.
    */
   byte readByte() throws TaskException;
   
   /**
    * Reads (and removes) an array of bytes from the stream.
    */
   byte[] readBytes(int length) throws TaskException;

   /**
    * Reads (and removes) an array of bytes from the stream.
    */
   void readFully(byte[] bytes) throws TaskException;

   /**
    * Reads (and removes) bytes from the stream into the given byte-array.
    */
   void readFully(byte[] bytes, int offset, int length) throws TaskException;

   /**
    * Skips the specified number of bytes.
    */
   void skip(int count) throws TaskException;
   
}
