package com.elvovex.lib.ui;

import com.elvovex.lib.common.ui.Callback;
import com.elvovex.lib.core.gui.element.type.MessageType;
import com.elvovex.lib.demo.AppContextHolder;
import com.elvovex.lib.text.editor.field.Label;
import com.elvovex.lib.text.editor.field.TextLine;
import com.elvovex.lib.ui.select.SelectGroup;
import com.elvovex.lib.ui.select.SelectGroupListener;

/**
 * Dialog with a title, a message and one option per button. It closes on any option and then
 * tells the callback, if there is one, which option was chosen.
 */
public class MessageDialog extends SelectGroup {

	public MessageDialog(MessageType type, CharSequence message, CharSequence title, CharSequence[] options, Callback callback) {
		super(AppContextHolder.getContext().getAudioOut(), type, title, options, message(message), null, false);
		setAction(new MessageDialogListener(this, callback));
	}

	/**
	 * The message, shown by a text line that gives the dialog its size; a label alone measures 0 (its skin draws a
	 * hint bubble off it), so the label only carries the message, its hint off.
	 */
	private static Label message(CharSequence message) {
		Label label = new Label(new TextLine(message), message);
		label.setEnabled(false);
		return label;
	}

	/**
	 * Closes the dialog and forwards the choice. The dialog's own button closes it before it
	 * reports a cancel.
	 */
	static final class MessageDialogListener implements SelectGroupListener {

		final MessageDialog dialog;
		final Callback callback;

		MessageDialogListener(MessageDialog dialog, Callback callback) {
			this.dialog = dialog;
			this.callback = callback;
		}

		@Override
		public void onSelect(int index) {
			dialog.close();
			if (callback != null) callback.onSelect(index);
		}

		@Override
		public void update() {
			if (callback != null) callback.onCancel();
		}

	}

}
