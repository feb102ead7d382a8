/*
 * Turns a downloaded map config text into module locations and loads them as map includes. After
 * trimming, each line starting with "module:" names a module, which is resolved against the
 * repository the config came from; all other lines are ignored. The resulting items go to
 * MapIncludeLoader, and a MapCreationCallback turns the loaded world data into a map for the
 * callback.
 */
package com.elrefen.app.bundle;

import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.boot.handle.Item;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.base.text.lines.LineReader;
import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.account.PackKey;

import java.util.ArrayList;
import java.util.List;

final class ModuleListParser implements Callback {
	//variable
	final Item repository;
	final PackKey locale;
	final Member mapSource;
	final Callback callback;
	
	//construction
	ModuleListParser(Item repository, PackKey locale, Member mapSource, Callback callback) {
		this.repository = repository;
		this.locale = locale;
		this.mapSource = mapSource;
		this.callback = callback;
	}
	
	@Override
	public void onProgress(float progress) {
	}
	
	@Override
	public void onSuccess(Object result) {
		parseModules((String)result);
	}
	
	@Override
	public void onError(TaskException e) {
		callback.onError(e);
	}

	public void parseModules(String file) {
		LineReader tokenizer = LineReader.of(file);
		List modulesList = new ArrayList(4);
		String token = null;
		while ((token = tokenizer.readLine()) !=null) {
			token = token.trim();
			if (token.startsWith("module:")) {
				// Everything after the first colon is trimmed, so "module: base" resolves "base".
				token = token.substring(token.indexOf(':') + 1).trim();
				modulesList.add(repository.resolve(token));
			}
		}
		Item[] includes = (Item[])modulesList.toArray(new Item[modulesList.size()]);
		// Zero modules, or more than two, make the include loader report a TaskException, which
		// reaches the callback's onError.
		MapIncludeLoader.loadIncludes(new MapCreationCallback(this), includes);
	}
}
