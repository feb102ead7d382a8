/*
 * Concrete ratings view with a single vertical container whose content is replaced as a whole each
 * time. clear puts the loading label in it, and showRatings puts in either one row per rating or
 * an error line. Each row is resolved per rating and wired to a RatingsRowHandler, so its link
 * opens the mandate screen.
 */
package com.elvovex.lib.elo.ranking;

import com.elvovex.lib.calendar.PositionState;
import com.elvovex.lib.daemon.Components;
import com.elvovex.lib.delegate.Registry;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.text.editor.field.TextLabel;
import com.elvovex.lib.text.editor.field.TextLine;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.view.layout.WeightedLinearLayout;

/**
 * A vertical container that switches between loading text, rating rows (one above the other), and error text.
 */
public class RatingsView extends RatingsViewBase {
  
  private WeightedLinearLayout container;
  private TextLabel loadingLabel;
  
  public RatingsView() {
    super(Registry.DEFAULT);
    container = Ui.createVertical(2);
    // The loading label is built once and reused by every clear call.
    loadingLabel = new TextLabel(getRenderer().getMessageStyle(), Messages.translate("loading[i18n]: loading") + "...");
  }

  @Override
  public Element getKey() {
    return container;
  }

  @Override
  public void clear() {
    container.removeAll();
    container.addExpanding(loadingLabel);
  }

  @Override
  public void showRatings(Components context, PositionState[] ratings, Long[] teams) {
    // Earlier content, including the loading label, is removed before either outcome is added.
    container.removeAll();
    // A null context is the error signal that every failure path in this package sends, and
    // ratings is then not read. With a context set, ratings must be non-null, and teams, if
    // present, must be at least as long.
    if (context != null) {
      for (int i = 0; i < ratings.length; i++) {
        PositionState rating = ratings[i];
        // teams may be null as a whole, as the mandate path passes it; every row then gets a null
        // timestamp.
        Long team = (teams != null) ? teams[i] : null;
        
        String ratingName = context.getStatusBar().getTimeLimits().nameOf(rating.getRank());
        RatingRowView view = new RatingRowView((RatingRowBase)resolve(RatingRowBase.factory), rating.getValue(), rating.getRank(), ratingName, rating.getDetail(), team);
        view.setListener(new RatingsRowHandler(this, context));
        // Gaps go only between rows; for example, three ratings give row, gap, row, gap, row.
        if (i >= 1) {
          container.append2(Ui.createGap(2));
        }
        container.append2(view);
      }
    } else {
      container.append2(new TextLine(getRenderer().getTextStyle(), Messages.translate("ErrorLoadingRatingETC[i18n]: Error loading ratings.")));
    }
  }

}
