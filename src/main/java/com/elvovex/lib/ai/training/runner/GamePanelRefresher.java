/*
 * Re-evaluates on every draw which optional HUD buttons are shown, then passes the frame seconds
 * to the panel's onScale.
 */
package com.elvovex.lib.ai.training.runner;

import com.elvovex.lib.boot.capture.Timing;
import com.elvovex.lib.forum.model.Topic;
import com.elvovex.lib.game.director.GameContextHolder;
import com.elvovex.lib.gui.scroll.SkinBox;
import com.elvovex.lib.core.gui.element.type.Visibility;
import com.elvovex.lib.ui.event.handler.Ticker;

/**
 * Updates the visibility of the panel's buttons.
 */
class GamePanelRefresher extends SkinBox {

  final GameHudPanel panel;
  
  
  GamePanelRefresher(GameHudPanel panel, Ticker content) {
    super(content);
    this.panel = panel;
  }

  @Override
  public void draw(Timing timing) {
    super.draw(timing);
    if (panel.getStyle().getConfig() != null) {
      // redo
      if (panel.getStyle().getTurnState().isActive() == false && panel.getStyle().getStyle().getPanel().isEnabled()) {
        panel.redoButton.setVisibility(Visibility.VISIBLE);
      } else {
        panel.redoButton.setVisibility(Visibility.INVISIBLE_GONE);
      }
      // disjoin
      if (panel.getStyle().getTurnState().isWaiting() && panel.getStyle().getRound().isDone()) {
        if (panel.getStyle() instanceof GameContextHolder) {
          Topic topic = ((GameContextHolder)panel.getStyle()).getGameSession().getRound().getTopic();
          if (topic != null && topic.getTopicForum().getForum().isOpen()) {
            panel.disjoinButton.setVisibility(Visibility.VISIBLE);  
          } else {
            panel.disjoinButton.setVisibility(Visibility.INVISIBLE_GONE);
          }
        } else {
          panel.disjoinButton.setVisibility(Visibility.INVISIBLE_GONE);
        }
      } else {
        panel.disjoinButton.setVisibility(Visibility.INVISIBLE_GONE);
      }
      
    } else {
      // Without a config, both redo and disjoin are hidden.
      panel.redoButton.setVisibility(Visibility.INVISIBLE_GONE);
      panel.disjoinButton.setVisibility(Visibility.INVISIBLE_GONE);
    }
    
    // view
    if (panel.viewButton != null) {
      GameContextHolder game = (GameContextHolder)panel.getStyle();
      if (game.getGameSession().getController().getType() && game.getConfig() == null) {
        panel.viewButton.setVisibility(Visibility.VISIBLE);
        
      } else {
        panel.viewButton.setVisibility(Visibility.INVISIBLE_GONE);
      }
    }
    
    panel.onScale(timing.getSeconds());
  }

}
