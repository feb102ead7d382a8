package com.elvovex.lib.chat.ui;

import com.elvovex.lib.text.editor.field.LinkingChoiceListener;

class InputForwarder extends LinkingChoiceListener {
	
	final ChatWidget widget;

	InputForwarder(ChatWidget widget) {
		this.widget = widget;
	}
	
	@Override
	public void handleCustom(String name) {
		// pass the link on to the message sink...
		widget.messageSink.printSystemMessage(name);
	}

}
