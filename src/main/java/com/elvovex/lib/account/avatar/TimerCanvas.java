/*
 * Draws and updates the timer panel's view. Each update switches the alarm to match the login and
 * pause state and refreshes the label when the value changes. Each paint fills the backdrop and
 * then draws the children.
 */
package com.elvovex.lib.account.avatar;

import com.elvovex.lib.boot.capture.TimedMedia;
import com.elvovex.lib.boot.capture.Timing;
import com.elvovex.lib.inventory.Product;
import com.elvovex.lib.ui.widget.Menu;
import com.elvovex.lib.view.layout.SizeLimitedView;

/**
 * The rendering and updating of the timer panel.
 */
class TimerCanvas extends SizeLimitedView {
	
	final TimerPanel panel;
	
	TimerCanvas(TimerPanel panel, Menu border) {
		super(border);
		this.panel = panel;
	}
	
  @Override
  public void update(Timing timing) {
  	super.update(timing);
  	
  	// toggle the alarm depending on the login state
  	if (panel.getComponents().getConnection().getUserManager().isLoggedIn() && !panel.paused) {
  		if (!panel.alerted) {
  			panel.alerted = true;
  			panel.getComponents().getUndoManager().getStatusBar().getAlarm().setEnabled(true);
  		}
  	} else if (panel.alerted) {
  		panel.alerted = false;
  		panel.getComponents().getUndoManager().getStatusBar().getAlarm().setEnabled(false);
  	}
  	
  	// get and apply value
  	long time = panel.getComponents().getDialogs().getCoins().getValue(Product.defaultInfo);
  	// Example: the value 120 writes "120" once, and later frames still at 120 skip setText.
  	if (panel.lastTime != time) {
  		panel.lastTime = time;
  		panel.timeLabel.setText(String.valueOf(time));
  	}
  }

  @Override
  public void paint(TimedMedia media) {
  	int width = getWidth();
  	int height = getHeight();
  	
  	// background
  	panel.backdrop.draw(media, 0, 0, width, height);
  	
  	// Runs after the backdrop so the children draw on top of it.
  	super.paint(media);
  }
  
}
