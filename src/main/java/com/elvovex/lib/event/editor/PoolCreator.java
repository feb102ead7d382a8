/*
 * Acts as the presenter that shows a plan editor panel for a pool plan. createWithProgress asks
 * the server for a new plan reference, and CreateTask then calls create, which builds the
 * presenter around a default plan and shows it. The constructor attaches a CreatorListener to the
 * panel before filling it, so panel events reach whatever listener setListener stores later.
 */
package com.elvovex.lib.event.editor;

import com.elvovex.lib.text.Messages;
import com.elvovex.lib.delegate.DelegatingView;
import com.elvovex.lib.delegate.Painter;
import com.elvovex.lib.delegate.Presenter;
import com.elvovex.lib.text.editor.field.TextField;
import com.elvovex.lib.daemon.Components;
import com.elvovex.lib.match.pool.Player;
import com.elvovex.lib.match.pool.QuickJoin;
import com.elvovex.lib.chess.tournament.Room;

/**
 * Presenter for creating pool plans at the server.
 */
public class PoolCreator extends Presenter {

    @Override
    public Painter getRegistry() {
        return getDialog();
    }

    public PoolCreator(Components cache, Player[] boards, Room[] rooms, QuickJoin defaultPlan) {
        // The panel comes from the default delegating view's PlanEditorModel factory.
        this((PlanEditorModel) DelegatingView.DEFAULT.resolve(PlanEditorModel.factory), cache, boards, rooms, defaultPlan);
    }

    /**
     * The listener is attached before update(), so the panel already has it when it is filled with
     * the plans, rooms and default plan.
     */
    public PoolCreator(PlanEditorModel panel, Components cache, Player[] boards, Room[] rooms, QuickJoin defaultPlan) {
        super(panel);

        // set listener to panel
        panel.setListener(new CreatorListener(this));

        // update panel
        panel.update(cache, boards, rooms, defaultPlan);
    }

    public PlanEditorModel getDialog() {
        return (PlanEditorModel) super.getRegistry();
    }

    /**
     * May stay null; CreatorListener checks it before each relay.
     */
    PoolChangeListener listener;

    public void setListener(PoolChangeListener listener) {
        this.listener = listener;
    }

    /**
     * No dialog appears until the server answers; CreateTask then opens it through create.
     */
    public static void createWithProgress(PoolChangeListener listener, Components cache, Player[] boards, Room[] rooms) {
        // progress indication
        final TextField text = TextField.create(Messages.translate("creating[i18n]: creating") + "...");

        // query data
        cache.getConnection().getPool().requestPlan(
                new CreateTask(text, cache, listener, boards, rooms));
    }

    public static void create(PoolChangeListener listener, Components cache, Player[] boards, Room[] rooms, QuickJoin defaultPlan) {
        // show dialog for creating the event
        PoolCreator creator = new PoolCreator(cache, boards, rooms, defaultPlan);
        // Setting the listener after construction still works because CreatorListener reads this
        // field when an event arrives.
        creator.setListener(listener);
        creator.show();
    }
}
