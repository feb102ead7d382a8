/*
 * Adapts a StateListener to PageCallback: onEnter calls enter and onLeave calls leave on the
 * wrapped listener, with no other logic.
 */
package com.elvovex.lib.account.avatar;

class ControllerCallbackAdapter implements PageCallback {
  final AccountController owner;
  final StateListener callback;

  ControllerCallbackAdapter(AccountController owner, StateListener callback) {
    this.owner = owner;
    this.callback = callback;
  }

  @Override
  public void onEnter() {
    callback.enter();
  }

  @Override
  public void onLeave() {
    callback.leave();
  }

}
