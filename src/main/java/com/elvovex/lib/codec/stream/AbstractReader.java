/*
 * Byte-level reader whose reads all go through three abstract hooks: remaining, readNext and
 * peekNext. skip, readBytes and both readFully overloads loop over readByte, so each byte is taken
 * through readNext one at a time, and the final modifiers keep subclasses on that single path.
 */
package com.elvovex.lib.codec.stream;

import com.elvovex.lib.a.task.TaskException;

public abstract class AbstractReader extends ForwardingReader {

   private Reader source;

   protected AbstractReader() {
      // Passes null as the forwarding source, so getSource and the inherited isEnd and seekEnd act
      // on that stored value.
      super(null);
   }

   @Override
   public void subscribe(Callback callback) {
      // Subscribers receive this reader, not the source, as the argument, through ReaderNotifier.
      getSource().subscribe(new ReaderNotifier(this, callback));
   }


   protected final byte readSourceByte() throws TaskException {
      return getSource().readByte();
   }



   @Override
   public final int available() {
      return remaining();
   }


   @Override
   public final byte peekByte(int offset) {
      return peekNext(offset);
   }


   @Override
   public final void skip(int count) throws TaskException {
      // just read all these bytes
      for (int i=0; i<count; i++) {
         // A count of zero or less reads nothing.
         readByte();
      }
   }


   @Override
   public final byte readByte() throws TaskException {
      return readNext();
   }

   @Override
   public final byte[] readBytes(int length) throws TaskException {
      byte[] data = new byte[length];
      readFully(data);
      return data;
   }

   @Override
   public final void readFully(byte[] bytes) throws TaskException {
      readFully(bytes, 0, bytes.length);
   }

   @Override
   public final void readFully(byte[] bytes, int offset, int length) throws TaskException {
      // read all data
      for (int i=0; i<length; i++) {
         bytes[offset + i] = readByte();
      }
   }

   protected abstract int remaining();
   protected abstract byte readNext() throws TaskException;
   protected abstract byte peekNext(int offset);
}
