/*
 * Builds the user administration window: a tab box with an Account tab and a Products tab, fixed
 * at 750 by 400 inside a single-select window that onError shows on the given surface. The Account
 * tab pairs a profile view and edit buttons with a user dialog controller, whose NameChangeHandler
 * reacts to account changes. The Products tab lists owned products from the inventory. addProducts
 * fills that list at construction and again through refreshProducts when RestoreCallback reports a
 * restore. Each button listener gets this panel as its owner and reads the components through
 * getConfig.
 */
package com.elvovex.lib.account.avatar;

public class UserAdminPanel extends UserAdminController {
  
  /**
   * Tabs are added with Account first, then Products, and the constructor later selects index 0.
   */
  com.elvovex.lib.gui.scroll.SelectBox tabs;

  /**
   * Outer window that holds the fixed-size root layout. It is built last in the constructor and
   * shown by onError.
   */
  private com.elvovex.lib.ui.select.SingleSelect window;
  
  public UserAdminPanel(com.elvovex.lib.daemon.Components config, UserNameListener nameListener) {
    this(com.elvovex.lib.delegate.Registry.DEFAULT, config, nameListener);
  }
  
  public UserAdminPanel(com.elvovex.lib.delegate.Resolver resolver, com.elvovex.lib.daemon.Components config, UserNameListener nameListener) {
    super(resolver, config, nameListener);
    
    // create root view
    com.elvovex.lib.view.layout.WeightedLinearLayout rootLayout = com.elvovex.lib.ui.Ui.linear(2);
    
    // add tabs panel
    tabs = new com.elvovex.lib.gui.scroll.SelectBox(getSkin().getFormatter(), 8);
    rootLayout.addExpanding(tabs);

    
    // account
    com.elvovex.lib.view.layout.WeightedLinearLayout accountLayout = com.elvovex.lib.ui.Ui.linear(4);
    tabs.addItem(com.elvovex.lib.ui.Ui.margin(accountLayout, 0, 0, 5, 0), com.elvovex.lib.text.Messages.translate("Account[i18n]: Account"));
    com.elvovex.lib.view.layout.WeightedLinearLayout profileRow = com.elvovex.lib.ui.Ui.linear(8);
    com.elvovex.lib.view.layout.WeightedLinearLayout accountRow = com.elvovex.lib.ui.Ui.linear(8);
    accountLayout.addExpanding(com.elvovex.lib.ui.Ui.row("-.-", profileRow, com.elvovex.lib.ui.Ui.spacer(3), accountRow));
    
    // profile
    com.elvovex.lib.clan.ui.SelectionModelView profile = new com.elvovex.lib.clan.ui.SelectionModelView((com.elvovex.lib.clan.ui.ProfileViewBase)resolve(com.elvovex.lib.clan.ui.ProfileViewBase.FACTORY), getConfig().getConnection().getUserManager().getUser(), getConfig().getConnection().getUserManager().getSettings(), null);
    profileRow.addExpanding(new com.elvovex.lib.gui.scroll.IconBox(getSkin().getBrushes(), com.elvovex.lib.ui.Ui.stretch(profile)));

    
    // avatar
    
    com.elvovex.lib.text.editor.field.Label src = new AvatarChooserLabel(this, com.elvovex.lib.text.Messages.translate("ChooseAnAvatarDOT[i18n]: Choose an avatar..."));
    src.setHorizontalAlignment(com.elvovex.lib.ui.media.align.HorizontalAlign.CENTER);
    src.setVerticalAlignment(com.elvovex.lib.ui.media.align.VerticalAlign.TOP);
    src.setEnabled(false);
    
    com.elvovex.lib.text.editor.field.Button2 profileButton = new com.elvovex.lib.text.editor.field.Button2(getSkin().getSettings(), com.elvovex.lib.text.Messages.translate("Profile[i18n]: Profile") + "...");
    profileButton.setState(com.elvovex.lib.core.gui.element.type.ButtonState.ENABLED_HIGHLIGHTED);
    profileButton.setListener(new ProfileClickListener(this, profile));
    // The profile button becomes the label's child, so the 120-wide cell built from src below
    // carries both.
    src.setChild(profileButton);

    
    // edit settings
    com.elvovex.lib.text.editor.field.Button2 settingsButton = new com.elvovex.lib.text.editor.field.Button2(getSkin().getSettings(), com.elvovex.lib.text.Messages.translate("Settings[i18n]: Settings") + "...");
    settingsButton.setListener(new SettingsClickListener(this));

    // Right column of the Account tab: two rows, each a padded caption and a 120-wide control. One
    // control is the label holding the profile button, the other is the settings button.
    profileRow.append2(new com.elvovex.lib.gui.scroll.IconBox(getSkin().getBrushes(), com.elvovex.lib.ui.Ui.column("..", com.elvovex.lib.ui.Ui.row("-.", com.elvovex.lib.ui.Ui.pad(com.elvovex.lib.ui.Ui.aligned(com.elvovex.lib.ui.Ui.wrap(new com.elvovex.lib.text.editor.field.TextLine(getSkin().getAudio(), com.elvovex.lib.text.Messages.translate("EditTheProfile[i18n]: Edit the Profile") + ":"))), 8), com.elvovex.lib.ui.Ui.fixedWidth(src, 120)), com.elvovex.lib.ui.Ui.row("-.", com.elvovex.lib.ui.Ui.pad(com.elvovex.lib.ui.Ui.aligned(com.elvovex.lib.ui.Ui.wrap(new com.elvovex.lib.text.editor.field.TextLine(getSkin().getAudio(), com.elvovex.lib.text.Messages.translate("EditSettings[i18n]: Edit Settings") + ":"))), 8), com.elvovex.lib.ui.Ui.fixedWidth(settingsButton, 120)))));

    
    // account
    com.elvovex.lib.clan.ui.UserDialogController controller = new com.elvovex.lib.clan.ui.UserDialogController((com.elvovex.lib.clan.ui.AccountPanelBase)resolve(com.elvovex.lib.clan.ui.AccountPanelBase.factory));
    // The controller shows the account for the user manager's identity. NameChangeHandler gets the
    // profile view so a password change can reload it.
    controller.showUser(getConfig(), getConfig().getConnection().getUserManager().getIdentity());
    controller.setListener(new NameChangeHandler(this, profile));
    accountRow.addExpanding(controller);

    

    // products
    com.elvovex.lib.view.layout.WeightedLinearLayout productsLayout = com.elvovex.lib.ui.Ui.linear(4);
    tabs.addItem(com.elvovex.lib.ui.Ui.margin(productsLayout, 0, 0, 5, 0), com.elvovex.lib.text.Messages.translate("Products[i18n]: Products"));
    com.elvovex.lib.view.layout.WeightedLinearLayout productsRow = com.elvovex.lib.ui.Ui.linear(8);
    // productsBox sits inside a scroll bar and is the list that addProducts clears and refills.
    // RestoreClickListener gets it so a restore refills this same list.
    com.elvovex.lib.view.layout.WeightedLinearLayout productsBox = com.elvovex.lib.ui.Ui.linear(8);
    productsLayout.addExpanding(com.elvovex.lib.ui.Ui.row("-.-", productsRow, com.elvovex.lib.ui.Ui.spacer(3), new com.elvovex.lib.gui.scroll.ScrollBar(getSkin().getDecoder(), productsBox)));

    
    // restore purchases
    com.elvovex.lib.text.editor.field.Button2 restoreButton = new com.elvovex.lib.text.editor.field.Button2(getSkin().getSettings(), com.elvovex.lib.text.Messages.translate("Restore[i18n]: Restore") + "...");
    restoreButton.setListener(new RestoreClickListener(this, productsBox));
    
    // show invoices
    com.elvovex.lib.text.editor.field.Button2 invoicesButton = new com.elvovex.lib.text.editor.field.Button2(getSkin().getSettings(), com.elvovex.lib.text.Messages.translate("Invoices[i18n]: Invoices") + "...");
    // The invoices listener takes the config parameter directly, the same object the base class
    // stores and getConfig returns.
    invoicesButton.setListener(new InvoicesClickListener(this, config));

    productsRow.addExpanding(new com.elvovex.lib.gui.scroll.IconBox(getSkin().getBrushes(), 
        com.elvovex.lib.ui.Ui.column("...-..", new com.elvovex.lib.text.editor.field.TextLine(getSkin().getAudio(), com.elvovex.lib.text.Messages.translate("OwnedProducts[i18n]: Owned Products")), new com.elvovex.lib.text.editor.field.OrientedBox(getSkin().getMedia(), com.elvovex.lib.ui.media.align.Orientation.HORIZONTAL), com.elvovex.lib.ui.Ui.wrap(new com.elvovex.lib.text.editor.field.TextLine(getSkin().getAudio(), com.elvovex.lib.text.Messages.translate("OwnedProductsInfoETC[i18n]: On the right-hand side is a list of all the products you own. The inventory is refreshed automatically every time you log in. Press the [Restore] button below if you need to restore purchases directly from your payment gateway if you believe a purchase wasn't correctly added due to e.g. a network problem or a crash."))),
          com.elvovex.lib.ui.Ui.createSpacer(0),
          com.elvovex.lib.ui.Ui.row("-.", com.elvovex.lib.ui.Ui.pad(com.elvovex.lib.ui.Ui.wrap(com.elvovex.lib.ui.Ui.aligned(new com.elvovex.lib.text.editor.field.TextLine(getSkin().getAudio(), com.elvovex.lib.text.Messages.translate("FixPurchases[i18n]: Fix Purchases") + ":"))), 8), com.elvovex.lib.ui.Ui.fixedWidth(restoreButton, 140)), 
          com.elvovex.lib.ui.Ui.row("-.", com.elvovex.lib.ui.Ui.pad(com.elvovex.lib.ui.Ui.wrap(com.elvovex.lib.ui.Ui.aligned(new com.elvovex.lib.text.editor.field.TextLine(getSkin().getAudio(), com.elvovex.lib.text.Messages.translate("ShowPurchases[i18n]: Show Purchases") + ":"))), 8), com.elvovex.lib.ui.Ui.fixedWidth(invoicesButton, 140)))));
    
    // Fills the product list once at construction; later refills go through refreshProducts.
    addProducts(productsBox);


    tabs.setSelectedIndex(0);
    
    
    window = new com.elvovex.lib.ui.select.SingleSelect(getSkin().getTouch());
    window.setLabel(com.elvovex.lib.text.Messages.translate(com.elvovex.lib.text.Messages.translate("UserAdministration[i18n]: User Administration")));
    window.setSelectedItem(com.elvovex.lib.ui.Ui.createFixedSize(rootLayout, 750, 400));
  }
  
  // lets the restore callback reload the product list
  static void refreshProducts(UserAdminPanel panel, com.elvovex.lib.view.layout.WeightedLinearLayout productsList) {
    panel.addProducts(productsList);
  }
  
  private void addProducts(com.elvovex.lib.view.layout.WeightedLinearLayout productsList) {
    // Clearing first keeps repeated calls, such as after a restore, from appending duplicate rows.
    productsList.removeAll();

    com.elvovex.lib.inventory.ProductInfo[] products = getConfig().getDialogs().getInventory().getProductInfos();
    for (int i = 0; i < products.length; i++) {
      // create view of product (if currently owned)
      com.elvovex.lib.inventory.Product product = getConfig().getDialogs().getInventory().getProduct(products[i]);
      com.elvovex.lib.inventory.Deadline deadline = getConfig().getDialogs().getInventory().getDeadline(products[i]);
      // A product gets a view only when its deadline is non-null and valid. Example: of three
      // product infos where only the second has a valid deadline, the list ends up with one view.
      if (deadline != null && deadline.isValid()) {
        productsList.append2(new com.elvovex.lib.gui.scroll.IconBox(getSkin().getBrushes(), new com.elvovex.lib.store.product.editor.ProductView((com.elvovex.lib.store.product.editor.ProductViewBase)resolve(com.elvovex.lib.store.product.editor.ProductViewBase.factory), product, getConfig())));
      }
    }
  }
  
  @Override
  public void onError(com.elvovex.lib.common.ui.widget.Surface source) {
    source.show(window);
  }
  
}
