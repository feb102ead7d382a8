/*
 * Concrete rating row: a horizontal layout holding a centered title, a value label, a position bar
 * and a link. bind stores the mandate and rank and fills the labels. A link click goes through
 * RatingRowClickHandler to the listener with those stored values, which are null until bind runs.
 */
package com.elvovex.lib.elo.ranking;

import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.calendar.Reading;
import com.elvovex.lib.delegate.Registry;
import com.elvovex.lib.markup.StringDecorated;
import com.elvovex.lib.suid.Rank;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.text.editor.field.LinkButton;
import com.elvovex.lib.text.editor.field.TextLine;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.core.gui.element.type.Visibility;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.view.layout.WeightedLinearLayout;

public class RatingRowPanel extends RatingRowBase {

  // instance
  
  Member mandate;
  Rank user;
  RatingChangeListener listener;

  private WeightedLinearLayout layout;
  private TextLine titleLabel;
  private TextLine valueLabel;
  private PositionPanel ratingBar;
  private LinkButton ratingDisplay;
  private Element visibility;

  public RatingRowPanel() {
    super(Registry.DEFAULT);
    layout = Ui.createRow(4);

    // create the title label (expands to fill layout, centered)
    titleLabel = new TextLine(getRenderer().getTextStyle());
    // The title is the only item added as expanding, so it takes whatever width the fixed items
    // leave.
    layout.addExpanding(Ui.createWrapped(Ui.createCentered(Ui.createBoxOf(titleLabel))));

    // value label
    valueLabel = new TextLine(getRenderer().getTextStyle());
    layout.append2(Ui.createWrapper(valueLabel));

    // The bar's panel is resolved under PanelBase.factory, whose binding MandateProviderBase is
    // tied to.
    ratingBar = new PositionPanel((PanelBase)resolve(PanelBase.factory));
    // The bar column is fixed at 140 wide.
    layout.append2(Ui.createWidth(Ui.createWrapper(ratingBar), 140));

    ratingDisplay = new LinkButton(getRenderer().getLinkStyle(), Messages.translate("RatingGraphDT[i18n]: dt"));
    ratingDisplay.setListener(new RatingRowClickHandler(this));
    // The link sits inside a spacer of 5, and bind shows or hides that wrapper, not the link
    // itself.
    visibility = Ui.createSpaced(ratingDisplay, 5);
    layout.append2(Ui.createWrapped(visibility));
  }

  @Override
  public Element getKey() {
    // The layout is the root element that hosts place for this row.
    return layout;
  }

  @Override
  public void setListener(RatingChangeListener listener) {
    this.listener = listener;
  }

  @Override
  public void bind(Member mandate, Rank user, String name, Reading reading, Long timestamp) {
    this.mandate = mandate;
    this.user = user;

    // The name is translated here, so callers pass it untranslated; a colon is appended after the
    // translation.
    titleLabel.setText(Messages.translate(name) + ":");
    ratingBar.setState(reading);

    // Example: timestamp 3 becomes a bold "3."; a null timestamp clears the label.
    valueLabel.setText(timestamp != null ? StringDecorated.bold(timestamp + ".") : null);

    // the link is only shown for enabled member types
    visibility.setVisibility(mandate.getType().isEnabled() ? Visibility.VISIBLE : Visibility.INVISIBLE_GONE);
  }

}
