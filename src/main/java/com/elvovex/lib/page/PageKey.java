/*
 * Identifies a page by pairing its store with its path in a ComparablePair handed to the Tag base,
 * which PageKeySerializer unpacks again.
 */
package com.elvovex.lib.page;

import com.elvovex.lib.boot.config.Store;
import com.elvovex.lib.suid.ComparablePair;
import com.elvovex.lib.node.link.Tag;
import com.elvovex.lib.a.task.ObjectSerializer;

public final class PageKey extends Tag {

	public static final ObjectSerializer serializer = new PageKeySerializer();

	public PageKey(Store store, String path) {
		super(new ComparablePair(store, path));
	}

}
