/*
 * Redo-turn painter that, in onError, asks the user in a question dialog whether to redo the turn
 * and routes the answer through RedoConfirmListener.
 */
package com.elvovex.lib.tournament.ui;

import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.delegate.Registry;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.common.ui.widget.Surface;
import com.elvovex.lib.core.gui.element.type.MessageType;

public class RedoTurnPanel extends AbstractTurnPanel {

	/**
	 * Set by setListener and read by RedoConfirmListener on option 0, so it must be set before the
	 * dialog is answered.
	 */
	RedoListener listener;

	public RedoTurnPanel() {
		this(Registry.DEFAULT);
	}

	public RedoTurnPanel(Resolver resolver) {
		super(resolver);
	}

	@Override
	public void onError(Surface container) {
		// Redo sits at index 0, the value RedoConfirmListener treats as confirmation, and Cancel
		// at index 1.
		Ui.showDialog(MessageType.QUESTION, Messages.translate("RedoEntry[i18n]: Redo Entry"), Messages.translate("RedoEntryETC[i18n]: Do you want redo this turn again?\n\nNOTE: your new actions will only be applied if you confirm [End Turn] again. If you just exit the game, your new orders will discarded and the old orders will stand."), new RedoConfirmListener(this), new CharSequence[] {Messages.translate("Redo[i18n]: Redo"), Messages.translate("Cancel[i18n]: Cancel")});
	}

	@Override
	public void setListener(RedoListener listener) {
		this.listener = listener;
	}
}
