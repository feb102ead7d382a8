/*
 * Builds the dialog shown when an item must be downloaded before going on: a message, a slot for
 * bundle details that starts with a loading label, and one Continue button that starts disabled.
 * Callers call setListener and setBundle, then setState, which asks the pack cache for the
 * requirement's details and hands it a BundleInfoLoadHandler built on this dialog. DialogLayout
 * enables the button on a later draw once the repository allows the requirement.
 * DialogSelectGroupListener turns a click on it into onDownloadReady on the stored listener.
 */
package com.elvovex.lib.b.f.g.ordering;

import com.elvovex.lib.math.Version;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.delegate.Registry;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.common.ui.widget.Surface;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.text.editor.field.TextLabel;
import com.elvovex.lib.text.editor.field.TextLine;
import com.elvovex.lib.ui.select.SelectGroup;
import com.elvovex.lib.view.layout.AlignLayout;
import com.elvovex.lib.view.layout.WeightedLinearLayout;
import com.elvovex.lib.core.gui.element.type.ButtonState;
import com.elvovex.lib.cash.service.CashService;
import com.elvovex.lib.b.b.b.login.BundleRepository;
import com.elvovex.lib.b.b.b.login.GameCoinCatalog;
import com.elvovex.lib.account.avatar.AccountController;
import com.elvovex.lib.account.PackKey;
import com.elvovex.lib.pack.cache.PackCache;

public class DownloadRequiredDialog extends BundleReviewPanel {

   /**
    * Told by DialogSelectGroupListener when Continue is chosen, and read without a null check. It
    * must be set through setListener before the button can be used.
    */
   DownloadListener listener;

   /**
    * Pack cache from setBundle. setState sends its request through it, so it must be set first.
    */
   PackCache pack;
   /**
    * Checked by DialogLayout on every draw to decide whether the requirement is allowed yet.
    */
   BundleRepository packData;
   CashService sheetSettings;
   GameCoinCatalog checkOptions;
   AccountController userInfo;


   /**
    * Item to download, set by setState and passed to the repository's allowance check.
    */
   PackKey requirement;
   /**
    * Version context used with the requirement in the same check.
    */
   Version context;
   /**
    * Slot for bundle details. It starts holding a loading label.
    */
   AlignLayout content;
   /**
    * The dialog widget: it takes the fixed 400 by 200 layout through setSelectedItem and has the
    * single Continue item.
    */
   SelectGroup dialog;

   public DownloadRequiredDialog() {
      // Falls back to the default registry for styles.
      this(Registry.DEFAULT);
   }

   public DownloadRequiredDialog(Resolver resolver) {
      super(resolver);

      // build the layout
      WeightedLinearLayout layout = new DialogLayout(this, 6);
      // The instruction line, centred and wrapped in a margin.
      Element texts = Ui.createMargin(Ui.createCentered(
            new TextLine(getResolver().getTextStyle(),
                  Messages.translate("YouneedtodownloadETC[" +
            "i18n]: You need to download the item below to continue."))), 0, 0, 5, 5);
      layout.append2(texts);

      // add bundle info
      content = Ui.createSlot();
      // Added as the expanding child, so the details slot takes the layout's spare room below the
      // message.
      layout.addExpanding(content);
      content.setChild(new TextLabel(getResolver().getLoadingStyle()));


      dialog = new SelectGroup(getResolver().getDialogStyle());

      // setup dialog layout
      dialog.setLabel(Messages.translate("DownloadRequired[i18n]: Download Required"));
      // The layout is fixed at 400 by 200 before it becomes the dialog's body.
      dialog.setSelectedItem(Ui.createFixedSize(layout, 400, 200));

      // set buttons/listener
      dialog.setItems(new CharSequence[] { Messages.translate("Continue[i18n]: Continue") });
      //-- has to check for requirements first
      dialog.setItemState(0, ButtonState.DISABLED);
      // The listener acts only on index 0, which matches the single item set above.
      dialog.setAction(new DialogSelectGroupListener(this));
   }

   /////////////////////////////////////////////////////////////////////////////
   // private Ui stuff
   /////////////////////////////////////////////////////////////////////////////

   @Override
   public void onError(Surface parent) {
      // The dialog widget is what gets added to the given surface.
      parent.add(dialog);
   }


   /////////////////////////////////////////////////////////////////////////////
   // view stuff
   /////////////////////////////////////////////////////////////////////////////

   @Override
   public void setListener(DownloadListener listener) {
      this.listener = listener;
   }

   /**
    * Only stores the services. setState sends its request through pack, so this must run before
    * setState.
    */
   @Override
   public void setBundle(PackCache pack, BundleRepository packData, CashService sheetSettings, GameCoinCatalog checkOptions, AccountController userInfo) {
      // update fields
      this.pack = pack;
      this.packData = packData;
      this.sheetSettings = sheetSettings;
      this.checkOptions = checkOptions;
      this.userInfo = userInfo;
   }

   /**
    * Stores the requirement and context before the request, so DialogLayout and the load handler
    * can read them.
    */
   @Override
   public void setState(PackKey requirement, Version context) {
      // set requirement
      this.requirement = requirement;
      this.context = context;

      // send request to load infos about requirement
      pack.requestSheetFlag(new BundleInfoLoadHandler(this), requirement, true);
   }

}
