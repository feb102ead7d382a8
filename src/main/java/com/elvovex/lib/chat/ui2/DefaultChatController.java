/*
 * Holds the state behind a message list: channel, user, current mailbox and the listener for row
 * text. The rows themselves live in a MessageRowList, which reads these fields on each tick and
 * rebuilds the rows from the mailbox. Rows it drops go into the pending pool to be reused.
 */
package com.elvovex.lib.chat.ui2;

import com.elvovex.lib.delegate.Registry;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.view.layout.WeightedLinearLayout;
import com.elvovex.lib.text.editor.field.TextLabel;
import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.mail.MailboxCache;
import com.elvovex.lib.daemon.Components;

import java.util.ArrayList;
import java.util.List;

public class DefaultChatController extends ChatController {

	final WeightedLinearLayout lines;
	/**
	 * Detached row holders kept for reuse, filled both here and by MessageRowList.
	 */
	final List pending;
	
	Components channel;
	Member user;
	MailboxCache conversation;
	TextReceiver textListener;
	/**
	 * Placeholder that fills the list while the mailbox is still loading.
	 */
	TextLabel editor;
	
	public DefaultChatController() {
		super(Registry.DEFAULT);
		this.pending = new ArrayList(16);
		this.editor = new TextLabel(getSkin().getCrypto());
		this.lines = new MessageRowList(this, 128);
	}

	@Override
	public Element getKey() {
		return lines;
	}
	
	@Override
	public void setTextListener(TextReceiver listener) {
		this.textListener = listener;
	}
	
	@Override
	public void setChannel(Components channel) {
		this.channel = channel;
	}
	
	@Override
	public void setUser(Member user) {
		this.user = user;
	}

	@Override
	public void setConversation(MailboxCache mail) {
		// A null mailbox empties the list at once, but a non-null one is only stored, and its rows
		// appear on the next list tick.
		if (mail == null) {
			// clear lines
			this.conversation = null;

			if (editor.getParent() != null) {
				lines.remove(editor);
			}
			// Rows are taken from the end, reset and pooled instead of being thrown away.
			while (lines.getChildCount() > 0) {
				UserSearchHolder line = (UserSearchHolder) lines.getChildAt(lines.getChildCount()-1);
				line.reset();
				lines.remove(line);
				pending.add(line);
			}
		} else {
			this.conversation = mail;
		}
	}

}
