/*
 * Callback for an asynchronous locale load. On success it closes the loading status and gives the
 * resulting DomainCache to the owner's language box. On error it closes the status and shows the
 * error dialog. Progress reports are ignored.
 */
package com.elvovex.lib.translation.ui;

import com.elvovex.lib.boot.schedule.ThreadedCallback;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.text.editor.field.TextField;
import com.elvovex.lib.domain.cache.DomainCache;

class LocaleLoadTask extends ThreadedCallback {

	// owner
	final LanguageChecker parent;
	final TextField loadingStatus;
	
	LocaleLoadTask(LanguageChecker parent, TextField loadingStatus) {
		this.parent = parent;
		this.loadingStatus = loadingStatus;
	}
	
	/**
	 * The result is cast to DomainCache; a result of another type throws here, before the loading
	 * status is closed.
	 */
	@Override
	public void doSuccess(Object result) {
		// call internal
		onBundleLoaded((DomainCache)result);
	}
	
	@Override
	public void doProgress(float percent) {
		// ignore
	}
	
	public void onBundleLoaded(DomainCache bundle) {
		// hide cursor
		loadingStatus.close();
		
		// configure view
		parent.owner.languageBox.setBundle(bundle);
	}
	
	@Override
	public void doError(TaskException e) {
		// hide cursor
		loadingStatus.close();
		// error dialog
		Ui.showError(e);
	}

}
