package com.elvovex.lib.b.b.b.login;

/**
 * Something that holds resources until it is disposed.
 */
public interface Disposable {

	/**
	 * Releases the held resources; the object is not used afterwards.
	 */
	public void dispose();

}
