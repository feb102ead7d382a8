/*
 * Concrete rating panel. It builds a rating history view inside a padded, fixed-size scroll box
 * and wraps that box in a selectable panel. setTeam hands the schedule and team name to the
 * history view, and onError puts the wrapped panel on the screen.
 */
package com.elvovex.lib.elo.ranking;

import com.elvovex.lib.calendar.Schedule;
import com.elvovex.lib.delegate.Registry;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.display.transform.EmptyDrawable;
import com.elvovex.lib.gui.scroll.SkinBox;
import com.elvovex.lib.panel.layout.Dimension;
import com.elvovex.lib.panel.layout.Insets;
import com.elvovex.lib.scrollbar.ViewPanel;
import com.elvovex.lib.scrollbar.ViewPanelStyle;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.common.ui.widget.Surface;
import com.elvovex.lib.ui.select.Panel;

public class RatingPanel extends RatingPanelBase {

  private RatingHistoryView history;
  private Panel panel;

  public RatingPanel() {
    this(Registry.DEFAULT);
  }

  public RatingPanel(Resolver resolver) {
    super(resolver);

    // build rating view
    history = new RatingHistoryView((RatingHistoryDisplayBase)resolve(RatingHistoryDisplayBase.factory));

    // prepare scrollable area
    SkinBox skinBox = new SkinBox(new ViewPanel(new ViewPanelStyle(Insets.zero(), Dimension.zero(), EmptyDrawable.INSTANCE)));
    // The history gets 1 unit of padding and a fixed 600 by 380 size inside the scroll box.
    skinBox.setContent(Ui.createSized(Ui.createPadded(history, 1), 600, 380));
    panel = new Panel(getRenderer().getSelectionModel(), skinBox);
  }

  @Override
  public void onError(Surface source) {
    // Replaces the whole screen content with this panel; the source argument is not read.
    Ui.getScreen().setContent(panel);
  }

  @Override
  public void setTeam(Schedule schedule, String teamName) {
    history.showRatingHistory(schedule, teamName);
  }

}
