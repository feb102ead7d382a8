/*
 * Size-limited view for CountdownPanel that paints the panel's icon frame behind its child. On
 * each draw it keeps the panel's visible flag and the status bar's join notice in step with the
 * login state and pausing.
 */
package com.elvovex.lib.account.avatar;

import com.elvovex.lib.ui.widget.Menu;
import com.elvovex.lib.view.layout.SizeLimitedView;
import com.elvovex.lib.boot.capture.TimedMedia;
import com.elvovex.lib.boot.capture.Timing;

class CountdownPanelView extends SizeLimitedView {
  
  final CountdownPanel owner;
  
  CountdownPanelView(CountdownPanel outerThis, Menu wrapped) {
    super(wrapped);
    this.owner = outerThis;
  }

  @Override
  public void draw(Timing t) {
    super.draw(t);
    // The notifier is called only when visible changes, not every frame; visible is true only
    // while logged in and not paused.
    if (owner.getComponents().getConnection().getUserManager().isLoggedIn() && !owner.paused) {
      if (!owner.visible) {
        owner.visible = true;
        owner.getComponents().getPointer().getStatusBar().getNotifier().setJoinEnabled(true);
      }
    } else {
      if (owner.visible) {
        owner.visible = false;
        owner.getComponents().getPointer().getStatusBar().getNotifier().setJoinEnabled(false);
      }
    }
  }

  @Override
  public void paint(TimedMedia child) {
    // draw frame...
    final int w = this.getWidth();
    final int h = this.getHeight();
    // The frame fills the whole view before super.paint draws the child over it.
    owner.iconLayout.draw(child, 0, 0, w, h);
    
    super.paint(child);
  }
  
}
