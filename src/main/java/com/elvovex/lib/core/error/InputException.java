package com.elvovex.lib.core.error;

import com.elvovex.lib.a.task.TaskException;

/**
 * An error in what the user entered.
 */
public class InputException extends TaskException {

	public InputException(String message) {
		super(message);
	}

}
