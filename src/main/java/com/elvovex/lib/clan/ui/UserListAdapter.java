/*
 * Keeps the member rows of the user list in step with the group cache on every draw. Once a
 * connection and group are set, it refreshes the cache if stale and starts one bulk fetch per
 * group. It then grows or shrinks the rows to the cache's entry count, reusing recycled views.
 * Each row is filled, any member with neither cached data nor a fetch in progress is fetched, and
 * the rows are sorted. With no entries it shows the empty message instead.
 */
package com.elvovex.lib.clan.ui;

import com.elvovex.lib.suid.Pair;
import com.elvovex.lib.ui.TickingLayout;
import com.elvovex.lib.core.gui.element.type.Visibility;
import com.elvovex.lib.boot.capture.Timing;
import com.elvovex.lib.auth.key.Permissions;
import com.elvovex.lib.auth.key.Role;
import com.elvovex.lib.account.access.MailAddress;
import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.account.access.TeamAccount;
import com.elvovex.lib.b.d.g.callback.GroupCache;

class UserListAdapter extends TickingLayout {

	final UserListController controller;

	UserListAdapter(UserListController controller, int bound) {
		super(bound);
		this.controller = controller;
	}
	
	@Override
	public void draw(Timing timing) {
		super.draw(timing);
		
		// has components been set yet?
		if (controller.connection == null) {
			return;
		}
		
		// has a group been set yet?
		if (controller.group == null) {
			return;
		}
		
		// Drawing is also skipped while the components hold no live connection.
		if ((controller.connection != null) && (controller.connection.getConnection() != null)) {
			// lookup group cache
			GroupCache cache = controller.connection.getConnection().getUserManager().getTeamManager(controller.group);
			cache.refreshIfStale(false);
			
			// prefetch data?
			if (!controller.loadedGroups.containsKey(controller.group)) {
				// The false entry is put before the fetch starts, so later draws skip this block
				// while the fetch is in progress. GroupLoadCallback sets it to true on success.
				controller.loadedGroups.put(controller.group, false);
				// The callback gets this group, not the controller field, so it marks the group
				// that was fetched even if setGroup changes the field meanwhile.
				Member group = controller.group;
				
				// prefetch data
				Member[] subgroups = new Member[(int)cache.getEntryCount()];
				for (int i = 0; i < cache.getEntryCount(); i++) {
					Member subgroup = cache.getEntry(i).getSecond();
					subgroups[i] = subgroup;   // <-- resolve profile within load-callback initially
					controller.loadingUsers.add(subgroup);
				}
				
				// start loading data
				controller.connection.getConnection().getUserManager().fetchAll(new GroupLoadCallback(this, group, subgroups), subgroups);
			}

			int size = (int)cache.getEntryCount(); 
			if (size > 0) {
				// getParent is non-null only while the empty message is attached, so it is removed
				// only once.
				if (controller.emptyMessage.getParent() != null) {
					controller.adapter.remove(controller.emptyMessage);
				}
				
				// remove any leftovers
				while (size < controller.items.size()) {
					MemberView view = (MemberView)controller.items.get(controller.items.size()-1);
					view.clear();
					view.clearRole();
					controller.adapter.remove(view);
					controller.items.remove(view);
					controller.recycledItems.add(view);
				}
				
				// add entries if needed
				while (size > controller.items.size()) {
					// create member list viewer
					MemberView userView;
					// Recycled views keep the filter and listener set when they were first
					// created, so only new views need them.
					if (controller.recycledItems.size() > 0) {
						userView = (MemberView)controller.recycledItems.remove(controller.recycledItems.size()-1);
					} else {
						userView = new MemberView((MemberViewBase)controller.resolve(MemberViewBase.TYPE));
						userView.setFilter(controller.connection.getConnection().getUserManager());
						userView.setListener(new UserActionListener(this));
					}
					
					// add new entry
					controller.adapter.append2(userView);
					controller.items.add(userView);
				}
				
				// get admin level if user is an admin or not
				TeamAccount userRole = controller.connection.getConnection().getUserManager().getMembership(controller.group);
				// Admin holds only when the current user has a membership in the group and the
				// ADMIN role covers its settings.
				boolean admin = (userRole != null) && (Role.ADMIN.covers(userRole.getSettings()));
				
				// set the entries
				for (int i = 0; i < size; i++) {
					final TeamAccount member = cache.getEntry(i);
					final MemberView view = (MemberView)controller.items.get(i);
	
					// set member and action (for admin)
					view.setActionsVisible(controller.enabled);
					// Member actions are offered only to admins, and never on the current user's
					// own row. enabled separately decides whether actions are visible at all.
					view.setMember(member, admin && (!controller.connection.getConnection().getUserManager().getIdentity().equals(member.getSecond())) );
	
					// resolve user profile
					Member UserId = member.getSecond();
					// Cached pairs hold a MailAddress and Permissions, written by
					// GroupLoadCallback or UserDataCallback.
					Pair data = (Pair)controller.userData.get(UserId);
					if (data != null) {
						// display data
						view.setRole((MailAddress)data.getFirst(), (Permissions)data.getSecond());
					} else {
						// preset empty message (still loading if in loadingUsers)
						view.clearRole();
	
						// load once
						if (!controller.loadingUsers.contains(UserId)) {
							controller.loadingUsers.add(UserId);
							controller.connection.getConnection().getUserManager().fetch(new UserDataCallback(this, UserId), UserId);
						}
					}
					
					// make sure visible
					view.setVisibility(Visibility.VISIBLE);
				}
				
				// define the order
				controller.adapter.sort(controller.comparator);
			} else {
				// Cleanup runs only while the empty message is detached, so it happens once when
				// the list becomes empty. With size 0, every row is recycled.
				if (controller.emptyMessage.getParent() == null) {
					// remove any leftovers
					while (size < controller.items.size()) {
						MemberView view = (MemberView)controller.items.get(controller.items.size()-1);
						view.clear();
						view.clearRole();
						controller.adapter.remove(view);
						controller.items.remove(view);
						controller.recycledItems.add(view);
					}
					
					controller.adapter.addExpanding(controller.emptyMessage);
				}
			}
		}
	}

}
