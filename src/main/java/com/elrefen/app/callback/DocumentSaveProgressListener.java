/*
 * Completion callback that DocumentSaveStarter passes to saveBundle. On success it closes the
 * saving progress field, and on failure it also shows the error. Progress updates are ignored.
 */
package com.elrefen.app.callback;

import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.text.editor.field.TextField;
import com.elvovex.lib.module.content.download.bundle.BundleKey;

class DocumentSaveProgressListener implements Callback {

	final DocumentSaveStarter outer;
	final TextField progress;

	DocumentSaveProgressListener(DocumentSaveStarter outer, TextField progress) {
		this.outer = outer;
		this.progress = progress;
	}

	@Override
	public void onSuccess(Object key) {
		onDocumentSaved((BundleKey) key);
	}

	@Override
	public void onProgress(float progress) {
		// nothing
	}

	public void onDocumentSaved(BundleKey key) {
		// The key arrives here but nothing in this class stores it.
		progress.close();
	}

	@Override
	public void onError(TaskException error) {
		progress.close();
		Ui.showError(error);
	}
}
