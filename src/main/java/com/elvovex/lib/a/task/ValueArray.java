/*
 * Wraps an array of tagged values with indexed access.
 */
package com.elvovex.lib.a.task;

/**
 * Holds a list of tagged values.
 */
public final class ValueArray extends ByteStringBase {

	private TaggedBytes[] items;
	
	ValueArray(TaggedBytes[] items) {
		super();
		this.items = items;
	}
	
	/**
	 * The index must lie between 0 and getItemCount() minus 1.
	 */
	public TaggedBytes getItem(int index) {
		return items[index];
	}

	public int getItemCount() {
		return items.length;
	}
	
	@Override
	public int hashCode() {
		return items.hashCode();
	}

	/**
	 * Against a single TaggedBytes the result is true as soon as one item equals it. An object
	 * that is neither a TaggedBytes nor a ValueArray gives false.
	 */
	@Override
	public boolean equals(Object obj) {
		boolean equal = false;
		if (obj instanceof TaggedBytes) {
			// equality with a single item
			TaggedBytes o = (TaggedBytes) obj;
			for (int i = 0; i < this.items.length; i++) {
				if (this.items[i].equals(o)) {
					return true;
				}
			}
		}
		else if (obj instanceof ValueArray) {
			// equality with an array
			ValueArray o = (ValueArray) obj;
			for (int i = 0; i < this.items.length; i++) {
				if (this.items[i].equals(o)) {
					return true;
				}
			}
		}
		return equal;
	}

}
