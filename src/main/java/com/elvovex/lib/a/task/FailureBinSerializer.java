package com.elvovex.lib.a.task;

import com.elvovex.lib.i18n.Message;

final class FailureBinSerializer extends ObjectSerializer {

	@Override
	protected void writeBody(com.elvovex.lib.codec.stream.Writer out, Object value) {
		writeBody(out, (FailureBin)value);
	}

	@Override
	protected Object readBody(com.elvovex.lib.codec.stream.SerialDecoder in, int version) throws TaskException {
		return readFailureBin(in, version);
	}

	@Override
	protected int typeTag() {
		return 0x01;
	}
	
	/**
	 * Writes the version, then the detail, then a presence flag, a length and each failure; each
	 * failure carries its own version and bin flag.
	 */
	protected void writeBody(com.elvovex.lib.codec.stream.Writer out, FailureBin error) {
		// write version
		out.writeCount(1);

		// write detail message
		Message.serializer.writeNullable(out, error.detail);
		
		// write our error
		if (error.failures != null) {
			out.writeBoolean(true); // is not null
			out.writeLength(error.failures.length);
			for (int i = 0; i < error.failures.length; i++) {
				// write each failure
				TaskException.serializer.writeNullable(out, error.failures[i]);
			}
		} else {
			out.writeBoolean(false); // is null
		}
	}

	protected FailureBin readFailureBin(com.elvovex.lib.codec.stream.SerialDecoder in, int version) throws TaskException {
		// create
		FailureBin error = new FailureBin();
		
		// read detail message
		error.detail = (Message) Message.serializer.readNullable(in);
		
		// read our thing
		boolean isNotNull = in.readBoolean();
		// A false flag restores failures as null, so getFailureCount would then throw.
		if (isNotNull) {
			error.failures = new TaskException[in.readInt()];
			for (int i = 0; i < error.failures.length; i++) {
				// read each failure
				error.failures[i] = (TaskException) TaskException.serializer.readNullable(in);
			}
		} else {
			error.failures = null;
		}
		
		// the stack trace is not serialized
		error.setStackTrace(new StackTraceElement[0]);
		return error;
	}

}
