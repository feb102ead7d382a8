/*
 * Default wall panel: a toolbar that shows either a loading label or a footer holding the post
 * field, the post button and the post list. Posting flows from the field through PostAction to the
 * callback, selections and deletions in the list flow through WallPanelListener to the listener
 * and callback, and the message and user methods delegate to the post list.
 */
package com.elvovex.lib.b.e.d.refresh;

import com.elvovex.lib.text.Messages;
import com.elvovex.lib.markup.style.DefaultMarkupStyle;
import com.elvovex.lib.markup.style.MarkupStyleBase;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.delegate.Registry;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.view.layout.PaddedLayout2;
import com.elvovex.lib.view.layout.WeightedLinearLayout;
import com.elvovex.lib.text.editor.field.LineEditor;
import com.elvovex.lib.text.editor.field.TextLabel;
import com.elvovex.lib.gui.scroll.ScrollBar;
import com.elvovex.lib.core.gui.element.type.Visibility;
import com.elvovex.lib.account.access.MailAddress;
import com.elvovex.lib.account.access.MailResolver;
import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.b.d.g.callback.UserManager;
import com.elvovex.lib.auth.key.Permissions;
import com.elvovex.lib.service.news.key.SuidKey;
import com.elvovex.lib.service.news.key.Session;

public class WallPanel extends AbstractWallPanel {
  
  /**
   * Minimum post length checked by PostAction; it defaults to 0, so every message passes until
   * setMinLength is called.
   */
  int minLength;
  /**
   * Receives posts, member selections and deleted posts; PostAction and WallPanelListener call it
   * without a null check, so it must be set before the user can post or select.
   */
  WallPanelCallback callback;
  
  /**
   * Root element returned by getKey; it starts with the loading label, and setLoading keeps
   * exactly one child in it, the loading label or the footer.
   */
  private WeightedLinearLayout toolbar = Ui.createWeightedLayout(2);
  
  private TextLabel loadingLabel = new TextLabel(this.getUi().getLoadingStyle(), Messages.translate("loading[i18n]: loading") + "...");
  private WeightedLinearLayout footer = Ui.createWeightedLayout(4);
  /**
   * Package-visible so MessageField can toggle it when the post field gains or loses selection.
   */
  PaddedLayout2 postButton; 
  
  private PostListView postList;
  private ScrollBar notifier;
  
  public WallPanel(MessageListener listener) {
    this(Registry.DEFAULT, listener);
  }
  
  public WallPanel(Resolver resolver, MessageListener listener) {
    this(resolver, listener, false);
  }
  
  public WallPanel(Resolver resolver, MessageListener listener, boolean useScrollBar) {
    super(resolver);
    
    // fill the toolbar
    toolbar.append(loadingLabel);
    
    // Field limited to 256 characters; its Enter key runs PostAction.
    LineEditor messageField = new MessageField(this, getUi().getFeed(), 256);
    messageField.setHint(Messages.translate("Post[i18n]: Post") + "...");
    messageField.setListener(new PostAction(this, messageField));
    footer.append(messageField);
    
    // Starts gone and is shown only while the message field has focus, via
    // MessageField.onSelectionChanged.
    postButton = new ShadowedPanel(this, new DefaultMarkupStyle((MarkupStyleBase)resolve(MarkupStyleBase.FACTORY)), 20, 20, 0, 10);
    postButton.setVisibility(Visibility.INVISIBLE_GONE);
    footer.append(postButton);
    
    // fill the post list
    postList = new PostListView((PostListBase)resolver.resolve(PostListBase.factory));
    postList.setListener(new WallPanelListener(this, listener));
    // With a scroll bar, the bar wraps the post list and takes the expanding slot in the footer in
    // its place.
    if (useScrollBar) {
      notifier = new ScrollBar(getUi().getOrientation(), postList);
      footer.addExpanding(notifier);
    } else {
      footer.addExpanding(postList);
    }
  }

  @Override
  public Element getKey() {
    return toolbar;
  }

  @Override
  public void setCallback(WallPanelCallback callback) {
    this.callback = callback;
  }
 
  @Override
  public void setLoading(boolean loading) {
    // Clearing first means repeated calls never stack children, e.g. true then false leaves only
    // the footer.
    toolbar.removeAll();
    toolbar.append(loading ? loadingLabel : footer);
  }
  
  @Override
  public void setMinLength(int minLength) {
    this.minLength = minLength;
  }
  
  @Override
  public void addMessages(Session messages, boolean ascending, boolean notify) {
    postList.bindPost(messages, ascending, notify);
  }
  
  @Override
  public void setFilter(SuidKey post) {
    postList.removePost(post);
  }
  
  @Override
  public void setResolver(MailResolver resolver) {
    postList.setResolver(resolver);
  }

  @Override
  public void setUserManager(UserManager userManager) {
    postList.setTheme(userManager);
  }
  
  @Override
  public void addUser(MailAddress address, Permissions userInfo) {
    postList.putValue(address, userInfo);
  }  
  
  @Override
  public void reloadMessages() {
    postList.removeLast();
  }

  @Override
  public void clearMessages() {
    postList.clearPosts();
  }
  
  @Override
  public void refreshUsers() {
    postList.clear();
  }
  
  @Override
  public Permissions getUserInfo(Member author) {
    return postList.findValue(author);
  }
}
