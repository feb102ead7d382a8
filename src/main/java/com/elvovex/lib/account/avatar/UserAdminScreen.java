/*
 * Screen whose no-argument constructor resolves a UserAdminController from the delegating view's
 * resolver. getController and getRegistry both return that controller, cast back to its type, and
 * launch builds and shows a new screen.
 */
package com.elvovex.lib.account.avatar;

public class UserAdminScreen extends UserAdminScreenBase {

  @Override
  public UserAdminController getController() {
    return getAdminController();
  }
  
  @Override
  public com.elvovex.lib.delegate.Painter getRegistry() {
    return getAdminController();
  }
  
  public UserAdminScreen() {
    this((UserAdminController)com.elvovex.lib.delegate.DelegatingView.RESOLVER.resolve(UserAdminController.factory));
  }
  
  public UserAdminScreen(UserAdminController controller) {
    super(controller);
  }
  
  public static void launch() {
    new UserAdminScreen().show();
  }
  
  public UserAdminController getAdminController() {
    return (UserAdminController)super.getController();
  }
  
}
