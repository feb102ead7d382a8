/*
 * Shows a neutral message dialog with no title and a single translated OK option, passing the
 * choice or cancel to the callback.
 */
package com.elvovex.lib.ui;

import com.elvovex.lib.common.ui.Callback;
import com.elvovex.lib.core.gui.element.type.MessageType;
import com.elvovex.lib.text.Messages;

/**
 * Message dialog with a single OK option.
 */
public class MessagePopup extends MessageDialog {

	public MessagePopup(CharSequence message, Callback callback) {
		super(MessageType.NEUTRAL, null, message, new CharSequence[] {Messages.translate("OK[i18n]: OK")}, callback);
	}

}
