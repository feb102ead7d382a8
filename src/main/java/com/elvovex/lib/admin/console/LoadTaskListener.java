/*
 * Second step after LoadTask. When the filter update finishes, it refreshes the progress field,
 * notifies the owner's listener through onConfirm and refreshes the panel. On error it shows the
 * message and re-enables panel item 0. All of its state is read through the parent LoadTask.
 */
package com.elvovex.lib.admin.console;

import com.elvovex.lib.boot.schedule.ThreadedListener;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.core.gui.element.type.ButtonState;

class LoadTaskListener extends ThreadedListener {
		final LoadTask parent;
		LoadTaskListener(final LoadTask p) {
			this.parent = p;
		}

		@Override
		public void doProgress(final float progress) { }

		@Override
		public void doDone() {
			this.parent.dialog.refresh();
			// The listener hears of the saved ban before the panel refresh.
			this.parent.owner.owner.listener.onConfirm(this.parent.peer);
			this.parent.owner.owner.panel.refresh();
		}

		@Override
		public void doError(final TaskException error) {
			this.parent.dialog.refresh();
			Ui.showError(error);
			this.parent.owner.owner.panel.setItemState(0, ButtonState.ENABLED_HIGHLIGHTED);
		}
}
