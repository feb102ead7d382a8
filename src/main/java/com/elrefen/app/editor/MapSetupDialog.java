/*
 * Builds the map setup dialog: a fixed 420x300 area holding an expanding inner column of rows.
 * Each row pairs a 160-wide label with a 120-wide button on the right. The first two rows adjust
 * the map size and offset. After a horizontal separator, four rows import terrain, scenery,
 * climate and exploration from images. Each button gets its own listener, constructed with this
 * dialog and the editor, and that listener handles the click, so the dialog keeps no state of its
 * own.
 */
package com.elrefen.app.editor;

import com.elrefen.app.director.edit.DirectorEdit;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.text.editor.field.Button2;
import com.elvovex.lib.text.editor.field.OrientedBox;
import com.elvovex.lib.text.editor.field.TextLine;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.ui.media.align.Orientation;
import com.elvovex.lib.view.layout.WeightedLinearLayout;

public class MapSetupDialog extends BaseDialog {

	public MapSetupDialog(DirectorEdit app) {
		super(Messages.translate("MapSetup[i18n]: Map Setup"));
		
		WeightedLinearLayout all = Ui.createLayout(4);
		setContent(Ui.createSized(all, 420, 300));

		{
			// Rows are appended to this inner layout in display order, so moving an append2 call
			// moves its row on screen.
			WeightedLinearLayout all2 = Ui.createLayout(16);
			all.addExpanding(all2);

			// map size...
			Button2 mapSize = new Button2(Messages.translate("Adjust[i18n]: Adjust")+"...");
			// Every dialog instance creates fresh listeners, each holding this dialog and the
			// editor passed to the constructor.
			mapSize.setListener(new MapSizeAction(this, app));
			all2.append2(Ui.createRow(".-", 
					Ui.createWidth(Ui.createAligned(new TextLine(Messages.translate("MapSize[i18n]: Map Size"))), 160),
					Ui.createRightAligned(Ui.createWidth(mapSize, 120))));

			// map offset...
			Button2 mapOffset = new Button2(Messages.translate("Adjust[i18n]: Adjust")+"...");
			mapOffset.setListener(new MapOffsetAction(this, app));
			all2.append2(Ui.createRow(".-", 
					Ui.createWidth(Ui.createAligned(new TextLine(Messages.translate("MapOffset[i18n]: Map Offset"))), 160),
					Ui.createRightAligned(Ui.createWidth(mapOffset, 120))));
			
			// HR...
			all2.append2(new OrientedBox(Orientation.HORIZONTAL));
			
			// terrain import...
			Button2 terrainImport = new Button2(Messages.translate("Browse[i18n]: Browse")+"...");
			// The import labels state a scale of two by two pixels per tile, which matches how the
			// load callbacks halve the image width and height to get the tile grid.
			terrainImport.setListener(new TerrainBrowseAction(this, app));
			all2.append2(Ui.createRow(".-", 
					Ui.createWidth(Ui.createAligned(new TextLine(Messages.translate("Terrain2x2pxPerTile[i18n]: Terrain (2x2px per tile)"))), 160),
					Ui.createRightAligned(Ui.createWidth(terrainImport, 120))));
			
			// scenery import...
			Button2 sceneryImport = new Button2(Messages.translate("Browse[i18n]: Browse")+"...");
			sceneryImport.setListener(new SceneryBrowseAction(this, app));
			all2.append2(Ui.createRow(".-", 
					Ui.createWidth(Ui.createAligned(new TextLine(Messages.translate("Scenery2x2pxPerTile[i18n]: Scenery (2x2px per tile)"))), 160),
					Ui.createRightAligned(Ui.createWidth(sceneryImport, 120))));
			
			// climate import...
			Button2 climateImport = new Button2(Messages.translate("Browse[i18n]: Browse")+"...");
			climateImport.setListener(new ClimateBrowseAction(this, app));
			all2.append2(Ui.createRow(".-", 
					Ui.createWidth(Ui.createAligned(new TextLine(Messages.translate("Climate2x2pxPerTile[i18n]: Climate (2x2px per tile)"))), 160),
					Ui.createRightAligned(Ui.createWidth(climateImport, 120))));

			// exploration import...
			Button2 explorationImport = new Button2(Messages.translate("Browse[i18n]: Browse")+"...");
			explorationImport.setListener(new ExplorationBrowseAction(this, app));
			all2.append2(Ui.createRow(".-", 
					Ui.createWidth(Ui.createAligned(new TextLine(Messages.translate("Exploration2x2pxPerTile[i18n]: Exploration (2x2px per tile)"))), 160),
					Ui.createRightAligned(Ui.createWidth(explorationImport, 120))));
		}
	}
	
}
