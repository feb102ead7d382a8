/*
 * Login state listener. On enter, it opens MultiplayerScreen under a new HomeCache and reuses the
 * cache of the home screen's games list through the listener's home field.
 */
package com.elrefen.app.menu.play;

import com.elvovex.lib.account.avatar.DefaultStateListener;

class MultiplayerResponse extends DefaultStateListener {
  final MultiplayerListener listener;

  MultiplayerResponse(MultiplayerListener listener1) {
    this.listener = listener1;
  }

  @Override
  public void enter() {
    this.listener.home.navigateTo(new MultiplayerScreen(new HomeCache(), this.listener.home.messages.getCache()));
  }
}
