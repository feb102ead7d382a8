package com.elrefen.app.goal;

import com.elrefen.app.campaign.GameState;
import com.elrefen.app.diplomacy.Province;
import com.elrefen.app.diplomacy.TradeBundle;
import com.elvovex.lib.choice.LocaleSettings;
import com.elvovex.lib.a.task.KeyValueCodec;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.text.Messages;

/**
 * Base goal type class for any pre-defined game goal.
 * THis class can be re-implemented and plugged for defining
 * custom goal types.
 */
public abstract class VictoryCondition {

	private static volatile VictoryType[] instances;
	
	public static final KeyValueCodec SERIALIZER = new GoalSerializer();
	
	GameState game;
	
	protected VictoryCondition() { }

	public static VictoryCondition create() {
		return SupremacyGoal.createDefault();
	}

	/**
	 * 
	 * @return All available victory conditions. 
	 */
	public final static VictoryType[] getAll() {
		// Double-checked lazy initialisation; the field is volatile, so other threads see the
		// array only once its elements are set.
		if (instances == null) {
			synchronized (VictoryCondition.class) {
				if (instances == null) {
					instances = new VictoryType[] {
						SupremacyGoal.TYPE,
						ConquerorGoal.type,
						DominationGoal.type,
						AnnihilationGoal.type,
						CaptureTheFlagGoal.type,
						DefenseGoal.TYPE
					};
				}
			}
		}
		return instances;
	}

	final GameState getGame() {
		return game;
	}
	
	public void setGame(GameState game) {
		this.game = game;
	}
	
	public void save() throws TaskException {
		this.getSerializer().validate(game);
	}

	public void onLoad() { }

	public final boolean isWon() {
		// An outright sole survivor or an already decided victory ends the game before any scoring
		// happens.
		if (this.isSoleSurvivor() || this.game.getBoard().getVictory().isDecided(game)) {
			return true;
		}
		for (int i = 0; i < this.game.getCount(); i++) {
			Province player = this.game.getNationAt(i);
			TradeBundle matter = player.getUnitType();
			if (matter == null && player.isActive()) {
				// A score of 1000000000 is the same value fillStatus assigns to a winner, so it
				// counts as a win.
				if (this.getScore(this.game, player) >= 1000000000) {
					return true;
				}
			} else if (matter != null && matter.hasReadyItem() && this.getScore(this.game, matter) >= 1000000000) {
				return true;
			}
		}
		return false;
	}

	protected final boolean isTimeUp() {
		// Ends the game once the current turn reaches the schedule's turn limit; the settings must
		// have a schedule set.
		return this.game.getCurrentDate().getTurn() >= this.game.getRuleSet().getSettings().getSchedule().getTurnLimit().getValue();
	}


	/**
	 * 
	 * @return True if no nation is ready yet while nations are still active. 
	 */
	protected final boolean isWaiting() {
		return !this.game.hasReadyNation() && this.game.countActiveNations() > 0;
	}

	protected final boolean isSoleSurvivor() {
		int people = 0;
		for (int i = 0; i < this.game.getCount(); i++) {
			Province player = this.game.getNationAt(i);
			if (player.isActive() && player.getUnitType() == null) {
				people += 1;
			}
		}

		int objects = 0;
		for (int i = 0; i < this.game.getMatterCount(); i++) {
			if (this.game.getMatterAt(i).hasReadyItem()) {
				objects += 1;
			}
		}
		// Counts active nations without a bundle plus bundles with a ready item; exactly one in
		// total means there is a sole survivor.
		return people + objects == 1;
	}
	
	
	/**
	 * 
	 * @return True if the current game is over based on goals set. 
	 */
	public final boolean isOver() {
		return isTimeUp() || isWaiting() || isWon();  
	}
	
	protected abstract int getScore(GameState game, TradeBundle enemy);

	final void fillStatus(Province player, Score status) {
		int points = 0;
		int rounds = 0;
		TradeBundle matter = player.getUnitType();
		// Nations that have a bundle are scored through it, so their status comes from the bundle
		// overload.
		if (matter != null) {
			this.fillStatus(matter, status);
		} else {
			if (player.isActive()) {
				if (this.isSoleSurvivor() || (this.game.getBoard().getVictory().isDecided(this.game) && this.game.getBoard().getVictory().getWinner().equals(player))) {
					points = 1000000000;
				} else {
					points = this.getScore(this.game, player);
				}
			} else {
				// Inactive nations score 0 points and record the rounds from the climate status.
				rounds = this.game.getClimate().getStatus(player).getRounds();
			}
			status.setPoints(points);
			status.setRounds(rounds);
		}
	}
	
	protected abstract int getScore(GameState game, Province player);

	/** The score of a team; goals that score teams apart from getScore override this. */
	protected int getTeamScore(GameState game, TradeBundle team) {
		return getScore(game, team);
	}

	final void fillStatus(TradeBundle city, Score status) {
		int points = 0;
		int rounds = 0;
		if (city.hasReadyItem()) {
			if (this.isSoleSurvivor() || (this.game.getBoard().getVictory().isDecided(this.game) && this.game.getBoard().getVictory().getWinner().includes(city))) {
				points = 1000000000;
			} else {
				points = this.getScore(this.game, city);
			}
		} else {
			rounds = this.game.getClimate().getStatus(city).getRounds();
		}
		status.setPoints(points);
		status.setRounds(rounds);
	}

	/**
	 * @return Current goal name as translated text. 
	 */
	public final String getName() {
		return this.getName(LocaleSettings.getDefault());
	}

	/**
	 * @param locale
	 * @return Current goal name as translated text. 
	 */
	public final String getName(LocaleSettings locale) {
		return Messages.translateIn(locale, this.getSerializer().getName());
	}

	public abstract String describe(Province player, LocaleSettings locale);

	/** The goal as told to the player (null: to anyone), as describe. */
	public final String getDescription(Province player, LocaleSettings locale) {
		return describe(player, locale);
	}

	public final boolean isActive() {
		return this.getSerializer().isMapWide();
	}

	@Override
	public final String toString() {
		return Messages.translate(getName());
	}
	
	/**
	 * @return the priority of this goal.
	 */
	protected abstract int getPriority();

	/**
	 * @return the type of this goal.
	 */
	public abstract VictoryType getSerializer();

	/** Same as getSerializer: the type of this goal. */
	public final VictoryType getKind() {
		return getSerializer();
	}

	/**
	 * The type of this goal; same as getSerializer().
	 */
	public final VictoryType getCampaign() {
		return getSerializer();
	}

	/** Whether the match was over when last checked by update. */
	private boolean finished;

	/** Checks again whether the match is over; isFinished reports the result until the next check. */
	public void update() {
		finished = game != null && isOver();
	}

	/** Called once a packet has been carried out on the match: checks it again, as update. */
	public void markFinished() {
		update();
	}

	/** Whether the match was over at the last check (after the last packet or event ran). */
	public boolean isFinished() {
		return finished;
	}

	/** Same as getKind. */
	public final VictoryType getType() {
		return getKind();
	}

	/** Whether the goal is the same for every nation, wherever it starts: a map-wide goal. */
	public boolean isBalanced() {
		return getType().isMapWide();
	}
}
