package com.elvovex.lib.boot.log;

import com.elvovex.lib.boot.app.Services;
import com.elvovex.lib.boot.config.PlatformCategory;
import com.elvovex.lib.boot.handle.Handle;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.time.Time;

/**
 * Class provides logging functionality.
 */
public final class Log2 {

	/** The facade Logger dispatching to the actual default one. */
	public static final Logger facade = new FacadeLogger();

	/**
	 * Initializes the logging system. This should be the first thing to do before the logging is used.
	 */
	public static final void initialize(Level defaultLevel) {
		// Reuses a single log file by default.
		Log2.initializeLogging(defaultLevel, true);
	}

	/**
	 * Initializes the logging system. This should be the first thing to do before the logging is used.
	 */
	public static final void initializeLogging(Level defaultLevel, boolean reuseLogFile) {
		// Stays null off desktop or when creating the file fails; the pipeline is then built
		// without a file logger.
		FileLogger fileLogger = null;
        
        // determine file logger
		if (Services.getScreen().getPlatform().getCategory() == PlatformCategory.DESKTOP) {
			try {				
				Handle file;
				if (reuseLogFile) {
					file = Services.getCatalog().getFile("log");
				} else {
					// A per-run file name built from local time, so separate runs do not overwrite
					// each other.
					String map = "_d" + Time.now().formatLocal("{yyyy}{MM}{dd}_n{hh}{mm}{ss}");
					file = Services.getCatalog().getFile("log/log" + map + ".log");
					file.createDirectories();
				}
				
				fileLogger = new FileLogger(file);
				
			} catch (TaskException e) {
				// note: will have to use default logger on next part...
				Log2.debug("Error creating file logger", e);
			}
		}
		
		// determine size of memory logger
		int size = Services.getScreen().getPlatform().getCategory() == PlatformCategory.DESKTOP ? (Services.getScreen().getSettings().isDebug() ? 2 : 1) : 0;
        // Size 0 off desktop gives a memory logger that keeps nothing. On desktop it keeps 2000
        // first and 5000 latest lines, or 4000 and 10000 in debug mode.
        MemoryLoggerHolder.set(new MemoryLogger(size * 2000, size * 5000));
		
		// construct logging pipeline...
		BaseLogger memoryLogger = new LevelFilterLogger(MemoryLoggerHolder.get(), Services.getScreen().getSettings().isDebug() ? Level.D : Level.I);  // debug level on development (test) only
		
		Logger logger = null;
		if (fileLogger != null) {
			logger = new MultiLogger(fileLogger, memoryLogger);
		} else {
			logger = memoryLogger;
		}
		
		// The rate counter is installed only in debug mode, so LogRateCounterHolder stays unset
		// otherwise.
		if (Services.getScreen().getSettings().isDebug()) {
			// count warnings and errors
			LogRateCounterHolder.set(new LogRateCounter());
			Logger rateLogger = new LevelFilterLogger(LogRateCounterHolder.get());
			if (logger != null) {
				logger = new MultiLogger(logger, rateLogger); 
			} else {
				logger = rateLogger;
			}
		}

		// The screen logger always receives every level, next to the pipeline built above.
		if (logger != null) {
			// be sure to always log at debug level...
			LoggerHolder.set(new MultiLogger(new LevelFilterLogger(Services.getScreen().getLogger(), Level.D), new LevelFilterLogger(logger, Level.D)));
		} else {
			LoggerHolder.set(new MultiLogger(new LevelFilterLogger(Services.getScreen().getLogger(), Level.D)));
		}
		
		// log initial info
		Log2.info("PLATFORM INFORMATION\n" + Services.getScreen().getInfo());
		Log2.info("PLATFORM INFORMATION\n" + Services.getSettings().getInfo());
		Log2.info("PLATFORM INFORMATION\n" + Services.getResources().getInfo());
		Log2.info("PLATFORM INFORMATION\n" + Services.getStorage().getInfo());
		Log2.info("PLATFORM INFORMATION\n" + Services.getInput().getInfo());
		Log2.info("PLATFORM INFORMATION\n" + Services.getCatalog().getInfo());
		Log2.info("PLATFORM INFORMATION\n" + Services.getModules().getInfo());
		Log2.info("PLATFORM INFORMATION\n" + Services.getNetwork().getInfo());
	}

	// ================================================================================================================
	// LOGGER
	// ================================================================================================================

	/**
	 * Conveys an information at the supplied logging level.
	 */
	public static final void log(Level level, String message, Throwable reason) {
		// Every entry point falls back to the screen logger and adds a warning while no default
		// logger is set. Without a platform, messages are dropped.
		Logger logger = LoggerHolder.get();

		if (logger != null) {
			logger.log(level, message, reason);
		} else {
			if (Services.getPlatform() != null) {
				Services.getScreen().getLogger().log(level, message, reason);
				Services.getScreen().getLogger().warn("no default logger set.");
			}
		}
	}

	/**
	 * Convenience method for conveying an information at the debug level with no reason.
	 */
	public static final void debug(String message) {
		Logger logger = LoggerHolder.get();

		if (logger != null) {
			logger.debug(message);
		} else {
			if (Services.getPlatform() != null) {
				Services.getScreen().getLogger().debug(message);
				Services.getScreen().getLogger().warn("no default logger set.");
			}
		}
	}

	/**
	 * Convenience method for conveying an information at the debug level with a reason.
	 */
	public static final void debug(String message, Throwable reason) {
		Logger logger = LoggerHolder.get();

		if (logger != null) {
			logger.debug(message, reason);
		} else {
			if (Services.getPlatform() != null) {
				Services.getScreen().getLogger().debug(message, reason);
				Services.getScreen().getLogger().warn("no default logger set.");
			}
		}
	}

	/**
	 * Convenience method for conveying an information at the info level with no reason.
	 */
	public static final void info(String message) {
		Logger logger = LoggerHolder.get();

		if (logger != null) {
			logger.info(message);
		} else {
			if (Services.getPlatform() != null) {
				Services.getScreen().getLogger().info(message);
				Services.getScreen().getLogger().warn("no default logger set.");
			}
		}
	}

	/**
	 * Convenience method for conveying an information at the info level with a reason.
	 */
	public static final void info(String message, Throwable reason) {
		log(Level.I, message, reason);
	}

	/**
	 * Convenience method for conveying an information at the warn level with no reason.
	 */
	public static final void warn(String message) {
		Logger logger = LoggerHolder.get();

		if (logger != null) {
			logger.warn(message);
		} else {
			if (Services.getPlatform() != null) {
				Services.getScreen().getLogger().warn(message);
				Services.getScreen().getLogger().warn("no default logger set.");
			}
		}
	}

	/**
	 * Convenience method for conveying an information at the warn level with a reason.
	 */
	public static final void warn(String message, Throwable reason) {
		Logger logger = LoggerHolder.get();

		if (logger != null) {
			logger.warn(message, reason);
		} else {
			if (Services.getPlatform() != null) {
				Services.getScreen().getLogger().warn(message, reason);
				Services.getScreen().getLogger().warn("no default logger set.");
			}
		}
	}

	/**
	 * Convenience method for conveying an information at the error level with no reason.
	 */
	public static final void error(String message) {
		Logger logger = LoggerHolder.get();

		if (logger != null) {
			logger.error(message);
		} else {
			if (Services.getPlatform() != null) {
				Services.getScreen().getLogger().error(message);
				Services.getScreen().getLogger().warn("no default logger set.");
			}
		}
	}

	/**
	 * Convenience method for conveying an information at the error level with a reason.
	 */
	public static final void error(String message, Throwable reason) {
		Logger logger = LoggerHolder.get();

		if (logger != null) {
			logger.error(message, reason);
		} else {
			if (Services.getPlatform() != null) {
				Services.getScreen().getLogger().error(message, reason);
				Services.getScreen().getLogger().warn("no default logger set.");
			}
		}
	}

	/**
	 * Conveys an exception caught at the error level, as error(message, reason).
	 */
	public static final void exception(String message, Throwable reason) {
		error(message, reason);
	}

}
