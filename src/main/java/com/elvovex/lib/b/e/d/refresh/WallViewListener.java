/*
 * Forwards a post item's selection and delete confirmation to the owning WallView's listener,
 * doing nothing while no listener is set.
 */
package com.elvovex.lib.b.e.d.refresh;

import com.elvovex.lib.account.access.Member;

class WallViewListener implements PostItemListener {
  
  final WallView owner;
  
  WallViewListener(WallView owner) {
    this.owner = owner;
  }

  @Override
  public void onItemSelected(Member member) {
    if (owner.listener != null) owner.listener.onItemSelected(member);
  }

  @Override
  public void onDeleteConfirmed() {
    if (owner.listener != null) owner.listener.onDeleteConfirmed();
  }

  
}
