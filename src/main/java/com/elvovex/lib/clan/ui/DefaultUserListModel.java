/*
 * Default user-list model that holds the listed key, the connection and the selection listener. It
 * also holds the caches that UserItemList reads on each draw and the load callbacks fill. Detached
 * row widgets are pooled for reuse instead of being rebuilt, and changing the key empties the
 * visible list into that pool.
 */
package com.elvovex.lib.clan.ui;

import com.elvovex.lib.ui.widget2.Label;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.delegate.Registry;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.view.layout.WeightedLinearLayout;
import com.elvovex.lib.daemon.Components;
import com.elvovex.lib.account.access.Member;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class DefaultUserListModel extends UserListModel {
    
    /**
     * Pool of detached UserListWidgets; widgets are pushed and popped at the end, so the most
     * recently detached one is reused first.
     */
    List rows = new ArrayList(64);
    /**
     * Maps a Member to a Pair of MailAddress and Permissions, filled by UserLoadCallback and
     * UserListLoadCallback.
     */
    Map userData = new HashMap(256);
    /**
     * Members with a fetch in flight; draw skips fetching any member found here.
     */
    Set pendingKeys = new HashSet(64);
    /**
     * Maps a list key to false while its bulk load runs and true once it succeeds.
     */
    Map loadedKeys = new HashMap(4);
    Components connection;
    Member key;
    SelectionChangeListener selectionListener;

    Label emptyMessage = new Label(Messages.translate("norequests[i18n]: no requests"));
    WeightedLinearLayout items = new UserItemList(this, 128);
    
    public DefaultUserListModel() {
        this(Registry.DEFAULT);
    }

    public DefaultUserListModel(Resolver resolver) {
        super(resolver);
    }

    @Override
    public Element getKey() {
        return items;
    }

    @Override
    public void setSelectionListener(SelectionChangeListener listener) {
        this.selectionListener = listener;
    }

    @Override
    public void setConnection(Components connection) {
        this.connection = connection;
    }
    
    @Override
    public void setKey(Member key) {
        
        // check up...
        if (key != this.key) {
            // Keys are compared by reference; userData and loadedKeys are kept, so returning to a
            // key seen before does not start a second bulk load.
            this.key = key;
            
            // clear...
            items.remove(emptyMessage);
    
            // cache unused user widgets...
            while (items.getChildCount() > 0) {
                UserListWidget widget = (UserListWidget)items.getChildAt(items.getChildCount() - 1);
                widget.clear();
                widget.reset();
                items.remove(widget);
                rows.add(widget);
            }
        }
        
    }

}
