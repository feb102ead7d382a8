/*
 * Builds the report dialog: a reason drop-down, a screenshot preview and a description editor
 * inside a two-button SelectGroup. The controller calls setSource for the game and player, then
 * onError(GameSession) to store the session and clear the inputs. onError(Surface) attaches the
 * group and disables Report until ReportButtonUpdater sees a reason. ReportButtonListener and the
 * submit callbacks read the package-visible fields directly.
 */
package com.elvovex.lib.tournament.ui;

import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.daemon.Components;
import com.elvovex.lib.delegate.Registry;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.game.store.GameSession;
import com.elvovex.lib.common.ui.widget.Surface;
import com.elvovex.lib.core.gui.element.type.ButtonState;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.text.editor.field.DropDownList;
import com.elvovex.lib.text.editor.field.LineEditor;
import com.elvovex.lib.text.editor.field.TextLine;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.ui.select.SelectGroup;
import com.elvovex.lib.ui.widget2.ImageView;
import com.elvovex.lib.ui.widget2.ImageViewBase;
import com.elvovex.lib.view.layout.WeightedLinearLayout;

public class ReportGameDialog extends AbstractReportWindow {
	
	Components game;
	Member player;
	GameSession icons;

	DropDownList reasons;
	ImageView screenshot;
	LineEditor description;
	
	SelectGroup topic;
	
	public ReportGameDialog() {
		this(Registry.DEFAULT);
	}
	
	public ReportGameDialog(Resolver scope) {
		super(scope);
		
		WeightedLinearLayout layout = Ui.createLayout(8);
		
		// the reasons why to report
		final String[] reportIssues = {"Cheating[i18n]: Cheating", "BadBehavior[i18n]: Bad Behavior", "Spamming[i18n]: Spamming"};
		reasons = new DropDownList(getBase().getListOwner(), Messages.translate("Select[i18n]: Select")+"...", 16);
		// Items are added in reportIssues order, and the same untranslated array goes to
		// ReportButtonListener, so a selected index maps back to its key.
		for (int i=0; i<reportIssues.length; i++) {
			reasons.addItem(Messages.translate(reportIssues[i]));
		}
		
		reasons.setChangeListener(new ReportButtonUpdater(this));

		StringBuilder pattern = new StringBuilder();	
		pattern.append(".");
		pattern.append("-");
		layout.append2(Ui.createPattern(pattern.toString()
				, Ui.createSized(Ui.createIndent(Ui.createWrapper(Ui.createPadded(new TextLine(getBase().getTextOwner(), Messages.translate("Topic[i18n]: Topic")+": ")))
						, 8), 120)
				, reasons
				));
		
		// changing image
		screenshot = new ImageView((ImageViewBase) resolve(ImageViewBase.type));
		screenshot.setIgnoreSize(true);
		screenshot.setCheckFileSize(true);
		layout.append2(Ui.createPattern(pattern.toString()
				, Ui.createSized(Ui.createIndent(Ui.createWrapper(Ui.createPadded(new TextLine(getBase().getTextOwner(), Messages.translate("Screenshot[i18n]: Screenshot")+": ")))
						, 8), 120)
				, Ui.createWrapper(screenshot)
				));

		// the text message
		description = new LineEditor(getBase().getEditorOwner(), "", 256);
		description.setHint(Messages.translate("DescribeTheIncident[i18n]: Describe the incident")+"...");
		layout.addExpanding(description);
		
		// create button group
		topic = new SelectGroup(getBase().getSelectOwner(), Messages.translate("ReportGame[i18n]: Report Game"), new CharSequence[] {Messages.translate("Report[i18n]: Report"), Messages.translate("Cancel[i18n]: Cancel")});
		// Item 0 is Report and item 1 is Cancel; ReportButtonListener and ReportButtonUpdater both
		// depend on that order.
		topic.setAction(new ReportButtonListener(this, reportIssues));
		
		// set contents
		topic.setSelectedItem(Ui.createFixedSize(layout, 500, 250));
	}
	
	@Override
	public void setSource(Components game, Member player) {
		// game is dereferenced for its board preview, so it must not be null here.
		this.game = game;
		this.player = player;

		// show current image
		screenshot.setImage(game.getBoard().getPreview());
	}
	
	@Override
	public void onError(GameSession icons) {
		// The session is kept for the link and lobby name in the report text; the inputs are then
		// cleared so a reused dialog shows no earlier entries.
		this.icons = icons;

		// empty values
		reasons.setSelectedIndex(-1);
		description.setText("");
	}
	
	@Override
	public void onError(Surface layer) {
		layer.addFrame(topic);
		// Report starts disabled because no reason is selected yet; ReportButtonUpdater enables it
		// on change.
		topic.setItemState(0, ButtonState.DISABLED);
	}
	
}
