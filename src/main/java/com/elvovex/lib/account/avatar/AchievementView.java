/*
 * Pads the achievement panel's content and runs the notification timer kept on the panel on every
 * draw. While no award shows, it waits for three things: the board's platform flag, a missing or
 * inactive current network, and displayUntil having passed. It then takes one listing from the
 * status bar and shows it for 5000 ms if its level is AWARD. While an award shows, it hides the
 * overlay panel once that time passes and holds off the next award for 1000 ms. paint draws the
 * background and title under the children.
 */
package com.elvovex.lib.account.avatar;

import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.boot.app.Services;
import com.elvovex.lib.boot.capture.Timing;

class AchievementView extends com.elvovex.lib.view.layout.PaddedLayout2 {
  
  final AchievementPanel screen;
  final com.elvovex.lib.daemon.Components context;
  
  AchievementView(AchievementPanel screen, Element child, int marginTop, int marginRight, int marginBottom, int marginLeft, com.elvovex.lib.daemon.Components context) {
    // The super constructor takes left, right, top, bottom, so the parameters are passed in a
    // different order than they arrive.
    super(child, marginLeft, marginRight, marginTop, marginBottom);
    this.screen = screen;
    this.context = context;
  }

  @Override
  public void draw(Timing timing) {
    super.draw(timing);
    
    // check for display of notification
    if (screen.award == null) {
      if (context.getBoard().getPlatform()) {
        if (Services.getNetwork().getCurrent() == null || !Services.getNetwork().getCurrent().isActive()) {
          if (screen.displayUntil < timing.getMillis()) {
            screen.displayUntil = Long.MIN_VALUE;
            
            // A null or non-AWARD listing is taken but not shown, and displayUntil stays at
            // MIN_VALUE, so the next draw may take another one.
            if (context.getStatusBar().hasNext()) {
              com.elvovex.lib.award.Listing award = context.getStatusBar().next();
              if (award != null) {
                if (award.getLevel() == com.elvovex.lib.award.Level.AWARD) {
                  // display notification
                  screen.award = award;
                  screen.displayUntil = timing.getMillis() + 5000;
                  screen.awardIcon.setPrimaryDrawable(screen.award.getCurrency());
                  screen.awardNameLabel.setText(com.elvovex.lib.text.Messages.translate(screen.award.getTitle()));
                  screen.getComponents().getScreen().getOverlay().getPanel().setVisible(true);
                }
              }
            }
          }
        }
      }
    } else {
      if (screen.displayUntil < timing.getMillis()) {
        screen.award = null;
        // Example: if the award is hidden at t=20000 ms, no new award can show until a draw after
        // t=21000.
        screen.displayUntil = timing.getMillis() + 1000;
        screen.getComponents().getScreen().getOverlay().getPanel().setVisible(false);
      }
    }
  }
  
  @Override
  public void paint(com.elvovex.lib.boot.capture.TimedMedia target) {
    int width = getWidth();
    int height = getHeight();
    screen.background.draw(target, 0, 0, width, height);
    
    screen.titleLabel.draw(target, screen.title, 0x18ffffff, com.elvovex.lib.font.Alignment.CENTRED, com.elvovex.lib.font.Alignment.POPULAR, 73, 13, 198, 30);
    
    super.paint(target);
  }  
}
