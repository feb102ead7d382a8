/*
 * Builds a row with a scrollable friend list on the left, and a chat box and a select prompt that
 * share the remaining space. The code keeps one of the chat box and the prompt shown at a time:
 * setUser always returns to the prompt, while setSelection with a topic, or a topic click in the
 * list, swaps to the chat box. setAccount feeds the account to both the list and the chat box, and
 * typed text passes through UserIdInputListener to the listener given to setListener.
 */
package com.elvovex.lib.chat.ui2;

import com.elvovex.lib.ui.widget2.Label;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.delegate.Registry;
import com.elvovex.lib.scrollbar.ScrollBarLayout;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.view.layout.WeightedLinearLayout;
import com.elvovex.lib.gui.scroll.ScrollBar;
import com.elvovex.lib.core.gui.element.type.Visibility;
import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.b.e.topic.AudienceId;
import com.elvovex.lib.daemon.Components;

public class FriendSelectorPanel extends SelectorPanelBase {
	
	private WeightedLinearLayout layout = Ui.createRow(3);
	TopicListPanel friendList;
	
	UserIdListener listener;

	Components account;
	Member user;
	ChatBoxPanel userInput;
	Label selectLabel;
	
	public FriendSelectorPanel() {
		super(Registry.DEFAULT);
		
		// The list is backed by whatever FriendPanelBase.KEY resolves to in this panel's registry.
		friendList = new TopicListPanel((FriendPanelBase)lookup(FriendPanelBase.KEY));
		friendList.setListener(new FriendSelectorListener(this));
		ScrollBarLayout s = (ScrollBarLayout)getTheme().scrollLayout();
		// Set before wrapping so the scroll bar stays shown even when the whole list fits.
		s.setHideable(false);
		layout.append2(Ui.inset(Ui.width(new ScrollBar(s, Ui.inset(friendList, 2)), 350), -4));
		
		userInput = new ChatBoxPanel((ChatScreenController)lookup(ChatScreenController.FACTORY));
		userInput.setListener(new UserIdInputListener(this));
		layout.addExpanding(userInput);
		
		selectLabel = new Label(Messages.translate("Select[i18n]: Select") + "...");
		layout.addExpanding(selectLabel);
	}
	
	@Override
	public Element getKey() {
		return layout;
	}
	
	@Override
	public void setListener(UserIdListener listener) {
		this.listener = listener;
	}
	
	@Override
	public void setAccount(Components account) {
		this.account = account;
		this.friendList.setContext(account);
		this.userInput.setChannel(account);
	}
	
	@Override
	public void setUser(Member user) {
		this.user = user;
		// Both branches end in the same visible state, with no history, the chat box gone and the
		// prompt shown; only the group and user passed on differ.
		if (user != null) {
			friendList.setGroup(user);
			userInput.setUser(user);
			userInput.setHistory((AudienceId)null);
			userInput.setVisibility(Visibility.INVISIBLE_GONE);
			selectLabel.setVisibility(Visibility.VISIBLE);
		} else {
			friendList.setGroup((Member)null);
			userInput.setUser((Member)null);
			userInput.setHistory((AudienceId)null);
			userInput.setVisibility(Visibility.INVISIBLE_GONE);
			selectLabel.setVisibility(Visibility.VISIBLE);
		}
	}
	
	@Override
	public void setSelection(AudienceId id) {
		this.friendList.setTopic(id);
		this.userInput.setHistory(id);
		// A null id clears the list's topic and the history and brings the prompt back.
		if (id != null) {
			userInput.setVisibility(Visibility.VISIBLE);
			selectLabel.setVisibility(Visibility.INVISIBLE_GONE);
		} else {
			userInput.setVisibility(Visibility.INVISIBLE_GONE);
			selectLabel.setVisibility(Visibility.VISIBLE);
		}
	}
	
}
