/*
 * Info page that lays out one filter's details in a column: an IP row with a banned-date field, an
 * ID row and a name line, with an edit button below. showItem fills the text lines from the filter
 * and sets the three index views from its enabled flag. The edit button's callback fires the
 * stored ChangeListener.
 */
package com.elvovex.lib.admin.console;

import com.elvovex.lib.account.access.MailFilter;
import com.elvovex.lib.daemon.Components;
import com.elvovex.lib.delegate.Registry;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.text.editor.field.TextLine;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.ui.widget2.ActionButton;
import com.elvovex.lib.ui.widget2.ActionButtonBase;
import com.elvovex.lib.ui.widget2.ButtonColor;
import com.elvovex.lib.view.layout.IndexView;
import com.elvovex.lib.view.layout.WeightedLinearLayout;

public class ServerInfoPanel extends InfoPage {

	private WeightedLinearLayout layout;
	private TextLine ipText;
	private IndexView ipView;
	private TextLine idText;
	private IndexView idView;
	private TextLine nameText;
	private TextLine dateText;
	/**
	 * bannedView wraps dateText, so the date appears beside the banned label.
	 */
	private IndexView bannedView;

	public ServerInfoPanel() {
		this(Registry.DEFAULT);
	}

	public ServerInfoPanel(Resolver resolver) {
		super(resolver);

		this.layout = Ui.createColumn(4);

		this.ipText = new TextLine(this.getContext().getTextStyle());
		this.ipView = new IndexView(this.getContext().getIndexStyle(), this.ipText);
		this.idText = new TextLine(this.getContext().getTextStyle());
		this.idView = new IndexView(this.getContext().getIndexStyle(), this.idText);
		this.nameText = new TextLine(this.getContext().getTextStyle());
		this.dateText = new TextLine(this.getContext().getTextStyle());
		this.bannedView = new IndexView(this.getContext().getIndexStyle(), this.dateText);
		
		// Three rows plus a gap of 3. The first row holds IP and banned date, with the label 35
		// wide and the banned view at least 110 wide. The second holds the ID. The third holds the
		// name, indented by a blank 35 wide.
		this.layout.addExpanding(
				Ui.createLayout("....", 
						Ui.createRow("..-..", 
								Ui.createWidth(Ui.createLabel(new TextLine(this.getContext().getTextStyle(), "IP: ")), 35), 
								this.ipView,
								Ui.createSpacer(0),
								Ui.createLabel(new TextLine(this.getContext().getTextStyle(), "banned: ")),
								Ui.createMinWidth(this.bannedView, 110)),
						Ui.createRow("..", 
								Ui.createWidth(Ui.createLabel(new TextLine(this.getContext().getTextStyle(), "ID: ")), 35), 
								this.idView),
						Ui.createGap(3),
						Ui.createRow("..", 
								Ui.createWidth(35), 
								Ui.createLabel(this.nameText))
						));

		// edit button below the info
		ActionButton editButton = new ActionButton((ActionButtonBase) this.resolve(ActionButtonBase.FACTORY), ButtonColor.EDIT);
		// Pressing edit calls onChange on the listener stored by setListener.
		editButton.setCallback(new ServerInfoRefreshListener(this));
		this.layout.append2(Ui.createCentered(editButton));
	}

	@Override
	public Element getKey() {
		return this.layout;
	}

	ChangeListener listener;

		@Override
		public void setListener(ChangeListener listener) {
			this.listener = listener;
		}
		
		private Components connection;
		
		@Override
		public void setConnection(Components client) {
			this.connection = client;
		}
		
	@Override
	public void showItem(MailFilter item) {
		// A null item blanks the three text lines and shows the translated n/a date, while the
		// index views keep the values the last item set.
		if (item != null) {
			boolean enabled = item.isEnabled();
			// A missing domain or host shows as an asterisk; for example, a filter whose host is
			// null shows ID *.
			this.ipText.setText(item.getDomain() != null? item.getDomain() : "*");
			// Enabled filters get index -1 on all three views, and disabled ones get -2130706433.
			this.ipView.setIndex(enabled? -1 : -2130706433);
			this.idText.setText(item.getHost() != null? item.getHost() : "*");
			this.idView.setIndex(enabled? -1 : -2130706433);
			this.nameText.setText(item.getRealm());
			// When an extra reference is present the date is formatted with the month-day-year
			// pattern; otherwise n/a is shown.
			if (item.getExtraRef() != null) { 
				this.dateText.setText(item.getExtraRef().format("{MMM} {D}, {YYYY}"));
			} else {
				this.dateText.setText(Messages.translate("na[i18n]: n/a"));
			}
			this.bannedView.setIndex(enabled? -1 : -2130706433);
		} else {
			this.ipText.setText((CharSequence) null);
			this.idText.setText((CharSequence) null);
			this.nameText.setText((CharSequence) null);
			this.dateText.setText(Messages.translate("na[i18n]: n/a"));
		}
	}


	
}
