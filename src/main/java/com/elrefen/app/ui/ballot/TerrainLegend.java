/*
 * Horizontal legend made of colored swatches with gray labels, laid out in two expanding rows. The
 * first row is filled in the constructor with fixed colors for water, earth, hill, rock or fire,
 * and river. The second starts empty and receives whatever entries callers add through
 * addSecondRowEntry.
 */
package com.elrefen.app.ui.ballot;

import com.elrefen.app.map.Flora;
import com.elrefen.app.map.Terrain;
import com.elrefen.app.ui.profile.ColorLabel;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.ui.media.align.Orientation;
import com.elvovex.lib.common.ui.RoundedBox;
import com.elvovex.lib.view.layout.WeightedLinearLayout;

/**
 * A terrain legend.
 */
public class TerrainLegend extends WeightedLinearLayout {
	
	/**
	 * Kept so addSecondRowEntry can append to it after construction.
	 */
	private WeightedLinearLayout secondRow;
	
	public TerrainLegend() {
		super(Orientation.HORIZONTAL);
		
		WeightedLinearLayout firstRow = Ui.createLegendRow();
		addExpanding(firstRow);
		addEntry(firstRow, 0xFF8EAEB4, Terrain.WATER.toString());
		addEntry(firstRow, 0xFF77746B, Terrain.EARTH_PLAIN.toString() + "/" + Terrain.EARTH_GRASS.toString());
		addEntry(firstRow, 0xFF67655D, Flora.BLOCK_HILL.toString());
		addEntry(firstRow, 0xFF5B5952, Flora.BLOCK_ROCK.toString() + "/" + Flora.BLOCK_FIRE.toString());
		addEntry(firstRow, 0xFF4F5B6B, Flora.RIVER.toString());
		
		secondRow = Ui.createLegendRow();
		addExpanding(secondRow);
	}
	
	/**
	 * Each new entry goes after those already in the second row, with the same spacing rule as the
	 * first row.
	 */
	public void addSecondRowEntry(int color, CharSequence label) {
		addEntry(secondRow, color, label);
	}
	
	private void addEntry(WeightedLinearLayout row, int color, CharSequence label) {
		// A spacer is added before every entry except the first in a row, so entries are separated
		// with no leading gap.
		if (row.getChildCount() > 0) {
			row.append2(Ui.createSpacer(0, 1));
		}
		row.append2(Ui.createTextWith("...", new Element[] {
			new RoundedBox(color),
			Ui.createGap(3),
			new ColorLabel(label, 0xFF808080)
		}));
	}
	
}
