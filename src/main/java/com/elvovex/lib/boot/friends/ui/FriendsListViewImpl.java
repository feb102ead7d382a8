/*
 * Rebuilds its whole content on each setFriends call. The layout is cleared, then filled either
 * with one empty-list message or with one row per friend, each row pairing a FriendCell with an
 * Invite button. Each button gets an InviteAction that reports its friend to the listener field at
 * click time.
 */
package com.elvovex.lib.boot.friends.ui;

import com.elvovex.lib.boot.friends.Friend;
import com.elvovex.lib.boot.friends.Status;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.view.layout.WeightedLinearLayout;
import com.elvovex.lib.text.editor.field.Button2;
import com.elvovex.lib.text.editor.field.OrientedBox;
import com.elvovex.lib.text.editor.field.TextLine;
import com.elvovex.lib.core.gui.element.type.ButtonState;
import com.elvovex.lib.delegate.Registry;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.media.align.Orientation;

/**
 * List of friends.
 * 
 */
public class FriendsListViewImpl extends FriendsListView {

	FriendActionListener listener;
	private WeightedLinearLayout container = Ui.createLayout(64);
	
	public FriendsListViewImpl() {
		this(Registry.DEFAULT);
	}
	
	public FriendsListViewImpl(Resolver resolver) {
		super(resolver);
	}

	
    /* implementation from FriendsListView */

	@Override
	public Element getKey() {
		return container;
	}
	
	@Override
	public void setListener(FriendActionListener listener) {
		this.listener = listener;
	}
	  
	@Override
	public void setFriends(Friend[] friends) {
		// Clearing first makes each call replace the previous rows instead of adding to them.
		container.removeAll();
		if (friends == null || friends.length < 1) {
			container.append2(new TextLine(getBase().getAudio(), Messages.translate("FriendsListEmptyMakeSureOnlineETC[i18n]: The friends list has come up empty. Make sure your status is set to \"Online\".")));
		} else {
		    for (int index = 0; index < friends.length; index++) {
		    	Friend friend = friends[index];
		    	// Separators go only between rows, so three friends give three rows and two
		    	// separators.
		    	if (index >= 1) {
		    		container.append2(new OrientedBox(getBase().getMedia(), Orientation.HORIZONTAL));
		    	}
				Button2 button = new Button2(getBase().getSettings(), Messages.translate("Invite[i18n]: Invite")); 
				// OFFLINE friends get the highlighted enabled state and every other status gets
				// the plain one, so no button is ever disabled.
				button.setEnabledState(friend.getStatus() == Status.OFFLINE ? ButtonState.ENABLED_HIGHLIGHTED : ButtonState.ENABLED);
				button.setListener(new InviteAction(this, friend));
				container.append2(
						Ui.group("-.",
							Ui.fill(Ui.inset(new FriendCell(friend), 4, 4, 0, 0)), 
							Ui.sized(button, 120)));
		    }
		}
	}
	
}
