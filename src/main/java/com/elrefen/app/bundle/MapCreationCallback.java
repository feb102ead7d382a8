/*
 * Final step of loading a map: it builds a Campaign from the merged world data and passes it to
 * the parser's callback. Errors from loading the includes or from building the map both go to that
 * callback's onError.
 */
package com.elrefen.app.bundle;

import com.elrefen.app.campaign.Campaign;
import com.elrefen.app.campaign.WorldData;
import com.elvovex.lib.boot.app.Services;
import com.elvovex.lib.boot.schedule.ThreadedCallback;
import com.elvovex.lib.boot.graphics.Bitmap;
import com.elvovex.lib.math.Version;
import com.elvovex.lib.suid.Rank;
import com.elvovex.lib.pict.Pict;
import com.elvovex.lib.a.task.TaskException;

class MapCreationCallback extends ThreadedCallback {
	
	//variables
	final ModuleListParser parent;
	
	//construction
	MapCreationCallback(ModuleListParser parent) {
		this.parent = parent;
	}
	
	@Override
	public void doProgress(float progress) {
	}

	@Override
	public void doSuccess(Object result) {
		createMap((WorldData)result);
	}
	
	@Override
	public void doError(TaskException e) {
		parent.callback.onError(e);
	}

	public void createMap(WorldData worldData) {
		try {
			// Every map built here gets the same 80 by 80 filled preview, version 1, the screen's
			// language setting and Rank.ZERO.
			Pict image = Pict.fromBitmap(Bitmap.createFilled(80, 80, 0xff800000));
			Version version = new Version(1);
			String laguage = Services.getScreen().getSettings().getLanguage();
			Rank bandwidth = Rank.ZERO;
			Campaign map = Campaign.create(parent.locale, version, laguage, bandwidth, worldData, parent.mapSource, 
					"My Map", "This is a map.", image, 60, 40, false);
			parent.callback.onSuccess(map);
		} catch (Exception e) {
			// Any exception from building is wrapped in a TaskException, so the callback sees only
			// one error type.
			parent.callback.onError(TaskException.wrap(e));
		}
	}
}
