/*
 * Writes typed values to a Sink, each preceded by a one-byte tag naming its type, so a reader can
 * check or dispatch on the tag before the value. Nullable boxed values become a tagged boolean
 * presence flag, followed by the tagged value only when present. begin and end pass straight to
 * the sink.
 */
package com.elvovex.lib.codec.stream;

import com.elvovex.lib.a.task.TaskException;

/**
 * Writer for binary data. Each value is preceded by a tag byte
 * that identifies its type.
 */
public class Writer {

   /**
    * Shared instance writing through a DataWriter over ByteWriter.DEFAULT.
    */
   public static final Writer DEFAULT = new Writer(new DataWriter(ByteWriter.DEFAULT));
   
   private Sink sink;
   
   public Writer(Sink sink) {
      this.sink = sink;
   }

   public final void writeInt(int i) {
      // Tags in use: 16 int, 32 marker, 48 count, 1 boolean, 2 byte, 3 char, 4 short, 5 length, 6
      // long, 7 float, 9 string, 10 bytes.
      sink.writeByte2((byte)16);
      sink.writeInt(i);
   }
   
   public final void writeMarker() {
      // The marker is a tag alone with no payload.
      sink.writeByte2((byte)32);
   }
   
   public final void writeCount(int i) {
      // Carries an int like writeInt, but under its own tag so its meaning stays recoverable;
      // writeLength does the same with tag 5.
      sink.writeByte2((byte)48);
      sink.writeInt(i);
   }

   public final void writeBoolean(boolean b) {
      sink.writeByte2((byte)1);
      sink.writeBoolean(b);
   }
   
   public final void writeBoxedBoolean(Boolean b) {
      if (b != null) {
         writeBoolean(true);
         // Boolean.FALSE emits tag 1, true, tag 1, false, four sink calls in all; null emits only
         // tag 1, false.
         writeBoolean(b.booleanValue());
      } else {
         writeBoolean(false);
      }
   }

   public final void writeByte(byte b) {
      sink.writeByte2((byte)2);
      sink.writeByte2(b);
   }
   
   public final void writeChar(char c) {
      sink.writeByte2((byte)3);
      sink.writeChar(c);
   }
   
   public final void writeBoxedChar(Character c) {
      if (c != null) {
         writeBoolean(true);
         writeChar(c.charValue());
      } else {
         writeBoolean(false);
      }
   }
   
   public final void writeShort(short s) {
      sink.writeByte2((byte)4);
      sink.writeShort(s);
   }
   
   public final void writeLength(int i) {
      sink.writeByte2((byte)5);
      sink.writeInt(i);
   }

   public final void writeLong(long l) {
      sink.writeByte2((byte)6);
      sink.writeLong(l);
   }
   
   public final void writeBoxedLong(Long l) {
      if (l != null) {
         writeBoolean(true);
         writeLong(l.longValue());
      } else {
         writeBoolean(false);
      }
   }
   
   public final void writeFloat(float f) {
      sink.writeByte2((byte)7);
      sink.writeFloat(f);
   }
   
   public final void writeString(String s) {
      // No method here uses tag 8; how a string or byte array, null included, is laid out is left
      // to the sink.
      sink.writeByte2((byte)9);
      sink.writeString(s);
   }
  
   public final void writeBytes(byte[] b) {
      sink.writeByte2((byte)10);
      sink.writeBytes2(b);
   }
   
   public void begin() throws TaskException {
      sink.begin();
   }
   
   public void end() throws TaskException {
      sink.end();
   }
  
}
