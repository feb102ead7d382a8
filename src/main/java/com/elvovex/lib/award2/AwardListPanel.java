/*
 * Default award list: a vertical container that gains one row for each addAward call. Each row is
 * an AwardPicker over a resolved detail panel, followed by a separator. New rows take the context
 * that setContext stored when they are added, and reload clears the rows only.
 */
package com.elvovex.lib.award2;

import com.elvovex.lib.award.Asset;
import com.elvovex.lib.daemon.Components;
import com.elvovex.lib.delegate.Registry;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.text.editor.field.OrientedBox;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.ui.media.align.Orientation;
import com.elvovex.lib.view.layout.WeightedLinearLayout;

public class AwardListPanel extends AwardListBase {
	
    Components context;
    private WeightedLinearLayout container = Ui.createWeighted(32);
	
	public AwardListPanel() {
    	this(Registry.DEFAULT);
    }

	public AwardListPanel(Resolver resolver) {
		super(resolver);
	}

	@Override
	public Element getKey() {
		return container;
	}

	@Override
	public void setContext(Components context) {
		this.context = context;
	}

	@Override
	public void addAward(Asset award) {
		// new content panel
		WeightedLinearLayout rowPanel = Ui.createWeighted(2);
		AwardPicker row = new AwardPicker((AwardDetailPanelBase)lookup(AwardDetailPanelBase.factory));
		// The listener task fetches full details for this row's award and writes them back into
		// the same row.
		row.setListener(new AwardLoadTask(this, row));
		row.setSession(context);

		// add the main content
		row.setAward(award);
		rowPanel.append2(row);
		rowPanel.append2(new OrientedBox(getSkin().getSeparatorStyle(), Orientation.HORIZONTAL));

		// add to the container
		container.append2(rowPanel);
	}

	@Override
	public void reload() {
		// Only the rows are removed; the stored context stays for later rows.
		container.removeAll();
	}

}
