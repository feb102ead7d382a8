package com.elvovex.lib.codec.stream;

import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.charset.CharsetBase;
import com.elvovex.lib.charset.CharsetUtf8;
import lombok.SneakyThrows;

/**
 * A char encoder. The encoder takes characters as input and encodes them to bytes via a charset which are 
 * written to the next writer. The calls to writeByte/Bytes/... are not allowed while the encoder still holds 
 * characters in its buffer and produce an exception if so.
 */
public class CharEncodingSink extends ForwardingSink {

	/**
	 * UTF-8 is used when no charset is given.
	 */
	public static final CharsetBase DEFAULT_ENCODER = CharsetUtf8.INSTANCE;

	private CharsetBase encoder;
	private int flushThreshold;
	private int maxBufferedChars;
	private char[] charBuffer;
	private int pending; // pending chars to flush (encode and write as bytes)
	
	public CharEncodingSink(ByteWriter next) {
		this(next, null);
	}
	
	public CharEncodingSink(ByteWriter next, CharsetBase encoder) {
		super(next);
		
		this.encoder = encoder == null? DEFAULT_ENCODER: encoder;
		// Encoding starts once at least the minimum char unit is buffered; the buffer holds up to
		// the maximum unit.
		this.flushThreshold = this.encoder.getMinCharUnit();
		this.maxBufferedChars = this.encoder.getMaxCharUnit();
		this.pending = 0;

		this.charBuffer = new char[maxBufferedChars];
	}
	
	//-----------------------------------------------------------------------------------------------
	// Implemented methods.
	//-----------------------------------------------------------------------------------------------
	
	@Override
	@SneakyThrows
	public void writeByte(byte value) {
		// Raw bytes would otherwise overtake buffered chars and reorder the output.
		if (pending > 0) {
			throw new TaskException(pending + " unwritten characters left.");
		}
		super.writeByte(value);
	}

	@Override
	@SneakyThrows
	public void writeBytes(byte[] bytes) {
		if (pending > 0) {
			throw new TaskException(pending + " unwritten characters left.");
		}
		super.writeBytes(bytes);
	}

	@Override
	@SneakyThrows
	public void write(byte[] bytes, int offset, int length) {
		if (pending > 0) {
			throw new TaskException(pending + " unwritten characters left.");
		}
		super.write(bytes, offset, length);
	}

	// Used for writing a single char to the encoder where it is encoded into bytes 
	// and written to the next writer.
	public void writeChar(char value) throws TaskException {
		// add char to char buffer.
		charBuffer[pending++] = value;
		
		// encode once enough chars are buffered.
		if (pending >= flushThreshold) {
			// A count of 0 means the buffered chars cannot be encoded yet, e.g. a lone high
			// surrogate waiting for its pair.
			int byteCount = encoder.countBytes(0, pending, charBuffer);
			
			// guard against encoders that cannot encode the chars even with the maximum buffered.
			if (byteCount == 0 && pending >= maxBufferedChars) {
				throw new TaskException("Cannot encode chars via charset: " + encoder.toString());
			}
			
			// encode all bytes.
			for (int i = 0; i < byteCount; i++) {
				super.writeByte(encoder.encodeByte(i, 0, pending, charBuffer));
			}			
			// Bytes are written as soon as the chars encode, so nothing stays pending after a
			// successful encode.
			pending = 0;
		}
	}

	public void writeChars(CharSequence value) throws TaskException {
		for (int i = 0; i < value.length(); i++) {
			// encode the char.
			writeChar(value.charAt(i));
		}
	}

	@Override
	@SneakyThrows
	protected void writeContent() {
		// Refuses to forward begin or end while chars are still pending, which would otherwise
		// drop them.
		if (pending > 0) {
			throw new TaskException(pending + " unwritten characters left.");
		}
	}

}
