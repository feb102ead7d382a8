package com.elvovex.lib.text;

import static org.junit.Assert.assertEquals;

import com.elvovex.lib.choice.LocaleSettings;
import com.elvovex.lib.i18n.BundleTranslator;
import com.elvovex.lib.i18n.Localizer;
import com.elvovex.lib.properties.OrderedProperties;

import org.junit.After;
import org.junit.Test;

/**
 * The rules the game's texts rest on: a "Key[i18n]: fallback" text is looked up in the chosen language's bundle,
 * arguments are filled in after the lookup, and bundle lines are read with their escapes.
 */
public class MessagesTest {

	private static void use(String bundle) {
		LocaleSettings german = LocaleSettings.parse("de");
		com.elvovex.lib.i18n.Messages.setLocalizer(Localizer.of(new BundleTranslator(german, OrderedProperties.parse(bundle))));
		LocaleSettings.setDefault(german);
	}

	@After
	public void clear() {
		com.elvovex.lib.i18n.Messages.setLocalizer(Localizer.NONE);
		com.elvovex.lib.i18n.Messages.setFallback(false);
		LocaleSettings.setDefault(null);
	}

	@Test
	public void aKeyTheBundleLacksShowsTheTextAfterTheMarker() {
		use("Reset = Zurücksetzen\nAuto = [i18na]Automatik\n");
		assertEquals("Zurücksetzen", Messages.translate("Reset[i18n]: Reset"));
		assertEquals("Missing text", Messages.translate("Missing[i18n]: Missing text"));
		assertEquals("Reset", Messages.lookupKey("Reset[i18n]: Reset"));
		// an automatic translation shows only when the player asked for them
		assertEquals("Auto", Messages.translate("Auto[i18n]: Auto"));
		com.elvovex.lib.i18n.Messages.setFallback(true);
		assertEquals("Automatik", Messages.translate("Auto[i18n]: Auto"));
		// the translator's keys view
		assertEquals("[Reset]", Messages.translateIn(LocaleSettings.BRACKETED, "Reset[i18n]: Reset"));
	}

	@Test
	public void translateFormatFillsTheArgumentsIntoTheTranslatedText() {
		use("ColorX = Farbe: {0}\nNA = k. A.\nPair = {1} und {0}\n");
		assertEquals("Farbe: Rot", Messages.translateFormat("ColorX[i18n]: Color: {0}", "Rot"));
		// an argument that is itself a message is translated too
		assertEquals("Farbe: k. A.", Messages.translateFormat("ColorX[i18n]: Color: {0}", "NA[i18n]: N/A"));
		assertEquals("b und a", Messages.translateFormat("Pair[i18n]: {0} and {1}", "a", "b"));
		assertEquals("Scale 100%", Messages.translateFormat("ScaleX[i18n]: Scale {0}%", 100));
	}

	@Test
	public void bundleLinesAreReadWithTheirEscapes() {
		use("# comment\nLines = erste\\nzweite \\u00e4\\\\ \\\n    weiter\nKey=a=b\n");
		assertEquals("erste\nzweite ä\\ weiter", Messages.translate("Lines[i18n]: Lines"));
		assertEquals("a=b", Messages.translate("Key[i18n]: Key"));
	}
}
