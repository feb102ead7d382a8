/*
 * Builds a small translation panel with a title and a translate button wrapped in a
 * ProgressWindow. The button shows the current language's local name, or "Translate" when the
 * locale is missing, empty, English or has no language. setUser must run before setContent,
 * because setContent reads the language cache through the stored Components to show the
 * translation progress for a version.
 */
package com.elvovex.lib.translation.ui;

import com.elvovex.lib.choice.LocaleSettings;
import com.elvovex.lib.country.Language;
import com.elvovex.lib.ui.media.align.HorizontalAlign;
import com.elvovex.lib.ui.media.align.VerticalAlign;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.delegate.Registry;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.view.layout.WeightedLinearLayout;
import com.elvovex.lib.text.editor.field.Button2;
import com.elvovex.lib.text.editor.field.TextLine;
import com.elvovex.lib.gui.scroll.IconBox;
import com.elvovex.lib.daemon.Components;
import com.elvovex.lib.localized.Version;
import com.elvovex.lib.domain.cache.LanguageCache;

/**
 * A panel for application translation.
 */
public class TranslateApp extends TranslateAppBase {

	Components app;
	private Version environment;
	TranslationObserver listener;
	ProgressWindow translateButton;
	private IconBox panel;

	public TranslateApp() {
		this(Registry.DEFAULT);
	}
	
	public TranslateApp(Resolver resolver) {
		super(resolver);
		
		// main layout window...
		WeightedLinearLayout content = Ui.createColumn(4);

		// title
		content.addExpanding(Ui.cell(Ui.boxed(new TextLine(getUi().getTextSkin(), Messages.translate("TranslateApp[i18n]: Translate App") + ":"))));

		// add translate button... 
		LocaleSettings local = LocaleSettings.getCurrent();
		// For example, a current locale whose language is not EN shows that language's local name
		// followed by "...", and an EN locale shows "Translate...".
		String to = (local != null && !LocaleSettings.EMPTY.equals(local) && Language.EN != local.getLanguage() && local.getLanguage() != null ? local.getLanguage().getLocalName() : "Translate");
		Button2 translate = new Button2(getUi().getButtonSkin(), to + "...");
		translate.setListener(new TranslateButtonAction(this));
		// The ProgressWindow comes from the ProgressView component. It holds the button, sized to
		// 130, as its view, and its icon is placed right and top with small offsets.
		translateButton = new ProgressWindow((ProgressView)getComponent(ProgressView.factory));
		translateButton.setIcon(HorizontalAlign.RIGHT, -5);
		translateButton.setIconAt(VerticalAlign.TOP, 5);
		translateButton.setView((Element)Ui.sized(translate, 130));
		content.append2(translateButton);
		
		// main panel...
		panel = new IconBox(getUi().createColumn(), content);
	}
	
	@Override
	public Element getKey() {
		// Returns the IconBox built in the constructor, which holds the whole column.
		return panel;
	}

	@Override
	public void setObserver(TranslationObserver listener) {
		this.listener = listener;
	}
	
	@Override
	public void setUser(Components app) {
		this.app = app;
	}
	
	@Override
	public void setContent(Version version) {
		// show the translation progress for the given version in the button (none without a language cache)...
		this.environment = version;
		LanguageCache cache = app.getConnection().getLanguageCache();
		translateButton.setTranslation(cache != null ? cache.getTranslations(version) : null, false);
	}
	
}
