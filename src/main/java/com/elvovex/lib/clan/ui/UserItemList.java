/*
 * Layout that rebuilds the member list for the model's current key on each draw. It reads the
 * key's GroupCache and starts one bulk user load per key. It then matches its child count to the
 * node count by moving widgets to and from the model's pool, and binds each widget to its node and
 * any cached user data. Members still without data get one fetch each, guarded by pendingKeys, and
 * with no nodes the model's empty message is shown instead.
 */
package com.elvovex.lib.clan.ui;

import com.elvovex.lib.boot.capture.Timing;
import com.elvovex.lib.ui.TickingLayout;
import com.elvovex.lib.core.gui.element.type.Visibility;
import com.elvovex.lib.suid.Pair;
import com.elvovex.lib.auth.key.Permissions;
import com.elvovex.lib.auth.key.Role;
import com.elvovex.lib.account.access.TeamAccount;
import com.elvovex.lib.account.access.AccountRelation;
import com.elvovex.lib.account.access.MailAddress;
import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.b.d.g.callback.GroupCache;

class UserItemList extends TickingLayout {

    final DefaultUserListModel owner;
        
    UserItemList(DefaultUserListModel owner, int pixelSize) {
        super(pixelSize);
        this.owner = owner;
    }
    
    @Override
    public void draw(Timing timing) {
        super.draw(timing);

        // Until a connection and key are set and the connection is live, only the base layout is
        // drawn.
        if ((owner.connection == null) || (owner.key == null) || (owner.connection.getConnection() == null)) {
            return;
        }

        // cache of the key's member list...
        GroupCache cache = owner.connection.getConnection().getService().getCache(owner.key);
        cache.refreshIfStale(false);

        // load if needed...
        if (!owner.loadedKeys.containsKey(owner.key)) {
            // Storing false before the request makes later frames skip this block; it becomes true
            // on success and stays false on error, so the bulk load is never repeated for this
            // key.
            owner.loadedKeys.put(owner.key, false);
            
            // load data...
            Member userId = owner.key;
            Member[] userIds = new Member [ (int)cache.getNodeCount() ];
            for (int i = 0; i < cache.getNodeCount(); i++) {
                userIds[i] = cache.getNode(i).getSecond();
                
                // mark pending...
                owner.pendingKeys.add(userIds[i]);
            }
            owner.connection.getConnection().getService().loadUsers(new UserListLoadCallback(this, userId, userIds), userIds);
        }
        
        // create views, update...
        int size = (int)cache.getNodeCount();
        if (size > 0) {
            
            // remove message (when present)...
            if (owner.emptyMessage.getParent() != null) {
                owner.items.remove(owner.emptyMessage);
            }
            
            // remove widgets, cache or create...
            while (size < owner.items.getChildCount()) {
                UserListWidget widget = (UserListWidget)owner.items.getChildAt(owner.items.getChildCount() - 1);
                widget.clear();
                widget.reset();
                owner.items.remove(widget);
                owner.rows.add(widget);
            }
            
            // add widgets...
            while (size > owner.items.getChildCount()) {
                UserListWidget widget;
                if (owner.rows.size() > 0) {
                    widget = (UserListWidget)owner.rows.remove(owner.rows.size()-1);
                } else {
                    // Only new widgets get the service and a UserRequestHandler; a pooled widget
                    // keeps the ones it was given when created.
                    widget = new UserListWidget((UserListPanelBase)owner.resolve(UserListPanelBase.factory));
                    widget.setConnection(owner.connection.getConnection().getService());
                    widget.setListener(new UserRequestHandler(this));
                }
                owner.items.append(widget);
            }
            
            // load user data...
            TeamAccount teamInfo = owner.connection.getConnection().getService().getAccountInfo(owner.key);
            // Add controls are enabled only when the team account is known and its settings are
            // covered by Role.ADMIN.
            boolean addEnabled = ((teamInfo != null) ? Role.ADMIN.covers(teamInfo.getSettings()) : false);
            for (int i = 0; i < size; i++) {
                AccountRelation node = cache.getNode(i);
                UserListWidget widget = (UserListWidget)owner.items.getChildAt(i);
                widget.setMember(node, addEnabled);
                
                // info present?
                Member userId = node.getSecond();
                Pair userInfo = (Pair)owner.userData.get(userId);
                if (userInfo != null) {
                    widget.setUser((MailAddress)userInfo.getFirst(), (Permissions)userInfo.getSecond());
                } else {
                    // Clears the widget so it does not show data left from a member it showed
                    // before.
                    widget.reset();

                    // load...
                    if (!owner.pendingKeys.contains(userId)) {
                        owner.pendingKeys.add(userId);
                        owner.connection.getConnection().getService().fetch(new UserLoadCallback(this, userId), userId);
                    }
                }
                
                // visibility...
                widget.setVisibility(Visibility.VISIBLE);
            }
            
        } else {
            
            // check if message already displayed...
            if (owner.emptyMessage.getParent() == null) {
                
                // remove all widgets...
                while (size < owner.items.getChildCount()) {
                    UserListWidget widget = (UserListWidget)owner.items.getChildAt(owner.items.getChildCount() - 1);
                    widget.clear();
                    widget.reset();
                    owner.items.remove(widget);
                    owner.rows.add(widget);
                }
                
                // add message...
                owner.items.addExpanding(owner.emptyMessage);
            }
        }
        
    }

}
