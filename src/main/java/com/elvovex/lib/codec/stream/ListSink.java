package com.elvovex.lib.codec.stream;

import java.util.List;

/**
 * A sink that stores the streamed values into a list. Byte arrays
 * are stored as copies.
 */
public final class ListSink implements Sink {

   private List items;
   private boolean ended;

   public ListSink(List items) {
      // reuse the given list
      this.items = items;
      this.items.clear();
      this.ended = false;
   }

   /**
    * Returns the list of items streamed.
    */
   List getItems() {
      return items;
   }


   @Override
   public void writeBoolean(boolean b) {
      items.add(b);
   }

   @Override
   public void writeByte2(byte b) {
      items.add(b);
   }

   @Override
   public void writeChar(char c) {
      items.add(c);
   }

   @Override
   public void writeShort(short s) {
      items.add(s);
   }

   @Override
   public void writeInt(int i) {
      items.add(i);
   }

   @Override
   public void writeLong(long l) {
      items.add(l);
   }

   @Override
   public void writeFloat(float f) {
      items.add(f);
   }

   @Override
   public void writeString(String s) {
      items.add(s);
   }

   @Override
   public void writeBytes2(byte[] b) {
      if (b != null) {
         writeRange(b, 0, b.length);
      } else {
         items.add(null);
      }
   }

   public void writeRange(byte[] bytes, int offset, int length) {
      if (bytes != null) {
         // copy data
         byte[] data = new byte[length];
         System.arraycopy(bytes, offset, data, 0, length);

         // store value
         items.add(data);
      } else {
         items.add(null);
      }
   }

   @Override
   public void begin() {
      // nothing to do
   }

   @Override
   public void end() {
      ended = true;
   }

}
