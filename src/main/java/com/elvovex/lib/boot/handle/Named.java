package com.elvovex.lib.boot.handle;

public interface Named { 
	
	/**
	 * Shared NoItem instance.
	 */
	public static final NoItem NO_ITEM = new NoItem();

	/** Resolves the given handle path. */
	public Item resolve(String path);

	/** The name of the handle item. */
	public String getName2();

	/** The path of the handle item. */
	public String getPath2();
	
	/** The title of the handle item. */
	public String getTitle();

	/** The parent container of this handle. */
	public Item getContainer();

}
