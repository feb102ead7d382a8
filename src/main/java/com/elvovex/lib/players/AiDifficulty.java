package com.elvovex.lib.players;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.choice.LocaleSettings;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.suid.Suid;
import com.elvovex.lib.boot.log.Log2;
import com.elvovex.lib.account.access.MailAddress;
import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.account.access.UserType;

/**
 * Defines the built-in AI difficulties. Each one carries the player information
 * (id, name, label and icon) of its AI player.
 */
public enum AiDifficulty {
	
	/** The placeholder AI, just a placeholder that does nothing. */
	DISABLED("PlaceholderOnly[i18n]: Placeholder *only*", MailAddress.create(
			Member.createWithId(UserType.UNIT, 1422725400000L), "AIPlaceholder", "AIPlaceholder[i18n]: AI (Placeholder)", AiSources.getSource(0))),
	
	/** The AI on a very low setting. Extra friendly. */
	CASUAL("Casual[i18n]: Casual", MailAddress.create(
			Member.createWithId(UserType.UNIT, 1422725460000L), "AICasual", "AICasual[i18n]: AI (Casual)", AiSources.getSource(1))),
	
	/** The normal AI on easy mode, a little more relaxed. */
	NORMAL_EASY("NormalEasy[i18n]: Normal (on Easy)", MailAddress.create(
			Member.createWithId(UserType.UNIT, 1422725520000L), "AINormalEasy", "AINormalonEasy[i18n]: AI (Normal on Easy)", AiSources.getSource(2))),
	
	/** The AI on a normal level. */
	NORMAL("Normal[i18n]: Normal", MailAddress.create(
			Member.createWithId(UserType.UNIT, 1422725580000L), "AINormal", "AINormal[i18n]: AI (Normal)", AiSources.getSource(3))),
	
	/** The normal AI on hard mode, more aggressive. */
	NORMAL_HARD("NormalHard[i18n]: Normal (on Hard)", MailAddress.create(
			Member.createWithId(UserType.UNIT, 1422725640000L), "AINormalHard", "AINormalOnHard[i18n]: AI (Normal on Hard)", AiSources.getSource(4))),
	
	/**
	 * The AI on a higher setting, extra bad (to human players).
	 * NOTE: This will slow down AI processing.
	 */
	INHUMAN("Inhuman[i18n]: Inhuman", MailAddress.create(
			Member.createWithId(UserType.UNIT, 1422725700000L), "AIInhuman", "AIInhuman[i18n]: AI (Inhuman)", AiSources.getSource(5)));
	
	/**
	 * Shared serializer; it writes the ordinal, so the declaration order of the constants is part
	 * of the stored format.
	 */
	public static final ObjectSerializer SERIALIZER = new AiDifficultySerializer();
	
	/**
	 * Cached once because values() returns a fresh copy on each call; callers must not modify the
	 * shared array.
	 */
	private static final AiDifficulty[] VALUES = values();
	
	// each AI contains extra information for the UI/application
	private String label;
	private MailAddress playerInfo; // contains the above player ID
	
	/**
	 * Each constant receives its AI player identity at class load, so AiSources is initialized
	 * before any constant exists.
	 */
	private AiDifficulty(String label, MailAddress playerInfo) {
		this.label = label;
		this.playerInfo = playerInfo;
	}
	
	public static AiDifficulty[] getValues() {
		return VALUES;
	}
	
	public static final AiDifficulty getDefault() {
		return NORMAL;
	}
	
	/**
	 * The member id identifies the AI player; findById compares against it, so every constant
	 * needs a distinct id.
	 */
	public final Member getTypeId() {
		return playerInfo.getAccount();
	}
	
	public final MailAddress getPlayerInfo() {
		return playerInfo;
	}
	
	public final String getLabel() {
		return label;
	}
	
	public final String getInfo() {
		// Every constant needs a case here; a constant added without one throws at runtime instead
		// of failing to compile.
		switch (this) {
		case DISABLED: return "AIDisabledInfoETC[i18n]: The placeholder AI does not move at all but serves as a placeholder for multiplayer games, modding and testing.";
		case CASUAL: return "AICasualInfoETC[i18n]: The AI on very easy/casual difficulty. The AI is set to be extra friendly towards human players in the game.";
		case NORMAL_EASY: return "AINormalEasyInfoETC[i18n]: The default AI on friendly mode and a little bit more relaxed.";
		case NORMAL: return "AINormalInfoETC[i18n]: The default AI where the other difficulty levels are based off. The AI is neither too aggressive nor passive and has a good balance between interaction, actions it takes and such.";
		case NORMAL_HARD: return "AINormalHardInfoETC[i18n]: The default AI on aggressive mode. Geared towards success.";
		case INHUMAN: return "AIInhumanInfoETC[i18n]: The AI on hard level with extra tendencies to dislike human players. Slower AI update likely due to larger overhead trying to find the most likely solution for victory.";
		default: throw new RuntimeException("AI info not implemented: " + this);
		}
	}
	
	/**
	 * Determines if this difficulty is at least the same difficulty as the one given. 
	 * Note: The higher the difficulty, the higher the ordinal.
	 * @param other the other AI difficulty.
	 * @return true if this difficulty is at least the other difficulty or beyond (harder).
	 */
	public boolean isAtLeast(AiDifficulty other) {
		// Relies on the constants being declared from easiest to hardest, e.g. NORMAL_HARD (4) is
		// at least NORMAL (3).
		return ordinal() >= other.ordinal();
	}
	
	/* lookup */
	
	public static boolean isKnownId(Member member) {
		return findById(member) != null;
	}

	/**
	 * Returns null for a null member or one that matches no built-in AI player, so human players
	 * give null.
	 */
	public static AiDifficulty findById(Member member) {
		if (member != null) {
			for (int i = 0; i < getValues().length; i++) {
				if (getValues()[i].playerInfo.getAccount().equals(member)) {
					return getValues()[i];
				}
			}
		}
		
		// none found
		return null;
	}
	
	/**
	 * Text must parse as a Suid of an AI player id; bad text is logged and yields null rather than
	 * throwing.
	 */
	public static AiDifficulty parse(String text) {
		AiDifficulty result = null;

		if (text != null) {
			try {
				Member member = new Member(new Suid(text));
				result = findById(member);
			} catch (Exception e) {
				Log2.error("Error parsing the AI for \"" + text + "\".", e);
			}
		}

		return result;
	}
	
	/* localization */

	public final String getLocalizedLabel(LocaleSettings locale) {
		return Messages.translateIn(locale, label);
	}
	
	@Override
	public final String toString() {
		// The label goes through the default locale, so this text suits display but not storage or
		// comparison.
		return getLocalizedLabel(LocaleSettings.getDefault());
	}

}
