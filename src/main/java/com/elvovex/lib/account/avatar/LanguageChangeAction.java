/*
 * Resolves the drop-down choice to a locale. When it differs from the locale stored on the
 * GameBoard, it starts an asynchronous bundle load whose completion is handled by
 * LanguageBundleLoadListener.
 */
package com.elvovex.lib.account.avatar;

import com.elvovex.lib.choice.LocaleSettings;
import com.elvovex.lib.a.task.ResourceLoader;
import com.elvovex.lib.a.task.ValueHolder;
import com.elvovex.lib.text.editor.field.DropDownList;
import com.elvovex.lib.text.editor.field.DropDownListener;
import com.elvovex.lib.boot.app.Services;
import com.elvovex.lib.b.b.b.login.GameBoard;

class LanguageChangeAction implements DropDownListener {
	
	final SettingsPanel panel;
	final DropDownList choice;
	final LocaleSettings[] bundles;
	final GameBoard settings;
	
	LanguageChangeAction(SettingsPanel panel, DropDownList choice, LocaleSettings[] bundles, GameBoard settings) {
		this.panel = panel;
		this.choice = choice;
		this.bundles = bundles;
		this.settings = settings;
	}

	@Override
	public void onChanged() {
		// figure out the new language
		LocaleSettings locale;
		// Entry 0 is the default (null), and entry n picks bundles[n - 1], so index 2 selects
		// bundles[1].
		if (choice.getSelectedIndex() >= 1) { // 0 is default, 1..n selected language
			locale = bundles[choice.getSelectedIndex() - 1];
		} else {
			locale = null; // default
		}
		
		// Loads only on a real change: either a non-null locale unequal to getHoverPiece, or null
		// while a locale is stored. Re-picking the current choice does nothing.
		if ((locale != null && !locale.equals(settings.getHoverPiece())) || (locale == null && settings.getHoverPiece() != null)) {
			// load language bundle
			ResourceLoader task = new ResourceLoader();
			ValueHolder bundle = task.loadLocale(Services.getCatalog().get(""), locale);
			task.setProgressListener(new LanguageBundleLoadListener(this, bundle, locale));
		}
	}
	
}
