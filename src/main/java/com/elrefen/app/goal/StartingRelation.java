/*
 * Lists the possible diplomatic starting states of a game. Each one carries a translatable title
 * and description key and a turn count that is passed to the text's {0} placeholder.
 * StartingRelationSerializer stores a constant by its ordinal, so the declaration order is the
 * saved format: reordering or inserting constants changes what existing saves decode to.
 */
package com.elrefen.app.goal;

import com.elvovex.lib.choice.LocaleSettings;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.text.Messages;

public enum StartingRelation {

	/**
	 * turnLimit -1 marks a relation with no ceasefire length, and its texts contain no {0}
	 * placeholder.
	 */
	TOTAL_WAR(
			"TotalWar[i18n]: Total War",
			"TotalWarHelpETC[i18n]: If enabled, all nations start off at war with each other when the game begins.", -1),

	TOTAL_PEACE(
			"TotalPeace[i18n]: Total Peace",
			"TotalPeaceHelpETC[i18n]: If enabled, all nations start off at peace with each other when the game begins.", -1),

	TOTAL_ALLIES(
			"TotalAllAllies[i18n]: All Allies",
			"TotalAllAlliesHelpETC[i18n]: If enabled, all nations start off with an alliance with each other when the game begins.", -1),

	/**
	 * The five ceasefire constants share the same message keys and differ only in turnLimit, so
	 * TOTAL_CEASEFIRE_3 formats its title with 3.
	 */
	TOTAL_CEASEFIRE_1(
			"TotalCeasefireXTurn[i18n]: Ceasefire - {0} Turn",
			"TotalCeasefire1TurnHelpETC[i18n]: If enabled, all nations start off with an {0}-turn ceasefire.", 1),

	TOTAL_CEASEFIRE_2(
			"TotalCeasefireXTurn[i18n]: Ceasefire - {0} Turn",
			"TotalCeasefire1TurnHelpETC[i18n]: If enabled, all nations start off with an {0}-turn ceasefire.", 2),

	TOTAL_CEASEFIRE_3(
			"TotalCeasefireXTurn[i18n]: Ceasefire - {0} Turn",
			"TotalCeasefire1TurnHelpETC[i18n]: If enabled, all nations start off with an {0}-turn ceasefire.", 3),

	TOTAL_CEASEFIRE_4(
			"TotalCeasefireXTurn[i18n]: Ceasefire - {0} Turn",
			"TotalCeasefire1TurnHelpETC[i18n]: If enabled, all nations start off with an {0}-turn ceasefire.", 4),

	TOTAL_CEASEFIRE_5(
			"TotalCeasefireXTurn[i18n]: Ceasefire - {0} Turn",
			"TotalCeasefire1TurnHelpETC[i18n]: If enabled, all nations start off with an {0}-turn ceasefire.", 5);

	/** The enum's codec. */
	public static final ObjectSerializer SERIALIZER = new StartingRelationSerializer();

	private static final StartingRelation[] VALUES = values();
	
	private String title;
	private String description;
	private int turnLimit;
	
	private StartingRelation(String title, String description, int turnLimit) {
		this.title = title;
		this.description = description;
		this.turnLimit = turnLimit;
	}
	
	/**
	 * Returns the cached array itself, not a copy, so writing into it would change what later
	 * callers and the serializer's index lookup see.
	 */
	public static StartingRelation[] getAll() {
		return VALUES;
	}

	public String getTitle() {
		return this.getTitle(LocaleSettings.getDefault());
	}

	public String getTitle(LocaleSettings locale) {
		return Messages.translateInFormat(locale, this.title, Integer.valueOf(this.turnLimit));
	}

	public String getDescription() {
		return this.getDescription(LocaleSettings.getDefault());
	}

	public String getDescription(LocaleSettings locale) {
		return Messages.translateInFormat(locale, this.description, Integer.valueOf(this.turnLimit));
	}
}
