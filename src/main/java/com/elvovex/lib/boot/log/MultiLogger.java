/*
 * Sends each entry to a fixed list of loggers, in the order given. A logger that throws stops
 * delivery to the loggers after it.
 */
package com.elvovex.lib.boot.log;

import java.util.ArrayList;
import java.util.List;

/**
 * Logger pipes output through MULTIPLE loggers.
 */
public class MultiLogger extends BaseLogger {

	private List loggers;
	
	public MultiLogger() {
		this.loggers = new ArrayList();
	}
	
	public MultiLogger(Logger... loggers) {
		this.loggers = new ArrayList(loggers.length);
		for (int i = 0; i < loggers.length; i++) {
			this.loggers.add(loggers[i]);
		}
	}
	
	@Override
	public void log(Level level, String message, Throwable reason) {
		for (int i = 0; i < loggers.size(); i++) {
			((Logger)loggers.get(i)).log(level, message, reason);
		}
	}
	
}
