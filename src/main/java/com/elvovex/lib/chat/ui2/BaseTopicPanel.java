/*
 * Declares the abstract contract for a topic detail panel: showing or clearing a topic and its
 * group, disabling it, filtering selectable users and reporting to one TopicViewListener. The
 * static factory key is how providers and row lists look up the concrete panel.
 */
package com.elvovex.lib.chat.ui2;

import com.elvovex.lib.delegate.Key;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ViewHost;
import com.elvovex.lib.b.e.topic.TopicState;
import com.elvovex.lib.account.access.MailAddress;
import com.elvovex.lib.b.d.g.callback.UserManager;
import com.elvovex.lib.auth.key.Permissions;

public abstract class BaseTopicPanel extends ViewHost {
 
  /**
   * Shared lookup key: BaseViewProvider.getKey returns it, and TopicRowsUpdater resolves it to get
   * the panel for each new row.
   */
  public final static Key factory = new TopicViewFactory();
  
  protected BaseTopicPanel(Resolver resolver) {
    super(resolver);
  }

  public abstract void setTopic(TopicState topic);
  
  public abstract void clearTopic();

  public abstract void setGroup(MailAddress group, Permissions groupSettings);

  public abstract void clearGroup();
  
  public abstract void setDisabled(boolean disabled);
  
  public abstract void setFilter(UserManager filter);
  
  public abstract void setListener(TopicViewListener listener);  // only 1 listener allowed!

}
