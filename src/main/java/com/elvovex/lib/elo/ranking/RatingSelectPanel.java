/*
 * Builds a column of an instruction line, a separator and a list, placed inside a select control,
 * and fills the list with one RatingItemPanel per rating state. Any completed adjust in an item is
 * forwarded through SelectionDoneForwarder to the Refreshable set by setResultListener. onError
 * adds the select control to the given surface.
 */
package com.elvovex.lib.elo.ranking;

import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.daemon.Components;
import com.elvovex.lib.calendar.PositionState;
import com.elvovex.lib.ui.media.align.Orientation;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.delegate.Registry;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.common.ui.widget.Surface;
import com.elvovex.lib.text.editor.field.OrientedBox;
import com.elvovex.lib.text.editor.field.TextLine;
import com.elvovex.lib.view.layout.WeightedLinearLayout;
import com.elvovex.lib.ui.select.SingleSelect;

/**
 * <p>This panel lists the ratings of a user and lets them be adjusted.</p>
 * 
 */
public class RatingSelectPanel extends RatingSelectBase {
  
  Refreshable listener;
  
  private WeightedLinearLayout list;
  
  private SingleSelect adjustButton; 
  
  public RatingSelectPanel() {
    this(Registry.DEFAULT);
  }
  
  public RatingSelectPanel(Resolver registry) {
    super(registry);

    // info
    WeightedLinearLayout info = Ui.createVertical(8);
    TextLine infoText = new TextLine(getUi().getTextStyle(), Messages.translate("RatingSelectNewETC[i18n]: Select the new rating to apply to the user."));
    info.append2(Ui.createInset(infoText, 8));
    info.append2(Ui.createGap(5));
    info.append2(new OrientedBox(getUi().getBoxStyle(), Orientation.HORIZONTAL));
    info.append2(Ui.createGap(5));

    // ratings
    list = Ui.createVertical(8);
    // The list sits inside the info column, so it shares the 450-wide content area of the select
    // element.
    info.append2(list);
    
    adjustButton = new SingleSelect(getUi().getSelectStyle());
    adjustButton.setLabel(Messages.translate("AdjustRating[i18n]: Adjust Rating"));
    adjustButton.setSelectedItem(Ui.createMinSize(info, 450));
  }

  @Override
  public void setResultListener(Refreshable l) {
    this.listener = l;
  }
  
  @Override
  public void onError(Surface c) {
    c.add(adjustButton);
  }
  
  @Override
  public void showRatings(Components session, Member rating, PositionState[] user) {
    // fill list
    this.list.removeAll();
    for (int i = 0; i < user.length; i++) {
      // Resolving through this panel's own registry lets the Resolver passed to the constructor
      // pick the adjust implementation.
      RatingItemPanel t = new RatingItemPanel((RatingAdjustBase)this.resolve(RatingAdjustBase.factory));
      t.applyRating(session, rating, user[i]);
      // Each item gets its own forwarder, but every forwarder reads the same listener field when
      // it fires, so a later setResultListener still takes effect.
      t.setListener(new SelectionDoneForwarder(this));
      list.append2(Ui.createPadded(t, 8));
    }
  }

}
