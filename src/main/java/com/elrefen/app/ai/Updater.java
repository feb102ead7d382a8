/*
 * Holds the static routines that move a multiplayer game through its life: seating and unseating
 * members on nations, reshaping map resources and nation stocks before play, starting and
 * launching the game, and computing each turn. Setup routines expect the current date to still be
 * at its initial state, and launchGameRemovingOpen only logs when it is not. The turn routine exec
 * works on copies: it merges incoming input logs into a clone, replays them on a second clone to
 * build an event list, then attaches those events to the first clone and returns it, leaving the
 * passed state as it was. Most random choices draw from the game's own SeededRandom via
 * getElapsed, so a given seed yields the same setup and turn. The card refresh and the repeated
 * nation-dissolution check are shared helpers that both launch and turn code call.
 */
package com.elrefen.app.ai;

import com.elrefen.app.campaign.GameState;
import com.elrefen.app.action.codec.OptionalRefMessage;
import com.elrefen.app.core.game.net.event.EventLogIndex;
import com.elrefen.app.core.game.net.event.EventLog;
import com.elrefen.app.action.codec.MovePathOrder;
import com.elrefen.app.pathfinding.PathFinder;
import com.elrefen.app.core.campaign.command.event.Event;
import com.elrefen.app.command.unit.AllianceEffect;
import com.elrefen.app.command.unit.AssignFortForcedCommand;
import com.elrefen.app.command.unit.BonusEffect;
import com.elrefen.app.command.unit.ClaimEffect;
import com.elrefen.app.command.unit.ColonyEffect;
import com.elrefen.app.command.unit.ExploreOrder;
import com.elrefen.app.command.unit.FormationAction;
import com.elrefen.app.game.logic.flow.command.unit.EmptyEvent;
import com.elrefen.app.command.unit.GoToTileOrder;
import com.elrefen.app.command.unit.NationDissolution;
import com.elrefen.app.command.unit.OrderEventState;
import com.elrefen.app.command.unit.PopulationEffect;
import com.elrefen.app.game.logic.flow.command.unit.MoraleShift;
import com.elrefen.app.command.unit.RandomTribute;
import com.elrefen.app.command.unit.RelationEffect;
import com.elrefen.app.command.unit.ResearchEffect;
import com.elrefen.app.command.unit.ResetAction;
import com.elrefen.app.command.unit.ResourceEffect;
import com.elrefen.app.command.unit.SpawnEffect;
import com.elrefen.app.command.unit.TradeResponse;
import com.elrefen.app.command.unit.TransferCommand;
import com.elrefen.app.command.unit.TransferEffect;
import com.elrefen.app.command.unit.TroopTransferAction;
import com.elrefen.app.game.logic.flow.command.unit.EconomyUpdate;
import com.elrefen.app.command.unit.TurnCheckAction;
import com.elrefen.app.command.unit.TurnEventState;
import com.elrefen.app.game.logic.flow.command.unit.WeatherTurn;
import com.elrefen.app.game.logic.flow.command.unit.WeatherSpawn;
import com.elrefen.app.diplomacy.ActionQueue;
import com.elrefen.app.diplomacy.Advice;
import com.elrefen.app.diplomacy.AdviceTopic;
import com.elrefen.app.diplomacy.BaseEntry;
import com.elrefen.app.diplomacy.Card;
import com.elrefen.app.diplomacy.DiplomacyMessage;
import com.elrefen.app.diplomacy.DiplomacyStatus;
import com.elrefen.app.diplomacy.Invention;
import com.elrefen.app.diplomacy.MessageAction;
import com.elrefen.app.diplomacy.MessageType;
import com.elrefen.app.diplomacy.NationalIncome;
import com.elrefen.app.diplomacy.Placement;
import com.elrefen.app.diplomacy.Province;
import com.elrefen.app.advice.stats.AdviceStats;
import com.elrefen.app.formation.ComputerPosition;
import com.elrefen.app.formation.Unit;
import com.elrefen.app.economy.structures.ArmyOrder;
import com.elrefen.app.goal.CaptureTheFlagGoal;
import com.elrefen.app.goal.DefenseGoal;
import com.elrefen.app.goal.StandingList;
import com.elrefen.app.goal.TeamAssignment;
import com.elrefen.app.goal.VictoryCondition;
import com.elrefen.app.map.Flora;
import com.elrefen.app.map.RuleSet;
import com.elrefen.app.map.Terrain;
import com.elrefen.app.map.Tile;
import com.elrefen.app.map.WorldMap;
import com.elrefen.app.game.rules.Elevation;
import com.elrefen.app.economy.pricing.Settlement;
import com.elrefen.app.climate.HexPosition;
import com.elrefen.app.climate.ProvinceClimate;
import com.elrefen.app.ai.sorting.BrainUtility;
import com.elvovex.lib.math.MathUtil;
import com.elvovex.lib.math.random.SeededRandom;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.properties.ObjectSet;
import com.elvovex.lib.time.Time;
import com.elvovex.lib.boot.log.Log2;
import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.players.AiDifficulty;
import com.elvovex.lib.game.reward.TurnState;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps no fields; every method shown is static and acts only on the GameState and arguments it is
 * given.
 */
public final class Updater {

	/**
	 * Assigns a member to a nation.
	 */
	public static void assignNation(GameState gameState,
	                                Member member,
	                                Province nation) throws TaskException {

		// Passing null as owner clears any earlier owner, because assignNationWithOwner always
		// writes the owner it receives.
		assignNationWithOwner(gameState, member, nation, null);

	}

	/**
	 * Seats member on nation, or on a random free nation when nation is null and fog of war is on.
	 * The checks run in order: the nation must exist, be enabled, and not be held by a different
	 * member. The same member may claim its own nation again. On success, content, owner and join
	 * date are all overwritten, the join date coming from getActiveDate.
	 */
	public static void assignNationWithOwner(GameState gameState,
	                                         Member member,
	                                         Province nation,
											 Member owner) throws TaskException {

		// Two passes pick a free nation uniformly: the first counts nations that are enabled,
		// available and unowned, the second walks to the one whose rank among them equals select.
		// With free nations at indices 1, 4 and 6 and select 2, the walk skips 1 and 4 and takes
		// 6.
		if (nation == null && gameState.getRuleSet().getFogOfWar()) {
			// see if we have a free nation;
			int free = 0;
			for (int i=0; i<gameState.getCount(); i++) {
				Province candidate = gameState.getNationAt(i);
				// Both passes must use the same three-part test, or the count and the walk would
				// disagree and the walk could end without a pick.
				if (candidate.isEnabled() && candidate.isAvailable(gameState) && !candidate.isOwned()) {
					free++;
				}
			}
			if (free == 0) {
				throw new TaskException("GameIsAlreadyFull[i18n]: Game is already full.");
			} else {
				int select = MathUtil.randomInt(free);
				for (int i=0; i<gameState.getCount(); i++) {
					Province candidate = gameState.getNationAt(i);
					if (candidate.isEnabled() && candidate.isAvailable(gameState) && !candidate.isOwned()) {
						if (select == 0) {
							nation = candidate;
							break;
						} else {
							select--;
						}
					}
				}
			}
		}
		// Reached when a null nation was passed without fog of war, or when the random pick found
		// nothing.
		if (nation == null) {
			throw new TaskException("NationDoesNotExist[i18n]: Nation does not exist.");
		}

		if (!nation.isEnabled()) {
			throw new TaskException("NationReservedForAI[i18n]: Nation reserved for AI.");
		}
		// Ownership is compared against the content member, so only a different member triggers
		// the error.
		if (nation.isOwned() && !member.equals(nation.getContent())) {
			throw new TaskException("NationAlreadyTaken[i18n]: Nation already taken.");
		}
		nation.setContent(member);
		nation.setOwner(owner);
		nation.setJoinDate(gameState.getActiveDate());

	}

	/**
	 * Does nothing when the member holds no nation. Before the game starts the seat is emptied
	 * entirely. Afterwards quitting is allowed only with diplomacy locked, and the seat passes to
	 * the map config's AI type id. Otherwise an error is thrown and the nation is left unchanged.
	 */
	public static void quitNation(GameState gameState,
	                              Member member) throws TaskException {

		Province nation = gameState.findNationByOwner(member);
		if (nation != null) {
			if (gameState.getActiveDate().isInit()) {
				nation.setContent(null);
				nation.setOwner(null);
			} else if (gameState.getRuleSet().getDiplomacyLocked()) {
				// The map config's type id is the same value that startGame and
				// launchGameRemovingOpen put on nations run by the AI.
				nation.setContent(gameState.getRuleSet().getMapConfig().getTypeId());
				nation.setOwner(null);
			} else {
				throw new TaskException("CannotQuitAfterGameStarted[i18n]: Cannot quit: game already started.");
			}
			// The token is cleared only on the two paths that do not throw.
			nation.setToken((byte[]) null);
		}

	}

	/**
	 * Mirrors quitNation but checks getCurrentDate rather than getActiveDate, and refuses members
	 * whose id AiDifficulty knows. A member with no nation passes silently, because the AI check
	 * runs only after a nation is found.
	 */
	public static void kickPlayer(GameState gameState,
								  Member member) throws TaskException {

		Province nation = gameState.findNationByOwner(member);
		if (nation != null) {
			if (AiDifficulty.isKnownId(member)) {
				throw new TaskException("CannotKickAIPlayer[i18n]: Cannot kick AI player.");
			}
			if (gameState.getCurrentDate().isInit()) {
				nation.setContent(null);
				nation.setOwner(null);
			} else if (gameState.getRuleSet().getDiplomacyLocked()) {
				nation.setContent(gameState.getRuleSet().getMapConfig().getTypeId());
				nation.setOwner(null);
			} else {
				throw new TaskException("CannotKickAfterGameStarted[i18n]: Cannot kick: game already started.");
			}
			nation.setToken((byte[]) null);
		}

	}

	/**
	 * Runs in a fixed order: team assignment, optional redistribution of province buildings,
	 * optional scaling of armies and settlement counts, and finally the board improvements. A
	 * positive dynamicResourcePercent adds buildings to matching empty tiles, a negative one
	 * removes unguarded ones, and zero skips that step.
	 */
	public static void applyEffects(GameState gameState, TeamAssignment teams, int dynamicResourcePercent, int worldSizePercent) {

		teams.apply(gameState);

		if (dynamicResourcePercent != 0) {
			// find where to put provinces
			ArrayList<Tile> open = new ArrayList<Tile>(256);

			// by province...
			for (int i = 0; i < gameState.getRouteCount(); i++) {
				// This Province comes from the climate package and is a different type from the
				// diplomacy Province used for nations.
				com.elrefen.app.climate.Province province = gameState.getRouteAt(i);
				// resources...
				Terrain terrain = province.getTerrain();
				Flora flora = province.getResource();
				boolean waterside = province.isWaterside();
				int wealth = province.getWealth();
				int food = province.getFood();
				// find ships with this
				boolean isCargo = false;
				// A province is processed only if some wonder that has both cargo and transport
				// has its cargo located at that province.
				for (int j = 0; j < gameState.getWonderCount(); j++) {
					ComputerPosition ship = gameState.getWonderAt(j);
					if (ship.hasCargo() && ship.hasTransport()) {
						if (province.equals(ship.getCargo().getLocation())) {
							isCargo = true;
							break;
						}
					}
				}
				if (isCargo) {
					// collect candidate tiles
					WorldMap map = gameState.getBoard();
					int width = map.getWidth();
					int height = map.getHeight();
					int amount = 0;
					for (int y = 0; y < height; y++) {
						for (int x = 0; x < width; x++) {
							Tile tile = map.getTile(x, y);
							// Empty tiles become candidates only when adding. Tiles already
							// holding this province's building are counted in amount; when
							// removing, the unguarded ones also become removal candidates.
							if (tile.getBuilding() == null) {
								if (dynamicResourcePercent > 0) {
									// bad combination
									if (terrain != null && terrain.isWater() != tile.getTerrain().isWater()) {
										continue;
									}
									if (terrain != null && terrain.isWater() && waterside != map.isSameRegion(tile.getPosition())) {
										continue;
									}
									if (terrain != null && terrain.isLand()) {
										// same color
										if (terrain.isGrassy() && !tile.getTerrain().isGrassy()) {
											continue;
										} else {
											if (terrain == Terrain.EARTH_GRASS_SPARSE && tile.getTerrain() != Terrain.EARTH_GRASS_SPARSE) {
												continue;
											}
										}
									}
									if (flora != tile.getFlora()) {
										// no flora required: pine or palm trees are fine
										if (flora == null && (tile.getFlora() == Flora.FLORA_PINE || tile.getFlora() == Flora.FLORA_PALM)) {
											// ok
										} else {
											continue;
										}
									}
									if (flora == Flora.RIVER && map.countFloraNear(tile.getPosition(), Flora.RIVER) < 2) {
										continue;
									}
									// add to open list
									open.add(tile);
								}
							} else {
								// Buildings are matched by comparing the province with the tile's
								// building type.
								if (province.equals(tile.getBuildingType())) {
									if (dynamicResourcePercent < 0) {
										if (!tile.hasAnyUnit()) {							// no garrison
											// remove
											amount++;
											open.add(tile);
										}
									} else {
										// leave alone
										amount++;
									}
								}
							}
						}
					}

					// add/remove
					int difference = amount * dynamicResourcePercent / 100;
					// difference is amount times the percent over 100, truncated toward zero. With
					// 7 existing buildings, -30 gives -210/100 = -2, so two are removed, and +50
					// gives 350/100 = 3, so three are added.
					if (difference < 0) {
						// remove
						while (difference < 0) {
							// Each pick removes the tile from open, so the same tile is never
							// chosen twice.
							Tile tile = open.remove(gameState.getElapsed().nextInt(open.size()));
							tile.setBuilding(null);
							difference++;
						}
					} else if (difference > 0) {
						// add (to an open tile!)
						if (difference > open.size()) {
							// The addition is capped at the number of qualifying tiles, so the
							// loop never asks for more tiles than open holds.
							difference = open.size();
						}
						while (difference > 0) {
							Tile tile = open.remove(gameState.getElapsed().nextInt(open.size()));
							// Each added tile gets its own building created from the province.
							tile.setBuilding(ProvinceClimate.create(province));
							if (wealth != food) {
								// When wealth and food differ, the offset is either food or their
								// integer midpoint, each chosen on one of two draws. With wealth
								// 10 and food 4, the offset is 4 or (10+4)/2 = 7.
								tile.getBuilding().setOffset(gameState.getElapsed().nextInt(2) == 0 ? food : (wealth + food) / 2);
							}
							difference--;
						}
					}

					// clean
					open.clear();

				}

			}
		}

		if (worldSizePercent != 0) {
			for (int i = 0; i < gameState.getCount(); i++) {
				Province nation = gameState.getNationAt(i);
				// The army grows by its own share of the percent, truncated. An army of 45 at 20
				// percent becomes 45 + 900/100 = 54, and a negative percent shrinks it.
				nation.setArmy(nation.getArmy() + nation.getArmy() * worldSizePercent / 100);
				nation.resetStats();
				for (int j = 0; j < gameState.getCharacterCount(); j++) {
					Settlement character = gameState.getCharacterAt(j);
					// Each settlement count is scaled with the same truncating formula.
					nation.setSettlementCount(character, nation.getSettlementCount(character) + nation.getSettlementCount(character) * worldSizePercent / 100);
				}
			}
		}

		// Improvements are applied whether or not either percent was non-zero.
		gameState.getBoard().getImprovements().applyTo(gameState);

	}

	/**
	 * Saves the session first, then sets the start date from the clock and hands disabled nations
	 * to the AI. It installs the given random source only when the turn timer is on, sets up or
	 * clears commando units, may relocate populated province buildings, sets the starting
	 * diplomacy between every pair of nations, and finally refreshes visibility.
	 */
	public static void startGame(GameState gameState, Time clock, SeededRandom elapsed) throws TaskException {
		com.elrefen.app.goal.GameSettings victory = gameState.getRuleSet();

		// save game
		gameState.getSession().save();

		// set start date
		gameState.setCurrentDate(TurnState.start(clock));

		// set nation ownerships
		for (int i = 0; i < gameState.getCount(); i++) {
			Province nation = gameState.getNationAt(i);
			// Disabled nations are run by the AI: they get the map config's type id and no owner.
			if (!nation.isEnabled()) {
				nation.setContent(gameState.getRuleSet().getMapConfig().getTypeId());
				nation.setOwner(null);
			}
		}

		// turn timer
		if (victory.getTurnTimer()) {
			// set turn timer
			gameState.setElapsed(elapsed);
		}

		// commandos
		if (victory.getTradeEnabled()) {

			// give a commando unit to each nation that has none
			for (int i = 0; i < gameState.getCount(); i++) {
				Province nation = gameState.getNationAt(i);
				// A nation with at least one force needs no commando unit.
				int boats = nation.getForceCount(gameState);
				boolean hasBoat = (boats >= 1);
				if (!hasBoat) {
					// pick the best existing unit to repurpose
					Unit found = null;
					int score = 0;
					// Picks the best commando-type piece the nation owns. Each scores 1, plus 10
					// with supply, plus its repair bonus. Because the comparison is strict, ties
					// keep the earlier piece: a piece with supply scores 11 and beats one with
					// only a repair bonus of 5, which scores 6.
					for (int j = 0; j < gameState.getPieceCount(); j++) {
						Unit piece = gameState.getPieceAt(j);
						if (piece.hasBattle() && piece.getBattle().getType().isCommando()) {
							if (nation.equals(piece.getBattle().getOwner())) {
								int newScore = 1;
								newScore += piece.hasSupply() ? 10 : 0;
								newScore += piece.hasRepair() ? piece.getRepair().getBonus() : 0;
								if (newScore > score) {
									score = newScore;
									found = piece;
								}
							}
						}
					}
					// create a new unit
					if (found == null) {
						// find troop carrier, etc. to create
						List<ComputerPosition> schemas = BrainUtility.findBaseOnlySchemas(gameState, null, null, true, true, null);
						// Keeps the base schemas whose first tech not enabled by default is one
						// the nation already has.
						List<ComputerPosition> types = new ArrayList<ComputerPosition>(schemas.size());
						for (int i2 = 0; i2 < schemas.size(); i2++) {
							ComputerPosition typeSchema = schemas.get(i2);
							// the first tech not enabled by default decides
							for (int j = 0; j < typeSchema.getTransport().getTechs().length; j++) {
								// Only the first non-default tech decides, because of the break
								// that follows. Schemas whose techs are all enabled by default are
								// not kept in this pass.
								Invention tech = typeSchema.getTransport().getTechs()[j];
								if (!tech.getEnabled()) {
									// research must be available
									if (nation.hasTech(tech)) {
										types.add(typeSchema);
									}
									break;
								}
							}
						}
						// If the tech filter leaves nothing, every schema becomes eligible.
						if (types.size() == 0) {
							// didn't match tech filter
							for (int i2 = 0; i2 < schemas.size(); i2++) {
								types.add(schemas.get(i2));
							}
						}
						Unit upgrade = null;
						// Finds a piece with upgrade and battle owned by the nation to act as
						// parent of the new piece. There is no break, so the last match in piece
						// order is used.
						for (int j = 0; j < gameState.getPieceCount(); j++) {
							Unit piece = gameState.getPieceAt(j);
							if (piece.hasUpgrade() && piece.hasBattle()) {
								if (nation.equals(piece.getBattle().getOwner())) {
									upgrade = piece;
								}
							}
						}
						if (upgrade != null && types.size() >= 1) {
							// The new piece gets a fresh id and a random eligible type, and is
							// added as a child of the parent piece.
							found = gameState.addChildPiece(gameState.allocatePieceId(), types.get(gameState.getElapsed().nextInt(types.size())), upgrade);
						}
					}
					if (found == null) {
						// Thrown when there is neither an existing commando-type piece nor a
						// parent from which to create one; nations handled earlier keep their
						// changes.
						throw new TaskException("CannotSetCommandoUnitForXETC[i18n]: Cannot set commando unit for {0} (no troops/etc. set for nation).", nation);
					}
					// The chosen piece, whether existing or newly made, is flagged as this
					// nation's commando.
					found.getBattle().setCommando(true);
				}
			}
		} else {
			// remove any commando troops
			for (int i = 0; i < gameState.getPieceCount(); i++) {
				// With trade disabled, the commando flag is cleared on every piece that has battle
				// data.
				Unit piece = gameState.getPieceAt(i);
				if (piece.hasBattle()) {
					// commando
					if (piece.getBattle().isCommando()) {
						piece.getBattle().setCommando(false);
					}
				}
			}

		}

		// move populated provinces to a random matching free tile
		if (victory.hasDiplomacy()) {
			WorldMap board = gameState.getBoard();
			int width = board.getWidth();
			int height = board.getHeight();
			for (int y=0; y<height; y++) {
				for (int x=0; x<width; x++) {
					Tile tile = board.getTile(x, y);
					ProvinceClimate building = tile.getBuilding();
					// Only buildings whose province is populated and whose tile holds no unit may
					// move.
					if (building != null && building.getProvince().isPopulated() && !tile.hasAnyUnit()) {
						// chance depends on the population
						if (gameState.getElapsed().nextInt(100) < building.getProvince().getPopulation()) {
							// random good place
							boolean good = false;
							// The move is rolled first: the draw from nextInt(100) must fall below
							// the province population, so a population of 30 passes on draws 0 to
							// 29.
							Terrain terrain = tile.getTerrain();
							Flora flora = tile.getFlora();
							boolean water = board.isLandAt(x, y);
							// The random search is limited by a quarter of the board area. On a 40
							// by 30 board tries starts at 300, and since the loop continues while
							// tries is at least 0, it makes at most 301 draws.
							int tries = (width*height)/4;
							int x2 = 0, y2 = 0;
							do {
								x2 = gameState.getElapsed().nextInt(width);
								y2 = gameState.getElapsed().nextInt(height);
								Tile tile2 = board.getTile(x2, y2);
								// A target must have no building and no unit, the same terrain and
								// flora, and the same isLandAt result as the source tile.
								if (tile2.getBuilding() == null && tile2.getTerrain() == terrain && tile2.getFlora() == flora && board.isLandAt(x2, y2) == water) {
									if (!tile2.hasAnyUnit()) {
										good = true;
									}
								}
								tries--;
							} while (!good && tries >= 0);
							if (good) {
								// move tile
								Tile tile2 = board.getTile(x2, y2);
								// The building object itself is moved to the new tile, not copied.
								tile2.setBuilding(tile.getBuilding());
								tile.setBuilding(null);
								// move the province's units along
								for (int i=0; i<Elevation.getAll().length; i++) {
									Unit stay = tile.getUnitFor(Elevation.getAll()[i]);
									if (stay != null) {
										if (!stay.hasSupply()) {
											if (stay.hasCargo()) {
												if (building.getProvince().equals(stay.getCargo().getCarrier().getOwner())) {
													stay.getMovement().moveTo(gameState, tile2);
													// unload the garrison
													if (stay.hasGarrison()) {
														while (stay.getGarrison().size() > 0) {
															stay.getGarrison().getEntry(0).getAction().apply(gameState, x, y);
														}
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}

		// diplomacy/factions
		if (victory.hasVictory()) {
			// With victory rules but no goal set, the starting diplomacy is left as it is.
			if (victory.getGoal() != null) {
				int turns = 0;
				switch (victory.getGoal()) {
					// The five ceasefire goals share one body: the inner switch turns the goal
					// into a count from 1 to 5, and every pair is then put in ceasefire.
					case TOTAL_CEASEFIRE_1 :
					case TOTAL_CEASEFIRE_2 :
					case TOTAL_CEASEFIRE_3 :
					case TOTAL_CEASEFIRE_4 :
					case TOTAL_CEASEFIRE_5 :

						switch (victory.getGoal()) {
						case TOTAL_CEASEFIRE_1 :
							turns = 1;
							break;
						case TOTAL_CEASEFIRE_2 :
							turns = 2;
							break;
						case TOTAL_CEASEFIRE_3 :
							turns = 3;
							break;
						case TOTAL_CEASEFIRE_4 :
							turns = 4;
							break;
						case TOTAL_CEASEFIRE_5 :
							turns = 5;
							break;
						default :
							Log2.error("Diplomacy Ceasefire Duration not implemented: " + victory.getGoal());
							break;
					}

					// Starting j at i+1 visits each unordered pair once, and both directions are
					// written so each nation's view matches the other's.
					for (int i=0; i<gameState.getCount(); i++) {
						Province one = gameState.getNationAt(i);
						for (int j=i+1; j<gameState.getCount(); j++) {
							Province two = gameState.getNationAt(j);
							one.getDiplomacy().setStatus(two, DiplomacyStatus.CEASE_FIRE);
							// Ceasefire turns are stored negated, for example -3 for
							// TOTAL_CEASEFIRE_3, while war, peace and alliance below store 1.
							one.getDiplomacy().setTurns(two, -1*turns);
							two.getDiplomacy().setStatus(one, DiplomacyStatus.CEASE_FIRE);
							two.getDiplomacy().setTurns(one, -1*turns);
						}
					}

					break;
				case TOTAL_WAR :
					for (int i=0; i<gameState.getCount(); i++) {
						Province one = gameState.getNationAt(i);
						for (int j=i+1; j<gameState.getCount(); j++) {
							Province two = gameState.getNationAt(j);
							one.getDiplomacy().setStatus(two, DiplomacyStatus.AT_WAR);
							one.getDiplomacy().setTurns(two, 1);
							two.getDiplomacy().setStatus(one, DiplomacyStatus.AT_WAR);
							two.getDiplomacy().setTurns(one, 1);
						}
					}
					break;
				case TOTAL_PEACE :
					for (int i=0; i<gameState.getCount(); i++) {
						Province one = gameState.getNationAt(i);
						for (int j=i+1; j<gameState.getCount(); j++) {
							Province two = gameState.getNationAt(j);
							one.getDiplomacy().setStatus(two, DiplomacyStatus.AT_PEACE);
							one.getDiplomacy().setTurns(two, 1);
							two.getDiplomacy().setStatus(one, DiplomacyStatus.AT_PEACE);
							two.getDiplomacy().setTurns(one, 1);
						}
					}
					break;
				case TOTAL_ALLIES :
					for (int i=0; i<gameState.getCount(); i++) {
						Province one = gameState.getNationAt(i);
						for (int j=i+1; j<gameState.getCount(); j++) {
							Province two = gameState.getNationAt(j);
							one.getDiplomacy().setStatus(two, DiplomacyStatus.ALLIANCE);
							one.getDiplomacy().setTurns(two, 1);
							two.getDiplomacy().setStatus(one, DiplomacyStatus.ALLIANCE);
							two.getDiplomacy().setTurns(one, 1);
						}
					}
					break;
				// Any other goal is logged and leaves diplomacy unchanged.
				default :
					Log2.error("Diplomacy setup not defined (doing nothing): " + victory.getGoal());
					break;
				}
			}
		} else {

		// allies within the same faction, at war otherwise
		for (int i=0; i<gameState.getCount(); i++) {
			// Without victory rules, nations with the same unit type start allied and all other
			// pairs start at war.
			Province one = gameState.getNationAt(i);
			for (int j=i+1; j<gameState.getCount(); j++) {
				Province two = gameState.getNationAt(j);

				// If either unit type is null the pair counts as unmatched and goes to war.
				if (one.getUnitType() != null && two.getUnitType() != null && one.getUnitType().equals(two.getUnitType())) {
					one.getDiplomacy().setStatus(two, DiplomacyStatus.ALLIANCE);
					one.getDiplomacy().setTurns(two, 1);
					two.getDiplomacy().setStatus(one, DiplomacyStatus.ALLIANCE);
					two.getDiplomacy().setTurns(one, 1);
				} else {
					one.getDiplomacy().setStatus(two, DiplomacyStatus.AT_WAR);
					one.getDiplomacy().setTurns(two, 1);
					two.getDiplomacy().setStatus(one, DiplomacyStatus.AT_WAR);
					two.getDiplomacy().setTurns(one, 1);
				}

			}


		}
		}

		// the nations' maps link the nations they now have relations with
		gameState.refreshVisibility();
	}

	/** Sets the game up from the settings and the random seed of its making; same as startGame. */
	public static void applyGameSetup(GameState gameState, Time clock, SeededRandom elapsed) throws TaskException {
		startGame(gameState, clock, elapsed);
	}

	/** Sets the game up at the given time in milliseconds; same as applyGameSetup. */
	public static void applyGameSetup(GameState gameState, long clock, SeededRandom elapsed) throws TaskException {
		applyGameSetup(gameState, new Time(clock), elapsed);
	}

	/** Launches the game; same as launchGame. */
	public static void startGame(GameState gameState, Time clock) throws TaskException {
		launchGame(gameState, clock);
	}

	/** Launches the game at the given time in milliseconds; same as launchGame. */
	public static void startGame(GameState gameState, long clock) throws TaskException {
		launchGame(gameState, new Time(clock));
	}

	/** Launches the game, removing the open nations when told to; same as launchGameRemovingOpen. */
	public static void startGameWithOption(GameState gameState, Time clock, boolean removeOpen) throws TaskException {
		launchGameRemovingOpen(gameState, clock, removeOpen);
	}

	/**
	 * Keeps open nations: under locked diplomacy they are handed to the AI rather than removed.
	 */
	public static void launchGame(GameState gameState, Time clock) throws TaskException {

		launchGameRemovingOpen(gameState, clock, false);

	}

	/**
	 * Works only while the current date is still at its initial state. It fills or removes empty
	 * seats, requires at least two nations to remain, shuffles members with fog of war on,
	 * advances the date to the first turn, sets the starting cards, and queues an empty event and
	 * a weather event.
	 */
	public static void launchGameRemovingOpen(GameState gameState, Time clock, boolean removeOpen) throws TaskException {

		if (!gameState.getCurrentDate().isInit()) {
			Log2.error("Game already started (we ignore & continue as normal).");
		} else {
			com.elrefen.app.goal.GameSettings victory = gameState.getRuleSet();
			// With locked diplomacy and no request to remove, every empty seat gets the AI type
			// id. In all other cases empty seats are removed, unless the session is a DefenseGoal
			// that names the nation as defender, in which case the AI takes it.
			if (gameState.getRuleSet().getDiplomacyLocked() && !removeOpen) {
				// open nations are played by the AI
				AiDifficulty config = victory.getMapConfig();
				for (int i = 0; i < gameState.getCount(); i++) {
					Province nation = gameState.getNationAt(i);
					if (nation.getContent() == null) {
						nation.setContent(config.getTypeId());
						nation.setOwner(null);
					}
				}
			} else {
				// open nations are removed, except for defenders
				int i = 0;
				// i is not advanced after removeNation, so the loop reads index i again and ends
				// only as nations are kept or getCount drops.
				while (i < gameState.getCount()) {
					Province nation = gameState.getNationAt(i);
					if (nation.getContent() != null) {
						i++;
						continue;
					}
					if (gameState.getSession() instanceof DefenseGoal && ((DefenseGoal) gameState.getSession()).isDefender(nation)) {
						nation.setContent(victory.getMapConfig().getTypeId());
						nation.setOwner(null);
						i++;
						continue;
					}
					gameState.removeNation(nation);
				}
			}
			// The count is checked after removals, so a game where too few seats were taken fails
			// here.
			if (gameState.getCount() < 2) {
				throw new TaskException("NotEnoughPlayersJoined[i18n]: Not enough players joined.");
			}

			// shuffle the players among the enabled nations
			if (victory.getFogOfWar()) {
				// Makes ten swaps per nation; with 4 nations that is 40. Each swap picks two
				// enabled nations by rank among the enabled ones, and the two picks may coincide,
				// which makes that swap a no-op.
				int swaps = gameState.getCount() * 10;
				for (int s = 0; s < swaps; s++) {
					int pick = gameState.getElapsed().nextInt(gameState.getEnabledCount());
					int first = -1;
					for (int j = 0; j < gameState.getCount(); j++) {
						if (gameState.getNationAt(j).isEnabled()) {
							if (pick == 0) {
								first = j;
								break;
							}
							pick--;
						}
					}
					if (first < 0) {
						first = pick;
					}
					int pick2 = gameState.getElapsed().nextInt(gameState.getEnabledCount());
					int second = -1;
					for (int j = 0; j < gameState.getCount(); j++) {
						if (gameState.getNationAt(j).isEnabled()) {
							if (pick2 == 0) {
								second = j;
								break;
							}
							pick2--;
						}
					}
					if (second < 0) {
						second = pick2;
					}
					// Content and owner are swapped together so a member keeps its owner link
					// after the shuffle.
					Member content = gameState.getNationAt(first).getContent();
					Member owner = gameState.getNationAt(first).getOwner();
					gameState.getNationAt(first).setContent(gameState.getNationAt(second).getContent());
					gameState.getNationAt(first).setOwner(gameState.getNationAt(second).getOwner());
					gameState.getNationAt(second).setContent(content);
					gameState.getNationAt(second).setOwner(owner);
				}
			}

			// The date must move to the first turn before the cards are set and the opening events
			// are added.
			gameState.setCurrentDate(gameState.getCurrentDate().next(clock));
			// Sets the cards without recording events and without tax incomes.
			refreshCards(gameState);
			gameState.addEvents(new Event[]{EmptyEvent.create(), WeatherTurn.create(gameState)});
		}

	}

	/** Runs the turn at the given time in milliseconds; same as exec with the time. */
	public static GameState exec(boolean unattended, GameState gameState, long clock, EventLogIndex batch,
	                             PathFinder pathfinder, List buffer, List cloneCache) {
		return exec(unattended, gameState, new Time(clock), batch, pathfinder, buffer, cloneCache);
	}

	/**
	 * Throws once the active date is resolved. Otherwise it returns a fresh copy of the game
	 * holding the merged inputs and this turn's events. All rules run on a second copy named
	 * world, so the passed state is never changed.
	 */
	public static GameState exec(boolean unattended, GameState gameState, Time clock, EventLogIndex batch,
	                             PathFinder pathfinder, List buffer, List cloneCache) {

		if (gameState.getActiveDate().isResolved()) {
			throw new RuntimeException("We shouldn't call Updater.exec(...). Use world.exeUpdate() to obtain final results.");
		}

		// merge the new inputs into a copy of the game
		GameState result = (GameState) GameState.CLONER.copy(gameState, cloneCache);
		// Inputs are looked up by nation: a batch entry is skipped when the result already holds
		// an input for its nation, so the first one wins and earlier stored inputs are kept.
		for (int i = 0; i < batch.getCount(); i++) {
			EventLog input = batch.getAt(i);
			if (!result.getInputs().contains(input.getNation(result))) {
				result.getInputs().add(input);
			}
		}
		// The inputs are finished before world is cloned, so world sees the finished set.
		result.finishInputs();

		// events are computed on a second copy and added to the result
		GameState world = (GameState) GameState.CLONER.copy(result, cloneCache);
		// Events are computed and applied on world but attached to result at the end; world itself
		// is then dropped.
		List events = new ArrayList<>();
		int width = world.getBoard().getWidth();
		int height = world.getBoard().getHeight();
		// The shared pathfinder is set to this board's size and wrapping before any input is
		// turned into an event.
		pathfinder.setup(new PlayerContext(world), width, height, world.getBoard().isWrapped());

		// inputs in order of the standings
		StandingList standings = StandingList.create(world.getSession());
		// Two passes over the standings, one to count and one to fill, give the inputs in
		// standings order; nations without an input are left out.
		int inputCount = 0;
		for (int i = 0; i < standings.size(); i++) {
			Province nation = standings.get(i).getNation();
			if (world.getInputs().get(nation) != null) {
				inputCount++;
			}
		}
		EventLog[] inputs = new EventLog[inputCount];
		int[] positions = new int[inputs.length];
		int index = 0;
		for (int i = 0; i < standings.size(); i++) {
			Province nation = standings.get(i).getNation();
			EventLog input = world.getInputs().get(nation);
			if (input != null) {
				inputs[index] = input;
				positions[index] = 0;
				index++;
			}
		}

		// apply the inputs round by round, each nation up to its next move
		long turn = world.getCurrentDate().getTurn();
		// actors gathers each nation whose input produced at least one event and is later passed
		// on to TurnEventState.
		ObjectSet actors = new ObjectSet(inputCount);
		boolean pending = true;
		// Round-robin: in each pass every nation reads actions up to and including its next
		// MovePathOrder, and the loop stops after a pass reads nothing. If A has move, build, move
		// and B has build, pass 1 runs A's first move and B's build, pass 2 runs A's build and
		// second move, and pass 3 reads nothing and ends.
		while (pending) {
			pending = false;
			for (int i = 0; i < inputs.length; i++) {
				EventLog input = inputs[i];
				Province nation = input.getNation(world);
				boolean stop = false;
				while (!stop && positions[i] < input.getCount()) {
					com.elrefen.app.core.game.net.event.Event action = input.getAt(positions[i]++);
					// In unattended mode OptionalRefMessage actions are skipped, as are actions
					// dated after the current turn. Skipped actions are still consumed, because
					// the position was already advanced.
					if ((!unattended || !(action instanceof OptionalRefMessage)) && action.getTurn() <= turn) {
						try {
							Event event = action.toEvent(nation, world, pathfinder, buffer);
							if (event != null) {
								actors.add(nation);
								Province holderBefore;
								// The capture-the-flag holder is read before and after each event
								// so that a change in holder produces a RelationEffect.
								if (world.getSession().getKind() == CaptureTheFlagGoal.KIND) {
									holderBefore = ((CaptureTheFlagGoal) world.getSession()).getHolder();
								} else {
									holderBefore = null;
								}
								try {
									// A failing event is logged and left out of events, but the
									// dissolution pass and the holder check still run after it.
									event.apply(world);
									events.add(event);
								} catch (Exception e) {
									Log2.exception("Updater/Event builder: Error applying event (needs fixing because world partly updated possible!).", e);
								}
								// After every applied event, any nation deaths are resolved before
								// the next action is read.
								auto(world, events, pathfinder);
								Province holderAfter = null;
								if (world.getSession().getKind() == CaptureTheFlagGoal.KIND) {
									holderAfter = ((CaptureTheFlagGoal) world.getSession()).getHolder();
								}
								// Holders are compared by reference; a change includes going to or
								// from null.
								if (holderBefore != holderAfter) {
									RelationEffect change = RelationEffect.create(world, holderBefore, holderAfter);
									change.apply(world);
									events.add(change);
								}
							}
						} catch (Exception e) {
							Log2.exception("Coding Error: converting input to event.", e);
						}
					}
					// A MovePathOrder ends this nation's share of the round even when it was
					// skipped or failed to convert.
					stop = action instanceof MovePathOrder ? true : stop;
					pending = true;
				}
			}
		}

		// standing orders
		for (int i = 0; i < world.getPieceCount(); i++) {
			// Standing orders run for units with supply and any mode other than ENCAMP.
			// TARGET_DISTANT builds a path and then a move toward the stored target, and
			// TARGET_EXPLORE builds a path and then an exploring move. Each event is applied only
			// if its factory returned one, and other modes are logged.
			Unit unit = world.getPieceAt(i);
			if (unit.hasSupply() && unit.getSupply().getMode() != null && unit.getSupply().getMode() != ArmyOrder.ENCAMP) {
				Province holderBefore;
				if (world.getSession().getKind() == CaptureTheFlagGoal.KIND) {
					holderBefore = ((CaptureTheFlagGoal) world.getSession()).getHolder();
				} else {
					holderBefore = null;
				}
				if (unit.getSupply().getMode() == ArmyOrder.TARGET_DISTANT) {
					HexPosition target = unit.getSupply().getTarget();
					// buffer is shared by every pathfinding call, so it is cleared before each
					// one.
					buffer.clear();
					Event pathEvent = GoToTileOrder.createPath(world, unit, pathfinder, buffer);
					if (pathEvent != null) {
						pathEvent.apply(world);
						events.add(pathEvent);
					}
					Event moveEvent = GoToTileOrder.createMove(world, unit, target);
					if (moveEvent != null) {
						moveEvent.apply(world);
						events.add(moveEvent);
					}
				} else if (unit.getSupply().getMode() == ArmyOrder.TARGET_EXPLORE) {
					buffer.clear();
					Event pathEvent = ExploreOrder.createPath(world, unit, pathfinder, buffer);
					if (pathEvent != null) {
						pathEvent.apply(world);
						events.add(pathEvent);
					}
					Event moveEvent = ExploreOrder.createMove(world, unit);
					if (moveEvent != null) {
						moveEvent.apply(world);
						events.add(moveEvent);
					}
				} else {
					Log2.error("Not implemented: " + unit.getSupply().getMode());
				}
				Province holderAfter = null;
				if (world.getSession().getKind() == CaptureTheFlagGoal.KIND) {
					holderAfter = ((CaptureTheFlagGoal) world.getSession()).getHolder();
				}
				if (holderBefore != holderAfter) {
					RelationEffect change = RelationEffect.create(world, holderBefore, holderAfter);
					change.apply(world);
					events.add(change);
				}
			}
		}

		StandingList ranking;
		// The ranking exists only in ranked games; a null ranking turns off the trailing-owner
		// test in the revolt check.
		if (world.getRuleSet().isRanked()) {
			ranking = StandingList.create(world.getSession());
		} else {
			ranking = null;
		}

		// finished claims (units may get removed while iterating)
		int position = 0;
		// Claims can remove pieces, so the index is corrected by the number removed. At position
		// 5, if one piece is removed the next read is again position 5, and if two are removed it
		// is position 4.
		while (position < world.getPieceCount()) {
			Unit unit = world.getPieceAt(position);
			int before = world.getPieceCount();
			// A claim completes when the unit has not moved this turn and its progress has reached
			// exactly its duration.
			if (unit.hasSupply() && unit.getSupply().isClaim() && !unit.getMovement().hasMoved() && unit.getSupply().getProgress() == unit.getSupply().getDuration()) {
				Event claim = ClaimEffect.create(world, unit);
				claim.apply(world);
				events.add(claim);
			}
			if (before == world.getPieceCount()) {
				position++;
				continue;
			}
			position = position - (before - world.getPieceCount()) + 1;
		}

		// revolts of unhappy residents
		if (world.getBoard().getSettings().hasHappiness()) {
			// A unit with upgrade and active battle whose happiness is 0 always gets a
			// TransferEffect attempt. One below the limit must also pass the revolt chance roll,
			// have an owner trailing in the ranking when the game is ranked, and pass a draw below
			// gap squared out of limit squared. With limit 10 and happiness 7 the gap is 3, so the
			// draw must be below 9 of 100; with happiness 2 it must be below 64.
			int limit = world.getBoard().getSettings().getHappinessLimit();
			int limitSquared = limit * limit;
			for (int i = 0; i < world.getPieceCount(); i++) {
				Unit unit = world.getPieceAt(i);
				if (unit.hasUpgrade() && unit.hasBattle() && unit.getBattle().isActive()) {
					int happiness = unit.getUpgrade().getHappiness();
					if (happiness < limit && (happiness == 0 || world.getElapsed().nextInt(100) < world.getBoard().getSettings().getRevoltChance())
							&& (happiness == 0 || ranking == null || ranking.isTrailing(unit.getBattle().getOwner(), world))) {
						int gap = limit - happiness;
						if (happiness == 0 || world.getElapsed().nextInt(limitSquared) < gap * gap) {
							Event revolt = TransferEffect.create(world, unit);
							if (revolt != null) {
								revolt.apply(world);
								events.add(revolt);
								// Nation deaths are resolved after each revolt, as they are after
								// each input.
								auto(world, events, pathfinder);
							}
						}
					}
				}
			}
		}

		// BonusEffect needs both events and happiness to be enabled.
		if (world.getRuleSet().getEventsEnabled() && world.getBoard().getSettings().hasHappiness()) {
			Event bonus = BonusEffect.create(world);
			if (bonus != null) {
				bonus.apply(world);
				events.add(bonus);
			}
		}

		// overdue messages
		for (int i = 0; i < world.getCount(); i++) {
			// Only queue entries received by this nation are handled. REQUEST diplomacy messages
			// from earlier turns get a TradeResponse, and MessageAction entries from earlier turns
			// that are still unviewed get an AssignFortForcedCommand. A failure while applying is
			// logged and that entry's event is not recorded.
			Province nation = world.getNationAt(i);
			ActionQueue queue = nation.getQueue();
			for (int j = 0; j < queue.getCount(); j++) {
				BaseEntry entry = queue.getAt(j);
				if (nation.equals(entry.getReceiver())) {
					if (entry instanceof DiplomacyMessage) {
						DiplomacyMessage message = (DiplomacyMessage) entry;
						if (message.getTurn() < world.getCurrentDate().getTurn() && message.getType() == MessageType.REQUEST) {
							Event response = TradeResponse.create(nation, world, pathfinder, message, nation, false, true);
							if (response != null) {
								try {
									response.apply(world);
									events.add(response);
								} catch (Exception e) {
									Log2.exception("Manipulation Error: applying Dispatch.Request ignored.", e);
								}
							}
						}
					} else if (entry instanceof MessageAction) {
						MessageAction message = (MessageAction) entry;
						if (message.getTurn() < world.getCurrentDate().getTurn() && !message.isViewed()) {
							Event viewed = AssignFortForcedCommand.create(nation, world, pathfinder, entry, nation, true);
							if (viewed != null) {
								try {
									viewed.apply(world);
									events.add(viewed);
								} catch (Exception e) {
									Log2.exception("Manipulation Error: applying Dispatch.Message viewed.", e);
								}
							}
						}
					}
				}
			}
		}

		// When events are enabled, each nation in turn gets population, resource, colony, spawn
		// and tribute events, each recorded only if created.
		if (world.getRuleSet().getEventsEnabled()) {
			for (int i = 0; i < world.getCount(); i++) {
				Province nation = world.getNationAt(i);
				Event population = PopulationEffect.create(world, nation);
				if (population != null) {
					population.apply(world);
					events.add(population);
				}
				Event resource = ResourceEffect.create(world, nation);
				if (resource != null) {
					resource.apply(world);
					events.add(resource);
				}
				Event colony = ColonyEffect.create(world, nation);
				if (colony != null) {
					colony.apply(world);
					events.add(colony);
				}
				Event spawn = SpawnEffect.create(world, nation);
				if (spawn != null) {
					spawn.apply(world);
					events.add(spawn);
				}
				Event tribute = RandomTribute.create(world, nation);
				if (tribute != null) {
					tribute.apply(world);
					events.add(tribute);
				}
			}
		}

		// These three are created and applied with no null check, so each factory must always
		// return an event.
		Event production = MoraleShift.roll(world);
		production.apply(world);
		events.add(production);
		Event research = ResearchEffect.create(world);
		research.apply(world);
		events.add(research);
		Event upkeep = WeatherSpawn.create(world);
		upkeep.apply(world);
		events.add(upkeep);

		// tax income and finished research
		int[] taxIncomes = null;
		// taxIncomes is allocated only on a tax income turn and indexed by nation position. It
		// stays null otherwise, which tells updateCards to give no TAX_INCOME card.
		for (int i = 0; i < world.getCount(); i++) {
			Province nation = world.getNationAt(i);
			NationalIncome stats = NationalIncome.create(world, nation);
			if (Province.isTaxIncomeTurn(world)) {
				if (taxIncomes == null) {
					taxIncomes = new int[world.getCount()];
				}
				taxIncomes[i] = stats.getTaxIncome();
			}
			Invention target = nation.getResearch();
			if (target != null) {
				int progress = nation.getResearchProgress();
				// Research finishes when this turn's points plus stored progress reach the cost;
				// progress 40 plus 15 points meets a cost of 55 and yields a ResetAction.
				if (stats.getResearchPoints() + progress >= target.getCost(world.getCurrency())) {
					Event reset = ResetAction.create(nation);
					if (reset != null) {
						reset.apply(world);
						events.add(reset);
					}
				}
			}
		}

		Event turnBegin = EconomyUpdate.create();
		turnBegin.apply(world);
		events.add(turnBegin);
		// AllianceEffect is recorded only when its factory returns one.
		Event alliance = AllianceEffect.create(world);
		if (alliance != null) {
			alliance.apply(world);
			events.add(alliance);
		}

		// random offers
		for (int i = 0; i < world.getCount(); i++) {
			// Every nation rolls separately for each kind of offer, comparing a draw from
			// nextInt(10000) with that offer's chance setting. An offer becomes a deal only when
			// Advice.isAcceptable approves it, and the resulting TroopTransferAction is applied
			// and recorded.
			Province nation = world.getNationAt(i);
			if (world.getRuleSet().getOffersEnabled()) {
				RuleSet settings = world.getBoard().getSettings();
				if (world.getTechCount() > 0 && world.getElapsed().nextInt(10000) < settings.getResearchOfferChance()) {
					AdviceTopic topic = AdviceTopic.ACQUIRE_RESEARCH;
					Invention tech = null;
					// Makes up to 101 random draws for a tech the nation lacks, can research and
					// is not currently researching; if none is found, no offer is made.
					for (int tries = 100; tech == null && tries >= 0; tries--) {
						tech = world.getTechAt(world.getElapsed().nextInt(world.getTechCount()));
						if (nation.hasTech(tech) || !nation.canResearch(world, tech) || tech.equals(nation.getResearch())) {
							tech = null;
						}
					}
					if (tech != null) {
						Settlement currency = world.getCurrency();
						// The price is the tech cost times a percent drawn between the min and max
						// settings inclusive, over 100. With cost 200, min 80 and max 120, a draw
						// of 25 from nextInt(41) gives 105 percent, so the price is 210.
						Placement offer = Placement.create(null, 0, currency, tech.getCost(currency) * (settings.getResearchPriceMin() + world.getElapsed().nextInt(settings.getResearchPriceMax() - settings.getResearchPriceMin() + 1)) / 100,
								tech, 0, 0, null, null, null, null, null, null);
						if (Advice.isAcceptable(world, nation, topic, offer)) {
							Event deal = TroopTransferAction.create(world, nation, topic, offer);
							deal.apply(world);
							events.add(deal);
						}
					}
				}
				if (world.getElapsed().nextInt(10000) < settings.getHappinessOfferChance()) {
					AdviceTopic topic = AdviceTopic.INCREASE_HAPPINESS;
					Settlement currency = world.getCurrency();
					// The price is a drawn percent of the nation's income; with income 300 and 50
					// percent it is 150. A drawn amount of zero cancels the offer.
					int price = NationalIncome.getIncome(world, nation)
							* (settings.getHappinessPriceMin() + world.getElapsed().nextInt(settings.getHappinessPriceMax() - settings.getHappinessPriceMin() + 1)) / 100;
					int amount = settings.getHappinessAmountMin() + world.getElapsed().nextInt(settings.getHappinessAmountMax() - settings.getHappinessAmountMin() + 1);
					if (amount != 0) {
						Placement offer = Placement.create(null, 0, currency, price, null, amount, 0, null, null, null, null, null, null);
						if (Advice.isAcceptable(world, nation, topic, offer)) {
							Event deal = TroopTransferAction.create(world, nation, topic, offer);
							deal.apply(world);
							events.add(deal);
						}
					}
				}
				if (world.getElapsed().nextInt(10000) < settings.getExperienceOfferChance()) {
					AdviceTopic topic = AdviceTopic.INCREASE_EXPERIENCE;
					Settlement currency = world.getCurrency();
					int price = NationalIncome.getIncome(world, nation)
							* (settings.getExperiencePriceMin() + world.getElapsed().nextInt(settings.getExperiencePriceMax() - settings.getExperiencePriceMin() + 1)) / 100;
					int amount = settings.getExperienceAmountMin() + world.getElapsed().nextInt(settings.getExperienceAmountMax() - settings.getExperienceAmountMin() + 1);
					if (amount != 0) {
						Placement offer = Placement.create(null, 0, currency, price, null, 0, amount, null, null, null, null, null, null);
						if (Advice.isAcceptable(world, nation, topic, offer)) {
							Event deal = TroopTransferAction.create(world, nation, topic, offer);
							deal.apply(world);
							events.add(deal);
						}
					}
				}
				if (world.getElapsed().nextInt(10000) < settings.getBuyCallChance()) {
					AdviceTopic topic = AdviceTopic.TRADE_ITEM_CALL;
					Settlement currency = world.getCurrency();
					int price = NationalIncome.getIncome(world, nation)
							* (settings.getBuyPriceMin() + world.getElapsed().nextInt(settings.getBuyPriceMax() - settings.getBuyPriceMin() + 1)) / 100;
					Settlement item = world.getCharacterAt(world.getElapsed().nextInt(world.getCharacterCount()));
					// Evaluated left to right in integer math: price times 10 over the item's buy
					// price, times the drawn percent, over 100. With price 150, unit price 40 and
					// 60 percent, that gives 1500/40 = 37, then 37 times 60 = 2220, and 2220/100 =
					// 22.
					int amount = price * 10 / world.getBoard().getImprovements().getPrice(item, true) * (settings.getBuyAmountMin() + world.getElapsed().nextInt(settings.getBuyAmountMax() - settings.getBuyAmountMin() + 1))
							/ 100;
					if (amount != 0 && price != 0) {
						Placement offer = Placement.create(item, amount, currency, price, null, 0, 0, null, null, null, null, null, null);
						if (Advice.isAcceptable(world, nation, topic, offer)) {
							Event deal = TroopTransferAction.create(world, nation, topic, offer);
							deal.apply(world);
							events.add(deal);
						}
					}
				}
				if (world.getElapsed().nextInt(10000) < settings.getSellChance()) {
					AdviceTopic topic = AdviceTopic.TRADE_ITEM_SELL;
					Settlement currency = world.getCurrency();
					int price = NationalIncome.getIncome(world, nation)
							* (settings.getSellPriceMin() + world.getElapsed().nextInt(settings.getSellPriceMax() - settings.getSellPriceMin() + 1)) / 100;
					Settlement item = world.getCharacterAt(world.getElapsed().nextInt(world.getCharacterCount()));
					int amount = price * 10 / world.getBoard().getImprovements().getPrice(item, false) * (settings.getSellAmountMin() + world.getElapsed().nextInt(settings.getSellAmountMax() - settings.getSellAmountMin() + 1))
							/ 100;
					if (price != 0 && amount != 0) {
						// Unlike the buy call, this offer puts currency on the first side and the
						// item on the second.
						Placement offer = Placement.create(currency, price, item, amount, null, 0, 0, null, null, null, null, null, null);
						if (Advice.isAcceptable(world, nation, topic, offer)) {
							Event deal = TroopTransferAction.create(world, nation, topic, offer);
							deal.apply(world);
							events.add(deal);
						}
					}
				}
				if (world.getElapsed().nextInt(10000) < settings.getTroopOfferChance()) {
					AdviceTopic topic = AdviceTopic.ACQUIRE_TROOPS;
					ComputerPosition type = null;
					HexPosition location = null;
					// Nations with no units get no troop offer. Otherwise up to 101 draws look for
					// a recruitable wonder type with transport that a randomly chosen city of the
					// nation can still garrison, and the offer is placed at that city's location.
					int unitCount = nation.getUnitCount(world);
					if (unitCount > 0) {
						for (int tries = 100; type == null && tries >= 0; tries--) {
							type = world.getWonderAt(world.getElapsed().nextInt(world.getWonderCount()));
							if (type.hasTransport() && type.isRecruitable()) {
								Unit unit = AdviceStats.findNthCity(world, nation, world.getElapsed().nextInt(unitCount));
								if (unit.getGarrison().getSpec().accepts(type) && unit.getGarrison().size() < unit.getGarrison().getSpec().getCapacity()) {
									location = unit.getMovement().getLocation();
								} else {
									type = null;
								}
							} else {
								type = null;
							}
						}
					} else {
						location = null;
					}
					if (type != null) {
						Settlement currency = world.getCurrency();
						Placement offer = Placement.create(null, 0, currency,
								type.getTransport().getCost(currency) * (settings.getTroopPriceMin() + world.getElapsed().nextInt(settings.getTroopPriceMax() - settings.getTroopPriceMin() + 1)) / 100, null, 0, 0,
								null, type, world.allocatePieceId(), location, null, null);
						if (Advice.isAcceptable(world, nation, topic, offer)) {
							Event deal = TroopTransferAction.create(world, nation, topic, offer);
							deal.apply(world);
							events.add(deal);
						}
					}
				}
			}
		}

		// The cards are updated after all offers, with the recorded event list and this turn's tax
		// incomes.
		updateCards(world, events, taxIncomes);

		// without an active human player the game ends
		boolean finished = world.getSession().isFinished();
		// In unattended mode, the game ends when no nation has a human member, meaning content
		// that is not a known AI id, who is still playing within the idle limit.
		if (unattended && !finished) {
			boolean humanPlaying = false;
			for (int i = 0; i < world.getCount(); i++) {
				Province nation = world.getNationAt(i);
				if (nation.getContent() != null && !AiDifficulty.isKnownId(nation.getContent())
						&& nation.isPlaying(world.getActiveDate(), world.getRuleSet().getIdleLimit(), true)) {
					humanPlaying = true;
					break;
				}
			}
			if (!humanPlaying) {
				finished = true;
			}
		}
		// A finished game gets a single finishing state event; otherwise a turn check and the next
		// turn's state, carrying the actors, close the list.
		if (finished) {
			events.add(OrderEventState.create(world.getCurrentDate().finish(clock)));
		} else {
			events.add(TurnCheckAction.create());
			events.add(TurnEventState.create(world, world.getCurrentDate().next(clock), actors));
		}
		// The events go onto result, the copy without rule side effects, and not onto world.
		result.addEvents((Event[]) events.toArray(new Event[events.size()]));
		return result;

	}

	/**
	 * With no event list and no tax incomes, the TAX_INCOME card can only be removed here, never
	 * added.
	 */
	private static void refreshCards(GameState gameState) {

		updateCards(gameState, (List) null, (int[]) null);

	}

	/**
	 * For each nation, the ruler, voting, tax season and tax income cards are added with
	 * FormationAction while their condition holds and removed with TransferCommand once it fails.
	 * NO_RESEARCH, LOW_ON_FOOD and UNHAPPY_RESIDENTS are only ever added here. Events are recorded
	 * only when a list is given.
	 */
	private static void updateCards(GameState gameState, List events, int[] taxIncomes) {

		for (int i = 0; i < gameState.getCount(); i++) {
			Province nation = gameState.getNationAt(i);
			// Only the current ruler gets GRAND_RULER, and only when hasRuler reports one.
			if (gameState.getBoard().getRulership().hasRuler(gameState, true) && nation.equals(gameState.getBoard().getRulership().getRuler())) {
				Event card = FormationAction.create(gameState, nation, Card.GRAND_RULER,
						Placement.create(null, 0, null, 0, null, 0, 0, null, null, null, null, null, null));
				card.apply(gameState);
				if (events != null) {
					events.add(card);
				}
			} else if (nation.getCards().contains(Card.GRAND_RULER)) {
				Event card = TransferCommand.create(nation, Card.GRAND_RULER);
				card.apply(gameState);
				if (events != null) {
					events.add(card);
				}
			}
			// Voters other than the ruler get the voting card, whose placement carries the current
			// ruler.
			if (gameState.getBoard().getRulership().canVote(gameState, nation, true) && !nation.equals(gameState.getBoard().getRulership().getRuler())) {
				Event card = FormationAction.create(gameState, nation, Card.GRAND_RULER_VOTING,
						Placement.create(null, 0, null, 0, null, 0, 0, null, null, null, null, gameState.getBoard().getRulership().getRuler(), null));
				card.apply(gameState);
				if (events != null) {
					events.add(card);
				}
			} else if (nation.getCards().contains(Card.GRAND_RULER_VOTING)) {
				Event card = TransferCommand.create(nation, Card.GRAND_RULER_VOTING);
				card.apply(gameState);
				if (events != null) {
					events.add(card);
				}
			}
			if (Province.isTaxSeason(gameState, true)) {
				Event card = FormationAction.create(gameState, nation, Card.TAX_SEASON,
						Placement.create(null, 0, null, 0, null, 0, 0, null, null, null, null, null, null));
				card.apply(gameState);
				if (events != null) {
					events.add(card);
				}
			} else if (nation.getCards().contains(Card.TAX_SEASON)) {
				Event card = TransferCommand.create(nation, Card.TAX_SEASON);
				card.apply(gameState);
				if (events != null) {
					events.add(card);
				}
			}
			// taxIncomes is read by nation index i, which matches how exec filled it, because both
			// walk getNationAt in the same order.
			if (Province.isTaxIncomeTurn(gameState) && taxIncomes != null) {
				Event card = FormationAction.create(gameState, nation, Card.TAX_INCOME,
						Placement.create(null, taxIncomes[i], null, 0, null, 0, 0, null, null, null, null, null, null));
				card.apply(gameState);
				if (events != null) {
					events.add(card);
				}
			} else if (nation.getCards().contains(Card.TAX_INCOME)) {
				Event card = TransferCommand.create(nation, Card.TAX_INCOME);
				card.apply(gameState);
				if (events != null) {
					events.add(card);
				}
			}
			if (nation.getResearch() == null && nation.hasResearchOptions(gameState)) {
				Event card = FormationAction.create(gameState, nation, Card.NO_RESEARCH,
						Placement.create(null, 0, null, 0, null, 0, 0, null, null, null, null, null, null));
				card.apply(gameState);
				if (events != null) {
					events.add(card);
				}
			}
			// Low on food: the stock of the game's active (food) matter is below the nation's upkeep
			// of it; the model keeps no separate water supply.
			if (nation.getStock(gameState.getStorage()) < nation.getConsumption(gameState.getStorage(), gameState)) {
				Event card = FormationAction.create(gameState, nation, Card.LOW_ON_FOOD,
						Placement.create(null, 0, null, 0, null, 0, 0, null, null, null, null, null, null));
				card.apply(gameState);
				if (events != null) {
					events.add(card);
				}
			}
			if (gameState.getBoard().getSettings().hasHappiness() && AdviceStats.getHappinessLevel(gameState, nation) < gameState.getBoard().getSettings().getHappinessLimit() && !nation.isContent()) {
				Event card = FormationAction.create(gameState, nation, Card.UNHAPPY_RESIDENTS,
						Placement.create(null, 0, null, 0, null, 0, 0, null, null, null, null, null, null));
				card.apply(gameState);
				if (events != null) {
					events.add(card);
				}
			}
		}

	}

	/**
	 * Applies nation deaths until none is left (at most 32 rounds).
	 */
	private static void auto(GameState gameState, List events, PathFinder pathfinder) {

		// rounds counts every call, including the last one that returns null. Each round asks
		// NationDissolution for one death and applies it, and the loop stops at the first null.
		int rounds = 0;
		boolean found;
		do {
			rounds++;
			Event death = NationDissolution.create(gameState, pathfinder);
			if (death != null) {
				death.apply(gameState);
				events.add(death);
				found = true;
			} else {
				found = false;
			}
		} while (found && rounds < 32);
		if (rounds >= 32) {
			Log2.error("Updater.auto (actor-death): too many rounds for while-loop.");
		}

	}

}
