/*
 * Receives the outcome of an asynchronous messages-bundle load started by LanguageChangeAction. On
 * success it installs the loaded Localizer, records the locale on the shared GameBoard and asks
 * the panel listener to apply. On failure it only logs.
 */
package com.elvovex.lib.account.avatar;

import com.elvovex.lib.choice.LocaleSettings;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.a.task.ValueHolder;
import com.elvovex.lib.i18n.Messages;
import com.elvovex.lib.i18n.Localizer;
import com.elvovex.lib.boot.log.Log2;
import com.elvovex.lib.boot.schedule.ThreadedListener;

class LanguageBundleLoadListener extends ThreadedListener {
	
	final LanguageChangeAction action;
	final ValueHolder bundle;
	final LocaleSettings language;
	
	LanguageBundleLoadListener(LanguageChangeAction action, ValueHolder bundle, LocaleSettings language) {
		this.action = action;
		this.bundle = bundle;
		this.language = language;
	}
	
	/**
	 * Progress updates are ignored.
	 */
	@Override
	public void doProgress(float progress) {
	}

	/**
	 * Casts the holder's value to Localizer, so the holder must contain one once loading is done.
	 * The locale recorded is null when the default was chosen.
	 */
	@Override
	public void doDone() {
		// success!
	    Messages.setLocalizer((Localizer)bundle.value);
		
		// remember new locale
	    action.settings.addPiece(language);
	    
		// language changed: apply
		action.panel.listener.onApply();
	}
	
	@Override
	public void doError(TaskException exception) {
		// error loading the value
		Log2.error("Error loading new messages bundle.", exception);
	}

}
