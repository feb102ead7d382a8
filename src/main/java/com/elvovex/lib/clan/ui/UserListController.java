/*
 * Holds the state of a group's member list and owns the UserListAdapter layout that draws it. The
 * setters only store values; the adapter reads connection, group, enabled, listener and the shared
 * collections on each draw. The load callbacks update userData, loadingUsers and loadedGroups.
 * Changing the group recycles every row, so the next draw rebuilds the list.
 */
package com.elvovex.lib.clan.ui;

import com.elvovex.lib.text.Messages;
import com.elvovex.lib.delegate.Registry;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.view.layout.ChildOrder;
import com.elvovex.lib.view.layout.WeightedLinearLayout;
import com.elvovex.lib.ui.widget2.Label;
import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.daemon.Components;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class UserListController extends UserListBase {

	Components connection;
	Member group;
	
	UserOpenListener listener;
	
	final ChildOrder comparator = new UserOrderComparator(this);
	
	boolean enabled = true;

	/**
	 * These are the rows attached to the layout, in cache order before sorting. recycledItems
	 * holds detached rows waiting for reuse.
	 */
	List items = new ArrayList(128);
	List recycledItems = new ArrayList(64);
	/**
	 * userData maps a member key to its loaded pair. loadingUsers holds keys with a fetch in
	 * progress. loadedGroups records groups whose bulk prefetch has started (false) or succeeded
	 * (true).
	 */
	Map userData = new HashMap(256);
	Set loadingUsers = new HashSet(64);
	Map loadedGroups = new HashMap(4);
	
	Label emptyMessage = new Label(Messages.translate("nomembers[i18n]: no members"));
	
	WeightedLinearLayout adapter = new UserListAdapter(this, 128);
	
	public UserListController(Resolver resolver) {
		super(resolver);
	}
	
	public UserListController() {
		this(Registry.DEFAULT);
	}
	
	@Override
	public Element getKey() {
		return adapter;
	}

	@Override
	public void setListener(UserOpenListener listener) {
		this.listener = listener;
	}

	@Override
	public void setConnection(Components connection) {
		this.connection = connection;
	}
	
	@Override
	public void setGroup(Member group) {
		// This is an identity comparison: passing the same group object again keeps the rows,
		// while a different but equal object still resets them.
		if (!(group == this.group)) {
			this.group = group;
			
			// userData and loadedGroups are kept, so returning to a group reuses its cached data
			// and skips a second prefetch.
			adapter.remove(emptyMessage);

			// clear everything
			while (items.size() > 0) {
				MemberView view = (MemberView)items.get(items.size()-1);
				view.clear();
				view.clearRole();
				adapter.remove(view);
				items.remove(view);
				recycledItems.add(view);
			}
		}
	}

	@Override
	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

}
