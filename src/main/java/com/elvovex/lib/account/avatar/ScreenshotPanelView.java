package com.elvovex.lib.account.avatar;

import com.elvovex.lib.font2.TextSurface;
import com.elvovex.lib.ui.widget.Menu;
import com.elvovex.lib.view.layout.SizeLimitedView;
import com.elvovex.lib.boot.capture.TimedMedia;
import com.elvovex.lib.boot.capture.Timing;

/**
 * View that draws the frame under its child and turns the recording notice on while logged in
 * and audio output is enabled.
 */
class ScreenshotPanelView extends SizeLimitedView {
  
  final ScreenshotPanel owner;
  final TextSurface renderer;
    
  ScreenshotPanelView(ScreenshotPanel outerThis, Menu wrapped, TextSurface renderer) {
    super(wrapped);
    this.owner = outerThis;
    this.renderer = renderer;
  }
    
  @Override
  public void draw(Timing t) {
    super.draw(t);
    // Both conditions must hold; the enabled flag keeps the notifier from being called again on
    // each frame.
    if (owner.getComponents().getConnection().getUserManager().isLoggedIn() &&
        owner.getComponents().getAudioOut().isEnabled()) {
      if (!owner.enabled) {
        owner.enabled = true;
          
        // set message about the screenshot recording being ongoing...
        owner.getComponents().getPointer().getStatusBar().getNotifier().setRecording(true);
      }
    } else {
      // The notice is cleared once, on the first frame where either condition fails.
      if (owner.enabled) {
        owner.enabled = false;
          
        // remove message about the recording...
        owner.getComponents().getPointer().getStatusBar().getNotifier().setRecording(false);
      }
    }
  }
    
  @Override
  public void paint(TimedMedia child) {
    // draw frame...
    final int w = this.getWidth();
    final int h = this.getHeight();
    // The frame fills the whole view before the child is added on top.
    renderer.draw(child, 0, 0, w, h);

    super.paint(child);
  }
}
