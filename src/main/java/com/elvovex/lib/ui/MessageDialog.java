package com.elvovex.lib.ui;

import com.elvovex.lib.common.ui.Callback;
import com.elvovex.lib.core.gui.element.type.MessageType;
import com.elvovex.lib.demo.AppContextHolder;
import com.elvovex.lib.screen.ui.EmptyToolbar;
import com.elvovex.lib.text.editor.field.TextLine;
import com.elvovex.lib.ui.select.SelectGroup;
import com.elvovex.lib.ui.select.SelectGroupListener;
import com.elvovex.lib.view.layout.SizeLimitedView;

/**
 * Dialog with a title, a message and one option per button. It closes on any option and then
 * tells the callback, if there is one, which option was chosen.
 */
public class MessageDialog extends SelectGroup {

	/**
	 * The title first and the message second, as Ui.showDialog's callers pass them. The message is the dialog's
	 * content, a text line at most 520 wide (as the first commit's dialogs set a width for their text), as high as its
	 * lines wrapped at that width.
	 */
	public MessageDialog(MessageType type, CharSequence title, CharSequence message, CharSequence[] options, Callback callback) {
		super(AppContextHolder.getContext().getAudioOut(), type, title, options, new SizeLimitedView(EmptyToolbar.INSTANCE, new TextLine(message), 520) {
			@Override
			public int getPreferredHeight() {
				return getRowHeight(getPreferredWidth());
			}
		}, null, false);
		setAction(new MessageDialogListener(this, callback));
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
