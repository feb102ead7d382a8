/*
 * Runs a callback at once when the repository already allows a pack requirement, and otherwise
 * shows a dialog first. The dialog is a BundleReviewPanel resolved through the delegate resolver.
 * The constructor gives it a DownloadRequirementListener, then its services through setBundle,
 * then the requirement through setState via load, in that order. When the panel later reports the
 * download ready, the listener runs the BundleCallback stored by setListener.
 */
package com.elvovex.lib.b.f.g.ordering;

import com.elvovex.lib.math.Version;
import com.elvovex.lib.delegate.DelegatingView;
import com.elvovex.lib.delegate.Painter;
import com.elvovex.lib.delegate.Presenter;
import com.elvovex.lib.cash.service.CashService;
import com.elvovex.lib.daemon.Components;
import com.elvovex.lib.b.b.b.login.BundleRepository;
import com.elvovex.lib.b.b.b.login.GameCoinCatalog;
import com.elvovex.lib.account.avatar.AccountController;
import com.elvovex.lib.account.PackKey;
import com.elvovex.lib.pack.cache.PackCache;

public class DownloadRequirement extends Presenter {

   /**
    * Run when the panel reports ready. It stays null until setListener, and a ready report is
    * ignored while it is null.
    */
   BundleCallback listener;


   @Override
   public Painter getRegistry() {
      // getDialog reads super.getRegistry, so this override does not call itself.
      return getDialog();
   }

   public DownloadRequirement(PackCache pack, BundleRepository packData, CashService sheetSettings, GameCoinCatalog checkOptions, AccountController userInfo, PackKey requirement, Version context) {
      // Resolves the panel through the shared resolver by its FACTORY key.
      this((BundleReviewPanel) DelegatingView.resolver.resolve(BundleReviewPanel.FACTORY), pack, packData, sheetSettings, checkOptions, userInfo, requirement, context);
   }

   /**
    * The listener and services go to the panel before load, because the panel's setState sends its
    * request through the pack cache that setBundle stores.
    */
   public DownloadRequirement(BundleReviewPanel login, PackCache pack, BundleRepository packData, CashService sheetSettings, GameCoinCatalog checkOptions, AccountController userInfo, PackKey requirement, Version context) {
      super(login);

      // set the listener
      login.setListener(new DownloadRequirementListener(this));

      // set bundle...
      login.setBundle(pack, packData, sheetSettings, checkOptions, userInfo);

      // load the pack to use
      load(requirement, context);
   }

   public static void requireDownload(BundleCallback listener, Components c, PackKey pack, Version context) {
      // Takes the pack cache and cash service from the connection, the menu as repository, the
      // dialogs as catalog and the undo manager as account controller.
      requireDownload(listener, c.getConnection().getPackCache(), c.getMenu(), c.getConnection().getCashService(), c.getDialogs(), c.getUndoManager(), pack, context);
   }

   public static void requireDownload(BundleCallback listener, PackCache pack, BundleRepository packData, CashService sheetSettings, GameCoinCatalog checkOptions, AccountController userInfo, PackKey requirement, Version context) {
      // 1. download required?
      if (packData.isAllowed(requirement, context)) {
         //// success
         listener.execute();
      } else {
         //// no, show dialog
         DownloadRequirement dialog = new DownloadRequirement(pack, packData, sheetSettings, checkOptions, userInfo, requirement, context);
         // The callback is attached after construction, and construction has already sent the load
         // request. A ready report before this line would find no callback.
         dialog.setListener(listener);

         dialog.show();
      }
   }

   public BundleReviewPanel getDialog() {
      return (BundleReviewPanel) super.getRegistry();
   }

   public void setListener(BundleCallback listener) {
      this.listener = listener;
   }

   public void load(PackKey requirement, Version context) {
      // Sends the requirement to the panel, which stores it and starts loading its details.
      getDialog().setState(requirement, context);
   }

}
