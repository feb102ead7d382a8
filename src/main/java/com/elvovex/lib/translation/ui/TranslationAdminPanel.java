/*
 * Admin dialog content for one translation bundle. The constructor builds a vertical layout with
 * several rows: a Pending button inside a progress window, download and upload rows, and
 * add-locale and remove-locale rows. The layout is wrapped in a fixed-size SingleSelect titled
 * Administration, and onError adds that select to a given surface. configure must run before the
 * download, upload or pending actions are used, because they read locale and bundle from this
 * panel. configure also enables the four developer buttons only when the bundle owner's account
 * has admin access.
 */
package com.elvovex.lib.translation.ui;

import com.elvovex.lib.ui.media.align.HorizontalAlign;
import com.elvovex.lib.ui.media.align.VerticalAlign;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.delegate.Registry;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.common.ui.widget.Surface;
import com.elvovex.lib.core.gui.element.type.ButtonState;
import com.elvovex.lib.ui.select.Widget;
import com.elvovex.lib.text.editor.field.Button2;
import com.elvovex.lib.text.editor.field.OrientedBox;
import com.elvovex.lib.text.editor.field.SimpleTextLine;
import com.elvovex.lib.text.editor.field.TextLine;
import com.elvovex.lib.ui.select.SingleSelect;
import com.elvovex.lib.view.layout.WeightedLinearLayout;
import com.elvovex.lib.admin.access.AdminAccess;
import com.elvovex.lib.daemon.Components;
import com.elvovex.lib.domain.cache.LocaleCache;

/**
 * The administrative editor dialog for a translation bundle.
 */
public class TranslationAdminPanel extends UploadBundleDialog {

	/**
	 * Set by configure and read directly by the download, upload and submissions actions, and
	 * through them by DownloadSelectionListener and DownloadTask. Both fields are null until
	 * configure runs.
	 */
	Components locale;
	LocaleCache bundle;

	/**
	 * Progress window that frames the Pending button and receives the bundle in configure.
	 */
	private ProgressWindow localeField;

	// translation upgrade
	private Button2 downloadButton;
	private Button2 uploadButton;

	// locale
	private Button2 addLocaleButton;
	private Button2 removeLocaleButton;
	
	/**
	 * Holds the whole padded layout; this is the element that onError attaches to a surface.
	 */
	private SingleSelect adminDialog;
	
	public TranslationAdminPanel() {
		// Uses the default registry to resolve views such as the progress view.
		this(Registry.DEFAULT);
	}
	
	public TranslationAdminPanel(Resolver resolver) {
		super(resolver);
		
		// ui
		WeightedLinearLayout layout = Ui.verticalLayout(8);
		
		// -------------------- handled bundles --------------------------------
		Button2 pendingButton = new Button2(getStyle().buttonStyle(), Messages.translate("Pending[i18n]: Pending") + "...");
		// Pending is highlighted here, and configure never disables it, unlike the four developer
		// buttons.
		pendingButton.setState(ButtonState.ENABLED_HIGHLIGHTED);
		pendingButton.setListener(new ManageSubmissionsAction(this));
		// The progress view is resolved through this panel's resolver via ProgressView.factory,
		// then given left and top icon offsets of 5.
		localeField = new ProgressWindow((ProgressView)create(ProgressView.factory));
		localeField.setIcon(HorizontalAlign.LEFT, 5);
		localeField.setIconAt(VerticalAlign.TOP, 5);
		// Pending gets a minimum width of 120, while the developer buttons below get a fixed width
		// of 120.
		localeField.setView(Ui.createMinSize(pendingButton, 120));
		// Each row uses the "-." layout with a right-aligned, vertically centred label first and
		// the control second; the rows below repeat this shape.
		layout.append(Ui.layout("-.",
				Ui.alignRight(
						Ui.alignCenter(
								new TextLine(getStyle().labelStyle(), Messages.translate("ManageSubmissions[i18n]: Manage Submissions") + ": ")
						)
				),
				localeField
		));
		// This expanding spacer takes the spare height in the fixed 300-high box, which separates
		// the Pending row from the developer section.
		layout.addExpanding(Ui.createSpacer(0));

		// -------------------- special developer functions --------------------------------
		layout.append(
			Ui.alignCenter(
					new SimpleTextLine(getStyle().title(), "Developer Functions")
			)
		);
		layout.append(new OrientedBox(getStyle().separator()));

		// upgrade
		downloadButton = new Button2(getStyle().buttonStyle(), Messages.translate("Download[i18n]: Download") + "...");
		// Leads to a folder selector and one file write per locale page, then a success dialog
		// once all writes finish.
		downloadButton.setListener(new DownloadAction(this));
		layout.append(Ui.layout("-.",
				Ui.alignRight(
						Ui.alignCenter(
								new TextLine(getStyle().labelStyle(), "Translations (.properties/folder): ")
						)
				),
				Ui.fixedWidth(downloadButton, 120) 
		));

		uploadButton = new Button2(getStyle().buttonStyle(), Messages.translate("Upload[i18n]: Upload") + "...");
		uploadButton.setListener(new UploadAction(this));
		layout.append(Ui.layout("-.",
				Ui.alignRight(
						Ui.alignCenter(
								new TextLine(getStyle().labelStyle(), "Translations (.properties/single file): ")
						)
				),
				Ui.fixedWidth(uploadButton, 120) 
		));
		
		// locale operation
		addLocaleButton = new Button2(getStyle().buttonStyle(), "Locale: +");
		// The add-locale and remove-locale rows both use the Languages label; each handler
		// receives this panel.
		addLocaleButton.setListener(new OwnerRunnableOne(this));
		layout.append(Ui.layout("-.",
				Ui.alignRight(
						Ui.alignCenter(
								new TextLine(getStyle().labelStyle(), Messages.translate("Languages[i18n]: Languages") + ": ")
						)
				),
				Ui.fixedWidth(addLocaleButton, 120) 
		));

		removeLocaleButton = new Button2(getStyle().buttonStyle(), "Locale: \u2212");
		removeLocaleButton.setListener(new OwnerRunnableTwo(this));
		layout.append(Ui.layout("-.",
				Ui.alignRight(
						Ui.alignCenter(
								new TextLine(getStyle().labelStyle(), Messages.translate("Languages[i18n]: Languages") + ": ")
						)
				),
				Ui.fixedWidth(removeLocaleButton, 120) 
		));

		// dialog
		adminDialog = new SingleSelect(getStyle().dialog());
		// The layout is padded by 8 and fixed at 420 by 300 before it becomes the select's item.
		adminDialog.setLabel(Messages.translate("Administration[i18n]: Administration"));		
		adminDialog.setSelectedItem(Ui.createFixedSize(
				Ui.padded(layout, 8), 420, 300));
	}

	/**
	 * Adds the same adminDialog instance on each call.
	 */
	@Override
	public void onError(Surface source) {
		// add the dialog to the specified source
		source.add(adminDialog);
	}

	/**
	 * Applies the specified locale context to the admin panel.
	 * @param locale
	 * @param bundle
	 */
	@Override
	public void configure(Components locale, LocaleCache bundle) {
		// The fields are stored first, so the actions read the new context on their next click.
		this.locale = locale;
		this.bundle = bundle;
		// set the locale field
		localeField.setTranslation(bundle, true);
		
		// update the states
		boolean hasAdminAccess = (
				bundle != null &&
				AdminAccess.hasAccess(bundle.getOwner().getAccount(), true)
		);
		// A null bundle short-circuits the access check, so all four developer buttons end up
		// disabled. With access, download and upload are highlighted while the two locale buttons
		// are plainly enabled.
		downloadButton.setState(hasAdminAccess? ButtonState.ENABLED_HIGHLIGHTED : ButtonState.DISABLED);
		uploadButton.setState(hasAdminAccess? ButtonState.ENABLED_HIGHLIGHTED : ButtonState.DISABLED);
		addLocaleButton.setState(hasAdminAccess? ButtonState.ENABLED : ButtonState.DISABLED);
		removeLocaleButton.setState(hasAdminAccess? ButtonState.ENABLED : ButtonState.DISABLED);
	}
	
}
