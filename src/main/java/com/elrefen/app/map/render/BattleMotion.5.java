package com.elrefen.app.map.render;

import com.elrefen.app.campaign.GameState;
import com.elrefen.app.diplomacy.DiplomacyStatus;
import com.elrefen.app.diplomacy.Province;
import com.elrefen.app.map.Tile;
import com.elrefen.app.map.WorldMap;
import com.elrefen.app.game.rules.HexDirection;
import com.elrefen.app.climate.HexPosition;
import com.elrefen.app.manual.GameContext;
import com.elrefen.app.manual.VisibilityRule;
import com.elrefen.app.options.GameSettings;
import com.elrefen.app.sound.SoundBank;
import com.elvovex.lib.boot.app.Services;
import com.elvovex.lib.boot.graphics.Graphics2;

/**
 * Draws the per-tile overlays of the map: diplomatic borders, ownership tints, war fronts,
 * relation markers, path markers between owners, and the hatching over visible blocking terrain.
 * The four tiles tn0 to tn3 surround one drawing cell, and each is folded into a bitmask the same
 * way: tn2 adds 128, tn3 256, tn0 512, tn1 1024.
 */
public final class BattleMotion {

	private int frameIndex = 0;

	private GameContext game;
	private MapLayer viewMode;
	private GameSettings options;

	private static final int MARKER_BORDER = 0x80FFF200;
	private static final int MARKER_ATTACKING = 0x28000000;
	private static final int MARKER_AUTOMOVE = 0x19FFFFFF;
	private static final int MARKER_WAR_FRONT = 0x80CC502B;
	private static final int MARKER_FRIENDLY = 0x408C8455;
	private static final int MARKER_ALLY = 0x908C8455;
	private static final int MARKER_ENEMY = 0x30FFF200;

	/**
	 * Every tile argument may be null, and a null tile counts as "not owned by this owner" in the
	 * border masks. game and options must be set before the first call, and game.getGame() must be
	 * a GameState, or the casts and calls here throw.
	 */
	private void drawRelationMarkers(Graphics2 g, int x, int y, Tile tn0, Tile tn1, Tile tn2, Tile tn3) {
		WorldMap board = ((GameState) game.getGame()).getBoard();
		Province currentNation = (Province) game.getCurrentNation();
		if (options.isDisplayRelations()) {
			if (Services.getScreen().isRenderEyeCandy()) {
				// borders of the owner of tn2:
				Province neighbour2 = null;
				if ((tn2 != null) && (tn2.hasOwner())) {
					int sourceColor = 0;
					neighbour2 = tn2.getOwner();

					int sourceIndex = 0;
					// tn2 is non-null here and is owned by neighbour2, so this test never adds
					// 128. The tn2 mask therefore never has bit 128 set.
					if ((tn2 == null) || (tn2.getOwner() != neighbour2)) {
						sourceIndex += 128;
					}

					if ((tn3 == null) || (tn3.getOwner() != neighbour2)) {
						sourceIndex += 256;
					}

					if ((tn0 == null) || (tn0.getOwner() != neighbour2)) {
						sourceIndex += 512;
					}

					if ((tn1 == null) || (tn1.getOwner() != neighbour2)) {
						sourceIndex += 1024;
					}

					// The mask holds whole multiples of 128, so sourceIndex - 128 picks a
					// 128-pixel-wide column of the border sheet. For example, tn3 and tn1 owned by
					// others gives 256 + 1024 = 1280, which reads the column at x = 1152.
					if (sourceIndex > 0) {
						if (viewMode == MapLayer.NATION) {
							sourceColor = MARKER_BORDER;
						} else if (currentNation != null) {
							if (currentNation == neighbour2) {
								sourceColor = MARKER_BORDER;
							} else if (options.isDisplayTileRelations()) {
								sourceColor = currentNation.getDiplomacy().getStatus(neighbour2).getBackgroundColor();
							}
						}

						if (sourceColor != 0) {
							g.drawImage(SoundBank.getCueSlot55(), x, y, 128.0f, 64.0f, sourceIndex - 128, 1.0f, 128.0f, 64.0f, sourceColor);
						}
					}
				}

				// borders of the owner of tn3:
				Province neighbour3 = null;
				if ((tn3 != null) && (tn3.hasOwner())) {
					int sourceColor = 0;
					neighbour3 = tn3.getOwner();

					// An owner already drawn for tn2 is skipped, so each distinct owner around the
					// cell gets at most one border pass. The later blocks check against every
					// earlier owner for the same reason.
					if (neighbour2 != neighbour3) {
						int sourceIndex = 0;
						if ((tn2 == null) || (tn2.getOwner() != neighbour3)) {
							sourceIndex += 128;
						}

						if ((tn3 == null) || (tn3.getOwner() != neighbour3)) {
							sourceIndex += 256;
						}

						if ((tn0 == null) || (tn0.getOwner() != neighbour3)) {
							sourceIndex += 512;
						}

						if ((tn1 == null) || (tn1.getOwner() != neighbour3)) {
							sourceIndex += 1024;
						}

						if (sourceIndex > 0) {
							if (viewMode == MapLayer.NATION) {
								sourceColor = MARKER_BORDER;
							} else if (currentNation != null) {
								if (currentNation == neighbour3) {
									sourceColor = MARKER_BORDER;
								} else if (options.isDisplayTileRelations()) {
									sourceColor = currentNation.getDiplomacy().getStatus(neighbour3).getBackgroundColor();
								}
							}

							if (sourceColor != 0) {
								g.drawImage(SoundBank.getCueSlot55(), x, y, 128.0f, 64.0f, sourceIndex - 128, 1.0f, 128.0f, 64.0f, sourceColor);
							}
						}
					}
				}

				// borders of the owner of tn0:
				Province neighbour0 = null;
				if ((tn0 != null) && (tn0.hasOwner())) {
					int sourceColor = 0;
					neighbour0 = tn0.getOwner();

					if ((neighbour2 != neighbour0) && (neighbour3 != neighbour0)) {
						int sourceIndex = 0;
						if ((tn2 == null) || (tn2.getOwner() != neighbour0)) {
							sourceIndex += 128;
						}

						if ((tn3 == null) || (tn3.getOwner() != neighbour0)) {
							sourceIndex += 256;
						}

						if ((tn0 == null) || (tn0.getOwner() != neighbour0)) {
							sourceIndex += 512;
						}

						if ((tn1 == null) || (tn1.getOwner() != neighbour0)) {
							sourceIndex += 1024;
						}

						if (sourceIndex > 0) {
							if (viewMode == MapLayer.NATION) {
								sourceColor = MARKER_BORDER;
							} else if (currentNation != null) {
								if (currentNation == neighbour0) {
									sourceColor = MARKER_BORDER;
								} else if (options.isDisplayTileRelations()) {
									sourceColor = currentNation.getDiplomacy().getStatus(neighbour0).getBackgroundColor();
								}
							}

							if (sourceColor != 0) {
								g.drawImage(SoundBank.getCueSlot55(), x, y, 128.0f, 64.0f, sourceIndex - 128, 1.0f, 128.0f, 64.0f, sourceColor);
							}
						}
					}
				}

				// borders of the owner of tn1:
				if ((tn1 != null) && (tn1.hasOwner())) {
					int sourceColor = 0;
					Province neighbour1 = tn1.getOwner();

					if ((neighbour2 != neighbour1) && (neighbour3 != neighbour1) && (neighbour0 != neighbour1)) {
						int sourceIndex = 0;
						if ((tn2 == null) || (tn2.getOwner() != neighbour1)) {
							sourceIndex += 128;
						}

						if ((tn3 == null) || (tn3.getOwner() != neighbour1)) {
							sourceIndex += 256;
						}

						if ((tn0 == null) || (tn0.getOwner() != neighbour1)) {
							sourceIndex += 512;
						}

						if ((tn1 == null) || (tn1.getOwner() != neighbour1)) {
							sourceIndex += 1024;
						}

						if (sourceIndex > 0) {
							if (viewMode == MapLayer.NATION) {
								sourceColor = MARKER_BORDER;
							} else if (currentNation != null) {
								if (currentNation == neighbour1) {
									sourceColor = MARKER_BORDER;
								} else if (options.isDisplayTileRelations()) {
									sourceColor = currentNation.getDiplomacy().getStatus(neighbour1).getBackgroundColor();
								}
							}

							if (sourceColor != 0) {
								g.drawImage(SoundBank.getCueSlot55(), x, y, 128.0f, 64.0f, sourceIndex - 128, 1.0f, 128.0f, 64.0f, sourceColor);
							}
						}
					}
				}
			}
		}

		if (viewMode == MapLayer.NATION) {
			// draw owner marker:
			if ((tn2 != null) && (tn2.hasOwner())) {
				Province currentOwner = tn2.getOwner();
				// Keeps the owner's RGB and caps alpha at 0x60, so the ownership tint stays
				// translucent.
				int color = 0x60FFFFFF & currentOwner.getStyle().getColor();

				g.drawImage(SoundBank.getCueSlot53(), x, y - 32, 128.0f, 64.0f, 0.0f, 1.0f, 128.0f, 64.0f, color);

				// mark enemy nations:
				if ((currentNation != null) && (currentNation.equals(currentOwner) == false)
						&& (currentNation.getDiplomacy().getStatus(currentOwner) == DiplomacyStatus.AT_WAR)) {
					g.drawImage(SoundBank.getCueSlot53(), x, y - 32, 128.0f, 64.0f, 128.0f, 1.0f, 128.0f, 64.0f, MARKER_ATTACKING);
				} else if (options.isDisplayTileRelations() && currentOwner.getDiplomacy().isPlayer()) {
					g.drawImage(SoundBank.getCueSlot53(), x, y - 32, 128.0f, 64.0f, 128.0f, 1.0f, 128.0f, 64.0f, MARKER_AUTOMOVE);
				}
			}
		} else {
			// draw war front bars:
			if (currentNation != null) {
				int sourceIndex = 0;
				// Blocking terrain never forms a war front, even when an enemy owns it. Here the
				// bits mark tiles held by nations at war with the current nation, not tiles owned
				// by someone else.
				if ((tn2 != null) && (tn2.getTerrain().isBlocking() == false) && (tn2.hasOwner()) && (currentNation.getDiplomacy().getStatus(tn2.getOwner()) == DiplomacyStatus.AT_WAR)) {
					sourceIndex += 128;
				}

				if ((tn3 != null) && (tn3.getTerrain().isBlocking() == false) && (tn3.hasOwner()) && (currentNation.getDiplomacy().getStatus(tn3.getOwner()) == DiplomacyStatus.AT_WAR)) {
					sourceIndex += 256;
				}

				if ((tn0 != null) && (tn0.getTerrain().isBlocking() == false) && (tn0.hasOwner()) && (currentNation.getDiplomacy().getStatus(tn0.getOwner()) == DiplomacyStatus.AT_WAR)) {
					sourceIndex += 512;
				}

				if ((tn1 != null) && (tn1.getTerrain().isBlocking() == false) && (tn1.hasOwner()) && (currentNation.getDiplomacy().getStatus(tn1.getOwner()) == DiplomacyStatus.AT_WAR)) {
					sourceIndex += 1024;
				}

				if (sourceIndex > 0) {
					g.drawImage(SoundBank.getCueSlot54(), x, y - 3, 128.0f, 64.0f, sourceIndex - 128, 1.0f, 128.0f, 64.0f, MARKER_WAR_FRONT);
				}
			}

			// draw player and neutral markers:
			if (options.isDisplayTileRelations()) {
				if ((tn2 != null) && (tn2.isLand())) {
					Province currentOwner = tn2.getOwner();
					if (currentOwner != null) {
						if (currentOwner.getDiplomacy().isPlayer()) {
							// Player-owned tiles are checked in order: own nation, then at war,
							// then any other player. The war status is read from the owner's side
							// toward the current nation.
							if (currentNation == currentOwner) {
								g.drawImage(SoundBank.getCueSlot53(), x, y - 32, 128.0f, 64.0f, 384.0f, 1.0f, 128.0f, 64.0f, MARKER_FRIENDLY);
							} else if ((currentNation != null) && (currentOwner.getDiplomacy().getStatus(currentNation) == DiplomacyStatus.AT_WAR)) {
								g.drawImage(SoundBank.getCueSlot53(), x, y - 32, 128.0f, 64.0f, 128.0f, 1.0f, 128.0f, 64.0f, MARKER_ENEMY);
							} else {
								g.drawImage(SoundBank.getCueSlot53(), x, y - 32, 128.0f, 64.0f, 384.0f, 1.0f, 128.0f, 64.0f, MARKER_ALLY);
							}
						}

						if (currentNation != null) {
							if ((currentOwner != currentNation) && (currentOwner.getDiplomacy().getStatus(currentNation) != DiplomacyStatus.AT_WAR)) {
							}
						}
					} else if (currentNation != null) { // neutrals
						g.drawImage(SoundBank.getCueSlot53(), x, y - 32, 128.0f, 64.0f, 0.0f, 1.0f, 128.0f, 64.0f, 0x20000000);
					}
				}
			}
		}

		// draw foreign path marker:
		if (tn2 != null) {
			HexPosition pos = tn2.getPosition();

			// Only three neighbours of tn2 are checked, at 0, 60 and 300 degrees. Each one has its
			// own fixed source rectangle and screen offset for the top, right and left path
			// markers.
			Tile t3 = board.getNeighbor(pos, HexDirection.DEG_000);
			Tile t4 = board.getNeighbor(pos, HexDirection.DEG_060);
			Tile t5 = board.getNeighbor(pos, HexDirection.DEG_300);
			if (!tn2.getTerrain().isBlocking()) {
				// The open-surface variant of the path marker is used only when this climate rule
				// is on and both tiles have an open surface. It also applies when either tile is
				// unowned.
				boolean fairMapView = board.getClimate().isRuleEnabled();

				Province n = tn2.getOwner();
				// draw top marker:
				if (t3 != null && t3.isLand()) {
					// A marker is drawn only across a change of owner. Two unowned tiles compare
					// equal here, so no marker appears between them.
					if (t3.getOwner() != n) {
						Province n2 = t3.getOwner();
						if ((n != null) && (n2 != null)) {
							DiplomacyStatus nationRelation = n.getDiplomacy().getStatus(n2);
							// Relations that allow movement take precedence over the war check.
							// Alliance uses its own image, and any other movement-allowing status
							// shares the other one.
							if (nationRelation.getAllowsMovement()) {
								g.drawImage(nationRelation == DiplomacyStatus.ALLIANCE ? SoundBank.getCueSlot74() : SoundBank.getCueSlot73(), x + 34, y - 5 - 32, 60.0f,
										10.0f, 0.0f, 0.0f, 60.0f, 10.0f);
							} else if (nationRelation == DiplomacyStatus.AT_WAR) {
								g.drawImage(SoundBank.getCueSlot75(), x + 34, y - 5 - 32, 60.0f, 10.0f, 0.0f, 0.0f, 60.0f, 10.0f);
							} else {
								g.drawImage(
										(fairMapView && tn2.getSurface().isOpen() && t3.getSurface().isOpen()) ? SoundBank.getCueSlot72() : SoundBank.getCueSlot71(),
										x + 34, y - 5 - 32, 60.0f, 10.0f, 0.0f, 0.0f, 60.0f, 10.0f);
							}
						} else {
							g.drawImage(
									(fairMapView && tn2.getSurface().isOpen() && t3.getSurface().isOpen()) ? SoundBank.getCueSlot72() : SoundBank.getCueSlot71(), x + 34,
									y - 5 - 32, 60.0f, 10.0f, 0.0f, 0.0f, 60.0f, 10.0f);
						}
					}
				}

				// draw left marker:
				if (t5 != null && t5.isLand()) {
					if (t5.getOwner() != n) {
						Province n2 = t5.getOwner();
						if ((n != null) && (n2 != null)) {
							DiplomacyStatus nationRelation = n.getDiplomacy().getStatus(n2);
							if (nationRelation.getAllowsMovement()) {
								g.drawImage(nationRelation == DiplomacyStatus.ALLIANCE ? SoundBank.getCueSlot74() : SoundBank.getCueSlot73(), x - 5, y + 1 - 32, 40.0f,
										30.0f, 0.0f, 10.0f, 40.0f, 30.0f);
							} else if (nationRelation == DiplomacyStatus.AT_WAR) {
								g.drawImage(SoundBank.getCueSlot75(), x - 5, y + 1 - 32, 40.0f, 30.0f, 0.0f, 10.0f, 40.0f, 30.0f);
							} else {
								g.drawImage(
										(fairMapView && tn2.getSurface().isOpen() && t5.getSurface().isOpen()) ? SoundBank.getCueSlot72() : SoundBank.getCueSlot71(), x - 5,
										y + 1 - 32, 40.0f, 30.0f, 0.0f, 10.0f, 40.0f, 30.0f);
							}
						} else {
							g.drawImage(
									(fairMapView && tn2.getSurface().isOpen() && t5.getSurface().isOpen()) ? SoundBank.getCueSlot72() : SoundBank.getCueSlot71(), x - 5,
									y + 1 - 32, 40.0f, 30.0f, 0.0f, 10.0f, 40.0f, 30.0f);
						}
					}
				}

				// draw right marker:
				if (t4 != null && t4.isLand()) {
					if (t4.getOwner() != n) {
						Province n2 = t4.getOwner();
						if ((n != null) && (n2 != null)) {
							DiplomacyStatus nationRelation = n.getDiplomacy().getStatus(n2);
							if (nationRelation.getAllowsMovement()) {
								g.drawImage(nationRelation == DiplomacyStatus.ALLIANCE ? SoundBank.getCueSlot74() : SoundBank.getCueSlot73(), x + 91, y + 1 - 32, 40.0f,
										30.0f, 40.0f, 10.0f, 40.0f, 30.0f);
							} else if (nationRelation == DiplomacyStatus.AT_WAR) {
								g.drawImage(SoundBank.getCueSlot75(), x + 91, y + 1 - 32, 40.0f, 30.0f, 40.0f, 10.0f, 40.0f, 30.0f);
							} else {
								g.drawImage(
										(fairMapView && tn2.getSurface().isOpen() && t4.getSurface().isOpen()) ? SoundBank.getCueSlot72() : SoundBank.getCueSlot71(), x + 91,
										y + 1 - 32, 40.0f, 30.0f, 40.0f, 10.0f, 40.0f, 30.0f);
							}
						} else {
							g.drawImage(
									(fairMapView && tn2.getSurface().isOpen() && t4.getSurface().isOpen()) ? SoundBank.getCueSlot72() : SoundBank.getCueSlot71(), x + 91,
									y + 1 - 32, 40.0f, 30.0f, 40.0f, 10.0f, 40.0f, 30.0f);
						}
					}
				}
			}
		}
	}

	private static final int MARKER_BATTLE = 0x30193553;
	private static final int MARKER_SIGNAL = 0x10193553;

	/**
	 * Hatches blocking terrain that is not restricted. This is skipped when none of the four tiles
	 * has a visible unit position.
	 */
	private void drawTargetRing(Graphics2 g, int x, int y, Tile tn0, Tile tn1, Tile tn2, Tile tn3) {
		VisibilityRule rule = game.getVisibility();

		// only if at least one of the tiles can be seen:
		int sourceIndex = 0;
		// A null tile adds no bit. So the test against 1920 (128 + 256 + 512 + 1024) skips drawing
		// only when all four tiles exist and none is visible. A cell with a missing neighbour is
		// always processed.
		if ((tn2 != null) && (rule.canSeeUnit(tn2.getPosition()) == false)) {
			sourceIndex += 128;
		}

		if ((tn3 != null) && (rule.canSeeUnit(tn3.getPosition()) == false)) {
			sourceIndex += 256;
		}

		if ((tn0 != null) && (rule.canSeeUnit(tn0.getPosition()) == false)) {
			sourceIndex += 512;
		}

		if ((tn1 != null) && (rule.canSeeUnit(tn1.getPosition()) == false)) {
			sourceIndex += 1024;
		}

		if (sourceIndex != 1920) {
			WorldMap board = ((GameState) game.getGame()).getBoard();

			// blocking tiles that are not restricted:
			sourceIndex = 0;
			if ((tn2 != null) && (tn2.getTerrain().isBlocking() == true) && (board.isRestricted(tn2.getPosition()) == false)) {
				sourceIndex += 128;
			}

			if ((tn3 != null) && (tn3.getTerrain().isBlocking() == true) && (board.isRestricted(tn3.getPosition()) == false)) {
				sourceIndex += 256;
			}

			if ((tn0 != null) && (tn0.getTerrain().isBlocking() == true) && (board.isRestricted(tn0.getPosition()) == false)) {
				sourceIndex += 512;
			}

			if ((tn1 != null) && (tn1.getTerrain().isBlocking() == true) && (board.isRestricted(tn1.getPosition()) == false)) {
				sourceIndex += 1024;
			}

			if (sourceIndex > 0) {
				// In eye-candy mode the same sheet column is stamped eight times, at offsets of 16
				// and 32 pixels, using the fainter MARKER_SIGNAL colour. Otherwise one stamp with
				// the stronger MARKER_BATTLE colour is drawn.
				if (Services.getScreen().isRenderEyeCandy() == true) {
					g.drawImage(SoundBank.getCueSlot52(), x - 32, y - 16, 128.0f, 64.0f, sourceIndex - 128, 67.0f, 128.0f, 64.0f, MARKER_SIGNAL);
					g.drawImage(SoundBank.getCueSlot52(), x + 32, y - 16, 128.0f, 64.0f, sourceIndex - 128, 67.0f, 128.0f, 64.0f, MARKER_SIGNAL);
					g.drawImage(SoundBank.getCueSlot52(), x - 32, y + 16, 128.0f, 64.0f, sourceIndex - 128, 67.0f, 128.0f, 64.0f, MARKER_SIGNAL);
					g.drawImage(SoundBank.getCueSlot52(), x + 32, y + 16, 128.0f, 64.0f, sourceIndex - 128, 67.0f, 128.0f, 64.0f, MARKER_SIGNAL);

					g.drawImage(SoundBank.getCueSlot52(), x - 16, y - 8, 128.0f, 64.0f, sourceIndex - 128, 67.0f, 128.0f, 64.0f, MARKER_SIGNAL);
					g.drawImage(SoundBank.getCueSlot52(), x + 16, y - 8, 128.0f, 64.0f, sourceIndex - 128, 67.0f, 128.0f, 64.0f, MARKER_SIGNAL);
					g.drawImage(SoundBank.getCueSlot52(), x - 16, y + 8, 128.0f, 64.0f, sourceIndex - 128, 67.0f, 128.0f, 64.0f, MARKER_SIGNAL);
					g.drawImage(SoundBank.getCueSlot52(), x + 16, y + 8, 128.0f, 64.0f, sourceIndex - 128, 67.0f, 128.0f, 64.0f, MARKER_SIGNAL);
				} else {
					g.drawImage(SoundBank.getCueSlot52(), x, y, 128.0f, 64.0f, sourceIndex - 128, 67.0f, 128.0f, 64.0f, MARKER_BATTLE);
				}
			}
		}
	}

}
