/*
 * Delegating view that hosts a FriendsModel and passes the context and the viewed user through to
 * it. The constructor installs a ControllerListener on the model, so user changes the model
 * reports reach whichever UserSelectionListener is set here.
 */
package com.elvovex.lib.friend.list;

import com.elvovex.lib.delegate.DelegatingView;
import com.elvovex.lib.delegate.ViewHost;
import com.elvovex.lib.daemon.Components;
import com.elvovex.lib.account.access.Member;

public class FriendsController extends DelegatingView {

  UserSelectionListener listener;

  public FriendsController() {
    this((FriendsModel)RESOLVER.resolve(FriendsModel.FACTORY));
  }

  public FriendsController(final FriendsModel model) {
    super(model);
    model.setListener(new ControllerListener(this));
  }

  @Override
  public ViewHost getDelegate() {
    return getModel();
  }

  public FriendsModel getModel() {
    return (FriendsModel) super.getDelegate();
  }

  public void setListener(final UserSelectionListener listener) {
    this.listener = listener;
  }

  public void setContext(final Components context) {
    getModel().setContext(context);
  }

  public void setUser(final Member user) {
    getModel().setUser(user);
  }
}
