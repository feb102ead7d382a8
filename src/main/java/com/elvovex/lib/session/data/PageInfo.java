package com.elvovex.lib.session.data;

import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.suid.Key;
import com.elvovex.lib.suid.Keyed;
import com.elvovex.lib.pict.Pict;
import com.elvovex.lib.core.pict.PictProvider;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.time.Time;

/**
 * Keyed page information with name, title, flags and timestamp.
 */
public final class PageInfo implements Keyed, PictProvider {

	/** The default serial object converter support for this object. */
	public static final ObjectSerializer SERIALIZER = new PageInfoSerializer();

	/** The file key. */
	FileKey key;
	/** The location member. */
	Member location;
	/** The name. */
	String name;
	/** The title. */
	String title;
	/** The flags picture. */
	Pict flags;
	/** The timestamp. */
	Time info;

	/**
	 * Only the key is set here; the other fields are filled in by the serializer in this package.
	 */
	public PageInfo(FileKey key) {
		this.key = key;
	}

	public FileKey getFileKey() {
		return key;
	}
	
	/**
	 * The page's identity is its file key.
	 */
	@Override
	public Key getKey() {
		return getFileKey();
	}

	/**
	 * Returns the file key.
	 */
	public FileKey getKeyRef() {
		return key;
	}

	/**
	 * The name.
	 * @return Returns the name.
	 */
	public String getName() {
		return name;
	}
	
	/**
	 * The title.
	 * @return Returns the title.
	 */
	public String getTitle() {
		return title;
	}
	
	@Override
	public Pict getPict() {
		return flags;
	}

	@Override
	public void setPict(Pict flags) {
		this.flags = flags;
	}

	public Time getInfo() {
		return info;
	}

}
