package com.elrefen.app.campaign;

import com.elrefen.app.command.unit.OrderEventState;
import com.elrefen.app.diplomacy.Invention;
import com.elrefen.app.diplomacy.Proposal;
import com.elrefen.app.diplomacy.Province;
import com.elrefen.app.diplomacy.Realm;
import com.elrefen.app.diplomacy.TradeBundle;
import com.elrefen.app.diplomacy.TradeGood;
import com.elrefen.app.diplomacy.TradeItem;
import com.elrefen.app.diplomacy.VisibilityGrid;
import com.elrefen.app.formation.ComputerPosition;
import com.elrefen.app.formation.Unit;
import com.elrefen.app.economy.structures.Building;
import com.elrefen.app.economy.structures.Estate;
import com.elrefen.app.economy.structures.NamedRef;
import com.elrefen.app.goal.AgreementLog;
import com.elrefen.app.goal.GameSettings;
import com.elrefen.app.goal.VictoryCondition;
import com.elrefen.app.map.Tile;
import com.elrefen.app.map.WorldMap;
import com.elrefen.app.economy.pricing.Settlement;
import com.elrefen.app.core.game.net.event.EventLogIndex;
import com.elrefen.app.net.packet.Packet;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.properties.OrderedMap;
import com.elvovex.lib.math.Version;
import com.elvovex.lib.suid.Keyable;
import com.elvovex.lib.suid.LocalIdGenerator;
import com.elvovex.lib.suid.Rank;
import com.elvovex.lib.suid.UnsignedInt;
import com.elvovex.lib.math.random.SeededRandom;
import com.elvovex.lib.pict.Pict;
import com.elvovex.lib.time.DateTime;
import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.forum.model.Forum;
import com.elvovex.lib.game.result.Ranking;
import com.elvovex.lib.game.result.Summary;
import com.elvovex.lib.game.reward.SettingFlags;
import com.elvovex.lib.game.reward.TurnSchedule;
import com.elvovex.lib.game.reward.TurnState;
import com.elvovex.lib.account.PackKey;

/**
 * The world of one match: the board, the nations playing on it, their pieces, coalitions and
 * mandates, and the schemas (resources, inventions, estates, ...) the match was set up with.
 * The nations also form the match's ranking.
 * <p>
 * The schema collections keep the NULL entry of the world data where it has one (the default
 * resource, the root nation and the root league): the default resource is listed like any other,
 * the root nation and root league sit at index 0 and are hidden from the counts.
 */
public final class GameState implements Ranking, StateReader {

	/** Writes and reads a whole match; also the registry the online layer stores matches with. */
	public static final ObjectSerializer registry = new WorldCodec();
	public static final ObjectSerializer serializer = registry;
	/** Deep copies a match. */
	public static final ObjectSerializer CLONER = registry;
	/** Digest flags of a match's rules. */
	public static final SettingFlags ruleOptions = new WorldDigestCodec();

	// description (field order as written by WorldCodec)
	Forum context;
	PackKey map;
	Version clock;
	DateTime techTree;
	DateTime unitTree;
	String title;
	Rank gameType;
	String creator;
	String version;
	Member owner;
	String nameKey;
	String tagline;
	Pict profile;
	boolean ranked;
	TurnState currentDate;
	SeededRandom elapsed;
	String remark;

	// schemas
	OrderedMap characters;
	OrderedMap armies;
	OrderedMap fleets;
	OrderedMap cities;
	OrderedMap improvements;
	OrderedMap routes;
	OrderedMap commands;
	OrderedMap treaties;
	OrderedMap beliefs;
	OrderedMap wonders;

	// match content
	LocalIdGenerator nationIds;
	OrderedMap nations;
	LocalIdGenerator matterIds;
	OrderedMap matters;
	LocalIdGenerator mandateIds;
	OrderedMap mandates;
	LocalIdGenerator pieceIds;
	OrderedMap pieces;
	WorldMap board;
	GameSettings ruleSet;
	VictoryCondition session;
	AgreementLog climate;
	EventLogIndex messageLog;
	Packet[] pendingEvents;

	GameState(Forum context) {
		this.context = context;
	}

	/**
	 * Creates an empty match on a new board, with the schemas of the given world data and the
	 * default rule set.
	 */
	public static GameState createMatch(PackKey map, Version clock, DateTime techTree, DateTime unitTree, String title, Rank gameType,
			String creator, String version, WorldData data, int width, int height, boolean wrapping) {
		GameState game = new GameState(new Forum());
		game.map = map;
		game.clock = clock;
		game.techTree = techTree;
		game.unitTree = unitTree;
		game.title = title;
		game.gameType = gameType;
		game.creator = creator;
		game.version = version;
		game.owner = null;
		game.nameKey = null;
		game.tagline = null;
		game.profile = null;
		game.ranked = false;
		game.currentDate = TurnState.start(DateTime.now());
		game.elapsed = SeededRandom.createSeeded();
		game.remark = null;

		// schemas
		game.characters = new OrderedMap();
		game.putCharacter(data.getRootMatter());
		for (int i = 0; i < data.matterCount(); i++) {
			game.putCharacter(data.getMatter(i));
		}
		game.armies = new OrderedMap();
		for (int i = 0; i < data.count(); i++) {
			game.addArmy(data.getBuilding(i));
		}
		game.fleets = new OrderedMap();
		for (int i = 0; i < data.inventionCount(); i++) {
			game.addFleet(data.getInvention(i));
		}
		game.cities = new OrderedMap();
		for (int i = 0; i < data.estateCount(); i++) {
			game.addCity(data.getEstate(i));
		}
		game.improvements = new OrderedMap();
		for (int i = 0; i < data.decreeCount(); i++) {
			game.addImprovement(data.getDecree(i));
		}
		game.routes = new OrderedMap();
		for (int i = 0; i < data.natureCount(); i++) {
			com.elrefen.app.climate.Province route = data.getNature(i);
			game.routes.put(route.getId(), route);
		}
		game.commands = new OrderedMap();
		game.addCommand(data.getRootNation());
		for (int i = 0; i < data.nationCount(); i++) {
			game.addCommand(data.getNation(i));
		}
		game.treaties = new OrderedMap();
		game.addTreaty(data.getRootLeague());
		for (int i = 0; i < data.leagueCount(); i++) {
			game.addTreaty(data.getLeague(i));
		}
		game.beliefs = new OrderedMap();
		for (int i = 0; i < data.beliefCount(); i++) {
			game.addBelief(data.getBelief(i));
		}
		game.wonders = new OrderedMap();
		for (int i = 0; i < data.schemaCount(); i++) {
			game.addWonder(data.getSchema(i));
		}

		// content
		game.nationIds = LocalIdGenerator.create();
		game.nations = new OrderedMap();
		game.matterIds = LocalIdGenerator.create();
		game.matters = new OrderedMap();
		game.mandateIds = LocalIdGenerator.create();
		game.mandates = new OrderedMap();
		game.pieceIds = LocalIdGenerator.create();
		game.pieces = new OrderedMap();
		game.board = WorldMap.createAt(width, height, wrapping);
		game.ruleSet = GameSettings.getAll();
		game.setGoal(VictoryCondition.create());
		game.climate = AgreementLog.create();
		game.messageLog = new EventLogIndex(0);
		game.pendingEvents = null;
		return game;
	}

	/**
	 * Creates a match to play from a copy of the scenario's setup, with the given rules applied
	 * and the given goal; a null goal keeps the scenario's own (the setup's "Default"). The match's
	 * name, description and picture are its name key, tagline and profile (the map's title stays).
	 */
	public static GameState create(Scenario scenario, Forum context, String name, String tagline, Pict profile,
			GameSettings settings, VictoryCondition goal) {
		GameState game = (GameState) serializer.copy(scenario.getSetup());
		if (context != null) {
			game.context = context;
		}
		game.nameKey = name;
		game.tagline = tagline;
		game.profile = profile;
		game.messageLog = new EventLogIndex(game.getCount());
		settings.applyTo(game);
		game.setGoal(goal != null ? goal : game.getSession());
		return game;
	}

	// description

	public Forum getContext() {
		return context;
	}

	public PackKey getMap() {
		return map;
	}

	public void setLocation(PackKey map) {
		this.map = map;
	}

	public Version getClock() {
		return clock;
	}

	public void setViewer(Version clock) {
		this.clock = clock;
	}

	public DateTime getTechTree() {
		return techTree;
	}

	/**
	 * Sets the time of the match's clock.
	 */
	public void setClockState(DateTime techTree) {
		this.techTree = techTree;
	}

	public DateTime getUnitTree() {
		return unitTree;
	}

	public String getTitle() {
		return title;
	}

	public Rank getGameType() {
		return gameType;
	}

	public String getCreator() {
		return creator;
	}

	public void setCreator(String creator) {
		this.creator = creator;
	}

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public Member getOwner() {
		return owner;
	}

	public String getNameKey() {
		return nameKey;
	}

	public String getTagline() {
		return tagline;
	}

	public Pict getProfile() {
		return profile;
	}

	public boolean isRanked() {
		return ranked;
	}

	public void setRanked(boolean ranked) {
		this.ranked = ranked;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	// date and randomness

	public TurnState getCurrentDate() {
		return currentDate;
	}

	public void setCurrentDate(TurnState currentDate) {
		this.currentDate = currentDate;
	}

	public TurnState getActiveDate() {
		return currentDate;
	}

	public TurnState getCalendar() {
		return currentDate;
	}

	/**
	 * The number of players a match of this game takes, the most users it lists (its match type's limit): the nations
	 * that can be played, as getPlayerCount.
	 */
	public long getTotalTurns() {
		return getPlayerCount();
	}

	public SeededRandom getElapsed() {
		return elapsed;
	}

	public void setElapsed(SeededRandom elapsed) {
		this.elapsed = elapsed;
	}

	public SeededRandom getRandom() {
		return elapsed;
	}

	public void setRandom(SeededRandom random) {
		this.elapsed = random;
	}

	// rules, goal and history

	public GameSettings getRuleSet() {
		return ruleSet;
	}

	public GameSettings getRuleset() {
		return ruleSet;
	}

	public GameSettings getRules() {
		return ruleSet;
	}

	public GameSettings getSettings() {
		return ruleSet;
	}

	public GameSettings getOptions() {
		return ruleSet;
	}

	/** The active (food) matter, whose level is the share of the stock that decays each turn. */
	public Settlement getStorage() {
		return findActiveMatter();
	}

	public VictoryCondition getSession() {
		return session;
	}

	public VictoryCondition getGoal() {
		return session;
	}

	/**
	 * Sets the goal of the match; the goal is bound to this match.
	 */
	public void setGoal(VictoryCondition goal) {
		this.session = goal;
		if (goal != null) {
			goal.setGame(this);
		}
	}

	public AgreementLog getClimate() {
		return climate;
	}

	/** The inputs of the nations for the turn; same as getMessageLog. */
	public EventLogIndex getInputs() {
		return getMessageLog();
	}

	public EventLogIndex getMessageLog() {
		return messageLog;
	}

	/**
	 * Closes the turn's inputs: every nation that handed one in is recorded as having played the
	 * current turn.
	 */
	public void finishInputs() {
		for (int i = 0; i < messageLog.getCount(); i++) {
			Province nation = messageLog.getAt(i).getNation(this);
			if (nation != null) {
				nation.recordTurn(currentDate);
			}
		}
	}

	// pending events

	public Packet[] getPendingEvents() {
		return pendingEvents;
	}

	public void setPendingEvents(Packet[] pendingEvents) {
		this.pendingEvents = pendingEvents;
	}

	/**
	 * Hands the events of a new turn to the players to replay; they take the place of the events
	 * of the turn before.
	 */
	public void addEvents(com.elrefen.app.core.campaign.command.event.Event[] events) {
		Packet[] packets = new Packet[events.length];
		for (int i = 0; i < events.length; i++) {
			packets[i] = (Packet) events[i];
		}
		setPendingEvents(packets);
	}

	/**
	 * Runs every pending event on this match, in order. The events stay pending.
	 */
	public void applyPendingEvents() {
		if (pendingEvents != null) {
			for (int i = 0; i < pendingEvents.length; i++) {
				pendingEvents[i].run(this);
			}
		}
	}

	/**
	 * The last pending turn event, or null when no turn event is pending.
	 */
	public OrderEventState getCurrentEvent() {
		OrderEventState event = null;
		if (pendingEvents != null) {
			for (int i = 0; i < pendingEvents.length; i++) {
				if (pendingEvents[i] instanceof OrderEventState) {
					event = (OrderEventState) pendingEvents[i];
				}
			}
		}
		return event;
	}

	// board

	public WorldMap getBoard() {
		return board;
	}

	/**
	 * Drops the board's cached values and relabels its connected land and water regions, which
	 * the tile heights are read from.
	 */
	public void resetBoard() {
		board.clearCityValue();
		board.clearFarmValue();
		board.clearMineValue();
		board.buildTileOrder();
	}

	/**
	 * Rebuilds every nation's visibility: without fog of war everything is revealed, otherwise each
	 * nation sees the tiles it owns and those within its pieces' detection range (the schema's
	 * rangeDetection), which it has then explored too. Fog of war is the diplomacy
	 * option, which the setup shows as "Fog of War" (fogOfWar is its "Random Start").
	 */
	public void refreshVisibility() {
		boolean wizardMode = !Boolean.TRUE.equals(ruleSet.getDiplomacy());
		for (int i = 0; i < getCount(); i++) {
			getNationAt(i).getVisibility().refresh(this, wizardMode);
		}
		if (!wizardMode) {
			for (int y = 0; y < board.getHeight(); y++) {
				for (int x = 0; x < board.getWidth(); x++) {
					Tile tile = board.getTile(x, y);
					if (tile.getOwner() != null) {
						tile.getOwner().getVisibility().markRevealed(tile);
						tile.getOwner().getVisibility().setVisibleAt(true, x, y);
					}
				}
			}
			for (int i = 0; i < getPieceCount(); i++) {
				Unit piece = getPieceAt(i);
				Tile tile = piece.getMovement().getTile();
				if (tile != null && piece.hasBattle() && piece.getBattle().getOwner() != null) {
					VisibilityGrid sight = piece.getBattle().getOwner().getVisibility();
					for (int y = 0; y < board.getHeight(); y++) {
						for (int x = 0; x < board.getWidth(); x++) {
							if (tile.getPosition().distanceTo(x, y) <= piece.getBattleData().getRange()) {
								sight.markRevealed(board.getTile(x, y));
								sight.setVisibleAt(true, x, y);
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Gives every tile the piece that controls it: the top piece standing on it.
	 */
	public void updatePieceControl() {
		for (int y = 0; y < board.getHeight(); y++) {
			for (int x = 0; x < board.getWidth(); x++) {
				board.getTile(x, y).setUnit(null);
			}
		}
		for (int i = 0; i < getPieceCount(); i++) {
			Unit piece = getPieceAt(i);
			Tile tile = piece.getMovement().getTile();
			if (tile != null && piece.hasBattle() && !tile.hasUnit()) {
				tile.setUnit(piece);
			}
		}
	}

	/**
	 * Recounts which cargo pieces stand on each nation's tiles.
	 */
	public void refreshTileOccupancy() {
		for (int i = 0; i < getCount(); i++) {
			getNationAt(i).getPieceIds().clear();
		}
		for (int y = 0; y < board.getHeight(); y++) {
			for (int x = 0; x < board.getWidth(); x++) {
				Tile tile = board.getTile(x, y);
				if (tile.getOwner() != null) {
					for (int e = 0; e < com.elrefen.app.game.rules.Elevation.getAll().length; e++) {
						Unit unit = tile.getUnitFor(com.elrefen.app.game.rules.Elevation.getAll()[e]);
						if ((unit != null) && unit.hasCargo()) {
							tile.getOwner().getPieceIds().add(unit.getCargo().getUnit().getId());
						}
					}
				}
			}
		}
	}

	/**
	 * Moves the capital of every nation that no longer owns its capital tile to the first tile it
	 * still owns.
	 */
	public void updateCapitalLocations() {
		for (int i = 0; i < getCount(); i++) {
			Province nation = getNationAt(i);
			if (nation.getTile() == null || !nation.getTile().isOwnedBy(nation)) {
				Tile capital = null;
				for (int y = 0; y < board.getHeight() && capital == null; y++) {
					for (int x = 0; x < board.getWidth() && capital == null; x++) {
						if (board.getTile(x, y).isOwnedBy(nation)) {
							capital = board.getTile(x, y);
						}
					}
				}
				if (capital != null) {
					nation.setTile(capital);
				}
			}
		}
	}

	/**
	 * The last step of preparing the board for a turn, called when a world is prepared (after
	 * every editor refresh too) and when a turn ends. It leaves the calendar alone: a turn event
	 * steps the board's clock itself, one turn, right after it.
	 */
	public void advanceTurn() {
	}

	/**
	 * Marks the tile at (x, y) as changed: the board's cached values are dropped, and with refresh
	 * set the visibility is rebuilt too.
	 */
	public void updateTile(int x, int y, boolean refresh) {
		if (board.isInBounds(x, y)) {
			board.clearCityValue();
			board.clearFarmValue();
			board.clearMineValue();
			if (refresh) {
				refreshVisibility();
			}
		}
	}

	// nations (the ranking)

	@Override
	public int getCount() {
		return nations.size();
	}

	/**
	 * The nations that can be played.
	 */
	public int getPlayerCount() {
		return getEnabledCount();
	}

	public Province getNationAt(int index) {
		return (Province) nations.valueAt(index);
	}

	@Override
	public Summary getEntry(int index) {
		return getNationAt(index);
	}

	@Override
	public Summary lookup(Member member) {
		return findNationByOwner(member);
	}

	public Province getNationById(UnsignedInt id) {
		return (Province) nations.get(id);
	}

	public Province getProvince(UnsignedInt id) {
		return getNationById(id);
	}

	public Province lookup(UnsignedInt id) {
		return getNationById(id);
	}

	/**
	 * A new piece id for a piece the nation's order creates (the orders that build a piece keep it
	 * as the created piece's id).
	 */
	public UnsignedInt lookup(Province nation) {
		return allocatePieceId();
	}

	public int getNationCount() {
		return getCount();
	}

	public int getCountryCount() {
		return getCount();
	}

	public Province getCountryAt(int index) {
		return getNationAt(index);
	}

	/**
	 * The nation the member plays, or null.
	 */
	public Province findNationByOwner(Member member) {
		for (int i = 0; i < getCount(); i++) {
			Province nation = getNationAt(i);
			if (nation.getContent() != null && nation.getContent().equals(member)) {
				return nation;
			}
		}
		return null;
	}

	public int indexOfNation(Province nation) {
		for (int i = 0; i < getCount(); i++) {
			if (getNationAt(i).equals(nation)) {
				return i;
			}
		}
		return -1;
	}

	/**
	 * The index of the nation schema among the nation schemas, -1 for the root nation.
	 */
	public int indexOfNation(Realm nation) {
		for (int i = 0; i < getCommandCount(); i++) {
			if (getCommandAt(i).equals(nation)) {
				return i;
			}
		}
		return -1;
	}

	/**
	 * The id the next nation is added under.
	 */
	public UnsignedInt getLastId() {
		return nationIds.next();
	}

	public UnsignedInt getFirstId() {
		return nationIds.getCounter();
	}

	public void markIdUsed(UnsignedInt id) {
		nationIds.setCounter(id);
	}

	/**
	 * Adds a nation of the given nation schema to the match.
	 */
	public Province addNation(UnsignedInt id, Realm region) {
		Province nation = Province.create(this, id, region);
		// A new nation's map starts hidden under exploration fog, as the editor resets it on adding
		// a country; the settings reset it again only when the option changes.
		nation.getVisibility().reset(this, ruleSet.isFogEnabled());
		nationIds.advancePast(id);
		nations.put(id, nation);
		return nation;
	}

	/**
	 * Removes the nation from the match, and leaves nothing that names it: the other nations'
	 * diplomacy tables and sight drop it, its team drops it, and its pieces and tiles are left as
	 * a dissolved nation leaves them with no parent (NationDissolution): its supplied pieces go,
	 * its other pieces and its tiles stay without owner.
	 */
	public void removeNation(Province nation) {
		nations.remove(nation.getTarget());
		for (int i = 0; i < getCount(); i++) {
			getNationAt(i).getDiplomacy().remove(nation);
			getNationAt(i).getVisibility().unlink(nation);
		}
		nation.setUnitType((TradeBundle) null);
		java.util.List<Unit> supplied = new java.util.ArrayList<Unit>();
		for (int i = 0; i < getPieceCount(); i++) {
			Unit piece = getPieceAt(i);
			if (piece.hasBattle() && nation.equals(piece.getBattle().getOwner())) {
				if (piece.hasSupply()) {
					supplied.add(piece);
				} else {
					piece.getBattle().setOwner(null);
				}
			}
		}
		for (Unit piece : supplied) {
			// a host removed before takes its hosted pieces with it
			if (getPieceById(piece.getTarget()) == piece) {
				removePiece(piece);
			}
		}
		for (int y = 0; y < board.getHeight(); y++) {
			for (int x = 0; x < board.getWidth(); x++) {
				if (nation.equals(board.getTile(x, y).getOwner())) {
					board.getTile(x, y).setOwner(null);
				}
			}
		}
	}

	public int countActiveNations() {
		int count = 0;
		for (int i = 0; i < getCount(); i++) {
			if (getNationAt(i).isActive()) {
				count++;
			}
		}
		return count;
	}

	/**
	 * True if an active nation is ready for the current turn.
	 */
	public boolean hasReadyNation() {
		for (int i = 0; i < getCount(); i++) {
			Province nation = getNationAt(i);
			if (nation.isActive() && nation.isReady(currentDate, ruleSet.getSchedule(), false)) {
				return true;
			}
		}
		return false;
	}

	public int getEnabledCount() {
		int count = 0;
		for (int i = 0; i < getCount(); i++) {
			if (getNationAt(i).isEnabled()) {
				count++;
			}
		}
		return count;
	}

	/**
	 * True if every nation takes part in the match.
	 */
	public boolean allNationsCounted() {
		return getEnabledCount() == getCount();
	}

	/**
	 * Nations that play the match start with active status; also the count used for a digest.
	 */
	public int getStartY() {
		return countActiveNations();
	}

	// coalitions

	public int getMatterCount() {
		return matters.size();
	}

	public TradeBundle getMatterAt(int index) {
		return (TradeBundle) matters.valueAt(index);
	}

	public TradeBundle getMatterById(UnsignedInt id) {
		return (TradeBundle) matters.get(id);
	}

	public UnsignedInt getLastMatterId() {
		return matterIds.next();
	}

	public UnsignedInt getFirstMatterId() {
		return matterIds.getCounter();
	}

	public void setFirstMatterId(UnsignedInt id) {
		matterIds.setCounter(id);
	}

	/**
	 * Adds a coalition of the given league to the match.
	 */
	public TradeBundle addMatter(UnsignedInt id, TradeGood trade) {
		TradeBundle matter = TradeBundle.create(id, trade);
		matterIds.advancePast(id);
		matters.put(id, matter);
		return matter;
	}

	public void removeMatter(TradeBundle matter) {
		matters.remove(matter.getTarget());
	}

	public int countActiveMatters() {
		int count = 0;
		for (int i = 0; i < getMatterCount(); i++) {
			if (getMatterAt(i).hasActiveItem()) {
				count++;
			}
		}
		return count;
	}

	// mandates

	public int getMandateCount() {
		return mandates.size();
	}

	public Proposal getMandateAt(int index) {
		return (Proposal) mandates.valueAt(index);
	}

	public Proposal getMandateById(UnsignedInt id) {
		return (Proposal) mandates.get(id);
	}

	public UnsignedInt getFirstMandateId() {
		return mandateIds.getCounter();
	}

	public void setFirstMandateId(UnsignedInt id) {
		mandateIds.setCounter(id);
	}

	// pieces

	public int getPieceCount() {
		return pieces.size();
	}

	public Unit getPieceAt(int index) {
		return (Unit) pieces.valueAt(index);
	}

	public int getUnitCount() {
		return getPieceCount();
	}

	public Unit getUnitAt(int index) {
		return getPieceAt(index);
	}

	public Unit getPieceById(UnsignedInt id) {
		return (Unit) pieces.get(id);
	}

	public Unit getPieceById(Keyable id) {
		return (Unit) pieces.get(id);
	}

	public Unit findPiece(UnsignedInt id) {
		return getPieceById(id);
	}

	public Unit readFormation(UnsignedInt id) {
		return getPieceById(id);
	}

	public Unit getGroupById(UnsignedInt id) {
		return getPieceById(id);
	}

	public UnsignedInt allocatePieceId() {
		return pieceIds.next();
	}

	public UnsignedInt allocatePiece() {
		return allocatePieceId();
	}

	public UnsignedInt getFirstPieceId() {
		return pieceIds.getCounter();
	}

	public void markPieceId(UnsignedInt id) {
		pieceIds.setCounter(id);
	}

	/**
	 * Frees the id for a new piece: a piece still listed under it is dropped from the list.
	 */
	public void releasePieceId(UnsignedInt id) {
		pieces.remove(id);
	}

	/**
	 * Creates a piece of the given schema and places it on the tile at (column, row).
	 */
	public Unit placePiece(UnsignedInt id, ComputerPosition position, int column, int row) {
		Unit piece = Unit.create(id, position);
		pieceIds.advancePast(id);
		pieces.put(id, piece);
		piece.getMovement().placeAt(this, column, row);
		return piece;
	}

	/**
	 * Creates a piece of the given schema hosted by the given piece.
	 */
	public Unit addChildPiece(UnsignedInt id, ComputerPosition position, Unit host) {
		Unit piece = Unit.create(id, position);
		pieceIds.advancePast(id);
		pieces.put(id, piece);
		// a piece made inside a host stands for the host's nation
		if (piece.hasBattle() && host.hasBattle()) {
			piece.getBattle().setOwner(host.getBattle().getOwner());
		}
		piece.getMovement().attachToHost(this, host);
		return piece;
	}

	/**
	 * Takes the piece off the board and out of the match, together with the pieces it hosts.
	 */
	public void removePiece(Unit piece) {
		if (piece.hasGarrison()) {
			while (piece.getGarrison().getUnitCount() > 0) {
				removePiece(piece.getGarrison().getHostedUnit(0));
			}
		}
		piece.getMovement().detach();
		pieces.remove(piece.getTarget());
	}

	public void removeUnit(Unit piece) {
		removePiece(piece);
	}

	// schemas: resources

	/**
	 * The resources besides the default one, which is held first and hidden here (as WorldData
	 * hides its NULL-matter), since the callers count it apart.
	 */
	public int getCharacterCount() {
		return characters.size() - 1;
	}

	public Settlement getCharacterAt(int index) {
		return (Settlement) characters.valueAt(index + 1);
	}

	@Override
	public Settlement readUnit(UnsignedInt id) {
		return (Settlement) characters.get(id);
	}

	/**
	 * The default resource (the one with id ZERO).
	 */
	@Override
	public Settlement getDefaultUnit() {
		return readUnit(UnsignedInt.ZERO);
	}

	/**
	 * Costs are paid in the default resource.
	 */
	public Settlement getCurrency() {
		return getDefaultUnit();
	}

	/**
	 * The flagged resource, or null when no resource is flagged.
	 */
	public Settlement findActiveMatter() {
		for (int i = 0; i < getCharacterCount(); i++) {
			if (getCharacterAt(i).isFlagged()) {
				return getCharacterAt(i);
			}
		}
		return null;
	}

	public boolean hasActiveMatter() {
		return findActiveMatter() != null;
	}

	public void putCharacter(Settlement character) {
		characters.put(character.getId(), character);
	}

	// schemas: combat types

	@Override
	public int count() {
		return armies.size();
	}

	@Override
	public NamedRef getBuilding(int index) {
		return (NamedRef) armies.valueAt(index);
	}

	@Override
	public NamedRef readBuilding(UnsignedInt id) {
		return (NamedRef) armies.get(id);
	}

	public void addArmy(NamedRef army) {
		armies.put(army.getTarget(), army);
	}

	// schemas: inventions

	public int getFleetCount() {
		return fleets.size();
	}

	public Invention getFleetAt(int index) {
		return (Invention) fleets.valueAt(index);
	}

	public int getTechCount() {
		return getFleetCount();
	}

	public Invention getTechAt(int index) {
		return getFleetAt(index);
	}

	@Override
	public Invention readCity(UnsignedInt id) {
		return (Invention) fleets.get(id);
	}

	public void addFleet(Invention fleet) {
		fleets.put(fleet.getTarget(), fleet);
	}

	/**
	 * True if there are inventions, so the economy page has its research tab (which it adds for
	 * any invention).
	 */
	public boolean hasActiveFleet() {
		return getFleetCount() > 0;
	}

	// schemas: estates

	public int getCityCount() {
		return cities.size();
	}

	public Estate getCityAt(int index) {
		return (Estate) cities.valueAt(index);
	}

	@Override
	public Estate readPlayer(UnsignedInt id) {
		return (Estate) cities.get(id);
	}

	public void addCity(Estate city) {
		cities.put(city.getTarget(), city);
	}

	// schemas: decrees

	public int getImprovementCount() {
		return improvements.size();
	}

	public Building getImprovementAt(int index) {
		return (Building) improvements.valueAt(index);
	}

	@Override
	public Building readArmy(UnsignedInt id) {
		return (Building) improvements.get(id);
	}

	public Building getBuildingById(UnsignedInt id) {
		return readArmy(id);
	}

	public void addImprovement(Building improvement) {
		improvements.put(improvement.getTarget(), improvement);
	}

	// schemas: natures

	public int getRouteCount() {
		return routes.size();
	}

	public com.elrefen.app.climate.Province getRouteAt(int index) {
		return (com.elrefen.app.climate.Province) routes.valueAt(index);
	}

	@Override
	public com.elrefen.app.climate.Province readTech(UnsignedInt id) {
		return (com.elrefen.app.climate.Province) routes.get(id);
	}

	// schemas: nations (the root nation at index 0 is not counted)

	public int getCommandCount() {
		return commands.size() - 1;
	}

	public Realm getCommandAt(int index) {
		return (Realm) commands.valueAt(index + 1);
	}

	public Realm getCommandById(UnsignedInt id) {
		return (Realm) commands.get(id);
	}

	public void addCommand(Realm command) {
		commands.put(command.getTarget(), command);
	}

	/**
	 * A nation schema can be removed while no nation of the match is of it.
	 */
	public boolean isCommandRemovable(Realm command) {
		for (int i = 0; i < getCount(); i++) {
			if (command.equals(getNationAt(i).getRegion())) {
				return false;
			}
		}
		return true;
	}

	public void removeCommand(Realm command) {
		commands.remove(command.getTarget());
	}

	// schemas: leagues (the root league at index 0 is not counted)

	public int getTreatyCount() {
		return treaties.size() - 1;
	}

	public TradeGood getTreatyAt(int index) {
		return (TradeGood) treaties.valueAt(index + 1);
	}

	public TradeGood getTreatyById(UnsignedInt id) {
		return (TradeGood) treaties.get(id);
	}

	/**
	 * The league of nations in no coalition.
	 */
	public TradeGood getRootTreaty() {
		return (TradeGood) treaties.valueAt(0);
	}

	public void addTreaty(TradeGood treaty) {
		treaties.put(treaty.getTarget(), treaty);
	}

	/**
	 * A league can be removed while no coalition of the match is of it.
	 */
	public boolean isTreatyRemovable(TradeGood treaty) {
		for (int i = 0; i < getMatterCount(); i++) {
			if (treaty.equals(getMatterAt(i).getTrade())) {
				return false;
			}
		}
		return true;
	}

	public void removeTreaty(TradeGood treaty) {
		treaties.remove(treaty.getTarget());
	}

	// schemas: beliefs

	public int getBeliefCount() {
		return beliefs.size();
	}

	public TradeItem getBeliefAt(int index) {
		return (TradeItem) beliefs.valueAt(index);
	}

	@Override
	public TradeItem readRoad(UnsignedInt id) {
		return (TradeItem) beliefs.get(id);
	}

	public void addBelief(TradeItem belief) {
		beliefs.put(belief.getTarget(), belief);
	}

	/**
	 * Beliefs play a part in the match when it has any.
	 */
	public int getLegacyLevel() {
		return getBeliefCount();
	}

	// schemas: piece schemas

	public int getWonderCount() {
		return wonders.size();
	}

	public ComputerPosition getWonderAt(int index) {
		return (ComputerPosition) wonders.valueAt(index);
	}

	@Override
	public ComputerPosition readRegion(UnsignedInt id) {
		return (ComputerPosition) wonders.get(id);
	}

	public void addWonder(ComputerPosition wonder) {
		wonders.put(wonder.getTarget(), wonder);
	}

	// the editor's names: the bundle a DirectorEdit edits

	public void addRoute(com.elrefen.app.climate.Province route) {
		routes.put(route.getId(), route);
	}

	/**
	 * Moves the nation schema one place up or down in the list of nation schemas; the root nation
	 * at index 0 keeps its place.
	 */
	public void setNationEnabled(Realm nation, boolean up) {
		int index = indexOfNation(nation);
		int other = up ? index - 1 : index + 1;
		if (index < 0 || other < 0 || other >= getCommandCount()) {
			return;
		}
		Realm[] order = new Realm[commands.size()];
		for (int i = 0; i < order.length; i++) {
			order[i] = (Realm) commands.valueAt(i);
		}
		order[index + 1] = order[other + 1];
		order[other + 1] = nation;
		commands.clear();
		for (int i = 0; i < order.length; i++) {
			addCommand(order[i]);
		}
	}

	/**
	 * A balanced (playable) scenario may be played ranked.
	 */
	public void setPlayable(boolean playable) {
		setRanked(playable);
	}

	public boolean isBundleLocked() {
		return isRanked();
	}

	/** The story told at the start of the match; same as setRemark. */
	public void setNotes(String notes) {
		setRemark(notes);
	}

	public String getStory() {
		return getRemark();
	}

	public void updateVisibility() {
		refreshVisibility();
	}

	public UnsignedInt nextCountryId() {
		return getLastId();
	}

	public Province createCountry(Keyable id, Realm region) {
		return addNation((UnsignedInt) id, region);
	}

	public void removeCountry(Province nation) {
		removeNation(nation);
	}

	public Province findCountry(Keyable id) {
		return getNationById((UnsignedInt) id);
	}

	public int indexOf(Province nation) {
		return indexOfNation(nation);
	}

	public int getProvinceCount() {
		return getCount();
	}

	public Province getProvinceAt(int index) {
		return getNationAt(index);
	}

	public Province getNation(int index) {
		return getNationAt(index);
	}

	/**
	 * True if a nation of the given nation schema plays in the match.
	 */
	public boolean hasNation(Realm region) {
		for (int i = 0; i < getCount(); i++) {
			if (region.equals(getNationAt(i).getRegion())) {
				return true;
			}
		}
		return false;
	}

	public UnsignedInt nextTradeBundleId() {
		return getLastMatterId();
	}

	public TradeBundle createTradeBundle(Keyable id, TradeGood trade) {
		return addMatter((UnsignedInt) id, trade);
	}

	public void removeTradeBundle(TradeBundle matter) {
		removeMatter(matter);
	}

	/**
	 * True if a coalition of the given league plays in the match.
	 */
	public boolean hasMatterFor(TradeGood trade) {
		for (int i = 0; i < getMatterCount(); i++) {
			if (trade.equals(getMatterAt(i).getTrade())) {
				return true;
			}
		}
		return false;
	}

	/** The coalition at the given index. */
	public TradeBundle resetLayer(int index) {
		return getMatterAt(index);
	}

	public UnsignedInt nextPlacementId() {
		return allocatePieceId();
	}

	public Unit place(UnsignedInt id, ComputerPosition position, int column, int row) {
		return placePiece(id, position, column, row);
	}

	public Unit place(UnsignedInt id, ComputerPosition position, Unit host) {
		return addChildPiece(id, position, host);
	}

	public void removePlacement(Unit piece) {
		removePiece(piece);
	}

	public int getInventionCount() {
		return getFleetCount();
	}

	public Invention getInvention(int index) {
		return getFleetAt(index);
	}

	public Settlement getDefaultSettlement() {
		return getDefaultUnit();
	}

	public int getSettlementCount() {
		return getCharacterCount();
	}

	public Settlement getSettlement(int index) {
		return getCharacterAt(index);
	}

	public int getEstateCount() {
		return getCityCount();
	}

	public Estate getEstateAt(int index) {
		return getCityAt(index);
	}

	/** The board, which gives the map's width and height. */
	public WorldMap getDimension() {
		return getBoard();
	}

	public WorldMap getMapSize() {
		return getBoard();
	}

	public WorldMap getWorld() {
		return getBoard();
	}

	/** Whether the unit is one of the pieces of this game. */
	public boolean contains(Unit unit) {
		return unit != null && getPieceById(unit.getTarget()) == unit;
	}

	/** The root nation (index 0 of the nations, not counted by getCommandCount): the neutral people. */
	public Realm getNeutralPeople() {
		return (Realm) commands.valueAt(0);
	}

	/** The nature (building type) at the index, as getRouteAt. */
	public com.elrefen.app.climate.Province getProvince(int index) {
		return getRouteAt(index);
	}

	/** The number of realms a nation can be made for, as getCommandCount: once each has one, no nation is added. */
	public int getAssignedNationCount() {
		return getCommandCount();
	}

	/** The number of piece schemas, as getWonderCount. */
	public int getPositionCount() {
		return getWonderCount();
	}

	/** Same as getWonderAt. */
	public ComputerPosition getPosition(int index) {
		return getWonderAt(index);
	}

	// names the new-game and editor panels read the scenario under

	/** Whether the scenario is a draft, not to be played ranked: the reverse of isRanked. */
	public boolean isDraft() {
		return !isRanked();
	}

	/** The goal the scenario defines, offered as the default objective; as getGoal. */
	public VictoryCondition getDefaultNation() {
		return getGoal();
	}

	/** The number of teams (coalitions), as getMatterCount. */
	public int getTeamCount() {
		return getMatterCount();
	}

	/** The number of nations that can be played, as getPlayerCount. */
	public int getStartTime() {
		return getPlayerCount();
	}

	/** The board, whose date the scenario starts at; as getBoard. */
	public WorldMap getSchedule() {
		return getBoard();
	}

	/**
	 * The team size of a match of this game: the number of nations in each coalition, when all have as many; null when
	 * there is no coalition or their sizes differ.
	 */
	public Long getUniformMatterValue() {
		Long value = null;
		for (int i = 0; i < getMatterCount(); i++) {
			long size = getMatterAt(i).size();
			if (value != null && value.longValue() != size) {
				return null;
			}
			value = Long.valueOf(size);
		}
		return value;
	}

	/**
	 * The settings a match of this game is listed with: its schedule, the given name, its map and
	 * version, its title and tagline, its turn limit (null when unlimited), whether its goal is
	 * unbalanced, and its remark.
	 */
	public com.elvovex.lib.game.reward.GameSettings createSnapshot(String name) {
		TurnSchedule schedule = ruleSet.getSchedule();
		long turns = (schedule == null || schedule.isUnlimited()) ? -1L : schedule.getLimit().getCount();
		return com.elvovex.lib.game.reward.GameSettings.create(schedule, name, getMap(), getClock(), null, null,
				getTitle(), getTagline(), schedule != null ? schedule.getSpan() : 0L, turns >= 0 ? Long.valueOf(turns) : null,
				!getGoal().isBalanced(), false, null, null, getRemark());
	}

	/** The nation of this game that has the given id (a nation picked in the scenario it was made from), as getNationById. */
	public Province allocatePieceIdFor(UnsignedInt id) {
		return getNationById(id);
	}
}
