package com.elrefen.app.diplomacy;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.choice.LocaleSettings;
import com.elvovex.lib.text.Messages;

/**
 * The topic of a diplomacy message: a change of relations (alliance, peace, submission, cease-fire
 * for 2 to 7 turns), a trade, a support request or a call to join a war.
 * <p>
 * The ordinal is what TopicSerializer stores, so constants are only ever added at the end.
 */
public enum DiplomaticAction {

	/**
	 * Arguments are: label key, whether the topic is an open request (one that changes the
	 * relation of the two nations), whether it is a takeover (one nation submits to the other).
	 */
	ALLIANCE("Alliance[i18n]: Alliance", true, false),
	PEACE("Peace[i18n]: Peace", true, false),
	SUBMIT_DEMAND("SubmitDemand[i18n]: Demand Submission", true, true),
	SUBMIT_OFFER("SubmitOffer[i18n]: Offer Submission", true, true),
	CEASE_FIRE_2("CeaseFire2[i18n]: Ceasefire (2 Turns)", true, false),
	CEASE_FIRE_3("CeaseFire3[i18n]: Ceasefire (3 Turns)", true, false),
	CEASE_FIRE_4("CeaseFire4[i18n]: Ceasefire (4 Turns)", true, false),
	CEASE_FIRE_5("CeaseFire5[i18n]: Ceasefire (5 Turns)", true, false),
	CEASE_FIRE_6("CeaseFire6[i18n]: Ceasefire (6 Turns)", true, false),
	CEASE_FIRE_7("CeaseFire7[i18n]: Ceasefire (7 Turns)", true, false),
	TRADE_CALL("TradeCall[i18n]: Buy", false, false),
	TRADE_SELL("TradeSell[i18n]: Sell", false, false),
	SUPPORT_OFFER("SupportOffer[i18n]: Offer Support", false, false),
	SUPPORT_QUERY("SupportQuery[i18n]: Ask for Support", false, false),
	JOIN_WAR("JoinWar[i18n]: Join War", true, false),

	;

	public static final ObjectSerializer serializer = new TopicSerializer();

	/**
	 * values() makes a new array on every call, so it is cached once; callers must not modify it.
	 */
	private static final DiplomaticAction[] VALUES = values();

	private final String label;
	private final boolean open;
	private final boolean takeover;

	private DiplomaticAction(String label, boolean open, boolean takeover) {
		this.label = label;
		this.open = open;
		this.takeover = takeover;
	}

	public static DiplomaticAction[] getValues() {
		return VALUES;
	}

	/**
	 * True for a topic that changes the relation of the two nations; only one such request may be
	 * pending between them.
	 */
	public boolean isOpen() {
		return open;
	}

	/**
	 * True for a submission, which needs both sides free of open requests before it is applied.
	 */
	public boolean isTakeover() {
		return takeover;
	}

	/**
	 * The text of a message on this topic: who asks whom, and whether it was accepted or rejected.
	 */
	public String format(LocaleSettings locale, DiplomacyMessage message) {
		String topic = Messages.translateIn(locale, label);
		MessageType type = message.getType();
		if (type == MessageType.RESPONSE_ACCEPTED) {
			return Messages.translateInFormat(locale, "DiplomacyAccepted[i18n]: {0} accepted the request of {1}: {2}", message.getTo(), message.getFrom(), topic);
		}
		else if (type == MessageType.RESPONSE_REJECTED) {
			return Messages.translateInFormat(locale, "DiplomacyRejected[i18n]: {0} rejected the request of {1}: {2}", message.getTo(), message.getFrom(), topic);
		}
		return Messages.translateInFormat(locale, "DiplomacyRequest[i18n]: {0} requests from {1}: {2}", message.getFrom(), message.getTo(), topic);
	}

	@Override
	public String toString() {
		return Messages.translate(label);
	}
}
