/*
 * KeyedList whose constructor passes its initial capacity straight through.
 */
package com.elvovex.lib.suid;

/**
 * A KeyedList.
 */
public class ArrayKeyList extends KeyedList {

	public ArrayKeyList(long initialCapacity) {
		super(initialCapacity);
	}

}
