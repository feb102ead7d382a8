package com.elvovex.lib.codec.stream;

import com.elvovex.lib.math.ArrayUtil;

/**
 * A data writer sink that can write primitive data. Values are translated to bytes in big-endian order and
 * written to the next writer. Strings and byte arrays are preceded by their length; null is written as length -1.
 */
public class DataWriter extends ForwardingSink implements Sink {

	//-----------------------------------------------------------------------------------------------
	// Writer.
	//-----------------------------------------------------------------------------------------------

	public DataWriter(ByteWriter next) {
		super(next);
	}

	@Override
	public void writeBoolean(boolean value) {
		// Booleans take exactly one byte.
		writeByte((byte)(value? 0x01: 0x00)); // 0x01 := true | 0x00 := false
	}
	
	@Override
	public void writeByte2(byte value) {
		writeByte(value);
	}

	@Override
	public void writeChar(char value) {
        // High byte first, e.g. 'A' (0x0041) is written as 0x00, 0x41.
        writeByte((byte)((value >>> 8) & 0xFF));
        writeByte((byte)((value >>> 0) & 0xFF));
	}

	@Override
	public void writeShort(short value) {
        writeByte((byte)((value >>> 8) & 0xFF));
        writeByte((byte)((value >>> 0) & 0xFF));
	}

	@Override
	public void writeInt(int value) {
        // Big-endian, e.g. 258 is written as 0x00, 0x00, 0x01, 0x02.
        writeByte((byte)((value >>> 24) & 0xFF));
        writeByte((byte)((value >>> 16) & 0xFF));
        writeByte((byte)((value >>>  8) & 0xFF));
        writeByte((byte)((value >>>  0) & 0xFF));
	}

	@Override
	public void writeLong(long value) {
        writeByte((byte)(((long)value >>> 56) & 0xFF));
        writeByte((byte)(((long)value >>> 48) & 0xFF));
        writeByte((byte)(((long)value >>> 40) & 0xFF));
        writeByte((byte)(((long)value >>> 32) & 0xFF));
        writeByte((byte)(((long)value >>> 24) & 0xFF));
        writeByte((byte)(((long)value >>> 16) & 0xFF));
        writeByte((byte)(((long)value >>>  8) & 0xFF));
        writeByte((byte)(((long)value >>>  0) & 0xFF));
	}

	@Override
	public void writeFloat(float value) {
		// Written as its 32-bit pattern via writeInt, so a float takes 4 bytes.
		writeInt(ArrayUtil.floatToBits(value));
	}

	@Override
	public void writeString(String value) {
		if (value != null) {
			// The prefix counts UTF-16 chars, not bytes; each char takes 2 bytes, so "ab" takes 4
			// + 4 = 8 bytes.
			int length = value.length();
			writeInt(length);
			for (int i = 0; i < length; i++) {
				writeChar(value.charAt(i));
			}
			
		} else {
			// -1 tells null apart from the empty string, which is written as length 0.
			writeInt(-1);
		}
	}

	/**
	 * Writes the bytes as they are, with no length in front; a reader takes them back one by one.
	 */
	public void writeHeader(byte[] bytes) {
		for (int i = 0; i < bytes.length; i++) {
			writeByte2(bytes[i]);
		}
	}

	@Override
	public void writeBytes2(byte[] bytes) {
		if (bytes != null) {
			writeBlock(bytes, 0, bytes.length);
		} else {
			writeInt(-1);
		}
	}

	/**
	 * The prefix is the given length, not the array length, so only the slice from offset is
	 * counted.
	 */
	public void writeBlock(byte[] bytes, int offset, int length) {
		if (bytes != null) {
			writeInt(length);
			write(bytes, offset, length);
		} else {
			writeInt(-1);
		}
	}

	@Override
	protected void writeContent() {
		// nothing buffered.
	}
	
}
