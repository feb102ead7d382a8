/*
 * Takes the file picked in the bundle chooser, records it on the owning action's bundle, and
 * checks that its name has the msg_bundle_xx.properties form. If it does, the two letters give a
 * language and locale and a BundleLoader starts loading; otherwise an error dialog is shown.
 */
package com.elvovex.lib.translation.ui;

import com.elvovex.lib.boot.handle.Handle;
import com.elvovex.lib.ui.widget2.SelectionHandler;
import com.elvovex.lib.choice.LocaleSettings;
import com.elvovex.lib.country.Language;
import com.elvovex.lib.i18n.BundleTranslator;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.core.gui.element.type.MessageType;

class BundleFileChooser implements SelectionHandler {

	final ChooseBundleAction parent; 
	
	BundleFileChooser(ChooseBundleAction parent) {
		this.parent = parent;
	}

	@Override
	public void onSelect(Handle[] files) {
		// A null or empty selection is ignored, and only the first handle is used.
		if (files != null && files.length >= 1) {
			// we expect only one
			Handle file = files[0];
			// The input file is set before the name check, so it is recorded even when the file is
			// then rejected.
			parent.bundle.setInputFile(file.getRoot());
			
			// check properties file name
			String name = file.getName2();
			int start = name.indexOf(".");
			// The search runs backward from the dot. For "msg_bundle_fr.properties", start is 13
			// and end is 10, so start == end + 3 holds and substring(11, 13) gives "fr".
			int end = name.lastIndexOf("_", start);
			if (name.startsWith("msg_bundle") && name.endsWith(".properties") && start == end + 3) {
				// looks good, load the bundle
				Language language = Language.forCode(name.substring(end + 1, start));
				LocaleSettings locale = LocaleSettings.forLanguage(language);
				BundleTranslator.loadBundle(new BundleLoader(this, locale), file.getRoot(), locale);

			} else {
				Ui.showDialog(MessageType.FAILURE, "Wrong File", "You have selected the wrong file, please make sure you select your {BOLD}msg_bundle_??.properties{/BOLD} file where {BOLD}??{/BOLD} represents your language such as {BOLD}fr{/BOLD} for French, {BOLD}ja{/BOLD} for Japanese, etc.");
			}
		}
	}

}
