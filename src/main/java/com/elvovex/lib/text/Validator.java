package com.elvovex.lib.text;

/** Checks whether a string is valid by some (arbitrary) rule. */
public interface Validator {

	/** @return true if the string is accepted and therefore valid. */
	public boolean accepts(String string);

}
