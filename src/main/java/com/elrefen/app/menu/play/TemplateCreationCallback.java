/*
 * Handles the result of template creation. Progress updates are ignored. Success closes the
 * creating dialog and shows a success message whose action returns to the multiplayer page, while
 * an error closes the dialog and shows the error.
 */
package com.elrefen.app.menu.play;

import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.core.gui.element.type.MessageType;
import com.elvovex.lib.text.editor.field.TextField;
import com.elvovex.lib.boot.schedule.ThreadedListener;

class TemplateCreationCallback extends ThreadedListener { 
		
		//parent
		final SetupPageListener parent;
		/**
		 * The creating indicator opened by SetupPageListener; both the done and error paths close
		 * it.
		 */
		final TextField dialog;

		TemplateCreationCallback(SetupPageListener parent, TextField dialog) {
			this.parent = parent;
			this.dialog = dialog;
		}

		@Override
		public void doProgress(float progress) {
		}
		
		@Override
		public void doDone() {
			dialog.close();
			Ui.showDialog(MessageType.SUCCESS, Messages.translate("TemplateCreated[i18n]: Template Created"),
					Messages.translate("TemplateCreatedETC[i18n]: You have successfully created a new game template."),
	               	new TemplateCreatedDialogAction(this));
		}

		@Override
		public void doError(TaskException error) {
			dialog.close();
			Ui.showError(error);
		}
	}
