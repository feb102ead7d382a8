/*
 * Main awards dialog: a fixed 540 by 400 content column with an Add Award row on top, then either
 * a message label during loading or a scrolling award list. setContext drives each load. It shows
 * the button row only to root users, resets the list, puts the message label in place, and starts
 * loadAwards, with AwardsLoadListener completing the swap. onError places the dialog on the given
 * Surface.
 */
package com.elvovex.lib.award2;

import com.elvovex.lib.award.Asset;
import com.elvovex.lib.daemon.Components;
import com.elvovex.lib.delegate.Registry;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.gui.scroll.ScrollBar;
import com.elvovex.lib.core.gui.element.type.Visibility;
import com.elvovex.lib.suid.KeyedList;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.text.editor.field.OrientedBox;
import com.elvovex.lib.text.editor.field.TextLabel;
import com.elvovex.lib.text.editor.field.TextLine;
import com.elvovex.lib.a.task.ResourceLoader;
import com.elvovex.lib.a.task.SettableValueHolder;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.ui.media.align.Orientation;
import com.elvovex.lib.ui.select.SingleSelect;
import com.elvovex.lib.ui.widget2.ActionButton;
import com.elvovex.lib.ui.widget2.ActionButtonBase;
import com.elvovex.lib.ui.widget2.ButtonColor;
import com.elvovex.lib.view.layout.WeightedLinearLayout;
import com.elvovex.lib.account.access.AccountStatus;
import com.elvovex.lib.common.ui.widget.Surface;

public class AwardsPanel extends AwardsScreenBase {
	
	Components context;
    /**
     * Shared with AwardsLoadListener, which swaps awardsTable for loader inside it.
     */
    WeightedLinearLayout contentPanel = Ui.createWeighted(4);
    private WeightedLinearLayout buttonRow = Ui.createWeighted(4);
    TextLabel awardsTable;
    AwardListControl listControl;
    /**
     * loader is the ScrollBar wrapping listControl, and it replaces awardsTable once loading
     * succeeds.
     */
    ScrollBar loader;
    /**
     * scrollView is the dialog that holds contentPanel; onError adds it to a surface and doError
     * refreshes it.
     */
    SingleSelect scrollView;
	
	public AwardsPanel() {
    	this(Registry.DEFAULT);
    }

	public AwardsPanel(Resolver resolver) {
		super(resolver);
		
		// The button row is appended first, so it stays above whichever of the label or the list
		// is added later.
		contentPanel.append2(buttonRow);

		ActionButton addButton = new ActionButton((ActionButtonBase)lookup(ActionButtonBase.FACTORY), ButtonColor.MAKE);
		addButton.setCallback(new AddAwardAction(this));
		// Caption and add button sit on a tinted background with padding 24, followed by a
		// separator.
		buttonRow.append2(Ui.createTinted(0x20000000, Ui.createPadded(Ui.createSpannedRow("-..", new Element[] { Ui.createSpacer(0), Ui.createMiddleLeft(Ui.createCenter(new TextLine(getSkin().getTextStyle(), Messages.translate("AddAward[i18n]: Add Award") + ":"))), addButton }), 24)));
		buttonRow.append2(new OrientedBox(getSkin().getSeparatorStyle(), Orientation.HORIZONTAL));

		awardsTable = new TextLabel(getSkin().getMessageStyle());
        listControl = new AwardListControl((AwardListBase)lookup(AwardListBase.factory));
        loader = new ScrollBar(getSkin().scrollStyle(), listControl);
		scrollView = new SingleSelect(getSkin().dialog());
		scrollView.setLabel(Messages.translate("Awards[i18n]: Awards"));
		// The content column is fixed at 540 by 400 inside the dialog.
		scrollView.setSelectedItem(Ui.createFixedSize(contentPanel, 540, 400));
	}

	@Override
	public void onError(Surface media) {
		media.add(scrollView);
	}

	@Override
	public void setContext(Components context) {
    	this.context = context;
		buttonRow.setVisibility(context.getConnection().getSession().getUser().getStatus() == AccountStatus.ENABLED_ROOT ? Visibility.VISIBLE : Visibility.INVISIBLE_GONE);
		listControl.setContext(context);
		// Clearing rows first keeps a repeated setContext from showing awards from an earlier load
		// alongside the new ones.
		listControl.reload();
        // The message label replaces the list until the load finishes, and containsChild guards
        // against adding the label twice.
        contentPanel.remove(loader);
        if (!contentPanel.containsChild(awardsTable)) {
        	contentPanel.addExpanding(awardsTable);
        }
        SettableValueHolder<KeyedList<Asset>> results = new SettableValueHolder<KeyedList<Asset>>();  
    	ResourceLoader task = new ResourceLoader();
    	// loadAwards writes into results through task.addResult; the listener attached next reads
    	// results in doDone.
    	context.getConnection().getAwardService().loadAwards(task.addResult(results), 0, Long.MAX_VALUE);
    	task.setProgressListener(new AwardsLoadListener(this, results));
	}

}
