package com.elvovex.lib.page;

import com.elvovex.lib.boot.billing.ProductReference;
import com.elvovex.lib.boot.config.Store;
import com.elvovex.lib.suid.Key;
import com.elvovex.lib.suid.Keyed;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.time.Time;
import com.elvovex.lib.account.access.Member;

/**
 * Location of a page: its store and path plus descriptive data.
 */
public final class PageLocation implements Keyed {

	public static final ObjectSerializer serializer = new PageLocationSerializer();

	String name; 
	
	Member region;
	
	/** Only serialized since version 2. */
	String version;
	
	Time inbound;

	Time outbound;

	String summary;

	ProductReference created;
	
	String updated;

	Time extra;
	
	String note;
	
	ProductReference modified;

	String comment; 

	Store site;

	String path;
	
	@Override
	public Key getKey() {
		// Builds a new PageKey on every call, taken from the current site and path.
		return toKey();
	}
	
	public PageLocation(Store site, String path) {
		this.site = site;
		this.path = path;
	}
	
	public PageKey toKey() {
		return new PageKey(site, path);
	}
	
	@Override
	public String toString() {
		// Site may be null, which the serializer can produce.
		return (site == null ? null : site.getKey()) + "/" + path;
	}
	
}
