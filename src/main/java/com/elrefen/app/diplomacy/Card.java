package com.elrefen.app.diplomacy;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.choice.LocaleSettings;
import com.elvovex.lib.text.Messages;

/**
 * A notice card in a province's ledger; at most one entry per card is kept (see Ledger). Cards are
 * granted while their condition holds (a grand ruler, a vote, the tax season, ...).
 * <p>
 * The ordinal is what KindSerializer stores, so constants are only ever added at the end.
 */
public enum Card {

	GRAND_RULER("GrandRuler[i18n]: Grand Ruler", "GrandRulerText[i18n]: You are the grand ruler."),
	GRAND_RULER_VOTING("GrandRulerVoting[i18n]: Grand Ruler Voting", "GrandRulerVotingText[i18n]: The vote for the grand ruler is open: {0}"),
	TAX_SEASON("TaxSeason[i18n]: Tax Season", "TaxSeasonText[i18n]: It is tax season; set the tax rate of your regions."),
	TAX_INCOME("TaxIncome[i18n]: Tax Income", "TaxIncomeText[i18n]: Taxes were collected: {1}"),
	NO_RESEARCH("NoResearch[i18n]: No Research", "NoResearchText[i18n]: Nothing is being researched."),
	LOW_ON_FOOD("LowOnFood[i18n]: Low on Food", "LowOnFoodText[i18n]: Your food stocks are running low."),
	UNHAPPY_RESIDENTS("UnhappyResidents[i18n]: Unhappy Residents", "UnhappyResidentsText[i18n]: Your residents are unhappy."),

	;

	public static final ObjectSerializer SERIALIZER = new KindSerializer();

	/** Same codec as SERIALIZER. */
	public static final ObjectSerializer serializer = SERIALIZER;

	/**
	 * values() makes a new array on every call, so it is cached once; callers must not modify it.
	 */
	private static final Card[] ALL = values();

	private final String label;
	private final String text;

	private Card(String label, String text) {
		this.label = label;
		this.text = text;
	}

	public static Card[] getAll() {
		return ALL;
	}

	/**
	 * The full text of the entry: {0} is the placement's second province (the ruler voted on),
	 * {1} the placement's source amount (the collected tax).
	 */
	public String format(LocaleSettings locale, TextProvince entry) {
		Placement stance = entry.getStance();
		Object second = stance != null && stance.getSecond() != null ? stance.getSecond().describe(locale) : "-";
		int amount = stance != null ? stance.getSourceId() : 0;
		return Messages.translateInFormat(locale, text, second, amount);
	}

	/**
	 * The short text of the entry: the card's title.
	 */
	public String summarize(LocaleSettings locale, TextProvince entry) {
		return Messages.translateIn(locale, label);
	}

	@Override
	public String toString() {
		return Messages.translate(label);
	}
}
