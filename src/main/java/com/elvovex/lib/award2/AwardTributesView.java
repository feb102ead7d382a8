/*
 * Shows award tributes in a column that holds either a loading label or a results panel, swapped
 * by showLoading. showAwards fills the panel with award cells two to a row, highest asset
 * timestamp first. An empty tribute list gives a no-awards line instead, and a null list gives an
 * error line.
 */
package com.elvovex.lib.award2;

import com.elvovex.lib.award.Asset;
import com.elvovex.lib.award.Summary;
import com.elvovex.lib.delegate.Registry;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.text.editor.field.TextLabel;
import com.elvovex.lib.text.editor.field.TextLine;
import com.elvovex.lib.suid.KeyedList;
import com.elvovex.lib.time.Time;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.view.layout.WeightedLinearLayout;

public class AwardTributesView extends AwardTributesViewBase {

  public AwardTributesView() {
    super(Registry.DEFAULT);
  }

  @Override
  public Element getKey() {
    return grid;
  }

  @Override
  public void showLoading(boolean loading) {
    // Clearing first leaves exactly one child, either the label or the panel.
    grid.removeAll();
    if (loading) {
      grid.addExpanding(loadingLabel);
    } else {
      grid.addExpanding(resultsPanel);
    }
  }

  @Override
  public void showAwards(KeyedList awards, KeyedList tributes) {
    // display the results based on tributes
    if (awards != null && tributes != null) {
      // setup grid for the icons
      WeightedLinearLayout layout = Ui.createRow((int)tributes.size() + 2);
      resultsPanel.append2(layout);

      // list the awards if any were received
      if (tributes.size() > 0) {
        // sort by timestamp
        KeyedList sorted = tributes;
        // sorted is the caller's list itself, so the tributes are reordered in place.
        sorted.sort(new AwardComparator(this, awards));

        // add row of cells (2 per row)
        WeightedLinearLayout row = null;
        // The first cell of each pair opens a new row and the second closes it by clearing row;
        // e.g. three tributes give two rows, the last holding one cell.
        for (long i = 0; i < sorted.size(); i++) {
          Summary tribute = (Summary)sorted.get(i);
          // Null when the fetched list has no asset for this token; AwardHolder still receives it.
          Asset award = (Asset)awards.find(tribute.getToken());

          // display the award cell
          long total = tribute.getTotal();
          Time to = tribute.getTo();
          AwardCell cell = new AwardCell(this, Ui.createHolder(new AwardHolder(award, total, to)), 5, 5, 0, 0);

          // add and create row as needed
          if (row == null) {
            // create new row
            row = Ui.createRow();
            row.addExpanding(cell);
            layout.append2(row);
          } else {
            row.addExpanding(cell);
            row = null; // force recreate
          }
        }

        // complete the last unfilled row
        if (row != null) {
          // A zero spacer fills the empty slot of a row left with one cell.
          row.addExpanding(Ui.createSpacer(0));
        }
      } else {
        // no awards
        layout.append2(Ui.createPadded(new TextLine(getTheme().getTextStyle(), Messages.translate("AwardsNoneReceivedETC[i18n]: No awards received."))));
      }
    } else {
      // error of loading awards...
      resultsPanel.append2(new TextLine(getTheme().getTextStyle(), Messages.translate("AwardsErrorLoadingETC[i18n]: Error loading awards.")));
    }
  }

  private WeightedLinearLayout grid = Ui.createColumn(4);
  private TextLabel loadingLabel = new TextLabel(getTheme().getCrypto(), Messages.translate("loading[i18n]: loading") + "...");

  private WeightedLinearLayout resultsPanel = Ui.createRow(2);
}
