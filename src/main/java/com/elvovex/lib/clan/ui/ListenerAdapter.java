/*
 * Runs the wrapped ProfileController's listener when called back, doing nothing if that listener
 * is null at that moment.
 */
package com.elvovex.lib.clan.ui;

class ListenerAdapter implements Callback {

  final ProfileController wrapper;
  
  ListenerAdapter(final ProfileController wrapper) {
    this.wrapper = wrapper;
  }
  
  @Override
  public void run() {
    if (wrapper.listener != null) {
      wrapper.listener.perform();
    }
  }

}
