package com.elrefen.app.diplomacy;

import com.elrefen.app.campaign.GameState;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.choice.LocaleSettings;
import com.elvovex.lib.text.Messages;

/**
 * The topic of an advice order: what the adviser offers the province in return for the price in
 * the order's placement (target settlement and amount).
 * <p>
 * The ordinal is what AdviceTopicSerializer stores, so constants are only ever added at the end.
 */
public enum AdviceTopic {

	/** Completes the invention in the placement's kind. */
	ACQUIRE_RESEARCH("AcquireResearch[i18n]: Acquire Research"),
	/** Raises happiness by the placement's strength. */
	INCREASE_HAPPINESS("IncreaseHappiness[i18n]: Increase Happiness"),
	/** Raises the supply of every unit by the placement's turns. */
	INCREASE_EXPERIENCE("IncreaseExperience[i18n]: Increase Experience"),
	/** Buys the placement's source amount. */
	TRADE_ITEM_CALL("TradeItemCall[i18n]: Buy Goods"),
	/** Sells the placement's target amount. */
	TRADE_ITEM_SELL("TradeItemSell[i18n]: Sell Goods"),
	/** Places a new unit of the placement's path at its status position. */
	ACQUIRE_TROOPS("AcquireTroops[i18n]: Acquire Troops"),

	;

	public static final ObjectSerializer SERIALIZER = new AdviceTopicSerializer();

	/** Same codec as SERIALIZER. */
	public static final ObjectSerializer serializer = SERIALIZER;

	/**
	 * Cached once so getValues does not copy the array on every call; callers must not modify it.
	 */
	private static final AdviceTopic[] VALUES = values();

	private final String label;

	private AdviceTopic(String label) {
		this.label = label;
	}

	public static AdviceTopic[] getValues() {
		return VALUES;
	}

	/**
	 * The full text of an advice: the offer and its price.
	 */
	public String describe(GameState state, LocaleSettings locale, Advice advice) {
		Placement stance = advice.getStance();
		String price = stance.getTarget() != null ? stance.getTargetId() + " " + stance.getTarget().getDisplayName(locale) : "-";
		String offer;
		switch (this) {
			case ACQUIRE_RESEARCH:
				offer = stance.getKind() != null ? stance.getKind().format(locale) : "-";
				break;
			case INCREASE_HAPPINESS:
				offer = String.valueOf(stance.getStrength());
				break;
			case INCREASE_EXPERIENCE:
				offer = String.valueOf(stance.getTurns());
				break;
			case TRADE_ITEM_CALL:
			case TRADE_ITEM_SELL:
				offer = stance.getSource() != null ? stance.getSourceId() + " " + stance.getSource().getDisplayName(locale) : "-";
				break;
			case ACQUIRE_TROOPS:
				offer = stance.getPath() != null ? Messages.translateIn(locale, stance.getPath().getName()) : "-";
				break;
			default:
				throw new RuntimeException("Topic not implemented: " + this);
		}
		return Messages.translateInFormat(locale, "AdviceOffer[i18n]: {0}: {1} for {2}", summarize(state, locale, advice), offer, price);
	}

	/**
	 * The short text of an advice: its topic.
	 */
	public String summarize(GameState state, LocaleSettings locale, Advice advice) {
		return Messages.translateIn(locale, label);
	}

	@Override
	public String toString() {
		return Messages.translate(label);
	}
}
