/*
 * Button for the countdown panel that works only while the panel is visible. On each update it
 * refreshes the pool count label, shows or hides the animated icon, and runs a T-minus countdown
 * to the closest plan's start. It writes into the owning CountdownPanel's fields and compares
 * against their last values to skip redundant setText calls.
 */
package com.elvovex.lib.account.avatar;

import com.elvovex.lib.ui.media.Picture;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.time.Time;
import com.elvovex.lib.ui.event.listener.ButtonModel;
import com.elvovex.lib.text.editor.field.Button2;
import com.elvovex.lib.boot.app.Services;
import com.elvovex.lib.boot.capture.Timing;
import com.elvovex.lib.match.pool.PlanSpace;
import com.elvovex.lib.b.c.c.autosetup.AutoSetupPoolManager;

class CountdownTimerView extends Button2 {
  
  /**
   * Reused Time for the current moment: created on the first visible update and reset on each
   * later one.
   */
  private Time timer;
  final CountdownPanel owner;

  CountdownTimerView(CountdownPanel outerThis, ButtonModel image) {
    super(image);
    this.owner = outerThis;
  }

  @Override
  public void update(Timing t) {
    super.update(t);
    if (owner.visible) {
      if (timer == null) {
        timer = Time.now();
      } else {
        timer.setMillis(Time.currentMillis());
      }
      
      // The count is cast to int before comparing with lastCount; when the screen is not available
      // the label is set to null instead of the number.
      final int count = (int) owner.getComponents().getConnection().getPoolManager().findPool(owner.getComponents()).getPoolCount();
      if (owner.lastCount != count) {
        owner.lastCount = count;
        
        if (Services.getScreen().isAvailable()) {
          owner.countText.setText(String.valueOf(count));
        } else {
          owner.countText.setText(null);
        }
      }
      
      // time to next event...
      final AutoSetupPoolManager manager = owner.getComponents().getConnection().getPoolManager().findPool(owner.getComponents());
      // refreshIfNeeded is called before findClosestPool, so the closest plan is looked up after
      // any needed refresh.
      manager.refreshIfNeeded(true);  
      final PlanSpace plan = manager.findClosestPool();
      // With no plan, left is Long.MAX_VALUE, which fails both window checks below, so the icon
      // and the timer are cleared.
      long left = (plan == null) ? Long.MAX_VALUE : (plan.getPlan().getStart().getMillis() - timer.getMillis());
      
      // show icon only within 4 hours...
      if ((left >= 0) && (left < 1000l * 60 * 60 * 4)) {
        // The window is 0 to 14,400,000 ms; a start already passed gives a negative left and
        // counts as outside.
        if (owner.selection.getDrawable() == null) {
          owner.selection.setDrawable(owner.iconRenderer);
        }
      } else if (owner.selection.getDrawable() != null) {
        owner.selection.setDrawable((Picture)null);
      }
      
      // countdown within 5 minutes...
      if ((left >= 0) && (left < 1000l * 60 * 5)) {
        // Outside the five-minute window (300,000 ms) the label is set to null, so this posts the
        // message once each time the window is entered rather than on every update.
        if (owner.timeText.getText() == null) {
          final String title = plan.getPlan().toString();
          owner.getComponents().getPointer().getStatusBar().postMessage(GameMode.MAIN, "{ICON:ref::plan:} " + Messages.translateFormat("XwillstartinlessthanYminutesDOT[i18n]: \"{0}\" will start in less than {1} minutes.", title, 5));
        }
        
        // Example: left 125,400 ms gives 125 seconds, so m is 2 and s is 5, shown as T-2:05.
        final long seconds = left / 1000l;
        if (owner.lastSecondsLeft != seconds) {
          owner.lastSecondsLeft = seconds;
          
          final int m = (int)(seconds / 60l);
          final int s = (int)(seconds % 60l);
          owner.timeText.setText("T-" + m + ":" + ((s <= 9) ? "0" : "") + s);
        }
      } else {
        // The Long.MAX_VALUE marker makes the label blank only once after leaving the window.
        if (owner.lastSecondsLeft != Long.MAX_VALUE) {
          // blank out...
          owner.timeText.setText(null);
          owner.lastSecondsLeft = Long.MAX_VALUE;
        }
      }
    }
  }
}
