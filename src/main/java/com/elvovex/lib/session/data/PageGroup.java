package com.elvovex.lib.session.data;

import com.elvovex.lib.suid.Key;
import com.elvovex.lib.suid.Keyed;
import com.elvovex.lib.a.task.ObjectSerializer;

/**
 * A page range together with a file key.
 * 
 * @see PageRange
 * @see FileKey
 */
public final class PageGroup implements Keyed {

	/** The default serial object converter support for this object. */
	public static final ObjectSerializer SERIALIZER = new PageGroupSerializer();

	/** The range. */
	PageRange range;
	/** The file key. */
	FileKey key;

	/**
	 * The file key starts out null and is set only by the serializer.
	 */
	public PageGroup(PageRange range) {
		this.range = range;
	}

	/**
	 * Returns the range.
	 */
	public PageRange getRange() {
		return range;
	}

	/**
	 * Returns the file key.
	 */
	public FileKey getFileKey() {
		return key;
	}

	/** Same as getFileKey. */
	public FileKey getKey8() {
		return key;
	}
	
	/**
	 * The identity is the range, not the file key.
	 */
	@Override
	public Key getKey() {
		return getRange();
	}

}
