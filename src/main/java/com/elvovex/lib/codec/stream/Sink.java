/*
 * Typed value target bracketed by begin and end; Writer sends a tag through writeByte2 before each
 * value.
 */
package com.elvovex.lib.codec.stream;

public interface Sink {

   public void begin();
   
   void writeByte2(byte b);
   void writeChar(char c);
   void writeShort(short s);
   void writeInt(int i);
   void writeLong(long l);
   void writeFloat(float f);
   void writeString(String s);
   void writeBoolean(boolean b);
   void writeBytes2(byte[] b);
  
   public void end();

}
