package com.elrefen.app.diplomacy2;

import com.elrefen.app.ai.MapView;
import com.elrefen.app.campaign.GameState;
import com.elrefen.app.diplomacy.DiplomacyStatus;
import com.elrefen.app.diplomacy.Province;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.ui.media.align.Orientation;
import com.elvovex.lib.view.layout.WeightedLinearLayout;
import java.util.ArrayList;
import java.util.List;

/**
 * Vertical list of the other nations grouped by diplomatic status relative to one selected
 * province; each non-neutral status gets its own row.
 */
public class PlayerListPanel extends WeightedLinearLayout {

  private MapView view;
  private SelectionListener listener;

  private List panels;
  private List playerPanels;

  private Province selected;

  public PlayerListPanel(MapView view, SelectionListener listener) {
    // Weight count is two per non-neutral status: with N statuses, (N - 1) * 2.
    super(Orientation.VERTICAL, ((DiplomacyStatus.getAll().length - 1) * 2));

    // store view
    this.view = view;
    this.listener = listener;

    // get state
    GameState state = view.getState();

    // build up
    panels = new ArrayList(DiplomacyStatus.getAll().length);
    for (int i = 0; i < DiplomacyStatus.getAll().length; i++) {
      // add row for each status (except neutral)
      WeightedLinearLayout result;
      if (DiplomacyStatus.getAll()[i] != DiplomacyStatus.NEUTRAL) {
        // Each row is sized for every other nation, since one status could hold all of them.
        result = Ui.createRow(state.getCount() - 1);  // no calc (just use max)
        this.append(result);
      }
      else {
        // The neutral slot stays null so that indexing panels by status ordinal still lines up.
        result = null;
      }

      // store result
      panels.add(result);
    }

    // 1 less than all
    playerPanels = new ArrayList(state.getCount() - 1);
    // One reusable board per other nation; boards are moved between rows rather than recreated.
    for (int i = 0; i < state.getCount() - 1; i++) {
      playerPanels.add(new BallotResultPanel(view, listener));
    }

    // build list
    refreshList();
  }

  /**
   * Rebuilds the rows for the current selection; with no selection every row is left empty.
   */
  private void refreshList() {
    // get state
    GameState state = view.getState();

    // clear first
    for (int i = 0; i < panels.size(); i++) {
      WeightedLinearLayout status = (WeightedLinearLayout)panels.get(i);
      if (status != null) {
        status.removeAll();
      }
    }

    // reset all
    for (int i = 0; i < playerPanels.size(); i++) {
      BallotResultPanel board = (BallotResultPanel)playerPanels.get(i);
      // Boards are cleared before reuse so that ones not placed this pass show no stale nation.
      board.setResult(null, null, 0);
    }

    // if not enough ...
    if (playerPanels.size() < state.getCount() - 1) {  // 1 less than all
      // add more needed
      while (playerPanels.size() < state.getCount() - 1) {  // 1 less than all
        // Grows the board pool if the nation count has risen since construction; it never shrinks.
        playerPanels.add(new BallotResultPanel(view, listener));
      }
    }

    // build list (only if we have a selection!)
    if (selected != null) {
      // get boards
      int current = 0;
      for (int i = 0; i < state.getCount(); i++) {
        Province other = state.getNationAt(i);
        // Comparison is by reference, so the selected province is expected to be the same instance
        // the state returns.
        if (selected != other) {  // skip the selected nation itself
          // get status
          DiplomacyStatus status = selected.getRelations().getStatus(other);

          // check if not doing anything with neutrals
          WeightedLinearLayout result = (WeightedLinearLayout)panels.get(status.ordinal());
          // Nations with a neutral status hit the null slot and get no board, and current does not
          // advance for them.
          if (result != null) {
            // update existing
            BallotResultPanel board = (BallotResultPanel)playerPanels.get(current);
            board.setResult(other, status, selected.getRelations().getVotes(other));
            result.append(board);

            // next...
            current++;
          }
        }
      }
    }
  }

  /**
   * Sets the province whose relations are listed; null empties the list.
   */
  public void update(Province modified) {
    // select
    this.selected = modified;

    // refresh
    refreshList();
  }
}
