/*
 * Appends each formatted line, ending in a newline, to a file through a character-encoding sink
 * opened once in the constructor.
 */
package com.elvovex.lib.boot.log;

import com.elvovex.lib.boot.app.Services;
import com.elvovex.lib.boot.handle.Handle;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.AdapterSink;
import com.elvovex.lib.codec.stream.CharEncodingSink;

/**
 * Logger writing entries to a file.
 */
public class FileLogger extends FormattingLogger {

	private CharEncodingSink writer;
	
	public FileLogger(Handle file) throws TaskException {
		this.writer = new CharEncodingSink(new AdapterSink(file.getWriter()));
	}
	
	// === OPERATIONS ===
	
	public synchronized void write(Level level, String line) {
		try {
			this.writer.writeChars(line + "\n");
			this.writer.begin();
		} catch (TaskException e) {
			// A write failure is reported to the screen's logger instead of being thrown, so the
			// caller does not see a TaskException.
			Services.getScreen().getLogger().error("Error writing to log file.", e);
		}
	}
	
}
