/*
 * Completion listener for writing an image file. It closes the progress field and releases the
 * row's secondary picture on both success and error. It reaches the row through ImageSaveTask,
 * ImageSaveHandler and SaveAsAction.
 */
package com.elvovex.lib.chat.ui2;

import com.elvovex.lib.boot.schedule.ThreadedListener;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.ui.Ui;

class ImageSaveCompletion extends ThreadedListener {

	final ImageSaveTask task;
	
	ImageSaveCompletion(ImageSaveTask task) {
		this.task = task;
	}
	
	@Override
	public void doProgress(float value) {
	}
	
	@Override
	public void doDone() {
		task.progress.close(); 
		
		//done
		task.owner.owner.owner.current.getSecondaryAudience().release();
	}
	
	@Override
	public void doError(TaskException e) {
		//done
		task.progress.close();
		
		task.owner.owner.owner.current.getSecondaryAudience().release();

		Ui.showError(e);
	}

}
