/*
 * Writes a label as a count of 1 followed by its text, and builds a new label from a string it
 * reads. writeBody and readBody cast and pass on to the typed methods.
 */
package com.elvovex.lib.award;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;

final class LabelSerializer extends ObjectSerializer {

	@Override
	protected void writeBody(Writer dest, Object item) {
		// delegate to instance:
		write(dest, (Label)item);
	}
	
	@Override
	protected Object readBody(SerialDecoder source, int version) throws TaskException {
		// delegate to instance:
		return read(source, version);
	}

	@Override
	protected int typeTag() {
		return 1;
	}

	protected void write(Writer dest, Label label) {
		dest.writeCount(1);
		// The cast relies on the value being the String passed to the constructor; any other type
		// would throw a ClassCastException.
		dest.writeString((String)label.getText());
	}

	protected Label read(SerialDecoder source, int version) throws TaskException {
		// Whatever readString returns, null included, goes straight into the label unchecked.
		return new Label(source.readString());
	}

}
