/*
 * List model that keeps one row per cached topic of the selected group, with rows recycled through
 * a spare pool. The TopicRowsUpdater held in rowList does the per-tick work, reading context,
 * group and selectedTopic from here and filling groupData and pendingGroups. The setters only
 * store values; the next update tick applies them.
 */
package com.elvovex.lib.chat.ui2;

import com.elvovex.lib.core.gui.element.type.Visibility;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.view.layout.WeightedLinearLayout;
import com.elvovex.lib.delegate.Registry;
import com.elvovex.lib.b.e.topic.AudienceId;
import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.daemon.Components;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class TopicListModel extends FriendPanelBase {
  
  /**
   * Stays null until setAccount; the updater skips all work while it is null.
   */
  Components context;
  Member group;
  AudienceId selectedTopic;
  /**
   * Receives the row selections that TopicRowCallbacks forwards; no null check happens on that
   * path.
   */
  FriendPanelListener listener;
  
  // recycled rows
  List topics = new ArrayList(64);
  // loaded group data per member
  Map groupData = new HashMap(256);
  // members whose group data is being loaded
  Set pendingGroups = new HashSet(64);

  public TopicListModel() {
    super(Registry.DEFAULT);
  }

  @Override
  public Element getKey() {
    // The row list is this model's displayed element.
    return rowList;
  }

  @Override
  public void setListener(FriendPanelListener listener) {
    this.listener = listener;
  }
  
  @Override
  public void setAccount(Components context) {
    this.context = context;
  }

  @Override
  public void setUser(Member user) {
    this.group = user;
    // A null user empties the list at once, pushing every row onto the recycle pool. A non-null
    // user is only stored and picked up on the next update tick.
    if (user == null) {
      // clear
      while (rowList.getChildCount() > 0) {
        // Rows are taken from the end so that each remove leaves the earlier indexes unchanged.
        MainPanel row = (MainPanel)rowList.getChildAt(rowList.getChildCount() - 1);
        row.reset();
        row.close();
        rowList.remove(row);
        this.topics.add(row);
      }
    }
  }

  @Override
  public void setSelection(AudienceId topic) {
    this.selectedTopic = topic;
  }

  /**
   * Capacity 128 is passed to TickingLayout; the layout itself adds or recycles rows on each tick.
   */
  WeightedLinearLayout rowList = new TopicRowsUpdater(this, 128);

}
