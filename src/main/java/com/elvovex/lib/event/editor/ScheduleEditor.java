/*
 * Schedule window that lists an event's plans and offers an add-event button. setEvent stores the
 * components, hides the button panel, shows a placeholder label and starts four fetches into value
 * holders. ScheduleLoadTask later reads those holders, fills the wares, forms and rooms arrays,
 * swaps the label for the scrolling list and re-shows the buttons for admins.
 * ScheduleEditorSaveTask reads the event and those arrays when the add button is pressed, and the
 * panel holding that button stays hidden until doDone runs.
 */
package com.elvovex.lib.event.editor;

import com.elvovex.lib.daemon.Components;
import com.elvovex.lib.delegate.Registry;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.common.ui.widget.Surface;
import com.elvovex.lib.gui.scroll.ScrollBar;
import com.elvovex.lib.match.pool.Player;
import com.elvovex.lib.match.pool.Plan;
import com.elvovex.lib.chess.tournament.Room;
import com.elvovex.lib.award.Asset;
import com.elvovex.lib.a.task.SettableValueHolder;
import com.elvovex.lib.a.task.ResourceLoader;
import com.elvovex.lib.suid.KeyedList;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.ui.select.SingleSelect;
import com.elvovex.lib.text.editor.field.TextLabel;
import com.elvovex.lib.text.editor.field.TextLine;
import com.elvovex.lib.view.layout.WeightedLinearLayout;
import com.elvovex.lib.ui.widget2.ActionButton;
import com.elvovex.lib.ui.widget2.ActionButtonBase;
import com.elvovex.lib.ui.widget2.ButtonColor;
import com.elvovex.lib.ui.media.align.Orientation;
import com.elvovex.lib.text.editor.field.OrientedBox;
import com.elvovex.lib.core.gui.element.type.Visibility;

public class ScheduleEditor extends ScheduleWindowBase {

    /**
     * Set by setEvent; the three arrays below stay null until ScheduleLoadTask.doDone fills them.
     */
    Components event;
    Player[] wares;
    Room[] forms;
    Asset[] rooms;

    // view...
    WeightedLinearLayout layout = Ui.createWeightedLayout(4);
    /**
     * Holds the add-event row; hiding it is what locks the add action while data loads.
     */
    WeightedLinearLayout buttonPanel = Ui.createWeightedLayout(4);
    /**
     * Placeholder shown in layout while loading, swapped for scrollBar once loading finishes.
     */
    TextLabel label;
    ProductionListPanel scheduleView;
    /**
     * Scrolling wrapper around scheduleView, added to layout only after the data arrives.
     */
    ScrollBar scrollBar;
    /**
     * Outer container titled Schedule, whose content is layout at a fixed 540 by 400 size.
     */
    SingleSelect window;

    public ScheduleEditor() {
        this(Registry.DEFAULT);
    }

    public ScheduleEditor(Resolver resolver) {
        super(resolver);

        // build view...
        // editor...
        layout.append2(buttonPanel);
        ActionButton addButton = new ActionButton((ActionButtonBase)resolve(ActionButtonBase.FACTORY), ButtonColor.MAKE);
        addButton.setCallback(new ScheduleEditorSaveTask(this));
        buttonPanel.append2(Ui.createPadded(536870912, Ui.createMargin(Ui.createRows("-..", new Element[] {
           Ui.createSpacer(0),
           Ui.wrapElement(Ui.wrapInPadding(new TextLine(getUi().getTextStyle(), Messages.translate("AddEvent\u005Bi18n\u005D: Add Event") + ":"))),
           addButton
        }), 24)));
        buttonPanel.append2(new OrientedBox(getUi().getGap(), Orientation.HORIZONTAL));

        // job panel...
        label = new TextLabel(getUi().getCrypto());
        // Resolved from the registry; the binding of ScheduleViewBase.FACTORY builds a
        // ProductionListView.
        scheduleView = new ProductionListPanel((ScheduleViewBase)resolve(ScheduleViewBase.FACTORY));
        scrollBar = new ScrollBar(getUi().scrollStyle(), scheduleView);
        
        // container...
        window = new SingleSelect(getUi().getSelectStyle());
        window.setLabel(Messages.translate("Schedule\u005Bi18n\u005D: Schedule"));
        window.setSelectedItem(Ui.createFixedSize(layout, 540, 400));
    }

    @Override
    public void onError(Surface element) {
        // Places the container window into the given surface.
        element.add(window);
    }

    @Override
    public void setEvent(Components event) {
        // remember...
        this.event = event;

        // lock till data is given...
        buttonPanel.setVisibility(Visibility.INVISIBLE_GONE);

        // start/refresh window...
        scheduleView.setComponents(event);
        scheduleView.refresh();
        // Removing the scroll bar, and adding the label only when it is absent, keeps a repeated
        // setEvent from stacking children; doDone reverses this swap.
        layout.remove(scrollBar);
        if (!layout.containsChild(label)) layout.addExpanding(label);

        // load job editor...
        ResourceLoader jobLoader = new ResourceLoader();
        // Each holder receives one fetch result through jobLoader.addResult and is passed to
        // ScheduleLoadTask, which reads its value in doDone.
        SettableValueHolder<KeyedList<Asset>> rooms = new SettableValueHolder<KeyedList<Asset>>();
        SettableValueHolder<KeyedList<Player>> wares = new SettableValueHolder<KeyedList<Player>>();
        SettableValueHolder<KeyedList<Room>> forms = new SettableValueHolder<KeyedList<Room>>();
        SettableValueHolder<KeyedList<Plan>> plans = new SettableValueHolder<KeyedList<Plan>>();
        // Plans and wares both come from getSessions, forms from getPlans and rooms from
        // getAwards, each over the range 0 to Long.MAX_VALUE.
        event.getConnection().getSessions().fetchPlans(jobLoader.addResult(plans), 0, Long.MAX_VALUE);
        event.getConnection().getSessions().fetch(jobLoader.addResult(wares), 0, Long.MAX_VALUE);
        event.getConnection().getPlans().fetch(jobLoader.addResult(forms), 0, Long.MAX_VALUE);
        event.getConnection().getAwards().fetch(jobLoader.addResult(rooms), 0, Long.MAX_VALUE);
        // The listener gets the holders themselves rather than their values, so it sees whatever
        // the fetches store in them.
        jobLoader.setProgressListener(new ScheduleLoadTask(this, event, rooms, wares, forms, plans));
    }
}
