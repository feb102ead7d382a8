/*
 * Holds descriptive data for a page, such as an offer type, header and child product references, a
 * deal, texts, a picture, a count and two times. PageInfoSerializer fills it field by field
 * through package access, and only part of it is exposed by getters.
 */
package com.elvovex.lib.page;

import com.elvovex.lib.boot.billing.Deal;
import com.elvovex.lib.boot.billing.OfferType;
import com.elvovex.lib.boot.billing.ProductReference;
import com.elvovex.lib.pict.Pict;
import com.elvovex.lib.core.pict.PictProvider;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.properties.IndexedMap;
import com.elvovex.lib.time.Time;

public final class PageInfo implements PictProvider {

	public static final ObjectSerializer serializer = new PageInfoSerializer();

	ProductReference header;
	IndexedMap children;
	Deal meta;
	String title;
	String subtitle;
	Pict state;
	int count;
	String url;
	String path;
	String label;
	Time left;
	Time right;
	OfferType context;

	public PageInfo(OfferType context) {
		this.context = context;
	}

	public ProductReference getHeader() {
		return header;
	}
	
	public ProductReference getHeaderAnchor() {
		// Passes the header through the deal, so meta must be set or this throws
		// NullPointerException.
		return meta.apply(getHeader());
	}

	public Deal getMeta() {
		return meta;
	}

	public String getTitle() {
		return title;
	}

	@Override
	public Pict getPict() {
		return state;
	}

	@Override
	public void setPict(Pict state) {
		this.state = state;
	}

	public String getPath() {
		return path;
	}

	public String getLabel() {
		return label;
	}

}
