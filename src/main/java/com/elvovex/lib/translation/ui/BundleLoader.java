/*
 * Receives the result of a bundle load. On success it installs the returned translator as the only
 * localizer, makes the chosen locale current and refreshes the translation page; on error it shows
 * the exception.
 */
package com.elvovex.lib.translation.ui;

import com.elvovex.lib.boot.schedule.ThreadedCallback;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.choice.LocaleSettings;
import com.elvovex.lib.i18n.BundleTranslator;
import com.elvovex.lib.i18n.Messages;
import com.elvovex.lib.i18n.Localizer;
import com.elvovex.lib.i18n.Translator;
import com.elvovex.lib.ui.Ui;

class BundleLoader extends ThreadedCallback {

	private final BundleFileChooser parent;
	private final LocaleSettings language;
	
	BundleLoader(BundleFileChooser parent, LocaleSettings language) {
		this.parent = parent;
		this.language = language;
	}

	@Override
	public void doProgress(float progress) {
		// not used
	}

	@Override
	public void doSuccess(Object result) {
		loadBundle((BundleTranslator)result);
	}

	public void loadBundle(BundleTranslator translator) {
		// The localizer and locale are set before refresh so that the refreshed page already reads
		// the new bundle.
		Messages.setLocalizer(Localizer.of(new Translator[]{translator}));
		LocaleSettings.setCurrent(language);
		parent.parent.owner.listener.refresh();
	}
	
	@Override
	public void doError(TaskException exception) {
		Ui.showError(exception);
	}
	
}
