/*
 * Builds and fills the on-screen row for one purchasable item. The constructor lays out root as a
 * picture frame above an old and a current price, then a column with the name, a horizontal
 * OrientedBox, and a row holding the description beside the buy button over an optional spend row.
 * setMessage fills all of it from a Product2 and its deal percent, or clears it for null. A click
 * on the buy button reaches the DisplayCallback set by setCallback as onConfirm.
 */
package com.elvovex.lib.store.product.editor;

import static com.elvovex.lib.color.ColorMath.scaleRgb;
import static com.elvovex.lib.text.Messages.translate;
import static com.elvovex.lib.markup.StringDecorated.parse;

import com.elvovex.lib.inventory.Product2;
import com.elvovex.lib.boot.app.Services;
import com.elvovex.lib.boot.config.Store;
import com.elvovex.lib.display.transform.DiagonalLabel;
import com.elvovex.lib.ui.media.Picture;
import com.elvovex.lib.ui.media.align.Orientation;
import com.elvovex.lib.font.Alignment;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.delegate.Registry;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.skin.ViewSpecParser;
import com.elvovex.lib.text.layout.LabelSkin;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.text.editor.field.Button2;
import com.elvovex.lib.text.editor.field.LinkButton;
import com.elvovex.lib.text.editor.field.OrientedBox;
import com.elvovex.lib.text.editor.field.TextLine;
import com.elvovex.lib.view.layout.DualDrawableFrame;
import com.elvovex.lib.view.layout.WeightedLinearLayout;
import com.elvovex.lib.core.gui.element.type.ButtonState;
import com.elvovex.lib.core.gui.element.type.Visibility;

public class CashRowView extends Display {
  
  /**
   * Set by setCallback, which CashPanel calls in its constructor; BuyClickListener reads it on
   * click, so a click before it is set throws NullPointerException.
   */
  DisplayCallback callback;
  
  /**
   * Discount of the last non-null item: 0 means no deal, -100 a free item, and any other value is
   * shown as that number with a percent sign.
   */
  private int percent;
  private boolean focused;
  
  private WeightedLinearLayout root = Ui.createRow(8);
  
  private DualDrawableFrame frame = Ui.createBox();
  
  private TextLine strikeLabel;
  private TextLine priceLabel;
  private TextLine nameLabel;
  private TextLine descLabel;  
  
  private Button2 buyButton;
  private TextLine spendLabel;
  private LinkButton inputField;
  private Element inputRow;
  
  public CashRowView() {
    this(Registry.DEFAULT);
  }
  
  public CashRowView(Resolver context) {
    super(context);
    
    // left column
    final LabelSkin strikeLabelSkin = (LabelSkin) getBase().getAudio();
    strikeLabelSkin.setAlignment(Alignment.CENTRED);
    strikeLabel = new TextLine(strikeLabelSkin);
    final LabelSkin priceLabelSkin = (LabelSkin) getBase().getAudio();
    priceLabelSkin.setAlignment(Alignment.CENTRED);
    priceLabel = new TextLine(priceLabelSkin);
    root.append2(Ui.createSpannedVertical("...-",Ui.createPaddedLayout(frame),
        Ui.createIndexed(Ui.createCenter(strikeLabel),-16777216),
        Ui.createIndexed(priceLabel,-16777216),
        Ui.createSpacer(0)));
    
    // 2nd column
    root.append2(Ui.createSpacer(3));
    final LabelSkin nameLabelSkin = (LabelSkin) getBase().getAudio();
    // The name skin's colour is scaled by 1.25 with scaleRgb.
    nameLabelSkin.setColor(scaleRgb(nameLabelSkin.getColor(),1.25f));
    nameLabel = new TextLine(nameLabelSkin);
    descLabel = new TextLine(getBase().getAudio());
    
    // 3rd column
    buyButton = new Button2(getBase().getSettings());
    buyButton.setEnabledState(ButtonState.ENABLED_HIGHLIGHTED);
    buyButton.setListener(new BuyClickListener(this));
    
    spendLabel = new TextLine(getBase().getAudio(), translate("spend[i18n]: spend")+": ");
    inputField = new LinkButton(getBase().getTaskQueue());
    inputField.setListener(new ListenerAdapter(this));
    // inputRow wraps the spend label and inputField, so setMessage can show or hide them together.
    inputRow = Ui.createPaddedLayout(Ui.createIndexed(Ui.createPaddedLayout(Ui.createSpannedRow(".-.",new Element[]{Ui.createCenter(spendLabel),Ui.createSpacer(0),inputField}),8,8,5,5),285212671),6,6,4,0);
    
    root.addExpanding(Ui.createSpannedVertical("..-",nameLabel,new OrientedBox(getBase().getMedia(),Orientation.HORIZONTAL),Ui.createSpannedRow("-..",new Element[]{Ui.createCenter(descLabel),Ui.createSpacer(3),Ui.createMinSize(Ui.createSpannedVertical("..-",Ui.createFixedSize(buyButton,0,60),inputRow,Ui.createSpacer(5)),160)})));
    
  }
  
  @Override
  public Element getKey() {
    return root;
  }

  @Override
  public void setCallback(DisplayCallback pCallback) {
    callback = pCallback;
  }

  @Override
  public void setMessage(Product2 pItem, CharSequence pSubTitle) {
    if (pItem!=null) {
      // The base is cast to ViewSpecParser only to get the small badge drawn on the picture.
      ViewSpecParser parser = (ViewSpecParser) getBase();
    
      // pic (a discount of -100 marks a free item)
      percent = pItem.getDeal().getPercent();
      // Examples: percent 0 gives no badge text and hides the old price; -100 gives the FREE
      // badge, the other text colour and the Get FREE label; 25 gives a "25%" badge, the old
      // default price and a buy label with the deal price unless the store is APPLE.
      String saleLabel = percent==0 ? null : (percent==-100 ? translate("FREE[i18n]: FREE") : percent+"%");
      int foregroundColor = percent==-100 ? -1 : -16777216;
      if (percent==-100) {}
      frame.setPrimaryDrawable(new DiagonalLabel(pItem.getPict(),parser.getBadgeSmall(),
          saleLabel,foregroundColor,-1488128));
      
      // deal info
      if (percent!=0) {
        // The default price is wrapped in {KILL} markup, and this label is shown only when a deal
        // applies.
        strikeLabel.setText(parse("{KILL}"+pItem.getDefaultPrice().format()+"{/KILL}"));
        strikeLabel.setVisibility(Visibility.VISIBLE);
      } else {
        strikeLabel.setVisibility(Visibility.INVISIBLE_GONE);
      }
      if (percent==-100) {
        buyButton.setLabel(translate("GetFREE[i18n]: Get FREE")+"!");
      } else {
        // The store setting, not the item, picks the label: APPLE gets the fixed Buy Now label,
        // others a bold Buy plus the deal price.
        if (Services.getScreen().getSettings().getStore()==Store.APPLE) {
          buyButton.setLabel(translate("BuyNow[i18n]: Buy Now")+"!");
        } else {
          buyButton.setLabel(parse("{BOLD}"+translate("Buy[i18n]: Buy")+"{/BOLD}: "+pItem.getDeal().apply(pItem.getDefaultPrice()).format()));
        }
      }
    
      // The price label always shows the deal applied to the default price, also for percent 0 and
      // -100.
      priceLabel.setText(pItem.getDeal().apply(pItem.getDefaultPrice()).format());
      
      // info
      nameLabel.setText(parse("{BOLD}"+translate(pItem.getTitle())+"{/BOLD}"));
      // Title and description go through translate before the markup is parsed.
      descLabel.setText(parse(translate(pItem.getDescription())));
      
      // subtitle
      if (pSubTitle!=null) {
        // A non-null subtitle shows the spend row with it as inputField text; null hides the row
        // and clears the field.
        inputRow.setVisibility(Visibility.VISIBLE);
        inputField.setText(pSubTitle);
      } else {
        inputRow.setVisibility(Visibility.INVISIBLE_GONE);
        inputField.setText(null);
      }
    } else {    
      // Clearing leaves the buy button label and the old-price label's visibility as the previous
      // item set them.
      frame.setPrimaryDrawable((Picture) null);
      strikeLabel.setText(null);
      priceLabel.setText(null);
      nameLabel.setText(null);
      descLabel.setText(null);
      inputRow.setVisibility(Visibility.INVISIBLE_GONE);
      inputField.setText(null);
    }
  }

  @Override
  public void setEnabled(boolean pFocused) {
    // Only records the flag and asks buyButton to refresh; CashPanel calls this with false when it
    // is built.
    focused = pFocused;
    buyButton.onSelectionChanged();
  }

}
