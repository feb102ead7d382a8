/*
 * Builds the social page that lists connections and offers a friend search, a clan search, an
 * instant-connect panel and a button that loads the blocked list. The constructor only wires
 * widgets into one column. setSession and setUser later push the session and the displayed member
 * into the list model and each widget. They also keep both in fields that LoadBlockedAction,
 * UserClickListener and the callbacks behind them read, so setSession must run before the blocked
 * button or a list entry is used.
 */
package com.elvovex.lib.friend.list;

import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.delegate.Registry;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.text.editor.field.Button2;
import com.elvovex.lib.text.editor.field.TextLine;
import com.elvovex.lib.gui.scroll.IconBox;
import com.elvovex.lib.gui.scroll.ScrollBar;
import com.elvovex.lib.view.layout.WeightedLinearLayout;
import com.elvovex.lib.core.gui.element.type.ButtonState;
import com.elvovex.lib.core.gui.element.type.Visibility;
import com.elvovex.lib.admin.access.AdminAccess;
import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.account.access.UserType;
import com.elvovex.lib.clan.ui.SearchUser;
import com.elvovex.lib.clan.ui.SearchUserBase;
import com.elvovex.lib.chat.ui2.ContactPanelBase;
import com.elvovex.lib.chat.ui2.FriendPanelHolder;
import com.elvovex.lib.daemon.Components;

/**
 * Panel that displays the connections.
 * 
 */
public class BlockedListPage extends SocialPage {

    /**
     * Package-visible so the blocked-list and profile handlers can reach the connection, relations
     * and notifications; null until setSession.
     */
    Components session;
    Member user;
    
	private WeightedLinearLayout panel = Ui.createColumn(3);
	/**
	 * Field initializers run after the super constructor call, so resolve already has the registry
	 * context here.
	 */
	private FriendsController model = new FriendsController((FriendsModel) resolve(FriendsModel.FACTORY));
	
	private SearchUser findFriendButton;
	private SearchUser findClanButton;

	private FriendPanelHolder showFriendButton;
	private IconBox showFriendPanel;
	
	public BlockedListPage() {
	    super(Registry.DEFAULT);

	    // connection list model
	    model.setListener(new UserClickListener(this));
	    // The scroll view renders the controller's list, and clicks on entries go to
	    // UserClickListener.
	    panel.addExpanding(new ScrollBar(getContext().getDecoder(), model));

        // find
	    findFriendButton = new SearchUser((SearchUserBase) resolve(SearchUserBase.FACTORY));
		findFriendButton.setEnabledState(ButtonState.ENABLED_HIGHLIGHTED);
		findClanButton = new SearchUser((SearchUserBase) resolve(SearchUserBase.FACTORY));
		// Both search widgets come from the same factory key; only this one is switched to clan
		// search, while the other keeps its default type and is highlighted.
		findClanButton.setSearchType(UserType.CLAN);
		
		// instant connect
		showFriendButton = new FriendPanelHolder((ContactPanelBase) resolve(ContactPanelBase.KEY));
		showFriendPanel = new IconBox(getContext().getBrushes(), showFriendButton);
		
		// show blocked list
		Button2 showBlockedButton = new Button2(getContext().getSettings(), Messages.translate("Blocked[i18n]: Blocked") + "...");
		// A click starts the chain LoadBlockedAction, BlockedListCallback, BlockedUsersCallback,
		// then the unblock dialog.
		showBlockedButton.setListener(new LoadBlockedAction(this));
		
		// layout
        panel.addExpanding(Ui.layoutColumn(".-..",
        		new IconBox(getContext().getBrushes(), 
        		    Ui.layoutColumn("....",
        		        findFriendButton,
        		        Ui.createGap(10),
        		        Ui.createMargin(Ui.createTinted(new TextLine(getContext().getAudio(), (Messages.translate("FindAClan[i18n]: Find a Clan") + ":")), 0xb0ffffff), 8),
        		        findClanButton)),
        		Ui.createSeparator(),
        		showFriendPanel,
        		new IconBox(getContext().getBrushes(),
        		    Ui.layout("-.",
        		        Ui.createMargin(Ui.createCentered(Ui.createFramed(new TextLine(getContext().getAudio(), Messages.translatePrefixed("BlockedUsers[i18n]: Blocked Users")))), 8),
        		        Ui.createSized(showBlockedButton, 120))
        		)));
	}
	
	@Override
	public Element getKey() {
		return panel;
	}
	
	@Override
	public void setSession(Components session) {
	    this.session = session;
	    
	    model.setContext(session);
	    findFriendButton.setUser(session);
	    findClanButton.setUser(session);
	    showFriendButton.setAccount(session);
	}
	
	@Override
	public void setUser(Member user) {
	    this.user = user;
        if (user != null) {
            model.setUser(user);
            findFriendButton.setSearchTarget(user);
            findClanButton.setSearchTarget(user);
            showFriendButton.setUser(user);
            
            // The instant-connect panel is set INVISIBLE_GONE only when the member equals
            // AdminAccess.crewEnd; any other member shows it.
            showFriendPanel.setVisibility(AdminAccess.crewEnd.equals(user) ? Visibility.INVISIBLE_GONE : Visibility.VISIBLE);
        } else {
            // With no member, every widget receives a null typed as Member, and the panel is shown
            // again.
            model.setUser((Member) null);
            findFriendButton.setSearchTarget((Member) null);
            findClanButton.setSearchTarget((Member) null);
            showFriendButton.setUser((Member) null);
            
            showFriendPanel.setVisibility(Visibility.VISIBLE);
        }
	}
}
