/*
 * Decorator base that passes every Reader call unchanged to the source given at construction.
 * Subclasses override only the calls they limit, check or decode, and supply subscribe themselves.
 */
package com.elvovex.lib.codec.stream;

import com.elvovex.lib.a.task.TaskException;

public abstract class ForwardingReader implements Reader {

   /**
    * Set once in the constructor with no setter, so the chain below this reader stays fixed.
    */
   private Reader source;
   
   protected ForwardingReader(Reader source) {
      super();
      this.source = source;
   }
   
   public final Reader getSource() {
      return source;
   }

   @Override
   public int available() throws TaskException {
      // Reports the source's count; subclasses such as LimitedReader narrow it.
      return source.available();
   }

   @Override
   public byte peekByte(int offset) throws TaskException {
      return source.peekByte(offset);
   }
   
   @Override
   public void skip(int count) throws TaskException {
      source.skip(count);
   }
   
   @Override
   public byte readByte() throws TaskException {
      return source.readByte();
   }

   @Override
   public byte[] readBytes(int length) throws TaskException {
      return source.readBytes(length);
   }

   @Override
   public void readFully(byte[] bytes) throws TaskException {
      source.readFully(bytes);
   }

   @Override
   public void readFully(byte[] bytes, int offset, int length) throws TaskException {
      source.readFully(bytes, offset, length);
   }

   @Override
   public void seekEnd() {
      source.seekEnd();
   }

   @Override
   public boolean isEnd() {
      return source.isEnd();
   }


}
