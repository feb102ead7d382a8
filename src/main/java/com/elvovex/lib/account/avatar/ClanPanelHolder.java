package com.elvovex.lib.account.avatar;

import com.elvovex.lib.daemon.Components;
import com.elvovex.lib.client.screen.SettingsHolder;
import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.b.e.topic.TopicState;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.delegate.DelegatingView;
import com.elvovex.lib.delegate.Painter;
import com.elvovex.lib.text.editor.field.TextField;
import com.elvovex.lib.properties.IndexedMap;

// opens and displays the communication panel
public class ClanPanelHolder extends UserAdminScreenBase {

  /**
   * One holder per member, reused across show calls; entries are never removed, so the map keeps
   * every member shown so far.
   */
  private static IndexedMap instances = new IndexedMap(4);

  @Override
  public UserAdminControllerBase getController() {
    return this.getPanel();
  }
  
  @Override
  public Painter getRegistry() {
    return getPanel();
  }
  
  public ClanPanelHolder() {
    this((CommunicationPanelBase)DelegatingView.registry.resolve(CommunicationPanelBase.TYPE));
  }
  
  public ClanPanelHolder(CommunicationPanelBase panel) {
    super(panel);  
  }

  public static void show(Member member) {
    ClanPanelHolder.showLoading(member, null);
  }
  
  /**
   * Reuses or creates the holder for member; when user is given, its topic entry selects the
   * mailbox, fetching it first if not cached.
   */
  public static void showLoading(final Member member, Member user) {
    // Lookup by member relies on Member equality as the map key.
    ClanPanelHolder holder = (ClanPanelHolder)instances.get(member);
    if (holder == null) {
      holder = new ClanPanelHolder();
      instances.put(member, holder);
    } else {
      // clear
      holder.getPanel().setGroup(null);        
    }
    
    // (re)display
    holder.getPanel().setGroup(member);     

    // look up the user's entry in the member's topic
    if (user != null) {
      Components config = SettingsHolder.getCurrent();
      // A null result means the entry is not cached yet, so it must be fetched before showing.
      TopicState state = config.getConnection().getTopics().getTopic(member).findUserEntry(user);
      if (state != null) {
        // entry is available
        holder.getPanel().setMailboxStatus(state.getId());
        holder.show();
      } else {
        // fetch the entry, showing a loading notice meanwhile
        final TextField status = TextField.create(Messages.translate("loading[i18n]: loading") + "...");
        // The holder is only shown once the callback succeeds; on error it stays hidden.
        config.getConnection().getTopics().getTopic(member).fetchEntry(new LoadingCallback(status, holder), user);
      }
    } else {
      // show, no mailbox initially
      holder.getPanel().setMailboxStatus(null);
      holder.show();
    }
  }
  
  public static void refreshAll() {
    // Index loop over the map; all panels refresh, hidden ones included.
    for (int i = 0; i < instances.size(); i++) {
      ClanPanelHolder holder = (ClanPanelHolder)instances.valueAt(i);
      holder.getPanel().refresh();
    }
  }

  /**
   * Clears every window (its group and its open conversation dropped, as show does before a reuse) and closes it: the
   * log-out calls it, since the conversations read the account that it drops.
   */
  public static void closeAll() {
    for (int i = 0; i < instances.size(); i++) {
      ClanPanelHolder holder = (ClanPanelHolder)instances.valueAt(i);
      holder.getPanel().setGroup(null);
      ((CommunicationPanel)holder.getPanel()).titleLabel.close();
    }
  }

  public CommunicationPanelBase getPanel() {
    return (CommunicationPanelBase)super.getController();
  }
  
}
