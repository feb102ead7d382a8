/*
 * Shows one group at a time in a window built once: a fixed 750 by 400 stack holding a tab box, a
 * centred contact panel and three polled counters, wrapped in the title label. setGroup rebuilds
 * the tabs for the group and hands it to every page; crew and clan groups get four tabs, other
 * groups two. setMailboxStatus opens a conversation and switches to the Mailbox tab, so setGroup
 * must run before it.
 */
package com.elvovex.lib.account.avatar;

import com.elvovex.lib.daemon.Components;
import com.elvovex.lib.admin.access.AdminAccess;
import com.elvovex.lib.chat.ui2.FriendPanelHolder;
import com.elvovex.lib.chat.ui2.ContactPanelBase;
import com.elvovex.lib.friend.list.FriendsView;
import com.elvovex.lib.friend.list.SocialPage;
import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.account.access.UserType;
import com.elvovex.lib.clan.ui.CandidateView;
import com.elvovex.lib.clan.ui.CandidateViewBase;
import com.elvovex.lib.clan.ui.ClanController;
import com.elvovex.lib.clan.ui.ProfileEditorScreen;
import com.elvovex.lib.admin.console.ModerationSettingsHost;
import com.elvovex.lib.admin.console.ModerationSettingsPanelBase;
import com.elvovex.lib.b.e.topic.AudienceId;
import com.elvovex.lib.chat.ui2.ChatBox;
import com.elvovex.lib.chat.ui2.SelectorPanelBase;
import com.elvovex.lib.ui.media.align.HorizontalAlign;
import com.elvovex.lib.ui.media.align.VerticalAlign;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.delegate.Registry;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.common.ui.widget.Surface;
import com.elvovex.lib.core.gui.element.type.Visibility;
import com.elvovex.lib.text.editor.field.TextLabel2;
import com.elvovex.lib.gui.scroll.SelectBox;
import com.elvovex.lib.view.layout.PaddedLayout2;
import com.elvovex.lib.view.layout.StackLayout;
import com.elvovex.lib.ui.select.SingleSelect;

public class CommunicationPanel extends CommunicationPanelBase {

  // =========================================================================
  
  Member group;
  
  /**
   * Tab box refilled on every setGroup; the pages are placed in it, never in the stack.
   */
  private SelectBox header;
  
  /**
   * Created once and re-wrapped on each setGroup; adminPanel backs the Admin tab of the crew
   * group, clanAdminPanel that of clan groups.
   */
  private ModerationSettingsHost adminPanel;
  private ClanController clanAdminPanel;

  private CandidateView membersPanel;
  
  private ChatBox mailboxPanel;

  private FriendsView friendsPanel;
  /**
   * Appended to the stack once and never detached; setGroup changes only its visibility.
   */
  private FriendPanelHolder relationsPanel;

  /**
   * Stay in the stack and read owner.group on each frame; setGroup shows, hides or re-offsets
   * them.
   */
  private TextLabel2 moderatorCount;
  private TextLabel2 adminCount;
  private TextLabel2 suspectCount;

  // =========================================================================
  
  SingleSelect titleLabel;
  
  public CommunicationPanel(Components config, UserNameListener listener) {
    this(Registry.DEFAULT, config, listener);
  }

  public CommunicationPanel(Resolver registry, Components config, UserNameListener listener) {
    super(registry, config, listener);

    // layout
    StackLayout stack = Ui.createStack(2);

    this.header = new SelectBox(getUi().getFormatter(), 8);
    stack.append2(header);

    // Each page is resolved from the registry under its own key, then given the window's config.
    this.adminPanel = new ModerationSettingsHost((ModerationSettingsPanelBase)resolve(ModerationSettingsPanelBase.FACTORY));
    adminPanel.bindClient(getConfig());
    this.clanAdminPanel = new ClanController((ProfileEditorScreen)resolve(ProfileEditorScreen.KEY));
    // Updates from the clan admin page refresh this window's title through AdminPanelListener.
    clanAdminPanel.setListener(new AdminPanelListener(this));
    clanAdminPanel.showClan(getConfig());

    this.membersPanel = new CandidateView((CandidateViewBase)resolve(CandidateViewBase.TYPE));
    membersPanel.setCandidate(getConfig());

    this.mailboxPanel = new ChatBox((SelectorPanelBase)resolve(SelectorPanelBase.TYPE));
    mailboxPanel.setChannel(getConfig());
    // Names picked in the mailbox reach the listener given to this constructor, through
    // MailboxListener.
    mailboxPanel.setListener(new MailboxListener(this, listener));

    this.friendsPanel = new FriendsView((SocialPage)resolve(SocialPage.FACTORY));
    friendsPanel.setContext(getConfig());
    this.relationsPanel = new FriendPanelHolder((ContactPanelBase)resolve(ContactPanelBase.KEY));
    relationsPanel.setAccount(getConfig());

    // feedback panel, centered without label
    stack.append2(Ui.centered(Ui.withMargin(relationsPanel, 0, -3, -5, 0)));

    // Each counter takes this window as owner so its per-frame poll can read group.
    this.moderatorCount = new ModeratorCountLink(this, getUi().getHub());
    stack.append2(moderatorCount);
    moderatorCount.setBackground(VerticalAlign.TOP, 6);

    this.adminCount = new AdminCountLink(this, getUi().getHub());
    stack.append2(adminCount);
    adminCount.setBackground(VerticalAlign.TOP, 6);

    this.suspectCount = new SuspectCountLink(this, getUi().getHub());
    stack.append2(suspectCount);
    suspectCount.setBackground(VerticalAlign.TOP, 6);

    // top label with title
    this.titleLabel = new SingleSelect(getUi().createText());
    // titleLabel becomes the outermost element, so onError adds the whole window to a surface by
    // adding just it.
    titleLabel.setSelectedItem(Ui.createFixedSize(stack, 750, 400));
  }
  
  @Override
  public void onError(Surface source) {
    source.add(titleLabel);
  }

  @Override
  public void setGroup(Member member) {
    this.group = member;
    
    // reset ui
    header.clear();
    // Each page is still inside the Ui.withMargin wrapper from the previous setGroup; clearing
    // that wrapper's child, cast to PaddedLayout2, frees the page to be wrapped again below.
    if (adminPanel.getParent() != null) {
      ((PaddedLayout2)adminPanel.getParent()).setChild(null);
    }
    if (clanAdminPanel.getParent() != null) {
      ((PaddedLayout2)clanAdminPanel.getParent()).setChild(null);
    }
    if (membersPanel.getParent() != null) {
      ((PaddedLayout2)membersPanel.getParent()).setChild(null);
    }
    if (mailboxPanel.getParent() != null) {
      ((PaddedLayout2)mailboxPanel.getParent()).setChild(null);
    }
    if (friendsPanel.getParent() != null) {
      ((PaddedLayout2)friendsPanel.getParent()).setChild(null);
    }

    // if needed, set ui according to group 
    if (group != null) {
      String title = null;
      // Equality with AdminAccess.crewEnd is tested before the type, so the crew group is titled
      // Moderators whatever its type; every other non-clan group, peers included, is titled
      // Personal.
      if (AdminAccess.crewEnd.equals(group)) {
        title = "Moderators[i18n]: Moderators";
      } else if (group.getType() == UserType.CLAN) {
        title = "ClanManagement[i18n]: Clan Management";
      } else {
        title = "Personal[i18n]: Personal";
      }
      titleLabel.setLabel(Messages.translate("Communication[i18n]: Communication") + " - " + Messages.translate(title));
      
      // show panel elements depending on role
      if (AdminAccess.crewEnd.equals(group)) {
        // only if crew show...
        header.addItem(Ui.withMargin(adminPanel, 0, 0, 5, 0), Messages.translate("Admin[i18n]: Admin"));
        header.addItem(Ui.withMargin(membersPanel, 0, 0, 5, 0), Messages.translate("Members[i18n]: Members"));
        // Counter offsets step by 140: moderators 140, admins 280, suspects 420.
        moderatorCount.setVisibility(Visibility.VISIBLE);
        moderatorCount.setIcon(HorizontalAlign.LEFT, 140);
        adminCount.setVisibility(Visibility.VISIBLE);
        adminCount.setIcon(HorizontalAlign.LEFT, 280);
        suspectCount.setIcon(HorizontalAlign.LEFT, 420);
      } else if (group.getType() == UserType.CLAN) {
        // only if clan show...
        header.addItem(Ui.withMargin(clanAdminPanel, 0, 0, 5, 0), Messages.translate("Admin[i18n]: Admin"));
        header.addItem(Ui.withMargin(membersPanel, 0, 0, 5, 0), Messages.translate("Members[i18n]: Members"));
        moderatorCount.setVisibility(Visibility.VISIBLE);
        moderatorCount.setIcon(HorizontalAlign.LEFT, 140);
        adminCount.setVisibility(Visibility.VISIBLE);
        adminCount.setIcon(HorizontalAlign.LEFT, 280);
        suspectCount.setIcon(HorizontalAlign.LEFT, 420);
      } else {
        // not show for personal stuff
        moderatorCount.setVisibility(Visibility.INVISIBLE_GONE);
        adminCount.setVisibility(Visibility.INVISIBLE_GONE);
        suspectCount.setIcon(HorizontalAlign.LEFT, 140);
      }
      
      // mailbox display
      header.addItem(Ui.withMargin(mailboxPanel, 0, 0, 5, 0), Messages.translate("Mailbox[i18n]: Mailbox"));
      // The last tab holds friendsPanel, titled Suspects for the crew group and Friends otherwise.
      header.addItem(Ui.withMargin(friendsPanel, 0, 0, 5, 0), Messages.translate(AdminAccess.crewEnd.equals(group) ? "Suspects[i18n]: Suspects" : "Friends[i18n]: Friends"));
      header.setSelectedIndex(0);
    }
    
    // set details...
    adminPanel.bindSettings(group);
    clanAdminPanel.showTeam(group);
    membersPanel.setSelected(group);
    mailboxPanel.setUser(group);
    friendsPanel.setUser(group);
    relationsPanel.setUser(group);
    // the centred contact panel shows only while the window has no group, so no tab: each tab's page lies under it
    // (the Friends tab holds a contact panel of its own)
    relationsPanel.setVisibility(group == null ? Visibility.VISIBLE : Visibility.INVISIBLE_GONE);
  }

  @Override
  public void setMailboxStatus(AudienceId id) {
    // The history is set even when id is null; only a non-null id moves the tab.
    mailboxPanel.setHistory(id);
    if (id != null) {
      // move to correct tab
      if (AdminAccess.crewEnd.equals(group) || group.getType() == UserType.CLAN) {
        header.setSelectedIndex(2);
      } else {
        header.setSelectedIndex(0);
      }
    }
  }
  
  @Override
  public void refresh() {
    titleLabel.refresh();
  }
  
}
