package com.elvovex.lib.core.data;

import com.elvovex.lib.a.task.TaskException;

/**
 * An error in data read, i.e. a value that does not parse.
 */
public class DataException extends TaskException {

	public DataException(String message) {
		super(message);
	}

}
