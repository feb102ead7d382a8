/*
 * Builds the credits page once at construction from the current software descriptor. Team and tool
 * entries are formatted according to the current store, and the page shows three headed sections.
 * Each section is a translated label followed by a padded button that holds a document.
 */
package com.elvovex.lib.about.ui;

import com.elvovex.lib.boot.app.Services;
import com.elvovex.lib.boot.config.Store;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.delegate.Registry;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.text.editor.field.ChoiceButton;
import com.elvovex.lib.view.layout.WeightedLinearLayout;
import com.elvovex.lib.ui.widget2.TextArea;
import com.elvovex.lib.software.release.DescriptorHolder;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.text.doc.Document;

/**
 * Credits page listing the team, the tools and notes.
 */
public class TeamCreditsPage extends CreditsPageBase {

	private WeightedLinearLayout content;

	public TeamCreditsPage() {
		this(Registry.DEFAULT);
	}
	
	public TeamCreditsPage(Resolver resolver) {
		super(resolver);

		// build the user interface of the viewer
		this.content = Ui.createWeightedLayout(8);
		
		// The flag passed to format is the negation of store.isRegional(), and it is true when
		// there is no store. A regional store therefore gives false, and a non-regional store or a
		// missing one gives true.
		final boolean isRegional;
		Store store = Services.getScreen().getSettings().getStore();
		if (store!= null) {
			isRegional = !store.isRegional();
		} else {
			isRegional = true;
		}
		
		// retrieve the software descriptor
		var descriptor = DescriptorHolder.getDescriptor();
		// Both entry lists are formatted with true as the first argument and the flag as the
		// second.
		String team = descriptor.getWrappedEntries().format(true, isRegional);
		String tools = descriptor.getPlainEntries().format(true, isRegional);
		String categories = "";
		// Categories are joined with a trailing space each: categories A and B give "A B ", and
		// none gives an empty string.
		for (int i = 0; i < descriptor.categoryCount(); i++) {
			categories = categories + descriptor.getCategory(i) + " ";
		}
		String changelog = descriptor.getChangelog();

		// display team
		TextArea teamLabel = new TextArea(Messages.translate("Team[i18n]: Team"));
		content.append(teamLabel);
		// Team and tools documents each start with a translated description and then add the
		// formatted entries.
		Document teamDoc = Document.create();
		teamDoc.addText(Messages.translate("PeopleInvolvedETC[i18n]: People involved in the development of the game."));
		teamDoc.addText(team);
		Element teamButton = Ui.createPadded(new ChoiceButton(teamDoc), 8, 0, 0, 0);
		content.append(teamButton);
		
		// display tools
		TextArea toolsLabel = new TextArea(Messages.translate("Tools[i18n]: Tools"));
		content.append(toolsLabel);
		Document toolsDoc = Document.create();
		toolsDoc.addText(Messages.translate("DevToolsETC[i18n]: Development tools utilized in the production of the game."));
		toolsDoc.addText(tools);
		Element toolsButton = Ui.createPadded(new ChoiceButton(toolsDoc), 8, 0, 0, 0);
		content.append(toolsButton);

		// display notes
		Element notesLabel = new TextArea(Messages.translate("Notes[i18n]: Notes"));
		content.append(notesLabel);
		// The notes document has no translated intro; it holds the joined categories followed by
		// the changelog.
		Document notesDoc = Document.create();
		notesDoc.addText(categories);
		notesDoc.addText(changelog);
		Element notesButton = Ui.createPadded(new ChoiceButton(notesDoc), 8, 0, 0, 0);
		content.append(notesButton);
	}

	@Override
	public Element getKey() {
		return content;
	}

}
