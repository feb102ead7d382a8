/*
 * Keeps an ordered list of child drawables and forwards reference counting to them. The rule it
 * keeps is that each child in the list holds exactly attachCount retains from this list: a child
 * is retained that many times on insert and released that many times on removal.
 */
package com.elvovex.lib.display.transform;

import com.elvovex.lib.ui.media.Picture;
import java.util.ArrayList;
import java.util.List;

/**
 * A simple list of drawables: base class. For easy multi drawables, use DrawableGroup instead.
 */
public abstract class DrawableList extends SizedDrawableBase {

	/**
	 * Net number of retain calls minus release calls on this list.
	 */
	private int attachCount = 0;
	private List children;

	protected DrawableList(int capacity) {
		children = new ArrayList(capacity);
	}

	protected void setAt(Picture drawable, int index) {
		// Replacing is remove then insert, so the old child is released and the new one retained;
		// a bad index throws from removeAt before anything is inserted.
		removeAt(index);
		insertAt(drawable, index);
	}

	protected void add(Picture drawable) {
		insertAt(drawable, children.size());
	}

	protected void insertAt(Picture drawable, int index) {
		// update releasing & retaining
		for (int i = 0; i < attachCount; i++) {
			drawable.retain();
		}

		// update
		children.add(index, drawable);
	}

	protected void remove(Picture drawable) {
		// List.remove(Object) drops only the first equal entry, and releases happen only if one
		// was found.
		if (children.remove(drawable)) {
			// update releasing
			for (int i = 0; i < attachCount; i++) {
				drawable.release();
			}
		}
	}

	protected void removeAt(int index) {
		Picture drawable = (Picture) children.remove(index);
		if (drawable != null) {
			// update releasing
			for (int i = 0; i < attachCount; i++) {
				drawable.release();
			}
		}
	}

	protected void clear() {
		while (children.size() > 0) {
			// Removing from the end one at a time releases each entry as it leaves the list.
			remove((Picture)children.get(children.size()-1));
		}
	}

	public final Picture get(int index) {
		return (Picture)children.get(index);
	}

	public final int size() {
		return children.size();
	}

	@Override
	public void retain() {
		// Each current child gets one more retain, which keeps the per-child count equal to
		// attachCount.
		attachCount++;

		for (int i = 0; i < children.size(); i++) {
			Picture drawable = ((Picture)children.get(i));
			drawable.retain();
		}
	}

	@Override
	public void release() {
		attachCount--;

		for (int i = 0; i < children.size(); i++) {
			Picture drawable = ((Picture)children.get(i));
			drawable.release();
		}
	}

}
