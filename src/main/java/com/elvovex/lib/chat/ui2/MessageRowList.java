/*
 * Layout that brings its rows in line with the owning controller's mailbox on every tick. While
 * the mailbox is loading, the rows are pooled and the controller's placeholder fills the list.
 * Once it has loaded, the placeholder is removed, the row count is matched to the mailbox size and
 * each row is filled again.
 */
package com.elvovex.lib.chat.ui2;

import com.elvovex.lib.boot.capture.Timing;
import com.elvovex.lib.ui.TickingLayout;
import com.elvovex.lib.b.e.topic.TopicInfo;

class MessageRowList extends TickingLayout {
	
	final DefaultChatController owner;
	
	MessageRowList(DefaultChatController con, int size) {
		super(size);
		this.owner = con;
	}
	
	@Override
	public void update(Timing timing) {
		super.update(timing);
		if (owner.conversation != null) {
			owner.conversation.refresh(false);
			if (owner.conversation.isLoaded()) {
				if (owner.editor.getParent() != null) {
					owner.lines.remove(owner.editor);
				}
				int count = (int)owner.conversation.size();
				// Example: 5 rows and a size of 3 pool the last two rows, while 3 rows and a size
				// of 5 with one pooled row reuse that row and create one new one.
				while (count < owner.lines.getChildCount()) {
					// remove lines
					UserSearchHolder line = (UserSearchHolder) owner.lines.getChildAt(owner.lines.getChildCount()-1);
					line.reset();
					owner.lines.remove(line);
					owner.pending.add(line);
				}
				while (count > owner.lines.getChildCount()) {
					// add line
					UserSearchHolder line;
					if (owner.pending.size() > 0) {
						line = (UserSearchHolder) owner.pending.remove(owner.pending.size()-1);
					} else {
						// New holders get a RowEventHandler so their events reach the controller.
						line = new UserSearchHolder( (MessageRow) owner.resolve(MessageRow.factory));
						line.setListener(new RowEventHandler(this));
					}
					owner.lines.add(line);
				}
				for (int i=0; i<count; i++) {
					TopicInfo msg = owner.conversation.getEntry(i);
					// This layout is the controller's lines, so getChild returns the same rows
					// that were added above.
					UserSearchHolder line = (UserSearchHolder) getChild(i);
					// User and the channel's connection and session are used here without null
					// checks, so they must be set before a mailbox finishes loading.
					line.search(
						msg, 
						owner.user.equals(msg.getOwnerView()), 
						owner.channel.getConnection().getSession().getAccount().equals(msg.getPeer()),
						owner.conversation.getDefault()
					);
				}
				if (owner.conversation.hasEntry()) {
					owner.conversation.invalidate();
				}
			} else if (owner.editor.getParent() == null) {
				// clear lines
				while (owner.lines.getChildCount() > 0) {
					UserSearchHolder line = (UserSearchHolder) owner.lines.getChildAt(owner.lines.getChildCount()-1);
					line.reset();
					owner.lines.remove(line);
					owner.pending.add(line);
				}
				owner.lines.addExpanding(owner.editor);
			}
		}
	}	
}
