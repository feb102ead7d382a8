/*
 * Second step of saving: once the secondary picture has loaded, closes the saving field and writes
 * the picture's bitmap to the chosen file through Persistence. ImageSaveCompletion handles the
 * result of the write.
 */
package com.elvovex.lib.chat.ui2;

import com.elvovex.lib.boot.handle.Handle;
import com.elvovex.lib.boot.schedule.ThreadedListener;
import com.elvovex.lib.a.task.Persistence;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.text.editor.field.TextField;

class ImageSaveTask extends ThreadedListener {

	final ImageSaveHandler owner;

	final TextField progress;
	final Handle file;
	
	ImageSaveTask(ImageSaveHandler owner, TextField progress, Handle file) {
		this.owner = owner;
		
		this.progress = progress;
		this.file = file;
	}
	
	@Override
	public void doProgress(float value) {
	}
	
	@Override
	public void doDone() {
		progress.close();
		
		Persistence.writeImage(new ImageSaveCompletion(this), owner.owner.owner.current.getSecondaryAudience().getBitmap(), file);
	}
	
	/**
	 * A load failure only shows the error, and no file write starts.
	 */
	@Override
	public void doError(TaskException e) {
		progress.close();
		
		//error
		Ui.showError(e);
	}

}
