package com.elvovex.lib.boot.handle;

import com.elvovex.lib.a.task.TaskException;

/**
 * Attributes of a node/item
 * 
 */
public interface Node extends Item, Writable, Comparable {

	/** Move the handle to location/parent. */
	public void moveTo(Handle parent)throws TaskException;
	
	/** File size. */
	public long getSize();
	
	/** True if the node exists. */
	public boolean exists();
	
	/** Creates the node and its parent folders. */
	public void createDirectories() throws TaskException;
	
	/** Deletes the node. */
	public void delete() throws TaskException;

	/** Returns the parent node. */
	public Node getParent();
	
}
