package com.elrefen.app.ui.action;

import com.elvovex.lib.text.editor.field.ButtonAdapter2;

class MessageHandler extends ButtonAdapter2 implements ConfirmListener {
	
	final CommandPanel panel;
	final RelationActionListener listener;
	
	/** A handler of the notice's OK rather than of the message button; see onAction. */
	MessageHandler() {
		this(null, null);
	}

	MessageHandler(CommandPanel panel, RelationActionListener listener) {
		this.panel = panel;
		this.listener = listener;
	}
	
	@Override
	public void onClick() {
		// Acts on the panel's nation rather than the selection.
		listener.addNation(panel.getNation());
		panel.onHelp();
	}

	/** The OK of the notice, with the notice it confirmed; a notice handler acts on it. */
	public void onAction(Transmission content) {
	}

	@Override
	public void onConfirm() {
		onAction(new Transmission(null));
	}

	@Override
	public void onConfirm(Transmission content) {
		onAction(content);
	}

}
