/*
 * Default confirmation dialog that stores the strings and services given to setup and shows a
 * Continue/Cancel question when its onError hook runs. If the coin catalog has no coin offer it
 * asks at once. Otherwise it opens a page through the account controller, whose
 * WarningDialogListener shows a warning on entering and asks only after that warning closes.
 * Choosing Continue reaches the ConfirmCallback through ConfirmResultListener.
 */
package com.elvovex.lib.b.f.g.ordering;

import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.delegate.Registry;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.common.ui.widget.Surface;
import com.elvovex.lib.core.gui.element.type.MessageType;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.b.b.b.login.BundleRepository;
import com.elvovex.lib.b.b.b.login.GameCoinCatalog;
import com.elvovex.lib.account.avatar.AccountController;
import com.elvovex.lib.pack.cache.PackCache;
import com.elvovex.lib.cash.service.CashService;

public class ConfirmDialogView extends ConfirmDialogBase {

	private CharSequence itemName;
	private String activityId;
	/**
	 * storeName, target and locationShare are package-visible because WarningDialogListener reads
	 * them.
	 */
	CharSequence storeName;
	String target;
	private PackCache repository;
	private BundleRepository installedBundles;
	private CashService serviceLocation;
	GameCoinCatalog locationShare;
	private AccountController preferences;
	
	/**
	 * Must be set before the user can choose Continue, since ConfirmResultListener calls it
	 * without a null check.
	 */
	ConfirmCallback callback;
	
	public ConfirmDialogView() {
		this(Registry.DEFAULT);
	}
	
	public ConfirmDialogView(Resolver registry) {
		super(registry);
	}

	/**
	 * The title is itemName and the message is activityId; Continue is option 0, which
	 * ConfirmResultListener maps to acceptance.
	 */
	final void showConfirmation() {
		// show confirmation
		Ui.showDialog(MessageType.QUESTION, itemName, activityId, new ConfirmResultListener(this), new String[]{Messages.translate("Continue[i18n]: Continue"), Messages.translate("Cancel[i18n]: Cancel")});
	}

	@Override
	public void setCallback(ConfirmCallback callback) {
		this.callback = callback;
	}

	@Override
	public void setup(CharSequence itemName, String activityId, CharSequence storeName, String target, PackCache repository, BundleRepository installedBundles, CashService serviceLocation, GameCoinCatalog locationShare, AccountController preferences) {
		this.itemName = itemName;
		this.activityId = activityId;
		this.storeName = storeName;
		this.target = target;
		this.repository = repository;
		this.installedBundles = installedBundles;
		this.serviceLocation = serviceLocation;
		this.locationShare = locationShare;
		this.preferences = preferences;
	}
	
	/**
	 * The surface argument is not read; setup must already have run, because locationShare is read
	 * here.
	 */
	@Override
	public void onError(Surface ex) {
		if (locationShare.getCoinOffer() == null) {
			// no coin offer: confirm right away
			showConfirmation();
		} else {
			preferences.showPage(new WarningDialogListener(this));
		}
	}

}
