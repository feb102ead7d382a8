/*
 * Holds one configuration record (name, picture, a time value, label, description and contact),
 * filled through setters and written or rebuilt field by field by ConfigEntrySerializer.
 */
package com.elvovex.lib.boot.config2;

import com.elvovex.lib.pairs.Contact;
import com.elvovex.lib.time.DateTime;
import com.elvovex.lib.a.task.ObjectSerializer;

public class ConfigEntry {
	
	public static final ObjectSerializer serializer = new ConfigEntrySerializer();
	
	/**
	 * The fields have package access, so ConfigEntrySerializer reads and assigns them directly
	 * without getters.
	 */
	String name;
	ConfigPicture picture;
	DateTime table;
	String label;
	String description;
	Contact info;
	
	public void setName(String name) {
		this.name = name;
	}
	
	public ConfigPicture getPicture() {
		return this.picture;
	}
	
	public void setPicture(ConfigPicture picture) {
		this.picture = picture;
	}
	
	/** Sets the date from a year and month. */
	public void initTable(int year, int month) {
		this.table = DateTime.of(year, month, 1);
		this.table.addMonths(1); // one month later...
		this.table.addMillis(-1L); // ...minus one millisecond
	}
	
	public void setLabel(String label) {
		this.label = label;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setInfo(Contact info) {
		this.info = info;
	}
	
	@Override
	public String toString() {
		// Returns null until setName has been called.
		return name;
	}

}
