/*
 * Builds the revisions page once at construction from the current software descriptor. A
 * translated heading is followed by a padded button holding one document; for each labeled list,
 * the document gets a revision line stamped with that list's formatted date and then a bulleted
 * list of the list's values.
 */
package com.elvovex.lib.about.ui;

import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.delegate.Registry;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.text.editor.field.ChoiceButton;
import com.elvovex.lib.view.layout.WeightedLinearLayout;
import com.elvovex.lib.ui.widget2.TextArea;
import com.elvovex.lib.software.release.DescriptorHolder;
import com.elvovex.lib.software.release.LabeledStrings;
import com.elvovex.lib.software.release.SoftwareDescriptor;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.text.doc.Document;
import com.elvovex.lib.i18n.context.ListType;

/**
 * Page listing the revisions of the software.
 */
public class RevisionsPage extends RevisionsPageBase {

	private WeightedLinearLayout content;

	public RevisionsPage() {
		this(Registry.DEFAULT);
	}
	
	public RevisionsPage(Resolver resolver) {
		super(resolver);

		// build the user interface of the viewer
		this.content = Ui.createWeightedLayout(8);
				
		// display revisions
		Element revisionsLabel = new TextArea(Messages.translate("Revisions[i18n]: Revisions"));
		content.append(revisionsLabel);
		// changes
		SoftwareDescriptor descriptor = DescriptorHolder.getDescriptor();
		// The size hint is five times keywordListCount; for 3 keyword lists that is 15.
		Document doc = Document.create(descriptor.keywordListCount() * 5);
		for (int r = 0; r < descriptor.labeledListCount(); r++) {
			// changes
			LabeledStrings labeledList = descriptor.getLabeledList(r);
			// The revision line is wrapped in {LINE}...{/LINE} markup, and the date uses the
			// {yyyy}-{MM}-{dd} {hh}:{mm} pattern.
			doc.addText("{LINE}" + "Revision " + labeledList.getSoftware().format("{yyyy}-{MM}-{dd} {hh}:{mm}") + "{/LINE}");
			doc.addList(labeledList.getValues(), ListType.BULLET);
		}
		// Padded with the same 8, 0, 0, 0 values as the buttons on the credits page.
		Element docButton = Ui.createPadded(new ChoiceButton(doc), 8, 0, 0, 0);
		content.append(docButton);
	}

	@Override
	public Element getKey() {
		return content;
	}

}
