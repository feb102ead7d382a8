/*
 * Shows a "Report Game:" label beside a "Report..." button in a layout that getKey returns as the
 * panel's element. ReportGameAction reads the session set through setIcons when the button is
 * clicked, so setIcons has to run before then.
 */
package com.elvovex.lib.tournament.ui;

import com.elvovex.lib.delegate.Registry;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.game.store.GameSession;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.text.editor.field.Button2;
import com.elvovex.lib.text.editor.field.TextLine;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.view.layout.WeightedLinearLayout;

public class ReportGamePanel extends AbstractReportPanel {
	
	GameSession icons;
	private WeightedLinearLayout layout = Ui.createLayout(4);
	
	public ReportGamePanel() {
		this(Registry.DEFAULT);
	}

	public ReportGamePanel(Resolver scope) {
		super(scope);
		
		Button2 reportButton = new Button2(getBase().getOwnerView(), Messages.translate("Report[i18n]: Report")+"...");
		reportButton.setListener(new ReportGameAction(this));
		
		TextLine label = new TextLine(Messages.translate("ReportGame[i18n]: Report Game")+":");

		StringBuilder pattern = new StringBuilder();
		pattern.append("-");
		pattern.append(".");

		// The label is wrapped, padded, then indented by 12, and the button is sized 120 in the
		// pattern below.
		Element leftElement = Ui.createWrapper(label);
		leftElement = Ui.createPadded(leftElement);
		leftElement = Ui.createIndent(leftElement, 12);
		
		// add to layout
		layout.append2(Ui.createPattern(pattern.toString(), leftElement, Ui.createSized(reportButton, 120)));
	}

	@Override
	public Element getKey() {
		return layout;
	}
	
	@Override
	public void setIcons(GameSession icons) {
		this.icons = icons;
	}
	
}
