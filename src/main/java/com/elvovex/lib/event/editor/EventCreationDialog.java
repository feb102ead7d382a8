/*
 * Presenter for creating events. It resolves or receives a ProductionBaseView, attaches an
 * EventCreationCallback to it, then fills it with the session, lists and event. startCreate shows
 * a progress field and requests a new ID. Its CreateEventTask then calls openDialog with a blank
 * event, which builds the dialog, stores the listener and shows it.
 */
package com.elvovex.lib.event.editor;

import com.elvovex.lib.text.Messages;
import com.elvovex.lib.delegate.DelegatingView;
import com.elvovex.lib.delegate.Painter;
import com.elvovex.lib.delegate.Presenter;
import com.elvovex.lib.text.editor.field.TextField;
import com.elvovex.lib.daemon.Components;
import com.elvovex.lib.match.pool.Plan;
import com.elvovex.lib.match.pool.Player;
import com.elvovex.lib.chess.tournament.Room;
import com.elvovex.lib.award.Asset;

public class EventCreationDialog extends Presenter {

    /**
     * Read by EventCreationCallback on each add or remove. It stays null until setListener is
     * called, and notifications are dropped while it is null.
     */
    RecipeListener listener;

    public EventCreationDialog(Components session, Player[] wares, Room[] rooms, Asset[] files, Plan event) {
        // Resolves the view through DelegatingView.RESOLVER using ProductionBaseView.FACTORY, then
        // casts it.
        this((ProductionBaseView)DelegatingView.RESOLVER.resolve(ProductionBaseView.FACTORY), session, wares, rooms, files, event);
    }

    public EventCreationDialog(ProductionBaseView view, Components session, Player[] wares, Room[] rooms, Asset[] files, Plan event) {
        super(view);

        // The callback holds this dialog rather than the listener, so a later setListener still
        // takes effect.
        view.setListener(new EventCreationCallback(this));
        view.update(session, wares, rooms, files, event);
    }

    /**
     * Calls super.getRegistry, not the override below, which delegates back here; this split keeps
     * the two from recursing into each other.
     */
    public ProductionBaseView getController() {
        return (ProductionBaseView) super.getRegistry();
    }

    @Override
    public Painter getRegistry() {
        return getController();
    }

    public void setListener(RecipeListener listener) {
        this.listener = listener;
    }

    public static void startCreate(RecipeListener listener, Components session, Player[] wares, Room[] rooms, Asset[] files) {
        // prepare task
        TextField progress = TextField.create(Messages.translate("creating[i18n]: creating") + "...");

        // create new ID
        session.getConnection().getEventService().requestId(new CreateEventTask(progress, session, listener, wares, rooms, files));
    }

    public static void openDialog(RecipeListener listener, Components session, Player[] wares, Room[] rooms, Asset[] files, Plan event) {
        EventCreationDialog dialog = new EventCreationDialog(session, wares, rooms, files, event);
        // The listener is stored only after the constructor has run update, so it is null during
        // construction.
        dialog.setListener(listener);
        dialog.show();
    }

}
