/*
 * Draws a scaled map view around a unit and lets the player pick one of the cities that unit's
 * tile info supports by pressing and releasing over it. setInfo supplies the unit; draw centers
 * the map on its location, and the input handlers hit-test the allowed cities through findTileAt.
 * The pressed flag and hoveredTile form a small state machine: a press marks a tile, a later
 * pressed event elsewhere clears it, and release reports it to the TileSelectListener.
 * setSelectedTile is the only method that changes hoveredTile, and it plays or stops the select
 * sound.
 */
package com.elrefen.app.ui.action;

import com.elrefen.app.game.GameApp;
import com.elrefen.app.options.GameSettings;
import com.elrefen.app.ai.MapView;
import com.elrefen.app.formation.Unit;
import com.elrefen.app.economy.structures.Estate;
import com.elrefen.app.economy.structures.UnitSprite;
import com.elrefen.app.diplomacy.Negotiation;
import com.elrefen.app.diplomacy.TradeGood;
import com.elrefen.app.sound.SoundBank;
import com.elrefen.app.map.render.BattleMotion;
import com.elvovex.lib.boot.input.Measured;
import com.elvovex.lib.boot.input.ResourceLoader;
import com.elvovex.lib.boot.capture.TimedMedia;
import com.elvovex.lib.pict.Pict;
import com.elvovex.lib.font.Alignment;
import com.elvovex.lib.font.StyledTextLayout;
import com.elvovex.lib.font.TextLayout;
import com.elvovex.lib.font.TextStyle;
import com.elvovex.lib.demo.AppContextHolder;
import com.elvovex.lib.skin.ViewSpecParser;
import com.elvovex.lib.ui.layout.BaseLayout;

public class TileHoverOverlay extends BaseLayout {
  
  /**
   * True between a press and its release; while set, handleKey sends events to handleMouse.
   */
  private boolean pressed = false;
  private Estate hoveredTile = null;
  
  private TileSelectListener listener;
  private MapView game;
  private BattleMotion renderer;
  /**
   * findTileAt dereferences this, so it must be set before input arrives, while draw skips when it
   * is null.
   */
  private Unit hoveredInfo;
  
  private TextLayout font;
  
  public TileHoverOverlay(MapView game, TileSelectListener listener) {
    this.game = game;
    this.listener = listener;
    this.renderer = new BattleMotion(game);
    
    // turn off some renderer features for mini map
    this.renderer.setShowWarMarks(true);
    this.renderer.setShowBadges(false);
    this.renderer.setShowNames(false);
    this.renderer.setShowMarkers(false);
    
    this.font = new StyledTextLayout(SoundBank.getTrackSlot1(), TextStyle.outline(1610612736));
    

    this.hoveredInfo = null;
  }
  
  public void setInfo(Unit info) {
    this.hoveredInfo = info;
  }
  
  @Override
  public int getPreferredWidth() {
    return 350;
  }
  
  @Override
  public int getColumnWidth(int height) {
    // Both size queries return the preferred size, so the overlay asks for 350 by 250 whatever the
    // other dimension is.
    return getMaxWidth();
  }
  
  @Override
  public int getPreferredHeight() {
    return 250;
  }
  
  @Override
  public int getRowHeight(int width) {
    return getMaxHeight();
  }
  
  /**
   * Returns the first supported city, in city order, whose hit box contains the point, or null.
   */
  private Estate findTileAt(int x, int y) {
    for (int index=0; index<game.getState().getCityCount(); index++) {
      Estate tile = game.getState().getCityAt(index);
      
      // check if the tile is accessible
      if (hoveredInfo.getTileInfo().supports(tile)) {
        UnitSprite tilePicture = game.getSprites().getSprite(tile);
      
        Pict image = tilePicture.getBaseImage();
        // The hit box is 4/5 of the base image, centered on the base x and rising from the base y.
        // Example: a 60 by 40 image at base 200, 300 gives w 48 and h 32, matching x 176 to 223
        // and y 268 to 299.
        int w = image.getWidth() * 4/5;
        int h = image.getHeight() * 4/5;
      
        int startX = tilePicture.getBaseX() - (w/2);
        int startY = tilePicture.getBaseY() - h;
      
        if (x >= startX && x < startX + w && y >= startY && y < startY + h) {
          return tile;
        }
      }
    }
    return null;
  }
  
  private void setSelectedTile(Estate tile) {
    if (tile != hoveredTile) {
      // Only the changes between no tile and a tile make sound: gaining one plays the select
      // sound, losing one stops audio, and switching between two tiles is silent; without audio
      // the tile still changes.
      ResourceLoader audio = getCursor().getAudio();
      // check if audio is available
      if (audio != null) {
        // tile selected?
        if (tile != null && hoveredTile == null) {
          // play tile selected sound
          audio.play(((ViewSpecParser)AppContextHolder.getContext()).getSelectSound());
          // tile deselected?
        } else if (tile == null && hoveredTile != null) {
          // stop tile selected sound
          audio.stop();
        }
      }
      
      hoveredTile = tile;
    }
  }
  
  @Override
  public boolean handleKey(boolean pressed, boolean dummy, int x, int y) {
    // unselect or selected
    if (this.pressed || pressed) {
      return this.handleMouse(0, pressed, 1.0f, x, y, null);
    } else {
      this.setSelectedTile(findTileAt(x, y));
    }
    return true;
  }
  
  @Override
  public boolean handleMouse(int button, boolean pressed, float wheel, int x, int y, Measured measurement) {
    // Trace: a press on city A sets pressed and selects A, and the release reports A, clears
    // pressed and deselects; if a pressed event arrives away from A before the release, the tile
    // is cleared and the release reports nothing.
    if (this.pressed) {
      if (pressed) {
        // clicked away from tile?
        if (findTileAt(x, y) != hoveredTile) {
          setSelectedTile(null);
        }
        
      } else {
        if (hoveredTile != null) {
          listener.onTileSelected(hoveredTile);
        }
        // done with getting rid of this overlay
        this.pressed = false;
        setSelectedTile(null);
      }
    } else {
      if (pressed) {
        // press again to mark it and listen to release to hide again
        this.pressed = true; 
        setSelectedTile(findTileAt(x, y));
      } // else: don't care
    }
    return true;
  }
  
  @Override
  public void onFocusLost() {
    pressed = false; // done with getting rid of this overlay
    setSelectedTile(null);
  }
  
  @Override
  public void draw(TimedMedia g) {
    
    if (this.hoveredInfo != null) {
      int w = getWidth();
      int h = getHeight();
      
      // compute center
      int px = renderer.columnToX(hoveredInfo.getMovement().getLocation().getColumn());
      int py = renderer.rowToY(hoveredInfo.getMovement().getLocation().getColumn(), hoveredInfo.getMovement().getLocation().getRow());
      
      // prepare
      g.fillRect(0, 0, w, h, -16777216);
      
      g.pushClip(0, w, 0, h);
      
      // center
      float scale = 0.75f;
      // The map is scaled by 0.75 around a point offset 64, 32 from the middle and translated by
      // the unit's location, so that location is drawn near the center.
      g.scale(scale, scale, w / 2 + 64, h / 2 + 32);
      g.translate(-px + w / 2 - 64, -py + h/2 - 32);
      
      renderer.render(g, px - (w/2), px + (w/2), py - (h/2), py + (h/2), scale);
      // The pushes are undone in reverse order, so the tile info below is drawn unscaled and
      // outside this clip.
      g.endTranslate();
      g.endScale();
      g.popClip();
      
      // draw tile info if configuration is set
      GameSettings settings = (GameSettings)GameApp.releaseAudio().loadResources();
      if (settings.isDisplayTileInfo()) {
        int infoTextWidth = 0;
        
        /* tile info */
        if (hoveredInfo.getTileInfo().getOwner() != null) {
          String tileInfo = hoveredInfo.getTileInfo().toString();
          infoTextWidth = font.getTextWidth(tileInfo);
          // Right-aligned 7 pixels from the right edge and 4 above the bottom, with
          // font.getWidth() as the box height; with no owner infoTextWidth stays 0 and the icon
          // moves to the right edge.
          font.drawText(g, tileInfo, -1, Alignment.POPULAR, Alignment.POPULAR, getWidth() - 7 - infoTextWidth, getHeight() - font.getWidth() - 4, infoTextWidth, font.getWidth());
        }
        
        /* icon */
        TradeGood good  = null;
        if (hoveredInfo.getBattle().isActive()) {
          // During an active battle the icon uses the source's trade good if it has a trade,
          // otherwise the state's root treaty.
          good = ( hoveredInfo.getBattle().getSource().getTrade() != null ? hoveredInfo.getBattle().getSource().getTrade().getGood() : game.getState().getRootTreaty() );
        } else {
          good = game.getState().getRootTreaty();
        }
        
        Negotiation icon = game.getSprites().getNegotiation(good);
        icon.getSecond().draw(g, getWidth() - 7 - infoTextWidth - icon.getSecond().getWidth2(), getHeight() - font.getWidth() - 4 - 1);
      }
    }
  }

  /** Same as getPreferredWidth. */
  public int getMaxWidth() {
    return getPreferredWidth();
  }

  /** Same as getPreferredHeight. */
  public int getMaxHeight() {
    return getPreferredHeight();
  }

  /** The panel the overlay is shown in, whose pointer plays the feedback sounds. */
  private com.elvovex.lib.ui.pane.Panel getCursor() {
    return getPanel();
  }
}
