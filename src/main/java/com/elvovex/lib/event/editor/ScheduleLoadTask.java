/*
 * Completion listener for the schedule editor's data load. On success it unlocks the editor, drops
 * epoch rooms, copies the loaded lists into the editor's arrays and hands them to the schedule
 * view. It then shows the scrolling list and feeds it every loaded plan. On failure it refreshes
 * the window and shows the error, leaving the placeholder label and the hidden button panel in
 * place.
 */
package com.elvovex.lib.event.editor;

import com.elvovex.lib.a.task.SettableValueHolder;
import com.elvovex.lib.suid.KeyedList;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.admin.access.AdminAccess;
import com.elvovex.lib.daemon.Components;
import com.elvovex.lib.b.b.b.login.AbstractSession;
import com.elvovex.lib.award.Asset;
import com.elvovex.lib.chess.tournament.Room;
import com.elvovex.lib.match.pool.Player;
import com.elvovex.lib.match.pool.Plan;
import com.elvovex.lib.boot.schedule.ThreadedListener;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.core.gui.element.type.Visibility;

class ScheduleLoadTask extends ThreadedListener {

    final ScheduleEditor schedule;
    final Components components;
    final SettableValueHolder<KeyedList<Asset>> rooms;
    final SettableValueHolder<KeyedList<Player>> wares;
    final SettableValueHolder<KeyedList<Room>> forms;
    final SettableValueHolder<KeyedList<Plan>> plans;

    ScheduleLoadTask(ScheduleEditor schedule, Components components, SettableValueHolder<KeyedList<Asset>> rooms, SettableValueHolder<KeyedList<Player>> wares, SettableValueHolder<KeyedList<Room>> forms, SettableValueHolder<KeyedList<Plan>> plans) {
        this.schedule = schedule;
        this.components = components;
        this.rooms = rooms;
        this.wares = wares;
        this.forms = forms;
        this.plans = plans;
    }

    @Override
    public void doProgress(float percent) {
    }

    @Override
    public void doDone() {
        // unlock the editor...
        schedule.layout.remove(schedule.label);
        // The button panel reappears only for users with admin access; for everyone else it stays
        // gone.
        schedule.buttonPanel.setVisibility(AdminAccess.hasAccess(components.getConnection().getUser()) ? Visibility.VISIBLE : Visibility.INVISIBLE_GONE);
        
        // remove "epoch" rooms...
        for (int i = 0; i < rooms.value.size(); ) {
            // The index advances only when a room is kept, since removeAt shifts later rooms down;
            // for rooms A, E, E, B with E an epoch token, i goes 0 keep, 1 remove, 1 remove, 1
            // keep, leaving A, B.
            boolean epoch = false;
            for (int k = 0; k < AbstractSession.EPOCH_ALL.length; k++) {
                // A room counts as epoch when its token equals any entry of
                // AbstractSession.EPOCH_ALL, and the inner loop stops at the first match.
                if (AbstractSession.EPOCH_ALL[k].equals(rooms.value.get(i).getToken())) {
                    // remove "epoch" asset...
                    epoch = true;
                    break;
                }
            }
            if (epoch) {
                rooms.value.removeAt(i);
            } else {
                // keep and skip...
                i++;
            }
        }

        // set data...
        schedule.wares = wares.value.toArray(new Player[(int)wares.value.size()]);
        schedule.forms = forms.value.toArray(new Room[(int)forms.value.size()]);
        // The filtering runs before this array is built, so neither the editor nor the view
        // receives epoch rooms.
        schedule.rooms = rooms.value.toArray(new Asset[(int)rooms.value.size()]);

        // set data...
        schedule.scheduleView.setWares(schedule.wares);
        schedule.scheduleView.setForms(schedule.forms);
        schedule.scheduleView.setRooms(schedule.rooms);

        // add schedule view...
        if (!schedule.layout.containsChild(schedule.scrollBar)) schedule.layout.addExpanding(schedule.scrollBar);

        // set jobs data...
        for (int i = 0; i < plans.value.size(); i++) {
            // Plans are passed to update only after the wares, forms and rooms arrays have been
            // handed to the view.
            schedule.scheduleView.update(plans.value.get(i));
        }
    }

    @Override
    public void doError(TaskException cause) {
        // Nothing is unlocked on error, so the label stays and the button panel remains gone.
        schedule.window.refresh();
        Ui.showError(cause);
    }
}
