/*
 * Row that edits one rating's min and max. showRating fills a header and the two fields and
 * disables apply, typing in either field re-enables it, and an apply click starts an adjust
 * through ApplyRatingAction. Fields are package-visible so those action and task classes can read
 * session, rating and the widgets, and showRating must run before apply is used.
 */
package com.elvovex.lib.elo.ranking;

import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.daemon.Components;
import com.elvovex.lib.calendar.PositionState;
import com.elvovex.lib.font.Alignment;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.delegate.Registry;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.text.editor.field.Button2;
import com.elvovex.lib.text.editor.field.TextEditor2;
import com.elvovex.lib.text.editor.field.TextLine;
import com.elvovex.lib.view.layout.WeightedLinearLayout;
import com.elvovex.lib.core.gui.element.type.ButtonState;

/**
 * <p>This panel allows to modify a single Elo rating.</p>
 *
 */
public class RatingAdjustPanel extends RatingAdjustBase {

  /**
   * Called by ApplyRatingTask on success, so it must be set before an adjust completes;
   * RatingItemPanel sets it in its constructor.
   */
  AdjustDoneListener doneListener;
  Components session;
  private Member ratingData;
  PositionState rating;

  private WeightedLinearLayout layout = Ui.createRow(6);
  private TextLine headerLabel = new TextLine(getUi().getTextStyle());
  TextEditor2 minField;
  TextEditor2 maxField;
  Button2 applyButton;
  
  public RatingAdjustPanel() {
    super(Registry.DEFAULT);
    
    // header label
    layout.addExpanding(Ui.createWrapper(Ui.createCentered(headerLabel)));
    
    // min/max input
    minField = new TextEditor2(getUi().getEditorStyle(), 4);
    minField.setCollation(Alignment.POPULAR_OPPOSITE);
    minField.setListener(new MinValueChangeAction(this));
    layout.append2(Ui.createSized(minField, 100));
    maxField = new TextEditor2(getUi().getEditorStyle(), 4);
    maxField.setCollation(Alignment.POPULAR_OPPOSITE);
    maxField.setListener(new MaxValueChangeAction(this));
    layout.append2(Ui.createSized(maxField, 100));
    
    // apply button
    applyButton = new Button2(getUi().buttonStyle(), Messages.translate("Apply[i18n]: Apply"));
    applyButton.setListener(new ApplyRatingAction(this));
    layout.append2(Ui.createBounded(applyButton, 120));
  }

  @Override
  public Element getKey() {
    return layout;
  }

  @Override
  public void setDoneListener(AdjustDoneListener l) {
    this.doneListener = l;
  }

  @Override
  public void showRating(Components session, Member rating, PositionState user) {
    this.session = session;
    this.ratingData = rating;
    this.rating = user;
    
    // The header is the translated rank name plus a colon, so a rank named Blitz shows "Blitz:".
    headerLabel.setText(Messages.translate(session.getStatusBar().getRatings().getName(user.getRankKey())) + ":");
    // intValue() drops any fraction, so a stored min of 1200.7 displays as 1200 and is sent back
    // as 1200 if applied.
    minField.setText(String.valueOf(user.getDetail().getMin().intValue()));
    maxField.setText(String.valueOf(user.getDetail().getMax().intValue()));
    
    // clear apply button state
    applyButton.setState(ButtonState.DISABLED);
  }

}
