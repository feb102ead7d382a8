/*
 * Builds the income screen: with characters it lays out one resource bar for the default unit plus
 * one per character, paired two to a column, otherwise a single summary panel. The constructor
 * fills the layout once and calls update with a null province; later update calls push a province
 * to whatever was built.
 */
package com.elrefen.app.ui.action;

import com.elrefen.app.diplomacy.Province;
import com.elrefen.app.economy.pricing.Settlement;
import com.elrefen.app.ai.MapView;
import com.elrefen.app.ui.profile.ColorLabel;
import com.elrefen.app.ui.profile.MessageField;
import com.elrefen.app.diplomacy2.IncomeSummaryPanel;
import com.elrefen.app.diplomacy2.ResourceDetailPanel;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.view.layout.PaddedLayout2;
import com.elvovex.lib.view.layout.WeightedLinearLayout;
import com.elvovex.lib.b.c.e.a.item.TextItem;

public class IncomePanel extends ScreenPanel {
	
	private ResourceDetailPanel[] bars;
	private IncomeSummaryPanel summary;

	public IncomePanel(MapView game, ScreenContainer screen) {
		super(screen);
		
		// income data
		WeightedLinearLayout data = Ui.createLayout(8);
		
		int count = game.getGame().getCharacterCount();
		if (count > 0) {
			// Slot 0 holds the default unit's bar and slot i+1 the bar for character i, so the
			// array is one longer than the count; 3 characters give 4 bars.
			bars = new ResourceDetailPanel[count+1];

			for (int i=-1; i<count; i++) {
				WeightedLinearLayout layout = Ui.createLayout(2);
				
				Settlement character;
				
				if (i < 0) {
					WeightedLinearLayout column = Ui.createColumn(4); 
					// With an even count the default unit stands alone under the info header; with
					// an odd count it opens a padded column that character 0 then joins.
					if ((count % 2) == 0) {
						data.append2(column);
						
						column.addExpanding(Ui.createBorder(0x08FFFFFF, Ui.createWrapper(new ColorLabel(Messages.translate("IncomeInfoETC[i18n]: This turn's income and expenses.")))));
						column.append2(Ui.createGap(5));
					} else {
						data.append2(Ui.createPadding(column, 0, 0, 5, 0));
					}
					column.addExpanding(layout);
					
					character = game.getGame().getDefaultUnit();
				} else {
					WeightedLinearLayout column;
					// An even count+i starts a new padded column and an odd one joins the previous
					// column; for count 3 this gives columns (default, 0) and (1, 2).
					if (((count + i) % 2) == 0) {
						column = Ui.createColumn(4); 
						data.append2(Ui.createPadding(column, 0, 0, 5, 0));
					} else {
						// continue in the column of the previous entry
						PaddedLayout2 lastColumn = (PaddedLayout2)(data.getChildAt(data.getChildCount()-1));
						// The cast holds because an odd count+i always follows an entry that
						// opened a padded column, never the unpadded header column used with an
						// even count.
						column = (WeightedLinearLayout)(lastColumn.getChild());
						column.append2(Ui.createGap(5));
					}
					column.addExpanding(layout);
					
					character = game.getGame().getCharacterAt(i);
				}
				
				bars[i+1] = new ResourceDetailPanel(game, character);
				
				String cityLabel = character.toString() + " " + "\u00b7" + " ";
				layout.append2(new MessageField(cityLabel, game.getContext().describe(character).getName(), false, true));
				
				layout.append2(bars[i+1]);
				
			}
		} else {
			summary = new IncomeSummaryPanel(game, false);
			data.append2(summary);
		}
		
		data.addExpanding(Ui.createFill());
		
		super.addBackground(265, 0, 90, 90, new TextItem(Messages.translate("Income[i18n]: Income"), data));
		
		// update values
		update((Province)null);
	}
	
	/**
	 * Updates the income values for the given nation.
	 */
	public void update(Province nation) {
		// Only one of bars and summary is ever built, chosen by the character count.
		if (bars != null) {
			for (int i=0; i<bars.length; i++) {
				bars[i].update(nation);
			}
		}
		if (summary != null) {
			summary.update(nation);
		}
	}
	
	/**
	 * Nothing to do.
	 */
	public void onAction() {
	}

}
