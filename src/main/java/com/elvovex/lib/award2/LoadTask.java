package com.elvovex.lib.award2;

import com.elvovex.lib.boot.schedule.ThreadedCallback;
import com.elvovex.lib.award.Asset;
import com.elvovex.lib.award.Token;
import com.elvovex.lib.daemon.Components;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.text.editor.field.TextField;

/**
 * Creates a token in the background, then opens the editor for a new asset built from it.
 */
final class LoadTask extends ThreadedCallback {

	
	final TextField progress;
	final Components context;
	final AwardSelectListener listener;
	
	LoadTask(TextField progress, Components context, AwardSelectListener listener) {
		this.progress = progress;
		this.context = context;
		this.listener = listener;
	}

	@Override
	public void doSuccess(Object success) {
		// The task result must be a Token, or this cast throws.
		onResult((Token)success);
	}

	@Override
	public void doProgress(float progress) {
		// nothing to do here
	}


	// callback //
	
	public void onResult(Token token) {
		// remove the progress dialog
		progress.refresh();
		
		// create a new asset for the token
		Asset asset = Asset.create(token, 0, Asset.defaultStatus.get(Asset.defaultStatus.size() - 1), 
				context.getConnection().getUser().getMember(), null, null, null);
		
		// open the editor
		PageLoader.load(listener, context, asset);
	}


	/**
	 * The progress field is cleared on failure too, so it never stays open.
	 */
	@Override
	public void doError(TaskException error) {
		// remove the progress dialog
		progress.refresh();
		
		// show the error
		Ui.showError(error);
	}
}
