/*
 * Runs one turn for a computer-controlled nation. runTurn wraps its inputs in a MapSelection, and
 * planTurn then works through a fixed sequence. First it adjusts relation biases from status,
 * intruding units, war packets and last turn's inbox. Next it computes potency and distance ranks
 * to drive replies, proposals, trade and war. After that it splits money into military, progress
 * and relations Treasury budgets, which advice, building, repairs and unit production draw down in
 * that order. Actions go out as commands on selection.getMap(), each flushed, and the turn ends by
 * executing plans and calling TacticalMover.
 */
package com.elrefen.app.ai.budget;

import com.elrefen.app.ai.genome.Genome;
import com.elrefen.app.ai.sorting.BrainUtility;
import com.elrefen.app.diplomacy.state.RelationsState;
import com.elrefen.app.a.a.d.a.a.state.Schedule;
import com.elrefen.app.a.a.d.a.a.plan.CombatPlan;
import com.elrefen.app.a.a.d.a.a.plan.ExpandPlan;
import com.elrefen.app.a.a.d.a.a.plan.HarvestPlan;
import com.elrefen.app.a.a.d.a.a.plan.Plan;
import com.elrefen.app.a.a.d.a.a.plan.PlanCapture;
import com.elrefen.app.a.a.d.a.a.plan.PlanResult;
import com.elrefen.app.a.a.d.a.a.plan.PlanRogue;
import com.elrefen.app.ai.tactical.planning.TacticalMover;
import com.elrefen.app.pathfinding.PathFinder;
import com.elrefen.app.campaign.GameState;
import com.elrefen.app.a.b.c.alteration.GameSession;
import com.elrefen.app.action.codec.LimitMessage;
import com.elrefen.app.action.codec.QuotaMessage;
import com.elrefen.app.action.codec.WarRelationTreaty;
import com.elrefen.app.net.packet.Packet;
import com.elrefen.app.command.unit.CeaseFire;
import com.elrefen.app.command.unit.DeclareWar;
import com.elrefen.app.diplomacy.Advice;
import com.elrefen.app.diplomacy.AdviceTopic;
import com.elrefen.app.diplomacy.BaseEntry;
import com.elrefen.app.diplomacy.DiplomacyMessage;
import com.elrefen.app.diplomacy.DiplomacyStatus;
import com.elrefen.app.diplomacy.DiplomaticAction;
import com.elrefen.app.diplomacy.Income;
import com.elrefen.app.diplomacy.Invention;
import com.elrefen.app.diplomacy.MessageAction;
import com.elrefen.app.diplomacy.MessageType;
import com.elrefen.app.diplomacy.NationalIncome;
import com.elrefen.app.diplomacy.Order;
import com.elrefen.app.diplomacy.Province;
import com.elrefen.app.diplomacy.TaxIncome;
import com.elrefen.app.diplomacy.TradeBundle;
import com.elrefen.app.map.GameDate;
import com.elrefen.app.map.Quarter;
import com.elrefen.app.map.Flora;
import com.elrefen.app.map.Tile;
import com.elrefen.app.map.WorldMap;
import com.elrefen.app.game.rules.Percentage;
import com.elrefen.app.climate.HexPosition;
import com.elrefen.app.economy.pricing.DemandModel;
import com.elrefen.app.economy.pricing.Settlement;
import com.elrefen.app.a.b.b.a.recognition.Policy;
import com.elrefen.app.a.b.b.a.recognition.RecognitionState;
import com.elrefen.app.goal.StandingList;
import com.elrefen.app.formation.ComputerPosition;
import com.elrefen.app.formation.Unit;
import com.elrefen.app.economy.structures.Estate;
import com.elrefen.app.economy.structures.Building;
import com.elvovex.lib.math.MathUtil;
import com.elvovex.lib.suid.UnsignedInt;
import com.elvovex.lib.properties.IntIntMap;
import com.elvovex.lib.boot.app.Services;
import com.elvovex.lib.boot.log.Log2;
import com.elvovex.lib.players.AiDifficulty;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Plans one turn for a computer-controlled nation.
 */
public final class AiTurnPlanner {
	
	/**
	 * Sorts the placed units before progress money is spent on their upgrades. Units that come
	 * earlier in this order get first claim on the won_rate and tech_rate allowances, which shrink
	 * with each grant.
	 */
	private static final Comparator comparator = new ActionPriorityComparator();
	
	/**
	 * Entry point to the computer brain.
	 */
	public static void runTurn(GameSession session, PathFinder finder, AiDifficulty settings, Genome genome, RelationsState relations) {
		// The MapSelection is the only object handed on. planTurn reads the game state, the
		// nation, the genome (getContacts), the relations, the difficulty (getCache) and the
		// command map (getMap) back out of it.
		MapSelection selection = new MapSelection(session, finder, settings, genome, relations);
		planTurn(selection);
	}
	
	/**
	 * One long method whose steps share local state. Biases and tiers set early feed the diplomacy
	 * scores later on. The three Treasury objects are drained step by step, so reordering the
	 * sections changes which actions can still be afforded.
	 */
	private static void planTurn(MapSelection selection) {
		// pull data
		GameState state = selection.getPlayer();
		Province province = selection.getSettings();
		int slot = state.indexOfNation(province);  // player nation slot
		WorldMap world = state.getBoard();
		final int WIDTH = world.getWidth();
		final int HEIGHT = world.getHeight();
		GameDate region = world.getRegion();  // calendar calculator
		// PHASE times getMonthCount gives the number of periods of deductions a flagged settlement
		// should keep in stock. For example, 12 months with 4 quarters means 48 periods' worth;
		// without phases it is just the month count.
		final int PHASE = region.usesPhases() ? Quarter.getAll().length : 1;
		// FINALS is used only when answering a SUBMIT_DEMAND from an owned nation. Such a demand
		// can be accepted only while fewer than two nations are active, and then only on a
		// one-in-four draw.
		final boolean FINALS = state.countActiveNations() >= 2;
		final Settlement DEFAULT_SPEND = state.getDefaultUnit();
		// HARVEST gates two later steps. A value of at least 4 enables disbanding. A value of
		// exactly 0 adds a quarter of the existing flex units to the combat plan count.
		final int HARVEST = state.getBoard().getFarmValue(state);
		final int NORMAL_CONTENTMENT = world.getClimate().getBaseline();
		// The stability threshold that every accepted deal, proposal and war must keep the nation
		// above. It is the climate baseline plus 10, capped at 100, so a baseline of 95 gives 100
		// rather than 105.
		final int EXPAND_CONTENTMENT = Math.min(NORMAL_CONTENTMENT + 10, 100);
		NationalIncome income = NationalIncome.create(state, province);
		// Upkeep plus buildings of the national income. Starting a war later requires getArmy() to
		// be at least gene80 * income_calc * 10 / 100, so with gene80 = 50 and income_calc = 40
		// the nation needs 200.
		int income_calc = income.getUpkeep() + income.getBuildings();
		// incomes is indexed like getCharacterAt. incomes_lookup maps each settlement object, plus
		// the default unit mapped to the national income, to its record. canSupply and the build
		// scoring cast lookups to Income without a null check, so every settlement must be entered
		// here.
		Income[] incomes = new Income[state.getCharacterCount()];  // income records (one per settlement)
		Map incomes_lookup = new HashMap<Object,Object>(state.getCharacterCount() + 1);  // income lookup by settlement
		incomes_lookup.put(state.getDefaultUnit(), income);
		for (int i = 0; i < state.getCharacterCount(); i++) {
			Settlement settlement = state.getCharacterAt(i);
			incomes[i] = Income.create(state, province, settlement);
			incomes_lookup.put(settlement, incomes[i]);
		}
		DemandModel improvements = world.getImprovements();
		Genome memory = selection.getContacts();
		RelationsState relations = selection.getRelations();
		// Contacts are refreshed against the selection before any bias in this method is changed,
		// so the later additions start from refreshed entries.
		for (int i = 0; i < relations.getContactCount(); i++) {
			relations.getContact(i).refresh(selection);
		}
		// discard messages that are more than two turns old
		int index = 0;
		// The index only advances when a message is kept. After a discard the same position is
		// read again. Messages older than two turns are dropped: on turn 10, entries stamped 7 or
		// earlier go and those stamped 8 or 9 stay.
		while (index < province.getInbox().size()) {
			BaseEntry message = province.getInbox().get(index);
			if (message.getTimestamp() < state.getCurrentDate().getTurn() - 2L) {
				selection.getMap().discard(message);
				selection.getMap().flush();
				continue;
			}
			index++;
		}
		// base relations and sanctions against enemies of our friends
		Set intruded_set = new HashSet<Province>(state.getCount() - 1);
		// First pass over every active other nation. Each gets a Schedule through addContact and a
		// bias change by diplomatic status. Nations at war with one of our allies or protectorates
		// also go into intruded_set, which later triggers aggression warnings.
		for (int i = 0; i < state.getCount(); i++) {
			Province country = state.getNationAt(i);
			if (country.isActive() && !country.equals(province)) {  // don't challenge extinct nations or self
				Schedule schedule = relations.addContact(country);
				// On INHUMAN difficulty, a nation whose content is not a known id loses 2 bias on
				// a one-in-ten draw each turn. This is applied before the status genes, so it
				// stacks with them.
				if ((selection.getCache() == AiDifficulty.INHUMAN) && !AiDifficulty.isKnownId(country.getContent()) && ((relations.getClock()).nextInt(10) == 0)) {
					schedule.setBias(schedule.getBias() - 2);
				}
				TradeBundle unit_type = country.getUnitType();
				// A nation sharing our non-null unit type gets the maximum bias. It skips the
				// status genes and the sanction scan entirely, so it never lands in intruded_set.
				if ((unit_type != null) && unit_type.equals(province.getUnitType())) {
					schedule.setBias(Integer.MAX_VALUE);
				} else {
					// Each status adds its own gene to the bias. The tiers read here (getTier) are
					// still last turn's values, because this method refreshes them only after the
					// distance ranks.
					DiplomacyStatus RELATION = (province.getDiplomacy()).statusWith(country);
					switch (RELATION) {
						case NEUTRAL:
							schedule.setBias(schedule.getBias() + memory.getGene0());
							break;
						case ALLIANCE:
							schedule.setBias(schedule.getBias() + memory.getGene1());
							break;
						case AT_WAR:
							schedule.setBias(schedule.getBias() + memory.getGene2());
							// For a war already under way, the war clock is restarted: the
							// deadline becomes this turn, stage records the enemy's tier and rank
							// records our level. The peace scoring later compares the current gap
							// with this snapshot.
							if (schedule.hasDeadline()) {
								schedule.setDeadline(state.getCurrentDate().getTurn());
								schedule.setStage(schedule.getTier());
								schedule.setRank(relations.getLevel());
							}
							break;
						case AT_PEACE:
							schedule.setBias(schedule.getBias() + memory.getGene3());
							break;
						case CEASE_FIRE:
							schedule.setBias(schedule.getBias() + memory.getGene4());
							break;
						case PROTECTOR:
							schedule.setBias(schedule.getBias() + memory.getGene5());
							break;
						case PROTECTORATE:
							schedule.setBias(schedule.getBias() + memory.getGene6());
							break;
						default:
							Log2.error("Relation not implemented: " + RELATION);
							break;
					}
					// sanctioned wars
					for (int j = 0; j < state.getCount(); j++) {
						// gene7 is added once for every ally or protectorate the nation is
						// fighting. Fighting three of them adds it three times, while the set
						// holds the nation only once.
						Province country_ally = state.getNationAt(j);
						if (country != country_ally && province != country_ally
								&& (country.getDiplomacy()).statusWith(country_ally) == DiplomacyStatus.AT_WAR
								&& ((province.getDiplomacy()).statusWith(country_ally) == DiplomacyStatus.ALLIANCE || (province.getDiplomacy()).statusWith(country_ally) == DiplomacyStatus.PROTECTORATE)) {
							// at war with one of our allies or protectorates
							intruded_set.add(country);
							schedule.setBias(schedule.getBias() + memory.getGene7());
						}
					}
				}
			}
		}
		// intrusion recognition
		Set intruded_set_2 = new HashSet<Province>(state.getCount() * 2);
		// Intrusion means a supplied unit of another owner, not an ally or protector, moving on a
		// tile we own. The set makes gene8 apply once per nation per turn, however many of its
		// units are inside.
		for (int i = 0; i < state.getPieceCount(); i++) {
			Unit piece = state.getPieceAt(i);
			if (piece.hasSupply()) {
				if (piece.hasBattle()) {
					Province country = piece.getBattle().getOwner();
					if ((province != country) && (country != null)) {
						if ((piece.getMovement()).isMoving()) {
							if ((piece.getMovement().getTile().getOwner()) == province) {  // moving inside our territory
								DiplomacyStatus RELATION = (province.getDiplomacy()).statusWith(country);
								if ((RELATION != DiplomacyStatus.ALLIANCE) && (RELATION != DiplomacyStatus.PROTECTOR)) {
									if (!intruded_set_2.contains(country)) {
										intruded_set_2.add(country);
										Schedule schedule = relations.addContact(country);
										schedule.setBias(schedule.getBias() + memory.getGene8());
									}
								}
							}
						}
					}
				}
			}
		}
		// react to cease fires and war declarations against us
		for (int i = 0; i < (selection.getMap()).size(); i++) {
			// Only packets naming us as the second nation count. A DeclareWar against us also
			// starts the war clock, which the end-war step later requires to be at least 10 turns
			// old before proposing peace.
			Packet packet = (selection.getMap()).get(i);
			if (packet instanceof CeaseFire) {
				CeaseFire cease_fire = (CeaseFire) packet;
				if (province.equals(cease_fire.getSecondNation(state))) {
					Schedule schedule = relations.addContact(cease_fire.getFirstNation(state));
					schedule.setBias(schedule.getBias() + memory.getGene9());
				}
			} else if (packet instanceof DeclareWar) {
				DeclareWar declare_war = (DeclareWar) packet;
				if (province.equals(declare_war.getSecondNation(state))) {
					Schedule schedule = relations.addContact(declare_war.getFirstNation(state));
					schedule.setBias(schedule.getBias() + memory.getGene10());
					schedule.setDeadline(state.getCurrentDate().getTurn());
					schedule.setStage(schedule.getTier());
					schedule.setRank(relations.getLevel());
				}
			}
		}
		// bias changes from last turn's diplomacy messages
		for (int i = 0; i < province.getInbox().size(); i++) {
			// Only inbox entries stamped exactly one turn ago and addressed to us change bias
			// here. Requests and replies use different gene sets.
			BaseEntry message = province.getInbox().get(i);
			if (message.getTimestamp() == state.getCurrentDate().getTurn() - 1L) {  // last turn only
				if (message.getTo().equals(province)) {
					if (message instanceof DiplomacyMessage) {
						DiplomacyMessage dip_message = (DiplomacyMessage) message;
						DiplomaticAction topic = dip_message.getTopic();
						if (dip_message.getType() == MessageType.REQUEST) {
							// new message
							switch (topic) {
								// These request topics leave bias unchanged here and are decided
								// in the answer section further down. Only demands, offers,
								// support offers, trade calls and trade sells move the bias in
								// this pass.
								case ALLIANCE:
								case PEACE:
								case CEASE_FIRE_2:
								case CEASE_FIRE_3:
								case CEASE_FIRE_4:
								case CEASE_FIRE_5:
								case CEASE_FIRE_6:
								case CEASE_FIRE_7:
								case SUPPORT_QUERY:
								case JOIN_WAR:
									break;
								case SUBMIT_DEMAND: {
									Schedule schedule = relations.addContact(dip_message.getFrom());
									schedule.setBias(schedule.getBias() + memory.getGene13());
									break;
								}
								case SUBMIT_OFFER: {
									Schedule schedule = relations.addContact(dip_message.getFrom());
									schedule.setBias(schedule.getBias() + memory.getGene11());
									break;
								}
								case SUPPORT_OFFER: {
									// only the first support offer of the turn counts
									boolean forbidden = false;
									// The earlier-entry scan applies the same filters but does not
									// compare senders. A support offer is therefore ignored
									// whenever any earlier request this turn was also a support
									// offer, whoever sent it.
									for (int j = 0; j < i; j++) {
										BaseEntry message_2 = province.getInbox().get(j);
										if (message_2.getTimestamp() == state.getCurrentDate().getTurn() - 1L) {
											if (message_2.getTo().equals(province)) {
												if (message_2 instanceof DiplomacyMessage) {
													DiplomacyMessage dip_message_2 = (DiplomacyMessage) message_2;
													DiplomaticAction topic_2 = dip_message_2.getTopic();
													if (dip_message_2.getType() == MessageType.REQUEST) {
														if (topic_2 == DiplomaticAction.SUPPORT_OFFER) {
															forbidden = true;
														}
													}
												}
											}
										}
									}
									if (!forbidden) {
										Schedule schedule = relations.addContact(dip_message.getFrom());
										// The donation is taken as a percentage of what we produce
										// of that settlement, capped at 100, and scales gene12.
										// For example, a value of 50 against 200 produced gives
										// 25, and with gene12 = 40 the bias rises by 10. Zero
										// production divides by 1 instead.
										int max_donation = Income.create(state, province, dip_message.getExchange().getSettlement()).getProduced();
										int sent_donation = (dip_message.getExchange().getTradeValue() * 100) / (max_donation > 0 ? max_donation : 1);
										if (sent_donation > 100) {
											sent_donation = 100;
										}
										int bias = schedule.getBias();
										schedule.setBias(sent_donation * memory.getGene12() / 100 + bias);
									}
									break;
								}
								case TRADE_CALL: {
									Schedule schedule = relations.addContact(dip_message.getFrom());
									Settlement me_unit = dip_message.getExchange().hasReadyItem();
									// An amount of zero leaves the bias untouched and avoids
									// dividing by zero. Otherwise the price per 10 units is value
									// * 10 / amount.
									int amount_self = dip_message.getExchange().getAmount();
									if (amount_self == 0) {
										break;
									}
									// The price per 10 units is compared with the market buy
									// price. For example, value 30 for 10 units gives 30. Against
									// a price of 70, 60 < 70 applies gene15. Above double the
									// price applies gene14, and anything in between changes
									// nothing.
									int price_self = (dip_message.getExchange().getTradeValue() * 10) / amount_self;
									int price_buy = improvements.computePrice(me_unit, false);
									if ((price_self * 2) < price_buy) {
										schedule.setBias(schedule.getBias() + memory.getGene15());
										break;
									}
									if (price_self > (price_buy * 2)) {
										schedule.setBias(schedule.getBias() + memory.getGene14());
									}
									break;
								}
								case TRADE_SELL: {
									Schedule schedule = relations.addContact(dip_message.getFrom());
									Settlement you_unit = dip_message.getExchange().getSettlement();
									int value_you = dip_message.getExchange().getTradeValue();
									if (value_you == 0) {
										break;
									}
									// The ratio here is amount * 10 / value, the inverse of the
									// trade call. It is checked against half and double the sell
									// price. A zero value returns first, so the division never
									// sees zero.
									int amount_you = (dip_message.getExchange().getAmount() * 10) / value_you;
									int price_you = improvements.computePrice(you_unit, true);
									if ((amount_you * 2) < price_you) {
										schedule.setBias(schedule.getBias() + memory.getGene16());
										break;
									}
									if (amount_you > (price_you * 2)) {
										schedule.setBias(schedule.getBias() + memory.getGene17());
									}
									break;
								}
								default:
									Log2.error("Cannot handle topic: " + topic);
									break;
							}
						} else {
							// reply to one of our messages
							Schedule schedule = relations.addContact(dip_message.getFrom());
							// Every reply type other than RESPONSE_ACCEPTED counts as a refusal
							// and picks the second gene of the pair. The sum is written back once,
							// after the switch.
							int bias = schedule.getBias();
							boolean agree = (dip_message.getType() == MessageType.RESPONSE_ACCEPTED);
							switch (topic) {
								case ALLIANCE:
									bias += agree ? memory.getGene18() : memory.getGene19();
									break;
								case PEACE:
									bias += agree ? memory.getGene20() : memory.getGene21();
									break;
								case SUBMIT_DEMAND:
									bias += agree ? memory.getGene22() : memory.getGene23();
									break;
								case SUBMIT_OFFER:
									bias += agree ? memory.getGene24() : memory.getGene25();
									break;
								case CEASE_FIRE_2:
								case CEASE_FIRE_3:
								case CEASE_FIRE_4:
								case CEASE_FIRE_5:
								case CEASE_FIRE_6:
								case CEASE_FIRE_7:
									bias += agree ? memory.getGene26() : memory.getGene27();
									break;
								case SUPPORT_OFFER:
									bias += agree ? memory.getGene28() : memory.getGene29();
									break;
								case SUPPORT_QUERY:
									bias += agree ? memory.getGene30() : memory.getGene31();
									break;
								case TRADE_CALL:
									bias += agree ? memory.getGene32() : memory.getGene33();
									break;
								case TRADE_SELL:
									// TRADE_SELL replies reuse gene32 and gene33, so a change to
									// trade-call reactions also changes trade-sell reactions.
									bias += agree ? memory.getGene32() : memory.getGene33();
									break;  // same reaction as trade call
								case JOIN_WAR:
									bias += agree ? memory.getGene34() : memory.getGene35();
									break;
								default:
									Log2.error("Cannot handle topic: " + topic);
									break;
							}
							schedule.setBias(bias);
						}
					}
				}
			}
		}
		
		// prepare map overlay scores
		
		selection.initOverlay();
		// The overlay must be initialised, applied and refreshed before any later step reads its
		// opportunity, danger or potential scores for repairs, estates, disbanding and rivers.
		selection.getOverlay().apply(selection);
		selection.getOverlay().refresh(selection);
		
		// calculate distance rankings
		
		int[] rough_ranks = new int[state.getCount()];
		// rough_ranks holds a weighted distance per nation. Our own nation gets Integer.MIN_VALUE,
		// and inactive nations or nations with no reachable pair keep Integer.MAX_VALUE.
		// actual_ranks starts at 0, meaning unranked.
		int[] actual_ranks = new int[state.getCount()];
		
		for (int i = 0; i < state.getCount(); i++) {
			Province country = state.getNationAt(i);
			if (province == country) {
				rough_ranks[i] = Integer.MIN_VALUE;
			} else {
				if (!country.isActive()) {
					rough_ranks[i] = Integer.MAX_VALUE;
				} else {
					// The rough distance is the smallest weighted distance over every pair of our
					// upgraded, positioned units and that nation's upgraded units.
					rough_ranks[i] = Integer.MAX_VALUE;
					for (int j = 0; j < state.getPieceCount(); j++) {
						Unit piece = state.getPieceAt(j);
						HexPosition position_source = piece.getMovement().getPosition();
						if (position_source != null) {
							int max_upgrade = world.getUnitValue(piece);
							if (piece.hasUpgrade()) {
								if ((piece.getBattle()).getOwner() == province) {
									for (int k = 0; k < state.getPieceCount(); k++) {
										Unit piece_target = state.getPieceAt(k);
										if (piece_target.hasUpgrade()) {
											if ((piece_target.getBattle()).getOwner() == country) {
												HexPosition position_target = piece_target.getMovement().getPosition();
												int upgrade = world.getUnitValue(piece_target);
												int distance_flatland = position_source.distanceTo(position_target);
												// Each pair costs gene36 per hex. A pair whose unit
												// values differ adds gene38 per hex plus a flat
												// gene37. With genes 2, 1 and 5 and 10 hexes, that
												// is 20, or 20 + 10 + 5 = 35 when the values differ.
												int distance = memory.getGene36() * distance_flatland;
												if (max_upgrade != upgrade) {
													int penalty = memory.getGene37();
													distance += distance_flatland * memory.getGene38() + penalty;
												}
												if (distance < rough_ranks[i]) {
													rough_ranks[i] = distance;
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
		// A selection sort. Each pass gives rank i + 1 to the unranked nation with the smallest
		// rough value, and because of <= ties go to the later index. For example, [MIN, 40, MAX,
		// 12] ranks as self 1, index 3 gets 2, index 1 gets 3, index 2 gets 4.
		for (int i = 0; i < rough_ranks.length; i++) {
			// find current top candidates
			int match = -1;
			int closest = Integer.MAX_VALUE;
			for (int j = 0; j < rough_ranks.length; j++) {
				if (actual_ranks[j] == 0) {
					if (rough_ranks[j] <= closest) {
						closest = rough_ranks[j];
						match = j;
					}
				}
			}
			actual_ranks[match] = i + 1;  // 1 is closest
		}
		
		// compute potency
		StandingList list = StandingList.fromContext(state.getSession());
		// Our potency becomes relations' level, and each other nation's potency becomes its tier.
		// computePotency never returns less than 1, which keeps the later divisions by potency and
		// by getLevel() away from zero.
		int potency = computePotency(selection, province, list.findStanding(province).getScore().getPercent());
		relations.setLevel(potency);
		int potency_total = potency;
		for (int i = 0; i < state.getCount(); i++) {
			Province country = state.getNationAt(i);
			if (province != country) {
				int potency_other = computePotency(selection, country, list.findStanding(country).getScore().getPercent());
				relations.addContact(country).setTier(potency_other);
				potency_total += potency_other;
			}
		}
		int war_tier = 0;
		for (int i = 0; i < state.getCount(); i++) {
			Province country = state.getNationAt(i);
			if ((province != country) && ((province.getDiplomacy()).statusWith(country) == DiplomacyStatus.AT_WAR)) {
				war_tier += relations.addContact(country).getTier();
			}
		}
		// The tier of every nation we fight, summed and taken as a percentage of our potency,
		// capped at 10000. For example, potency 200 against enemies of 150 and 250 gives 200. The
		// cap keeps the later military allotment bounded.
		int war_potency = (war_tier * 100) / potency;
		if (war_potency > 10000) {
			war_potency = 10000;
		}
		// The diplomatic budget is a genome share of everyone's summed potency. gift_modal, the
		// amount already committed, is compared against it before accepting or proposing ties.
		int budget = (memory.getGene46() * potency_total) / 100;
		
		// budget already bound by current relations
		
		int gift_modal = 0;
		// Existing treaties bind part of the budget. Allies, peace partners, protectors and
		// protectorates each commit tier * gene / 100, using genes 47, 49, 51 and 53 respectively.
		for (int i = 0; i < state.getCount(); i++) {
			Province country = state.getNationAt(i);
			if (province != country) {
				DiplomacyStatus RELATION = (province.getDiplomacy()).statusWith(country);
				switch (RELATION) {
					case NEUTRAL:
					case AT_WAR:
					case CEASE_FIRE:
						break;
					case ALLIANCE: {
						int rand = memory.getGene47();
						gift_modal += relations.addContact(country).getTier() * rand / 100;
						break;
					}
					case AT_PEACE: {
						int rand = memory.getGene49();
						gift_modal += relations.addContact(country).getTier() * rand / 100;
						break;
					}
					case PROTECTOR: {
						int rand = memory.getGene51();
						gift_modal += relations.addContact(country).getTier() * rand / 100;
						break;
					}
					case PROTECTORATE: {
						int rand = memory.getGene53();
						gift_modal += relations.addContact(country).getTier() * rand / 100;
						break;
					}
					default:
						Log2.error("Relation not implemented: " + RELATION);
						break;
				}
			}
		}
		// budget bound by our own requests sent last turn
		for (int i = 0; i < province.getInbox().size(); i++) {
			// Requests we sent last turn also count as committed, using genes 48, 50, 52 and 54.
			// The other topics bind nothing.
			BaseEntry message = province.getInbox().get(i);
			if (message.getFrom() == province && message.getTimestamp() == state.getCurrentDate().getTurn() - 1L && message instanceof DiplomacyMessage) {
				DiplomacyMessage dip_message = (DiplomacyMessage) message;
				DiplomaticAction topic = dip_message.getTopic();
				if (dip_message.getType() == MessageType.REQUEST) {
					Province country = message.getTo();
					switch (topic) {
						case ALLIANCE: {
							int rand = memory.getGene48();
							gift_modal += relations.addContact(country).getTier() * rand / 100;
							break;
						}
						case PEACE: {
							int rand = memory.getGene50();
							gift_modal += relations.addContact(country).getTier() * rand / 100;
							break;
						}
						case SUBMIT_DEMAND: {
							int rand = memory.getGene52();
							gift_modal += relations.addContact(country).getTier() * rand / 100;
							break;
						}
						case SUBMIT_OFFER: {
							int rand = memory.getGene54();
							gift_modal += relations.addContact(country).getTier() * rand / 100;
							break;
						}
						case CEASE_FIRE_2:
						case CEASE_FIRE_3:
						case CEASE_FIRE_4:
						case CEASE_FIRE_5:
						case CEASE_FIRE_6:
						case CEASE_FIRE_7:
							break;
						case SUPPORT_OFFER:
							break;
						case SUPPORT_QUERY:
							break;
						case TRADE_CALL:
							break;
						case TRADE_SELL:
							break;
						case JOIN_WAR:
							break;
						default:
							Log2.error("Cannot respond to topic: " + topic);
							break;
					}
				}
			}
		}
		
		// settlement stock management
		
		for (int n = 0; n < state.getCharacterCount(); n++) {
			// The consumer need for a settlement is the largest of: any single transport amount,
			// any single city's input, and six times what our supplied units use. For example, two
			// units with count 20 and rate 5 need 10 each, so 20 * 6 = 120.
			Settlement settlement = state.getCharacterAt(n);
			int allotted_consumer_supply = 0;
			for (int i = 0; i < state.getWonderCount(); i++) {
				ComputerPosition piece = state.getWonderAt(i);
				if (piece.hasTransport()) {
					int supply_ship = piece.getTransport().getAmount(settlement);
					if (supply_ship > allotted_consumer_supply) {
						allotted_consumer_supply = supply_ship;
					}
				}
			}
			for (int i = 0; i < state.getCityCount(); i++) {
				int building_import = state.getCityAt(i).getInputAmount(settlement);
				if (building_import > allotted_consumer_supply) {
					allotted_consumer_supply = building_import;
				}
			}
			// supply needed by our units
			int temp_required_supply_6 = 0;
			for (int i = 0; i < state.getPieceCount(); i++) {
				Unit piece = state.getPieceAt(i);
				if (piece.hasBattle() && province.equals(piece.getBattle().getOwner()) && piece.hasSupply()
						&& piece.getSupplyData().getSettlement() != null && piece.getSupplyData().getSettlement().equals(settlement)) {
					int rate = piece.getSupplyData().getRate();
					temp_required_supply_6 += piece.getSupplyData().getCount() * rate / 10;
				}
			}
			temp_required_supply_6 *= 6;
			if (temp_required_supply_6 > allotted_consumer_supply) {
				allotted_consumer_supply = temp_required_supply_6;
			}
			Income dummy_income = Income.create(state, province, settlement);
			int real_income = dummy_income.getProduced() - dummy_income.getDeductionTotal();
			// Buying starts when stock falls below 400 plus the need minus net income. The order
			// is the base 133 plus a deficit cover of (5 - net income) when the reserve rule for
			// flagged or unflagged settlements is broken. For example, a net income of -20 gives
			// 25 + 133 = 158.
			if (province.getStockOf(settlement) < 400 + allotted_consumer_supply - real_income) {
				int to_make_sure;
				if (settlement.isFlagged()) {
					if (province.getStockOf(settlement) < region.getMonthCount() * PHASE * dummy_income.getDeductionTotal()) {
						to_make_sure = -real_income + 5;
					} else {
						to_make_sure = 0;
					}
				} else if (province.getStockOf(settlement) < allotted_consumer_supply * 5) {
					if (province.getArmy() > 0) {
						to_make_sure = -real_income + 5;
					} else {
						to_make_sure = 0;
					}
				} else {
					to_make_sure = 0;
				}
				to_make_sure += 133;  // base guarantee
				if (to_make_sure > 0) {
					// reduce the purchase until it is affordable
					if (improvements.computeTotal(settlement, true, to_make_sure) > province.getArmy()) {
						if (province.getArmy() > 0) {
							to_make_sure -= 10;
							int reserves = province.getArmy();
							// getArmy() is used as the money available. The order is cut in steps
							// of 10 until computeTotal fits, so 158 becomes 148, 138 and so on. A
							// non-positive army cancels it, and the final order is capped at 1000.
							while ((to_make_sure > 0) && (improvements.computeTotal(settlement, true, to_make_sure) > reserves)) {
								to_make_sure -= 10;
							}
						} else {
							to_make_sure = 0;
						}
					}
					if (to_make_sure > 0) {
						if (to_make_sure > 1000) {
							to_make_sure = 1000;
						}
						(selection.getMap()).increase(settlement, to_make_sure);
						(selection.getMap()).flush();
					}
				}
			} else {
				// Selling starts when stock exceeds the reserve plus 800. For flagged settlements
				// the reserve is a full cycle of deductions; for others it is twice the need.
				int excess_supply;
				if (settlement.isFlagged()) {
					excess_supply = region.getMonthCount() * PHASE * dummy_income.getDeductionTotal() + 800;
				} else {
					excess_supply = (allotted_consumer_supply * 2) + 800;
				}
				if (excess_supply < province.getStockOf(settlement)) {
					// A random 10% to 100% of the excess is sold, capped at 1000. For example,
					// stock 1500 over a threshold of 1000 with a draw of 3 sells 500 * 4 / 10 =
					// 200.
					int excess_modal = (province.getStockOf(settlement) - excess_supply) * (selection.getRelations().getClock().nextInt(10) + 1) / 10;
					if (excess_modal > 0) {
						if (excess_modal > 1000) {
							excess_modal = 1000;
						}
						(selection.getMap()).decrease(settlement, excess_modal);
						(selection.getMap()).flush();
					}
				}
			}
		}
		
		// budget distribution
		
		int allot_military = war_potency * 25 + 1500;  // from war potency
		// The military weight grows 25 per point of war potency from 1500, but is capped at
		// min(turn, 100) * 30 + 3000. For example, on turn 20 with war potency 100, 4000 is cut to
		// 3600.
		int allot_military_cap = (int) MathUtil.min(state.getCurrentDate().getTurn(), 100L) * 30;
		if (allot_military > allot_military_cap + 3000) {
			allot_military = allot_military_cap + 3000;
		}
		int allot_progress = 5000;
		int allot_relations = 400;
		// The three weights become percentages of their sum, truncated. Continuing the example,
		// 3600 + 5400 = 9000 gives military 40, progress 55 and relations 4.
		int normal_total = allot_military + 400 + 5000;
		if (normal_total > 0) {
			allot_military = (allot_military * 100) / normal_total;
			allot_progress = 500000 / normal_total;
			allot_relations = 40000 / normal_total;
		}
		// Each Treasury starts from its percentage. Later steps check affordability against these
		// objects and deduct what they spend, which is why step order matters.
		Treasury spend_military = new Treasury(selection, allot_military);
		Treasury spend_progress = new Treasury(selection, allot_progress);
		Treasury spend_relations = new Treasury(selection, allot_relations);
		
		if (Services.getScreen().getSettings().isLogging()) {
			Log2.debug("QUOTA for " + province.getRegion() + ":\n  potency = " + potency + "\n  allot military = " + allot_military + "% | " + spend_military.describe() + "\n  allot progress = " + allot_progress + "% | " + spend_progress.describe() + "\n  allot relation = " + allot_relations + "% | " + spend_relations.describe());
		}
		
		// read advice
		
		for (int i = 0; i < province.getOrders().size(); i++) {
			// Advice orders are accepted topic by topic. Accepted amounts are deducted from the
			// matching Treasury, so later advice in the list sees less. ACQUIRE_RESEARCH is
			// limited only by the request's own limit and by a twelfth of getArmy(), with nothing
			// deducted.
			Order order = province.getOrders().get(i);
			if (order instanceof Advice) {
				Advice advice = (Advice) order;
				AdviceTopic topic = advice.getTopic();
				switch (topic) {
					case ACQUIRE_RESEARCH: {
						if (advice.getRequest().getAmount() <= advice.getRequest().getLimits().limitFor(DEFAULT_SPEND) && advice.getRequest().getAmount() <= province.getArmy() / 12) {
							(selection.getMap()).apply(advice, true);
							(selection.getMap()).flush();
						}
						break;
					}
					case INCREASE_HAPPINESS: {
						if (province.getStability(state) < EXPAND_CONTENTMENT && advice.getRequest().getAmount() <= spend_progress.getAmount(advice.getRequest().getSettlement())) {
							(selection.getMap()).apply(advice, true);
							(selection.getMap()).flush();
							spend_progress.addAmount(advice.getRequest().getSettlement(), -advice.getRequest().getAmount());
						}
						break;
					}
					case INCREASE_EXPERIENCE: {
						// Experience and troop advice may take at most 5% of the military amount
						// for that settlement. An amount of 2000 allows a request of up to 100.
						if (advice.getRequest().getAmount() <= spend_military.getAmount(advice.getRequest().getSettlement()) * 5 / 100) {
							(selection.getMap()).apply(advice, true);
							(selection.getMap()).flush();
							spend_military.addAmount(advice.getRequest().getSettlement(), -advice.getRequest().getAmount());
						}
						break;
					}
					case TRADE_ITEM_CALL: {
						Settlement unit = advice.getRequest().getFirstSettlement();
						// The ratio is truncated before doubling. For example, an amount of 20 at
						// value 100 gives 2 * 2 = 4, which is then compared with the market buy
						// price. A zero value skips the trade.
						int value_self = advice.getRequest().getTradeValue();
						// buy only at less than half the market price
						if (value_self != 0 && advice.getRequest().getAmount() * 10 / value_self * 2 < improvements.computePrice(unit, false)
								&& advice.getRequest().getAmount() <= spend_relations.getAmount(advice.getRequest().getSettlement())) {
							(selection.getMap()).apply(advice, true);
							(selection.getMap()).flush();
							spend_relations.addAmount(advice.getRequest().getSettlement(), -advice.getRequest().getAmount());
						}
						break;
					}
					case TRADE_ITEM_SELL: {
						Settlement unit = advice.getRequest().getSettlement();
						int amount = advice.getRequest().getAmount();
						// sell only above one and a half times the market price
						if (amount != 0 && advice.getRequest().getTradeValue() * 10 / amount > improvements.computePrice(unit, true) * 3 / 2) {
							// Beyond the price test, a sale also needs positive net income, enough
							// stock, and an amount within the surplus. For flagged settlements the
							// surplus is stock minus a full cycle of deductions; for others it is
							// three times net income. The same surplus rule reappears in later
							// answers and trades.
							Income unit_income = Income.create(state, province, unit);
							int real_income = unit_income.getProduced() - unit_income.getDeductionTotal();
							if (real_income > 0 && amount <= province.getStockOf(unit)) {
								int dummy_surplus;
								if (unit.isFlagged()) {
									int stock = province.getStockOf(unit);
									int months = region.getMonthCount() * PHASE;
									dummy_surplus = stock - unit_income.getDeductionTotal() * months;
								} else {
									dummy_surplus = real_income * 3;
								}
								if (amount <= dummy_surplus) {
									(selection.getMap()).apply(advice, true);
									(selection.getMap()).flush();
								}
							}
						}
						break;
					}
					case ACQUIRE_TROOPS: {
						if (advice.getRequest().getAmount() <= spend_military.getAmount(advice.getRequest().getSettlement()) * 5 / 100) {
							(selection.getMap()).apply(advice, true);
							(selection.getMap()).flush();
							spend_military.addAmount(advice.getRequest().getSettlement(), -advice.getRequest().getAmount());
						}
						break;
					}
					default:
						Log2.error("Cannot handle topic: " + topic);
						break;
				}
			}
		}
		
		// answer diplomacy requests
		
		for (int i = 0; i < province.getInbox().size(); i++) {
			// Answers cover last turn's requests addressed to us. Every entry that is not a
			// MessageAction is cast to DiplomacyMessage, so any other entry type reaching this
			// point would fail the cast.
			BaseEntry message = province.getInbox().get(i);
			// gift_modal is not raised when a request is accepted here. Each request is measured
			// against the commitments counted before this loop.
			if (message.getTimestamp() == state.getCurrentDate().getTurn() - 1L && message.getTo() == province && !(message instanceof MessageAction)) {
				DiplomacyMessage dip_message = (DiplomacyMessage) message;
				DiplomaticAction topic = dip_message.getTopic();
				if (dip_message.getType() == MessageType.REQUEST) {
					Province country = message.getFrom();
					switch (topic) {
						case ALLIANCE:
							// Acceptance needs three things. Stability plus the exchange value
							// must stay above the threshold. The new commitment plus gift_modal
							// must stay under budget. And gene * tier * 100 / potency + gene *
							// ((bias + 100) / 2) must reach 10000. For example, bias 60 with
							// weight 100 gives 8000, and tier 100 of potency 200 with weight 40
							// adds 2000.
							if (province.getStability(state) + dip_message.getExchange().getValue() > EXPAND_CONTENTMENT
									&& memory.getGene47() * relations.addContact(country).getTier() / 100 + gift_modal < budget
									&& memory.getGene55() * (relations.addContact(country).getTier() * 100) / potency + memory.getGene56() * ((relations.addContact(country).getBias() + 100) / 2) >= 10000) {
								(selection.getMap()).reply(dip_message, true);
								(selection.getMap()).flush();
							}
							// The start time is stamped whether or not the request was accepted.
							relations.addContact(country).setStartTime(state.getCurrentDate().getTurn());
							break;
						case PEACE:
							if (province.getStability(state) + dip_message.getExchange().getValue() > EXPAND_CONTENTMENT
									&& memory.getGene49() * relations.addContact(country).getTier() / 100 + gift_modal < budget
									&& memory.getGene57() * (relations.addContact(country).getTier() * 100) / potency + memory.getGene58() * ((relations.addContact(country).getBias() + 100) / 2) >= 10000) {
								(selection.getMap()).reply(dip_message, true);
								(selection.getMap()).flush();
							}
							relations.addContact(country).setStartTime(state.getCurrentDate().getTurn());
							break;
						// Besides the usual three tests, a demand from an owned nation passes only
						// when FINALS is false and a one-in-four draw hits.
						case SUBMIT_DEMAND:
							if (province.getStability(state) + dip_message.getExchange().getValue() > EXPAND_CONTENTMENT
									&& memory.getGene51() * relations.addContact(country).getTier() / 100 + gift_modal < budget
									&& memory.getGene59() * (relations.addContact(country).getTier() * 100) / potency + memory.getGene60() * ((relations.addContact(country).getBias() + 100) / 2) >= 10000
									&& (!country.isOwned() || !FINALS && relations.getClock().nextInt(4) == 0)) {
								(selection.getMap()).reply(dip_message, true);
								(selection.getMap()).flush();
							}
							relations.addContact(country).setStartTime(state.getCurrentDate().getTurn());
							break;
						case SUBMIT_OFFER:
							if (province.getStability(state) + dip_message.getExchange().getValue() > EXPAND_CONTENTMENT
									&& memory.getGene53() * relations.addContact(country).getTier() / 100 + gift_modal < budget
									&& memory.getGene61() * (relations.addContact(country).getTier() * 100) / potency + memory.getGene62() * ((relations.addContact(country).getBias() + 100) / 2) >= 10000) {
								(selection.getMap()).reply(dip_message, true);
								(selection.getMap()).flush();
							}
							relations.addContact(country).setStartTime(state.getCurrentDate().getTurn());
							break;
						case CEASE_FIRE_2:
						case CEASE_FIRE_3:
						case CEASE_FIRE_4:
						case CEASE_FIRE_5:
						case CEASE_FIRE_6:
						case CEASE_FIRE_7:
							if (province.getStability(state) + dip_message.getExchange().getValue() > EXPAND_CONTENTMENT
									&& memory.getGene63() * (relations.addContact(country).getTier() * 100) / potency + memory.getGene64() * ((relations.addContact(country).getBias() + 100) / 2) >= 10000) {
								(selection.getMap()).reply(dip_message, true);
								(selection.getMap()).flush();
							}
							relations.addContact(country).setStartTime(state.getCurrentDate().getTurn());
							break;
						case SUPPORT_OFFER:
							// A support offer is accepted only with a non-negative trade value and
							// a non-positive amount, followed by a thank-you message. Any other
							// combination sets the bias to -100 and logs the sender's id.
							if (dip_message.getExchange().getTradeValue() >= 0 && dip_message.getExchange().getAmount() <= 0) {
								(selection.getMap()).reply(dip_message, true);
								(selection.getMap()).flush();
								(selection.getMap()).message(country, "SupportOfferThanksETC[i18n]: We have received your support. Our opinion of you has drastically improved.");
								(selection.getMap()).flush();
								break;
							}
							relations.addContact(country).setBias(-100);
							Log2.info("AI Update/Cheat Detected by User #" + country.getContent().getId() + " (Support Offer)");
							break;
						case SUPPORT_QUERY: {
							// A support query with a negative trade value is treated like a bad
							// support offer. Otherwise it is considered only above the gene66
							// bias.
							if (dip_message.getExchange().getTradeValue() < 0) {
								relations.addContact(country).setBias(-100);
								Log2.info("AI Update/Cheat Detected by User #" + country.getContent().getId() + " (Support Query)");
								break;
							}
							if (relations.addContact(country).getBias() > memory.getGene66()) {
								Settlement super_unit = dip_message.getExchange().hasReadyItem();
								int super_amount = dip_message.getExchange().getAmount();
								// A default-settlement query draws on the relations Treasury and
								// is deducted. Any other settlement is judged by the surplus rule
								// instead and deducts nothing.
								if (super_unit.isDefault()) {
									if (super_amount <= spend_relations.getAmount(super_unit)) {
										(selection.getMap()).reply(dip_message, true);
										(selection.getMap()).flush();
										spend_relations.addAmount(super_unit, -super_amount);
									}
									break;
								}
								Income dummy_income = Income.create(state, province, super_unit);
								int real_income = dummy_income.getProduced() - dummy_income.getDeductionTotal();
								if (real_income > 0 && super_amount <= province.getStockOf(super_unit)) {
									int available;
									if (super_unit.isFlagged()) {
										int stock = province.getStockOf(super_unit);
										int months = region.getMonthCount() * PHASE;
										available = stock - dummy_income.getDeductionTotal() * months;
									} else {
										available = real_income * 3;
									}
									if (super_amount <= available) {
										(selection.getMap()).reply(dip_message, true);
										(selection.getMap()).flush();
									}
								}
							}
							break;
						}
						case TRADE_CALL: {
							// A trade call is accepted when the offered price per 10 units beats
							// one and a half times the buy price and the surplus rule allows the
							// amount. A zero amount is rejected first.
							Settlement unit = dip_message.getExchange().hasReadyItem();
							int amount = dip_message.getExchange().getAmount();
							if (amount != 0 && dip_message.getExchange().getTradeValue() * 10 / amount > improvements.computePrice(unit, false) * 3 / 2) {
								Income dummy_income = Income.create(state, province, unit);
								int real_income = dummy_income.getProduced() - dummy_income.getDeductionTotal();
								if (real_income > 0 && amount <= province.getStockOf(unit)) {
									int available;
									if (unit.isFlagged()) {
										int stock = province.getStockOf(unit);
										int months = region.getMonthCount() * PHASE;
										available = stock - dummy_income.getDeductionTotal() * months;
									} else {
										available = real_income * 3;
									}
									if (amount <= available) {
										(selection.getMap()).reply(dip_message, true);
										(selection.getMap()).flush();
									}
								}
							}
							break;
						}
						case TRADE_SELL: {
							// A trade sell is accepted below half the sell price. Its amount is
							// checked and deducted against the relations budget of the
							// hasReadyItem settlement, not the priced one.
							Settlement unit = dip_message.getExchange().getSettlement();
							int value_self = dip_message.getExchange().getTradeValue();
							if (value_self != 0 && dip_message.getExchange().getAmount() * 10 / value_self * 2 < improvements.computePrice(unit, true)
									&& dip_message.getExchange().getAmount() <= spend_relations.getAmount(dip_message.getExchange().hasReadyItem())) {
								(selection.getMap()).reply(dip_message, true);
								(selection.getMap()).flush();
								spend_relations.addAmount(dip_message.getExchange().hasReadyItem(), -dip_message.getExchange().getAmount());
							}
							break;
						}
						case JOIN_WAR:
							// Joining a war needs only the stability test and a bias above gene65.
							// No start time is stamped.
							if (province.getStability(state) + dip_message.getExchange().getValue() > EXPAND_CONTENTMENT && relations.addContact(country).getBias() > memory.getGene65()) {
								(selection.getMap()).reply(dip_message, true);
								(selection.getMap()).flush();
							}
							break;
						default:
							Log2.error("Cannot respond to topic: " + topic);
							break;
					}
				}
			}
		}
		
		// warnings for intrusions and aggressions
		
		Set final_wars_set = new HashSet<Province>(state.getCount());
		// Warnings go only to neutral or peaceful nations under advanced rules. Each warned nation
		// joins final_wars_set and is then skipped by the alliance proposal.
		if (state.getRuleSet().isAdvanced()) {
			for (int i = 0; i < state.getCount(); i++) {
				Province country = state.getNationAt(i);
				if (province != country) {
					DiplomacyStatus RELATION = (province.getDiplomacy()).statusWith(country);
					switch (RELATION) {
						case NEUTRAL:
						case AT_PEACE: {
							Schedule schedule = relations.addContact(country);
							// Both warnings share one end time. A nation must wait 20 turns since
							// the last warning and win a one-in-twenty draw. Because the first
							// warning sets the end time to now, the second check fails that same
							// turn, so at most one warning goes to each nation per turn.
							if (intruded_set_2.contains(country) && (!schedule.hasEndTime() || state.getCurrentDate().getTurn() - schedule.getEndTime() >= 20L)
									&& relations.getClock().nextInt(20) == 0) {
								(selection.getMap()).message(country, "IntrusionWarningETC[i18n]: Your units have been detected in our territory. We consider this an aggressive act on your part.");
								(selection.getMap()).flush();
								schedule.setEndTime(state.getCurrentDate().getTurn());
								final_wars_set.add(country);
							}
							// Aggression warnings target nations collected in intruded_set,
							// meaning those at war with one of our allies or protectorates.
							if (intruded_set.contains(country) && (!schedule.hasEndTime() || state.getCurrentDate().getTurn() - schedule.getEndTime() >= 20L)
									&& relations.getClock().nextInt(20) == 0) {
								(selection.getMap()).message(country, "AggressionWarningETC[i18n]: You are at war with one of our friends. We will consider repercussions if you don't stop your aggressions immediately.");
								(selection.getMap()).flush();
								schedule.setEndTime(state.getCurrentDate().getTurn());
								final_wars_set.add(country);
							}
							break;
						}
						case ALLIANCE:
						case AT_WAR:
						case CEASE_FIRE:
						case PROTECTOR:
						case PROTECTORATE:
							break;
						default:
							Log2.error("Relation not implemented: " + RELATION);
							break;
					}
				}
			}
		}
		
		// propose an alliance
		
		if (state.getRuleSet().isAdvanced() && gift_modal < budget) {
			// At most one alliance is proposed per turn, and only while commitments are under
			// budget. Note that here the candidate's own commitment may bring the total to exactly
			// the budget (<=).
			int max_score = Integer.MIN_VALUE;
			Province max_country = null;
			for (int i = 0; i < state.getCount(); i++) {
				Province country = state.getNationAt(i);
				if (province != country && !final_wars_set.contains(country)) {
					DiplomacyStatus RELATION = (province.getDiplomacy()).statusWith(country);
					// valueForFirst estimates the stability change of an alliance. Candidates must
					// stay above the threshold and be neither allied nor at war with us.
					if (province.getStability(state) + com.elrefen.app.action.codec.DiplomacyMessage.valueForFirst(state, province, country, DiplomaticAction.ALLIANCE) > EXPAND_CONTENTMENT
							&& RELATION != DiplomacyStatus.ALLIANCE && RELATION != DiplomacyStatus.AT_WAR
							&& memory.getGene47() * relations.addContact(country).getTier() / 100 + gift_modal <= budget) {
						// The score combines bias, distance rank as a percentage of the nation
						// count (farther nations score higher with a positive gene), and a random
						// 0 to 9 scaled by gene69.
						int score = memory.getGene67() * ((relations.addContact(country).getBias() + 100) / 2) + memory.getGene68() * (actual_ranks[i] * 100) / state.getCount() + memory.getGene69() * relations.getClock().nextInt(10);
						if (score > max_score) {
							Schedule schedule = relations.addContact(country);
							// The gate is checked only when the score beats the current best. It
							// requires 12 turns since the schedule's next time, which asking an
							// ally for help also sets. Nations without a known id are tried only
							// on turns where (i + slot) % 12 matches turn % 12, plus a coin flip.
							// With slot 2 and i 5, that means turns 7, 19, 31 and so on.
							if ((!schedule.hasNextTime() || state.getCurrentDate().getTurn() - schedule.getNextTime() >= 12L) && (country.getContent() == null
									|| AiDifficulty.isKnownId(country.getContent())
									|| (i + slot) % 12L == state.getCurrentDate().getTurn() % 12L && selection.getRelations().getClock().nextInt(2) == 0)) {
								max_score = score;
								max_country = country;
							}
						}
					}
				}
			}
			if (max_country != null) {
				(selection.getMap()).propose(max_country, DiplomaticAction.ALLIANCE, null, 0, null, 0, null, null, null, null);
				(selection.getMap()).flush();
				(relations.addContact(max_country)).setStartTime(state.getCurrentDate().getTurn());
			}
		}
		
		// try to end a war when the wars weigh too heavily
		
		if (state.getRuleSet().isAdvanced() && war_potency > memory.getGene70()) {
			// Ending a war is considered only when war potency exceeds gene70. At most one
			// proposal goes out.
			Province max_country = null;
			int max_score = Integer.MIN_VALUE;
			DiplomaticAction max_direction = null;
			for (int i = 0; i < state.getCount(); i++) {
				Province country = state.getNationAt(i);
				if (province != country && (province.getDiplomacy()).statusWith(country) == DiplomacyStatus.AT_WAR) {
					// The enemy's tier as a percentage of our level picks the topic. Above gene76
					// we offer submission, below gene77 we demand it, and otherwise we pick at
					// random among peace and the six cease-fire kinds.
					int dummy = relations.addContact(country).getTier() * 100 / relations.getLevel();
					DiplomaticAction forced_selection;
					if (dummy > memory.getGene76()) {
						forced_selection = DiplomaticAction.SUBMIT_OFFER;
					} else if (dummy < memory.getGene77()) {
						forced_selection = DiplomaticAction.SUBMIT_DEMAND;
					} else {
						switch (relations.getClock().nextInt(7)) {
							case 0:
								forced_selection = DiplomaticAction.PEACE;
								break;
							case 1:
								forced_selection = DiplomaticAction.CEASE_FIRE_2;
								break;
							case 2:
								forced_selection = DiplomaticAction.CEASE_FIRE_3;
								break;
							case 3:
								forced_selection = DiplomaticAction.CEASE_FIRE_4;
								break;
							case 4:
								forced_selection = DiplomaticAction.CEASE_FIRE_5;
								break;
							case 5:
								forced_selection = DiplomaticAction.CEASE_FIRE_6;
								break;
							case 6:
								forced_selection = DiplomaticAction.CEASE_FIRE_7;
								break;
							default:
								forced_selection = DiplomaticAction.PEACE;
								Log2.error("Invalid random for end war request selection.");
								break;
						}
					}
					// The proposal must keep stability above the threshold, and the nation must
					// have fought at least gene71 wars per countWar.
					if (province.getStability(state) + com.elrefen.app.action.codec.DiplomacyMessage.valueForFirst(state, province, country, forced_selection) > EXPAND_CONTENTMENT
							&& (province.getDiplomacy()).countWar(country) >= memory.getGene71()) {
						Schedule schedule = relations.addContact(country);
						// The deadline set when the war started or was renewed must be at least 10
						// turns old.
						if (state.getCurrentDate().getTurn() - schedule.getDeadline() >= 10L) {
							// The first term measures how the tier gap changed since the war clock
							// started. For example, a start with stage 300 and rank 200 (gap 100),
							// now at 250 against 250 (gap 0), gives (0 - 100) * 100 = -10000.
							int score = (schedule.getTier() - relations.getLevel() - (schedule.getStage() - schedule.getRank())) * 100
									+ memory.getGene72() * (relations.addContact(country).getTier() * 100) / potency + memory.getGene73() * ((relations.addContact(country).getBias() + 100) / 2)
									+ memory.getGene74() * (actual_ranks[i] * 100) / state.getCount() + memory.getGene75() * relations.getClock().nextInt(10);
							if (score > max_score && (!schedule.hasNextTime() || state.getCurrentDate().getTurn() - schedule.getNextTime() >= 12L)) {
								max_direction = forced_selection;
								max_country = country;
								max_score = score;
							}
						}
					}
				}
			}
			if (max_country != null) {
				(selection.getMap()).propose(max_country, max_direction, null, 0, null, 0, null, null, null, null);
				(selection.getMap()).flush();
				(relations.addContact(max_country)).setStartTime(state.getCurrentDate().getTurn());
			}
		}
		
		// start a new conflict when the wars are light and money is available
		
		if (state.getRuleSet().isAdvanced() && war_potency < memory.getGene78() && province.getArmy() >= memory.getGene80() * (income_calc * 10) / 100) {
			// A new conflict is considered only while war potency is below gene78 and the army
			// covers the gene80 share of income_calc. At most one target is chosen.
			Province max_country = null;
			int max_score = Integer.MIN_VALUE;
			for (int i = 0; i < state.getCount(); i++) {
				Province country = state.getNationAt(i);
				// Difficulty filters the targets. CASUAL attacks only known ids. NORMAL_EASY adds
				// idle nations that pass a draw of at most half the nation count. Below
				// NORMAL_HARD, other targets need a draw bounded by a quarter of the count.
				if (province != country && (province.getUnitType() == null || !province.getUnitType().equals(country.getUnitType()))
						&& (selection.getCache() != AiDifficulty.CASUAL || AiDifficulty.isKnownId(country.getContent()))
						&& (selection.getCache() != AiDifficulty.NORMAL_EASY || AiDifficulty.isKnownId(country.getContent())
						|| (country.getDiplomacy()).countStatus(DiplomacyStatus.AT_WAR) == 0 && selection.getRelations().getClock().nextInt(state.getCount()) <= state.getCount() / 2)
						&& (selection.getCache().isAtLeast(AiDifficulty.NORMAL_HARD) || AiDifficulty.isKnownId(country.getContent())
						|| selection.getRelations().getClock().nextInt((slot + (int) state.getCurrentDate().getTurn()) % state.getCount() + 1) <= state.getCount() / 4)) {
					DiplomacyStatus RELATION = (province.getDiplomacy()).statusWith(country);
					// The target must not already be at war with us, its status must be cancelable
					// or visible, and the war's stability cost must keep us above the threshold.
					if (RELATION != DiplomacyStatus.AT_WAR && (RELATION.isCancelable() || RELATION.isVisible())
							&& province.getStability(state) + WarRelationTreaty.computeWarCost(state, province, country) > EXPAND_CONTENTMENT) {
						// Current enemies plus this one, as a percentage of our potency and capped
						// at 10000, must stay under gene79.
						int common_potency = ((war_tier + relations.addContact(country).getTier()) * 100) / potency;
						if (common_potency > 10000) {
							common_potency = 10000;
						}
						if (common_potency < memory.getGene79()) {
							int score = memory.getGene81() * (relations.addContact(country).getTier() * 100) / potency
									+ memory.getGene82() * ((relations.addContact(country).getBias() + 100) / 2)
									+ memory.getGene83() * (actual_ranks[i] * 100) / state.getCount() + memory.getGene84() * relations.getClock().nextInt(10);
							if (score > max_score) {
								Schedule schedule = relations.addContact(country);
								if (!schedule.hasNextTime() || state.getCurrentDate().getTurn() - schedule.getNextTime() >= 12L) {
									max_score = score;
									max_country = country;
								}
							}
						}
					}
				}
			}
			if (max_country != null) {
				DiplomacyStatus RELATION = (province.getDiplomacy()).statusWith(max_country);
				// A cancelable status is cancelled rather than turned straight into war. Only a
				// visible status gets a declaration, which also starts the war clock.
				if (RELATION.isCancelable()) {
					(selection.getMap()).cancel(max_country);
					(selection.getMap()).flush();
				} else if (RELATION.isVisible()) {
					(selection.getMap()).declareWar(max_country);
					(selection.getMap()).flush();
					Schedule schedule = relations.addContact(max_country);
					schedule.setDeadline(state.getCurrentDate().getTurn());
					schedule.setStage(schedule.getTier());
					schedule.setRank(relations.getLevel());
				}
				(relations.addContact(max_country)).setStartTime(state.getCurrentDate().getTurn());
			}
		}
		
		// trade surplus and shortage with other nations
		
		for (int n = 0; n < state.getCharacterCount(); n++) {
			// Trade looks at each settlement in turn, using the sell price for both surpluses and
			// shortages.
			Settlement settlement = state.getCharacterAt(n);
			int price = improvements.computePrice(settlement, true);
			Income trade_income = Income.create(state, province, settlement);
			int real_income = trade_income.getProduced() - trade_income.getDeductionTotal();
			int trade_amount;
			// A positive net income can offer a surplus for sale, but only when that surplus is
			// under a quarter of the stock. CASUAL scales the price to 75%, with a floor of 1.
			if (real_income > 0) {
				int surplus;
				if (settlement.isFlagged()) {
					int stock = province.getStockOf(settlement);
					int months = region.getMonthCount() * PHASE;
					surplus = stock - trade_income.getDeductionTotal() * months;
				} else {
					surplus = real_income * 3;
				}
				if (selection.getCache() == AiDifficulty.CASUAL) {
					price = price * 75 / 100;
					if (price == 0) {
						price = 1;
					}
				}
				if (surplus > 0 && surplus < province.getStockOf(settlement) / 4) {
					trade_amount = -surplus;
				} else {
					trade_amount = 0;
				}
			} else {
				// A deficit asks for three times its size plus 10. For example, a net income of -5
				// asks for 25. The purchase cost must fit within ten times the relations cash and
				// a quarter of ten times the army; CASUAL raises the price by 25%.
				int shortage = -real_income * 3 + 10;
				if (selection.getCache() == AiDifficulty.CASUAL) {
					price = price * 125 / 100;
				}
				int cost = shortage * price;
				if (cost <= spend_relations.getCash() * 10 && cost <= province.getArmy() * 10 / 4) {
					trade_amount = shortage;
				} else {
					trade_amount = 0;
				}
			}
			// Offers are made in steps of a third of the amount. Any amount whose step falls
			// between -5 and 5 is dropped, so 25 (step 8) trades while 12 (step 4) does not.
			int trade_step = trade_amount / 3;
			if (trade_step > -5 && trade_step < 5) {
				trade_amount = 0;
			}
			if (trade_amount != 0) {
				// Partners are scanned starting at (turn + slot) % count, so the first partner
				// rotates from turn to turn.
				int offset = (int) state.getCurrentDate().getTurn() + slot;
				int remaining = trade_amount;
				int trade_price = price;
				for (int j = 0; j < state.getCount(); j++) {
					Province partner = state.getNationAt((j + offset) % state.getCount());
					if (province != partner && (province.getDiplomacy()).statusWith(partner) != DiplomacyStatus.AT_WAR) {
						Schedule schedule = relations.addContact(partner);
						trade_price = price;
						// Each partner is traded with at most every 16 turns. Nations without a
						// known id qualify only when j % 16 matches turn % 16 and a one-in-three
						// draw hits.
						if ((!schedule.hasTradeTime() || state.getCurrentDate().getTurn() - schedule.getTradeTime() >= 16L) && (partner.getContent() == null
								|| AiDifficulty.isKnownId(partner.getContent())
								|| j % 16L == state.getCurrentDate().getTurn() % 16L && relations.getClock().nextInt(3) == 0)) {
							if (remaining > 0) {
								// buy what we lack
								int wanted;
								// The buy quantity is the partner's own shortfall if it has one,
								// else the step, capped at what remains. Payment is quantity *
								// price / 10 in the default settlement. For example, 8 units at 30
								// costs 24.
								if (partner.getBalanceOf(settlement) < 0) {
									wanted = -partner.getBalanceOf(settlement);
								} else {
									wanted = trade_step;
								}
								if (wanted > remaining) {
									wanted = remaining;
								}
								if (wanted > 0) {
									// Against partners without a known id, INHUMAN pays 75% and
									// NORMAL_HARD pays 90%, with a floor of 1.
									if (!AiDifficulty.isKnownId(partner.getContent())) {
										if (selection.getCache() == AiDifficulty.INHUMAN) {
											trade_price = trade_price * 75 / 100;
										} else if (selection.getCache() == AiDifficulty.NORMAL_HARD) {
											trade_price = trade_price * 90 / 100;
										}
										if (trade_price <= 0) {
											trade_price = 1;
										}
									}
									(selection.getMap()).propose(partner, DiplomaticAction.TRADE_CALL, DEFAULT_SPEND, wanted * trade_price / 10, settlement, wanted, null, null, null, null);
									(selection.getMap()).flush();
									schedule.setTradeTime(state.getCurrentDate().getTurn());
									remaining -= wanted;
								}
							} else {
								// sell what we have in excess
								int offered;
								// Sell quantities are negative. A partner with a positive balance
								// sets the quantity to minus that balance, otherwise the step is
								// used.
								if (partner.getBalanceOf(settlement) > 0) {
									offered = -partner.getBalanceOf(settlement);
								} else {
									offered = trade_step;
								}
								// Raising offered to remaining caps the sale at what is left. For
								// example, remaining -12 with a step of -4 offers 4 units, after
								// which remaining becomes -8.
								if (offered < remaining) {
									offered = remaining;
								}
								if (offered < 0) {
									if (!AiDifficulty.isKnownId(partner.getContent())) {
										if (selection.getCache() == AiDifficulty.INHUMAN) {
											trade_price = trade_price * 125 / 100;
										} else if (selection.getCache() == AiDifficulty.NORMAL_HARD) {
											trade_price = trade_price * 110 / 100;
										}
									}
									(selection.getMap()).propose(partner, DiplomaticAction.TRADE_SELL, settlement, -offered, DEFAULT_SPEND, -offered * trade_price / 10, null, null, null, null);
									(selection.getMap()).flush();
									schedule.setTradeTime(state.getCurrentDate().getTurn());
									remaining -= offered;
								}
							}
						}
					}
				}
			}
		}
		
		// ask allies to join wars or for support
		
		for (int i = 0; i < state.getCount(); i++) {
			// Each ally or protector is asked at most every 20 turns per its last time, on a
			// one-in-twenty draw. Setting the next time here also holds off alliance and war
			// proposals to that ally for 12 turns.
			Province ally_country = state.getNationAt(i);
			if (province != ally_country) {
				DiplomacyStatus RELATION = (province.getDiplomacy()).statusWith(ally_country);
				if (RELATION == DiplomacyStatus.ALLIANCE || RELATION == DiplomacyStatus.PROTECTOR) {
					Schedule schedule = relations.addContact(ally_country);
					// Under advanced rules a coin flip chooses between a join-war request and a
					// support query. Otherwise a support query is always used.
					if ((!schedule.hasLastTime() || state.getCurrentDate().getTurn() - schedule.getLastTime() >= 20L) && relations.getClock().nextInt(20) == 0) {
						if (state.getRuleSet().isAdvanced() && relations.getClock().nextInt(2) == 0) {
							Province other_country = null;
							// The war target must be an active enemy of ours that the ally is not
							// fighting. The first match is taken, and each later match replaces it
							// on a one-in-three draw.
							for (int j = 0; j < state.getCount(); j++) {
								Province country = state.getNationAt(j);
								if (country.isActive() && country != province && country != ally_country
										&& (province.getDiplomacy()).statusWith(country) == DiplomacyStatus.AT_WAR
										&& (ally_country.getDiplomacy()).statusWith(country) != DiplomacyStatus.AT_WAR
										&& (other_country == null || relations.getClock().nextInt(3) == 0)) {
									other_country = country;
								}
							}
							if (other_country != null) {
								(selection.getMap()).propose(ally_country, DiplomaticAction.JOIN_WAR, null, 0, null, 0, null, null, other_country, null);
								(selection.getMap()).flush();
								schedule.setNextTime(state.getCurrentDate().getTurn());
							}
						} else {
							// Every settlement with non-positive net income overwrites the choice,
							// so the query names the last one found, asking four times its deficit
							// plus 10.
							Settlement full_unit = null;
							int full_amount = 0;
							for (int j = 0; j < state.getCharacterCount(); j++) {
								Settlement unit = state.getCharacterAt(j);
								Income dummy_income = Income.create(state, province, unit);
								int real_income = dummy_income.getProduced() - dummy_income.getDeductionTotal();
								if (real_income <= 0) {
									full_amount = -real_income * 4 + 10;
									full_unit = unit;
								}
							}
							if (full_unit != null) {
								(selection.getMap()).propose(ally_country, DiplomaticAction.SUPPORT_QUERY, null, 0, full_unit, full_amount, null, null, null, null);
								(selection.getMap()).flush();
								schedule.setNextTime(state.getCurrentDate().getTurn());
							}
						}
					}
				}
			}
		}
		
		// recognition management
		
		RecognitionState king = state.getBoard().getRoads();
		// If another nation is the recognition target and the vote is current, we answer by bias
		// plus a random -50 to 49. INHUMAN needs the total above 25, other levels above 0.
		Province target_country = king.getTarget();
		if (!province.equals(target_country) && king.isTargetCurrent(state, province)) {
			int score = relations.addContact(target_country).getBias() + relations.getClock().nextInt(100) - 50;
			if ((selection.getCache() == AiDifficulty.INHUMAN ? -25 : 0) + score > 0) {
				(selection.getMap()).respond(true);
				(selection.getMap()).flush();
			} else {
				(selection.getMap()).respond(false);
				(selection.getMap()).flush();
			}
		} else if (province.equals(target_country) && king.isTargetOpen(state) && relations.getClock().nextInt(15) == 0) {
			// When we are the target and the vote is open, a one-in-fifteen draw sets a random
			// policy.
			Policy mix_policy = Policy.getAll()[relations.getClock().nextInt(Policy.getAll().length)];
			(selection.getMap()).setPolicy(mix_policy);
			(selection.getMap()).flush();
		}
		
		// research decisions
		
		if (!province.isMilitary()) {
			// A non-military nation researches the invention cheapest in the default settlement,
			// breaking ties with a coin flip.
			Invention select_invention = null;
			int select_invention_value = Integer.MAX_VALUE;
			for (int i = 0; i < state.getFleetCount(); i++) {
				Invention invention = state.getFleetAt(i);
				if (!province.hasInvention(invention) && province.canResearch(state, invention)) {
					int temp_invention_value = invention.costOf(DEFAULT_SPEND);
					if (temp_invention_value < select_invention_value || temp_invention_value == select_invention_value && relations.getClock().nextInt(2) == 0) {
						select_invention_value = temp_invention_value;
						select_invention = invention;
					}
				}
			}
			if (select_invention != null) {
				(selection.getMap()).research(select_invention);
				(selection.getMap()).flush();
			}
		}
		
		if (province.isMilitary()) {
			// For a military nation, only the research rate is set. Its income record is updated
			// afterwards because the rate changes it.
			int research_value = income.getUpkeep() + income.getBuildings();
			int refresh_value = income.getProtectorCount() - income.getLimited();
			int allot_research;
			if (research_value != 0) {
				// The rate is (army / 4 + value - refresh) * 10 / value, clamped to 1..25. For
				// example, army 400, value 50 and refresh 10 give 140 * 10 / 50 = 28, which
				// becomes 25. A zero value gives 1.
				allot_research = (province.getArmy() / 4 + research_value - refresh_value) * 10 / research_value;
			} else {
				allot_research = 0;
			}
			if (allot_research < 1) {
				allot_research = 1;
			} else if (allot_research > 25) {
				allot_research = 25;
			}
			if (Services.getScreen().getSettings().isLogging()) {
				Log2.debug("Research Spending: " + allot_research + "%");
			}
			(selection.getMap()).setResearchRate(allot_research);
			(selection.getMap()).flush();
			income.update(state, province);
		}
		
		// move the relations budget into the progress budget
		spend_progress.addCash(spend_relations.getCash());
		// Whatever relations money is left after diplomacy and trade joins the progress budget.
		// The quota and limit steps that follow measure their cost against 70% and 50% of this
		// combined progress cash, without deducting anything from it.
		for (int i = 0; i < state.getCharacterCount(); i++) {
			Settlement wipe_settlement = state.getCharacterAt(i);
			spend_progress.addAmount(wipe_settlement, spend_relations.getAmount(wipe_settlement));
		}
		
		// consider enacting quota (after turn 5)
		if (state.getCurrentDate().getTurn() >= 5L && selection.getCache().isAtLeast(AiDifficulty.NORMAL) && province.canEnact(state)
				&& province.getStability(state) + QuotaMessage.defaultQuota() < 100
				&& QuotaMessage.quotaFor(state, province) <= spend_progress.getCash() * 70 / 100) {
			(selection.getMap()).sendQuota();
			(selection.getMap()).flush();
		}
		
		// consider sending diplomacy limits (after turn 8)
		if (state.getCurrentDate().getTurn() >= 8L && selection.getCache() == AiDifficulty.INHUMAN && (province.getDiplomacy()).countStatus(DiplomacyStatus.AT_WAR) == 0
				&& province.canAdvise(state) && LimitMessage.limitFor(state, province) <= spend_progress.getCash() * 50 / 100) {
			(selection.getMap()).sendLimit();
			(selection.getMap()).flush();
		}
		
		// spend progress money on experience
		
		List placed_units = BrainUtility.findPlacedUnits(selection);
		// Each unit below rank 100 takes at most one upgrade: the cheapest choice whose
		// affordableGrant value is at most 100.
		Collections.sort(placed_units, comparator);
		// won_rate bounds grants for units below the climate baseline, and tech_rate bounds grants
		// for the rest. Each grant lowers its allowance. For example, a grant valued 30 leaves 20
		// for the next low-rank unit.
		int won_rate = 50;
		int tech_rate = 15;
		for (int i = 0; i < placed_units.size(); i++) {
			Unit piece = (Unit) placed_units.get(i);
			int value = piece.getUpgrade().getRank();
			if (value < 100) {
				Building select_choice = null;
				int select_choice_value = Integer.MAX_VALUE;
				boolean select_training = false;
				for (int j = 0; j < piece.getUpgrade().size(); j++) {
					Building temp_choice = piece.getUpgrade().get(j);
					if (temp_choice.canConsume(province, piece) && piece.getUpgrade().canApply(state, temp_choice)) {
						// affordableGrant reports the cost as a share of the progress budget.
						// Values above 100 are never chosen.
						int temp_value = spend_progress.affordableGrant(selection, temp_choice);
						if (temp_value <= 100 && temp_value < select_choice_value) {
							if (value < world.getClimate().getBaseline()) {
								if (temp_value <= won_rate) {
									select_training = false;
									select_choice = temp_choice;
									select_choice_value = temp_value;
								}
							} else if (temp_value <= tech_rate) {
								select_training = true;
								select_choice = temp_choice;
								select_choice_value = temp_value;
							}
						}
					}
				}
				if (select_choice != null) {
					spend_progress.spendOnGrant(selection, select_choice);
					if (!select_training) {
						won_rate -= select_choice_value;
					} else {
						tech_rate -= select_choice_value;
					}
					(selection.getMap()).grant(piece, select_choice);
					(selection.getMap()).flush();
					income.update(state, province);
				}
			}
		}
		
		(selection.getMap()).setMilitaryAllot(Percentage.VAL_100);
		(selection.getMap()).flush();
		
		(selection.getMap()).setProgressAllot(Percentage.VAL_100);
		(selection.getMap()).flush();
		
		// relation allotment depends on the tax reserves
		TaxIncome dummy_tax = null;
		// The last flagged settlement's record is used, cast to TaxIncome. This assumes the income
		// record of any flagged settlement is a TaxIncome.
		for (int i = 0; i < state.getCharacterCount(); i++) {
			if (state.getCharacterAt(i).isFlagged()) {
				dummy_tax = (TaxIncome) incomes[i];
			}
		}
		if (dummy_tax != null) {
			// Six turns of half the levy plus stock, compared with six turns of bonus, upkeep and
			// levy plus 25%. For example, a levy of 100 and stock 200 give 500, against 60 * 6 *
			// 125 / 100 = 450, which selects 125%.
			int dummy_income = TaxIncome.sumLevy(state, province) * 50 / 100 * 6 + province.getStockOf(dummy_tax.getSettlement());
			int needed_supply = dummy_tax.getUpkeep() + dummy_tax.getLevy();
			if (dummy_income >= (dummy_tax.getBonus() + needed_supply) * 6 * 125 / 100) {
				(selection.getMap()).setRelationAllot(Percentage.VAL_125);
				(selection.getMap()).flush();
			} else {
				(selection.getMap()).setRelationAllot(Percentage.VAL_100);
				(selection.getMap()).flush();
			}
		} else {
			(selection.getMap()).setRelationAllot(Percentage.VAL_100);
			(selection.getMap()).flush();
		}
		
		// levies depend on the stability
		
		int emergency_versus = province.getStability(state);
		// Levies drop with low stability. Relative to the baseline, below +5 gives 50%, below +15
		// gives 75%, below +25 gives 100%, otherwise 125%. With a baseline of 50, stability 62
		// gives 75%.
		if (emergency_versus < NORMAL_CONTENTMENT + 5) {
			(selection.getMap()).setMilitaryLevy(Percentage.VAL_050);
			(selection.getMap()).flush();
			(selection.getMap()).setProgressLevy(Percentage.VAL_050);
			(selection.getMap()).flush();
		} else if (emergency_versus < NORMAL_CONTENTMENT + 15) {
			(selection.getMap()).setMilitaryLevy(Percentage.VAL_075);
			(selection.getMap()).flush();
			(selection.getMap()).setProgressLevy(Percentage.VAL_075);
			(selection.getMap()).flush();
		} else if (emergency_versus < NORMAL_CONTENTMENT + 25) {
			(selection.getMap()).setMilitaryLevy(Percentage.VAL_100);
			(selection.getMap()).flush();
			(selection.getMap()).setProgressLevy(Percentage.VAL_100);
			(selection.getMap()).flush();
		} else {
			(selection.getMap()).setMilitaryLevy(Percentage.VAL_125);
			(selection.getMap()).flush();
			(selection.getMap()).setProgressLevy(Percentage.VAL_125);
			(selection.getMap()).flush();
		}
		
		// build producers and remove transports until nothing more can be done
		
		int fet = 1;
		// Set when anything was built or removed. It later suppresses the triggered-estate step
		// and makes the free-tile build only occasional.
		boolean is_last_buildall = false;
		// Repeats while either a build or, from turn 3, a removal happens in a pass. Each action
		// spends progress money and updates income, which changes the next pass's choices.
		while (fet != 0) {
			Income dummy_test_income = null;
			int search_build_bug = Integer.MIN_VALUE;
			Tile search_build_tile = null;
			ComputerPosition select_build_bug = null;
			for (int y = 0; y < HEIGHT; y++) {
				for (int x = 0; x < WIDTH; x++) {
					Tile tile = world.getTile(x, y);
					if (province.equals(tile.getOwner())) {
						for (int i = 0; i < state.getWonderCount(); i++) {
							ComputerPosition building = state.getWonderAt(i);
							if (building.hasProduction() && building.getProduction().isActive() && tile.canHost(state, building)
									&& building.getTransport().isAvailableTo(province) && spend_progress.affordableCount(selection, building) <= 100) {
								Income dummy_income = (Income) incomes_lookup.get(building.getProduction().getSettlement());
								// prefer producing what we earn least of
								int income_factor = dummy_income.getProduced() * -12 + (dummy_income.getProduced() - dummy_income.getDeductionTotal()) * -1;
								if (income_factor > search_build_bug || income_factor == search_build_bug && relations.getClock().flipCoin()) {
									search_build_tile = tile;
									dummy_test_income = dummy_income;
									select_build_bug = building;
									search_build_bug = income_factor;
								}
							}
						}
					}
				}
			}
			if (search_build_tile != null) {
				if (Services.getScreen().getSettings().isLogging()) {
					Log2.debug("Building \"" + select_build_bug + "\" at " + search_build_tile.getIndex() + ".");
				}
				spend_progress.spendOnBuild(selection, select_build_bug);
				(selection.getMap()).buildAt(search_build_tile, select_build_bug, null);
				(selection.getMap()).flush();
				// The record comes from incomes_lookup, so updating it changes the scores of the
				// next pass.
				dummy_test_income.update(state, province);
				is_last_buildall = true;
				fet = 1;
			} else {
				fet = 0;
			}
			if (state.getCurrentDate().getTurn() >= 3L) {
				Income dummy_test_income_2 = null;
				int search_remove_bug = Integer.MIN_VALUE;
				Unit select_build_bug_2 = null;
				for (int i = 0; i < state.getPieceCount(); i++) {
					Unit piece = state.getPieceAt(i);
					// Removal needs an advanced transport with cargo, on a unit owned by us (or on
					// our tile if it has no battle), that we can load and afford. The same
					// low-output scoring applies to its cargo.
					if (piece.hasTransport() && piece.getTransport().getDefinition().isAdvanced() && piece.getTransport().hasCargo()
							&& province.equals(piece.hasBattle() ? piece.getBattle().getOwner() : piece.getMovement().getTile().getOwner())
							&& piece.getTransport().canLoad(province) && spend_progress.affordableRemoval(selection, piece) <= 100) {
						Income dummy_income = (Income) incomes_lookup.get(piece.getCargo().getSettlement());
						int income_factor = dummy_income.getProduced() * -12 + (dummy_income.getProduced() - dummy_income.getDeductionTotal()) * -1;
						if (income_factor > search_remove_bug || income_factor == search_remove_bug && relations.getClock().flipCoin()) {
							search_remove_bug = income_factor;
							dummy_test_income_2 = dummy_income;
							select_build_bug_2 = piece;
						}
					}
				}
				if (select_build_bug_2 != null) {
					spend_progress.spendOnRemoval(selection, select_build_bug_2);
					(selection.getMap()).remove(select_build_bug_2);
					(selection.getMap()).flush();
					dummy_test_income_2.update(state, province);
					fet = 1;
					is_last_buildall = true;
				}
			}
		}
		// assign estates to upgradable units (after turn 5, if nothing was built above)
		if (state.getCurrentDate().getTurn() >= 5L && !is_last_buildall) {
			// Runs from turn 5 only when nothing was built or removed. It attaches at most one
			// triggered estate with a positive interval.
			Income dummy_test_income = null;
			int search_build_bug = Integer.MIN_VALUE;
			Unit select_build_bug = null;
			Estate select_build_bug_2 = null;
			for (int i = 0; i < state.getPieceCount(); i++) {
				Unit piece = state.getPieceAt(i);
				if (piece.hasUpgrade() && province.equals(piece.hasBattle() ? piece.getBattle().getOwner() : null)) {
					for (int k = 0; k < state.getCityCount(); k++) {
						Estate bug_2 = state.getCityAt(k);
						if (bug_2.getTrigger() != null && bug_2.getInterval() > 0 && !piece.getUpgrade().hasEstate(bug_2) && piece.getUpgrade().canAssign(state, bug_2)
								&& spend_progress.affordableBuild(selection, bug_2) <= 100 && canSupply(state, bug_2, incomes_lookup)) {
							Income dummy_income = (Income) incomes_lookup.get(bug_2.getTrigger());
							// Output weighs ten times more here than in the producer build, and
							// the opportunity score at the unit's position breaks near-ties.
							int income_factor = dummy_income.getProduced() * -120 + (dummy_income.getProduced() - dummy_income.getDeductionTotal()) * -10
									+ selection.getOverlay().getOpportunity().getScore(piece.getMovement().getPosition()) * 1;
							if (income_factor > search_build_bug || income_factor == search_build_bug && relations.getClock().flipCoin()) {
								select_build_bug = piece;
								dummy_test_income = dummy_income;
								select_build_bug_2 = bug_2;
								search_build_bug = income_factor;
							}
						}
					}
				}
			}
			if (select_build_bug != null) {
				spend_progress.spendOnAssign(selection, select_build_bug_2);
				(selection.getMap()).assign(select_build_bug, select_build_bug_2);
				(selection.getMap()).flush();
				dummy_test_income.update(state, province);
				is_last_buildall = true;
			}
		}
		
		// count our land and sea units
		
		int count_land_units = 0;
		int count_water_units = 0;
		// Our upgraded units count as land or water by their tile's ground. Unsupplied, mobile,
		// non-naval units on tiles we control also count as land.
		for (int i = 0; i < state.getPieceCount(); i++) {
			Unit piece = state.getPieceAt(i);
			if (piece.hasUpgrade() && province.equals(piece.getBattle().getOwner())) {
				if (piece.getMovement().getTile().getGround().isWater()) {
					count_water_units++;
				} else {
					count_land_units++;
				}
			} else if (!piece.hasSupply() && piece.getKind().isMobile() && !piece.getKind().isNaval() && province.equals(piece.getMovement().getTile().getController(state))) {
				count_land_units++;
			}
		}
		
		// build a new producer on a free tile
		
		boolean has_built;
		// A free-tile build is attempted when nothing was built, when we have no land units, or on
		// a one-in-four draw.
		if (!is_last_buildall || count_land_units == 0 || relations.getClock().nextInt(4) == 0) {
			Tile best_tile = null;
			// candidates counts each qualifying tile and type pair, so the one-in-(candidates + 1)
			// draw samples across pairs, not across tiles.
			int candidates = 0;
			ComputerPosition best_type = null;
			for (int y = 0; y < HEIGHT; y++) {
				for (int x = 0; x < WIDTH; x++) {
					Tile tile = world.getTile(x, y);
					if (tile.isBuildable() && !tile.isOccupied() && !tile.hasStructure() && province.equals(world.getOwnerAt(x, y))) {
						for (int i = 0; i < state.getWonderCount(); i++) {
							ComputerPosition type = state.getWonderAt(i);
							if (type.isOutpost() && tile.canHost(state, type) || !type.isUnit() && type.getKind().isMobile() && !type.getKind().isNaval() && tile.canHost(state, type)) {
								boolean take;
								// The first pair is always taken. In the two missing-unit cases a
								// candidate is also taken outright whenever the current best tile
								// is not water.
								if (best_tile == null) {
									take = true;
								} else if (count_water_units == 0 && tile.getGround().isWater()) {
									take = !best_tile.getGround().isWater() || relations.getClock().nextInt(candidates + 1) == 0;
								} else if (count_land_units == 0 && !tile.getGround().isWater()) {
									take = !best_tile.getGround().isWater() || relations.getClock().nextInt(candidates + 1) == 0;
								} else {
									take = relations.getClock().nextInt(candidates + 1) == 0;
								}
								if (take) {
									best_tile = tile;
									best_type = type;
								}
								candidates++;
							}
						}
					}
				}
			}
			// The build must cost at most 28 on the affordability scale, much stricter than the
			// 100 used above. has_built falls back to the earlier flag.
			if (best_tile != null && best_tile.canHost(state, best_type) && spend_progress.affordableCount(selection, best_type) <= 28) {
				spend_progress.spendOnBuild(selection, best_type);
				(selection.getMap()).buildAt(best_tile, best_type, null);
				(selection.getMap()).flush();
				has_built = true;
			} else {
				has_built = is_last_buildall;
			}
		} else {
			has_built = is_last_buildall;
		}
		
		// nothing built: move the progress money into the military budget
		if (!has_built && state.getCurrentDate().getTurn() >= 12L) {
			// From turn 12, if nothing was built, all progress cash and settlement amounts are
			// added to the military budget. The progress Treasury itself is not cleared.
			spend_military.addCash(spend_progress.getCash());
			for (int i = 0; i < state.getCharacterCount(); i++) {
				Settlement wipe_settlement = state.getCharacterAt(i);
				spend_military.addAmount(wipe_settlement, spend_progress.getAmount(wipe_settlement));
			}
		}
		
		// assign estates without trigger from the military budget
		if (state.getCurrentDate().getTurn() >= 5L) {
			// At most one untriggered estate is paid from the military budget. It goes to the unit
			// where danger most exceeds potential, with ties broken by a coin flip.
			int select_estate_score = Integer.MIN_VALUE;
			Unit select_estate_unit = null;
			Estate select_estate = null;
			for (int i = 0; i < state.getPieceCount(); i++) {
				Unit piece = state.getPieceAt(i);
				if (piece.hasUpgrade() && province.equals(piece.hasBattle() ? piece.getBattle().getOwner() : null)) {
					for (int k = 0; k < state.getCityCount(); k++) {
						Estate bug_2 = state.getCityAt(k);
						if (bug_2.getTrigger() == null && !piece.getUpgrade().hasEstate(bug_2) && piece.getUpgrade().canAssign(state, bug_2)
								&& spend_military.affordableBuild(selection, bug_2) <= 100 && canSupply(state, bug_2, incomes_lookup)) {
							HexPosition position = piece.getMovement().getPosition();
							int score = selection.getOverlay().getDanger().getScore(position) - selection.getOverlay().getPotential().getScore(position);
							if (score > select_estate_score || score == select_estate_score && relations.getClock().flipCoin()) {
								select_estate_unit = piece;
								select_estate_score = score;
								select_estate = bug_2;
							}
						}
					}
				}
			}
			if (select_estate_unit != null) {
				spend_military.spendOnAssign(selection, select_estate);
				(selection.getMap()).assign(select_estate_unit, select_estate);
				(selection.getMap()).flush();
			}
		}
		
		// repair upgraded units
		
		int was_count_city_bugs = province.getCapacity(state) / 2 + 1;
		// Up to capacity / 2 + 1 repairs, each on the unit with the highest potential. The cost
		// limit 25 / (repaired + 1) + 20 tightens from 45 to 32, 28, 26, 25, and so on down to 20.
		int repaired = 0;
		for (int remaining = was_count_city_bugs; remaining > 0; ) {
			Unit select_refuel_bug = null;
			int select_refuel_bug_grade = Integer.MIN_VALUE;
			for (int j = 0; j < state.getPieceCount(); j++) {
				Unit piece = state.getPieceAt(j);
				if (piece.hasUpgrade() && piece.hasBattle() && province.equals(piece.getBattle().getOwner()) && piece.hasRepair()
						&& piece.getRepair().canRepair(state) && spend_military.canUse(selection, piece)
						&& spend_military.affordableUses(selection, piece) < 25 / (repaired + 1) + 20) {
					int dummy_grade = selection.getOverlay().getPotential().getScore(piece.getMovement().getPosition());
					if (dummy_grade > select_refuel_bug_grade) {
						select_refuel_bug = piece;
						select_refuel_bug_grade = dummy_grade;
					}
				}
			}
			if (select_refuel_bug != null) {
				spend_military.spendOnUse(selection, select_refuel_bug);
				(selection.getMap()).repairUnit(select_refuel_bug);
				(selection.getMap()).flush();
				repaired++;
				remaining--;
			} else {
				remaining = 0;
			}
		}
		
		// repair other units
		
		int count_in_city = province.getCapacity(state) / 2 + 1;
		// A separate pass for units with neither supply nor upgrade, with its own counter and the
		// same tightening cost limit.
		int repaired_other = 0;
		for (int remaining = count_in_city; remaining > 0; ) {
			Unit select_refuel_bug = null;
			int select_refuel_bug_grade = Integer.MIN_VALUE;
			for (int j = 0; j < state.getPieceCount(); j++) {
				Unit piece = state.getPieceAt(j);
				if (!piece.hasSupply() && !piece.hasUpgrade() && piece.hasBattle() && province.equals(piece.getBattle().getOwner()) && piece.hasRepair()
						&& piece.getRepair().canRepair(state) && spend_military.canUse(selection, piece)
						&& spend_military.affordableUses(selection, piece) < 25 / (repaired_other + 1) + 20) {
					int dummy_grade = selection.getOverlay().getPotential().getScore(piece.getMovement().getPosition());
					if (dummy_grade > select_refuel_bug_grade) {
						select_refuel_bug = piece;
						select_refuel_bug_grade = dummy_grade;
					}
				}
			}
			if (select_refuel_bug != null) {
				spend_military.spendOnUse(selection, select_refuel_bug);
				(selection.getMap()).repairUnit(select_refuel_bug);
				(selection.getMap()).flush();
				repaired_other++;
				remaining--;
			} else {
				remaining = 0;
			}
		}
		
		// train one upgraded unit (after turn 8)
		
		if (state.getCurrentDate().getTurn() >= 8L) {
			// From turn 8, at most one upgraded unit is trained, the one with the highest
			// potential among those costing under 15.
			Unit select_upgrade = null;
			int was_social_upgrade = Integer.MIN_VALUE;
			for (int i = 0; i < state.getPieceCount(); i++) {
				Unit piece = state.getPieceAt(i);
				if (piece.hasUpgrade() && piece.hasBattle() && province.equals(piece.getBattle().getOwner()) && piece.hasRepair()
						&& piece.getRepair().canTrain() && spend_military.canTrain(selection, piece) && spend_military.affordableTrain(selection, piece) < 15) {
					int dummy_grade = selection.getOverlay().getPotential().getScore(piece.getMovement().getPosition());
					if (dummy_grade > was_social_upgrade) {
						select_upgrade = piece;
						was_social_upgrade = dummy_grade;
					}
				}
			}
			if (select_upgrade != null) {
				spend_military.spendOnTrain(selection, select_upgrade);
				(selection.getMap()).upgradeUnit(select_upgrade);
				(selection.getMap()).flush();
			}
		}
		
		// occasionally build on a river tile
		
		if (state.getCurrentDate().getTurn() >= 3L && relations.getClock().nextInt(5) == 0) {
			// From turn 3, on a one-in-five draw, one bridge type may be built on the best river
			// tile.
			List river_types = new ArrayList<ComputerPosition>(4);
			for (int i = 0; i < state.getWonderCount(); i++) {
				ComputerPosition type = state.getWonderAt(i);
				if (!type.isUnit() && type.getKind().isBridge()) {
					river_types.add(type);
				}
			}
			int best_score = Integer.MIN_VALUE;
			Tile best_tile = null;
			for (int y = 0; y < HEIGHT; y++) {
				for (int x = 0; x < WIDTH; x++) {
					Tile tile = world.getTile(x, y);
					// The inner break fires only when a hostable type improves the best score.
					// Otherwise the remaining types are still tried, each with the same tile
					// score.
					if (tile.getFlora() == Flora.RIVER) {
						for (int k = 0; k < river_types.size(); k++) {
							if (tile.canHost(state, (ComputerPosition) river_types.get(k))) {
								int score = selection.getOverlay().getOpportunity().getTileScore(tile);
								if (score > best_score) {
									best_score = score;
									best_tile = tile;
									break;
								}
							}
						}
					}
				}
			}
			if (best_tile != null) {
				ComputerPosition best_type = null;
				// Only bridge types costing under 8 on the military scale qualify, and the
				// cheapest wins.
				int best_cost = 8;
				for (int k = 0; k < river_types.size(); k++) {
					ComputerPosition type = (ComputerPosition) river_types.get(k);
					int cost = spend_military.affordableCount(selection, type);
					if (cost < best_cost) {
						best_type = type;
						best_cost = cost;
					}
				}
				if (best_type != null) {
					spend_military.spendOnBuild(selection, best_type);
					(selection.getMap()).buildAt(best_tile, best_type, null);
					(selection.getMap()).flush();
				}
			}
		}
		
		// unit type lists
		
		List dummy_units = BrainUtility.filterSchemas(state, Boolean.FALSE, Boolean.FALSE, Boolean.TRUE, Boolean.TRUE, Boolean.FALSE);
		// The five Boolean arguments filter the schema lists. Flex loses every upper schema, and
		// land loses every base-only schema.
		List dummy_units_base_only = BrainUtility.findBaseOnlySchemas(state);
		List dummy_units_flex = BrainUtility.filterSchemas(state, Boolean.TRUE, Boolean.TRUE, Boolean.FALSE, null, Boolean.FALSE);
		List dummy_units_land = BrainUtility.filterSchemas(state, Boolean.TRUE, Boolean.TRUE, Boolean.TRUE, null, Boolean.FALSE);
		List highics = BrainUtility.findUpperSchemas(state);
		// Stepping i back after a removal re-reads the element that slid into the freed slot.
		for (int i = 0; i < dummy_units_flex.size(); i++) {
			if (highics.contains(dummy_units_flex.get(i))) {
				dummy_units_flex.remove(i);
				i--;
			}
		}
		for (int i = 0; i < dummy_units_land.size(); i++) {
			if (dummy_units_base_only.contains(dummy_units_land.get(i))) {
				dummy_units_land.remove(i);
				i--;
			}
		}
		
		// existing units per type list
		List dummy_unit_syllables = BrainUtility.findCarriedUnits(selection, dummy_units);
		// Each type list gets its existing carried units, which later feed the disband limits, the
		// production choice and the plan counts.
		List dummy_unit_syllables_base_only = BrainUtility.findCarriedUnits(selection, dummy_units_base_only);
		List dummy_unit_syllables_flex = BrainUtility.findCarriedUnits(selection, dummy_units_flex);
		List dummy_unit_syllables_land = BrainUtility.findCarriedUnits(selection, dummy_units_land);
		List highics_syllables = BrainUtility.findCarriedUnits(selection, highics);
		
		// producers per type list
		List flagged_units = BrainUtility.findApplicableUnits(selection, dummy_units);
		// Producers are looked up per list. A list with no producers makes its production branch
		// unreachable.
		List flagged_units_sea_base = BrainUtility.findApplicableUnits(selection, dummy_units_base_only);
		List flagged_units_flex = BrainUtility.findApplicableUnits(selection, dummy_units_flex);
		List flagged_units_land = BrainUtility.findApplicableUnits(selection, dummy_units_land);
		List flagged_units_highics = BrainUtility.findApplicableUnits(selection, highics);
		
		// land/water map
		
		int count_water = 0;
		// Counts land tiles, water tiles, and land tiles that are unclaimed, owned by an enemy, or
		// owned but unseen.
		int count_land = 0;
		int count_hooman = 0;  // land tiles that are unclaimed, hostile or unseen
		for (int y = 0; y < HEIGHT; y++) {
			for (int x = 0; x < WIDTH; x++) {
				Tile tile = world.getTile(x, y);
				if (tile.isLand()) {
					count_land++;
					// Owned land counts as open only when unseen, unless its owner is at war with
					// us, in which case it always counts.
					if (tile.isOwned() && province.getDiplomacy().statusWith(tile.getOwner()) != DiplomacyStatus.AT_WAR) {
						if (!province.getVisibility().isSeen(x, y)) {
							count_hooman++;
						}
					} else {
						count_hooman++;
					}
				} else {
					count_water++;
				}
			}
		}
		// Three times the land share, clamped to 60..85. For example, 40% land gives 120, which
		// becomes 85, and 15% gives 45, which becomes 60.
		int count_land_main = count_land * 100 * 3 / (count_water + count_land);
		if (count_land_main < 60) {
			count_land_main = 60;
		} else if (count_land_main > 85) {
			count_land_main = 85;
		}
		// As a percentage of land tiles, clamped to 10..75.
		count_hooman = count_hooman * 100 / count_land;
		if (count_hooman < 10) {
			count_hooman = 10;
		} else if (count_hooman > 75) {
			count_hooman = 75;
		}
		// With land 70 and open 40, expansion gets 28, capture 42, water 30, the sea base 9 and
		// sea combat 21.
		int percentage_water_main = 100 - count_land_main;
		int count_land_natural = count_hooman * count_land_main / 100;  // expansion share
		int count_land_reserve = count_land_main - count_land_natural;  // capture share
		int percentage_water_base = percentage_water_main * 30 / 100;
		int percentage_water_combat = percentage_water_main - percentage_water_base;
		
		int count_upper_target;
		int count_land_target;
		if (dummy_units_land.size() > 0) {
			// The land target is min(carried / 3, 4 × land producers + 2 × upper producers), at
			// least 1. For example, 12 carried units and one land producer give 4.
			int land_limit = dummy_unit_syllables.size() / 3;
			int land_target = flagged_units_land.size() * 4 + flagged_units_highics.size() * 2;
			if (land_limit <= land_target) {
				land_target = land_limit;
			}
			if (land_target == 0) {
				land_target = 1;
			}
			int upper_target;
			if (highics.size() > 0) {
				// The upper target is min(upper_limit, capacity / 4), or 0 when there are no upper
				// schemas.
				int upper_limit = dummy_unit_syllables.size() / 9 * percentage_water_main * 100;
				upper_target = province.getCapacity(state) / 4;
				if (upper_limit <= upper_target) {
					upper_target = upper_limit;
				}
			} else {
				upper_target = 0;
			}
			count_upper_target = upper_target;
			count_land_target = land_target;
		} else {
			count_upper_target = 0;
			count_land_target = 0;
		}
		
		// asset forecast for the military
		Treasury forecast = new Treasury(selection, 0);
		// forecast_test is scratch space, recopied from forecast before each simulated disband or
		// build.
		Treasury forecast_test = new Treasury(selection, 0);
		// Index -1 stands for the default settlement with the national income. Negative stocks
		// count as zero.
		for (int i = -1; i < state.getCharacterCount(); i++) {
			Settlement settlement;
			Income settlement_income;
			if (i < 0) {
				settlement = state.getDefaultUnit();
				settlement_income = income;
			} else {
				settlement = state.getCharacterAt(i);
				settlement_income = incomes[i];
			}
			int stock = province.getStockOf(settlement);
			if (stock < 0) {
				stock = 0;
			}
			int produced = settlement_income.getProduced();
			int deducted = settlement_income.getDeductionTotal();
			int net = (settlement.isFlagged() ? TaxIncome.sumLevy(state, province) * 50 / 100 : produced) - deducted;
			// Flagged settlements use half the summed levy as income. The default settlement
			// projects three turns and the others two. For example, net -30 on stock 50 gives -10
			// for a non-default settlement.
			forecast.setAmount(settlement, (settlement.isDefault() ? 3 : 2) * net + stock);
		}
		if (Services.getScreen().getSettings().isLogging()) {
			Log2.debug("Asset Forecast (Military): " + forecast.describe());
		}
		
		// disband units while the forecast is negative
		
		List flagged_units_history = new ArrayList<Unit>(province.getUnitCount(state));
		flagged_units_history.clear();
		// Disbanding runs only when HARVEST is at least 4. The candidates are our supplied,
		// repairable, stationary units without transport.
		if (HARVEST >= 4) {
			for (int i = 0; i < selection.getPlayer().getPieceCount(); i++) {
				Unit piece = selection.getPlayer().getPieceAt(i);
				if (piece.hasBattle() && province.equals(piece.getBattle().getOwner()) && piece.hasSupply() && piece.hasRepair() && !piece.hasTransport() && piece.getMovement().isStationary()) {
					flagged_units_history.add(piece);
				}
			}
			Unit select_trash_bug = null;
			int select_trash_bug_grade = Integer.MIN_VALUE;
			for (int i = 0; i < flagged_units_history.size(); i++) {
				Unit piece = (Unit) flagged_units_history.get(i);
				// A single idle, healthy-looking disband is tried first: no pending command, not
				// busy, empty supply, not engaged, below a quarter of maximum health, and
				// disbandable. The one with the highest opportunity score goes.
				if (!piece.getCommand().isPending() && !piece.getRepair().isBusy() && piece.getSupplyData().isEmpty() && !piece.getBattle().isEngaged()
						&& piece.getRepair().getHealth() * 4 < piece.getRepair().getMaxHealth() && piece.getKind().isDisbandable()) {
					int dummy_grade = selection.getOverlay().getOpportunity().getScore(piece.getMovement().getPosition());
					if (dummy_grade > select_trash_bug_grade) {
						select_trash_bug = piece;
						select_trash_bug_grade = dummy_grade;
					}
				}
			}
			if (select_trash_bug != null) {
				forecast.copyFrom(forecast_test);
				flagged_units_history.remove(select_trash_bug);
				if (dummy_unit_syllables.contains(select_trash_bug)) {
					dummy_unit_syllables.remove(select_trash_bug);
				}
				if (dummy_unit_syllables_base_only.contains(select_trash_bug)) {
					dummy_unit_syllables_base_only.remove(select_trash_bug);
				}
				if (dummy_unit_syllables_flex.contains(select_trash_bug)) {
					dummy_unit_syllables_flex.remove(select_trash_bug);
				}
				(selection.getMap()).disband(select_trash_bug);
				(selection.getMap()).flush();
			}
			boolean disbanding = true;
			// Each round disbands the best-scoring candidate and keeps its simulated forecast,
			// until the forecast is solvent or no candidate has a positive gain.
			while (disbanding && !forecast.isSolvent()) {
				Unit select_disband = null;
				int select_disband_score = Integer.MIN_VALUE;
				for (int i = 0; i < flagged_units_history.size(); i++) {
					Unit piece = (Unit) flagged_units_history.get(i);
					forecast_test.copyFrom(forecast);
					// The test copy adds three times the unit's default maintenance and twice each
					// settlement's maintenance. gain is the forecast balance minus that copy's
					// balance.
					forecast_test.addCash(piece.getMaintenance().amountOf(DEFAULT_SPEND) * 3);
					for (int j = 0; j < state.getCharacterCount(); j++) {
						Settlement settlement = state.getCharacterAt(j);
						forecast_test.addAmount(settlement, piece.getMaintenance().amountOf(settlement) * 2);
					}
					int gain = forecast.getBalance() - forecast_test.getBalance();
					// Membership limits protect the minimums. A carried unit stays eligible only
					// while more than 2 exist, a base-only unit only while more than 1 exists, and
					// a unit with a factory only while its queue is empty.
					if (gain > 0 && (dummy_unit_syllables.size() > 2 || !dummy_unit_syllables.contains(piece))
							&& (dummy_unit_syllables_base_only.size() > 1 || !dummy_unit_syllables_base_only.contains(piece))
							&& (!piece.hasFactory() || piece.getFactory().getQueueSize() == 0)) {
						// Units in a plan lose 1000000 and so go last. A further 1000 is
						// subtracted when the unit's group is short of its share.
						int score = gain * 50 - piece.getRepair().getValue();
						if (relations.findPlan(piece) != null) {
							score -= 1000000;
						}
						score += selection.getOverlay().getOpportunity().getScore(piece.getMovement().getPosition());
						if (dummy_unit_syllables.contains(piece)) {
							// The land group is short when carried * water < flex * land. For
							// example, 10 * 30 = 300 against 5 * 70 = 350.
							if (dummy_unit_syllables.size() * percentage_water_main < dummy_unit_syllables_flex.size() * count_land_main) {
								score -= 1000;
							}
						} else if (dummy_unit_syllables_base_only.contains(piece)) {
							if (dummy_unit_syllables_base_only.size() * 100 / percentage_water_base < dummy_unit_syllables.size() + dummy_unit_syllables_flex.size()) {
								score -= 1000;
							}
						} else if (dummy_unit_syllables.size() * percentage_water_main > dummy_unit_syllables_flex.size() * count_land_main) {
							score -= 1000;
						}
						if (score > select_disband_score) {
							select_disband = piece;
							select_disband_score = score;
						}
					}
				}
				if (select_disband != null) {
					disbanding = true;
					forecast.copyFrom(forecast_test);
					flagged_units_history.remove(select_disband);
					if (dummy_unit_syllables.contains(select_disband)) {
						dummy_unit_syllables.remove(select_disband);
					}
					if (dummy_unit_syllables_base_only.contains(select_disband)) {
						dummy_unit_syllables_base_only.remove(select_disband);
					}
					if (dummy_unit_syllables_flex.contains(select_disband)) {
						dummy_unit_syllables_flex.remove(select_disband);
					}
					(selection.getMap()).disband(select_disband);
					(selection.getMap()).flush();
					continue;
				}
				disbanding = false;
			}
		}
		
		// zone weights for new units
		IntIntMap zone_weights = new IntIntMap(128);
		// Every target adds 100 to its zone. Each remaining own candidate subtracts 25 under the
		// key that world.getUnitValue returns for it.
		List targets = BrainUtility.findTargets(selection);
		for (int i = 0; i < targets.size(); i++) {
			int zone = world.getZoneIndex(((Unit) targets.get(i)).getMovement().getPosition(), true);
			zone_weights.put(zone, zone_weights.get(zone, 0) + 100);
		}
		for (int i = 0; i < flagged_units_history.size(); i++) {
			Unit piece = (Unit) flagged_units_history.get(i);
			if (piece.getMovement().getPosition() != null) {
				int zone = world.getUnitValue(piece);
				zone_weights.put(zone, zone_weights.get(zone, 0) - 25);
			}
		}
		
		// produce new units while the forecast allows it
		
		boolean producing = true;
		// Each round picks one category in priority order. The two forced cases come first: fewer
		// than two carried units, or no base-only unit. Then come the land target, the upper
		// target, the land/flex ratio, the base ratio, the flex ratio, and finally the default
		// list when nothing was built. The loop stops when no type fits or the forecast goes
		// insolvent.
		while (producing && forecast.isSolvent()) {
			producing = false;
			boolean forced;
			boolean on_land;
			List target_units;
			List target_types;
			List producers;
			// The draws in the empty if blocks advance the shared clock, which shifts every later
			// random choice this turn.
			if (dummy_unit_syllables.size() < 2 && flagged_units.size() > 0) {
				if (selection.getRelations().getClock().nextInt(100) < count_land_natural) {
					// only draws a random number
				}
				forced = true;
				on_land = true;
				target_units = dummy_unit_syllables;
				target_types = dummy_units;
				producers = flagged_units;
			} else if (dummy_unit_syllables_base_only.size() < 1 && flagged_units_sea_base.size() > 0) {
				forced = true;
				on_land = false;
				target_units = dummy_unit_syllables_base_only;
				target_types = dummy_units_base_only;
				producers = flagged_units_sea_base;
			} else if (dummy_unit_syllables_land.size() < count_land_target && flagged_units_land.size() > 0) {
				if (selection.getRelations().getClock().nextInt(100) == 0) {
					// only draws a random number
				}
				forced = false;
				on_land = true;
				target_units = dummy_unit_syllables_land;
				target_types = dummy_units_land;
				producers = flagged_units_land;
			} else if (highics_syllables.size() < count_upper_target && flagged_units_highics.size() > 0) {
				if (selection.getRelations().getClock().nextInt(100) == 0) {
					// only draws a random number
				}
				forced = false;
				on_land = true;
				target_units = highics_syllables;
				target_types = highics;
				producers = flagged_units_highics;
			} else if (dummy_unit_syllables.size() * percentage_water_main < dummy_unit_syllables_flex.size() * count_land_main && flagged_units.size() > 0) {
				if (selection.getRelations().getClock().nextInt(100) < count_land_natural) {
					// only draws a random number
				}
				forced = false;
				on_land = true;
				target_units = dummy_unit_syllables;
				target_types = dummy_units;
				producers = flagged_units;
			} else if (dummy_unit_syllables_base_only.size() * 100 / percentage_water_base < dummy_unit_syllables.size() + dummy_unit_syllables_flex.size() && flagged_units_sea_base.size() > 0) {
				forced = false;
				on_land = false;
				target_units = dummy_unit_syllables_base_only;
				target_types = dummy_units_base_only;
				producers = flagged_units_sea_base;
			} else if (dummy_unit_syllables.size() * percentage_water_main > dummy_unit_syllables_flex.size() * count_land_main && flagged_units_flex.size() > 0) {
				forced = false;
				on_land = false;
				target_units = dummy_unit_syllables_flex;
				target_types = dummy_units_flex;
				producers = flagged_units_flex;
			} else if (!has_built) {
				if (selection.getRelations().getClock().nextInt(100) < count_land_natural) {
					// only draws a random number
				}
				forced = false;
				on_land = true;
				target_units = dummy_unit_syllables;
				target_types = dummy_units;
				producers = flagged_units;
			} else {
				forced = false;
				on_land = false;
				target_units = null;
				target_types = null;
				producers = null;
			}
			if (producers != null) {
				ComputerPosition select_type = null;
				Unit select_producer = null;
				int select_producer_score = Integer.MIN_VALUE;
				for (int i = 0; i < producers.size(); i++) {
					Unit producer = (Unit) producers.get(i);
					// A producer's score starts from its zone weight. Upgraded producers add the
					// square root taken twice of experience times a random 25..249 percent. For
					// example, 400 at 100% gives about 4.
					int producer_score = 0 + zone_weights.get(world.getZoneIndex(producer.getMovement().getPosition(), on_land), 0);
					if (producer.hasUpgrade()) {
						producer_score += MathUtil.sqrt(MathUtil.sqrt(producer.getUpgrade().getExperience() * (selection.getRelations().getClock().nextInt(225) + 25) / 100));
					}
					ComputerPosition producer_type = null;
					int type_score_max = Integer.MIN_VALUE;
					for (int j = 0; j < target_types.size(); j++) {
						ComputerPosition type = (ComputerPosition) target_types.get(j);
						if (producer.getMovement().getTile().canBuild(state, producer, type) && type.getTransport().isAvailableTo(province)) {
							forecast_test.copyFrom(forecast);
							// Each candidate type is simulated against a copy of the forecast:
							// build cost plus six turns of default upkeep, and three turns for the
							// other settlements.
							forecast_test.addCash(-type.getTransport().getAmount(DEFAULT_SPEND) - type.getMaintenance().amountOf(DEFAULT_SPEND) * 6);
							for (int k = 0; k < state.getCharacterCount(); k++) {
								Settlement settlement = state.getCharacterAt(k);
								forecast_test.addAmount(settlement, -type.getTransport().getAmount(settlement) - type.getMaintenance().amountOf(settlement) * 3);
							}
							// Forced categories skip the solvency test, so the minimum units can
							// be produced even when the copy goes negative.
							if (forced || forecast_test.isSolvent()) {
								int strength = 0;
								for (int k = 0; k < flagged_units_history.size(); k++) {
									Unit own = (Unit) flagged_units_history.get(k);
									strength += MathUtil.sqrt(type.getStats().getStrength() * 100)
											- MathUtil.sqrt(own.getRepair().getStats().getStrength() * 100) + own.getRepair().getStats().advantageOver(type)
											- type.getStats().advantageOver(own.getSchema());
								}
								// The random part is scaled by the number of own units, so a
								// larger force makes the choice more random. strength adds, per
								// own unit, the root-strength difference and the two advantage
								// terms.
								int type_score = selection.getRelations().getClock().nextInt(50) * flagged_units_history.size() + strength;
								if (type_score > type_score_max) {
									producer_type = type;
									type_score_max = type_score;
								}
							}
						}
					}
					// Only producers with a viable type compete, and the highest producer score
					// wins.
					if (producer_type != null && producer_score > select_producer_score) {
						select_producer = producer;
						select_type = producer_type;
						select_producer_score = producer_score;
					}
				}
				if (select_type != null) {
					UnsignedInt unit_id = (selection.getMap()).produce(select_producer, select_type, null);
					(selection.getMap()).flush();
					Unit produced = state.findPiece(unit_id);
					flagged_units_history.add(produced);
					target_units.add(produced);
					// The real build cost and upkeep of the produced unit are taken off the
					// forecast, so the next round sees the reduced money.
					forecast.addCash(-produced.getBlueprint().getBuildCost().getAmount(DEFAULT_SPEND) - produced.getMaintenance().amountOf(DEFAULT_SPEND) * 6);
					for (int k = 0; k < state.getCharacterCount(); k++) {
						Settlement settlement = state.getCharacterAt(k);
						forecast.addAmount(settlement, -produced.getBlueprint().getBuildCost().getAmount(settlement) - produced.getMaintenance().amountOf(settlement) * 3);
					}
					// A producer leaves the pool once its factory queue reaches capacity.
					if (select_producer.getFactory().getQueueSize() >= select_producer.getFactory().getSpec().getCapacity()) {
						producers.remove(select_producer);
					}
					producing = true;
					continue;
				}
				producing = false;
				continue;
			}
			if (Services.getScreen().getSettings().isLogging()) {
				Log2.debug("Brain: no generators/schemas found to build new units (possibly all full?).");
			}
		}
		
		// count harvest opportunities
		
		int harvest_spots = 0;
		// Each tile that is water or ours and has an area counts once per active producing unit
		// type in that area, so a single tile can add several spots.
		for (int y = 0; y < HEIGHT; y++) {
			for (int x = 0; x < WIDTH; x++) {
				Tile tile = world.getTile(x, y);
				if (!tile.isLand() || province == tile.getOwner()) {
					com.elrefen.app.climate.Province area = tile.getArea();
					if (area != null) {
						for (int i = 0; i < state.getWonderCount(); i++) {
							ComputerPosition type = state.getWonderAt(i);
							if (type.isUnit() && type.hasProduction() && type.getProduction().isActive() && area.equals(type.getProduction().getArea())) {
								harvest_spots++;
							}
						}
					}
				}
			}
		}
		// Current harvesters are our stationary units with supply and transport.
		int count_harvest = 0;
		for (int i = 0; i < selection.getPlayer().getPieceCount(); i++) {
			Unit piece = selection.getPlayer().getPieceAt(i);
			if (piece.hasBattle() && province.equals(piece.getBattle().getOwner()) && piece.hasSupply() && piece.hasTransport() && piece.getMovement().isStationary()) {
				count_harvest++;
			}
		}
		
		// plan counts
		
		int count_rogue = (flagged_units_flex.size() * 7 + 15) / 10;
		// Rogue plans: (7 × flex producers + 15) / 10, halved on CASUAL with a minimum of 1. For
		// example, 3 producers give 3, or 1 on CASUAL.
		if (count_rogue > 0 && selection.getCache() == AiDifficulty.CASUAL) {
			count_rogue /= 2;
			if (count_rogue <= 0) {
				count_rogue = 1;
			}
		}
		// Capture plans: carried × reserve / 100 split by 4, else by 3, else by 2, with at least
		// 1. For example, 20 carried units with reserve 42 give 8 / 4 = 2.
		int count_capture = dummy_unit_syllables.size() * count_land_reserve / 100 / 4;
		if (count_capture < 2) {
			count_capture = dummy_unit_syllables.size() * count_land_reserve / 100 / 3;
			if (count_capture < 2) {
				count_capture = dummy_unit_syllables.size() * count_land_reserve / 100 / 2;
				if (count_capture < 1) {
					count_capture = 1;
				}
			}
		}
		// Combat plans: for example, land 70 with 20 carried gives 280, flex 8 with combat 21
		// gives 42, and target 4 gives 1. That makes 323 / 100 = 3.
		int count_combat = (count_land_main * dummy_unit_syllables.size() / 5 + dummy_unit_syllables_flex.size() * percentage_water_combat / 4 + count_land_target / 4) / 100;
		if (count_combat < 1) {
			count_combat = 1;
		}
		if (HARVEST == 0) {
			count_combat += dummy_unit_syllables_flex.size() / 4;
		}
		int count_expand = dummy_unit_syllables.size() * count_land_natural / 100;
		if (count_expand < 1) {
			count_expand = 1;
		}
		// The harvest minimum spreads the spots over half the nation count. At least 1 is kept
		// when any spot exists, and the harvest count is raised to it.
		int harvest_min = harvest_spots / (state.getCount() / 2);
		if (harvest_min == 0 && harvest_spots > 0) {
			harvest_min = 1;
		}
		if (count_harvest <= harvest_min) {
			count_harvest = harvest_min;
		}
		if (Services.getScreen().getSettings().isLogging()) {
			Log2.debug("PLANS for " + province.getRegion() + ":\n  rogue = " + count_rogue + "\n  capture = " + count_capture
					+ "\n  combat = " + count_combat + "\n  expand = " + count_expand + "\n  harvest = " + count_harvest);
		}
		// Existing plans are subtracted by type. A positive remainder is created below, and a
		// negative one stays as an excess for the execution loop to trim.
		int missing_rogue = count_rogue;
		for (int i = 0; i < relations.getContactCount(); i++) {
			Plan plan = relations.getContact(i);
			if (plan instanceof PlanRogue) {
				missing_rogue--;
			} else if (plan instanceof PlanCapture) {
				count_capture--;
			} else if (plan instanceof CombatPlan) {
				count_combat--;
			} else if (plan instanceof ExpandPlan) {
				count_expand--;
			} else if (plan instanceof HarvestPlan) {
				count_harvest--;
			}
		}
		// add missing plans; a negative count remains for plans in excess
		int excess_rogue;
		// After each loop the excess variable is 0 when plans were added, or still negative when
		// there were too many.
		for (excess_rogue = missing_rogue; excess_rogue > 0; excess_rogue--) {
			relations.addPlan(PlanRogue.create());
		}
		int excess_capture;
		for (excess_capture = count_capture; excess_capture > 0; excess_capture--) {
			relations.addPlan(PlanCapture.create());
		}
		int excess_combat;
		for (excess_combat = count_combat; excess_combat > 0; excess_combat--) {
			relations.addPlan(CombatPlan.create());
		}
		int excess_expand;
		for (excess_expand = count_expand; excess_expand > 0; excess_expand--) {
			relations.addPlan(ExpandPlan.create());
		}
		int excess_harvest;
		for (excess_harvest = count_harvest; excess_harvest > 0; excess_harvest--) {
			relations.addPlan(HarvestPlan.create());
		}
		
		// execute the plans
		
		int plan_index = 0;
		boolean retried = false;
		// Each step rebuilds the free-unit list from our supplied units that no plan holds, so
		// units released by a plan become free for the next one.
		while (plan_index < relations.getContactCount()) {
			flagged_units_history.clear();
			for (int i = 0; i < selection.getPlayer().getPieceCount(); i++) {
				Unit piece = selection.getPlayer().getPieceAt(i);
				if (piece.hasBattle() && province.equals(piece.getBattle().getOwner()) && piece.hasSupply()) {
					flagged_units_history.add(piece);
				}
			}
			// clearFreeUnits must run before the free units are re-added, or units taken by
			// earlier plans would remain listed.
			selection.clearFreeUnits();
			for (int i = 0; i < flagged_units_history.size(); i++) {
				Unit piece = (Unit) flagged_units_history.get(i);
				if (relations.findPlan(piece) == null) {
					selection.addFreeUnit(piece);
				}
			}
			Plan plan = relations.getContact(plan_index);
			plan.refresh(selection);
			PlanResult result = plan.execute(selection);
			// A null result moves to the next plan and resets the retry flag.
			if (result == null) {
				plan_index++;
				retried = false;
			} else {
				if (result == PlanResult.FAILURE) {
				}
				// Any other result first trims excess plans of that type. A removal keeps the
				// index, so the next plan slides into place. For example, an excess of -2 combat
				// plans removes the first two combat plans that return a result.
				if (plan instanceof PlanRogue && excess_rogue < 0) {
					relations.removePlan(plan_index);
					excess_rogue++;
				} else if (plan instanceof PlanCapture && excess_capture < 0) {
					relations.removePlan(plan_index);
					excess_capture++;
				} else if (plan instanceof CombatPlan && excess_combat < 0) {
					relations.removePlan(plan_index);
					excess_combat++;
				} else if (plan instanceof ExpandPlan && excess_expand < 0) {
					relations.removePlan(plan_index);
					excess_expand++;
				} else if (plan instanceof HarvestPlan && excess_harvest < 0) {
					relations.removePlan(plan_index);
					excess_harvest++;
				} else if (!retried) {
					// A plan that returns a result and is not in excess gets one more execute with
					// a fresh free-unit list before the index moves on.
					retried = true;
				} else {
					plan_index++;
					retried = false;
				}
			}
		}
		// Tactical moves get whatever remains in the military Treasury after repairs, training,
		// bridges and estates.
		TacticalMover.move(selection, spend_military);
	}
	
	// true if the estate's consumption is covered by the net income of every settlement it uses
	private static boolean canSupply(GameState state, Estate estate, Map incomes_lookup) {
		// Index -1 checks the default settlement. The lookup must hold every settlement, or the
		// cast record is null.
		for (int i = -1; i < state.getCharacterCount(); i++) {
			Settlement settlement;
			if (i < 0) {
				settlement = state.getDefaultUnit();
			} else {
				settlement = state.getCharacterAt(i);
			}
			if (estate.producesResource(settlement)) {
				Income dummy_income = (Income) incomes_lookup.get(settlement);
				int real_income = dummy_income.getProduced() - dummy_income.getDeductionTotal();
				// The estate needs 50 spare above its consumption. For example, a net income of
				// 120 with consumption 80 fails, because 130 > 120.
				if (estate.getConsumption(settlement) + 50 > real_income) {
					return false;
				}
			}
		}
		return true;
	}
	
	// potency of a nation including its allies, weighted by the genome
	private static int computePotency(MapSelection selection, Province province, int self_lts) {
		GameState state = selection.getPlayer();
		int mil = province.getMilitary(state);
		int mil_allies = 0;
		// Each cap is increased by one so the divisions below never see zero. Allies add their
		// military, economy and capacity under their own genes.
		int count_mil = state.getBoard().getMilitaryCap() + 1;
		int eco = province.getEconomy(state);
		int eco_allies = 0;
		int count_eco = state.getBoard().getEconomyCap(state) + 1;
		int people = province.getCapacity(state);
		int people_allies = 0;
		int count_people = state.getBoard().getFarmValue(state) + 1;
		for (int j = 0; j < state.getCount(); j++) {
			Province country = state.getNationAt(j);
			if (province != country && (province.getDiplomacy()).statusWith(country) == DiplomacyStatus.ALLIANCE) {
				mil_allies += country.getMilitary(state);
				eco_allies += country.getEconomy(state);
				people_allies += country.getCapacity(state);
			}
		}
		Genome memory = selection.getContacts();
		// Each term is multiplied before dividing. For example, military 50 with a cap of 99 and
		// gene39 = 200 gives 10000 / 100 = 100. The standing percent adds gene45 * percent / 100.
		int total = memory.getGene39() * mil / count_mil;
		total = mil_allies * memory.getGene40() / count_mil + total + memory.getGene41() * eco / count_eco;
		total = eco_allies * memory.getGene42() / count_eco + total + memory.getGene43() * people / count_people;
		total = people_allies * memory.getGene44() / count_people + total;
		total = memory.getGene45() * self_lts / 100 + total;
		// The floor of 1 keeps every later division by potency and by relations' level defined.
		return total < 1 ? 1 : total;
	}
	
}
