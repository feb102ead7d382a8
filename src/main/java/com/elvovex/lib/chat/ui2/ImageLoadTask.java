/*
 * Completion listener for loading an attachment. It first closes the loading field, then opens an
 * ImagePager on the row's secondary picture on success or shows the error on failure. Progress
 * values are ignored.
 */
package com.elvovex.lib.chat.ui2;

import com.elvovex.lib.boot.schedule.ThreadedListener;
import com.elvovex.lib.ui.widget2.ImagePager;
import com.elvovex.lib.pict.Pict;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.text.editor.field.TextField;

class ImageLoadTask extends ThreadedListener {

	final ImageLoadHandler parent;
	final TextField progress;

	ImageLoadTask(ImageLoadHandler parent, TextField progress) {
		this.parent = parent;
		this.progress = progress;
	}
	
	@Override
	public void doProgress(float value) {
	}
	
	@Override
	public void doDone() {
		//done
		progress.close();
		
		//display
		ImagePager.create(new Pict[] { parent.owner.current.getSecondaryAudience() }, true);
	}
	
	@Override
	public void doError(TaskException e) {
		//error
		progress.close();
		
		Ui.showError(e);
	}

}
