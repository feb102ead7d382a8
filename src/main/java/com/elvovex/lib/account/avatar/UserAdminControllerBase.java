/*
 * Painter base that keeps the components and name listener given at construction. Subclasses reach
 * the components through getConfig, and UserAdminPanel and its listeners use them for connection,
 * dialogs and board.
 */
package com.elvovex.lib.account.avatar;

public abstract class UserAdminControllerBase extends com.elvovex.lib.delegate.Painter {

  private com.elvovex.lib.daemon.Components config;
  private UserNameListener listener;

  protected UserAdminControllerBase(com.elvovex.lib.delegate.Resolver resolver, com.elvovex.lib.daemon.Components config, UserNameListener nameListener) {
    super(resolver);
    this.config = config;
    listener = nameListener;
  }
  
  /** Returns a reference the configuration. */
  protected com.elvovex.lib.daemon.Components getConfig() {
    return config;
  }

}
