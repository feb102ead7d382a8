package com.elvovex.lib.a.task;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the byte tags: a single TaggedBytes (bytes with an int tag, 0 unless given) or a
 * ValueArray of them. Texts are converted into ASCII.
 */
public abstract class ByteStringBase {

	ByteStringBase() {
	}

	public static TaggedBytes of(String text) {
		return of(text, 0);
	}

	public static TaggedBytes of(String text, int tag) {
		return new TaggedBytes(text, tag);
	}

	public static TaggedBytes of(byte[] bytes) {
		return create(bytes, 0);
	}

	/**
	 * The items of a ValueArray given are taken over one by one.
	 */
	public static ValueArray of(ByteStringBase[] items) {
		List<TaggedBytes> tagged = new ArrayList<TaggedBytes>(items.length);
		for (int i = 0; i < items.length; i++) {
			if (items[i] instanceof ValueArray) {
				ValueArray array = (ValueArray)items[i];
				for (int j = 0; j < array.getItemCount(); j++) {
					tagged.add(array.getItem(j));
				}
			} else {
				tagged.add((TaggedBytes)items[i]);
			}
		}
		return new ValueArray(tagged.toArray(new TaggedBytes[tagged.size()]));
	}

	public static ValueArray arrayOf(ByteStringBase[] items) {
		return of(items);
	}

	public static TaggedBytes create(byte[] bytes) {
		return create(bytes, 0);
	}

	public static TaggedBytes create(byte[] bytes, int tag) {
		return new TaggedBytes(bytes, tag);
	}

	public static TaggedBytes create(String text, int tag) {
		return of(text, tag);
	}

	public static TaggedBytes fromString(String text) {
		return of(text);
	}

	public static TaggedBytes fromBytes(byte[] bytes) {
		return create(bytes);
	}

}
