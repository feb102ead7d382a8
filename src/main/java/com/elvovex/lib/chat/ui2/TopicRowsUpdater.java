/*
 * Ticking layout that, on every update, makes the list model's row list match the topic cache of
 * the selected group. It trims or grows the row count using the model's recycle pool, then fills
 * each row from the cache entry at the same index. Missing group data is fetched through
 * TopicDataLoader at most once at a time per member, and the result is applied on a later tick.
 */
package com.elvovex.lib.chat.ui2;

import com.elvovex.lib.ui.TickingLayout;
import com.elvovex.lib.core.gui.element.type.Visibility;
import com.elvovex.lib.suid.Pair;
import com.elvovex.lib.boot.capture.Timing;
import com.elvovex.lib.b.e.topic.TopicState;
import com.elvovex.lib.mail.TopicCache;
import com.elvovex.lib.account.access.MailAddress;
import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.auth.key.Permissions;

class TopicRowsUpdater extends TickingLayout {

  final TopicListModel owner;

  TopicRowsUpdater(TopicListModel owner, int capacity) {
    super(capacity);
    this.owner = owner;
  }

  @Override
  public void update(Timing timing) {
    // The base update runs first, then the rows are reconciled with the cache.
    super.update(timing);
    
    // something loaded yet?
    if (owner.context != null && owner.group != null && owner.context.getConnection() != null) {
      
      // count rows
      TopicCache cache = owner.context.getConnection().getTopicCaches().getCache(owner.group);
      // The cache is refreshed on every tick before reading, so the row count follows the latest
      // entry count.
      cache.refresh(false);
      // The long count is narrowed to int for the row loops.
      int size = (int)cache.getEntryCount();
      
      // Adjust # of rows displayed:
      while (size < owner.rowList.getChildCount()) {
        // Surplus rows come off the end and go to the pool. For example, with 5 rows and 3 entries
        // the last two are reset, closed and pooled.
        MainPanel row = (MainPanel)owner.rowList.getChildAt(owner.rowList.getChildCount() - 1);
        row.reset();
        row.close();
        owner.rowList.remove(row);
        // Pooled rows keep the dispatcher and listener they were given when first created.
        owner.topics.add(row);
      }
      // Growing prefers pooled rows. Continuing the example, if the next tick reports 4 entries,
      // one pooled row is taken back and no new row is built.
      while (size > owner.rowList.getChildCount()) {
        final MainPanel row;
        // Pooled rows are taken from the end of the list.
        if (owner.topics.size() > 0) {
          // reuse from recycling
          row = (MainPanel)owner.topics.remove(owner.topics.size() - 1);
        } else {
          // create new
          row = new MainPanel((BaseTopicPanel)owner.resolve(BaseTopicPanel.factory));
          // Only new rows are wired to the dispatcher and to a TopicRowCallbacks; reused rows
          // already carry both.
          row.setDispatcher(owner.context.getConnection().getDispatcher());
          // set listener
          row.setListener(new TopicRowCallbacks(this));
        }
        // Rows are appended, so the row at index i lines up with cache entry i below.
        owner.rowList.append2(row);
      }
        
      // set data
      for (int i = 0; i < size; i++) {
        // Each entry is matched by index to the row at the same position, including hidden ones,
        // so the indexes stay aligned.
        TopicState topic = cache.getEntryAt(i);
        MainPanel row = (MainPanel)owner.rowList.getChildAt(i);
        // A set shown flag hides the row but keeps its slot.
        if (!topic.isShownFlag()) {
          // set data
          row.setTopic(topic);
          // set selection state
          row.setEnabled(owner.selectedTopic != null && owner.selectedTopic.equals(topic.getId()));
          // set group
          Member member = topic.getFirstEntry().getMember();

          // Data is keyed by the member of the topic's first entry, so topics sharing that member
          // share one fetch.
          Pair data = (Pair)owner.groupData.get(member);
          // With data present, the row is connected right away. Otherwise it is closed and shown
          // without group data until a later tick.
          if (data != null) {
            // result already present:
            row.connect((MailAddress)data.getFirst(), (Permissions)data.getSecond());
          } else {
            // not available yet; reset and request (at most once!)
            row.close();
            // The pending set keeps repeated ticks from sending a second fetch while one is in
            // flight; TopicDataLoader removes the member on success or error.
            if (!owner.pendingGroups.contains(member)) {
              // add to pending
              owner.pendingGroups.add(member);
              // request
              owner.context.getConnection().getDispatcher().fetch(new TopicDataLoader(this, member), member);
            }
          }            
          // make visible
          row.setVisibility(Visibility.VISIBLE);
        } else {
          // hide row
          row.reset();
          // A hidden row is reset and closed as well, so it holds no stale topic or group data.
          row.close();
          // INVISIBLE_GONE is applied, but the row stays in the list so later indexes still match.
          row.setVisibility(Visibility.INVISIBLE_GONE);
        }
      }
    }
  }

}
