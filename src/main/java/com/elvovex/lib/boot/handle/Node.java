package com.elvovex.lib.boot.handle;

import com.elvovex.lib.a.task.TaskException;

/**
 * Attributes of a node/item
 * 
 */
public interface Node extends Item, Writable, Comparable {

	/** Move the handle to location/parent. */
	public void moveTo(Node parent)throws TaskException;
	
	/** File size. */
	public long getSize();
	
	/** True if the node is open. */
	public boolean isOpen();
	
	/** Opens the node. */
	public void open() throws TaskException;
	
	/** Closes the node. */
	public void close() throws TaskException;

	/** Returns the parent node. */
	public Node getParent();
	
}
