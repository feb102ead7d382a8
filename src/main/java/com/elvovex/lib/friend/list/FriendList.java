/*
 * Friends model that shows the viewed user's friend cache as sorted ConnectionPanel rows.
 * FriendListRefresher rebuilds the rows on each draw from the shared state held here, and the load
 * callbacks fill entries and clear pending.
 */
package com.elvovex.lib.friend.list;

import com.elvovex.lib.text.Messages;
import com.elvovex.lib.delegate.Registry;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.view.layout.ChildOrder;
import com.elvovex.lib.view.layout.WeightedLinearLayout;
import com.elvovex.lib.ui.widget2.Label;
import com.elvovex.lib.daemon.Components;
import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.admin.access.AdminAccess;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class FriendList extends FriendsModel {
	
  Components context;
  Member user;

  UserChangeListener listener;

  final ChildOrder updateListener = new FriendComparator(this);

  /**
   * activeRows lines up with the cache entries by index; idleRows holds detached panels, which are
   * reused before any new ones are created.
   */
  List activeRows = new ArrayList(128);
  List idleRows = new ArrayList(64);

  /**
   * entries maps a user to its loaded address-and-permissions pair, and pending holds users with a
   * load in flight. loaded records, for each viewed user, whether the batch load has started
   * (FALSE) or finished (TRUE).
   */
  Map entries = new HashMap(256);
  Set pending = new HashSet(64);
  Map loaded = new HashMap(4);

  Label emptyMessage = new Label();

  WeightedLinearLayout view = new FriendListRefresher(this, 128);

  public FriendList() {
    super(Registry.DEFAULT);
  }

  @Override
  public Element getKey() {
    return view;
  }

  @Override
  public void setListener(final UserChangeListener listener) {
    this.listener = listener;
  }

  @Override
  public void setContext(final Components context) {
    this.context = context;
  }

  @Override
  public void setUser(final Member user) {
    // Users are compared by reference; only a different user recycles every row into the idle
    // pool.
    if (user != this.user) {
      this.user = user;
      if (AdminAccess.crewEnd.equals(user)) {
        emptyMessage.setText(Messages.translate("nosuspects[i18n]: no suspects"));
      } else {
        emptyMessage.setText(Messages.translate("nofriends[i18n]: no friends"));
      }
      view.remove(emptyMessage);
      while (activeRows.size() > 0) {
        ConnectionPanel panel = (ConnectionPanel) activeRows.get(activeRows.size() -1);
        panel.clearConnection();
        panel.reset();
        view.remove(panel);
        activeRows.remove(panel);
        idleRows.add(panel);
      }
    }
  }

}
