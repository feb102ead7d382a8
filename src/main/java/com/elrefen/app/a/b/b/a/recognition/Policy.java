package com.elrefen.app.a.b.b.a.recognition;

import com.elrefen.app.campaign.GameState;
import com.elrefen.app.diplomacy.Province;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.text.Messages;

/**
 * The question of a ballot that the world leader puts to the other nations; RecognitionState keeps
 * the one being voted on.
 * <p>
 * RecognitionKindCodec stores the ordinal, so constants are only ever added at the end.
 */
public enum Policy {

	/** The leader asks every other nation to recognize it as the world leader. */
	RECOGNITION("Recognition[i18n]: Recognition of the World Leader",
			"RecognitionDescriptionETC[i18n]: The nations are asked to recognize {0} as the world leader.",
			new String[] {"RecognitionYay[i18n]: You recognize the world leader."},
			new String[] {"RecognitionNay[i18n]: You refuse to recognize the world leader."}),

	;

	public static final ObjectSerializer CODEC = new RecognitionKindCodec();

	/** Same codec as CODEC. */
	public static final ObjectSerializer SERIALIZER = CODEC;

	/** Same codec as CODEC. */
	public static final ObjectSerializer serializer = CODEC;

	/**
	 * Cached once so getAll does not copy the array on every call; callers must not modify it.
	 */
	private static final Policy[] ALL = values();

	private final String label;
	private final String description;
	private final String[] yesOptions;
	private final String[] noOptions;

	private Policy(String label, String description, String[] yesOptions, String[] noOptions) {
		this.label = label;
		this.description = description;
		this.yesOptions = yesOptions;
		this.noOptions = noOptions;
	}

	public static Policy[] getAll() {
		return ALL;
	}

	public static Policy[] all() {
		return ALL;
	}

	public String getLabel() {
		return label;
	}

	/**
	 * What the ballot asks, with the leader's name filled in (a dash without a leader).
	 */
	public String describe(Province leader) {
		return Messages.translateFormat(description, leader != null ? leader.toString() : "-");
	}

	/**
	 * The outcomes shown when the ballot is issued: those of a yay followed by those of a nay.
	 */
	public int getOptionCount() {
		return yesOptions.length + noOptions.length;
	}

	public String getOption(int index, Province leader) {
		return index < yesOptions.length ? getYesOption(index) : getNoOption(index - yesOptions.length);
	}

	public int getYesCount() {
		return yesOptions.length;
	}

	public String getYesOption(int index) {
		return Messages.translate(yesOptions[index]);
	}

	public int getNoCount() {
		return noOptions.length;
	}

	public String getNoOption(int index) {
		return Messages.translate(noOptions[index]);
	}

	/**
	 * Applies the ballot for the leader that RecognitionState holds.
	 */
	public void apply(GameState state) {
		apply(state, state.getBoard().getRecognition().getTarget());
	}

	/**
	 * Applies the ballot for the given leader. A recognition changes nothing by itself: the votes
	 * that RecognitionState collects are what counts.
	 */
	public void apply(GameState state, Province leader) {
		switch (this) {
			case RECOGNITION:
				break;
			default:
				throw new RuntimeException("Policy not implemented: " + this);
		}
	}

	@Override
	public String toString() {
		return Messages.translate(label);
	}

	/** Same as getLabel. */
	public String getName() {
		return getLabel();
	}
}
