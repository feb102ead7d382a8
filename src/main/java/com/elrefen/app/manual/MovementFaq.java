package com.elrefen.app.manual;

import static com.elvovex.lib.text.Messages.translateIn;

import com.elvovex.lib.choice.LocaleSettings;
import com.elvovex.lib.i18n.context.ListType;
import com.elvovex.lib.text.doc.Document;

/**
 * Stateless factory for the movement FAQ shown next to the game manual: how orders for troops are
 * entered and carried out in the turn-based We-Go mode.
 */
public final class MovementFaq {

	/** Builds the FAQ in the default locale. */
	public static Document create() {
		return MovementFaq.create(LocaleSettings.getDefault());
	}

	/** Builds the FAQ for the given locale; a new Document on every call. */
	public static Document create(LocaleSettings/*[i18n]*/ locale) {
		Document faq = Document.create();
		faq
			.addIcon(/*[i18n]*/ translateIn(locale, "MovementFAQ[i18n]: Movement FAQ"))

			.addText(/*[i18n]*/ translateIn(locale, "MovementFAQWhenQ[i18n]: {BOLD}When do my troops move?{/BOLD}"))
			.addText(/*[i18n]*/ translateIn(locale, "MovementFAQWhenAETC[i18n]: All players enter their orders at the same time (We-Go). Your orders are not executed right away: they are carried out at the start of the next turn, once every player has ended the turn."))

			.addText(/*[i18n]*/ translateIn(locale, "MovementFAQOrderQ[i18n]: {BOLD}In which order are the moves carried out?{/BOLD}"))
			.addText(/*[i18n]*/ translateIn(locale, "MovementFAQOrderAETC[i18n]: Round robin, with the strongest nation of the previous turn's standings moving first and the weakest last. Each nation's actions run until a movement or attack is met, then the next nation continues."))

			.addText(/*[i18n]*/ translateIn(locale, "MovementFAQFailQ[i18n]: {BOLD}Why did my unit not reach its target?{/BOLD}"))
			.addText(/*[i18n]*/ translateIn(locale, "MovementFAQFailAETC[i18n]: Units try to follow your orders to the best of their abilities, but a move can fail:"))
			.addList(new String[] {
				/*[i18n]*/ translateIn(locale, "MovementFAQFail01ETC[i18n]: The unit was destroyed or the target was taken before the move was carried out."),
				/*[i18n]*/ translateIn(locale, "MovementFAQFail02ETC[i18n]: Another unit moved into the path or the target tile first."),
				/*[i18n]*/ translateIn(locale, "MovementFAQFail03ETC[i18n]: The path became too costly, e.g. because of weather, terrain or an enemy nearby.")},
				ListType.BULLET)

			.addText(/*[i18n]*/ translateIn(locale, "MovementFAQEnterQ[i18n]: {BOLD}How do I enter a move?{/BOLD}"))
			.addText(/*[i18n]*/ translateIn(locale, "MovementFAQEnterAETC[i18n]: Select a unit with a single click and then click the target tile. A double click on a unit shows extra movement and attack controls."))

			.addText(/*[i18n]*/ translateIn(locale, "MovementFAQWeatherQ[i18n]: {BOLD}Does the weather matter?{/BOLD}"))
			.addText(/*[i18n]*/ translateIn(locale, "MovementFAQWeatherAETC[i18n]: Yes. Rain and snow affect advanced units more than simple ones. Select a unit to see its stats."));
		return faq;
	}

}
