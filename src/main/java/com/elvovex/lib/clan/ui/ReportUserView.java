/*
 * Concrete report view: a fixed 500 by 250 form with a reason drop-down, a screenshot picker and a
 * description editor, placed inside a Report/Cancel dialog that onError adds to the surface.
 * bindGroup and bindMembership supply the data the listeners read later, and bindMembership also
 * resets the form. ReasonSelectionListener enables Report once a reason is chosen, and
 * ReportDialogListener reads these package-private fields to submit.
 */
package com.elvovex.lib.clan.ui;

import com.elvovex.lib.account.access.MailAddress;
import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.daemon.Components;
import com.elvovex.lib.delegate.Registry;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.text.editor.field.DropDownList;
import com.elvovex.lib.text.editor.field.LineEditor;
import com.elvovex.lib.text.editor.field.TextLine;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.ui.select.SelectGroup;
import com.elvovex.lib.ui.widget2.ImageView;
import com.elvovex.lib.ui.widget2.ImageViewBase;
import com.elvovex.lib.view.layout.WeightedLinearLayout;
import com.elvovex.lib.core.gui.element.type.ButtonState;
import com.elvovex.lib.common.ui.widget.Surface;

public class ReportUserView extends ReportViewBase {

	/**
	 * Set by bindGroup; stays null when the view is created without data.
	 */
	Components session;
	Member group;
	MailAddress membership;
	/**
	 * Index -1 means no reason, which keeps Report disabled.
	 */
	DropDownList reasonChoice;
	ImageView screenshotPicker;
	LineEditor descriptionField;
	SelectGroup reportDialog;
	
    public ReportUserView() {
        this(Registry.DEFAULT);
    }
	
	public ReportUserView(Resolver scope) {
		super(scope);
		
    	// editor layout
        WeightedLinearLayout contentPanel = Ui.createLayout(8);

        // service choice
        final String[] REASONS = new String[] { "Cheating[i18n]: Cheating", "BadBehavior[i18n]: Bad Behavior", "Spamming[i18n]: Spamming" };
        reasonChoice = new DropDownList(getStyles().getDropDownStyle(), Messages.translate("Select[i18n]: Select") + "...", 16);
        // Items follow REASONS order, so a selected index maps back to its untranslated key.
        for (int i=0; i<REASONS.length; i++) {
        	reasonChoice.addItem(Messages.translate(REASONS[i]));
        }
        reasonChoice.setChangeListener(new ReasonSelectionListener(this));
        contentPanel.append(
        		Ui.createGrid(".-", 
        				Ui.createSized(Ui.createMargin(Ui.createWrapper(Ui.createCentered(new TextLine(getStyles().getTextStyle(), Messages.translate("Topic[i18n]: Topic") + ": "))), 8), 120), 
        				reasonChoice
        		)
        );
        
        screenshotPicker = new ImageView((ImageViewBase)super.resolve(ImageViewBase.type));
        screenshotPicker.setIgnoreSize(true);
        screenshotPicker.setCheckFileSize(true);
        contentPanel.append(Ui.createGrid(".-", 
        		Ui.createSized(Ui.createMargin(Ui.createWrapper(Ui.createCentered(new TextLine(getStyles().getTextStyle(), Messages.translate("Screenshot[i18n]: Screenshot") + ": "))), 8), 120), 
        		Ui.createWrapper(screenshotPicker))
        );
        
        // main editor
        descriptionField = new LineEditor(getStyles().getBundle(), "", 256);
        descriptionField.setHint(Messages.translate("DescribeTheIncident[i18n]: Describe the incident") + "...");
        contentPanel.addExpanding(descriptionField);
        
        // main selection dialog
        reportDialog = new SelectGroup(getStyles().getDialogStyle(), Messages.translate("ReportUser[i18n]: Report User"), 
        		new CharSequence[] {Messages.translate("Report[i18n]: Report"), Messages.translate("Cancel[i18n]: Cancel")});
        // REASONS is shared with the listener so it can look up the raw key for the chosen index.
        reportDialog.setAction(new ReportDialogListener(this, REASONS));
        // The whole form is the dialog's content at a fixed 500 by 250.
        reportDialog.setSelectedItem(Ui.createFixedSize(contentPanel, 500, 250));
	}
	
	@Override
	public void onError(Surface document) {
		// Report, item 0, is disabled each time the dialog is added, until ReasonSelectionListener
		// sees a reason index of 0 or more.
		document.addFrame(reportDialog);
		reportDialog.setItemState(0, ButtonState.DISABLED);
	}

	@Override
	public void bindGroup(Components session, Member group) {
		this.session = session;
		this.group = group;
		// (no session when created without data)
		if (session != null) {
			// Prefills the picker with the board's current screenshot, which is sent unless the
			// user changes it.
			screenshotPicker.setImage(session.getBoard().getScreenshot());
		}
	}

	@Override
	public void bindMembership(MailAddress membership) {
		this.membership = membership;
		// Clears reason and description for a fresh report; the screenshot stays as bindGroup set
		// it.
		reasonChoice.setSelectedIndex(-1);
		descriptionField.setText("");
	}

}
