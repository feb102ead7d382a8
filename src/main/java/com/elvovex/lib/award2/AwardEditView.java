/*
 * Form for editing one award, made of a type label and controls for kind, name, info, icon, tint,
 * link and gain. setAward copies an Asset into the controls. getAward checks the required values,
 * then returns a copy of the held award with the control values written into it. Each control's
 * listener calls the single ChangeListener from setListener without a null check, so that listener
 * has to be set before the user edits anything.
 */
package com.elvovex.lib.award2;

import com.elvovex.lib.award.Asset;
import com.elvovex.lib.client.screen.SettingsHolder;
import com.elvovex.lib.delegate.Registry;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.pict.Pict;
import com.elvovex.lib.suid.Rank;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.text.TextUtil;
import com.elvovex.lib.text.editor.field.LineEditor;
import com.elvovex.lib.text.editor.field.Menu;
import com.elvovex.lib.text.editor.field.PopupButton;
import com.elvovex.lib.text.editor.field.TextEditor2;
import com.elvovex.lib.text.editor.field.TextLine;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.ui.widget2.ChoiceBase;
import com.elvovex.lib.ui.widget2.ChoiceBox;
import com.elvovex.lib.ui.widget2.ImageView;
import com.elvovex.lib.ui.widget2.ImageViewBase;
import com.elvovex.lib.ui.widget2.SizeLimits;
import com.elvovex.lib.view.layout.WeightedLinearLayout;

public class AwardEditView extends AwardEditViewBase {

  public AwardEditView() {
    this(Registry.DEFAULT);
  }

  public AwardEditView(Resolver resolver) {
    // Rows are appended in display order, each a translated label beside a control 330 wide; the
    // type row shows typeLabel, which only setAward changes.
    super(resolver);

    // content panel
    content.append2(Ui.createFormRow("-.", Ui.createLabel(new TextLine(getTheme().getTextStyle(), Messages.translate("Type[i18n]: Type") + ": ")), Ui.createPadded(Ui.createSized(Ui.createSpaced(Ui.createWrapper(typeLabel), 16), 330, 30))));

    // kind
    kindChooser = new ChoiceBox((ChoiceBase)resolve(ChoiceBase.FACTORY), Asset.defaultStatus);
    kindChooser.setListener(new KindChangeListener(this));
    content.append2(Ui.createFormRow("-.", Ui.createLabel(new TextLine(getTheme().getTextStyle(), Messages.translate("Kind[i18n]: Kind") + ": ")), Ui.createFixedWidth(kindChooser, 330)));

    // name
    nameField = new TextEditor2(getTheme().getFieldStyle());
    nameField.setHint("Enter award name...");
    nameField.setListener(new NameChangeListener(this));
    content.append2(Ui.createFormRow("-.", Ui.createLabel(new TextLine(getTheme().getTextStyle(), Messages.translate("Name[i18n]: Name") + ": ")), Ui.createFixedWidth(nameField, 330)));

    // info
    infoField = new LineEditor(getTheme().textAreaStyle());
    infoField.setHint("Enter award description...");
    infoField.setListener(new InfoChangeListener(this));
    // The info row alone also fixes a height of 110 on top of the 330 width.
    content.append2(Ui.createFormRow("-.", Ui.createLabel(new TextLine(getTheme().getTextStyle(), Messages.translate("Info[i18n]: Info") + ": ")), Ui.createFixedHeight(Ui.createWidth(infoField, 330), 110)));

    // icon
    iconChooser = new ImageView((ImageViewBase)resolve(ImageViewBase.type), SizeLimits.of(40, 40));
    iconChooser.setCheckFileSize(true);
    // The file info starts from the current settings board, and IconChangeListener reloads it from
    // there after each image load.
    iconChooser.setFileInfo(SettingsHolder.getCurrent().getBoard().getImage());
    iconChooser.setListener(new IconChangeListener(this));
    content.append2(Ui.createFormRow("-.", Ui.createLabel(new TextLine(getTheme().getTextStyle(), Messages.translate("Icon[i18n]: Icon") + ": ")), Ui.createFixedWidth(Ui.createWrapper(iconChooser), 330)));

    // tint
    tintChooser = new PopupButton(getTheme().getDataStore());
    // TintChangeListener is passed as the popup component, and its colorChanged forwards to the
    // form listener.
    tintChooser.setPopupComponent(new TintChangeListener(this));
    content.append2(Ui.createFormRow("-.", Ui.createLabel(new TextLine(getTheme().getTextStyle(), Messages.translate("Tint[i18n]: Tint") + ": ")), Ui.createFixedWidth(Ui.createWrapper(tintChooser), 330)));

    // link
    linkField = new TextEditor2(getTheme().getFieldStyle());
    linkField.setHint("e.g. \"http://www.domain.com\" (optional)");
    linkField.setListener(new LinkChangeListener(this));
    content.append2(Ui.createFormRow("-.", Ui.createLabel(new TextLine(getTheme().getTextStyle(), Messages.translate("Link[i18n]: Link") + ": ")), Ui.createFixedWidth(linkField, 330)));

    // gain
    gainSpinner = new Menu(getTheme().spinnerStyle(), 0, 1000000);
    // Gain starts at 0; the left buttons are added with -1 and -10, the right ones with 1 and 10.
    gainSpinner.setValue(0);
    gainSpinner.addLeft(-1, "<");
    gainSpinner.addLeft(-10, "<<");
    gainSpinner.addRight(1, ">");
    gainSpinner.addRight(10, ">>");
    gainSpinner.setListener(new GainChangeListener(this));
    content.append2(Ui.createFormRow("-.", Ui.createLabel(new TextLine(getTheme().getTextStyle(), Messages.translate("Gain[i18n]: Gain") + ": ")), Ui.createFixedWidth(gainSpinner, 330)));
  }

  @Override
  public Element getKey() {
    return content;
  }

  @Override
  public void setListener(ChangeListener changeListener) {
    this.listener = changeListener;
  }

  @Override
  public Asset getAward() throws TaskException {
    // Every exception raised inside, including the TaskExceptions built below, leaves through
    // TaskException.wrap.
    try {
      // check content
      if (nameField.getText() == null) {
        throw new TaskException("XcannotbeemptyDOT[i18n]: {0} cannot be empty.", "Name[i18n]: Name");
      }
      if (infoField.getText() == null) {
        throw new TaskException("XcannotbeemptyDOT[i18n]: {0} cannot be empty.", "Info[i18n]: Info");
      }
      // setAward(null) clears the icon, so a form that starts empty fails here until an image is
      // chosen.
      if (iconChooser.getImage() == null) {
        throw new TaskException("XismissingDOT[i18n]: {0} is missing.", "Icon[i18n]: Icon");
      }

      // create award
      Asset result = (Asset)Asset.serializer.copy(award);
      result.setRule(kindChooser.getSelected());
      result.setTitle(nameField.getText());
      result.setDescription(infoField.getText());
      result.setIcon(iconChooser.getImage());
      // The tint index is stored as the score and the gain as the timestamp, the same pairing that
      // setAward reads back.
      result.setScore(tintChooser.getIndex());
      result.setNote(linkField.getText());
      result.setTimestamp(gainSpinner.getValue());
      return result;

    } catch (Exception e) {
      throw TaskException.wrap(e);
    }
  }

  @Override
  public void setAward(Asset award) {
    // Kept as the base that getAward copies; a null award switches every control to its empty
    // value below.
    this.award = award;
    if (award != null) {
      // The kind goes only to the read-only label, upper-cased, and not to an editable control.
      typeLabel.setText(TextUtil.toUpperCase(award.getKind().toString()));
      kindChooser.setSelected(award.getRule());
      // A null title, description or note is shown as an empty string.
      nameField.setText(award.getTitle() != null ? award.getTitle() : "");
      infoField.setText(award.getDescription() != null ? award.getDescription() : "");
      iconChooser.setImage(award.getIcon());
      tintChooser.setIndex(award.getScore());
      linkField.setText(award.getNote() != null ? award.getNote() : "");
      // The long timestamp is cast to int for the spinner, so values outside the int range wrap.
      gainSpinner.setValue((int)award.getTimestamp());
    } else {
      typeLabel.setText("n/a");
      kindChooser.setSelected((Rank)null);
      nameField.setText("");
      infoField.setText("");
      iconChooser.setImage((Pict)null);
      tintChooser.setIndex(0xFF000000);
      linkField.setText("");
      gainSpinner.setValue(0);
    }
  }

  private Asset award;

  private WeightedLinearLayout content = Ui.createRow(16);
  private TextLine typeLabel = new TextLine(getTheme().getTextStyle());

  private ChoiceBox kindChooser;
  private TextEditor2 nameField;
  private LineEditor infoField;
  /**
   * Not private because IconChangeListener updates its file info directly.
   */
  ImageView iconChooser;
  private PopupButton tintChooser;
  private TextEditor2 linkField;

  private Menu gainSpinner;

  ChangeListener listener;
}
