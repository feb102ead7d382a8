/*
 * Form for editing one tournament Room. The constructor builds labelled rows, and each editable
 * widget is wired to a small listener class that calls listener.changed(). setRoom loads a room
 * into the widgets, or blanks them for null. getRoom starts from Room.SERIALIZER.copy of the
 * stored room, overwrites properties from the widgets, stamps the update time and validates.
 * setListener must come before the user edits anything, because the field listeners call
 * listener.changed() directly.
 */
package com.elvovex.lib.game.room.list;

import com.elvovex.lib.suid.Rank;
import com.elvovex.lib.suid.Suid;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.pict.Pict;
import com.elvovex.lib.ui.media.align.Orientation;
import com.elvovex.lib.ui.widget2.ChoiceBase;
import com.elvovex.lib.ui.widget2.ChoiceBox;
import com.elvovex.lib.ui.widget2.ImageView;
import com.elvovex.lib.ui.widget2.ImageViewBase;
import com.elvovex.lib.ui.widget2.SizeLimits;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.delegate.Registry;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.text.editor.field.Button2;
import com.elvovex.lib.text.editor.field.LineEditor;
import com.elvovex.lib.text.editor.field.OrientedBox;
import com.elvovex.lib.text.editor.field.PopupButton;
import com.elvovex.lib.text.editor.field.TextEditor2;
import com.elvovex.lib.text.editor.field.TextLine;
import com.elvovex.lib.text.editor.field.ToggleButton3;
import com.elvovex.lib.view.layout.WeightedLinearLayout;
import com.elvovex.lib.core.gui.element.type.ButtonState;
import com.elvovex.lib.time.Time;
import com.elvovex.lib.client.screen.SettingsHolder;
import com.elvovex.lib.chess.tournament.Participant;
import com.elvovex.lib.chess.tournament.Room;
import com.elvovex.lib.auth.key.SecretKey;
import com.elvovex.lib.admin.access.AdminAccess;

public class RoomEditorPanel extends RoomEditorBase {
    /**
     * Room last given to setRoom, or null after clearing; getRoom builds on it so that properties
     * without a widget carry into the result.
     */
    private Room room; // needed for merging back all elements...

    // UI elements:
    private ChoiceBox kindChooser;
    private TextEditor2 nameField;
    private LineEditor descriptionField;
    /**
     * Package-private so IconChooserListener can refresh it after a new image is loaded.
     */
    ImageView iconChooser;
    private PopupButton tintChooser;
    private TextEditor2 linkField;
    /**
     * Package-private for CopyLinkAction. It holds '#' followed by the room key id, such as
     * '#abc', and getRoom relies on that one-character prefix.
     */
    TextEditor2 roomField;
    private TextEditor2 authField;
    /**
     * Package-private for CopySaltAction; its text must round-trip through SecretKey.parse in
     * getRoom.
     */
    TextEditor2 saltField;
    private TextEditor2 hostField;
    private TextEditor2 pathField;
    private TextLine timeLabel;

    /**
     * Root element returned by getKey; the constructor appends every row and separator to it in
     * sequence.
     */
    private WeightedLinearLayout components = Ui.column(16);

    /**
     * Field initializers run after super(resolver) returns, so getStyle() is as usable here as in
     * the constructor body.
     */
    private ToggleButton3 liveCheckbox = new ToggleButton3(getStyle().getToggleStyle());
    private ToggleButton3 openCheckbox;

    /**
     * Uses Registry.DEFAULT for widget lookups such as ChoiceBase.FACTORY and ImageViewBase.type.
     */
    public RoomEditorPanel() {
        this(Registry.DEFAULT);
    }
    /**
     * Each row pairs a translated label with a widget constrained to width 440, and each editable
     * widget gets its own listener object bound to this panel.
     */
    public RoomEditorPanel(Resolver resolver) {
        super(resolver);

        liveCheckbox.setListener(new ChangedAction(this));
        components.append2(
                Ui.layout("-.",
                        Ui.createPaddedLayout(new TextLine(getStyle().labelStyle(), Messages.translate("Live[i18n]: Live")+": ")),
                        Ui.width(Ui.wrap(
                                Ui.layoutAll("...", new Element[]{
                                        liveCheckbox,
                                        Ui.spacer(5),
                                        Ui.createPaddedLayout(Ui.createPaddedLayout(new TextLine(getStyle().labelStyle(), "Uncheck to deactivate FULLY!")))
                                })
                        ), 440)
                )
        );

        openCheckbox = new ToggleButton3(getStyle().getToggleStyle());
        openCheckbox.setListener(new OpenFieldAction(this));
        components.append2(
                Ui.layout("-.",
                        Ui.createPaddedLayout(new TextLine(getStyle().labelStyle(), Messages.translate("Open[i18n]: Open")+": ")),
                        Ui.width(Ui.wrap(
                                Ui.layoutAll("...", new Element[]{
                                        openCheckbox,
                                        Ui.spacer(5),
                                        Ui.createPaddedLayout(Ui.createPaddedLayout(new TextLine(getStyle().labelStyle(), "Uncheck to deactivate new games!")))
                                })
                        ), 440)
                )
        );

        // append spacer
        components.append2(new OrientedBox(getStyle().getSeparatorStyle(), Orientation.HORIZONTAL));

        // Resolved through lookup on this panel's resolver and then set DISABLED, so the user
        // cannot change it. setRoom still fills it, and getRoom still writes its selection with
        // setPictureType.
        kindChooser = new ChoiceBox((ChoiceBase) lookup(ChoiceBase.FACTORY));
        kindChooser.setState(ButtonState.DISABLED);
        kindChooser.setListener(new KindFieldAction(this));
        components.append2(
                Ui.layout("-.",
                        Ui.createPaddedLayout(new TextLine(getStyle().labelStyle(), Messages.translate("Kind[i18n]: Kind")+": ")),
                        Ui.width(kindChooser, 440)
                )
        );

        nameField = new TextEditor2(getStyle().getFieldStyle());
        nameField.setHint("Enter the room name...");
        nameField.setListener(new NameFieldAction(this));
        components.append2(
                Ui.layout("-.",
                        Ui.createPaddedLayout(new TextLine(getStyle().labelStyle(), Messages.translate("Name[i18n]: Name")+": ")),
                        Ui.width(nameField, 440)
                )
        );

        // Multi-line description box, 440 wide and 110 high, whose text getRoom stores with
        // setInfo.
        descriptionField = new LineEditor(getStyle().getAreaStyle());
        descriptionField.setHint("Enter the room description...");
        descriptionField.setListener(new InfoFieldAction(this));
        components.append2(
                Ui.layout("-.",
                        Ui.createPaddedLayout(new TextLine(getStyle().labelStyle(), Messages.translate("Info[i18n]: Info")+": ")),
                        Ui.height(Ui.prefWidth(descriptionField, 440), 110)
                )
        );

        // Limits images to 80 by 80 with file-size checking on; the account icon shown at
        // construction is replaced once setRoom runs.
        iconChooser = new ImageView((ImageViewBase) lookup(ImageViewBase.type), SizeLimits.of(80, 80));
        iconChooser.setCheckFileSize(true);
        iconChooser.setImage(SettingsHolder.getCurrent().getAccount().getIcon());
        iconChooser.setListener(new IconChooserListener(this));
        components.append2(
                Ui.layout("-.",
                        Ui.createPaddedLayout(new TextLine(getStyle().labelStyle(), Messages.translate("Icon[i18n]: Icon")+": ")),
                        Ui.width(Ui.wrap(iconChooser), 440)
                )
        );

        tintChooser = new PopupButton(getStyle().getColorStyle());
        // TintChangeListener only reports changes. getRoom reads the chosen index and stores it
        // with setSize, mirroring setRoom's use of getSize.
        tintChooser.setPopupComponent(new TintChangeListener(this));
        components.append2(
                Ui.layout("-.",
                        Ui.createPaddedLayout(new TextLine(getStyle().labelStyle(), Messages.translate("Tint[i18n]: Tint")+": ")),
                        Ui.width(Ui.wrap(tintChooser), 440)
                )
        );

        linkField = new TextEditor2(getStyle().getFieldStyle());
        linkField.setHint("e.g. \"http://www.domain.com\" (optional)");
        linkField.setListener(new LinkFieldAction(this));
        components.append2(
                Ui.layout("-.",
                        Ui.createPaddedLayout(new TextLine(getStyle().labelStyle(), Messages.translate("Link[i18n]: Link")+": ")),
                        Ui.width(linkField, 440)
                )
        );

        // append spacer
        components.append2(new OrientedBox(getStyle().getSeparatorStyle(), Orientation.HORIZONTAL));

        final Button2 roomCopyButton = new Button2(getStyle().buttonStyle(), Messages.translate("Copy"));
        // The copy button copies whatever the Room field currently shows, edits included, not the
        // key held in the stored room.
        roomCopyButton.setListener(new CopyLinkAction(this));
        roomField = new TextEditor2(getStyle().getFieldStyle());
        roomField.setListener(new RoomFieldAction(this));
        components.append2(
                Ui.layout("-.",
                        Ui.createPaddedLayout(new TextLine(getStyle().labelStyle(), Messages.translate("Room[i18n]: Room")+": ")),
                        Ui.width(Ui.layout("-.",
                                roomField,
                                Ui.width(roomCopyButton, 100)
                        ), 440)
                )
        );

        // The whole Auth row is disabled. Neither its button nor its field can be used, getRoom
        // ignores authField, and setRoom only writes fixed placeholder text into it.
        final Button2 authCopyButton = new Button2(getStyle().buttonStyle(), Messages.translate("Copy"));
        authCopyButton.setState(ButtonState.DISABLED);
        authCopyButton.setListener(new CoreCopyAction(this));
        authField = new TextEditor2(getStyle().getFieldStyle());
        authField.setState(ButtonState.DISABLED);
        authField.setListener(new AuthFieldAction(this));
        components.append2(
                Ui.layout("-.",
                        Ui.createPaddedLayout(new TextLine(getStyle().labelStyle(), Messages.translate("Auth[i18n]: Auth")+": ")),
                        Ui.width(Ui.layout("-.",
                                authField,
                                Ui.width(authCopyButton, 100)
                        ), 440)
                )
        );

        final Button2 saltCopyButton = new Button2(getStyle().buttonStyle(), Messages.translate("Copy"));
        saltCopyButton.setListener(new CopySaltAction(this));
        saltField = new TextEditor2(getStyle().getFieldStyle());
        saltField.setListener(new SaltFieldAction(this));
        components.append2(
                Ui.layout("-.",
                        Ui.createPaddedLayout(new TextLine(getStyle().labelStyle(), Messages.translate("Salt[i18n]: Salt")+": ")),
                        Ui.width(Ui.layout("-.",
                                saltField,
                                Ui.width(saltCopyButton, 100)
                        ), 440)
                )
        );

        // Only one host can be edited here; the hint shows the address:port form the field
        // expects.
        hostField = new TextEditor2(getStyle().getFieldStyle());
        hostField.setHint("<ADDR>:<PORT>, e.g. 123.0.0.27:80");
        hostField.setListener(new HostFieldAction(this));
        components.append2(
                Ui.layout("-.",
                        Ui.createPaddedLayout(new TextLine(getStyle().labelStyle(), Messages.translate("Host[i18n]: Host")+": ")),
                        Ui.width(hostField, 440)
                )
        );

        // Path is shown disabled, but getRoom still writes its text back with setPath.
        pathField = new TextEditor2(getStyle().getFieldStyle());
        pathField.setState(ButtonState.DISABLED);
        pathField.setListener(new PathFieldAction(this));
        components.append2(
                Ui.layout("-.",
                        Ui.createPaddedLayout(new TextLine(getStyle().labelStyle(), Messages.translate("Path[i18n]: Path")+": ")),
                        Ui.width(pathField, 440)
                )
        );

        // append spacer
        components.append2(new OrientedBox(getStyle().getSeparatorStyle(), Orientation.HORIZONTAL));

        // Read-only date line. getRoom never reads it and instead sets the updated time to
        // Time.now().
        timeLabel = new TextLine(getStyle().labelStyle());
        components.append2(
                Ui.layout("-.",
                        Ui.createPaddedLayout(new TextLine(getStyle().labelStyle(), Messages.translate("Time[i18n]: Time")+": ")),
                        Ui.cell(Ui.prefSize(Ui.indent(Ui.wrap(timeLabel),16),440,30))
                )
        );
    }

    /**
     * Returns the column built in the constructor as this view's element.
     */
    @Override
    public Element getKey() {
        return components;
    }

    @Override
    public void setListener(EditorListener listener) {
        this.listener = listener;
    }

    /**
     * Target of every field listener; it must be set before any widget event arrives, since the
     * listener classes call changed() on it directly.
     */
    EditorListener listener;

    /**
     * Each widget value overwrites one property of the copied room. Any exception, whether from
     * parsing, validation or an empty Room field, leaves through TaskException.wrap.
     */
    @Override
    public Room getRoom() throws TaskException {
        // copy the current room and apply the edited values
        try {
            // The result starts as Room.SERIALIZER.copy of the stored room, cast to Room, so
            // properties not edited here keep their stored values.
            Room result = (Room) Room.SERIALIZER.copy(room);

            result.setActive(liveCheckbox.isSelected());
            // The Open state is stored through setSecret, the same property setRoom reads into
            // openCheckbox, so load and save stay symmetric.
            result.setSecret(openCheckbox.isSelected());
            result.setPictureType(kindChooser.getSelected());
            result.setName(nameField.getText());
            result.setInfo(descriptionField.getText());
            result.setIcon(iconChooser.getImage());

            // The tint index goes to setSize, matching setRoom's getSize.
            result.setSize(tintChooser.getIndex());
            result.setCategory(linkField.getText());

            // substring(1) removes the '#' that setRoom adds, so '#abc' becomes Suid("abc"). An
            // empty field makes substring throw, and the catch turns that into a TaskException.
            result.setKey(new Participant(new Suid(roomField.getText().substring(1))));
            // Access is always set to AdminAccess.unitStart, whatever the Auth field shows.
            result.setAccess(AdminAccess.unitStart);

            // The salt text must parse as a SecretKey; a failed parse aborts the whole getRoom
            // call.
            result.setSalt(SecretKey.parse(saltField.getText()));

            // Writes a one-element host array, so any hosts after the first in the stored room are
            // replaced.
            result.setHosts(new String[]{hostField.getText()});
            result.setPath(pathField.getText());

            // The update time is stamped on every call, even when nothing was edited.
            result.setUpdated(Time.now());

            // Validation runs after all the setters, so it checks the complete result.
            result.validate();

            return result;
        } catch (Exception ex) {
            // Because the catch takes every Exception, runtime errors such as
            // StringIndexOutOfBoundsException also reach callers only as TaskException.
            throw TaskException.wrap(ex);
        }
    }

    /**
     * Stores the room and mirrors it into every widget. Null getters become empty text, so text
     * widgets never receive null, and a null room resets every widget to a blank default.
     */
    @Override
    public void setRoom(Room room) {
        this.room = room;
        if (room != null) {
            liveCheckbox.setSelected(this.room.isActive());
            openCheckbox.setSelected(this.room.isSecret());
            kindChooser.setSelected(this.room.getPictureType());
            nameField.setText(this.room.getName() != null ? this.room.getName() : "");
            descriptionField.setText(this.room.getInfo() != null ? this.room.getInfo() : "");
            iconChooser.setImage(this.room.getIcon());
            tintChooser.setIndex(this.room.getSize());
            linkField.setText(this.room.getCategory() != null ? this.room.getCategory() : "");
            // Adds the '#' prefix that getRoom strips again with substring(1); a room without a
            // key gives empty text.
            roomField.setText(this.room.getRoomKey() != null ?"#"+this.room.getRoomKey().getId() : "");
            // Fixed placeholder text is set whatever the room holds; authField is never filled
            // from the room.
            authField.setText("uk_... for CORE (via other room.cnf)");
            saltField.setText(this.room.getSalt() != null ? this.room.getSalt().toString() : "");
            // Shows only the first entry of the host array.
            hostField.setText(this.room.getHosts() != null ? this.room.getHosts()[0] : "");
            pathField.setText(this.room.getPath() != null ? this.room.getPath() : "");
            // Shows the updated date followed by the created date in parentheses, both formatted
            // with the same pattern.
            timeLabel.setText(this.room.getUpdated().format("{MMM} {D}, {YYYY}") + " (created: " + this.room.getCreated().format("{MMM} {D}, {YYYY}") + ")");
        } else {
            // clear it up...
            liveCheckbox.setSelected(false);
            openCheckbox.setSelected(false);
            // The cast picks the Rank-typed setSelected for the null argument.
            kindChooser.setSelected((Rank) null);
            nameField.setText("");
            descriptionField.setText("");
            // The cast picks the Pict-typed setImage for the null argument.
            iconChooser.setImage((Pict) null);
            // The cleared state uses this fixed tint index constant rather than a value from any
            // room.
            tintChooser.setIndex(0xFF000000);
            linkField.setText("");
            roomField.setText("");
            authField.setText("");
            saltField.setText("");
            hostField.setText("");
            pathField.setText("");
            // 'n/a' marks the date line while no room is loaded.
            timeLabel.setText("n/a");
        }
    }
}
