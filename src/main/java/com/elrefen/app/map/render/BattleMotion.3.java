package com.elrefen.app.map.render;

import com.elrefen.app.main.control.BattleAI;
import com.elrefen.app.options.GameSettings;
import com.elrefen.app.ai.MapView;
import com.elrefen.app.pathfinding.PathFinder;
import com.elrefen.app.main.control.view.plan.strategy.NationPlan;
import com.elrefen.app.main.control.view.plan.strategy.step.PlanStep;
import com.elrefen.app.task.Task;
import com.elrefen.app.sound.SoundBank;
import com.elrefen.app.campaign.GameState;
import com.elrefen.app.diplomacy.Province;
import com.elrefen.app.main.model.plan.PlanDiplomacy;
import com.elrefen.app.main.model.unit.Piece;
import com.elrefen.app.formation.Unit;
import com.elrefen.app.map.Tile;
import com.elrefen.app.map.WorldMap;
import com.elrefen.app.game.rules.HexDirection;
import com.elrefen.app.climate.HexPosition;
import com.elrefen.app.climate.Terrain;
import com.elvovex.lib.base.graphics.paint.Painter;
import com.elvovex.lib.base.graphics.sprite.Animation;
import com.elvovex.lib.math.MathUtil;
import com.elvovex.lib.math2.Vector2;
import com.elvovex.lib.time.Time;
import com.elvovex.lib.boot.gain.GainControl;
import com.elvovex.lib.boot.capture.TimedMedia;
import com.elvovex.lib.data.store.entity.id.Ids;
import java.util.List;

/**
 * The main world map draw logic.
 */
public final class BattleMotion {

  // current time (seconds)
  private double alpha;
  
	private GameSettings options;
	private BattleAI game;
	
  private MapViewMode currentmode;
  private MapViewMode viewmode;

	private boolean paused;
  private float zoom;

  // frame timing (milliseconds)
  private long frameTime;
  private long lastFrameTime;

  // show the map coordinates
  private boolean showCoordinates;
	
	// for battle animation
  private boolean active2;
  private float opacity;
  private float offsetY2;	// left/right offset while the battle animation plays
	
	// attacking units
	private Unit primaryUnit;
	private HexPosition attackerTile;
	private Unit secondaryUnit;
	private HexPosition defenderTile;
	private int frameIndex;
  	
  private Animation flagSprite;
	
  private double nextSpawnTime;
  private List puffTimes;
  private List puffSeeds;
  private List puffFlags;
  private List puffPositions;
  private List puffDirections;
  
  /**
   * Paints the map tiles for the current view.
   */
  public void render(TimedMedia g, int x1, int x2, int y1, int y2, float zoom) {
		// current time
    this.lastFrameTime = this.frameTime;
    this.frameTime = Time.getInstance().getTime();
    alpha = this.frameTime / 1000.0;
    
		// the map view model drives here
		if (((GameState)game.getState()).getBoard().getClimate().isTropical()) {
			// The mode is reassigned only when it changes, and viewmode is kept equal to
			// currentmode.
			if (this.currentmode != MapViewMode.NATION) {
				this.currentmode = MapViewMode.NATION;
	      this.viewmode = this.currentmode;
			}
		} else {
			if (this.currentmode != MapViewMode.DIPLOMACY) {
				this.currentmode = MapViewMode.DIPLOMACY;
	      this.viewmode = this.currentmode;
			}
		}
    
    this.zoom = zoom;
    
		// battle animation offset
		if (this.active2) {
			// Shifts every layer drawn after this point. It is undone only by the matching
			// untranslate near the end, so any early return in between would leave the graphics
			// shifted.
			g.translate(this.offsetY2, 0.0f);
		}
    
    // map rectangle (from upper view to bottom)
    WorldMap map;
    
    int tx0;
    int ty0;
    
    // draw full map (not just visible window)
    map = ((GameState)this.game.getState()).getBoard();
    
    // bounds
    boolean wrapping = map.isWrapping();
    
    // count the tiles
    int mapwidth = map.getWidth();
    
    // compute upper left reference point in map terms
    tx0 = xToColumn(x1) & (~(2 - 1));	// multiple of even tiles vertical
    ty0 = yToRow(x1, y1);
    
    // find tile region to draw
    int vtx0;
    int vtx1;
    int vty0;
    int vty1;

    // - region of tiles visible
    vtx0 = tx0;
    vty0 = ty0;
    vtx1 = xToColumn(x2) + 1;
    // Two extra rows, because tiles reach up into the row above.
    vty1 = yToRow(x2, y2) + 2;

    // upper left pixel position
    int x0 = columnToX(vtx0);
    // Row-to-pixel conversion takes the column too, because odd columns are offset vertically.
    int y0 = rowToY(vtx0, vty0);

    // the odd columns start right of the even ones when wrapping, left otherwise
    int vtxOdd = wrapping ? vtx0 + 1 : vtx0 - 1;

    // widen the display range (as lower row and shift does need some)
    int vtx2 = wrapping ? vtx1 : vtx1 + 1;

    // goes a row further cause midpoints are on prior row
    int vty2 = vty1 + 1;
    
    // the half offset (shift) to-be-applied per row
    int dx_half = -96;
    int dy_half = -32;
    if (wrapping) {
      dx_half = -dx_half;
    }
    
    int xx;
    int yy;
    
    Tile tile;
    Tile tile_up;
    Tile tile_mid;
    Tile tile_down;

		// find the piece with an active target (linear search)
		Piece piece = null;
		// Only the first piece with an active target is used. When none has one, piece stays null
		// and is passed as null to drawTerrain and drawPieceTargets.
		for (int i = 0; i < ((GameState)this.game.getState()).getPieceCount(); i++) {
			Piece candidate = ((GameState)this.game.getState()).getPieceAt(i);
			if (candidate.getTarget().isActive()) {
				piece = candidate;
				break;
			}
		}

    // terrain layer
    yy = y0 + dy_half;
    for (int ty = vty0; ty < vty2; ty++) {
      // middle and upper point for tile row
      xx = x0;

      // the drawable tiles
      for (int tx = vtx0; tx < vtx2; tx += 2) {
        // Adding mapwidth before the modulo keeps columns just left of the seam positive: with
        // width 40, column -1 maps to 39. This only holds for columns down to -mapwidth.
        tile = map.getTile(wrapping? ((tx + mapwidth) % mapwidth) : tx, ty);

        // the neighboring tiles (borders)
        tile_up = map.getTile(wrapping? ((tx + mapwidth - 1) % mapwidth) : tx - 1, ty - 1);
        tile_mid = map.getTile(wrapping? ((tx + mapwidth) % mapwidth) : tx, ty - 1);
        tile_down = map.getTile(wrapping? ((tx + mapwidth + 1) % mapwidth) : tx + 1, ty - 1);

        drawTerrain(g, xx, yy, 
            piece, 
            tile, 
            tile_up, tile_mid, tile_down);

        // next middle column same row
        xx += 192;
      }
      // next row (go up, down a row, up) (plus needs to shift by even tiles to vertical left)
      yy += 32;
      // Odd columns start half a tile step (96 of the 192 px column pitch) to the side, on the
      // side chosen by dx_half, and 32 px lower than the even columns of the same row.
      xx = x0 + dx_half;

      for (int tx = vtxOdd; tx < vtx2; tx += 2) {
        tile = map.getTile(wrapping? ((tx + mapwidth) % mapwidth) : tx, ty);

        // the neighboring tiles (borders)
        tile_up = map.getTile(wrapping? ((tx + mapwidth - 1) % mapwidth) : tx - 1, ty);
        tile_mid = map.getTile(wrapping? ((tx + mapwidth) % mapwidth) : tx, ty - 1);
        tile_down = map.getTile(wrapping? ((tx + mapwidth + 1) % mapwidth) : tx + 1, ty);

        drawTerrain(g, xx, yy, 
            piece, 
            tile, 
            tile_up, tile_mid, tile_down);

        // trough the points (to draw it seamlessly)
        xx += 192;
      }

      yy += 32;
    }

    // tile layer
    yy = y0 + dy_half;
    for (int ty = vty0; ty < vty2; ty++) {
      // middle and upper point for tile row
      xx = x0;

      // the drawable tiles
      for (int tx = vtx0; tx < vtx2; tx += 2) {
        tile = map.getTile(wrapping? ((tx + mapwidth) % mapwidth) : tx, ty);

        // the neighboring tiles (borders)
        tile_up = map.getTile(wrapping? ((tx + mapwidth - 1) % mapwidth) : tx - 1, ty - 1);
        tile_mid = map.getTile(wrapping? ((tx + mapwidth) % mapwidth) : tx, ty - 1);
        tile_down = map.getTile(wrapping? ((tx + mapwidth + 1) % mapwidth) : tx + 1, ty - 1);

        drawTile(g, xx, yy, 
            tile, 
            tile_up, tile_mid, tile_down);

        // next middle column same row
        xx += 192;
      }
      // next row (go up, down a row, up) (plus needs to shift by even tiles to vertical left)
      yy += 32;
      xx = x0 + dx_half;

      for (int tx = vtxOdd; tx < vtx2; tx += 2) {
        tile = map.getTile(wrapping? ((tx + mapwidth) % mapwidth) : tx, ty);

        // the neighboring tiles (borders)
        tile_up = map.getTile(wrapping? ((tx + mapwidth - 1) % mapwidth) : tx - 1, ty);
        tile_mid = map.getTile(wrapping? ((tx + mapwidth) % mapwidth) : tx, ty - 1);
        tile_down = map.getTile(wrapping? ((tx + mapwidth + 1) % mapwidth) : tx + 1, ty);

        drawTile(g, xx, yy, 
            tile, 
            tile_up, tile_mid, tile_down);

        // trough the points (to draw it seamlessly)
        xx += 192;
      }

      yy += 32;
    }
    
    // draw the marker layer

    // markers
    if (this.options.isDisplayMarkers()) {
      yy = y0 + dy_half;
      for (int ty = vty0; ty < vty2; ty++) {
        // middle and upper point for tile row
        xx = x0;

        // the drawable tiles
        for (int tx = vtx0; tx < vtx2; tx += 2) {
          tile = map.getTile(wrapping? ((tx + mapwidth) % mapwidth) : tx, ty);

          // the neighboring tiles (borders)
          tile_up = map.getTile(wrapping? ((tx + mapwidth - 1) % mapwidth) : tx - 1, ty - 1);
          tile_mid = map.getTile(wrapping? ((tx + mapwidth) % mapwidth) : tx, ty - 1);
          tile_down = map.getTile(wrapping? ((tx + mapwidth + 1) % mapwidth) : tx + 1, ty - 1);

          drawMarkers(g, xx, yy, 
              tile, 
              tile_up, tile_mid, tile_down);

          // next middle column same row
          xx += 192;
        }
        // next row (go up, down a row, up) (plus needs to shift by even tiles to vertical left)
        yy += 32;
        xx = x0 + dx_half;

        for (int tx = vtxOdd; tx < vtx2; tx += 2) {
          tile = map.getTile(wrapping? ((tx + mapwidth) % mapwidth) : tx, ty);

          // the neighboring tiles (borders)
          tile_up = map.getTile(wrapping? ((tx + mapwidth - 1) % mapwidth) : tx - 1, ty);
          tile_mid = map.getTile(wrapping? ((tx + mapwidth) % mapwidth) : tx, ty - 1);
          tile_down = map.getTile(wrapping? ((tx + mapwidth + 1) % mapwidth) : tx + 1, ty);

          drawMarkers(g, xx, yy, 
              tile, 
              tile_up, tile_mid, tile_down);

          // trough the points (to draw it seamlessly)
          xx += 192;
        }

        yy += 32;
      }
    }

		// mark selected piece target (and move order)
		{
			yy = y0 + dy_half;
			for (int ty = vty0; ty < vty2; ty++) {
				// middle and upper point for tile row
				xx = x0;
	
				// the drawable tiles
				for (int tx = vtx0; tx < vtx2; tx += 2) {
					tile = map.getTile(wrapping? ((tx + mapwidth) % mapwidth) : tx, ty);
	
					// the neighboring tiles (borders)
					tile_up = map.getTile(wrapping? ((tx + mapwidth - 1) % mapwidth) : tx - 1, ty - 1);
					tile_mid = map.getTile(wrapping? ((tx + mapwidth) % mapwidth) : tx, ty - 1);
					tile_down = map.getTile(wrapping? ((tx + mapwidth + 1) % mapwidth) : tx + 1, ty - 1);
	
					drawPieceTargets(g, xx, yy, 
							piece, 
							tile, 
							tile_up, tile_mid, tile_down);
	
					// next middle column same row
					xx += 192;
				}
				// next row (go up, down a row, up) (plus needs to shift by even tiles to vertical left)
				yy += 32;
				xx = x0 + dx_half;
	
				for (int tx = vtxOdd; tx < vtx2; tx += 2) {
					tile = map.getTile(wrapping? ((tx + mapwidth) % mapwidth) : tx, ty);
	
					// the neighboring tiles (borders)
					tile_up = map.getTile(wrapping? ((tx + mapwidth - 1) % mapwidth) : tx - 1, ty);
					tile_mid = map.getTile(wrapping? ((tx + mapwidth) % mapwidth) : tx, ty - 1);
					tile_down = map.getTile(wrapping? ((tx + mapwidth + 1) % mapwidth) : tx + 1, ty);
	
					drawPieceTargets(g, xx, yy, 
							piece, 
							tile, 
							tile_up, tile_mid, tile_down);
					
					// trough the points (to draw it seamlessly)
					xx += 192;
				}
	
				yy += 32;
			}
		}
    
    // draw the tile overlays
		if (this.active2) {
			// Drawn before the overlays, with false, so this part of the battle appears under
			// them. The second pair of calls after the overlays draws the part that goes on top.
			this.drawBattleAnimation(g, false, this.primaryUnit, this.attackerTile, this.defenderTile);
			this.drawBattleAnimation(g, false, this.secondaryUnit, this.defenderTile, this.attackerTile);
		}

    yy = y0;
    for (int ty = vty0; ty < vty1; ty++) {
      // middle and upper point for tile row
      xx = x0;

      // the drawable tiles
      for (int tx = vtx0; tx < vtx1; tx += 2) {
        tile = map.getTile(wrapping? ((tx + mapwidth) % mapwidth) : tx, ty);

        // the neighboring tiles (borders)
        tile_up = map.getTile(wrapping? ((tx + mapwidth - 1) % mapwidth) : tx - 1, ty - 1);
        tile_mid = map.getTile(wrapping? ((tx + mapwidth) % mapwidth) : tx, ty - 1);
        tile_down = map.getTile(wrapping? ((tx + mapwidth + 1) % mapwidth) : tx + 1, ty - 1);

        drawTileOverlays(g, xx, yy, 
            wrapping? ((tx + mapwidth) % mapwidth) : tx, ty, 
            tile, 
            tile_up, tile_mid, tile_down);

        // next middle column same row
        xx += 192;
      }

      // next row (odd columns shifted right by half a tile)
      yy += 32;
      // Unlike the other layers, the overlays always step odd columns 96 px to the right from vtx0
      // + 1 and stop at vtx1, whether or not the map wraps.
      xx = x0 + 96;

      for (int tx = vtx0 + 1; tx < vtx1; tx += 2) {
        tile = map.getTile(wrapping? ((tx + mapwidth) % mapwidth) : tx, ty);

        // the neighboring tiles (borders)
        tile_up = map.getTile(wrapping? ((tx + mapwidth - 1) % mapwidth) : tx - 1, ty);
        tile_mid = map.getTile(wrapping? ((tx + mapwidth) % mapwidth) : tx, ty - 1);
        tile_down = map.getTile(wrapping? ((tx + mapwidth + 1) % mapwidth) : tx + 1, ty);

        drawTileOverlays(g, xx, yy, 
            wrapping? ((tx + mapwidth) % mapwidth) : tx, ty, 
            tile, 
            tile_up, tile_mid, tile_down);

        // trough the points (to draw it seamlessly)
        xx += 192;
      }

      yy += 32;
    }

		// battle animation on top of overlays too
		if (this.active2) {
			this.drawBattleAnimation(g, true, this.primaryUnit, this.attackerTile, this.defenderTile);
			this.drawBattleAnimation(g, true, this.secondaryUnit, this.defenderTile, this.attackerTile);
		}
		
		// puffs on top of many things
		if (this.zoom >= 0.6f) {
			if (this.flagSprite != null) {
				if (!this.paused) {
					// create new puffs
					if (this.nextSpawnTime <= this.alpha) {
						// random swirl direction
						HexDirection dir = (MathUtil.randomInt(2) == 0)? HexDirection.DEG_060 : HexDirection.DEG_300;
						
						// find tile of interest
						int xt = -1;
						int yt = -1;
						
						// random owned tile that is land
						for (int i = 100; xt == -1 && i >= 0; i--) {
							xt = MathUtil.randomInt(map.getWidth());
							yt = MathUtil.randomInt(map.getHeight());
							
							tile = map.getTile(xt, yt);
	
							if (!tile.hasOwner() || !tile.getGround().isLand()) {
								xt = -1;	// reset
							}
						}
	
						// found a tile?
						if (xt != -1) {
		          float xx2 = columnToX(xt) + 64;
		          float yy2 = rowToY(xt, yt) + 32;
		          
		          // add new puffs at the trail
		  	      int swirlcount = (int)MathUtil.randomGaussian(3.0f, 3.0f);
		  	      if (swirlcount < 1) {
		  	      	swirlcount = 1;
		  	      }
			        for (int i = 0; i < swirlcount; i++) {
			          float xt2 = MathUtil.random() * 128.0f + xx2 - 64.0f;
			          float yt2 = MathUtil.random() * 64.0f + yy2 - 32.0f;
			          
			        	// spawn a random position and timing all within
			  				this.puffTimes.add(Double.valueOf(this.alpha));
			  				this.puffSeeds.add(Double.valueOf(MathUtil.random()));
			  				// Only the first puff of a swirl starts with its sound flag false, so
			  				// a swirl plays the sound at most once.
			  				this.puffFlags.add((i == 0)? Boolean.FALSE : Boolean.TRUE);
			  				this.puffPositions.add(new Vector2(xt2, yt2));
			  				this.puffDirections.add(dir);
			        }
			        
				      // next spawn (sooner on bigger maps)
							this.nextSpawnTime = this.alpha + 100000.0 / (map.getWidth() * map.getHeight());
						}
					}
					
					// draw puffs
					int width = this.getViewWidth();
					int height = this.getViewHeight();
					
					int i = 0;
					// The five puff lists are parallel and must always be added to and removed
					// from at the same index.
					while (i < this.puffTimes.size()) {
						double time = ((Double)this.puffTimes.get(i)).doubleValue();
						double seed = ((Double)this.puffSeeds.get(i)).doubleValue();
						Vector2 point = (Vector2)this.puffPositions.get(i);
						HexDirection dir = (HexDirection)this.puffDirections.get(i);
						
						float elapsed = (float)(this.alpha - time);
						
						// horizontal direction
						float dx;
						switch (dir) {
						case DEG_060:
							dx = 0.71f;
					    break;
						case DEG_300:
							dx = -0.71f;
					    break;
						default:
							throw new RuntimeException("Direction not implemented: "+dir);
						}
						
			    	// where each puff is now (moving upwards from where it started)
			    	int puff_x = MathUtil.round(dx * (0.5f * elapsed) * 128.0f + point.getX());
			    	// A puff rises at 0.5 * 128 = 64 px per second, scaled by 0.71 on each axis.
			    	// After 2 seconds it has moved about 91 px up and 91 px sideways.
			    	int puff_y = MathUtil.round(point.getY() + -0.71f * (0.5f * elapsed) * 128.0f);
						// Puffs are dropped once they are 100 px outside the view. Removal shifts
						// later entries down, so the loop continues without incrementing i.
						if (puff_x <= -100 || puff_y <= -100 || puff_x >= width + 100 || puff_y >= 100 + height) {
							// remove the puff
							this.puffTimes.remove(i);
							this.puffSeeds.remove(i);
							this.puffFlags.remove(i);
							this.puffPositions.remove(i);
							this.puffDirections.remove(i);
							continue;
						}
		    		
						int xt = xToColumn(puff_x);
						int yt = yToRow(puff_x, puff_y);
						
						// only drawn where visible
						if (this.game.getSelectedUnit() == null || this.game.getVisibility().isVisible(xt, yt)) {
	            g.translate(puff_x, puff_y - this.flagSprite.getHeight());
	            
	            if (dir == HexDirection.DEG_300) {
	            	g.scale(-1.0f, 1.0f);	// left-right mirror
	            }
	            if (elapsed < 0.8f) {
	            	// Fades in from 0.2 to 1.0 alpha over the first 0.8 s. The restore below
	            	// checks the same condition so that each push is paired with its restore.
	            	g.pushAlpha(0.2f + elapsed);
	            }
	            
	    			this.flagSprite.draw(g, 0, 0, seed + elapsed);
	            
	            if (elapsed < 0.8f) {
	            	g.restore();
	            }
	            if (dir == HexDirection.DEG_300) {
		            // Pops the mirror scale pushed above. It has to come after the alpha restore,
		            // in reverse order of the pushes.
		            g.restore();	// left-right mirror
	            }

	            g.untranslate();			// reverse the shift
	            
	            // play a sound?
	            if (((Boolean)this.puffFlags.get(i)).booleanValue() == false) {
	            	// The sound plays only once the puff is inside the requested pixel rectangle.
	            	// The flag is set only then, so a puff that never enters the rectangle stays
	            	// silent.
	            	if (puff_x >= x1 && puff_x <= x2 && puff_y >= y1 && puff_y <= y2) {
	            		this.puffFlags.set(i, Boolean.TRUE);	// don't do again
	            		
	            		// sprinkle
	            		GainControl effects = SoundBank.getEffectSlot19();
	            		if (effects != null) {
	            			effects.setVolume(options.getSoundVolume());
	            			effects.play();
	            		}
	            	}
	            }
						}
						i++;
					}
				}
			}
		}
		
		// draw the labels/text (cities, etc...)
    yy = y0 + dy_half;
    for (int ty = vty0; ty < vty2; ty++) {
      // middle and upper point for tile row
      xx = x0;

      // the drawable tiles
      for (int tx = vtx0; tx < vtx2; tx += 2) {
        tile = map.getTile(wrapping? ((tx + mapwidth) % mapwidth) : tx, ty);

        // the neighboring tiles (borders)
        tile_up = map.getTile(wrapping? ((tx + mapwidth - 1) % mapwidth) : tx - 1, ty - 1);
        tile_mid = map.getTile(wrapping? ((tx + mapwidth) % mapwidth) : tx, ty - 1);
        tile_down = map.getTile(wrapping? ((tx + mapwidth + 1) % mapwidth) : tx + 1, ty - 1);

        drawTileLabels(g, xx, yy, 
            tile, 
            tile_up, tile_mid, tile_down);

        // next middle column same row
        xx += 192;
      }

      // next row
      yy += 32;
      xx = x0 + dx_half;

      for (int tx = vtxOdd; tx < vtx2; tx += 2) {
        tile = map.getTile(wrapping? ((tx + mapwidth) % mapwidth) : tx, ty);

        // the neighboring tiles (borders)
        tile_up = map.getTile(wrapping? ((tx + mapwidth - 1) % mapwidth) : tx - 1, ty);
        tile_mid = map.getTile(wrapping? ((tx + mapwidth) % mapwidth) : tx, ty - 1);
        tile_down = map.getTile(wrapping? ((tx + mapwidth + 1) % mapwidth) : tx + 1, ty);

        drawTileLabels(g, xx, yy, 
            tile, 
            tile_up, tile_mid, tile_down);

        // trough the points (to draw it seamlessly)
        xx += 192;
      }

      yy += 32;
    }

    // AI info graphics
		if (this.options.isAiDebug() && this.game instanceof MapView) {
			MapView game = (MapView)this.game;
			
      PathFinder pathfinder = game.getRenderer();
      GameState state = (GameState)game.getState();
      
      for (int n_id = 0; n_id < state.getNationCount(); n_id++) {
      	Province nation = state.getNationAt(n_id);
      	// Nations whose content id is not a known id are skipped in the AI overlay.
      	if (Ids.isKnownId(nation.getContent())) {
          int color = nation.getRegion().getColor();
          
          NationPlan diplomacy;
          if (game.getPlanner() != null) {
	          diplomacy = ((PlanDiplomacy)game.getPlanner()).create(nation);
          }
          else {
          	diplomacy = null;
          }
          
          if (diplomacy != null) {
            for (int i = 0; i < state.getUnitCount(); i++) {
              Unit unit = state.getUnitAt(i);
              // units in battle for this nation
              if (unit.hasSupply() && unit.hasBattle() && unit.getBattle().getNation() == nation) {
                
              	HexPosition src_pos = unit.getMovement().getPosition();
              	int src_x = columnToX(src_pos.getColumn());
              	int src_y = rowToY(src_pos.getColumn(), src_pos.getRow());
              	
                // compute the unit's current plan step
              	PlanStep plan_step = diplomacy.findContact(unit);
                
                String plan_info = null;
                String action_info = "N/A";
                if (plan_step != null && plan_step.getTerritory(state) != null) {
                	HexPosition target_pos = plan_step.getTerritory(state);
                	int target_x = columnToX(target_pos.getColumn());
                	int target_y = rowToY(target_pos.getColumn(), target_pos.getRow());
                	
                	plan_info = plan_step.toString();
                	
                  // compute the unit's current action at the current plan step
                  HexPosition dst_pos = null;
                  int dst_x = 0;
                  int dst_y = 0;
                	Task task = plan_step.currentStep();
                	boolean showDestination = false;
                	if (task != null) {
                    dst_pos = task.findTarget(state, pathfinder, plan_step, unit);
                    // A separate destination is shown only when the task's target differs from the
                    // plan target and is not null.
                    if (!target_pos.isAt(dst_pos)) {
		                  if (dst_pos != null) {
		                  	showDestination = true;
		                  	
		                    dst_x = columnToX(dst_pos.getColumn());
		                    dst_y = rowToY(dst_pos.getColumn(), dst_pos.getRow());
		                  }
                    }
                    action_info = task.toString();
                	}
                	
                	if (showDestination && !src_pos.isAt(dst_pos)) {
  		    				// line from the unit's ellipse edge to the destination, then on to the target
	                	float angle = MathUtil.atan2((float)(dst_y - src_y), (float)(dst_x - src_x));
	                	
	                	// These offsets start the line on the edge of the ellipse around the unit,
	                	// whose half-axes are 54 and 27 px, so that the line does not cross the
	                	// unit's box. For example, an angle of 0 gives dx = 54 and dy = 0.
	                	int dx = (int)(MathUtil.cos(angle) * 108.0f / 2.0f);
	                	int dy = (int)(MathUtil.sin(angle) * 54.0f / 2.0f);
	                	
	                	// Each line is drawn first 1 px down and right in black as a shadow, then
	                	// in the nation colour on top.
	                	g.drawLine(src_x + 64 + dx + 1, src_y + 32 + dy + 1, dst_x + 64 + 1, dst_y + 32 + 1, 0xFF000000);
	                	g.drawLine(src_x + 64 + dx, src_y + 32 + dy, dst_x + 64, dst_y + 32, color);

	    	    			Painter.fillEllipse(g, dst_x + 64 - 6 + 1, dst_y + 32 - 3 + 1, 12.0f, 6.0f, 0xFF000000);
	    	    			Painter.fillEllipse(g, dst_x + 64 - 6, dst_y + 32 - 3, 12.0f, 6.0f, color);

	    	    			g.drawLine(dst_x + 64 + 1, dst_y + 32 + 1, target_x + 64 + 1, target_y + 32 + 1, 0xFF000000);
	    	    			g.drawLine(dst_x + 64, dst_y + 32, target_x + 64, target_y + 32, color);
                	}
                	else if (!src_pos.isAt(target_pos)) {
    	    				// line from the unit's ellipse edge to the target
    	                float angle2 = MathUtil.atan2((float)(target_y - src_y), (float)(target_x - src_x));
    	                
    	                int dx = (int)(MathUtil.cos(angle2) * 108.0f / 2.0f);
    	                int dy = (int)(MathUtil.sin(angle2) * 54.0f / 2.0f);
    	                
    	                g.drawLine(src_x + 64 + dx + 1, src_y + 32 + dy + 1, target_x + 64 + 1, target_y + 32 + 1, 0xFF000000);
    	                g.drawLine(src_x + 64 + dx, src_y + 32 + dy, target_x + 64, target_y + 32, color);
                	}
                }
                
 				Painter.drawRoundedRect(g, src_x + 10 + 1, src_y + 5 + 1, 108.0f, 54.0f, 0xFF000000);
 				Painter.drawRoundedRect(g, src_x + 10, src_y + 5, 108.0f, 54.0f, color);

				// no action info for fixed units unless their route is passive
				if (!unit.getMovement().isFixed() || unit.getMovement().getRoute().isPassive()) {
					// action AI info
					Painter.drawText(g, action_info, 0xFF000000, src_x + 26, src_y + 32 - 11, 2);
					Painter.drawText(g, action_info, color, src_x + 25, src_y + 32 - 12, 2);
				}

				// plan AI info
				if (plan_info != null) {
					Painter.drawText(g, plan_info, 0xFF000000, src_x + 26, src_y + 32 + 4, 2);
					Painter.drawText(g, plan_info, color, src_x + 25, src_y + 32 + 3, 2);
				}
              }
            }
          }
      	}	
      }
		}

    // display map markers (coordinates in map grid)
    if (this.showCoordinates) {
      yy = y0;
      for (int ty = vty0; ty < vty1; ty++) {
        // middle and upper point for tile row
        xx = x0;

        // the drawable tiles
        for (int tx = vtx0; tx < vtx1; tx += 2) {
          // show marker
          drawMapLabel(g, 
              xx, yy, 
              wrapping? ((tx + mapwidth) % mapwidth) : tx, ty);
          
          xx += 192;
        }

        // next row (go up, down a row, up)
        yy += 32;
        xx = x0 + 96;

        for (int tx = vtx0 + 1; tx < vtx1; tx += 2) {
          // show marker
        	drawMapLabel(g, 
              xx, yy, 
              wrapping? ((tx + mapwidth) % mapwidth) : tx, ty);
          xx += 192;
        }

        yy += 32;
      }
    }
    
  	// Matches the translate applied at the start while the battle animation is active.
  	if (this.active2) {
  		g.untranslate();
  	}

  	// ambience volumes based on the visible terrain
  	if (SoundBank.getEffectSlot2() != null && !this.paused) {
      int terrains_tropics = 0;
      int terrains_arctic = 0;
      int terrains_tundra = 0;
      int natures = 0;
      int tiles = 0;
      for (int ty = vty0; ty < vty2; ty++) {
        // Unlike the drawing passes, this counts every column one by one. tiles also counts
        // positions where getTile returned null, which lowers the ratios.
        for (int tx = vtx0; tx < vtx2; tx++) {
          // get the tile
          Tile tile0 = map.getTile(wrapping? ((tx + mapwidth) % mapwidth) : tx, ty);
          if (tile0 != null) {
            // the terrain
            Terrain terrain = tile0.getSurface();
            
            if (terrain.isWarmAndExplored()) {
              terrains_tropics++;
            }
            else if (terrain.isColdAndExplored()) {
              terrains_arctic++;
            }
            
            if (terrain.isFrozenEarth()) {
              terrains_tundra++;
            }
    		        
            if (tile0.getTerrain().hasFlora()) {
              natures++;
            }
          }
    		      
          tiles++;
        }
      }

      // set volume - main ambience - tropics
      float volume = (terrains_tropics / ((float)tiles)) * 6;
      if (volume > 1) {
        volume = 1;
      }
      SoundBank.getEffectSlot2().setVolume(volume * this.options.getSoundVolume());
        
      // set volume - arctic
      volume = (terrains_arctic / ((float)tiles)) * 6;
      if (volume > 1) {
        volume = 1;
      }
      SoundBank.getCueSlot2().setVolume(volume * this.options.getSoundVolume());

      // set volume - main ambience - all around
      volume = 1.0f * (terrains_tundra - (30 * tiles) / 100) / ((float)tiles);
      if (volume > 0.3f) {
        volume = 0.3f;
      }
      SoundBank.getTrackSlot1().setVolume(volume * this.options.getSoundVolume());

      // some volume if flora
      volume = 1.0f * (natures - (30 * tiles) / 100) / ((float)tiles);
      if (volume > 0.3f) {
        volume = 0.3f;
      }
      SoundBank.getCueSlot53().setVolume(volume * this.options.getSoundVolume());
    }
    
  }
  
}
