/*
 * Input and drawing layout for the map. Presses and short drags become unit or tile actions, and
 * single keys change zoom, display and debug state. It also renders the visible part of a
 * BattleMotion. A drag records the unit or tile under the pointer and an anchor, and on release
 * hands them to the NationActionListener. Drawing walks the ZoomView, PaddedLayout2 and MapPanel
 * ancestors to find the visible rectangle, so the layout must sit in that parent chain.
 */
package com.elrefen.app.map.render;

import com.elrefen.app.game.GameApp;
import com.elrefen.app.manual.GameContext;
import com.elrefen.app.bundle.DonwProvider;
import com.elrefen.app.director.edit.DirectorEdit;
import com.elrefen.app.options.GameSettings;
import com.elrefen.app.campaign.GameState;
import com.elrefen.app.campaign.MatchState;
import com.elrefen.app.formation.Unit;
import com.elrefen.app.map.Tile;
import com.elrefen.app.map.WorldMap;
import com.elrefen.app.climate.Terrain;
import com.elvovex.lib.boot.app.Services;
import com.elvovex.lib.boot.capture.TimedMedia;
import com.elvovex.lib.boot.capture.Timing;
import com.elvovex.lib.boot.handle.Handle;
import com.elvovex.lib.boot.input.InputState;
import com.elvovex.lib.boot.input.Key;
import com.elvovex.lib.boot.input.Measured;
import com.elvovex.lib.boot.schedule.Listener;
import com.elvovex.lib.text.editor.field.Label;
import com.elvovex.lib.ui.layout.BaseLayout;
import com.elvovex.lib.view.layout.PaddedLayout2;
import com.elvovex.lib.view.layout.ZoomView;
import com.elvovex.lib.account.access.AccountStatus;
import com.elvovex.lib.b.d.g.callback.UserManager;

/**
 * The map controller that takes care of the overall map perception: drags and drops and a few single-key strokes to hide things and whatnot.
 */
final class MapInputController  extends BaseLayout {

	/**
	 * True from the start of a drag until its release or a focus loss; separate from the flag
	 * passed to setActive.
	 */
	private boolean active = false;
	/**
	 * Whether the drag began with a press rather than a move; passed on to updateNation.
	 */
	private boolean dragMode;
	private int anchorX, anchorY;
	/**
	 * Tile and unit picked at drag start, cleared once the release is reported.
	 */
	private Tile pendingTile = null;
	private Unit pendingTarget = null;
	
	private GameContext model;
	private BattleMotion layout;
	
	private boolean isLocal;
	private NationActionListener listener;
	
	/**
	 * Creates a map controller for the given model.
	 * @param model the model to use.
	 * @param listener notified about moves and function keys.
	 */
	public MapInputController(GameContext model, NationActionListener listener) {
		this.model = model;
		this.layout = new BattleMotion(model);
		this.isLocal = model instanceof DirectorEdit;
		this.listener = listener;
	}
	
	BattleMotion getBattleMotion() {
		return layout;
	}

	@Override
	public int getPreferredWidth() {
		return layout.getWidth();
	}

	@Override
	public int getColumnWidth(int forHeight) {
		// Keeps the map's aspect ratio: an 800x600 map at height 300 gives 400, and getRowHeight
		// reverses it.
		return (getPreferredWidth() * forHeight) / getPreferredHeight();
	}

	@Override
	public int getPreferredHeight() {
		return layout.getHeight();
	}

	@Override
	public int getRowHeight(int forWidth) {
		return (getPreferredHeight() * forWidth) / getPreferredWidth();
	}
	
	@Override
	public void setActive(boolean active) {
		super.setActive(active);
		if (active) {
			onSelectionChanged();
		}
		layout.setActive(active);
	}

	@Override
	public boolean handleKey(boolean down, boolean move, int x, int y) {
		boolean used = true;

		// Folds x into the layout width so positions past the right edge map onto the matching
		// column.
		x = x % getWidth();
		if (active || down || move) {
			// Key input always passes position 1, so handleDrag always reports it as used.
			used = handleDrag(down, move, x, y, 1);
		} else {
			Tile tile = layout.getTile(x, y);
			if (!isLocal && tile != null && layout.getUnitAt(x, y) == null && tile.hasBuilding()) {
				
			}
			// A plain release with no drag in progress just selects the tile under the pointer,
			// which may be null.
			layout.setSelectedTile(tile);
		}
		
		return used;
	}
	
	@Override
	public boolean handleMouse(int id, boolean down, float wheel, int x, int y, Measured amount) {

		x = x % getWidth();
		// Positions of 2 or more make handleDrag report the event as unused.
		return handleDrag(down, false, x, y, amount.getPosition());
	}
	
	private boolean handleDrag(boolean down, boolean move, int x, int y, int position) {
		if (position < 2) {
			if (active) {
				if (down || move) {
					// still moving: stop handling once dragged too far from the anchor
					int dx = x - anchorX;
					int dy = y - anchorY;
					// Squared distance against 400 means leaving a 20-pixel radius reports the
					// event unused. The drag stays active, so the release still commits it.
					if (dx*dx + dy*dy > 400f) {
						return false;
					}
				} else {
					// up: actually move
					active = false;
					if (pendingTile != null) {
						if (listener != null) {
							// Only a release with a recorded tile notifies the listener; a drag
							// over empty space just ends.
							listener.updateNation(pendingTile, pendingTarget, dragMode);
						}
						pendingTile = null;
						pendingTarget = null;
					}
				}
			} else if (down || move) {
				active = true;
				dragMode = down;
				anchorX = x;
				anchorY = y;
				// remember the unit or tile under the pointer
				Unit unit = pendingTarget = layout.getUnitAt(x, y);
				if (unit != null) {
					// A unit's own tile wins over the tile under the pointer.
					pendingTile = unit.getMovement().getTile();
				} else {
					pendingTile = layout.getTile(x, y);
				}
			}
			return true;
		} else {
			return false;
		}
	}
	
	@Override
	public void onFocusLost() {
		// Losing focus abandons any drag without notifying the listener.
		active = false;
		pendingTile = null;
		pendingTarget = null;
		layout.setSelectedTile(null);
	}
	
	@Override
	public void handleKeyPressed(InputState state, Key key, boolean down) {
		// Shortcuts only fire on key-down with no modifier; S may also come with a modifier for saving.
		if (down && (!state.hasModifier() || key == Key.S)) {
			ZoomView view;
			// the zoom view is either the parent or the grandparent
			if (getParent() instanceof ZoomView) {
				view = (ZoomView) getParent();
			} else {
				view = (ZoomView)((Label)getParent()).getParent();
			}
			
			switch (key) {
				
				case P: view.setListener(MapPanel.TILE_SIZE); break;
				case L: view.setScale(Services.getScreen().getSettings().isScaled() ? 2f : 1f); break; // reset zoom
				case I: view.zoomIn(); view.zoomIn(); break; // zoom in
				case O: view.zoomOut(); view.zoomOut(); break; // zoom out
				case K: view.setScale(0.5f); break; // small
				// Flips the stored hex setting, then copies the new value to the layout's grid
				// flag.
				case N: ((GameSettings)GameApp.getInstance().getSettings()).setDisplayHexes(!((GameSettings)GameApp.getInstance().getSettings()).isDisplayHexes()); layout.setShowGrid(((GameSettings)GameApp.getInstance().getSettings()).isDisplayHexes()); break;
				case M: layout.setShowMarkers(!layout.isShowMarkers()); break;
				
				case B: if (Services.getScreen().getSettings().isScaled()) { ((GameSettings)GameApp.getInstance().getSettings()).setDisplayRenderAi(!((GameSettings)GameApp.getInstance().getSettings()).isDisplayRenderAi()); } break;
				// Ctrl+S on a MapScreen model, for a user whose status is ENABLED_ROOT, snapshots
				// the game into a MatchState. It writes the snapshot through DonwProvider with the
				// handle for the game's context, ignoring completion.
				case S: if (state.isCtrlDown() && model instanceof com.elrefen.app.ai.MapScreen) {
					UserManager manager = ((com.elrefen.app.ai.MapScreen)model).getUserManager();
					if (manager != null && manager.getUser() != null && manager.getUser().getAccountStatus() == AccountStatus.ENABLED_ROOT) {
						MatchState game = MatchState.createFromRealm( ((GameState)model.getGame()) );
						DonwProvider provider = DonwProvider.getInstance();
						Handle handle = provider.resolveHandle(((GameState)model.getGame()).getContext());
						DonwProvider.getInstance().writeState(Listener.NOOP, game, handle);
					}
				}
				break;
				
				case X: if (Services.getScreen().getSettings().isScaled()) { 
					WorldMap map = ((GameState)layout.getModel().getGame()).getBoard();
					int width = map.getWidth();
		    		int height = map.getHeight();
		    		for (int y = 0; y < height; y++) {
		    			for (int x = 0; x < width; x++) {
		    				Tile tile = map.getTile(x, y);
		    				int temperature = tile.getSurface().getTemperature();
		    				Terrain surface = tile.getSurface();
		    				// Each press cools every tile by 5 and wraps a tile at -40 or lower
		    				// back to 20: 20, 15, …, -40, then 20. Fertility is set to 100 each
		    				// time.
		    				if (temperature > -40) {
		    					surface.setTemperature(temperature - 5);
		    				} else {
		    					surface.setTemperature(20);
		    				}
		    				tile.getSurface().setFertility(100);
		    			}
		    		}
				}
				break;
				case C:
					if (Services.getScreen().getSettings().isScaled()) { 
						WorldMap map = ((GameState)layout.getModel().getGame()).getBoard();
						// Tile (0,0) decides the direction: if it is unexplored, every tile
						// becomes explored, otherwise every tile becomes unexplored.
						boolean explore = !map.getTile(0, 0).getSurface().isExplored();
						int width = map.getWidth();
			    		int height = map.getHeight();
			    		for (int y = 0; y < height; y++) {
			    			for (int x = 0; x < width; x++) {
			    				Tile tile = map.getTile(x, y);
			    				tile.getSurface().setExplored(explore);
			    			}
			    		}
					}
					break;
				
				case F1: listener.selectIndex(1); break;
				case F2: listener.selectIndex(2); break;
				case F3: listener.selectIndex(3); break;
				case F4: listener.selectIndex(4); break;
				case F5: listener.selectIndex(5); break;
				case E: listener.refresh(); break;
			}
		}
	}

	@Override
	public void draw(Timing timing) {
		layout.update();
	}
	
	@Override
	public void draw(TimedMedia media) {
		ZoomView view;
		// the zoom view is either the parent or the grandparent
		if (getParent() instanceof ZoomView) {
			view = (ZoomView) getParent();
		} else {
			view = (ZoomView)((Label)getParent()).getParent();
		}
		PaddedLayout2 padded = (PaddedLayout2) view.getParent();
		MapPanel map = (MapPanel) padded.getParent();
		
		float scale = view.getScale();
		// Scrolling gives the padded layout negative offsets, so negating them and dividing by
		// scale yields the map-space corner: x -200, left 0 at scale 2 gives 100.
		int left = (int)((-padded.getX() - padded.getLeft())/scale);
		int top = (int)((-padded.getY() - padded.getTop())/scale);
		// The +1 includes a partly visible last tile.
		int right = (int)(map.getWidth()/scale) + left + 1;
		int bottom = (int)(map.getHeight()/scale) + top + 1;
		if (((GameState)layout.getModel().getGame()).getBoard().isWrapping()) {
			int screenWidth = this.getWidth();
			int drawLeft = left - (int)(64f/scale);
			int drawRight = right + (int)(64f/scale);
			// When the widened range passes the right edge, the map is drawn twice: once up to the
			// edge, then the overflow from the map's left side. Width 1000, scale 1, left 900,
			// right 1050 gives drawLeft 836 and drawRight 1114; the second pass is clipped to 0
			// and 114 and rendered from -128 to 115.
			if (drawRight >= screenWidth) {
				media.clipRegion(drawLeft, screenWidth + 1, top, bottom);
				// draw it!
				layout.render(media, drawLeft, (int)(128f/scale) + (screenWidth-1), top, bottom, scale);
				media.endBatch();
				media.clipRegion(0, drawRight - screenWidth, top, bottom);
				layout.render(media, -(int)(128f/scale), drawRight - screenWidth + 1, top, bottom, scale);
				media.endBatch();
			} else {
				// draw it!
				layout.render(media, drawLeft - (int)(128f/scale), drawRight, top, bottom, scale);
			}
		} else {
			// draw it!
			layout.render(media, left, right, top, bottom, scale);
		}
	}	
}
