/*
 * Builds the event editor window: a GameController in a vertical layout inside a fixed-size scroll
 * area, framed by a SelectGroup with Apply and Delete items. update stores the session and hands
 * the game, match and player lists and the event to the controller. It then sets the item states.
 * Errors are shown over the dialog.
 */
package com.elvovex.lib.event.editor;

import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.delegate.Registry;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.common.ui.widget.Surface;
import com.elvovex.lib.core.gui.element.type.ButtonState;
import com.elvovex.lib.gui.scroll.ScrollBar;
import com.elvovex.lib.ui.select.SelectGroup;
import com.elvovex.lib.view.layout.WeightedLinearLayout;
import com.elvovex.lib.daemon.Components;
import com.elvovex.lib.match.pool.Plan;
import com.elvovex.lib.match.pool.Player;
import com.elvovex.lib.chess.tournament.Room;
import com.elvovex.lib.award.Asset;

public class EventEditorDialog extends ProductionBaseView {

    Components session;
    GameController editor;
    SelectGroup dialog;
    JobListener listener;

    public EventEditorDialog() {
        this(Registry.DEFAULT);
    }

    public EventEditorDialog(Resolver resolver) {
        super(resolver);
        WeightedLinearLayout window = Ui.vertical(4);

        // The controller gets its editor from the resolver under EventEditorProvider.FACTORY; a
        // HighlightEnabler for this dialog becomes its listener.
        editor = new GameController((EventEditorProvider)super.lookup(EventEditorProvider.FACTORY));
        editor.setListener(new HighlightEnabler(this));
        window.addExpanding(editor);

        dialog = new SelectGroup(style().getDialogStyle());
        dialog.setLabel(Messages.translate("EventEditor[i18n]: Event Editor"));
        // The scroll area is fixed at 420 by 310; the editor is added expanding inside the layout
        // it scrolls.
        dialog.setSelectedItem(Ui.createFixedSize(new ScrollBar(style().scrollBar(), window), 420, 310));
        // Item order sets the indexes used by setItemState in update: 0 is Apply and 1 is Delete.
        dialog.setItems(new CharSequence[]{
                Messages.translate("Apply[i18n]: Apply"),
                Messages.translate("Delete[i18n]: Delete")});
        // Button actions go to an ActionHandler holding this dialog.
        dialog.setAction(new ActionHandler(this));
    }

    @Override
    public void onError(Surface err) {
        err.show(dialog);
    }

    @Override
    public void setListener(JobListener listener) {
        this.listener = listener;
    }

    @Override
    public void update(Components session, Player[] wares, Room[] rooms, Asset[] files, Plan event) {
        this.session = session;

        // set contents
        editor.setGames(wares);
        editor.setMatches(rooms);
        editor.setPlayers(files);
        editor.setGame(event);

        // update states
        dialog.setItemState(0, ButtonState.DISABLED);
        // Apply is disabled on every update. Delete is disabled only for an event without a form;
        // nothing here enables either item again.
        if (event.getForm() == null) {
            dialog.setItemState(1, ButtonState.DISABLED);
        }
    }

}
