package com.elvovex.lib.account.avatar;

/**
 * Lifecycle handed to the settings panel: open maps to onApply and close to onCancel on the
 * screen's current listener, read at call time and skipped while null.
 */
class CommunityScreenListener implements Lifecycle {

  final CommunityScreen owner;

  CommunityScreenListener(CommunityScreen owner) {
    this.owner = owner;
  }

  @Override
  public void open() {
    if (owner.listener != null) {
      owner.listener.onApply();
    }      
  }
            
  @Override
  public void close() {
    if (owner.listener != null) {
      owner.listener.onCancel();
    }      
  }
  
}
