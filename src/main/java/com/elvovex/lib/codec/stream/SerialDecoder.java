package com.elvovex.lib.codec.stream;

import com.elvovex.lib.boot.handle.ByteInput;
import com.elvovex.lib.a.task.TaskException;

/**
 * A serial data decoder. It keeps a stack of the entered compounds so that data fields and nested compounds
 * which are not read can be skipped.
 * <p>
 * Control bytes: 1 to 10 denote data fields (boolean, byte, char, short, int, long, float, double, string, bytes),
 * 16 starts a compound, 32 ends a compound and 48 announces a compound size.
 */
public class SerialDecoder {
	
	/**
	 * Tracks how deep the skipping loops are inside nested compounds; 0 means the level the caller
	 * is on.
	 */
	private ValueReader source;
	private int depth;
	private IntStack limitStack;
	/**
	 * Integer.MIN_VALUE means no limit has been set and no size is pending.
	 */
	private int limit;
	private IntStack pendingStack;
	private int pending;

	public SerialDecoder(ValueReader source) {
		this.depth = 0;
		this.limitStack = new IntStack(64);
		this.limit = Integer.MIN_VALUE;
		this.pendingStack = new IntStack(64);
		this.pending = Integer.MIN_VALUE;

		this.source = source;
	}

	public static void parse(ByteInput input, Listener listener) {
		new SerialDecoder(DataReader.wrap(ConditionalReader.wrap(AsyncByteReader.create(input)))).parseWith(listener);
	}
	
	public void parseWith(Listener listener) {
		if (!(source instanceof DataReader)) {
			// Only DataReader sources can push values to a listener.
			throw new RuntimeException("Needs implementation (got confused by all the generic stuff...)");
		}
		((DataReader)source).subscribe(new Notifier(this, listener));
	}
	
	/**
	 * Finds the next compound start at the current level, skipping everything in between, then
	 * enters it.
	 */
	public final int readCounted(int limit) throws TaskException {
		// skip until the next compound start on this level.
		byte control = source.readByte();
		while ((control != 16) || (depth != 0)) {
			// Codes with any low-nibble bits set (1 to 10) are data fields; 16, 32 and 48 are flow
			// control.
			if ((control & 0x0f) != 0) {
				// skip data fields.
				switch (control) {
				case 1:
					source.skipBoolean();
					break;
				case 2:
					source.skipByte();
					break;
				case 3:
					source.skipChar();
					break;
				case 4:
					source.skipShort();
					break;
				case 5:
					source.skipInt();
					break;
				case 6:
					source.skipLong();
					break;
				case 7:
					source.skipFloat();
					break;
				case 8:
					source.skipDouble();
					break;
				case 9:
					source.skipString();
					break;
				case 10:
					source.skipBytes();
					break;
					
				default:
					throw new RuntimeException("Data control not implemented: " + control);
				}

			} else {
				// process flow control.
				switch (control) {
				case 16:
					// The size after a nested start is discarded; only the size of the level being
					// entered is returned.
					source.readInt(); // dummy size value
					depth++;
					break;

				case 32:
					depth--;
					break;

				case 48:
					// Only a size announced on this level is kept, so nested announcements cannot
					// affect its limits.
					if (depth == 0) {
						pending = source.readInt();
					} else {
						source.readInt(); // dummy value
					}
					break;
					
				default:
					throw new RuntimeException("Flow control not implemented: " + control);
				}
			}
			
			// read the next control.
			control = source.readByte();
		}

		// push limit.
		limitStack.push(this.limit);
		this.limit = limit;
		pendingStack.push(pending);
		pending = Integer.MIN_VALUE; // reset pending
		
		// The size following the start marker belongs to the compound just entered.
		return source.readInt();
	}

	/**
	 * Skips all remaining fields and nested compounds of the current compound, up to its end
	 * marker.
	 */
	public final void skipCompound() throws TaskException {
		// skip until the end of the current compound.
		byte control = source.readByte();
		while ((control != 32) || (depth != 0)) {
			if ((control & 0x0f) != 0) {
				// skip data fields.
				switch (control) {
				case 1:
					source.skipBoolean();
					break;
				case 2:
					source.skipByte();
					break;
				case 3:
					source.skipChar();
					break;
				case 4:
					source.skipShort();
					break;
				case 5:
					source.skipInt();
					break;
				case 6:
					source.skipLong();
					break;
				case 7:
					source.skipFloat();
					break;
				case 8:
					source.skipDouble();
					break;
				case 9:
					source.skipString();
					break;
				case 10:
					source.skipBytes();
					break;
					
				default:
					throw new RuntimeException("Data control not implemented: " + control);
				}

			} else {
				// process flow control.
				switch (control) {
				case 16:
					source.readInt(); // dummy size value
					depth++;
					break;

				case 32:
					depth--;
					break;

				case 48:
					if (depth == 0) {
						pending = source.readInt();
					} else {
						source.readInt(); // dummy value
					}
					break;
					
				default:
					throw new RuntimeException("Flow control not implemented: " + control);
				}
			}
			
			// read the next control.
			control = source.readByte();
		}

		// pop limit.
		limit = limitStack.pop();
		pending = pendingStack.pop(); // restore pending
	}

	/** Skips flow control, nested compounds and data fields until the next data field to read on this level. */
	private final void skipControl() throws TaskException {
		byte control = source.readByte();
		boolean data = (control & 0x0f) != 0;

		// skip until there's a data field on this level within the limit.
		while ((!data) || (depth != 0) || (pending > limit)) {
			if (data) {
				// skip data fields.
				switch (control) {
				case 1:
					source.skipBoolean();
					break;
				case 2:
					source.skipByte();
					break;
				case 3:
					source.skipChar();
					break;
				case 4:
					source.skipShort();
					break;
				case 5:
					source.skipInt();
					break;
				case 6:
					source.skipLong();
					break;
				case 7:
					source.skipFloat();
					break;
				case 8:
					source.skipDouble();
					break;
				case 9:
					source.skipString();
					break;
				case 10:
					source.skipBytes();
					break;
					
				default:
					throw new RuntimeException("Flow control not implemented: " + control);
				}

			} else {
				// process flow control.
				switch (control) {
				case 16:
					source.readInt(); // dummy size value
					depth++;
					break;

				case 32:
					depth--;
					break;

				case 48:
					if (depth == 0) {
						pending = source.readInt();
					} else {
						source.readInt(); // dummy value
					}
					break;
					
				default:
					throw new RuntimeException("Flow control not implemented: " + control);
				}
			}
			
			// read the next control.
			control = source.readByte();
			data = (control & 0x0f) != 0;
		}
	}

	public final boolean readBoolean() throws TaskException {
		skipControl();
		return source.readBoolean();
	}

	public final void skipBoolean() throws TaskException {
		skipControl();
		source.skipBoolean();
	}

	public final Boolean readBooleanOrNull() throws TaskException {
		// A leading boolean says whether a value follows; false gives null without reading
		// further.
		return readBoolean()? readBoolean(): null;
	}

	public final byte readByte() throws TaskException {
		skipControl();
		return source.readByte();
	}
	
	public final char readChar() throws TaskException {
		skipControl();
		return source.readChar();
	}
	
	public final Character readCharOrNull() throws TaskException {
		return readBoolean()? readChar(): null;
	}
	
	public final short readShort() throws TaskException {
		skipControl();
		return source.readShort();
	}

	public final int readInt() throws TaskException {
		skipControl();
		return source.readInt();
	}
	
	public final Integer readIntOrNull() throws TaskException {
		return readBoolean()? readInt(): null;
	}
	
	public final long readLong() throws TaskException {
		skipControl();
		return source.readLong();
	}

	public final Long readLongOrNull() throws TaskException {
		return readBoolean()? readLong(): null;
	}

	public final float readFloat() throws TaskException {
		skipControl();
		return source.readFloat();
	}
	
	public final String readString() throws TaskException {
		skipControl();
		return source.readString();
	}

	public final byte[] readBytes() throws TaskException {
		skipControl();
		return source.readBytes();
	}
	
	public final void skipBytes() throws TaskException {
		skipControl();
		source.skipBytes();
	}
	
	public void seekEnd() {
		source.seekEnd();
	}

}
