/*
 * Builds the options popup for one bundle: a fixed-size notice of upload rules above Editor,
 * Upload and Delete buttons, with selections handled by a BundleOptionsHandler. setServices and
 * setListener store what the helper classes later read directly through the package-private
 * fields, and updateButtons sets the current bundle. The upload path goes through verifyBundle,
 * which shows a BundleVerifyTask on the account controller, then through the pictures dialog to
 * uploadPictures, which loads the bundle data and hands it to PictureUploadTask. The services must
 * be set before Upload is chosen.
 */
package com.elvovex.lib.b.f.g.ordering;

import com.elvovex.lib.pict.Pict;
import com.elvovex.lib.a.task.ResourceLoader;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.text.doc.Document;
import com.elvovex.lib.i18n.context.ListType;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.common.ui.widget.Surface;
import com.elvovex.lib.ui.select.SelectGroup;
import com.elvovex.lib.view.layout.WeightedLinearLayout;
import com.elvovex.lib.text.editor.field.ChoiceButton;
import com.elvovex.lib.text.editor.field.TextField;
import com.elvovex.lib.core.gui.element.type.ButtonState;
import com.elvovex.lib.core.gui.element.type.Visibility;
import com.elvovex.lib.delegate.Registry;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.boot.schedule.Action;
import com.elvovex.lib.boot.schedule.ThreadedCallback;
import com.elvovex.lib.module.content.download.bundle.BundleKey;
import com.elvovex.lib.pack.cache.PackCache;
import com.elvovex.lib.b.b.b.login.BundleRepository;
import com.elvovex.lib.b.b.b.login.GameBoard;
import com.elvovex.lib.b.b.b.login.GameCoinCatalog;
import com.elvovex.lib.account.avatar.AccountController;
import com.elvovex.lib.cash.service.CashService;

public class BundleOptionsView extends BundleViewBase {

	/**
	 * Set by updateButtons and read by the handler and the upload tasks, so it must be set before
	 * Upload is chosen.
	 */
	BundleKey bundle;
	SelectGroup optionsPanel;

	BundleOptionsCallback listener;
	PackCache service;
	BundleRepository contentStore;
	private CashService mapCache;
	GameCoinCatalog bundleStore;
	GameBoard userSession;
	/**
	 * Shows the verification step in verifyBundle; null until setServices runs.
	 */
	private AccountController taskQueue;

	public BundleOptionsView() {
		this(Registry.DEFAULT);	
	}	

	public BundleOptionsView(Resolver resolver) {
		super(resolver);

		WeightedLinearLayout lines = Ui.createLayout(8);
		Document doc = Document.create(8);
		doc
			.addText(Messages.translate("BundleInspectBeforeUpload[i18n]: Please inspect the bundle before uploading. All maps are verified before we make them available for others to play."))
			.addList(new String[] {
				Messages.translate("NoCopyrightedMaterialsETC[i18n]: No copyrighted materials."),
				Messages.translate("NoRacismProfanitiesETC[i18n]: No racism, profanities or otherwise offending content."),
				Messages.translate("MapsThatAreNotWorkingETC[i18n]: Maps that aren't working."),
				Messages.translate("LowQualityEffortsETC[i18n]: Low quality efforts.")
			}, ListType.BULLET)
			.addText(Messages.translate("MapsNotFollowingRulesETC[i18n]: Maps that don't follow the above standards will be rejected. You can re-submit maps after you have fixed the issues."));
		lines.append2(new ChoiceButton(getStyle().getDocumentStyle(), doc));
		
		// pop-up page with options
		optionsPanel = new SelectGroup(getStyle().getDialogStyle());
		optionsPanel.setLabel(Messages.translate("BundleOptions[i18n]: Bundle Options"));
		// The rules notice sits in a fixed 440 by 220 area above the buttons.
		optionsPanel.setSelectedItem(Ui.createFixedSize(lines, 440, 220));
		optionsPanel.setItems(new CharSequence[] {
			Messages.translate("Editor[i18n]: Editor"), 
			Messages.translate("Upload[i18n]: Upload"), 
			Messages.translate("Delete[i18n]: Delete")
		});
		// Editor and Upload are highlighted; Delete keeps its default state.
		optionsPanel.setItemState(0, ButtonState.ENABLED_HIGHLIGHTED);
		optionsPanel.setItemState(1, ButtonState.ENABLED_HIGHLIGHTED);
		optionsPanel.setAction(new BundleOptionsHandler(this));
	}
	
	void verifyBundle(Action onDone) {
		BundleVerifyTask match = new BundleVerifyTask(this, onDone);
		// The task runs onDone at once when the catalog has no default offer; otherwise it runs
		// onDone after the offer is accepted.
		taskQueue.showPage(match);
	}
	
	void uploadPictures(final Pict[] images) {
		final TextField dialog = TextField.create(Messages.translate("uploadingDOT[i18n]: uploading..."));
		
		// The uploading field is handed down the chain so that whichever later task finishes or
		// fails can close it.
		ThreadedCallback tc = new PictureUploadTask(this, dialog, images);

		// load the bundle data, then upload it together with the pictures
		ResourceLoader.load(tc, bundle.getStore());
	}

	@Override public void onError(Surface view) {
		// On error, the options panel is shown again on the given surface.
		view.show(optionsPanel);
	}
	
	@Override public void setListener(BundleOptionsCallback listener) {
		this.listener = listener;
	}
	
	@Override public void setServices(
			PackCache service, 
			BundleRepository contentStore, 
			CashService mapCache, 
			GameCoinCatalog bundleStore, 
			GameBoard userSession, 
			AccountController taskQueue) {
		this.service = service;
		this.contentStore = contentStore;
		this.mapCache = mapCache;
		this.bundleStore = bundleStore;
		this.userSession = userSession;
		this.taskQueue = taskQueue;
	}
	
	/**
	 * Indexes match the button order set in the constructor. With showAll false only Upload stays
	 * visible, and with true all three show.
	 */
	@Override public void updateButtons(BundleKey bundle, boolean showAll) {
		this.bundle = bundle;

		if (showAll) {
			optionsPanel.setItemVisibility(0, Visibility.VISIBLE);
			optionsPanel.setItemVisibility(1, Visibility.VISIBLE);
			optionsPanel.setItemVisibility(2, Visibility.VISIBLE);
		} else {
			optionsPanel.setItemVisibility(0, Visibility.INVISIBLE_GONE);
			optionsPanel.setItemVisibility(1, Visibility.VISIBLE);
			optionsPanel.setItemVisibility(2, Visibility.INVISIBLE_GONE);
			
		}
		
	}	

}
