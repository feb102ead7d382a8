/*
 * Builds the translator guide once, in the constructor: a Document is filled section by section,
 * put into a ChoiceButton whose listener is a LegacyInstructionsAction, placed in a scrolling box
 * of fixed 520 by 420 size, and kept in a titled SingleSelect. onError later adds that prebuilt
 * panel to the surface it is given, and setBundle only stores the bundle.
 */
package com.elvovex.lib.translation.ui;

import com.elvovex.lib.daemon.Components;
import com.elvovex.lib.boot.app.Services;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.text.TextUtil;
import com.elvovex.lib.text.doc.Document;
import com.elvovex.lib.i18n.context.ListType;
import com.elvovex.lib.format.plural.PluralCategory;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.common.ui.widget.Surface;
import com.elvovex.lib.gui.scroll.IconBox;
import com.elvovex.lib.gui.scroll.ScrollBar;
import com.elvovex.lib.text.editor.field.ChoiceButton;
import com.elvovex.lib.ui.select.SingleSelect;
import com.elvovex.lib.delegate.Registry;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.profile.type.Gender;

/**
 * Guide with the rules for translating.
 */
public class TranslationGuidePage extends TranslationGuideBase {

	/**
	 * Stored by setBundle, which TranslationGuideLauncher calls right after building the page.
	 */
	private Components bundle;
	/**
	 * Built once by the constructor and reused by every onError call.
	 */
	private SingleSelect instructionsPanel;
	
	/**
	 * Uses Registry.DEFAULT; TranslationGuideCreator instead passes the resolver it is bound with.
	 */
	public TranslationGuidePage() {
		this(Registry.DEFAULT);
	}
	
	public TranslationGuidePage(Resolver resolver) {
		super(resolver);
		
		// All sections go into this one Document in the order they are added below, each starting
		// with addIcon and its title.
		Document document = Document.create(8);
		
		// building document
		document.addIcon("Translation Guide");
		// Body strings here are literal English and are not passed through Messages.translate,
		// unlike the panel label further down.
		document.addText("Thank you for helping out with translations. To translate, (a) select your language in the dropdown list, then (b) choose a phrase and (c) enter your translation in the input field. Once you are done, (d) click [Submit] to send it for approval. Pending coins will be applied to your account once approved.");

		document.addIcon("Formatting");
		// The six formatting rules form one bulleted list, attached after the lead-in sentence by
		// chaining addList on the addText result.
		document.addText("Please follow the following formatting rules when translating.").addList(new String[]{
				"{BOLD}Parameters{/BOLD}: {0}, {1}, etc. are used for parameters. Those can be numbers or names. Preserve them when you are translating.",
				"{BOLD}Markup{/BOLD}: Please preserve markup for texts enclosed in {TAG} and {/TAG}. Do {LINE}not{/LINE} translate the tag. Also make sure the curly brackets are the regular characters, not some specific unicode alternative forms.",
				"{BOLD}Uppercase/Lowercase{/BOLD}: Please preserver capitalization (if your language supports it. For example \"eat\" \u2260 \"Eat\".",
				"{BOLD}Keep it Short{/BOLD}: Some UI components such as buttons don't look nice with long texts. Use short texts if possible, i.e. \"Info\" rather than \"Information\".",
				"{BOLD}Punctuations{/BOLD}: Don't forget the punctuation. If a sentence ends in a question mark '?', make sure your translation does so too (unless you language doesn't have them.",
				"{BOLD}Spaces{/BOLD}: Don't add unnecessary spaces or line breaks. "}, ListType.BULLET);

		document.addIcon("Characters");
		// Each entry pairs a symbol, written as a Java Unicode escape, with its meaning; the
		// closing note is chained after the list, so it follows it directly.
		document.addText("Please take note of the following characters.").addList(new String[]{
				"\u2423 = Character cannot be rendered. Please contact us to have the character added. If this is a rarely used character try to replace it with something more common.",
				"\u2300 = Do not use that character. This is a special character that we won't support.",
				"\u2348 = Marker for LTR text.",
				"\u2347 = Marker for RTL text.",
				"\u2344 = Embedded LTR text start (push).",
				"\u2343 = Embedded RTL text start (push).",
				"\u2341 = Embedded LTR or RTL text end (pop)."}, ListType.BULLET)
			.addText("Please note that the above characters are only rendered during text input and won't appear in the final output.");
		
		// Category labels below are built by string concatenation, so each bullet starts with the
		// string form of a PluralCategory constant, for example OTHER followed by " = General
		// plural form..."; the closing warning embeds OTHER and ONE the same way, so list and
		// warning read the same constants.
		document.addIcon("Plural Forms");
		// The example line uses the one-argument addList, so its list type is whatever that
		// overload uses, unlike the bulleted category list.
		document.addText("Plural forms are supported for all types of numbers and languages. Rather than writing \"You finished 3 game(s).\", the text can be encoded into both \"You finished 3 games.\" or \"You finished 1 game.\" In order to do so, the text has to be written as follows:")
			.addList(new String[]{"You finished {0, plural, one{# game} other{# games}}."})
			.addText("The first part with '0' indicates the argument, i.e. the inputted number. The '#' parameter is the place where the number is written to. 'plural' indicates it's a plural text. Please take care to properly format the string. The following plural forms are supported:")
			.addList(new String[]{
					PluralCategory.OTHER + " = General plural form. ALWAYS add to the list.",
					PluralCategory.ZERO + " = Zero.",
					PluralCategory.ONE + " = One (or Singular).",
					PluralCategory.TWO + " = Two (or Dual).",
					PluralCategory.FEW + " = Few (or Paucal).",
					PluralCategory.MANY + " = Many (also used for fractions, e.g. 3.1415.",
					}, ListType.BULLET)
			.addText("You can lookup the plural forms available for your language via Unicode's {LINK:http://www.unicode.org/cldr/charts/latest/supplemental/language_plural_rules.html}Plural Rules Table{/LINK}.")
			.addText("IMPORTANT: do {LINE}not{/LINE} translate 'plural', '" + PluralCategory.OTHER + "', '" + PluralCategory.ONE + "' and such. Those are special markers that have to stay untranslated in English exactly as written above.");
		
		document.addIcon("Genders");
		// Gender entries are concatenated from Gender.O, Gender.M and Gender.F in the same way, so
		// their labels are those constants' string forms.
		document.addText("Genders are implemented to make a text valid for e.g. both male and female forms. It allows encoding a text into e.g. both \"He plays games.\" or \"She plays games.\". In order to do so, the text has to be written as follows:")
			.addList(new String[]{"{0, select, male{He} female{She} other{It}} plays games."})
			.addText("The first part with '0' indicates the argument, i.e. if male or female. 'select' indicates it's a text with gender-specific input. Please take care to properly format the string. The following gender forms are supported:")
			.addList(new String[]{
					Gender.O + " = Neutral/Unspecified form. ALWAYS add to the list.",
					Gender.M + " = Male form.",
					Gender.F + " = Female form."}, ListType.BULLET)
			.addText("IMPORTANT: gender forms only work if the original string that you are translating has the gender forms! Do {LINE}not{/LINE} use gender formatting if the original string does not have them.");
		
		document.addIcon("Auto Translation");
		// The two addText calls give this section two separate text blocks; the second warns that
		// auto translations may break the rules of the Formatting section.
		document.addText("If you need assistance, the system offers help via [Translate...] button. It will generate an automatic translation via e.g. Google Translate API or MyMemory API. Please note that the auto-translated texts can be wrong/very different from the actual meaning. Please use only for reference.")
			.addText("The auto translation APIs might also break all the formatting rules described in the previous section, i.e. parameters missing, markup wrong, punctuations wrong etc. Use carefully.");
		
		document.addIcon("Translation Keys");
		// Points to a settings checkbox elsewhere in the game; this page holds no control for it.
		document.addText("If you are not sure where the various keys are used when you are translating, the game allows displaying the translation keys in the interface. To enable (1) go to the game's settings and (2) enable the checkbox for \"Translation Keys\".");
		
		document.addIcon("Approval & Rejection");
		// Two text blocks lead into a bulleted list of banned behaviors, and one more text block
		// follows it.
		document.addText("Please don't translate for languages which you are not fluent in. We'll reject if we find your texts to be deficient. You will not receive any coins and we might just ban you from the game. Please discuss with the moderator team beforehand if you are in doubt. Accepted translations will have the corresponding pending coins applied to the user's account.")
			.addText("The following behaviors will get you banned from translating and/or the game (depending on severity). Please use common sense when submitting translations. You are not doing the translation for us or for yourself, you are doing it for other players. It's quality over quantity.")
			.addList( new String[]{
					"Submitting obviously bogus texts such as \"sdf\" or the like.",
					"Making existing translations worse by e.g. appending random texts.",
					"Using any type of automatic translation systems such as Google Translate.",
					"Non-native speakers trying to translate a language they don't understand.",
					"Submitting low quality translations (punctuation wrong, formatting problems, etc.).",
					"Other submissions with malicious intent."}, ListType.BULLET)
			.addText("Please note, although your translations are accepted, they will not be available in the game until a new update has been released. Sorry for the delay.");
		
		document.addIcon("Troubleshooting");
		// The mailto entry is assembled at construction: its subject ends with
		// Services.getScreen().getInfo() upper-cased by TextUtil, after a literal %20 that encodes
		// the space inside the URI.
		document.addText("If you cannot find your language, contact the developer/moderators and they will add it to the system.")
			.addText("It is possible that some or even all glyphs for your language are missing/not rendering. We can fix that. Send us the list of characters that don't display. Message us also if your language is not rendering correctly. Arabic/Hebrew are rendered from right-to-left which might not work correctly on all screens. Please contact us as follows.")
			.addList(new String[]{
					"{LINK:mailto:translate@studio.example?subject=Translate:%20" + TextUtil.toUpperCase(Services.getScreen().getInfo()) + "}translate@studio.example{/LINK}"}, ListType.BULLET)
			.addText("Feel free to contact us also for general inquiries about the translation system.");
		
		document.addIcon("Legacy Method")
			.addText("Please note, we also support translating the message bundles directly. Just use a tool of your choosing for the translation and send us the completed file when done.")
			.addList(new String[]{ "{LINK:legacy://}Legacy Instructions{/LINK}" }, ListType.BULLET)
			.addText("Don't email us for questions about the legacy method. Use this in-game provided translation system instead.");
		
		// The whole document goes into one ChoiceButton that uses the skin's document style.
		final ChoiceButton choiceButton = new ChoiceButton(getSkin().documentStyle(), document);
		// The action keeps this page so it can create the legacy EditorPane through create and
		// style its frame with this page's skin.
		choiceButton.setListener(new LegacyInstructionsAction(this));

		this.instructionsPanel = new SingleSelect(getSkin().windowStyle());
		instructionsPanel.setLabel(Messages.translate("Instructions[i18n]: Instructions"));
		// Nesting from the inside out is ChoiceButton, ScrollBar, IconBox, then a fixed 520 by 420
		// size, so a long guide scrolls inside a constant frame; the legacy window opened from it
		// is 560 by 430.
		instructionsPanel.setSelectedItem(Ui.createFixedSize(new IconBox(getSkin().boxStyle(), new ScrollBar(getSkin().scrollStyle(), choiceButton)), 520, 420));
	}

	/**
	 * Adds the same prebuilt panel each time; a second call on another surface reuses that one
	 * instance rather than building a new one.
	 */
	@Override
	public void onError(Surface body) {
		body.add(this.instructionsPanel);
	}

	@Override
	public void setBundle(Components bundle) {
		this.bundle = bundle;
	}
	
}
