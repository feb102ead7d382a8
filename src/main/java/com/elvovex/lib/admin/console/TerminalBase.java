package com.elvovex.lib.admin.console;

/**
 * Base type for the terminal; implementations print output and report entered commands.
 */
public abstract class TerminalBase extends com.elvovex.lib.delegate.ViewHost {

	public static final com.elvovex.lib.delegate.Key factory = new TerminalFactory();

	protected TerminalBase(com.elvovex.lib.delegate.Resolver resolver) {
		super(resolver);
	}

	/** Sets a handler for commands entered by the user. */
	public abstract void setCommandHandler(TerminalCommandListener handler);

	/** Prints the given text followed by the prompt. */
	public abstract void print(String text);

	/** Prints a carriage return/newline. */
	public abstract void println(String text);

	/** Prints an error message. */
	public abstract void printError(String text);

}
