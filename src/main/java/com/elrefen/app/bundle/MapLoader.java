package com.elrefen.app.bundle;

import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.boot.handle.Item;
import com.elvovex.lib.a.task.ResourceLoader;
import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.account.PackKey;

/** Used to load a map. */
public final class MapLoader extends OptionParser {

	/** Loads the config file at the given location and creates a map from
	 * the modules it lists.
	 */
	public static void loadMap(final Callback callback, final Item location, final Member info, final PackKey language) {
		// get repository (i.e. the container of the config file)
		final Item repository = location.getContainer();
		
		// download the config file and process it
		ResourceLoader.loadDefault(new ModuleListParser(repository, language, info, callback), location);
	}
	
}
