/*
 * Holds the map's view state: the game, the origin, destination, target and hover provinces, the
 * path style and the overlay. It paints by passing all of it to MapPainter.paintMap, with itself
 * as the ViewFactory. Its fields are written only through plain setters, which MapController calls
 * and follows with a redraw. A press inside it is turned into a hex by MapPainter.findTileAt and
 * handed to the selection listener. Size comes from MapPainter's scaling for the game, or 0
 * without a game.
 */
package com.elrefen.app.map.render;

import com.elrefen.app.ai.AiController;
import com.elrefen.app.ai.MapView;
import com.elrefen.app.a.b.c.alteration.GameController;
import com.elrefen.app.campaign.GameState;
import com.elrefen.app.climate.HexPosition;
import com.elrefen.app.diplomacy.Province;
import com.elrefen.app.diplomacy.state.RelationsState;
import com.elrefen.app.economy.pricing.Settlement;
import com.elvovex.lib.boot.capture.TimedMedia;
import com.elvovex.lib.boot.input.Measured;
import com.elvovex.lib.ui.layout.BaseLayout;

final class MapState extends BaseLayout implements ViewFactory {

	private GameState game;
	private Province originTile, destTile, targetTile;
	private Settlement pathStyle;
	private MapLayer overlay;
	private Province hoverTile;
	private MapSelectionListener listener;
	private MapView mapContext;

	public MapState(MapView context, MapSelectionListener select_listener) {
		this.mapContext=context;
		this.listener=select_listener;
	}
	
	@Override
	public RelationsState createView(Province tile) {
		// With a MapView, views come from its GameController, or null when it has none; without a
		// MapView, AiController.loadMind supplies them.
		return
			this.mapContext!=null
			? 
			(
				((GameController)mapContext.getController())!=null
				? 
				((GameController)mapContext.getController()).createView(tile)
				: 
				null
			)
			:
			AiController.loadMind(tile)
		;
	}

	public GameState getGame() {
		return game;
	}

	public void setGame(GameState game) {
		this.game = game;
	}

	public Province getOriginTile() {
		return originTile;
	}

	public void setOriginTile(Province originTile) {
		this.originTile = originTile;
	}

	public Province getDestTile() {
		return destTile;
	}

	public void setDestTile(Province destTile) {
		this.destTile = destTile;
	}

	public Province getTargetTile() {
		return targetTile;
	}

	public void setTargetTile(Province targetTile) {
		this.targetTile = targetTile;
	}

	public Settlement getPathStyle() {
		return pathStyle;
	}

	public void setPathStyle(Settlement value) {
		this.pathStyle = value;
	}

	public MapLayer getOverlay() {
		return overlay;
	}

	public void setOverlay(MapLayer overlay) {
		this.overlay = overlay;
	}

	public Province getHoverTile() {
		return hoverTile;
	}

	public void setHoverTile(Province tile) {
		this.hoverTile = tile;

	}

	public static int getScrollLimitX(GameState game, int height) {
		return MapPainter.scaleToWidth(game, height);
	}

	public static int getScrollLimitY(GameState game, int width) {
		return MapPainter.scaleToHeight(game, width); 
	}
	
	@Override
	public int getPreferredWidth() {
		return 0;
	}

	@Override
	public int getColumnWidth(int height) {
		return game == null ? 0 : getScrollLimitX(game, height);
	}

	@Override
	public int getPreferredHeight() {
		return 0;
	}

	@Override
	public int getRowHeight(int width) {
		return game == null ? 0 : getScrollLimitY(game, width); 
	}
	
	@Override
	public boolean contains(int x, int y) {
		// Half-open bounds: x from 0 to width-1 and y from 0 to height-1 count as inside.
		return x >= 0 && y >= 0 && x < this.getWidth() && y < this.getHeight();
	}
	
	@Override
	public boolean handleKey(boolean pressed, boolean hit, int x, int y) {
		// Only presses select. A press that hits no tile, or a missing listener, does nothing, yet
		// true is returned either way, so the event is consumed.
		if (pressed) {
			if (this.listener != null) {
				HexPosition selected = MapPainter.findTileAt(game, getWidth(), getHeight(), x, y);
				if (selected != null) {
					listener.onSelected(selected);
				}
			}
		}
		return true;
	}

	@Override
	public boolean handleMouse(int x, boolean down, float value, int button,
			int y, Measured input) {
		// Mouse input goes through the same selection path as handleKey.
		return handleKey(down, false, button, y);
	}
	
	@Override
	public void onFocusLost() {
	}
	
	@Override
	public void paint(TimedMedia stream) {
		int width = this.getWidth();
		int height = this.getHeight();
		// this is passed as the ViewFactory, so the painter can call createView for a province.
		MapPainter.paintMap(stream, game, width, height,
			overlay, hoverTile, originTile, destTile, targetTile, pathStyle, this);
	}

}
