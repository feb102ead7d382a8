/*
 * When awards are adjusted, calls onSaved on the owning admin page's listener, reached through the
 * action's owner.
 */
package com.elvovex.lib.clan.ui;

import com.elvovex.lib.award2.AwardAdjustListener;

class AwardsCallback implements AwardAdjustListener {
  
  final AwardsAction owner;
  
  AwardsCallback(AwardsAction owner) {
    this.owner = owner;
  }

  @Override
  public void onAdjusted() {
    owner.owner.listener.onSaved();
  }
}
