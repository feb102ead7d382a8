/*
 * Turn panel that shows the game board as a map with the nation overlay. initialize creates the
 * HighlightMapView, whose selections go through MapViewForwarder to owner. update then pushes the
 * current game and selection into the view each tick. mapView is null until initialize runs, so
 * update, getCamera and setHighlight check it first.
 */
package com.elrefen.app.callback;

import com.elrefen.app.game.GameApp;
import com.elrefen.app.options.ActionIcon;
import com.elrefen.app.options.GameSettings;
import com.elrefen.app.ai.MapView;
import com.elrefen.app.campaign.GameState;
import com.elrefen.app.diplomacy.Province;
import com.elrefen.app.map.render.HighlightMapView;
import com.elrefen.app.map.render.MapLayer;
import com.elrefen.app.map.render.MapPanel;
import com.elrefen.app.map.render.MapController;
import com.elvovex.lib.format.quantity.Fraction;
import com.elvovex.lib.ai.training.runner.TurnPanel;
import com.elrefen.app.manual.GameContext;

public final class MapViewPanel extends TurnPanel {

    //map view
    private HighlightMapView mapView;

    MapViewHost owner;

    @Override
    protected GameContext getContext() {
        return getState();
    }

    MapViewPanel(MapViewHost owner) {
        // Whether the overview map is displayed is read from the settings once, at construction.
        super(owner, ((GameSettings) GameApp.getInstance().getSettings()).isDisplayOverviewMap(), ActionIcon.MAP_PANEL_ICON, MapPanel.TILE_SIZE);
        this.owner = owner;
    }

    protected MapView getState() {
        return (MapView)super.getContext();
    }

    /**
     * The map is added with the board's width-to-height ratio, so a 60 by 40 board gives 60/40.
     */
    @Override
    protected void initialize() {

        //initialize
        super.initialize();

        //create tile map
        mapView = new HighlightMapView(this.getState(), new MapViewForwarder(this));

        //set overlay
        mapView.setOverlay(MapLayer.NATION);

        //add map with the board's proportions
        addContent(mapView, Fraction.of((getState().getGame().getBoard().getWidth()), (getState().getGame().getBoard().getHeight())));
    }

    @Override
    protected void update(double time) {

        //take action
        super.update(time);

        //refresh game and selection
        if (mapView != null) {
            // Set every tick so the view reflects whatever game and selection the state holds now.
            mapView.setGame(getState().getGame());
            mapView.setSelection(getState().getSelection());
        }
    }

    public MapController getCamera() {
        // Returns null before initialize has run.
        return (mapView != null ? mapView.getCamera() : null);
    }

    public void setHighlight(float x, float y, float width, float height) {
        if (mapView != null) mapView.setHighlight(x, y, width, height);
    }

}
