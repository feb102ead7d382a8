/*
 * Form panel for editing a QuickJoin event, with live, name, room, ware, rated, anon and time rows
 * stacked in the layout that getKey returns. setTeams and setSeries must supply the ware and room
 * arrays before setEvent. setEvent fills every field from the event, preselecting the matching
 * room and ware, or resets all fields when given null. getEvent checks both selections and returns
 * the serializer's copy of the stored event updated from the fields. Any failure is wrapped in
 * TaskException.
 */
package com.elvovex.lib.event.editor;

import com.elvovex.lib.time.DateTime;
import com.elvovex.lib.ui.media.align.Orientation;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.markup.StringDecorated;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.delegate.Registry;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.text.editor.field.DropDownList;
import com.elvovex.lib.text.editor.field.OrientedBox;
import com.elvovex.lib.text.editor.field.TextEditor2;
import com.elvovex.lib.text.editor.field.TextLine;
import com.elvovex.lib.text.editor.field.ToggleButton3;
import com.elvovex.lib.view.layout.WeightedLinearLayout;
import com.elvovex.lib.match.pool.Player;
import com.elvovex.lib.match.pool.QuickJoin;
import com.elvovex.lib.chess.tournament.Room;
import com.elvovex.lib.game.reward.AwardSchedule;
import com.elvovex.lib.game.reward.EmptyMessage;
import com.elvovex.lib.game.reward.GameConfig;
import com.elvovex.lib.game.reward.GameSettings;
import com.elvovex.lib.game.reward.RatingFilter;
import com.elvovex.lib.game.reward.Rewards;
import com.elvovex.lib.game.reward.TurnLimitedMatch;

public class EventPanel extends EventContentView {

    /*
     * initialization
     */

    private WeightedLinearLayout form = Ui.vertical(16);

    /*
     * data fields
     */

    private ToggleButton3 titleField = new ToggleButton3(style().toggle());
    private TextEditor2 nameField;
    private DropDownList wareSelect;
    private DropDownList roomSelect;
    private ToggleButton3 ratedBox;
    private ToggleButton3 anonBox;
    private TextLine timeLabel;

    /*
     * data
     */

    private Player[] wares;
    /**
     * Together with wares, set by setTeams and setSeries. Drop-down indexes equal array indexes,
     * because setEvent adds exactly one item per element in order.
     */
    private Room[] rooms;

    /**
     * The last value given to setEvent, which can be null. getEvent sets its fields on a copy,
     * never on this object.
     */
    private QuickJoin event;

    CompletionCallback listener;

    public EventPanel() {
        this(Registry.DEFAULT);
    }

    public EventPanel(Resolver resolver) {
        super(resolver);

        // title
        titleField.setListener(new RefreshListener(this));
        // Each row is a caption followed by a control 330 wide. Changes to the live toggle go to a
        // RefreshListener for this panel.
        form.append(Ui.row("-.", Ui.caption(new TextLine(style().label(), Messages.translate("Live[i18n]: Live") + ": ")), Ui.width(Ui.wrap(Ui.line("...", new Element[]{titleField, Ui.gap(5), Ui.wrap(Ui.center(new TextLine(style().label(), Messages.translate("UnchecktodeactivateEXC[i18n]: Uncheck to deactivate!"))))})), 330)));

        // space
        form.append(new OrientedBox(style().separator(), Orientation.HORIZONTAL));

        // name
        nameField = new TextEditor2(style().textEditor());
        nameField.setHint("Use {ITER} in the name!");
        // Name edits notify a ScheduleRefreshAction, while room changes below notify a
        // ScheduleRefreshListener.
        nameField.setListener(new ScheduleRefreshAction(this));
        form.append(Ui.row("-.", Ui.caption(new TextLine(style().label(), Messages.translate("Name[i18n]: Name") + ": ")), Ui.width(nameField, 330)));

        // room
        roomSelect = new DropDownList(style().dropDown(), Messages.translate("Select[i18n]: Select") + "...");
        roomSelect.setChangeListener(new ScheduleRefreshListener(this));
        form.append(Ui.row("-.", Ui.caption(new TextLine(style().label(), Messages.translate("Room[i18n]: Room") + ": ")), Ui.width(roomSelect, 330)));

        // space
        form.append(new OrientedBox(style().separator(), Orientation.HORIZONTAL));

        // ware
        wareSelect = new DropDownList(style().dropDown(), Messages.translate("Select[i18n]: Select") + "...");
        // setEvent calls this listener directly after rebuilding the ware list, so it must be set
        // before setEvent runs with an event.
        wareSelect.setChangeListener(new ReloadListener(this));
        form.append(Ui.row("-.", Ui.caption(new TextLine(style().label(), Messages.translate("Ware[i18n]: Ware") + ": ")), Ui.width(wareSelect, 330)));

        // space
        form.append(new OrientedBox(style().separator(), Orientation.HORIZONTAL));

        // rated
        ratedBox = new ToggleButton3(style().toggle());
        ratedBox.setListener(new ReloadAction(this));
        form.append(Ui.row("-.", Ui.caption(new TextLine(style().label(), Messages.translate("Rated[i18n]: Rated") + ": ")), Ui.width(Ui.wrap(ratedBox), 330)));

        // anon
        anonBox = new ToggleButton3(style().toggle());
        // The anon toggle becomes the scenario's locked flag in getEvent, and setEvent reads it
        // back from the event's form.
        anonBox.setListener(new PoolRefreshAction(this));
        form.append(Ui.row("-.", Ui.caption(new TextLine(style().label(), Messages.translate("Anon[i18n]: Anon") + ": ")), Ui.width(Ui.wrap(Ui.line("...", new Element[]{anonBox, Ui.gap(5), Ui.wrap(Ui.center(new TextLine(style().label(), Messages.translate("IncognitoMode[i18n]: Incognito Mode"))))})), 330)));

        // space
        form.append(new OrientedBox(style().separator(), Orientation.HORIZONTAL));

        // time
        timeLabel = new TextLine(style().label());
        // The time row is display only: setEvent fills it and getEvent never reads it.
        form.append(Ui.row("-.", Ui.caption(new TextLine(style().label(), Messages.translate("Time[i18n]: Time") + ": ")), Ui.center(Ui.size(Ui.pad(Ui.wrap(timeLabel), 16), 330, 30))));
    }

    @Override
    public Element getKey() {
        return form;
    }

    @Override
    public void setEventStatus(CompletionCallback listener) {
        this.listener = listener;
    }

    @Override
    public void setTeams(Player[] wares) {
        this.wares = wares;
    }

    @Override
    public void setSeries(Room[] rooms) {
        this.rooms = rooms;
    }

    @Override
    public QuickJoin getEvent() throws TaskException {
        // Every exception, including the not-selected errors thrown below, passes through
        // TaskException.wrap, so callers only see TaskException.
        try {
            // check
            if (roomSelect.getSelectedIndex() < 0) throw new TaskException("XnotselectedDOT[i18n]: {0} not selected.", "Room[i18n]: Room");
            // An index below zero means nothing is chosen. The room is checked first, so when both
            // are unset the error names the room.
            if (wareSelect.getSelectedIndex() < 0) throw new TaskException("XnotselectedDOT[i18n]: {0} not selected.", "Ware[i18n]: Ware");

            // build new
            GameSettings settings = wares[wareSelect.getSelectedIndex()].getProfile();
            // The scenario takes the chosen ware's time per turn and turn limit with 0L first; for
            // example 30 and 40 give createChecked(0L, 30, 40). Anything it throws is wrapped by
            // the catch.
            TurnLimitedMatch scenario = TurnLimitedMatch.createChecked(0L,
                    settings.getTimePerTurn(),
                    settings.getMaxTurns());
            scenario.setLocked(anonBox.isSelected());
            // A fresh GameConfig is built on each call, so the stored event's rule settings are
            // replaced, with only the rated flag taken from the form.
            GameConfig config = GameConfig.create(RatingFilter.create(), AwardSchedule.create(), Rewards.create(), EmptyMessage.create());
            config.getRatings().setMinRating(ratedBox.isSelected());

            // The fields below are set on the copy made by QuickJoin.SERIALIZER, not on the stored
            // event.
            QuickJoin event2 = (QuickJoin) QuickJoin.SERIALIZER.copy(event);
            event2.setActive(titleField.isSelected());
            event2.setAccount(nameField.getText());
            // Writes the room's getRoomKey, while setEvent preselects by comparing the event's
            // room with getKey4.
            event2.setRoom(rooms[roomSelect.getSelectedIndex()].getRoomKey());
            // Writes getStateCopy of the ware, while setEvent preselects by comparing the event's
            // ware with getState.
            event2.setWare(wares[wareSelect.getSelectedIndex()].getStateCopy());
            event2.setScenario(scenario);
            event2.setRule(config);
            // The date is set to the current time on every build.
            event2.setDate(DateTime.now());
            // join receives the same settings the scenario was built from.
            event2.join(settings);

            // success
            return event2;

        } catch (Exception e) {
            throw TaskException.wrap(e);
        }
    }

    @Override
    public void setEvent(QuickJoin event) {
        // Stored before the null check, so a null argument also clears the stored event.
        this.event = event;

        // initialize fields
        if (event != null) {
            titleField.setSelected(event.isActive());
            // A null account shows as an empty name.
            nameField.setText(event.getAccount() != null ? event.getAccount() : "");

            // build room list
            roomSelect.clearItems();
            // The selection is reset to -1 before rebuilding. If no room matches, nothing stays
            // selected and getEvent reports the room as not selected.
            roomSelect.setSelectedIndex(-1);
            // rooms must already be set by setSeries, or this loop throws NullPointerException.
            for (int i = 0; i < rooms.length; i++) {
                roomSelect.addItem(Messages.translate(rooms[i].getName()));
                // Each match selects the item just added, so with several matches the last one
                // wins. For rooms A, B, C where only B matches, the index ends at 1.
                if (rooms[i].getKey4().equals(event.getRoom())) {
                    roomSelect.setSelectedIndex(roomSelect.getItemCount() - 1);
                }
            }

            // build ware list
            wareSelect.clearItems();
            wareSelect.setSelectedIndex(-1);
            // wares must already be set by setTeams. The same last-match-wins rule applies.
            for (int i = 0; i < wares.length; i++) {
                // Wares whose time control period is slow are still added, only shown struck
                // through, so the indexes stay aligned with the array.
                wareSelect.addItem((wares[i].getProfile().getTimeControl().getPeriod().isSlow() ? StringDecorated.strikethrough(Messages.translate(wares[i].getName())) : Messages.translate(wares[i].getName())));
                if (wares[i].getState().equals(event.getWare())) {
                    wareSelect.setSelectedIndex(wareSelect.getItemCount() - 1);
                }
            }
            // notify about the preselected ware
            wareSelect.getChangeListener().onChanged();

            // set fields
            ratedBox.setSelected(event.getRule().getRatings().getMinRating());
            // Anon is on only when the event has a form and that form is locked; a null form
            // counts as off.
            anonBox.setSelected(event.getForm() != null && event.getForm().isLocked());
            // Both the start and creation dates must be non-null, since format is called on each;
            // both use the same pattern.
            timeLabel.setText(event.getStart().format("{MMM} {D}, {YYYY}") + " (created: " + event.getCreated().format("{MMM} {D}, {YYYY}") + ")");

        } else {
            // simple reset

            // title
            titleField.setSelected(false);

            // name
            nameField.setText("");

            // room
            roomSelect.clearItems();
            // This branch clears both lists and their selections but keeps the wares and rooms
            // arrays for a later setEvent.
            roomSelect.setSelectedIndex(-1);

            // ware
            wareSelect.clearItems();
            wareSelect.setSelectedIndex(-1);

            // rated
            ratedBox.setSelected(false);

            // anon
            anonBox.setSelected(false);

            // time
            timeLabel.setText("n/a");
        }
    }

}
