/*
 * Dialog that places a Viewer for one bargain in a scrolling 550 by 310 area with a single Apply
 * button. setBargain loads the billing service, item and product into the viewer and disables
 * Apply. EditorEnableCallback turns Apply back on when the viewer calls it. ApplyListener then
 * runs the purchase, using fields that ApplyTask and ApplyTaskCallback reach through their owner
 * chain.
 */
package com.elvovex.lib.store.product.editor;

import com.elvovex.lib.inventory.Product2;
import com.elvovex.lib.inventory.Product;
import com.elvovex.lib.cash.service.CashService;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.delegate.Registry;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.common.ui.widget.Surface;
import com.elvovex.lib.gui.scroll.ScrollBar;
import com.elvovex.lib.ui.select.SelectGroup;
import com.elvovex.lib.view.layout.WeightedLinearLayout;
import com.elvovex.lib.core.gui.element.type.ButtonState;
import com.elvovex.lib.text.Messages;

public class BargainEditor extends BargainEditorBase {

  /**
   * Billing service from setBargain; ApplyListener purchases through it, and ApplyTask attaches or
   * detaches the item with it.
   */
  CashService bargain;
  BargainListener listener;
  Viewer editor;
  /**
   * Button group whose only item, Apply at index 0, is the target of every state change in this
   * package.
   */
  SelectGroup dialog;
  
  public BargainEditor() {
    this(Registry.DEFAULT);
  }
  
  public BargainEditor(Resolver registry) {
    super(registry);
    // build layout
    WeightedLinearLayout layout = Ui.createColumn(4);
    editor = new Viewer((BargainComponent)resolve(BargainComponent.factory));
    editor.setListener(new EditorEnableCallback(this));
    layout.addExpanding(editor);
    dialog = new SelectGroup(getBase().getAudioOut());
    dialog.setLabel(Messages.translate("BargainEditor[i18n]: Bargain Editor"));
    dialog.setSelectedItem(Ui.createFixedSize(new ScrollBar(getBase().getDecoder(), layout), 550, 310));
    dialog.setItems(new CharSequence[] { Messages.translate("Apply[i18n]: Apply") });
    dialog.setAction(new ApplyListener(this));
  }
  
  @Override
  public void onError(Surface doc) {
    // build document
    doc.addFrame(this.dialog);
  }
  
  @Override
  public void setListener(BargainListener listener) {
    this.listener = listener;
  }
  
  @Override
  public void setBargain(CashService purchase, Product2 type, Product product) {
    this.bargain = purchase;
    this.editor.setIcon(purchase);
    this.editor.show(type, product);
    // Apply starts disabled for each newly loaded bargain until an edit enables it.
    this.dialog.setItemState(0, ButtonState.DISABLED);
  }
  
}
