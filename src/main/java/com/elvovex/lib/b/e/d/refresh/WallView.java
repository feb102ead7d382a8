package com.elvovex.lib.b.e.d.refresh;

import com.elvovex.lib.delegate.DelegatingView;
import com.elvovex.lib.delegate.ViewHost;
import com.elvovex.lib.account.access.MailAddress;
import com.elvovex.lib.b.d.g.callback.UserManager;
import com.elvovex.lib.auth.key.Permissions;
import com.elvovex.lib.service.news.key.Session;

public class WallView extends DelegatingView {
  
  PostActionListener listener;

  private Session messages;
  private MailAddress author;

  @Override
  public ViewHost getDelegate() {
    return getModel();
  }
  
  /**
   * Constructor using the default model.
   */
  public WallView() {
    // Uses the model registered under PostItemBase.factory in the shared resolver; the cast fails if that
    // binding is not a PostItemBase.
    this((PostItemBase)DelegatingView.resolver.resolve(PostItemBase.factory));
  }
  
  /**
   * Constructor setting a custom model.
   */
  public WallView(PostItemBase model) {
    super(model);
    
    // Registers a listener that forwards model events to whatever PostActionListener is set later,
    // so setListener may be called after construction.
    model.setListener(new WallViewListener(this));
  }
  
  public PostItemBase getModel() {
    return (PostItemBase)super.getDelegate();
  }
  
  public void setListener(PostActionListener listener) {
    this.listener = listener;
  }
  
  public Session getMessages() {
    return messages;
  }
  
  /**
   * Keeps the session and author before handing everything to the model, so getMessages reflects
   * the last load even while the model is still working.
   */
  public void load(Session messages, boolean ascending, MailAddress author, Permissions userInfo, boolean resolve, boolean hidden) {
    this.messages = messages;
    this.author = author;
    
    getModel().bindPost(messages, ascending, author, userInfo, resolve, hidden);
  }
  
  public void setTheme(UserManager userManager) {
    getModel().setTheme(userManager);
  }

}
