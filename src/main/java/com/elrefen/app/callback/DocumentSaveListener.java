/*
 * Completion callback for a save, holding the editor actions. Success only closes the progress
 * field, while failure closes it and shows the error.
 */
package com.elrefen.app.callback;

import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.text.editor.field.TextField;
import com.elvovex.lib.module.content.download.bundle.BundleKey;

class DocumentSaveListener implements Callback {

	final MapEditorActions outer;
	final TextField progress;

	DocumentSaveListener(MapEditorActions outer, TextField progress) {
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
		// The returned bundle key is not kept, so closing the field is the only effect of a
		// successful save.
		progress.close();
	}

	@Override
	public void onError(TaskException error) {
		progress.close();
		Ui.showError(error);
	}
}
