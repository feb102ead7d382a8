/*
 * Shows one ledger Order as a panel, or nothing when the message is null. The constructor builds a
 * fixed tree: a title banner with an icon, a summary line, a row of demand values and a row of
 * action buttons and status labels. setMessage chooses which of these are shown. A TextProvince
 * gets Done or "Message Read". An Advice gets Accept and Reject while it is an inquiry, otherwise
 * a result label. The three button listeners read the package-visible message field, call the
 * controller, then call setMessage with the same message so the view follows the new state. draw
 * paints the background panel and a blinking "new" marker under the children.
 */
package com.elrefen.app.diplomacy2;

import com.elrefen.app.ai.MapView;
import com.elrefen.app.diplomacy.Advice;
import com.elrefen.app.diplomacy.InquiryState;
import com.elrefen.app.diplomacy.Invention;
import com.elrefen.app.diplomacy.Order;
import com.elrefen.app.diplomacy.TextProvince;
import com.elrefen.app.economy.pricing.Settlement;
import com.elrefen.app.sound.SoundBank;
import com.elrefen.app.ui.profile.AmountType;
import com.elrefen.app.ui.profile.ColorLabel;
import com.elrefen.app.ui.profile.Frame;
import com.elrefen.app.ui.profile.FundsPanel;
import com.elrefen.app.ui.profile.HighlightButton;
import com.elrefen.app.ui.profile.TitleBanner;
import com.elvovex.lib.boot.log.Log2;
import com.elvovex.lib.boot.graphics.Scalable;
import com.elvovex.lib.boot.capture.TimedMedia;
import com.elvovex.lib.format.quantity.Percent;
import com.elvovex.lib.font2.TextSurface;
import com.elvovex.lib.display.transform.ImageDrawable;
import com.elvovex.lib.display.transform.MarginWrapper;
import com.elvovex.lib.display.transform.NineCellLayout;
import com.elvovex.lib.font.Alignment;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.text.layout.LabelSkin;
import com.elvovex.lib.text.layout.LabelSkinData;
import com.elvovex.lib.panel.layout.Insets;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.view.layout.PaddedLayout2;
import com.elvovex.lib.view.layout.WeightedLinearLayout;
import com.elvovex.lib.text.editor.field.TextLine;
import com.elvovex.lib.core.gui.element.type.ButtonState;
import com.elvovex.lib.core.gui.element.type.Visibility;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.markup.StringDecorated;

public class MessageItem extends PaddedLayout2 {

   /**
    * Members.
    */
   // parent
   private MapView app;

   // graphical representation (null if empty)
   Order message;
   /**
    * The marker text that draw paints. setMessage sets it to the translated "new" for any non-null
    * message and to null when the item is cleared.
    */
   private CharSequence text;
   
   // lay-out
   private TextSurface panel;
   private TitleBanner playerView;
   private ImageDrawable icon;
   private TextLine textLabel;
   private Element actionRow;
   private ColorLabel researchLabel;
   private ColorLabel happinessLabel;
   private ColorLabel experienceLabel;
   /**
    * Despite their names, plusButton and minusButton are FundsPanels. plusButton shows the
    * stance's trade amount and settlement; minusButton shows the negated opposing amount and
    * opposing settlement.
    */
   private FundsPanel plusButton;
   private FundsPanel minusButton;
   private Element newLabel;
   private Element acceptButton;
   private Element rejectButton;
   private Element doneButton;
   private Element rejectedLabel;
   private Element readLabel;
   
   
   /**
    * Constructor.
    * 
    * @param app
    */
   public MessageItem(MapView app) {
      this.app = app;
      
      setLeft(21);
      // draw paints the background panel over getWidth() - 240, the same 240 set here as the right
      // side.
      setRight(240);
      
      Scalable scale = SoundBank.getCueSlot6();
      // The panel is never added as a child. draw paints it directly, before super.draw, so it
      // stays behind the children.
      this.panel = new MarginWrapper(new NineCellLayout(scale, 0, 52, 54, scale.getWidth(), 0, 14, 15, scale.getHeight()), 0, 0, 21, 0);
      
	   // lay-out [rotated]
	   WeightedLinearLayout mainPanel = Ui.createLayout();
	   setChild(mainPanel);

	   mainPanel.append2(Ui.createRow());
	   
	   this.playerView = new TitleBanner();
	   this.icon = new ImageDrawable(SoundBank.getCueSlot25(), 0, 0, 40, 40);
	   playerView.setContent(icon);
	   mainPanel.append2(Ui.createPadded(playerView, 45, 45, 0, 4));

	   this.textLabel = new TextLine(new LabelSkin(new LabelSkinData(Insets.zero(), 
         SoundBank.getTrackSlot2(), 0xFFE0E0E0, Alignment.POPULAR, Alignment.POPULAR)));
	   mainPanel.append2(Ui.createPadded(textLabel, 13, 13, 0, 0));
	   
	   
	   // action row
	   WeightedLinearLayout actionRowContent = Ui.createRow();

	   // research/happiness/experience points
      this.actionRow = Ui.createPadded(new Frame(Ui.createInset(actionRowContent, 3), 0x10FFFFFF), 10, 10, 3, 2);
      mainPanel.append2(actionRow);
	   
      actionRowContent.addExpanding(Ui.createSpacer(0));
      actionRowContent.append2(Ui.createGap(6));
	   // The YouLabel keeps this item as its owner. Gaps of 6 on both sides set it apart from the
	   // funds column, which takes the expanding space.
	   actionRowContent.append2(new YouLabel(this));
      actionRowContent.append2(Ui.createGap(6));
      
      WeightedLinearLayout fundsPanel = Ui.createLayout();
      actionRowContent.addExpanding(fundsPanel);
      this.researchLabel = new ColorLabel();
      fundsPanel.append2(Ui.createCell(researchLabel));
      this.happinessLabel = new ColorLabel();
      fundsPanel.append2(Ui.createCell(happinessLabel));
      this.experienceLabel = new ColorLabel();
      fundsPanel.append2(Ui.createCell(experienceLabel));
      
      plusButton = new FundsPanel(app, null);
      plusButton.setValueColor(0xFFF0F0F0);
      plusButton.setAmountType(AmountType.PLUS_MINUS);
      
      minusButton = new FundsPanel(app, null);
      minusButton.setValueColor(0xFFF0F0F0);
      minusButton.setAmountType(AmountType.PLUS_MINUS);
      
      // Both funds panels sit in one row labelled "--". Each one hides itself when its amount is
      // zero.
      fundsPanel.append2(Ui.createFundsRow("--", plusButton, minusButton));
	   
      // buttons for inquiry
      WeightedLinearLayout actionLayout = Ui.createRow();
      // The action row is fixed at a height of 44, so swapping buttons for labels does not change
      // the item's height.
      mainPanel.append2(Ui.createPadded(Ui.createSized(actionLayout, 0, 44), 8, 6, 0, 7));
      
      HighlightButton acceptButtonContentBase;
      HighlightButton rejectButtonContentBase;
      HighlightButton doneButtonContentBase;

      // newLabel carries the "Inquiry Accepted" text. setMessage shows it only for the
      // ANSWER_ACCEPTED state.
      this.newLabel = Ui.createPadded(new Frame(Ui.createSized(Ui.createLabelBox(new ColorLabel(Messages.translate("InquiryAccepted[i18n]: Inquiry Accepted"), 0xFF606060)), 180, 25), 0x20000000), 1, 1, 1, 3);
      actionLayout.append2(newLabel);

      this.rejectedLabel = Ui.createPadded(new Frame(Ui.createSized(Ui.createLabelBox(new ColorLabel(Messages.translate("InquiryRejected[i18n]: Inquiry Rejected"), 0xFF606060)), 180, 25), 0x20000000), 1, 1, 1, 3);
      actionLayout.append2(rejectedLabel);

      this.readLabel = Ui.createPadded(new Frame(Ui.createSized(Ui.createLabelBox(new ColorLabel(Messages.translate("MessageRead[i18n]: Message Read"), 0xFF606060)), 180, 25), 0x20000000), 1, 1, 1, 3);
      actionLayout.append2(readLabel);
      
      acceptButtonContentBase = new HighlightButton(Messages.translate("Accept[i18n]: Accept"));
      // Each listener holds this item and reads its message field on click, so a listener does
      // nothing while the item is empty.
      acceptButtonContentBase.setListener(new AcceptListener(this, app));
      this.acceptButton = Ui.createSizedButton(acceptButtonContentBase, 110);
      actionLayout.append2(acceptButton);
      
      rejectButtonContentBase = new HighlightButton(Messages.translate("Reject[i18n]: Reject"));
      rejectButtonContentBase.setListener(new RejectListener(this, app));
      this.rejectButton = Ui.createSizedButton(rejectButtonContentBase, 110);
      actionLayout.append2(rejectButton);
      
      doneButtonContentBase = new HighlightButton(Messages.translate("Done[i18n]: Done") + " \u2713");
      doneButtonContentBase.setListener(new DoneListener(this, app));
      this.doneButton = Ui.createSizedButton(doneButtonContentBase, 110);
      actionLayout.append2(doneButton);
      
      // Starting with no message leaves the banner and summary text empty. MessageList also hides
      // any item it clears this way.
      setMessage(null);
   }

   /**
    * Sets the message to show, or clears the view if null.
    * 
    * @param message
    */
   public void setMessage(Order message) {
      	// The field is stored first because the listeners read it, and calling again with the same
      	// message is how they refresh the item.
      	this.message = message;
	   
		if (this.message != null) {
	      // check action type
	      this.text = Messages.translate("new[i18n]: new");
	            
         // Bulletins and advice take separate branches. Both then reach the shared demand block,
         // which has the final say on actionRow.
         if (message instanceof TextProvince) {
            Log2.warn("Bulletin.Release should not be displayed as a message!");
            
            TextProvince bulletin = (TextProvince)message;
            
            icon.setX(16);
            
            // The demand block below sets actionRow's visibility again, so this setting only
            // decides what happens before that block runs.
            actionRow.setVisibility(Visibility.INVISIBLE_GONE);

            // A released bulletin shows "Message Read" in place of Done. An unreleased one offers
            // Done, whose listener acknowledges it.
            if (bulletin.isRelease()) {               
               doneButton.setVisibility(Visibility.INVISIBLE_GONE);
               readLabel.setVisibility(Visibility.VISIBLE);
               
            } else {
               doneButton.setVisibility(Visibility.VISIBLE);
               readLabel.setVisibility(Visibility.INVISIBLE_GONE);
            }
	         acceptButton.setVisibility(Visibility.INVISIBLE_GONE);
	         rejectButton.setVisibility(Visibility.INVISIBLE_GONE);
            newLabel.setVisibility(Visibility.INVISIBLE_GONE);
            rejectedLabel.setVisibility(Visibility.INVISIBLE_GONE);

         } else {
            // Every Order that is not a TextProvince must be an Advice, or this cast throws
            // ClassCastException.
            Advice advice = (Advice)message;

            // flag via type
            int x;
            // Groups the topics into three indices, for example ACQUIRE_TROOPS gives 1. Any topic
            // not listed throws, so setMessage fails for that advice.
            switch (advice.getTopic()) {
               case INCREASE_HAPPINESS:
                  x = 0;
                  break;

               case ACQUIRE_RESEARCH:
               case ACQUIRE_TROOPS:
                  x = 1;
                  break;

               case INCREASE_EXPERIENCE:
               case TRADE_ITEM_CALL:
               case TRADE_ITEM_SELL:
                  x = 2;
                  break;

               default:
                  throw new RuntimeException("Not implemented: " + advice.getTopic());
            }
            icon.setX(0 * x);
            
            // Advice never uses Done or "Message Read". Its completion shows through the inquiry
            // state instead.
            doneButton.setVisibility(Visibility.INVISIBLE_GONE);
            readLabel.setVisibility(Visibility.INVISIBLE_GONE);

            // determine state
	         InquiryState state = advice.getState();

	         // Only an open inquiry offers Accept and Reject. Both are hidden once the advice has
	         // an answer.
	         if (state == InquiryState.INQUIRY) {
	            // show accept/reject
	            acceptButton.setVisibility(Visibility.VISIBLE);
               // Accept is shown but disabled when advice.isFulfilled returns false for the
               // current game state and province; Reject is always enabled.
               acceptButton.setButtonState(advice.isFulfilled(app.getState(), app.getProvince()) ? ButtonState.ENABLED : ButtonState.DISABLED);
	            rejectButton.setVisibility(Visibility.VISIBLE);
	            newLabel.setVisibility(Visibility.INVISIBLE_GONE);
	            rejectedLabel.setVisibility(Visibility.INVISIBLE_GONE);
	            
   	      } else {
   	         // hide buttons
   	         acceptButton.setVisibility(Visibility.INVISIBLE_GONE);
   	         rejectButton.setVisibility(Visibility.INVISIBLE_GONE);

   	         // show response
   	         newLabel.setVisibility(state == InquiryState.ANSWER_ACCEPTED ? Visibility.VISIBLE : Visibility.INVISIBLE_GONE);
               // Any state other than INQUIRY, ANSWER_ACCEPTED or ANSWER_REJECTED shows no buttons
               // and neither result label.
               rejectedLabel.setVisibility(state == InquiryState.ANSWER_REJECTED ? Visibility.VISIBLE : Visibility.INVISIBLE_GONE);
   	      }
         }

      	// --- fill content if applicable ---
	      Invention invention = message.getStance().getInvention();
	      // All demand values come from the message's stance. A zero amount or a null invention
	      // means that demand is not set, and the matching label is hidden.
	      int happiness = message.getStance().getHappiness();
	      int experience = message.getStance().getExperience();
	      Settlement inTreasury = message.getStance().getSettlement();
	      int tradeAmount = message.getStance().getTradeAmount();
	      
	      // The opposing settlement and amount feed minusButton, just as the own settlement and
	      // trade amount feed plusButton.
	      Settlement rqTreasury = message.getStance().getOpposingSettlement();
	      int rqAmount = message.getStance().getOpposingAmount();

	      // The treasury values are not checked here, as they are shown only alongside a
	      // non-zero amount.
	      if (invention == null && happiness == 0 && experience == 0 && tradeAmount == 0 && rqAmount == 0) {
	         // no demands set
	         this.actionRow.setVisibility(Visibility.INVISIBLE_GONE);

	      } else {
	         // research
	         if (invention != null) {
	            // The invention's toString is placed inside the translated "R:" pattern.
	            this.researchLabel.setText(Messages.translateFormat("ResearchABR[i18n]: R: \"{0}\"", invention.toString()));
	            this.researchLabel.setVisibility(Visibility.VISIBLE);
	         } else {
	            this.researchLabel.setVisibility(Visibility.INVISIBLE_GONE);
	         }
	         
	         // happiness
	         if (happiness != 0) {
	            // The raw happiness value is passed as a long to the zero-decimal percent format
	            // without any scaling here.
	            this.happinessLabel.setText(Messages.translateFormat("HappinessX[i18n]: Happiness: {0}", Percent.PERCENT_0.format((long) happiness)));
	            this.happinessLabel.setVisibility(Visibility.VISIBLE);
	         } else {
	            this.happinessLabel.setVisibility(Visibility.INVISIBLE_GONE);
	         }
	         
	         // experience
	         if (experience != 0) {
	            this.experienceLabel.setText(Messages.translateFormat("ExperienceX[i18n]: Experience: {0}", Percent.PERCENT_0.format((long) experience)));
	            this.experienceLabel.setVisibility(Visibility.VISIBLE);
	         } else {
	            this.experienceLabel.setVisibility(Visibility.INVISIBLE_GONE);
	         }
	         
	         // trade
	         if (tradeAmount != 0) {
	            // Example: tradeAmount 50 with nothing else set shows only plusButton, with amount
	            // 50 and the stance's own settlement.
	            this.plusButton.setAmount(tradeAmount);
               this.plusButton.setFunds(inTreasury);
	            this.plusButton.setVisibility(Visibility.VISIBLE);
	         } else {
	            this.plusButton.setVisibility(Visibility.INVISIBLE_GONE);
	         }
	         
	         // opposing amount
	         if (rqAmount != 0) {
               // The opposing amount is negated for display. An rqAmount of 30 shows as -30 under
               // the PLUS_MINUS amount type.
               this.minusButton.setAmount( - rqAmount);
	            this.minusButton.setFunds(rqTreasury);
               this.minusButton.setVisibility(Visibility.VISIBLE);
	         } else {
               this.minusButton.setVisibility(Visibility.INVISIBLE_GONE);
	         }
	         
	         // The row becomes visible when at least one demand is set, even if that demand's
	         // label is hidden.
	         this.actionRow.setVisibility(Visibility.VISIBLE);
	      }
            
         // --- update message ---
		   this.playerView.setText(message.describe(app.getState()));
         // The banner gets describe and the summary line gets summarize, both for the current game
         // state. The summary is parsed by StringDecorated before display.
         this.textLabel.setText(StringDecorated.parse(message.summarize(app.getState())));
		} else {
	      // clear ledger message view
         text = null;
	      // With no message only the texts are cleared. The visibility of buttons and labels stays
	      // as it was.
	      this.playerView.setText((CharSequence)null);
	      this.textLabel.setText((CharSequence)null);
		}
   }
   
   @Override
   public void draw(TimedMedia g) {
      // The height is read before the canvas is rotated; the marker is drawn along it as its
      // width.
      int height = getHeight();
      
      // draw real message
      if (message != null) {
         // The background and marker are painted only for a real message, so an empty item draws
         // just its children.
         panel.draw(g, 0, 0, getWidth() - 240, getHeight());
         
         // Rotates the canvas and moves its origin so the marker text runs along the item's
         // height, inside the left margin.
         g.rotate(4.712389F);
         g.translate(-height + 8, 4);
         
         // flash is true when the message's turn is more than one day before the current day.
         // Example: turn 5 on day 7 gives 5 < 6, so flash is true.
         boolean flash = message.getTurn() < app.getState().getCurrentDate().getDay() -1;
         // When flash is false the marker blinks on and off every 500 ms; for example a time of
         // 1200 gives 2, which is even, so the marker is drawn. When flash is true it is drawn
         // steadily in the lighter colour.
         if (g.getTime() / 500L % 2 == 0 || flash) {
            SoundBank.getTrackSlot2().draw(g,
                                           text, flash ? 0xFFE0E0E0 : 0xFFFF9434, Alignment.CENTRED, Alignment.POPULAR,
                                           0, 0, height, 25);
            
         }         
         
         // These calls close the rotation and translation after the marker, before the children
         // are drawn by super.draw.
         g.endFrame();
         g.endRotate();
      }

      // draw sub-components
      super.draw(g);
   }

}
