/*
 * List of Keyed items reached by index or by key. Key lookups scan in order and compare with
 * Key.equals against each item's getKey; long indices are cast to int.
 */
package com.elvovex.lib.suid;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * List of keyed items. 
 */
public class KeyedList<T extends Keyed> {

	private List items;
	
	
	/**
	 * Keeps the given list itself, so changes made through either one are seen by both.
	 */
	public KeyedList(List items) {
		this.items = items;
	}
	
	public KeyedList(long initialCapacity) {
		long capacity = initialCapacity;
		if (capacity > 1024L) capacity = 1024L;
		items = new ArrayList((int) capacity);
	}
	
	
	public void sort(Comparator comparator) {
		Collections.sort(items, comparator);
	}
	
	public boolean contains(Key key) {
		return find(key) != null;
	}
	
	/**
	 * Returns the first non-null item whose key equals the argument; a null key or no match
	 * returns null.
	 */
	public Keyed find(Key key) {
		if (key != null) {
			for (int i=0; i<items.size(); i++) {
				if (items.get(i) != null) {
					if (key.equals(((Keyed) items.get(i)).getKey())) return (Keyed) items.get(i);
				}
			}
		}
		return null;
	}

	public T get(long index) {
		return (T) items.get((int) index);
	}

	public long size() {
		return items.size();
	}
	
	public void add(Keyed item) {
		items.add(item);
	}
	
	public void insert(Keyed item, long index) {
		items.add((int) index, item);
	}
	
	public void removeByKey(Key key) {
		// If nothing matches, find returns null and nothing is removed.
		Keyed item = find(key);
		if (item != null) remove(item);
	}

	public void remove(Keyed item) {
		items.remove(item);
	}
	
	public void removeAt(long index){
		items.remove((int) index);
	}
	
	public void clear() {
		items.clear();
	}
	
	@SuppressWarnings("unchecked")
	public <A extends Keyed> A[] toArray(A[] array){
		// The array must have exactly size() slots, otherwise a RuntimeException is thrown.
		if (array.length != items.size()) throw new RuntimeException("Array sizes don't match.");
		for (int i=0; i<this.size(); i++) array[i] = (A) get(i);
		return array;
	}

}
