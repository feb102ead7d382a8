/*
 * Supplies AbstractBufferedInput with a buffered stream read from the owning LibgdxFile's handle,
 * turning any open failure into a TaskException.
 */
package com.elvovex.lib.boot.plaf.impl.libgdx.backend;

import com.elvovex.lib.boot.plaf.impl.base.AbstractBufferedInput;
import com.elvovex.lib.a.task.TaskException;

import java.io.InputStream;

class LibgdxFileReader extends AbstractBufferedInput {

	final LibgdxFile file;
	
	final int bufferSize;
	
	LibgdxFileReader(LibgdxFile file, boolean collectGarbage, boolean cacheEnabled, int index, String name, String label, int bufferSize) {
		super(collectGarbage, cacheEnabled, index, name, label);
		this.file = file;
		this.bufferSize = bufferSize;
	}

	@Override
	protected InputStream openStream() throws TaskException {
		// Zero means 64 KiB and larger values are capped there: 0 and 100000 give 65536, while
		// 4096 stays 4096.
		try {
			// avoid too large a buffer size
			int safeBufferSize = bufferSize == 0 ? 64 * 1024 : bufferSize <= 64 * 1024 ? bufferSize : 64 * 1024;
			
			// open buffered read stream
			return file.handle.read(safeBufferSize); 
		} catch (Exception e) {
			throw new TaskException(e, "Error reading file: " + file.getTitle());
		}
	}

}
