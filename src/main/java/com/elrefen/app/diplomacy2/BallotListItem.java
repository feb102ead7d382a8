/*
 * Row that shows one TradeBundle: a NationLabel header, then one line per bundle item with a
 * colored glyph box, the item's name and, when it can be found, its region. setBallot rebuilds
 * everything below the header only when given a non-null bundle that differs from the one the
 * label already shows. Repeated refreshes with the same bundle therefore leave the rows untouched,
 * and a null bundle changes nothing.
 */
package com.elrefen.app.diplomacy2;

import com.elrefen.app.ai.MapView;
import com.elrefen.app.diplomacy.Province;
import com.elrefen.app.diplomacy.TradeBundle;
import com.elrefen.app.manual.GameContext;
import com.elrefen.app.ui.profile.ColorLabel;
import com.elrefen.app.ui.profile.NationLabel;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.ui.media.Picture;
import com.elvovex.lib.font2.FontFactory;
import com.elvovex.lib.ui.media.align.Orientation;
import com.elvovex.lib.view.layout.WeightedLinearLayout;

public class BallotListItem extends WeightedLinearLayout {

	private GameContext game;

	private NationLabel ballotView;

	public BallotListItem(MapView game, BallotListOwner owner) {
		super(Orientation.VERTICAL, 32);
		this.game = game;
		ballotView = new NationLabel(game);

		append2(Ui.createIndented(ballotView, 20));
	}

	/**
	 * Every item returns 0, so BallotPriorityComparator reports every pair as EQUAL.
	 */
	int getPriority() {
		return 0;
	}

	public void setBallot(TradeBundle ballot) {
		if ((ballot != null) && (!ballot.equals(ballotView.getNation()))) {
			ballotView.setNation(ballot);
			// remove all but first child
			while (getChildCount() > 1) {
				removeAt(getChildCount() - 1);
			}
			// add the items
			append2(Ui.createGap(5));
			for (int i = 0; i < ballot.size(); i++) {
				Province item = ballot.getItem(i);
				String region = null;
				// The region is looked up only for items with content and only when the context is
				// a MapView; otherwise the line shows no region.
				if ((item.getContent() != null) && (game instanceof MapView)) {
					region = ((MapView) game).findProvince(item.getContent()).getRegion();
				}
				// A zero-size spacer fills the region slot when no region was found, so every line
				// passes the same number of parts to createLayout.
				append2(Ui.createLayout("....-", Ui.createHSpacer(14), Ui.createFixed(
						Ui.createBoxWith(FontFactory.createRow(new Picture[] {
								FontFactory.createTextLayout(game.getResources().getColor(item).getText(), 0xFF000000),
								FontFactory.createMargin(game.getResources().getColor(item).getText(), 2)
						})), 18, 18),
						Ui.createHSpacer(5),
						Ui.createCell(new ColorLabel(item.toString())),
						(region != null) ? Ui.createPaddedLayout(new ColorLabel(" (" + region + ")", 0xFF808080)) : Ui.createSpacer(0)
				));
				append2(Ui.createGap(4));
			}
			append2(Ui.createGap(10));
		}
	}

}
