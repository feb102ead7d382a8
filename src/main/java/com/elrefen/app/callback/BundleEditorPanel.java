/*
 * Builds a bottom bar for editing a bundle in four titled sections: details, format, terrain and
 * scenery. configure creates the widgets and gives each one a small action object that holds this
 * panel and writes straight into its package-visible fields and bundle. setBundle and refresh copy
 * the bundle's values back into the widgets. applyPaint turns a map click into a terrain or flora
 * change, depending on which section is showing. configure must run before setBundle or refresh,
 * since those dereference the fields it creates.
 */
package com.elrefen.app.callback;

import com.elrefen.app.director.edit.DirectorEdit;
import com.elrefen.app.editor.TileEditDialog;
import com.elrefen.app.map.Flora;
import com.elrefen.app.map.Terrain;
import com.elrefen.app.map.Tile;
import com.elrefen.app.formation.Unit;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.i18n.Labels;
import com.elvovex.lib.markup.StringDecorated;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.gui.component.Component;
import com.elvovex.lib.view.layout.WeightedLinearLayout;
import com.elvovex.lib.text.editor.field.Button2;
import com.elvovex.lib.text.editor.field.TextEditor2;
import com.elvovex.lib.text.editor.field.TextLine;
import com.elvovex.lib.text.editor.field.ToggleButton3;
import com.elvovex.lib.text.editor.field.ToggleGroup;
import com.elvovex.lib.boot.graphics.Scalable;
import com.elvovex.lib.ai.training.runner.SouthBar;

public final class BundleEditorPanel extends SouthBar {
	
    /**
     * Bundle under edit; null until setBundle, and the action classes read and write it directly.
     */
    DirectorEdit bundle;
	
    private WeightedLinearLayout detailsLayout;
    TextEditor2 nameField;
    TextEditor2 descriptionField;
    TextEditor2 versionField;
    private WeightedLinearLayout formatLayout;
    ToggleButton3 worldMapToggle;
    private WeightedLinearLayout terrainLayout;
    private ToggleGroup terrainList;
    private WeightedLinearLayout sceneryLayout;
    private ToggleGroup sceneryList;
    
    // controller
    BundleEditorListener listener;

    // constructor
    BundleEditorPanel(BundleEditorListener listener) {
    	this.listener = listener;
    }

    @Override
    protected void configure(Scalable scalable) {
        // details
        detailsLayout = Ui.createLayout(4);
        // setText pairs a section layout with its title; applyPaint compares getText() against
        // these layouts by reference to find the active section.
        setText(detailsLayout, Messages.translate("Details[i18n]: Details"));
        
        Button2 browseButton = new Button2(Messages.translate("Browse[i18n]: Browse") + "...");
        browseButton.setListener(new BrowseIconAction(this));
        
        nameField = new TextEditor2(32);
        nameField.setHint(Messages.translate("EnterBundleName[i18n]: Enter bundle name") + "...");
        nameField.setListener(new ApplyNameAction(this));
        descriptionField = new TextEditor2(128);
        descriptionField.setHint(Messages.translate("EnterBundleDescription[i18n]: Enter bundle description") + "...");
        descriptionField.setListener(new ApplyDescriptionAction(this));
        versionField = new TextEditor2(32);
        versionField.setListener(new ApplyVersionAction(this));
        
        // The pattern has one character per component, seven here, and the '-' lines up with the
        // spacer.
        detailsLayout.append2(Ui.createLayoutWith("....-..",
        		Ui.createSized(Ui.createPadded(Ui.createLabel(new TextLine(Messages.translate("Name[i18n]: Name") + ": ")), 5), 120),
        		Ui.createSized(Ui.createFixed(nameField, 200), 200), 
        		Ui.createLabel(new TextLine(" v:")),
        		Ui.createFixed(versionField, 80),
        		Ui.createSpacer(0),
        		Ui.createLabel(new TextLine(Messages.translate("MapIcon[i18n]: Map Icon") + ": ")),
        		Ui.createSized(browseButton, 120)
        ));
        detailsLayout.append2(Ui.createLayoutWith(".-",
        		Ui.createSized(Ui.createPadded(Ui.createLabel(new TextLine(Messages.translate("Description[i18n]: Description") + ": ")), 5), 120),
        		descriptionField
        ));

        // format
        formatLayout = Ui.createLayout(4);
        setText(formatLayout, Messages.translate("Format[i18n]: Format"));
        
        Button2 modifyButton = new Button2(Messages.translate("Modify[i18n]: Modify") + "...");
        modifyButton.setListener(new ModifyFormatAction(this));

        worldMapToggle = new ToggleButton3(Messages.translate("WorldMap[i18n]: World Map"));
        worldMapToggle.setListener(new ConvertToWorldMapAction(this));

        Button2 setupButton = new Button2(Messages.translate("Setup[i18n]: Setup") + "...");
        setupButton.setListener(new ContentSetupAction(this));

        formatLayout.append2(Ui.createLayoutWith("...-..",
        		Ui.createSized(Ui.createPadded(Ui.createLabel(new TextLine(Messages.translate("MapSetup[i18n]: Map Setup") + ": ")), 5), 120),
        		Ui.createSized(modifyButton, 120),
        		worldMapToggle,
        		Ui.createSpacer(0),
        		Ui.createLabel(new TextLine(Messages.translate("Content[i18n]: Content") + ": ")),
        		Ui.createSized(setupButton, 120)
        ));
        formatLayout.append2(Ui.createSeparator(46));

        // terrain
        terrainLayout = Ui.createLayout(4);
        setText(terrainLayout, Messages.translate("Terrain[i18n]: Terrain"));
        terrainList = new ToggleGroup(8);
        for (int i = 0; i < Terrain.getAll().length; i++) {
        	terrainList.addItem(Messages.translate(Terrain.getAll()[i].getLabelKey()));
        }
        // The trailing EDIT entry sits at index Terrain.getAll().length, one past the last
        // terrain, so applyPaint opens the tile dialog for it instead of painting.
        terrainList.addItem(StringDecorated.tint("EDIT", -256));
        terrainLayout.append2(Ui.createLayoutWith(".-.", new Component[] {
        		Ui.createLabel(Ui.createPadded(new TextLine(Messages.translate("Alter[i18n]: Alter") + ": "), 5)),
        		Ui.createSpacer(0),
        		Ui.createSized(terrainList, 400)
        }));
        terrainLayout.append2(Ui.createSeparator(46));

        // scenery
        sceneryLayout = Ui.createLayout(4);
        setText(sceneryLayout, Messages.translate("Scenery[i18n]: Scenery"));
        sceneryList = new ToggleGroup(8);
        // DEL comes first, so every flora entry is shifted by one: list index i maps to
        // Flora.getAll()[i - 1].
        sceneryList.addItem(StringDecorated.tint("DEL", -256));
        for (int i = 0; i < Flora.getAll().length; i++) {
        	sceneryList.addItem(Messages.translate(Flora.getAll()[i].getDescriptionKey()));
        }
        sceneryLayout.append2(Ui.createLayoutWith(".-", 
        		Ui.createLabel(Ui.createPadded(new TextLine(Messages.translate("Alter[i18n]: Alter") + ": "), 5)),
        		sceneryList
        ));
        sceneryLayout.append2(Ui.createSeparator(46));

        // Starts blank; refresh fills the widgets once a bundle is set.
        clear();
    }
    
    void setBundle(DirectorEdit bundle) {
    	this.bundle = bundle;
		// Refreshes at once so the widgets show the new bundle.
		refresh();
    }
    
    public void refresh() {
    	// Clears first, so a null bundle leaves the widgets blank instead of showing the previous
    	// bundle's values.
    	clear();
    	
        if (bundle != null) {
	        // Labels.encode turns the stored label into editable text, which ApplyNameAction and
	        // ApplyDescriptionAction turn back with Labels.label; a missing name shows as an empty
	        // field.
	        nameField.setText(bundle.getMapInfo().getName() != null ? Labels.encode(bundle.getMapInfo().getName()) : "");
	        descriptionField.setText(bundle.getMapInfo().getDescription() != null ? Labels.encode(bundle.getMapInfo().getDescription()) : "");
	        versionField.setText(bundle.getMap().getVersion().toString());
	        // The toggle reflects whether the board wraps.
	        worldMapToggle.setSelected(bundle.getMapInfo().getBoard().getBoard().isWrapping());
        	// The brush selection resets to the first terrain and to DEL.
        	terrainList.setSelectedIndex(0);
        	sceneryList.setSelectedIndex(0);
        }
    }
        
	/**
	 * Only the tile's position and the active section decide the edit; a null tile, or any section
	 * other than terrain or scenery, does nothing.
	 */
	public void applyPaint(Tile tile, Unit brush, boolean build) {
		if (tile != null) {
			int x = tile.getPosition().getX();
			int y = tile.getPosition().getY();
			if (getText() == terrainLayout) {
	        	// Example: with 6 terrains, indexes 0 to 5 paint that terrain, and index 6, the
	        	// EDIT entry, opens TileEditDialog for the clicked tile.
	        	if (terrainList.getSelectedIndex() < Terrain.getAll().length) {
					bundle.setTileType(x, y, Terrain.getAll()[terrainList.getSelectedIndex()]);
	        	}
	        	else {
	        		Ui.getScreen().show(new TileEditDialog(bundle, tile));
	        	}
			}
			else if (getText() == sceneryLayout) {
				// Index 0 is DEL and clears the flora; index 3 sets Flora.getAll()[2].
				if (sceneryList.getSelectedIndex() == 0) {
					bundle.setTileFlora(x, y, (Flora)null);
				}
				else {
					bundle.setTileFlora(x, y, Flora.getAll()[sceneryList.getSelectedIndex() - 1]);
				}
			}
		}
	}
	

	/** Same as applyPaint: the tile (and unit) picked on the map. */
	public void updateNation(Tile tile, Unit brush, boolean build) {
		applyPaint(tile, brush, build);
	}
}
