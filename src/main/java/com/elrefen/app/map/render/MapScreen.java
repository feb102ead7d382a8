package com.elrefen.app.map.render;

import com.elrefen.app.ai.MapView;
import com.elrefen.app.campaign.GameState;
import com.elrefen.app.diplomacy.Province;
import com.elrefen.app.climate.HexPosition;
import com.elrefen.app.economy.pricing.Settlement;
import com.elvovex.lib.boot.app.config.core.CountedResource;
import com.elvovex.lib.gui.scroll.MarginBox;
import com.elvovex.lib.view.layout.FixedSizeLayout;
import com.elvovex.lib.game.result.Summary;

/**
 * Fixed-size panel that wraps a {@link HighlightMapView} and keeps it in sync with the game.
 */
public class MapScreen extends FixedSizeLayout {

	private MapView game;

	private HighlightMapView board;
	
	public MapScreen(MapView game) {
		this.game = game;
		
		// Both scroll limits are measured against a 365 by 350 box before one side is fixed.
		int x = HighlightMapView.getScrollLimitX((GameState)game.getGame(), 365);
		int y = HighlightMapView.getScrollLimitY((GameState)game.getGame(), 350);
		// A layout wider than 350 is pinned to width 350 and takes the computed height; otherwise
		// it keeps the computed width and a height of 365.
		if (x > 350) {
			setWidth(350);
			setHeight(y);
		} else {
			setWidth(x);
			setHeight(365);
		}
		
		// The view is built without a second argument; it gets its game state from the setters
		// below.
		board = new HighlightMapView(game, null);
		
		setChild(board);
	}
	
	/**
	 * A panel has one container at a time: it is removed from its current MarginBox before going
	 * into the new one, so the cast assumes the parent is always a MarginBox.
	 */
	public void attachTo(MarginBox container) {
		// detach
		if (getParent() != null) {
			((MarginBox)getParent()).setChild(null);
		}
		
		// attach
		container.setChild(this);
	}

	public CountedResource getScreen() {
		return board.getScreen();
	}

	/**
	 * Each setter hands the current game state to the board again after changing it, so the board
	 * draws from up to date state.
	 */
	public void setProvince(Province province) {
		board.setProvince(province);
		board.setGame((GameState)game.getGame());
	}

	public void setOwnedProvince(Province province) {
		board.setOwnedProvince(province);
		board.setGame((GameState)game.getGame());
	}

	public void setHostileProvince(Province province) {
		board.setHostileProvince(province);
		board.setGame((GameState)game.getGame());
	}
	
	public void setSettlement(Settlement settlement) {
		board.setPathStyle(settlement);
		board.setGame((GameState)game.getGame());
	}

	public void setPosition(HexPosition position) {
		board.setCursor(position);
		board.setGame((GameState)game.getGame());
	}
	
	public void setLayer(MapLayer layer) {
		board.setOverlay(layer);
		// Switching layers also brings the board's current province into line with the game's
		// selection, which is cast to Province.
		board.setCurrentProvince((Province)game.getSelection());
		board.setGame((GameState)game.getGame());
	}
	
	// names the overview, manage and diplomacy pages call the setters under

	/** Same as setProvince. */
	public void setInfoProvince(Summary province) {
		setProvince((Province) province);
	}

	/** Same as setOwnedProvince. */
	public void setHighlightProvince(Province province) {
		setOwnedProvince(province);
	}

	/** Same as setOwnedProvince. */
	public void setSource(Province province) {
		setOwnedProvince(province);
	}

	/** Same as setHostileProvince. */
	public void setMarkedProvince(Province province) {
		setHostileProvince(province);
	}

	/** Same as setHostileProvince. */
	public void setTargetProvince(Province province) {
		setHostileProvince(province);
	}

	/** Same as setHostileProvince. */
	public void setTarget(Province province) {
		setHostileProvince(province);
	}

	/** Same as attachTo. */
	public void setOverlay(MarginBox container) {
		attachTo(container);
	}

	/** Same as attachTo. */
	public void setPanel(MarginBox container) {
		attachTo(container);
	}

	/** Views the map for the given province, the one setLayer takes from the game's selection. */
	public void update(Province province) {
		board.setCurrentProvince(province);
		board.setGame((GameState)game.getGame());
	}

	/** Same as attachTo. */
	public void update(MarginBox container) {
		attachTo(container);
	}

	/** Same as setOwnedProvince. */
	public void setSecondaryProvince(Province province) {
		setOwnedProvince(province);
	}

	/** Same as setHostileProvince. */
	public void setTertiaryProvince(Province province) {
		setHostileProvince(province);
	}

	// names the ballot panel (ui.ballot.VotePanel) clears the map under

	/** Same as setProvince. */
	public void setSelectedProvince(Province province) {
		setProvince(province);
	}

	/** Same as setOwnedProvince. */
	public void setHoveredProvince(Province province) {
		setOwnedProvince(province);
	}

	/** The highlighted position, as setPosition. */
	public void setHighlight(HexPosition position) {
		setPosition(position);
	}
}
