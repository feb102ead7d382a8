package com.elrefen.app.map.render;

import com.elrefen.app.campaign.GameState;
import com.elrefen.app.diplomacy.DiplomacyStatus;
import com.elrefen.app.diplomacy.Province;
import com.elrefen.app.formation.Unit;
import com.elrefen.app.goal.CaptureTheFlagGoal;
import com.elrefen.app.map.Tile;
import com.elrefen.app.game.rules.Elevation;
import com.elrefen.app.climate.AnimationSet;
import com.elrefen.app.climate.HexPosition;
import com.elrefen.app.manual.GameContext;
import com.elrefen.app.manual.VisibilityRule;
import com.elrefen.app.options.GameSettings;
import com.elrefen.app.sound.SoundBank;
import com.elvovex.lib.color.ColorMath;
import com.elvovex.lib.font.Alignment;
import com.elvovex.lib.font.TextLayout;
import com.elvovex.lib.math.HashUtil;
import com.elvovex.lib.math.MathUtil;
import com.elvovex.lib.boot.app.Services;
import com.elvovex.lib.boot.graphics.BlendMode;
import com.elvovex.lib.boot.graphics.Graphics2;
import com.elvovex.lib.boot.log.Log2;
import java.util.Set;

/**
 * The main map drawing class used for drawing the map with units.
 */
public final class BattleMotion {

	private Tile selectedTile;
	private boolean hasSelection;

	private long animationTick;
	private Set highlightedResources;

	private boolean showName;
	private Unit activeUnit;

	private TextLayout nameLabel;
	private String message;


	private Unit primaryUnit;
	private double alpha;
	private int offsetX;
	private int offsetY;
	private boolean active;
	private HexPosition attackerTile;
	private CharSequence attackerDelta;
	private CharSequence attackerDeltaDigit;


	private Unit secondaryUnit;


	private HexPosition defenderTile;

	private CharSequence defenderDelta;
	private CharSequence defenderDeltaDigit;
	private boolean highlighting;
	private double highlightStart;

	private GameContext game;
	private GameSettings options;
	private boolean enabled;
	
	private int frameIndex;
	private float zoom;
	
	/**
	 * Draws one explored map tile in layers: obstacle back part, town, CTF flag, resource marker,
	 * units of every elevation, combat overlay, obstacle front part, then the top unit and its
	 * name plate. Nothing is drawn for a null or unexplored tile. gameTileTopLeft, gameTileTop and
	 * gameTileLeft are not read here.
	 */
	private void drawTile(Graphics2 g, int x, int y, int gameTileX, int gameTileY, Tile gameTile, Tile gameTileTopLeft, Tile gameTileTop, Tile gameTileLeft) {
		if (gameTile != null) {
			VisibilityRule visibility = game.getVisibility();
			if (visibility.isExplored(gameTileX, gameTileY)) {
				// we can see this...
				int color;
				// Visibility and alert status pick the tint that every later layer is drawn with,
				// so fogged tiles stay darker and alerted ones stand out.
				boolean visible = visibility.isVisible(gameTileX, gameTileY);
				if (visible) {
					// currently visible
					if (visibility.isAlerted(gameTileX, gameTileY)) {
						// under alert!
						color = -1;
					}
					else {
						// not under alert :)
						Province player = ((Province)game.getPlayer());
						Province owner = gameTile.getOwner();
						// The war tint needs the setting on, a known owner and a player; with no
						// player (null) the plain tint is used.
						if (options.isShowWarTint() && (owner != null) && (player != null) && (player.getRelations().getStatus(owner) == DiplomacyStatus.AT_WAR)) {
							// enemy
							color = -989984;
						}
						else {
							color = -986896;
						}
					}
				}
				else {
					// *not* currently visible
					if (visibility.isAlerted(gameTileX, gameTileY)) {
						// but under alert!
						color = -5197648;
					}
					else {
						Province player = ((Province)game.getPlayer());
						Province owner = gameTile.getOwner();
						if (options.isShowWarTint() && (owner != null) && (player != null) && (player.getRelations().getStatus(owner) == DiplomacyStatus.AT_WAR)) {
							// by enemy
							color = -7634048;
						}
						else {
							color = -5723992;
						}
					}
				}

				// is fancy land enabled?
				boolean fancy = (((GameState)game.getState()).getMap().getSettings().isFancyTerrain());
				
				// obstacles on fancy terrain are mixed with the owner color
				int obstacleColor = color;
				// Only fancy terrain with variants mixes 10% of the owner color into obstacles,
				// and only when the tile has an owner; otherwise obstacles keep the plain tint.
				if (fancy) {
					if (gameTile.getTerrain().hasVariants()) {
						if (gameTile.hasOwner()) {
							obstacleColor = ColorMath.mix(0.1f, color, gameTile.getOwner().getStyle().getColor());
						}
					}
				}
				
				// --
				// draw the back part of the obstacle
				
				if (gameTile.hasObstacle()) {
					
					Unit unit = gameTile.getUnit(Elevation.BASE);
					// Unit art can hide the obstacle beneath it; the same check guards the front
					// part below so both halves appear or vanish together.
					if ((unit == null) || game.getArtwork().getUnitArt(unit.getType()).showsObstacle()) {
		
						switch (gameTile.getObstacle()) {
							case RIVER: {
								break;
							}
							case BLOCK_HILL: {
								if (gameTile.getSurface().isFlat()) {
									// The low three hash bits pick one of 8 variants, 128 pixels
									// apart; for example hash 13 gives 13 & 7 = 5 and source x
									// 640. The same tile always picks the same variant.
									g.drawTintedRegion(SoundBank.getCueSlot57(), x, y-11, 128f, 64f, (HashUtil.hash(gameTileX, gameTileY) & 7) << 7, 1, 128f, 64f, obstacleColor);
								}
								else {
									// The fancy variant row starts one 72-pixel row lower, after a
									// 1-pixel border.
									int obOffset = (fancy && gameTile.getTerrain().hasVariants()) ? 72+1 : 1; 
									g.drawTintedRegion(SoundBank.getCueSlot56(), x, y-9, 128f, 72, (HashUtil.hash(gameTileX, gameTileY) & 7) << 7, obOffset, 128f, 72, obstacleColor);
								}
								break;
							}
							case BLOCK_ROCK: {
								if (gameTile.getSurface().isFlat()) {
									g.drawTintedRegion(SoundBank.getCueSlot59(), x, y, 128f, 64f, (HashUtil.hash(gameTileX, gameTileY) & 7) << 7, 1, 128f, 64f, obstacleColor);
								}
								else {
									// Unlike the hill, the plain rock uses the second 79-pixel row
									// (79+2) and the fancy one the first.
									int obOffset = (fancy && gameTile.getTerrain().hasVariants()) ? 1 : 79+2; 
									g.drawTintedRegion(SoundBank.getCueSlot58(), x, y-19, 128f, 79f, (HashUtil.hash(gameTileX, gameTileY) & 7) << 7, obOffset, 128f, 79f, obstacleColor);
								}
								break;
							}
							case BLOCK_FIRE: {
								float obOffset = (fancy && gameTile.getTerrain().hasVariants()) ? 128f : 0f;
								g.drawTintedRegion(SoundBank.getCueSlot60(), x, y-20, 128f, 84f, obOffset, 0f, 128f, 84f, obstacleColor);
								if (Services.get().isHighDetail()) {
									if (options.isFireAnimated()) {
										// The fire cycle is 3000 ms with 140 ms frames: 11 frames
										// fill 1540 ms, and indices 11 to 21 draw nothing, leaving
										// a pause before it starts again.
										int fireFrameIndexCooked = (int)(animationTick % 3000)/140;
										if (fireFrameIndexCooked < 11) {
											g.drawTintedRegion(SoundBank.getCueSlot61(), x+24, y-84, 80f, 93f, fireFrameIndexCooked*80, 0f, 80f, 93f, color);
										}
									}
								}
								break;
							}
							case FLORA_PALM: {
								// Flora picks one of 4 variants; the back part uses rows 0 or 2
								// (fancy), the front part below rows 1 or 3.
								int flOffset = (HashUtil.hash(gameTileX, gameTileY) & 3) << 7;
								int obOffset = (fancy && gameTile.getTerrain().hasVariants()) ? 58*2 : 0; 
								g.drawTintedRegion(SoundBank.getCueSlot64(), x, y-24, 128f, 58f, flOffset, obOffset, 128f, 58f, obstacleColor);
								break;
							}
							case FLORA_PALM_DENSE: {
								int flOffset = (HashUtil.hash(gameTileX, gameTileY) & 3) << 7;
								int obOffset = (fancy && gameTile.getTerrain().hasVariants()) ? 58*2 : 0;
								g.drawTintedRegion(SoundBank.getCueSlot65(), x, y-24, 128f, 58f, flOffset, obOffset, 128f, 58f, obstacleColor);
								break;
							}
							case FLORA_PINE: {
								int flOffset = (HashUtil.hash(gameTileX, gameTileY) & 3) << 7;
								int obOffset = (fancy && gameTile.getTerrain().hasVariants()) ? 58*2 : 0;
								g.drawTintedRegion(SoundBank.getCueSlot62(), x, y-24, 128f, 58f, flOffset, obOffset, 128f, 58f, obstacleColor);
								break;
							}
							case FLORA_PINE_DENSE: {
								int flOffset = (HashUtil.hash(gameTileX, gameTileY) & 3) << 7;
								int obOffset = (fancy && gameTile.getTerrain().hasVariants()) ? 58*2 : 0;
								g.drawTintedRegion(SoundBank.getCueSlot63(), x, y-24, 128f, 58f, flOffset, obOffset, 128f, 58f, obstacleColor);
								break;
							}
							default: {
								Log2.debug("Obstacle drawing not implemented for: " + gameTile.getObstacle());
								break;
							}
						}
					}
				}
				
				// --
				// town, drawn if it is known to the player

				if ((zoom >= 0.6f) && (gameTile.hasTown()) && ((gameTile.getTown().isLandmark()) || (game.getPlayer() == null) || (((Province)game.getPlayer()).equals(gameTile.getOwner()) || ((Province)game.getPlayer()).getKnownTerritories().contains(gameTile.getTerritory())))) {

					Unit unit = gameTile.getUnit(Elevation.BASE);
					if ((unit == null) || game.getArtwork().getUnitArt(unit.getType()).showsTown()) {
						AnimationSet rni = game.getArtwork().getTownArt(gameTile.getTown());
						if (rni.getMode() == 1) {
							// tint the town if not visible
							if (!visible) {
								int underlineColor = color;
								g.setColor(underlineColor);
							}
							
							boolean mirror = fancy && (gameTile.getTerrain().hasVariants());
							// The frame grows with town size; for example 4 frames, size 3 and max
							// size 5 give 4*3/6 = 2. Dividing by 1+max keeps the index below the
							// frame count for sizes up to max.
							int frameIndex = rni.getFrameCount()*gameTile.getTownState().getSize()/(1+gameTile.getTown().getMaxSize());
							int imageX = rni.getOffsetX(mirror, frameIndex);
							int imageY = rni.getOffsetY(mirror, frameIndex);
							
							// animation time, shifted per tile
							double gameClock = alpha + (HashUtil.hash(gameTileX, gameTileY) & 0xffff) * 0.05;
							rni.getFrame(mirror, frameIndex).draw(g, x+imageX, y+imageY, gameClock);
							
							if (!visible) {
								g.resetColor();
							}
							
							// A second additive pass at 42% alpha brightens the selected tile's
							// town.
							if ((hasSelection) && (selectedTile != null) && (selectedTile.equals(gameTile))) {
								// draw add colored
								g.setBlendMode(BlendMode.ADD_ALPHA);
								g.setAlpha(0.42f);
								rni.getFrame(mirror, frameIndex).draw(g, x+imageX, y+imageY, gameClock);
								g.resetColor();
								g.resetBlendMode();
							}
						}
					}
				}
				
				// --
				// draw CTF flag
				
				if ((((GameState)game.getState()).getGoal().getType() == CaptureTheFlagGoal.TYPE) && 
						(((CaptureTheFlagGoal)((GameState)game.getState()).getGoal()).getFlagPosition().matches(gameTileX, gameTileY))) {
					// 5 flag frames at 100 ms each loop every 500 ms.
					int flagFrameIndex = (int)(animationTick/100)%5;
					g.drawTintedRegion(SoundBank.getFlagSheet(), x+128-16, y+32-64-5, 32, 64, flagFrameIndex*32, 0f, 32, 64, color);
				}
				
				// --
				// mark highlighted resources
				
				if ((highlightedResources.size() > 0) && (highlightedResources.contains(((GameState)game.getState()).getMap().getTile(gameTileX, gameTileY).getTerritory()))) {
					g.drawTintedRegion(SoundBank.getResourceMarker(), x+128-35, y+32-34+5, 31, 34, 0f, 0f, 31, 34, color);
				}

				// -- (draw units)

				// draw the units of all elevations; the last one drawn is remembered
				Unit unit = null;
				// Units are drawn from each elevation in order; the one remembered is drawn again
				// after the front flora so it sits on top.
				for (int i = 0; i < Elevation.all().length; i++) {
					Unit u = gameTile.getUnit(Elevation.all()[i]);
					if (u != null) {

						// first draw with color so they nicely merge into the map
						g.setColor(color);
						unit = drawUnit(g, x, y, u);
						g.resetColor();
							
						// then draw again with add alpha (only if selected)
						if (((hasSelection) && (selectedTile != null)) && (selectedTile.equals(gameTile))) {
							// Additive highlight only on the selected tile, and only for ready,
							// waiting or hostile units; hostile ones glow stronger.
							if ((u.isWaiting()) || (u.isReady()) || u.isHostile()) {
								g.setBlendMode(BlendMode.ADD_ALPHA);
								if (u.isReady()) {
									g.setAlpha(0.21f);
								}
								else if (u.isWaiting()) {
									g.setAlpha(0.21f);
								}
								else {
									g.setAlpha(0.32f);
								}
								Unit ui = drawUnit(g, x, y, u);

								// A null from the highlight pass keeps the unit from the tinted
								// pass.
								unit = ((ui != null) ? ui : unit);
								g.resetColor();

								// end add alpha
								g.resetBlendMode();
							}
						}
					}
				}

				// --
				// combat overlay with attack/defense values
				if (highlighting) {
					CharSequence deltaText;
					CharSequence deltaDigitText;
					Unit subject;
					// attackerTile and defenderTile are read only while highlighting, so both must
					// be set before it is turned on.
					if ((attackerTile.matches(gameTileX, gameTileY))) {
						deltaText = attackerDelta;
						deltaDigitText = attackerDeltaDigit;
						subject = primaryUnit;
					}
					else if (defenderTile.matches(gameTileX, gameTileY)) {
						deltaText = defenderDelta;
						deltaDigitText = defenderDeltaDigit;
						subject = secondaryUnit;
					}
					else {
						deltaText = null;
						deltaDigitText = null;
						subject = null;
					}

					// progress of the combat animation
					float time = (float)(alpha - highlightStart);
					
					// draw the attack/defense delta (and symbol)?
					if ((deltaText != null) && (time < (1f))) {
						// fade in and fade out
						if (time < 0.2f) {
							g.setAlpha(time/0.2f);
						}
						else if (time > 0.8f) {
							// At time 0.9 this gives (0.2-0.1)/0.2 = 0.5 alpha.
							g.setAlpha((0.2f-(time-0.8f))/0.2f);
						}
						
						int constraintWidth = SoundBank.getOwnPin().getWidth();
						int constraintHeight = SoundBank.getOwnPin().getHeight();
						int textColor; 
						// The player's own unit gets the own pin and its color; all others get the
						// foreign pin.
						boolean player = (subject != null) && subject.hasOwner() && subject.getOwner().represents((Province)game.getPlayer());
						
						if (player) {
							textColor = -1098977;
						}
						else {
							textColor = -13056512;
						}

						// rotate the pin while it rises
						g.rotate(1.5707964f*time, x+64+4, y+3-(int)(70f*time));
						g.drawRegion(player ? SoundBank.getOwnPin() : SoundBank.getForeignPin(), x+64+4-constraintWidth/2, y+3-(int)(70f*time)-constraintHeight/2, constraintWidth, constraintHeight, 0f, 0f, constraintWidth, constraintHeight);
						g.resetRotation();

						// text rises with the pin
						g.translate(x, y-13-(70f*time));

						// --- symbol
						SoundBank.getTitleFont().drawText(g, deltaText, -536870912, Alignment.CENTRED, Alignment.POPULAR, 0+1, 0+1, 128, 64);
						SoundBank.getTitleFont().drawText(g, deltaText, textColor, Alignment.CENTRED, Alignment.POPULAR, 0, 0, 128, 64);

						// --- digit
						SoundBank.getLabelFont().drawText(g, deltaDigitText, -1342177280, Alignment.CENTRED, Alignment.POPULAR, 28-1, 10-1, 128, 64);
						SoundBank.getLabelFont().drawText(g, deltaDigitText, textColor, Alignment.CENTRED, Alignment.POPULAR, 26, 8, 128, 64);

						g.resetTranslation();
						
						// end the fade
						if (time < 0.2f) {
							g.resetColor();
						}
						else if (time > 0.8f) {
							g.resetColor();
						}
					}
					
					// effect animation for units that are no longer alive
					if ((subject != null) && (!subject.getHealth().isAlive())) {
						if (Services.get().isHighDetail()) {
							// large frames (100x144)
							int frameIndex = (int)(15f*time*1.2f);
							if (frameIndex < 15) {
								g.drawRegion(SoundBank.getCombatEffectSheet(), x+64-50, y-90, 100f, 144f, frameIndex*100, 0f, 100f, 144f);
							}
						}
						else {
							// small frames (70x100)
							int frameIndex = (int)(10f*time*1.2f);
							if (frameIndex < 10) {
								g.drawRegion(SoundBank.getCombatEffectSheet(), x+28, y-54, 70f, 100f, frameIndex*70, 0f, 70f, 100f);
							}
						}
					}
				}

				// draw the front part of the flora over the units
				if (gameTile.hasObstacle()) {
					Unit unit2 = gameTile.getUnit(Elevation.BASE);
					if ((unit2 == null) || game.getArtwork().getUnitArt(unit2.getType()).showsObstacle()) {
						switch (gameTile.getObstacle()) {
							case RIVER: {
								break;
							}
							case BLOCK_HILL: {
								break;
							}
							case BLOCK_ROCK: {
								break;
							}
							case BLOCK_FIRE: {
								break;
							}
							case FLORA_PALM: {
								// Adding 13 to x gives the front part a different hash from the
								// back part, so the two variants are chosen independently.
								int flOffset = (HashUtil.hash(gameTileX+13, gameTileY) & 3) << 7;
								int obOffset = (fancy && gameTile.getTerrain().hasVariants()) ? 58*3 : 58;
								g.drawTintedRegion(SoundBank.getCueSlot64(), x, y+8, 128f, 58f, flOffset, obOffset, 128f, 58f, obstacleColor);
								break;
							}
							case FLORA_PALM_DENSE: {
								int flOffset = (HashUtil.hash(gameTileX+13, gameTileY) & 3) << 7;
								int obOffset = (fancy && gameTile.getTerrain().hasVariants()) ? 58*3 : 58;
								g.drawTintedRegion(SoundBank.getCueSlot65(), x, y+8, 128f, 58f, flOffset, obOffset, 128f, 58f, obstacleColor);
								break;
							}
							case FLORA_PINE: {
								int flOffset = (HashUtil.hash(gameTileX+13, gameTileY) & 3) << 7;
								int obOffset = (fancy && gameTile.getTerrain().hasVariants()) ? 58*3 : 58;
								g.drawTintedRegion(SoundBank.getCueSlot62(), x, y+8, 128f, 58f, flOffset, obOffset, 128f, 58f, obstacleColor);
								break;
							}
							case FLORA_PINE_DENSE: {
								int flOffset = (HashUtil.hash(gameTileX+13, gameTileY) & 3) << 7;
								int obOffset = (fancy && gameTile.getTerrain().hasVariants()) ? 58*3 : 58;
								g.drawTintedRegion(SoundBank.getCueSlot63(), x, y+8, 128f, 58f, flOffset, obOffset, 128f, 58f, obstacleColor);
								break;
							}
							default: {
								Log2.debug("Obstacle drawing not implemented for: " + gameTile.getObstacle());
								break;
							}
						}
					}
				}

				// -- (draw the top unit)

				if (unit != null) {
					// the attacking unit is shifted while the combat plays
					int x2;
					int y2;
					// During combat the attacking unit is drawn at its motion offset; the others
					// stay put.
					if ((active) && (unit == primaryUnit)) {
						x2 = x+offsetX;
						y2 = y+offsetY;
					}
					else {
						x2 = x;
						y2 = y;
					}
					g.setColor(color);
					drawCity(g, x2, y2, unit, null);
					g.resetColor();
					
					// The name plate pulses only for the active unit when no combat is playing.
					if ((activeUnit == unit) && showName && !active) {
						// pulsing name plate
						int time2 = (int)MathUtil.mod(animationTick, 1000L)/100;
						// time2 runs 0 to 9 each second; folding it gives 0,1,2,3,4,5,4,3,2,1 so
						// brightness rises and falls smoothly.
						int letterFrameIndex = (time2 >= 5) ? 10 - time2 : time2;
						g.setColor(ColorMath.adjust(-1, 1f, (5-letterFrameIndex)/5f+0.5f));
						
						final int plateWidth = 200;
						final int plateHeight = 32;
						int height = 27;
						g.drawImage(SoundBank.getNamePlate(), x+2, y+31);
						nameLabel.drawText(g, message, -1, Alignment.CENTRED, Alignment.POPULAR, x+2-65, y+31+height, plateWidth, plateHeight);
						
						g.resetColor();
					}
				}
			}
		}
	}

}
