package com.elvovex.lib.a.task;

import com.elvovex.lib.i18n.Message;

/**
 * The wire order is version count, bin flag, then either the bin body or detail, stack trace and
 * the cause chain. The reader must consume fields in exactly this order.
 */
final class TaskExceptionSerializer extends ObjectSerializer {
	
	@Override
	protected void writeBody(com.elvovex.lib.codec.stream.Writer out, Object value) {
		writeBody(out, (TaskException)value);
	}

	@Override
	protected Object readBody(com.elvovex.lib.codec.stream.SerialDecoder in, int version) throws TaskException {
		return readTaskException(in, version);
	}

	@Override
	protected int typeTag() {
		return 0x01;
	}
	
	protected void writeBody(com.elvovex.lib.codec.stream.Writer out, TaskException error) {
		// write version
		out.writeCount(1);
		
		// we'll always record which type so we know how to parse it
		if (error instanceof FailureBin) {
			// writing "is bin"
			out.writeBoolean(true);
			FailureBin.binSerializer.writeNullable(out, (FailureBin)error);
		} else {
			// writing "is bin"
			out.writeBoolean(false);

			// write detail message
			Message.serializer.writeNullable(out, error.detail);
			
			// write stacktrace
			StackTraceElement[] elements = error.getStackTrace();
			// Each frame is written as class, method, file and line, in that order; the reader
			// rebuilds frames in the same order.
			out.writeLength(elements.length);
			for (int i = 0; i < elements.length; i++) {
				out.writeString(elements[i].getClassName());
				out.writeString(elements[i].getMethodName());
				out.writeString(elements[i].getFileName());
				out.writeLength(elements[i].getLineNumber());
			}
			
			// write causes (at most 5)
			Throwable cause = error.getCause();
			// Writes at most five causes; a deeper chain is cut off after the fifth and then gets
			// the terminating false flag.
			int max = 5;
			while (cause != null) {
				out.writeBoolean(true);
				
				// write message
				out.writeString(cause.getLocalizedMessage());
 
				// write cause's stacktrace
				StackTraceElement[] causeElements = cause.getStackTrace();
				out.writeLength(causeElements.length);
				for (int i = 0; i < causeElements.length; i++) {
					out.writeString(causeElements[i].getClassName());
					out.writeString(causeElements[i].getMethodName());
					out.writeString(causeElements[i].getFileName());
					out.writeLength(causeElements[i].getLineNumber());
				}
				
				// next cause?
				max--;
				if (max > 0) {
					cause = cause.getCause();
				} else {
					cause = null;
				}
			}
			// False ends the cause list, whether the chain ran out or the limit was reached.
			out.writeBoolean(false);
		}
	}

	/**
	 * The version count is not read here, so the caller must already have consumed it before this
	 * body reader runs.
	 */
	protected TaskException readTaskException(com.elvovex.lib.codec.stream.SerialDecoder in, int version) throws TaskException {
		// read error
		TaskException error;

		// reading "is bin"
		boolean isBin = in.readBoolean();
		
		if (isBin) {
			// read fail bin
			error = (TaskException) FailureBin.binSerializer.readNullable(in);
		} else {
			// create empty one
			error = new TaskException();

			// read detail message
			error.detail = (Message) Message.serializer.readNullable(in);
	
			// read stacktrace
			StackTraceElement[] elements = new StackTraceElement[in.readInt()];
			for (int i = 0; i < elements.length; i++) {
				elements[i] = new StackTraceElement(in.readString(), in.readString(), in.readString(), in.readInt());
			}
			error.setStackTrace(elements);
			
			// read causes
			Throwable thr = error;
			// Each true flag adds one plain Throwable to the chain, linked under the previous one
			// in the order they were written.
			while (in.readBoolean()) {
				// read cause's message
				Throwable cause = new Throwable(in.readString());
				thr.initCause(cause);
				
				// read cause's stacktrace
				StackTraceElement[] causeElements = new StackTraceElement[in.readInt()];
				for (int i = 0; i < causeElements.length; i++) {
					causeElements[i] = new StackTraceElement(in.readString(), in.readString(), in.readString(), in.readInt());
				}
				cause.setStackTrace(causeElements);
				
				// prepare next
				thr = cause;
			}
		}
		
		// return error
		return error;
	}
	
}
