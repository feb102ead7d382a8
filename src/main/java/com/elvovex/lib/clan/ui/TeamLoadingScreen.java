package com.elvovex.lib.clan.ui;

import com.elvovex.lib.account.access.MailAddress;
import com.elvovex.lib.account.access.MailBox;
import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.daemon.Components;
import com.elvovex.lib.localized.Progress;
import com.elvovex.lib.localized.Version;
import com.elvovex.lib.a.task.ResourceLoader;
import com.elvovex.lib.a.task.SettableValueHolder;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.delegate.DelegatingView;
import com.elvovex.lib.delegate.Painter;
import com.elvovex.lib.delegate.Presenter;
import com.elvovex.lib.text.editor.field.TextField;

/**
 * Shows the group view. The listener is informed when the view asks for a
 * refresh or when a member is selected in it.
 */
public class TeamLoadingScreen extends Presenter {

  GroupPanelListener listener;

  public TeamLoadingScreen(final Components cache, final Member request, final MailAddress details,
    final MailBox joinInfo, final Progress progressOne, final Progress progressTwo) {
    // Resolves the view through the default delegate lookup; the cast fails if the binding for
    // GroupViewBase.viewFactory yields another type.
    this((GroupViewBase) DelegatingView.DEFAULT.resolve(GroupViewBase.viewFactory), cache, request, details, joinInfo, progressOne, progressTwo);
  }

  public TeamLoadingScreen(final GroupViewBase groupView, final Components cache, final Member request,
    final MailAddress details, final MailBox joinInfo, final Progress progressOne, final Progress progressTwo) {
    super(groupView);
    // The screen listener reads this presenter's listener at event time, so a listener set later
    // with setListener still gets events.
    groupView.setListener(new ScreenListener(this));
    // Binds the group first, then the membership data with both progress entries.
    this.getScreen().bindGroup(cache, request);
    this.getScreen().bindMembership(details, joinInfo, progressOne, progressTwo);
  }

  @Override
  public Painter getRegistry() {
    // Returns the presenter's registry as the group view.
    return this.getScreen();
  }
  
  /**
   * Loads both progress entries for the group's account in the background and
   * opens the screen once they are available.
   */
  public static void loadTeam(final GroupPanelListener listener, final Components cache, final Member request,
          final MailAddress details, final MailBox joinInfo) {
    // This text field stands as the loading indicator; LoadingTask closes it on success and on
    // error.
    TextField progress = TextField.create(Messages.translate("loading[i18n]: loading"));
    SettableValueHolder teamsOne = new SettableValueHolder();
    SettableValueHolder teamsTwo = new SettableValueHolder();
    ResourceLoader loading = new ResourceLoader();
    // Both loads use the same account but different versions; each result goes into its own
    // holder, one for RELEASE_1 and one for RELEASE_2.
    cache.getConnection().getProgressService().forVersion(Version.RELEASE_1).load(loading.addResult(teamsOne), details.getAccount());
    cache.getConnection().getProgressService().forVersion(Version.RELEASE_2).load(loading.addResult(teamsTwo), details.getAccount());
    // The listener is attached after both loads are started; LoadingTask builds the screen only
    // when the loader reports done, so both holders are then filled.
    loading.setProgressListener(new LoadingTask(progress, cache, request, details, joinInfo, teamsOne, teamsTwo,
            listener));
  }

  public GroupViewBase getScreen() {
    return (GroupViewBase) super.getRegistry();
  }

  /**
   * May be null; ScreenListener checks for null before forwarding.
   */
  public void setListener(final GroupPanelListener listener) {
    this.listener = listener;
  }

}
