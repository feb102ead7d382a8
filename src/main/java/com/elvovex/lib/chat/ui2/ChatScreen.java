/*
 * Builds the chat screen, a layout with a scroll bar around a ChatPanel and an input field below
 * it. Channel and user are stored here and also passed to the panel. setConversation uses both of
 * them to find the mailbox, so set them first. When enter is pressed, SendTask posts the input
 * text into the conversation field, and text events from the panel reach textCallback.
 */
package com.elvovex.lib.chat.ui2;

import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.delegate.Registry;
import com.elvovex.lib.text.layout.InputKnob;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.view.layout.WeightedLinearLayout;
import com.elvovex.lib.gui.scroll.ScrollBar;
import com.elvovex.lib.text.editor.field.LineEditor;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.b.e.topic.AudienceId;
import com.elvovex.lib.mail.MailboxCache;
import com.elvovex.lib.daemon.Components;

public class ChatScreen extends ChatScreenController {

	private WeightedLinearLayout view;

	private ChatPanel chatPanel;
	private ScrollBar scrollBar;
	private Components channel;
	private Member user;
	MailboxCache conversation;
	LineEditor inputField;
	TextCallback textCallback;
	
	public ChatScreen() {
		super(Registry.DEFAULT);

		this.view = Ui.createLayout(4);

		// The panel's controller comes from this screen's own scope, not from the global resolver.
		this.chatPanel = new ChatPanel((ChatController) resolve(ChatController.FACTORY));
		chatPanel.setListener(new ScreenTextListener(this));

		this.scrollBar = new ScrollBar(getSkin().scrollStyle(), chatPanel);
		view.addExpanding(scrollBar);

		InputKnob knob = (InputKnob) getSkin().getInputKnob();
		// The shared knob is reset before the input field takes it over.
		knob.reset();

		this.inputField = new InputField(this, knob);
		inputField.setHint(Messages.translate("Typehere[i18n]: Type here") + "...");
		inputField.setListener(new SendTask(this));
		view.add(Ui.withFlags(1073741824, Ui.withSize(inputField, 40)));
	}

	@Override
	public Element getKey() {
		return view;
	}

	@Override
	public void setTextCallback(TextCallback handler) {
		this.textCallback = handler;
	}

	@Override
	public void setChannel(Components channel) {
		this.channel = channel;
		this.chatPanel.setChannel(channel);
	}
	
	@Override
	public void setUser(Member user) {
		this.user = user;
		this.chatPanel.setUser(user);
	}

	@Override
	public void setConversation(AudienceId id) {
		// The mailbox becomes null when the id is null or any link from channel to mail is
		// missing. The panel is updated and scrolled to the end in every case.
		if (id != null) {
			if (channel != null && channel.getConnection() != null && channel.getConnection().getMail() != null) {
				conversation = channel.getConnection().getMail().forMember(user).getMailbox(id);
			} else {
				conversation = null;
			}
		} else {
			conversation = null;
		}
		this.chatPanel.setConversation(conversation);
		scrollBar.scrollToEnd();
	}

}
