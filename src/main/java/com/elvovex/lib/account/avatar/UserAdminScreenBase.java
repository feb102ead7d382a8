/*
 * Presenter base that stores its controller as the presenter's registry and reads it back as a
 * UserAdminControllerBase.
 */
package com.elvovex.lib.account.avatar;

public abstract class UserAdminScreenBase extends com.elvovex.lib.delegate.Presenter {
  
  @Override
  public com.elvovex.lib.delegate.Painter getRegistry() {
    return getController();
  }

  /** Constructs the screen. */
  protected UserAdminScreenBase(UserAdminControllerBase controller) {
    super(controller);
  }
  
  public UserAdminControllerBase getController() {
    // This calls super.getRegistry, not getRegistry, because getRegistry here returns
    // getController and would recurse.
    return (UserAdminControllerBase)super.getRegistry();
  }
  
}
