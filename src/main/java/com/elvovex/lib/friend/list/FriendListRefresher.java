/*
 * Keeps the friend list in step with the viewed user's FriendCache on every draw. Each draw asks
 * the cache to refresh and starts one batch load of the friends' user data per viewed user. It
 * then resizes the rows to the entry count, binds entry i to row i and sorts. Rows without loaded
 * data are reset and requested one at a time, and the pending set stops repeat requests for a user
 * whose load is still in flight.
 */
package com.elvovex.lib.friend.list;

import com.elvovex.lib.boot.capture.Timing;
import com.elvovex.lib.suid.Pair;
import com.elvovex.lib.ui.TickingLayout;
import com.elvovex.lib.core.gui.element.type.Visibility;
import com.elvovex.lib.account.access.MailAddress;
import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.auth.key.Permissions;
import com.elvovex.lib.relation.Relation;
import com.elvovex.lib.bond.cache.FriendCache;
import com.elvovex.lib.store.product.editor.ProductLoader2;

class FriendListRefresher extends TickingLayout {


  final FriendList owner;

  FriendListRefresher(final FriendList owner, final int maxUsersShown) {
    super(maxUsersShown);
    this.owner = owner;
  }

  @Override
  public void draw(final Timing timing) {
    super.draw(timing);

    // All three must be set before anything is drawn, so setContext and setUser may arrive in
    // either order.
    if (owner.context != null && owner.user != null && owner.context.getConnection() != null) {
      final FriendCache cache = owner.context.getConnection().getFriendCaches().getCache(owner.user);
      cache.scheduleRefresh(false);

      // load presence?
      if (!owner.loaded.containsKey(owner.user)) {
        // Marking the user before loading makes the batch run once per user, even if it fails. On
        // failure SuspectsLoadCallback clears pending, so the row loop below can then retry each
        // user on its own.
        owner.loaded.put(owner.user, Boolean.FALSE);
        
        Member owningUser = owner.user;
        Member loadingUsers[] = new Member[(int) cache.getEntryCount()];
        for (int i = 0; i < cache.getEntryCount(); i++) {
          Relation relation = cache.getEntry(i);
          loadingUsers[i] = relation.getUser();
          owner.pending.add(loadingUsers[i]);
        }

        owner.context.getConnection().getPresence().load(new SuspectsLoadCallback(this, owningUser, loadingUsers), loadingUsers);
      }

      final int entryCount = (int) cache.getEntryCount();

      if (entryCount > 0) {
        // remove message?
        if (owner.emptyMessage.getParent() != null) {
          owner.view.remove(owner.emptyMessage);
        }
        
        // remove excess rows?
        while (entryCount < owner.activeRows.size()) {
          // Trims from the end: with 3 entries and 5 active rows, the last two panels are cleared,
          // reset and moved to idleRows.
          ConnectionPanel panel = (ConnectionPanel) owner.activeRows.get(owner.activeRows.size() -1);
          panel.clearConnection();
          panel.reset();
          owner.view.remove(panel);
          owner.activeRows.remove(panel);
          owner.idleRows.add(panel);
        }

        // add rows?
        while (entryCount > owner.activeRows.size()) {
          ConnectionPanel panel;
          if (owner.idleRows.size() > 0) {
            // Idle panels are reused first: with 1 active row, 1 idle row and 3 entries, the idle
            // panel is reused and one new panel is created with its own FriendActions.
            panel = (ConnectionPanel) owner.idleRows.remove(owner.idleRows.size() -1);
          } else {
            panel = new ConnectionPanel((ConnectionPage)owner.resolve(ConnectionPage.FACTORY));
            panel.setStatus(owner.context.getConnection().getPresence());
            panel.setListener(new FriendActions(this));
          }
          owner.view.append2(panel);
          owner.activeRows.add(panel);
        }

        // update the values
        for (int i = 0; i < entryCount; i++) {
          final Relation connection = cache.getEntry(i);
          // activeRows keeps cache order, so entry i binds to row i; the sort below works on the
          // view, not on activeRows.
          ConnectionPanel panel = (ConnectionPanel) owner.activeRows.get(i);
          panel.setConnection(connection, ProductLoader2.hasCoins(owner.context, owner.user));
          
          Member key = connection.getUser();
          Pair userData = (Pair) owner.entries.get(key);
          if (userData != null) {
            panel.setUser((MailAddress)userData.getFirst(), (Permissions)userData.getSecond());
          } else {
            panel.reset();
            // Users covered by a running batch or single load are already pending, so no second
            // request goes out. After a failure the next draw asks again.
            if (!owner.pending.contains(key)) {
              owner.pending.add(key);
              owner.context.getConnection().getPresence().load(new UserLoadCallback(this, key), key);
            }
          }

          panel.setVisibility(Visibility.VISIBLE);
        }

        // update sort order
        owner.view.sort(owner.updateListener);
      } else {
        // show message?
        if (owner.emptyMessage.getParent() == null) {
          // remove any excess rows
          while (entryCount < owner.activeRows.size()) {
            // With no entries this loop empties activeRows; the guard above skips it once the
            // message is showing.
            ConnectionPanel panel = (ConnectionPanel) owner.activeRows.get(owner.activeRows.size() -1);
            panel.clearConnection();
            panel.reset();
            owner.view.remove(panel);
            owner.activeRows.remove(panel);
            owner.idleRows.add(panel);
          }
          
          // show message
          owner.view.addExpanding(owner.emptyMessage);
        }
      }
    }
  }

}
