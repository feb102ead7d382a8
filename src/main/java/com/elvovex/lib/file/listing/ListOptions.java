package com.elvovex.lib.file.listing;

import com.elvovex.lib.format.quantity.BitArray;
import com.elvovex.lib.suid.ItemStyle;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.suid.Moment;
import com.elvovex.lib.suid.Suid;
import com.elvovex.lib.node.link.NamedImpl;
import com.elvovex.lib.remote.blockstore.Command;

/**
 * ListOptions class is filter options to select which files to be listed. To modify or create
 * options for a list command use {@link #create()} to obtain a new instance and use the various
 * set method to set various filter options.
 * 
 *  
 */
public final class ListOptions extends Command {

	/** The object serializer for sight list options. */
	public static final ObjectSerializer serializer = new ListOptionsSerializer();
	
	// hidden constructor
	ListOptions() {
	}

	/**
	 * Creates a new instance of list options for modification.
	 */
	public static ListOptions create() {
		ListOptions options = new ListOptions();
		options.sort = SortOrder.TIME;
		options.ascending = true;
		options.pattern = null;
		options.folder = null;
		options.files = null;
		options.extensions = null;
		options.minSize = null;
		options.maxSize = null;
		options.startDate = null;
		options.endDate = null;
		return options;
	}
	
	SortOrder sort; // default = TIME
	boolean ascending; // default = true
	String pattern;
	ItemStyle folder;
	BitArray[] files;
	String[] extensions; 
	Long minSize;
	Long maxSize;
	Moment startDate;
	Moment endDate;

	public void setSort(SortOrder sort) {
		this.sort = sort;
	}

	public void setAscending(boolean ascending) {
		this.ascending = ascending;
	}

	public void setFolder(ItemStyle style) {
		this.folder = style;
	}

	/**
	 * Lists only entries from the moment of the given time-based id on (null for no limit).
	 */
	public void setStartDate(NamedImpl start) {
		this.startDate = (start != null) ? new Moment((Suid) start.getId()) : null;
	}

}
