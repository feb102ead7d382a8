/*
 * Abstract controller type for the user administration panel. Its static key, a
 * UserAdminControllerType, is what UserAdminScreen resolves to get a controller.
 */
package com.elvovex.lib.account.avatar;

public abstract class UserAdminController extends UserAdminControllerBase {
  
  public static final com.elvovex.lib.delegate.Key factory = new UserAdminControllerType();
  
  protected UserAdminController(com.elvovex.lib.delegate.Resolver resolver, com.elvovex.lib.daemon.Components config, UserNameListener nameListener) {
    super(resolver, config, nameListener);
  }
  
}
