/*
 * Keeps one process-wide Catalog in a static field that starts as GameCatalog.INSTANCE and that
 * any caller may read or replace.
 */
package com.elvovex.lib.software.release;

import com.elvovex.lib.boot.app.config.core.Tagged;
import com.elvovex.lib.games.GameCatalog;

public final class CatalogHolder implements Tagged {

	private static Catalog catalog = GameCatalog.INSTANCE;	

	public static Catalog getCatalog() {
		return catalog;
	}

	public static void setCatalog(Catalog catalog) {
		CatalogHolder.catalog = catalog;
	}
	
}
