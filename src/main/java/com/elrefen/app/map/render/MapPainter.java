/*
 * Paints a hex-style world map into a rectangle of the given width and height. Each tile is tinted
 * by its terrain and by the chosen MapLayer, small square markers are drawn over the tiles, and
 * placeholder or selection-needed layers get a centred caption. paintMap does the work in two
 * passes over the board's columns and rows. The first pass picks one colour per tile and draws a
 * tinted image stretched over that tile's cell; the second skips tiles hidden from the overlord's
 * VisibilityGrid, picks a marker colour and fills a square. Even columns are drawn half a row
 * higher than odd ones, and the small public helpers convert sizes with integer arithmetic on the
 * board's width and height.
 */
package com.elrefen.app.map.render;

import com.elrefen.app.diplomacy.state.RelationsState;
import com.elrefen.app.campaign.GameState;
import com.elrefen.app.diplomacy.DiplomacyStatus;
import com.elrefen.app.diplomacy.Province;
import com.elrefen.app.diplomacy.VisibilityGrid;
import com.elrefen.app.formation.Unit;
import com.elrefen.app.map.Terrain;
import com.elrefen.app.map.Tile;
import com.elrefen.app.map.WorldMap;
import com.elrefen.app.game.rules.Elevation;
import com.elrefen.app.economy.pricing.Settlement;
import com.elrefen.app.climate.HexPosition;
import com.elrefen.app.a.b.b.a.recognition.RecognitionState;
import com.elrefen.app.sound.SoundBank;
import com.elvovex.lib.color.ColorMath;
import com.elvovex.lib.font.Alignment;
import com.elvovex.lib.font.StyledTextLayout;
import com.elvovex.lib.font.TextStyle;
import com.elvovex.lib.math.MathUtil;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.boot.graphics.Graphics2;

/**
 * Holds only static methods and no fields, so every call reads the board from the GameState it is
 * given.
 */
public final class MapPainter {
   /**
    * Returns board width times tile divided by x in integer arithmetic, so the result is
    * truncated; y is not used. With a 40-wide board, tile 100 and x 800 this gives 4000 / 800 = 5.
    * An x of zero throws ArithmeticException.
    */
   public static int tileToPixelX(GameState state, int x, int y, int tile) {
      WorldMap map = state.getBoard();
      return map.getWidth() * tile / x;
   }

   /**
    * Returns board height times offset divided by y; x and tile are not used. A 30-high board with
    * offset 400 and y 600 gives 12000 / 600 = 20. A y of zero throws ArithmeticException.
    */
   public static int tileToPixelY(GameState state, int x, int y, int tile, int offset) {
      WorldMap map = state.getBoard();
      return map.getHeight() * offset / y;
   }

   /**
    * Turns a mouse position inside an x by y pixel area into board coordinates through the two
    * conversion helpers, passing mouseX as the tile argument of both. It returns that tile's
    * HexPosition, or null when either coordinate falls off the board.
    */
   public static HexPosition findTileAt(GameState state, int x, int y, int mouseX, int mouseY) {
      WorldMap map = state.getBoard();
      int tx = tileToPixelX(state, x, y, mouseX);
      int ty = tileToPixelY(state, x, y, mouseX, mouseY);
      // The bounds check keeps getTile within 0..width-1 and 0..height-1; with a positive area
      // size, a negative mouse coordinate gives a negative result and so returns null.
      return tx >= 0 && tx < map.getWidth() && ty >= 0 && ty < map.getHeight() ? map.getTile(tx, ty).getPosition() : null;
   }

   /**
    * Scales a width by the board's width-to-height ratio, multiplying before dividing so
    * truncation happens once: a 40 by 20 board with width 100 gives 4000 / 20 = 200. Very large
    * arguments can overflow the int product.
    */
   public static int scaleToWidth(GameState state, int width) {
      return state.getBoard().getWidth() * width / state.getBoard().getHeight();
   }

   /**
    * Applies the inverse ratio: a 40 by 20 board with height 100 gives 2000 / 40 = 50. A board of
    * width zero throws ArithmeticException.
    */
   public static int scaleToHeight(GameState state, int height) {
      return state.getBoard().getHeight() * height / state.getBoard().getWidth();
   }

   /**
    * Draws the whole map into a width by height area. A null state only tints the area before the
    * caption step, and a null layer gives plain terrain with no markers or caption. A non-null
    * overlord supplies the grid that darkens unseen tiles and suppresses their markers.
    * currentSelection, recentSelection and preview are the provinces the selection layers
    * highlight, settlement feeds the two trade layers, and viewFactory builds per-province
    * relation views for NATION_FAVORITES and OPINIONS.
    */
   public static void paintMap(Graphics2 g, GameState state, int width, int height, MapLayer layer, Province overlord, Province currentSelection, Province recentSelection, Province preview, Settlement settlement, ViewFactory viewFactory) {
      if(state != null) {
         WorldMap board = state.getBoard();
         int w = board.getWidth();
         int h = board.getHeight();
         // Declared once but reassigned for every tile before it is drawn, because the hidden
         // branch and each base terrain case assign it and any other terrain throws.
         int terrainColor = 0;
         // Stays null without an overlord, and both passes treat null as every tile visible.
         VisibilityGrid visibility = null;
         if(overlord != null) {
            visibility = overlord.getVisibility();
         }

         // Each cell is 1.5 column spacings wide so neighbouring columns overlap, and one row step
         // tall; width 800 on a 41-column board gives 800 / 40 * 1.5 = 30. A board one column or
         // row wide divides by zero in float arithmetic, which yields an infinite size rather than
         // an exception.
         float xSize = (float)width / (float)(w - 1) * 3.0F / 2.0F;
         float ySize = (float)height / (float)(h - 1);

         int x;
         int y;
         Tile tile;
         // first pass: terrain and layer colour of every hex
         for(x = 0; x < w; ++x) {
            int blockColor = 0;
            // Column spacing uses w while the row step uses h - 1, so the two axes are scaled
            // differently.
            float i = (float)x * (float)width / (float)w;
            // Even columns move up half a row, which staggers the hexes; odd columns keep their
            // row positions.
            float j = (float)((x & 1) != 0?0.0F:-0.5F);

            for(y = 0; y < h; ++y) {
               // Row position in pixels: for height 600 on a 31-row board, row 4 of an even column
               // lands at 3.5 * 600 / 30 = 70.
               float y1 = (float)(y + j) * (float)height / (float)(h - 1);
               tile = board.getTile(x, y);
               // Tiles the overlord cannot see get one fixed dark colour and skip every terrain
               // and layer rule, so no layer shows anything about them.
               if(visibility != null && !visibility.isVisible(x, y)) {
                  terrainColor = -15198184;
               } else {
                  // Water colour depends on the board's shallow flag, and the three earth types
                  // share one colour. Any other terrain throws, so a new Terrain constant needs a
                  // case here and in the NATURE switch.
                  switch(tile.getTerrain()) {
                  case WATER:
                     if(board.isShallow(x, y)) {
                        terrainColor = -6636864;
                     } else {
                        terrainColor = -7426380;
                     }
                     break;
                  case EARTH_PLAIN:
                  case EARTH_GRASS:
                  case EARTH_GRASS_SPARSE:
                     terrainColor = -8948629;
                     break;
                  default:
                     throw new RuntimeException("Tile type not implemented: " + tile.getTerrain());
                  }

                  // A block on land replaces the base colour, except flora, which keeps it. Blocks
                  // on water are ignored here, and an unlisted block type throws.
                  if(tile.getBlock() != null && tile.getTerrain() != Terrain.WATER) {
                     switch(tile.getBlock()) {
                     case FLORA_PINE:
                     case FLORA_PINE_DENSE:
                     case FLORA_PALM:
                     case FLORA_PALM_DENSE:
                        break;
                     case RIVER:
                        terrainColor = -11576469;
                        break;
                     case BLOCK_HILL:
                        terrainColor = -10001059;
                        break;
                     case BLOCK_ROCK:
                     case BLOCK_FIRE:
                        terrainColor = -10790574;
                        break;
                     default:
                        throw new RuntimeException("Bloc type not implemented: " + tile.getBlock());
                     }
                  }

                  // Shading mixes the colour with a constant through ColorMath.mix at 0.2 before
                  // any layer blend, so blended layers keep it while NATURE, which assigns
                  // outright, discards it.
                  if(board.isShaded(x, y)) {
                     terrainColor = ColorMath.mix(0.2F, terrainColor, -16777216);
                  }

                  // Most layers average the current colour with a layer colour through blendColors
                  // and leave water and unowned tiles as plain terrain.
                  if(layer != null) {
                     switch(layer) {
                     // This layer replaces the colour instead of blending. Its block switch has no
                     // water check, unlike the one above, so blocks on water recolour here, and
                     // snow cover overrides both terrain and block.
                     case NATURE:
                        switch(tile.getTerrain()) {
                        case WATER:
                           if(board.isShallow(x, y)) {
                              terrainColor = -16732433;
                           } else {
                              terrainColor = -9580554;
                           }
                           break;
                        case EARTH_PLAIN:
                           terrainColor = -4806034;
                           break;
                        case EARTH_GRASS:
                           terrainColor = -6826397;
                           break;
                        case EARTH_GRASS_SPARSE:
                           terrainColor = -3942827;
                           break;
                        default:
                           throw new RuntimeException("Tile type not implemented: " + tile.getTerrain());
                        }

                        if(tile.getBlock() != null) {
                           switch(tile.getBlock()) {
                           case FLORA_PINE:
                           case FLORA_PALM:
                              terrainColor = -14575567;
                              break;
                           case FLORA_PINE_DENSE:
                           case FLORA_PALM_DENSE:
                              terrainColor = ColorMath.scaleRgb(-14575567, 0.8F);
                              break;
                           case RIVER:
                              terrainColor = -16732433;
                              break;
                           case BLOCK_HILL:
                              terrainColor = -12566464;
                              break;
                           case BLOCK_ROCK:
                           case BLOCK_FIRE:
                              terrainColor = -13619152;
                              break;
                           default:
                              throw new RuntimeException("Bloc type not implemented: " + tile.getBlock());
                           }
                        }

                        if(tile.isSnowCovered()) {
                           terrainColor = -986896;
                        }
                        break;
                     case NATION:
                     case NATION_W_TROOPS:
                        Province country = tile.getOwner();
                        if(country != null && !tile.getTerrain().isWater()) {
                           // The owner's flag colour, passed through ColorMath.mix at 0.1 with a
                           // constant, is averaged into the terrain colour.
                           terrainColor = blendColors(terrainColor, ColorMath.mix(0.1F, country.getFlag().getMainColor(), -1));
                           if(country.getRelations().isHostile()) {
                              blockColor = 805306368;
                           }
                        }
                        break;
                     case NATION_CONFLICTS:
                        country = tile.getOwner();
                        if(country != null && !tile.getTerrain().isWater()) {
                           // The number of provinces this owner is at war with goes through the
                           // layer's toColor; NATION_ALLIANCES below does the same with its
                           // alliance count.
                           terrainColor = blendColors(terrainColor, layer.toColor(country.getRelations().countStatus(DiplomacyStatus.AT_WAR)));
                        }
                        break;
                     case NATION_ALLIANCES:
                        country = tile.getOwner();
                        if(country != null && !tile.getTerrain().isWater()) {
                           terrainColor = blendColors(terrainColor, layer.toColor(country.getRelations().countStatus(DiplomacyStatus.ALLIANCE)));
                        }
                        break;
                     case NATION_FAVORITES:
                        if(!tile.getTerrain().isWater()) {
                           country = tile.getOwner();
                           if(country != null) {
                              int favor = 0;
                              int foreigners = 0;

                              // Averages, over each other active nation for which viewFactory
                              // returns a view, the value that view's addContact gives for this
                              // owner. Integer division truncates, so values 3 and 4 from two
                              // foreigners give 3.
                              for(int index = 0; index < state.getCount(); ++index) {
                                 Province foreigner = state.getNationAt(index);
                                 if(foreigner.isActive() && foreigner != country) {
                                    RelationsState relations = viewFactory.createView(foreigner);
                                    if(relations != null) {
                                       favor += relations.addContact(country).getValue();
                                       ++foreigners;
                                    }
                                 }
                              }

                              if(foreigners != 0) {
                                 int dot = favor / foreigners;
                                 terrainColor = blendColors(terrainColor, MapLayer.NATION_FAVORITES.toColor(dot));
                              } else {
                                 // With no foreign view, and also for unowned land, a fixed colour
                                 // is blended, so unlike most layers this one tints unowned land
                                 // too.
                                 terrainColor = blendColors(terrainColor, -7303024);
                              }
                           } else {
                              terrainColor = blendColors(terrainColor, -7303024);
                           }
                        }
                        break;
                     case NATION_RESEARCHS:
                        country = tile.getOwner();
                        if(country != null && !tile.getTerrain().isWater()) {
                           // Shaded by the owner's countBuildings result.
                           int research = country.countBuildings();
                           terrainColor = blendColors(terrainColor, layer.toColor(research));
                        }
                        break;
                     case NATION_TRADE_CALLS:
                        country = tile.getOwner();
                        if(country != null && !tile.getTerrain().isWater()) {
                           // Owners with a positive trade balance against the settlement map to 1
                           // and the rest to 0; NATION_TRADE_SELLS uses a negative balance, so a
                           // zero balance gives 0 in both layers.
                           int calls = country.getTradeBalance(settlement) > 0?1:0;
                           terrainColor = blendColors(terrainColor, layer.toColor(calls));
                        }
                        break;
                     case NATION_TRADE_SELLS:
                        country = tile.getOwner();
                        if(country != null && !tile.getTerrain().isWater()) {
                           int sells = country.getTradeBalance(settlement) < 0?1:0;
                           terrainColor = blendColors(terrainColor, layer.toColor(sells));
                        }
                        break;
                     case NATION_PIECE_OUT:
                     case NATION_PIECE_MOV:
                     case NATION_PIECE_FIX:
                     case NATION_PIECE_CIV:
                        // All four piece layers share one tint rule: the selected province's own
                        // land gets a fixed colour, and other owners get the text colour of the
                        // selected province's relation status with them. Nothing is tinted while
                        // there is no selection.
                        if(currentSelection != null && !tile.getTerrain().isWater()) {
                           country = tile.getOwner();
                           if(country != null) {
                              if(currentSelection.equals(country)) {
                                 terrainColor = blendColors(terrainColor, -142812);
                              } else {
                                 // Neutral relations leave the tile unblended.
                                 DiplomacyStatus status = currentSelection.getRelations().statusWith(country);
                                 if(status != DiplomacyStatus.NEUTRAL) {
                                    terrainColor = blendColors(terrainColor, status.getTextColor());
                                 }
                              }
                           }
                        }
                        break;
                     case LEAGUE:
                        country = tile.getOwner();
                        if(country != null && !tile.getTerrain().isWater()) {
                           if(country.getUnitType() != null) {
                              // Owners with a unit type use its theme colour; the others use the
                              // game's root treaty colour, each passed through ColorMath.mix at
                              // 0.1 before blending.
                              terrainColor = blendColors(terrainColor, ColorMath.mix(0.1F, country.getUnitType().getTheme().getColor(), -1));
                           } else {
                              terrainColor = blendColors(terrainColor, ColorMath.mix(0.1F, state.getRootTreaty().getColor(), -1));
                           }
                        }
                        break;
                     case ASSETS_CASH:
                        if(!tile.getTerrain().isWater()) {
                           country = tile.getOwner();
                           if(country != null) {
                              // Shaded by the value of the owner's getArmy, passed through this
                              // layer's toColor.
                              terrainColor = blendColors(terrainColor, MapLayer.ASSETS_CASH.toColor(country.getArmy()));
                           }
                        }
                        break;
                     case BALLOT:
                        if(!tile.getTerrain().isWater()) {
                           country = tile.getOwner();
                           if(country != null) {
                              // Three bands come from the board's RecognitionState: the holder,
                              // owners that isSupporter accepts, and every other owner, each with
                              // a fixed colour passed through BALLOT.toColor.
                              RecognitionState recognition = state.getBoard().getRecognition();
                              if(country.equals(recognition.getHolder())) {
                                 terrainColor = blendColors(terrainColor, MapLayer.BALLOT.toColor(-142812));
                              } else if(recognition.isSupporter(state, country)) {
                                 terrainColor = blendColors(terrainColor, MapLayer.BALLOT.toColor(-12593920));
                              } else {
                                 terrainColor = blendColors(terrainColor, MapLayer.BALLOT.toColor(-53248));
                              }
                           }
                        }
                        break;
                     case DIPLOMACY:
                        // Follows the same rule as the piece layers: own land gets one colour,
                        // other owners get their relation status text colour, and neutral land
                        // stays plain.
                        if(currentSelection != null && !tile.getTerrain().isWater()) {
                           country = tile.getOwner();
                           if(country != null) {
                              if(currentSelection.equals(country)) {
                                 terrainColor = blendColors(terrainColor, -142812);
                              } else {
                                 DiplomacyStatus foreign = currentSelection.getRelations().statusWith(country);
                                 if(foreign != DiplomacyStatus.NEUTRAL) {
                                    terrainColor = blendColors(terrainColor, foreign.getTextColor());
                                 }
                              }
                           }
                        }
                        break;
                     case OPINIONS:
                        // The direction is reversed from NATION_FAVORITES: each owner's own view
                        // of the selected province sets the colour, and an owner with no view gets
                        // a fixed fallback.
                        if(currentSelection != null && !tile.getTerrain().isWater()) {
                           country = tile.getOwner();
                           if(country != null) {
                              if(currentSelection.equals(country)) {
                                 terrainColor = blendColors(terrainColor, -16732990);
                              } else {
                                 RelationsState diplomacy = viewFactory.createView(country);
                                 if(diplomacy == null) {
                                    terrainColor = blendColors(terrainColor, -7303024);
                                 } else {
                                    terrainColor = blendColors(terrainColor, MapLayer.OPINIONS.toColor(diplomacy.addContact(currentSelection).getValue()));
                                 }
                              }
                           }
                        }
                        break;
                     case BULLETIN:
                        country = tile.getOwner();
                        if(country != null && !tile.getTerrain().isWater()) {
                           // The checks run in order, so a province that is both current selection
                           // and preview gets the current-selection colour. The current selection
                           // is matched with equals and the other two by reference; by the equals
                           // contract a null selection never matches.
                           if(country.equals(currentSelection)) {
                              terrainColor = blendColors(terrainColor, -16732990);
                           } else if(country == recentSelection) {
                              terrainColor = blendColors(terrainColor, -891614);
                           } else if(country == preview) {
                              terrainColor = blendColors(terrainColor, -142812);
                           }
                        }
                        break;
                     case DISPATCH:
                        country = tile.getOwner();
                        // Uses the same order and matching as BULLETIN with its own colour set.
                        if(country != null && !tile.getTerrain().isWater()) {
                           if(country.equals(currentSelection)) {
                              terrainColor = blendColors(terrainColor, -13178112);
                           } else if(country == recentSelection) {
                              terrainColor = blendColors(terrainColor, -65536);
                           } else if(country == preview) {
                              terrainColor = blendColors(terrainColor, -16732990);
                           }
                        }
                        break;
                     case SPECIAL_EMPTY:
                     case SPECIAL_EMPTY_GENERATE:
                     case SPECIAL_EMPTY_GENERATING:
                     case SPECIAL_HIDDEN:
                        // Placeholder layers replace the colour outright with toColor of a
                        // constant, so visible terrain no longer shows.
                        terrainColor = layer.toColor(-16777216);
                        break;
                     case DENIZEN_RESIDENTS:
                        // The city layers tint only land tiles with a city, using its population's
                        // residents, happiness or disease value.
                        if(tile.hasCity() && !tile.getTerrain().isWater()) {
                           terrainColor = blendColors(terrainColor, layer.toColor(tile.getCity().getPopulation().getResidents()));
                        }
                        break;
                     case DENIZEN_HAPPINESS:
                        if(tile.hasCity() && !tile.getTerrain().isWater()) {
                           terrainColor = blendColors(terrainColor, layer.toColor(tile.getCity().getPopulation().getHappiness()));
                        }
                        break;
                     case WEATHER:
                        // This is the climate package's Terrain type, written in full because the
                        // map Terrain enum is imported. Precipitation blends one of two fixed
                        // colours by heaviness, and dry tiles stay unblended.
                        com.elrefen.app.climate.Terrain weather = tile.getWeather();
                        if(weather.hasPrecipitation()) {
                           if(weather.isHeavy()) {
                              terrainColor = blendColors(terrainColor, -16776961);
                           } else {
                              terrainColor = blendColors(terrainColor, -16732433);
                           }
                        }
                        break;
                     case WEATHER_TEMPERATURE:
                        // Temperature tints every visible tile including water, while groundwater
                        // below tints only tiles whose terrain reports isLand.
                        terrainColor = blendColors(terrainColor, layer.toColor(tile.getWeather().getTemperature()));
                        break;
                     case WEATHER_GROUNDWATER:
                        if(tile.getTerrain().isLand()) {
                           terrainColor = blendColors(terrainColor, layer.toColor(tile.getWeather().getGroundwater()));
                        }
                        break;
                     case DISEASE:
                        if(tile.hasCity() && !tile.getTerrain().isWater()) {
                           terrainColor = blendColors(terrainColor, layer.toColor(tile.getCity().getPopulation().getDisease()));
                        }
                        break;
                     case RELIGION:
                        // Accepted, but adds no tint.
                        break;
                     default:
                        // Any other layer throws, so a new MapLayer constant needs a case here and
                        // in the marker switch below.
                        throw new RuntimeException("Display not supported: " + layer + ".");
                     }
                  }
               }

               // Draws the image returned by SoundBank.getCueSlot53 over the cell with
               // terrainColor as the last argument. Hidden tiles are drawn too, in their fixed
               // dark colour.
               g.drawImage(SoundBank.getCueSlot53(), i, y1, xSize, ySize, 0.0F, 1.0F, 128.0F, 64.0F, terrainColor);
            }
         }

         // second pass: markers drawn on top of all hexes
         for(x = 0; x < w; ++x) {
            // Marker positions use the same spacing and half-row shift as the first pass but are
            // rounded to whole pixels.
            int blockX = MathUtil.roundInt((float)x * (float)width / (float)w);
            float shift = (x & 1) != 0?0.0F:-0.5F;

            for(y = 0; y < h; ++y) {
               int blockY = MathUtil.roundInt((float)(y + shift) * (float)height / (float)(h - 1));
               tile = board.getTile(x, y);
               // Tiles hidden from the overlord get no marker.
               if(visibility == null || visibility.isVisible(x, y)) {
                  // A rectColor of zero means no marker; outlined chooses between fillRect and
                  // fillRectTint when drawing.
                  int rectColor = 0;
                  boolean outlined = false;
                  if(layer != null) {
                     switch(layer) {
                     case NATURE:
                        break;
                     case NATION:
                     case NATION_W_TROOPS:
                        boolean hasBuilding = false;
                        boolean showTroops = false;
                        Province owner = null;

                        // Checks the unit at each Elevation level. An uncontrolled, non-military,
                        // non-building transport with cargo is swapped for its first cargo unit,
                        // so the carried unit decides owner and kind. A later level's controller
                        // overwrites the owner found at an earlier one.
                        for(int k = 0; k < Elevation.getAll().length; ++k) {
                           Unit piece = tile.getUnitFor(Elevation.getAll()[k]);
                           if(piece != null && !piece.isMilitary() && !piece.isBuilding() && !piece.hasController() && piece.isTransport() && piece.getCargo().size() > 0) {
                              piece = piece.getCargo().get(0);
                           }

                           if(piece != null) {
                              if(piece.hasController() && piece.getController() != null) {
                                 owner = piece.getController().getOwner();
                              }

                              if(piece.isBuilding()) {
                                 hasBuilding = true;
                              }

                              // A visible military unit sets showTroops only on NATION_W_TROOPS,
                              // so plain NATION draws markers for buildings alone.
                              if(piece.isMilitary() && (visibility == null || visibility.canSee(piece))) {
                                 showTroops = layer == MapLayer.NATION_W_TROOPS;
                              }
                           }
                        }

                        if(!showTroops && !hasBuilding) {
                           break;
                        }

                        // The marker uses the last controlling owner's flag colour scaled by 1.1
                        // through ColorMath.scaleRgb, or a fixed colour when no unit reported a
                        // controller.
                        if(owner != null) {
                           rectColor = ColorMath.scaleRgb(owner.getFlag().getMainColor(), 1.1F);
                        } else {
                           rectColor = -3092272;
                        }

                        // A building makes the marker unoutlined; troops alone make it outlined.
                        outlined = !hasBuilding;
                        break;
                     case NATION_CONFLICTS:
                        break;
                     case NATION_ALLIANCES:
                        break;
                     case NATION_FAVORITES:
                        break;
                     case NATION_RESEARCHS:
                        break;
                     case NATION_TRADE_CALLS:
                        break;
                     case NATION_TRADE_SELLS:
                        break;
                     case NATION_PIECE_OUT:
                     case NATION_PIECE_MOV:
                     case NATION_PIECE_FIX:
                     case NATION_PIECE_CIV:
                        // Marks tiles where the selected province has a piece of the layer's kind,
                        // tested by the matching Tile method. The inner default cannot be reached
                        // because the outer case admits only these four layers.
                        if(currentSelection != null) {
                           boolean hasPiece = false;
                           switch(layer) {
                           case NATION_PIECE_OUT:
                              hasPiece = tile.hasOutsidePiece(currentSelection);
                              break;
                           case NATION_PIECE_MOV:
                              hasPiece = tile.hasMobilePiece(currentSelection);
                              break;
                           case NATION_PIECE_FIX:
                              hasPiece = tile.hasFixedPiece(currentSelection);
                              break;
                           case NATION_PIECE_CIV:
                              hasPiece = tile.hasCivilianPiece(currentSelection);
                              break;
                           default:
                              throw new RuntimeException("Not implemented: " + layer);
                           }

                           if(hasPiece) {
                              rectColor = ColorMath.scaleRgb(-142812, 1.1F);
                              outlined = false;
                           }
                        }
                        break;
                     case LEAGUE:
                        break;
                     case ASSETS_CASH:
                        break;
                     case BALLOT:
                        break;
                     case DIPLOMACY:
                        break;
                     case OPINIONS:
                        break;
                     case BULLETIN:
                        break;
                     case DISPATCH:
                        break;
                     case SPECIAL_EMPTY:
                     case SPECIAL_EMPTY_GENERATE:
                     case SPECIAL_EMPTY_GENERATING:
                     case SPECIAL_HIDDEN:
                        // Placeholder layers cover each visible tile with the same colour as their
                        // first-pass tint.
                        rectColor = layer.toColor(-16777216);
                        break;
                     case DENIZEN_RESIDENTS:
                        break;
                     case DENIZEN_HAPPINESS:
                        break;
                     case WEATHER:
                        break;
                     case WEATHER_TEMPERATURE:
                        break;
                     case WEATHER_GROUNDWATER:
                        break;
                     case DISEASE:
                        break;
                     case RELIGION:
                        break;
                     default:
                        throw new RuntimeException("Display not supported: " + layer + ".");
                     }
                  }

                  // Markers are squares 0.8 of the row height, inset 0.1 of it from the cell's
                  // corner. Outlined markers use fillRect only when cells are at least 5 pixels
                  // wide; unoutlined markers, and outlined ones in narrower cells, use
                  // fillRectTint.
                  if(rectColor != 0) {
                     if(outlined && xSize >= 5.0F) {
                        g.fillRect((float)blockX + 0.1F * ySize, (float)blockY + 0.1F * ySize, ySize * 0.8F, ySize * 0.8F, rectColor);
                     } else {
                        g.fillRectTint((float)blockX + 0.1F * ySize, (float)blockY + 0.1F * ySize, ySize * 0.8F, ySize * 0.8F, rectColor);
                     }
                  }
               }
            }
         }
      } else {
         // Without a game state only this full-area tint is drawn; the caption step below still
         // runs, so a placeholder layer can still show its text.
         g.fillRectTint(0.0F, 0.0F, (float)width, (float)height, MapLayer.SPECIAL_EMPTY.toColor(0));
      }

      // Placeholder layers always get a caption, the four selection layers prompt only when none
      // of the three provinces is set, and every other layer draws no text.
      if(layer != null) {
         String text = null;
         switch(layer) {
         case SPECIAL_EMPTY:
            text = Messages.translate("NoMap[i18n]: No Map");
            break;
         case SPECIAL_EMPTY_GENERATE:
            text = Messages.translate("NoMapGenerateDOT[i18n]: No Map - Generate...");
            break;
         case SPECIAL_EMPTY_GENERATING:
            text = Messages.translate("GeneratingDOT[i18n]: Generating...");
            break;
         case SPECIAL_HIDDEN:
            text = Messages.translate("MapHidden[i18n]: Map Hidden");
            break;
         case DIPLOMACY:
         case OPINIONS:
         case BULLETIN:
         case DISPATCH:
            if(currentSelection == null && recentSelection == null && preview == null) {
               text = Messages.translate("SelectDOT[i18n]: Select...");
            }
            break;
         default:
            break;
         }

         if(text != null) {
            // textY sits 15 pixels above the vertical middle, giving 285 for height 600; the
            // layout gets the full width, a height of 25 and centred alignment on both axes.
            int textY = height / 2 - 15;
            // A new layout is built on every call from SoundBank.getTrackSlot1 with an outline
            // style.
            StyledTextLayout layout = new StyledTextLayout(SoundBank.getTrackSlot1(), TextStyle.outline(1073741824));
            layout.drawText(g, text, -1, Alignment.CENTRED, Alignment.CENTRED, 0, textY, width, 25);
         }
      }
   }

   // averages both colours channel by channel; the result is fully opaque
   private static int blendColors(int currentColor, int newColor) {
      // Shifting right by one halves each channel, and the mask clears the bit that slides in from
      // the channel above and drops the alpha byte, so the halves add without carries. Each
      // channel rounds down: 0xC8 and 0x64 give 0x64 + 0x32 = 0x96, and 1 and 1 give 0.
      int currentHalf = currentColor >>> 1 & 8355711;
      int newHalf = newColor >>> 1 & 8355711;
      // Each channel sum stays at or below 254, so no carry reaches the next channel or the alpha
      // bits set here.
      return -16777216 | currentHalf + newHalf;
   }

   /** Same as scaleToHeight. */
   public static int heightFor(GameState state, int width) {
      // The argument named width is passed as scaleToHeight's height, giving the pixel height for
      // that width: a 40 by 20 board with width 400 gives 200.
      return scaleToHeight(state, width);
   }

   /** Same as paintMap. */
   public static void paint(Graphics2 g, GameState state, int width, int height, MapLayer layer, Province overlord, Province currentSelection, Province recentSelection, Province preview, Settlement settlement, ViewFactory viewFactory) {
      // Forwards every argument unchanged, so all of paintMap's null handling applies.
      paintMap(g, state, width, height, layer, overlord, currentSelection, recentSelection, preview, settlement, viewFactory);
   }
}
