/*
 * Button action that rejects a single translation: a click creates a progress field and asks the
 * DomainCache to purge that translation, with RejectTranslationCallback reporting the outcome.
 */
package com.elvovex.lib.translation.ui;

import com.elvovex.lib.localized.LocalizedValue;
import com.elvovex.lib.domain.cache.DomainCache;
import com.elvovex.lib.suid.KeyedList;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.text.editor.field.ButtonAdapter2;
import com.elvovex.lib.text.editor.field.TextField;

/**
 * Action for rejecting one piece of a translation.
 */
class RejectTranslationRequest extends ButtonAdapter2 {

	final ManageSubmissions owner;
	final DomainCache service;
	final KeyedList view;
	final LocalizedValue translation;
	
	/**
	 * service and view are kept so the callback can rebuild the owner's rows with them after the
	 * purge.
	 */
	RejectTranslationRequest(ManageSubmissions owner, DomainCache service, KeyedList view, LocalizedValue translation) {
		this.owner = owner;
		this.service = service;
		this.view = view;
		this.translation = translation;
	}
	
	@Override
	public void onClick() {
		TextField progress = TextField.create(Messages.translate("rejecting[i18n]: rejecting") + "...");
		this.service.purgeEntries(new RejectTranslationCallback(this, progress), this.translation);
	}
	
}
