package com.elrefen.app.options;

import com.elvovex.lib.a.task.ValueHolder;
import com.elvovex.lib.award.Label;
import com.elvovex.lib.award.Level;
import com.elvovex.lib.award.Listing;
import com.elvovex.lib.b.b.b.login.AbstractSession;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.game.reward.SpeedSetting;

/**
 * The game's achievements and play counters, each kept under its label in the award store. An
 * achievement (Level.AWARD) is reached once its value is 1; a counter (Level.WORTH) just counts.
 */
public class AchievementBootstrap extends AbstractSession {

	// counters
	public static final Label GAME_STARTED = new Label("game_started");
	public static final Label SOLO_START = new Label("solo_started");
	public static final Label ACTIONS = new Label("turns_played");
	public static final Label WINS = new Label("games_won");
	public static final Label SECOND_PLACE = new Label("games_second");
	public static final Label THIRD_PLACE = new Label("games_third");
	public static final Label TUTORIAL_PLAYED = new Label("tutorials_played");
	public static final Label FERTILITY = new Label("fertility_festivals");
	public static final Label BRIDGE = new Label("bridges_built");

	// achievements
	public static final Label FIRST_WIN = new Label("first_win");
	public static final Label TEN_WINS = new Label("ten_wins");
	public static final Label TOP_RANKED = new Label("top_ranked");
	public static final Label SPARTA = new Label("sparta_win");
	public static final Label SUPREMACY = new Label("supremacy_win");
	/** War declared on a nation more than seven times as strong. */
	public static final Label WARMONGER_KEY = new Label("warmonger");
	/** Same as WARMONGER_KEY. */
	public static final Label REVAMP_FLAG = WARMONGER_KEY;

	/** Every achievement and counter, in the order they are listed. */
	private static final Listing[] AWARDS = {
		Listing.create(FIRST_WIN, Level.AWARD, 0L, "FirstVictory[i18n]: First Victory", "FirstVictoryETC[i18n]: Win a game."),
		Listing.create(TEN_WINS, Level.AWARD, 0L, "TenVictories[i18n]: Ten Victories", "TenVictoriesETC[i18n]: Win ten games."),
		Listing.create(TOP_RANKED, Level.AWARD, 0L, "TopRanked[i18n]: Top Ranked", "TopRankedETC[i18n]: Lead the standings of a ranked game."),
		Listing.create(SPARTA, Level.AWARD, 0L, "ThisIsSparta[i18n]: This is Sparta", "ThisIsSpartaETC[i18n]: Win a game playing Sparta."),
		Listing.create(SUPREMACY, Level.AWARD, 0L, "Supremacy[i18n]: Supremacy", "SupremacyETC[i18n]: Win a supremacy game against no inhuman opponent."),
		Listing.create(WARMONGER_KEY, Level.AWARD, 0L, "Warmonger[i18n]: Warmonger", "WarmongerETC[i18n]: Declare war on a nation more than seven times as strong as yours."),
		Listing.create(GAME_STARTED, Level.AWARD, 0L, "FirstGame[i18n]: First Game", "FirstGameETC[i18n]: Start your first game."),
		Listing.create(WINS, Level.WORTH, 0L, "Victories[i18n]: Victories", "VictoriesETC[i18n]: Games won."),
		Listing.create(SECOND_PLACE, Level.WORTH, 0L, "SecondPlaces[i18n]: Second Places", "SecondPlacesETC[i18n]: Games finished second."),
		Listing.create(THIRD_PLACE, Level.WORTH, 0L, "ThirdPlaces[i18n]: Third Places", "ThirdPlacesETC[i18n]: Games finished third."),
		Listing.create(ACTIONS, Level.WORTH, 0L, "TurnsPlayed[i18n]: Turns Played", "TurnsPlayedETC[i18n]: Turns played to the end."),
		Listing.create(SOLO_START, Level.WORTH, 0L, "SoloGames[i18n]: Solo Games", "SoloGamesETC[i18n]: Games started against the AI."),
		Listing.create(TUTORIAL_PLAYED, Level.WORTH, 0L, "Tutorials[i18n]: Tutorials", "TutorialsETC[i18n]: Tutorials played."),
		Listing.create(FERTILITY, Level.WORTH, 0L, "FertilityFestivals[i18n]: Fertility Festivals", "FertilityFestivalsETC[i18n]: Fertility festivals held."),
		Listing.create(BRIDGE, Level.WORTH, 0L, "Bridges[i18n]: Bridges", "BridgesETC[i18n]: Bridges built."),
	};

	private AchievementBootstrap() {
	}

	/**
	 * Opens the award store with the game's achievements; the holder is filled once it is open.
	 */
	public static ValueHolder create(Callback callback) {
		return createResult(callback, new AchievementBootstrap(), SpeedSetting.withTeams, AWARDS);
	}

	/** Adds the amount to the value; same as setValue. */
	public void increment(Label label, long amount) {
		setValue(label, amount);
	}

	/** Same as increment. */
	public void addCount(Label label, long amount) {
		setValue(label, amount);
	}

	/** Same as increment. */
	public void addProgress(Label label, long amount) {
		setValue(label, amount);
	}

	/** The value; same as getCount. */
	public long getCounter(Label label) {
		return getCount(label);
	}

	/** Same as getCount. */
	public long getLong(Label label) {
		return getCount(label);
	}

	/** Replaces the value; same as storeValue. */
	public void setLong(Label label, long value) {
		storeValue(label, value);
	}
}
