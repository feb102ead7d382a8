package com.elvovex.lib.game.room.list;

import com.elvovex.lib.boot.schedule.ThreadedListener;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.core.gui.element.type.ButtonState;

/**
 * Final stage: on success the dialog closes, on error it stays open for a retry.
 */
class ApplyResultCallback extends ThreadedListener {
	
	final ApplyCallback outer;
	
	ApplyResultCallback(ApplyCallback outer) {
		this.outer = outer;
	}

	@Override
	public void doProgress(float progress) {
		//NONE
	}
	
	/**
	 * The listener is told before the dialog closes, while the editor still holds the room.
	 */
	@Override
	public void doDone() {
		// done!
		outer.busy.close();
		// notify listener we have a new setting
		outer.parent.editor.listener.onSettings(outer.settings);
		// close us
		outer.parent.editor.buttonBar.close();
	}

	/**
	 * Apply is enabled again so the user can retry the same settings.
	 */
	@Override
	public void doError(TaskException error) {
		// notify user
		outer.busy.close();
		Ui.showError(error);
		// now we can apply
		outer.parent.editor.buttonBar.setItemState(0, ButtonState.ENABLED_HIGHLIGHTED);
	}

}
