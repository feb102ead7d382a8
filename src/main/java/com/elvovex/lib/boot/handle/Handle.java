package com.elvovex.lib.boot.handle;

import com.elvovex.lib.a.task.TaskException;

/**
 * A generic handle, such as a folder or a file.
 * 
 */
public interface Handle extends Node {

	/**
	 * Looks up a direct child of this handle by name.
	 */
	public Handle getChild(String name);
	
	/**
	 * The storage kind this handle belongs to, such as local, asset or store.
	 */
	public HandleType getType();
	
	/** Copies this handle to the given handle. */
	public void copyTo(Handle handle) throws TaskException;

	/** Returns the owner handle. */
	public Handle getOwner();
	
	/** The children of the folder handle item. */
	public Handle[] getChildren();

	/** True if the handle is a directory. */
	public boolean isDirectory2();

	/** Returns the root handle. */
	public Handle getRoot();
	
	/** Returns the base handle. */
	public Handle getBase();

	/** True if the file behind the handle is there to be opened. */
	public default boolean isOpen() throws TaskException {
		return exists();
	}
	
}
