/*
 * Abstracts loading for PageService: load everything, or loadFor one path and offer.
 */
package com.elvovex.lib.page;

import com.elvovex.lib.boot.schedule.Callback;

public interface PageLoader {
		
	void load(Callback callback);

	void loadFor(Callback callback, String path, String offer);

}
