package com.elrefen.app.diplomacy2;

import com.elrefen.app.ai.MapView;
import com.elrefen.app.diplomacy.Province;
import com.elrefen.app.ui.action.LevelListView;
import com.elrefen.app.ui.profile.VerticalPanel;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.ui.media.align.Orientation;
import com.elvovex.lib.view.layout.WeightedLinearLayout;

/**
 * Sidebar holding the tech level list; a pick there is passed on to a ResearchPanel.
 */
public class ResearchSidebar extends WeightedLinearLayout {

  /** The selector. */
  private LevelListView selector;

  /**
   * Creates a new panel listing the research items.
   *
   * @param game the game/map view this panel is linked to.
   * @param infoPanel the information panel that needs to get updated
   * when a selection is made in this panel.
   */
  public ResearchSidebar(MapView game, ResearchPanel infoPanel) {
    // Vertical layout with a weight count of 4.
    super(Orientation.VERTICAL, 4);

    // vertical space
    this.append(Ui.createSpacer(0, 2));

    // create list
    selector = new LevelListView(game, new TechSelectionForwarder(ResearchSidebar.this, infoPanel));
    // The list takes up the remaining height.
    this.addExpanding(new VerticalPanel(selector));

    // set empty
    update((Province)null);
  }

  /**
   * Passes the province on to the list; null shows the empty state, as the constructor does.
   */
  public void update(Province modified) {
    selector.update(modified);
  }

  /**
   * Left empty: the list redraws only through update.
   */
  public void refresh() {
  }
}
