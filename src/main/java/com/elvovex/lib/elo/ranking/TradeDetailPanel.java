/*
 * A concrete TradeEditor with a member selector, a name and detail line, and two captioned numeric
 * fields, all stacked in a vertical layout. Selection changes travel from the SelectionView
 * through a TradeDetailListener to the TradeSelectionListener given to addListener. setChart hands
 * a UserManager to the selector as its filter. update refreshes the selector and the name, then
 * fills detail, price and value from the Reading and the two numbers, or shows a dash in each when
 * the Reading is null.
 */
package com.elvovex.lib.elo.ranking;

import static com.elvovex.lib.ui.Ui.compact;
import static com.elvovex.lib.ui.Ui.fill;
import static com.elvovex.lib.ui.Ui.fixedWidth;
import static com.elvovex.lib.ui.Ui.gap;
import static com.elvovex.lib.ui.Ui.linear;
import static com.elvovex.lib.ui.Ui.pattern;
import static com.elvovex.lib.ui.Ui.spacer;
import static com.elvovex.lib.ui.Ui.toElement;
import static com.elvovex.lib.ui.Ui.wrap;

import com.elvovex.lib.format.quantity.DecimalFormatter;
import com.elvovex.lib.format.quantity.Percent;
import com.elvovex.lib.font.Alignment;
import com.elvovex.lib.ui.media.align.Orientation;
import com.elvovex.lib.delegate.Registry;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.skin.ViewSpecParser;
import com.elvovex.lib.panel.layout.Insets;
import com.elvovex.lib.text.layout.LabelSkin;
import com.elvovex.lib.text.layout.LabelSkinData;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.text.editor.field.OrientedBox;
import com.elvovex.lib.text.editor.field.TextLine;
import com.elvovex.lib.view.layout.WeightedLinearLayout;
import com.elvovex.lib.auth.key.Permissions;
import com.elvovex.lib.account.access.MailAddress;
import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.b.d.g.callback.UserManager;
import com.elvovex.lib.clan.ui.SelectionPresenter;
import com.elvovex.lib.clan.ui.SelectionView;
import com.elvovex.lib.calendar.Reading;

public class TradeDetailPanel extends TradeEditor {

	private WeightedLinearLayout layout;
	private SelectionView selector;
	private TextLine nameLabel;
	private TextLine detailLabel;
	private TextLine priceLabel;
	private TextLine valueLabel;
	
	public TradeDetailPanel() {
		this(Registry.DEFAULT);
	}

	public TradeDetailPanel(Resolver scope) {
		super(scope);
		
		ViewSpecParser style = (ViewSpecParser)getStyle();
		
		WeightedLinearLayout v = linear(4);
		// The vertical layout is combined with a horizontal OrientedBox, and getKey returns this
		// combined layout.
		layout = pattern("..", v, new OrientedBox(getStyle().getMedia(), Orientation.HORIZONTAL));

		// The presenter is looked up through createView, which resolves it in this editor's scope.
		selector = new SelectionView((SelectionPresenter)createView(SelectionPresenter.FACTORY));
		v.add(spacer(5));
		v.add(toElement(selector));
		v.add(spacer(5));
		
		nameLabel = new TextLine(new LabelSkin(new LabelSkinData(Insets.zero(), style.getHeadingFont(), -6250336, Alignment.POPULAR, Alignment.POPULAR)));
		detailLabel = new TextLine(getStyle().getAudio());
		priceLabel = new TextLine(getStyle().getAudio());
		valueLabel = new TextLine(getStyle().getAudio());
		
		// Name and detail share the row that takes the extra height, and the detail label is
		// wrapped next to the name.
		v.addExpanding(fill(pattern("...", nameLabel, gap(4), wrap(detailLabel))));

		// A fixed 50-wide column of caption lines sits beside the 70-wide column of priceLabel and
		// valueLabel added next.
		v.add(compact(fixedWidth(pattern("...", compact(wrap(new TextLine(getStyle().getAudio(), "ER = "))), gap(4), compact(wrap(new TextLine(getStyle().getAudio(), "WP = ")))), 50)));
		v.add(compact(fixedWidth(pattern("...", priceLabel, gap(4), valueLabel), 70)));
	}
	
	@Override
	public Element getKey() { return layout; }

	@Override
	public void update(MailAddress manager, Permissions session, Reading state, double price, double value) {
		// The selector and name are updated even when state is null.
		selector.applySelection(manager, session);
		nameLabel.setText(manager != null ? manager.getAddress() : "");
		if (state != null) {
			detailLabel.setText("r=" + state.getLow().formatWithDecimals(0) + " (" + state.getPriority() + "), v=" + state.getHigh().formatWithDecimals(0));
			// Price is passed in tenths, truncated by the long cast. For example, 12.34 becomes
			// 123.
			priceLabel.setText(DecimalFormatter.UNSIGNED_1.format((long)(10 * price)));
			// Value is passed in ten-thousandths, truncated by the long cast. For example, 0.4567
			// becomes 4567.
			valueLabel.setText(Percent.PERCENT_2.format((long)(10000 * value)));
		} else {
			// With no Reading, none of the three fields is shown, even though price and value were
			// given.
			detailLabel.setText("-");
			priceLabel.setText("-");
			valueLabel.setText("-");
		}
	}

	@Override
	public void setChart(UserManager chart) {
		selector.setFilter(chart);
	}

	@Override
	public void addListener(TradeSelectionListener listener) {
		// Each call gives the selector a new callback that wraps the given listener.
		selector.setCallback(new TradeDetailListener(this, listener));
	}

	@Override
	public Member getTrade() {
		return selector.getSelection();
	}

}
