/*
 * Builds the editor's file menu: a status area showing bundle name, id and version, plus New,
 * Load, Save and Save As items whose clicks go to the owner. addListener, also reached through
 * setMap and refresh, fills the labels from the current DirectorEdit and sets item states. The
 * ticking FileMenuStatusPanel decides Save's state by comparing the map's snapshot with the copy
 * held in view. configure must run before addListener, because addListener writes into the fields
 * configure creates.
 */
package com.elrefen.app.callback;

import com.elrefen.app.director.edit.DirectorEdit;
import com.elvovex.lib.boot.graphics.Scalable;
import com.elvovex.lib.ui.media.Picture;
import com.elvovex.lib.ui.media.align.Orientation;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.text.editor.field.OrientedBox;
import com.elvovex.lib.text.editor.field.SimpleTextLine;
import com.elvovex.lib.text.editor.field.TextLine;
import com.elvovex.lib.view.layout.WeightedLinearLayout;
import com.elvovex.lib.core.gui.element.type.ButtonState;
import com.elvovex.lib.time.DateTime;
import com.elvovex.lib.ai.training.runner.MenuScreen;
import com.elvovex.lib.ai.training.runner.SceneListener;

public final class FileMenuPanel extends MenuScreen {

	/* package */ DirectorEdit document;
	/* package */ DateTime view;

	/**
	 * Created in configure and later rewritten by addListener, so they are kept as fields rather
	 * than built inline.
	 */
	private TextLine bundleLabel;
	private SimpleTextLine bundleIdField;
	private SimpleTextLine versionField;

	private SceneListener newItem;
	private SceneListener loadItem;
	/* package */ SceneListener saveItem;
	private SceneListener saveAsItem;

	/* package */ EditorListener owner;
	/**
	 * When true and a bundle is shown, New, Load and Save As are disabled. Save is governed only
	 * by the status panel.
	 */
	private boolean readOnly;
	
	/* package */ FileMenuPanel(EditorListener owner, boolean readOnly) {
		super(owner);
		this.owner = owner;
		this.readOnly = readOnly;
	}

	@Override
	protected void configure(Scalable scalable) {
		// create status panel
		WeightedLinearLayout statusPanel = new FileMenuStatusPanel(this, 1000 / 125);
		setContent(statusPanel);

		bundleLabel = new TextLine();

		// bundle
		statusPanel.append2(Ui.layout(".-.", new Element[] {
				Ui.caption(new TextLine(
						Messages.translate("Bundle[i18n]: Bundle") + ": ")),
				Ui.createSpacer(0), bundleLabel }));
		statusPanel.append2(new OrientedBox(Orientation.HORIZONTAL));

		bundleIdField = new SimpleTextLine();

		// bundle id
		statusPanel.append2(Ui.layout(".-.", new Element[] {
				Ui.caption(new SimpleTextLine(Messages
						.translate("BundleID[i18n]: Bundle ID") + ": ")),
				Ui.createSpacer(0), bundleIdField }));

		versionField = new SimpleTextLine();

		// version
		statusPanel.append2(Ui.layout(".-.", new Element[] {
				Ui.caption(new SimpleTextLine(
						Messages.translate("Version[i18n]: Version") + ": ")),
				Ui.createSpacer(0), versionField }));

		// new
		newItem = addItem(new NewDocumentAction(this),
				Messages.translate("New[i18n]: New") + "...");

		// load
		loadItem = addItem(new LoadDocumentAction(this),
				Messages.translate("Load[i18n]: Load") + "...");

		// save
		saveItem = addItem(new SaveDocumentAction(this),
				Messages.translate("Save[i18n]: Save"));

		// save as
		saveAsItem = addItem(new SaveAsDocumentAction(this),
				Messages.translate("SaveAs[i18n]: Save As") + "...");
     }

	/* package */ void addListener(DirectorEdit bundle) {
		// Switching to a different edit drops the stored snapshot copy, so the status panel takes
		// a fresh one on its next tick. Passing the same edit, as refresh does, keeps the copy and
		// therefore the current Save state.
		if (bundle != this.document) {
			this.view = null;
		}
		this.document = bundle;
		
		if (bundle != null) {

			setIcon(bundle.getMap().getMapIcon());
			bundleLabel.setText(bundle.getMap().toString());
			// Id and version are read from a new createView on each call, so they follow the map's
			// current values.
			bundleIdField.setText("#" + bundle.getMap().createView().getId().toString());
			versionField.setText("v" + bundle.getMap().createView().getVersion().getNumber());
			
			// Save is never touched here; only FileMenuStatusPanel sets its state.
			if (readOnly) {
	        	newItem.setState(ButtonState.DISABLED);
	        	loadItem.setState(ButtonState.DISABLED);
	        	saveAsItem.setState(ButtonState.DISABLED);
	        } else {
	        	newItem.setState(ButtonState.ENABLED);
	        	loadItem.setState(ButtonState.ENABLED);
	        	saveAsItem.setState(ButtonState.ENABLED);
	        }
		} else {

			// remove info
			setIcon((Picture) null);

			// clear
			bundleLabel.setText(Messages.translate("NA[i18n]: N/A"));
			bundleIdField.setText(Messages.translate("NA[i18n]: N/A"));
			versionField.setText(Messages.translate("NA[i18n]: N/A"));

			// we only enable save menu item if there is something that could be saved...
			newItem.setState(ButtonState.ENABLED);
			loadItem.setState(ButtonState.ENABLED);
			// With nothing loaded there is nothing to save under a new name, so Save As is
			// disabled whatever readOnly says.
			saveAsItem.setState(ButtonState.DISABLED);
		}
	}

	/** Same as addListener: the bundle the menu shows. */
	/* package */ void setMap(DirectorEdit bundle) {
		addListener(bundle);
	}

	/** Shows the current bundle again. */
	/* package */ void refresh() {
		addListener(document);
	}
}
