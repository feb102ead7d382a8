package com.elvovex.lib.event.editor;

import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.delegate.Registry;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.common.ui.widget.Surface;
import com.elvovex.lib.gui.scroll.ScrollBar;
import com.elvovex.lib.view.layout.WeightedLinearLayout;
import com.elvovex.lib.ui.select.SelectGroup;
import com.elvovex.lib.core.gui.element.type.ButtonState;
import com.elvovex.lib.daemon.Components;
import com.elvovex.lib.match.pool.Player;
import com.elvovex.lib.match.pool.QuickJoin;
import com.elvovex.lib.chess.tournament.Room;

/**
 * Panel for editing banned IPs and IDs.
 */
public class BannedEditPanel extends PlanEditorModel {

    /**
     * Cache for properties.
     */
    Components cache;

    /**
     * Receives Apply and Delete results; it is used without a null check, so setListener must run
     * before any action finishes.
     */
    PlanEditorListener listener;

    /**
     * UI components.
     */
    PlanEditor ipList;
    SelectGroup buttons;

    public BannedEditPanel() {
        this(Registry.DEFAULT);
    }

    public BannedEditPanel(Resolver resolver) {
        super(resolver);
        
        // stack the site
        WeightedLinearLayout layout = Ui.createLayout(4);

        // event list
        ipList = new PlanEditor((EventContentView) resolve(EventContentView.factory));
        // EnableListener turns Apply back on once the editor reports an edit.
        ipList.setListener(new EnableListener(this));
        layout.addExpanding(ipList);

        // action buttons
        buttons = new SelectGroup(getHostWindow().getMenuContext());
        buttons.setLabel("Edit Banned IP & ID");
        buttons.setSelectedItem(Ui.createFixedSize(new ScrollBar(getHostWindow().getBorder(), layout), 420, 310));
        buttons.setItems(new CharSequence[]{
                Messages.translate("Apply[i18n]: Apply"),
                Messages.translate("Delete[i18n]: Delete")});
        // Button index 0 is Apply and index 1 is Delete; BannedActionHandler and the state calls below
        // rely on this order.
        buttons.setAction(new BannedActionHandler(this));
    }

    @Override
    public void onError(Surface document) {
        document.add(buttons);
    }

    @Override
    public void setListener(PlanEditorListener listener) {
        this.listener = listener;
    }

    @Override
    public void update(Components cache, Player[] boards, Room[] rooms, QuickJoin defaultPlan) {
        // The cache is kept for the server calls made later by BannedActionHandler and its tasks.
        this.cache = cache;
        ipList.setPlans(boards);
        ipList.setRooms(rooms);
        ipList.setPlan(defaultPlan);

        // initially disable apply
        buttons.setItemState(0, ButtonState.DISABLED);
        // no name: nothing to delete
        if(defaultPlan.getName() == null)
            buttons.setItemState(1, ButtonState.DISABLED);
    }

}
