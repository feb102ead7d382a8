/*
 * Builds and runs the user administration dialog, a two-column form. The left column edits an
 * account's display name, picture, tier, status, flags, admin comment, quote and website. The
 * right column holds translation-ban checks and buttons for investigation, rating, awards,
 * products and purchases. bindGroup and bindMembership must run before the buttons or Update are
 * used, because those handlers read components, member, address and mailBox from this page.
 * bindMembership fills the widgets, UpdateDialogListener reads them back, and the helper callbacks
 * report through the listener given to setListener.
 */
package com.elvovex.lib.clan.ui;

import com.elvovex.lib.font.Alignment;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.delegate.Registry;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.common.ui.widget.Surface;
import com.elvovex.lib.ui.select.SelectGroup;
import com.elvovex.lib.view.layout.WeightedLinearLayout;
import com.elvovex.lib.text.editor.field.Button2;
import com.elvovex.lib.text.editor.field.DropDownList;
import com.elvovex.lib.text.editor.field.LineEditor;
import com.elvovex.lib.text.editor.field.TextEditor2;
import com.elvovex.lib.text.editor.field.TextLine;
import com.elvovex.lib.text.editor.field.ToggleButton3;
import com.elvovex.lib.gui.scroll.ScrollBar;
import com.elvovex.lib.gui.scroll.TextBox;
import com.elvovex.lib.text.layout.InputKnob;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.widget2.ImageView;
import com.elvovex.lib.ui.widget2.ImageViewBase;
import com.elvovex.lib.ui.widget2.SizeLimits;
import com.elvovex.lib.ui.widget2.PageComponent;
import com.elvovex.lib.ui.widget2.PickerView;
import com.elvovex.lib.account.access.AccountFlag;
import com.elvovex.lib.account.access.AccountStatus;
import com.elvovex.lib.account.access.AccountTier;
import com.elvovex.lib.account.access.MailAddress;
import com.elvovex.lib.account.access.MailBox;
import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.daemon.Components;
import com.elvovex.lib.localized.Progress;

public class UserAdminPage extends GroupViewBase {
  
  /**
   * Set by bindGroup; it supplies the board picture, the connection's daemon and the context
   * passed to every view the buttons open.
   */
  Components components;
  /**
   * Set by bindGroup; passed to the investigation, rating and award views.
   */
  Member member;
  /**
   * Set by bindMembership and possibly null. The update copies it, and the account-based buttons
   * call getAccount on it.
   */
  MailAddress address;
  /**
   * Mailbox paired with address. bindMembership reads its picture, title, name and website
   * reference, and the update works on a copy of it.
   */
  MailBox mailBox;
  /**
   * Together with lastProgress, drives the two translation-ban checks: a non-null progress that is
   * not done shows as banned.
   */
  Progress progress;
  Progress lastProgress;
  /**
   * Receives onSaved from the rating and award callbacks and onGroupSelected from the
   * investigation callback; it stays null until setListener runs.
   */
  GroupEditListener listener;
  
  /**
   * Display name; the update rejects text shorter than four characters.
   */
  TextEditor2 nameField;
  /**
   * Profile picture. ProfilePictureListener puts newly loaded images here, and the update stores
   * its image in the mailbox.
   */
  ImageView pictureView;
  /**
   * Tier and status choices; bind selects them by ordinal, and the update maps the indexes back
   * through getAll().
   */
  DropDownList typeCombo;
  DropDownList statusCombo;
  /**
   * One check per AccountFlag, at that flag's getAll() index; bind and update both walk them by
   * that index.
   */
  ToggleButton3[] flagChecks;
  /**
   * Admin comment, stored as the mailbox title.
   */
  LineEditor adminCommentField;
  /**
   * User quote, stored as the mailbox name.
   */
  TextEditor2 quoteField;
  /**
   * Website, kept as the first pair of the mailbox reference.
   */
  TextEditor2 websiteField;
  /**
   * Translation-ban checks, set from progress and lastProgress in bindMembership.
   */
  ToggleButton3 translateAppBanned;
  ToggleButton3 translateWebBanned;
  /**
   * Update/Cancel dialog that wraps the whole form. Cancel closes it, and so does a member pick in
   * the investigation dialog.
   */
  SelectGroup dialog;
  
  /**
   * Resolves its parts through Registry.DEFAULT.
   */
  public UserAdminPage() {
    this(Registry.DEFAULT);
  }
  
  /**
   * Builds every widget and layout once, with no bound data. The dialog is created last because it
   * wraps table1, which holds everything else.
   */
  public UserAdminPage(Resolver resolver) {
    super(resolver);

    // content
    WeightedLinearLayout column1 = Ui.createVertical(16);
    WeightedLinearLayout column2 = Ui.createVertical(16);
    // table1 puts column1 beside column2; column2 sits inside a TextBox titled Account Details
    // with a minimum size of 280.
    WeightedLinearLayout table1 = Ui.createSpannedRow("-.", column1, Ui.createMinSize(
        new TextBox(super.getUi().getThemeData(), Messages.translate("AccountDetails[i18n]: Account Details"), column2), 280));
    
    // name & picture
    this.nameField = new TextEditor2(super.getUi().getEditorStyle(), 64);
    this.nameField.setHint(Messages.translate("Enterdisplayname[i18n]: Enter display name") + "...");
    // The view is limited to 100 by 100 and set to check file size.
    this.pictureView = new ImageView((ImageViewBase)resolve(ImageViewBase.KEY), SizeLimits.of(100, 100));
    this.pictureView.setCheckFileSize(true);
    // Loaded images reach the view through ProfilePictureListener, which lowers the colour count
    // until the encoding is at most 32000 bytes, or gives up with a message.
    this.pictureView.setListener(new ProfilePictureListener(this));
    column1.addWeighted(Ui.createSpannedRow("-.", Ui.createMiddleLeft(
        Ui.createMiddleLeft(new TextLine(super.getUi().labelStyle(), Messages.translate("NameAndIcon[i18n]: Name & Icon") + ":"))), 
                                         Ui.createMaxWidth(Ui.createSpannedRow("-.", this.nameField, this.pictureView), 310)));
    
    // type & status
    this.typeCombo = new DropDownList(super.getUi().getDropDownStyle(), AccountTier.getAll().length);
    // Items are added in AccountTier.getAll() order, so a combo index equals the type's ordinal;
    // bindMembership and the update rely on this.
    for (int i = 0; i < AccountTier.getAll().length; i++) {
      AccountTier type = AccountTier.getAll()[i];
      this.typeCombo.addItem(type.toString());
    }
    // The status combo is filled the same way, so its index equals the AccountStatus ordinal.
    this.statusCombo = new DropDownList(super.getUi().getDropDownStyle(), AccountStatus.getAll().length);
    for (int i = 0; i < AccountStatus.getAll().length; i++) {
      AccountStatus status = AccountStatus.getAll()[i];
      this.statusCombo.addItem(status.toString());
    }
    column1.addWeighted(Ui.createSpannedRow("-.", Ui.createMiddleLeft(
        Ui.createMiddleLeft(new TextLine(super.getUi().labelStyle(), Messages.translate("AccountStatus[i18n]: Account Status") + ":"))), 
                                         Ui.createMaxWidth(Ui.createSpannedRow("--", this.typeCombo, this.statusCombo), 310)));
    
    // flags, two per row
    this.flagChecks = new ToggleButton3[AccountFlag.getAll().length];
    // colflags gets one two-slot container for each pair of flags.
    WeightedLinearLayout colflags = Ui.createVertical(AccountFlag.getAll().length);
    for (int i = 0; i < AccountFlag.getAll().length; i++) {
      AccountFlag flag = AccountFlag.getAll()[i];
      this.flagChecks[i] = new ToggleButton3(super.getUi().getCheckStyle());
      WeightedLinearLayout othercol;
      // An even index appends a new container. An odd index adds to the one read back at
      // getLayout2() - 1, so flags 0 and 1 share the first container and 2 and 3 the next; with an
      // odd flag count, the last container holds one.
      if (i % 2 == 0) {
        othercol = Ui.createVertical(2);
        colflags.addWeighted(othercol);
      } else {
        othercol = (WeightedLinearLayout)colflags.getWeightedParams2(colflags.getLayout2() - 1); 
      }
      othercol.addExpanding(Ui.createSpannedRow("..-", Ui.createMiddleLeft(this.flagChecks[i]), Ui.createSpacer(5), 
                                       Ui.createMiddleLeft(Ui.createMiddleLeft(new TextLine(super.getUi().labelStyle(), Messages.translate(flag.getTitle())))
                                          )));
    }
    column1.addWeighted(Ui.createSpannedRow("-.", Ui.createMiddleLeft(Ui.createMiddleLeft(new TextLine(super.getUi().labelStyle(), 
        Messages.translate("AccountFlags[i18n]: Account Flags") + ":"))), Ui.createMaxWidth(colflags, 310)));

    // comment
    InputKnob knob = (InputKnob) super.getUi().getInputKnob();
    knob.reset();
    // This anonymous subclass makes the comment editor single-line by returning false from
    // isMultiLine, though it sits in a scrolling frame.
    this.adminCommentField = new LineEditor(knob, 256) {
      @Override
      protected boolean isMultiLine() {
        return false;
      }
    };
    this.adminCommentField.setHint(Messages.translate("EnterAdminCommentHidden[i18n]: Enter admin comment (hidden)") + "...");
    // Unlike the weighted label rows, the comment row is added as expanding, and its width is
    // limited to 310.
    column1.addExpanding(Ui.arrange("-.", Ui.createMiddleLeft(Ui.createMiddleLeft(new TextLine(super.getUi().labelStyle(), 
        Messages.translate("Comment[i18n]: Comment") + ":"))), Ui.limitWidth(new PickerView((PageComponent)resolve(PageComponent.factory), Ui.frame(
        new ScrollBar(super.getUi().scrollStyle(), this.adminCommentField), 2), 536870912), 310)));

    // quote & website
    quoteField = new TextEditor2(getUi().getEditorStyle(), 32); 
    quoteField.setHint(Messages.translate("Enterusersquote[i18n]: Enter user's quote") + "...");
    column1.addWeighted(Ui.createSpannedRow("-.", Ui.createMiddleLeft(Ui.createMiddleLeft(new TextLine(super.getUi().labelStyle(), 
        Messages.translate("UsersQuote[i18n]: User's Quote") + ":"))), Ui.createMaxWidth(quoteField, 310)));
    this.websiteField = new TextEditor2(super.getUi().getEditorStyle(), 34);
    this.websiteField.setHint("http://...");
    // The website field uses Alignment.POPULAR, unlike the name and quote fields.
    this.websiteField.setCollation(Alignment.POPULAR);
    column1.addWeighted(Ui.createSpannedRow("-.", Ui.createMiddleLeft(Ui.createMiddleLeft(new TextLine(super.getUi().labelStyle(), 
        Messages.translate("UsersWebsite[i18n]: User's Website") + ":"))), Ui.createMaxWidth(this.websiteField, 310)));
    
    // login reports
    Button2 investmentButton = new Button2(super.getUi().buttonStyle(), Messages.translate("Investigate[i18n]: Investigate") + "...");
    // Each button gets an action that holds this page, so the action reads the bound fields when
    // clicked, not when built.
    investmentButton.setListener(new InvestigateAction(this));
    column2.addWeighted(Ui.createSpannedRow("-.", Ui.createPaddedLayout(Ui.createMiddleLeft(Ui.createMiddleLeft(new TextLine(super.getUi().labelStyle(), 
        Messages.translate("LoginReports[i18n]: Login Reports") + ":"))), 8), 
        Ui.createMinSize(investmentButton, 120)));
    
    // translation bans
    translateAppBanned = new ToggleButton3(super.getUi().getCheckStyle());
    // The ban checks get no listener; in this page only bindMembership sets them.
    column2.addWeighted(Ui.createSpannedRow("-.", Ui.createPaddedLayout(Ui.createMiddleLeft(Ui.createMiddleLeft(new TextLine(super.getUi().labelStyle(), 
        Messages.translate("TranslateApp[i18n]: Translate App") + ":"))), 8), 
        Ui.createMinSize(Ui.createSpannedRow("..-", translateAppBanned, Ui.createSpacer(5), 
        Ui.createMiddleLeft(Ui.createMiddleLeft(new TextLine(super.getUi().labelStyle(), 
        Messages.translate("Banned[i18n]: Banned"))))), 120)));
    translateWebBanned = new ToggleButton3(super.getUi().getCheckStyle());
    column2.addWeighted(Ui.createSpannedRow("-.", Ui.createPaddedLayout(Ui.createMiddleLeft(Ui.createMiddleLeft(new TextLine(super.getUi().labelStyle(), 
        Messages.translate("TranslateWeb[i18n]: Translate Web") + ":"))), 8), 
        Ui.createMinSize(Ui.createSpannedRow("..-", translateWebBanned, Ui.createSpacer(5), 
        Ui.createMiddleLeft(Ui.createMiddleLeft(new TextLine(super.getUi().labelStyle(), 
        Messages.translate("Banned[i18n]: Banned"))))), 120)));

    // rating
    Button2 ratingButton = new Button2(super.getUi().buttonStyle(), Messages.translate("Rating[i18n]: Rating") + "...");
    ratingButton.setListener(new RatingAction(this));
    column2.addWeighted(Ui.createSpannedRow("-.", Ui.createPaddedLayout(Ui.createMiddleLeft(Ui.createMiddleLeft(new TextLine(super.getUi().labelStyle(), 
        Messages.translate("AdjustRating[i18n]: Adjust Rating") + ":"))), 8), 
        Ui.createMinSize(ratingButton, 120)));

    // awards
    Button2 awardsButton = new Button2(super.getUi().buttonStyle(), Messages.translate("Awards[i18n]: Awards") + "...");
    awardsButton.setListener(new AwardsAction(this));
    column2.addWeighted(Ui.createSpannedRow("-.", Ui.createPaddedLayout(Ui.createMiddleLeft(Ui.createMiddleLeft(new TextLine(super.getUi().labelStyle(), 
        Messages.translate("AdjustAwards[i18n]: Adjust Awards") + ":"))), 8), 
        Ui.createMinSize(awardsButton, 120)));
    
    // The separator splits the rating and award buttons from the product and purchase buttons.
    column2.addExpanding(Ui.createSeparator());
    
    Button2 balancesButton = new Button2(super.getUi().buttonStyle(), Messages.translate("Balances[i18n]: Balances") + "...");
    // The balances and invoices actions use only components and the account, not member.
    balancesButton.setListener(new BalancesAction(this));
    column2.addWeighted(Ui.createSpannedRow("-.", Ui.createPaddedLayout(Ui.createMiddleLeft(Ui.createMiddleLeft(new TextLine(super.getUi().labelStyle(), 
        Messages.translate("ViewProducts[i18n]: View Products") + ":"))), 8), 
        Ui.createMinSize(balancesButton, 120)));
    
    Button2 invoicesButton = new Button2(super.getUi().buttonStyle(), Messages.translate("Invoices[i18n]: Invoices") + "...");
    invoicesButton.setListener(new InvoicesAction(this));
    column2.addWeighted(Ui.createSpannedRow("-.", Ui.createPaddedLayout(Ui.createMiddleLeft(Ui.createMiddleLeft(new TextLine(super.getUi().labelStyle(), 
        Messages.translate("ViewPurchases[i18n]: View Purchases") + ":"))), 8), 
        Ui.createMinSize(invoicesButton, 120)));
    
    // dialog
    this.dialog = new SelectGroup(super.getUi().getGroupStyle(), 
        Messages.translate("UserAdministration[i18n]: User Administration"), new CharSequence[]{
        Messages.translate("Update[i18n]: Update"), Messages.translate("Cancel[i18n]: Cancel")});
    // Choice 0 is Update and 1 is Cancel, in array order; UpdateDialogListener relies on these
    // indexes.
    this.dialog.setAction(new UpdateDialogListener(this));
    // The whole form, padded by 8, gets a fixed size of 760 by 365 and is set as the dialog's
    // content.
    this.dialog.setSelectedItem(Ui.createFixedSize(Ui.createPaddedLayout(table1, 8), 760, 365));
  }
  
  @Override
  public void onError(Surface parent) {
    // Adds the dialog as a frame on the given surface; nowhere else in this page is the dialog
    // attached to a surface.
    parent.addFrame(this.dialog);
  }
  
  @Override
  public void setListener(GroupEditListener listener) {
    // Must be set before any rating, award or investigation callback fires, since they call it
    // without a null check.
    this.listener = listener;
  }
  
  @Override
  public void bindGroup(Components components, Member member) {
    this.components = components;
    this.member = member;
    // Points the picture view's file info at the board picture, as ProfilePictureListener also
    // does after a load.
    this.pictureView.setFileInfo(components.getBoard().getPicture());
  }

  @Override
  public void bindMembership(MailAddress address, MailBox mailbox, Progress progress, Progress lastProgress) {
    // The fields are stored even when address is null, but the widgets refresh only when it is
    // not; mailbox must then be non-null, because its getters are called unguarded.
    this.address = address;
    this.mailBox = mailbox;
    this.progress = progress;
    this.lastProgress = lastProgress;
    if (address != null) {
      this.nameField.setText(address.getLabel());
      this.pictureView.setImage(mailbox.getPict());
      this.typeCombo.setSelectedIndex(address.getVerification().ordinal());
      this.statusCombo.setSelectedIndex(address.getStatus().ordinal());
      for (int i = 0; i < AccountFlag.getAll().length; i++) {
        AccountFlag flag = AccountFlag.getAll()[i];
        this.flagChecks[i].setSelected(address.getType().hasFlag(flag));
      }
      // A null title or name shows as empty text.
      this.adminCommentField.setText(mailbox.getTitle() != null ? mailbox.getTitle() : "");
      this.quoteField.setText((mailbox.getName() != null ? mailbox.getName() : ""));
      // Only the first reference pair's value is shown. With no pair the field is cleared, so text
      // from an earlier binding does not remain.
      if (mailbox.getReference().hasPair()) {
        this.websiteField.setText(mailbox.getReference().peek().getValue());
      } else {
        this.websiteField.setText("");
      }
      // A check is ticked when its progress exists and is not done; a null or finished progress
      // leaves it clear.
      this.translateAppBanned.setSelected(progress != null && !progress.isDone());
      this.translateWebBanned.setSelected(lastProgress != null && !lastProgress.isDone());
    }
  }

}
