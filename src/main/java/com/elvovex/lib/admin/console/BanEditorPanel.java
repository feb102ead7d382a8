/*
 * Builds the form for one ban entry: a live toggle, IP, ID and note text fields, and a read-only
 * time label, stacked in one vertical layout. setBan keeps the given entry and copies its values
 * into the fields; getBan validates the fields and returns a copy of the kept entry with the
 * edited values and new times. Each toggle or input event goes through a small action class to the
 * listener from setListener, which must be set before the user edits.
 */
package com.elvovex.lib.admin.console;

import com.elvovex.lib.account.access.MailFilter;
import com.elvovex.lib.ui.media.align.Orientation;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.time.Time;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.text.editor.field.OrientedBox;
import com.elvovex.lib.text.editor.field.TextEditor2;
import com.elvovex.lib.text.editor.field.TextLine;
import com.elvovex.lib.text.editor.field.ToggleButton3;
import com.elvovex.lib.view.layout.WeightedLinearLayout;
import com.elvovex.lib.delegate.Registry;
import com.elvovex.lib.delegate.Resolver;

/**
 * Panel allows to enter ban entries.
 */
public class BanEditorPanel extends BanEditorViewBase {

    // the ban entry that we got from outside
    private MailFilter ban;

    // listener notified in cases of input changes
    BanEditorListener listener;

    // our layout
    private WeightedLinearLayout layout;

    // live selection
    private ToggleButton3 selection;

    // IP field
    private TextEditor2 emailField;

    // ID field
    private TextEditor2 descField;

    // note field
    private TextEditor2 noteField;

    // banned time
    private TextLine timeLabel;

    /**
     * Constructs the BanEditorPanel.
     */
    public BanEditorPanel() {
        this(Registry.DEFAULT);
    }

    /**
     * Constructs the BanEditorPanel.
     * @param resolver The resolver.
     */
    public BanEditorPanel(Resolver resolver) {
        super(resolver);

        // gui
        layout = Ui.createVertical(16);

        // live selection
        selection = new ToggleButton3(getSkin().getPreferences());
        // Each input control gets its own action class, but all of them end in the same
        // listener.onChanged call.
        selection.setListener(new LiveCheckAction(this));
        // Every row pairs a right-aligned label with a 330-wide cell; here the cell holds the
        // toggle, a 5-unit spacer and the hint text.
        layout.append2(Ui.createSpannedRow("-.", Ui.createMiddleRight(new TextLine(getSkin().getAudio(), Messages.translate("Live[i18n]: Live") + ": ")), Ui.width(Ui.createMiddleLeft(Ui.createSpannedRow("...", new Element[] {
                selection,
                Ui.createSpacer(5),
                Ui.createMiddleLeft(Ui.middle(new TextLine(getSkin().getAudio(), Messages.translate("UnchecktodeactivateEXC[i18n]: Uncheck to deactivate!"))))})), 330)));

        // separator (next row)
        layout.append2(new OrientedBox(getSkin().getMedia(), Orientation.HORIZONTAL));

        // IP editor
        emailField = new TextEditor2(getSkin().getResources());
        emailField.setHint("Network IP, e.g. \"203.0.113.*\"");
        emailField.setListener(new IpBanAction(this));
        layout.append2(Ui.createSpannedRow("-.", Ui.createMiddleRight(new TextLine(getSkin().getAudio(), "IP Ban: ")), Ui.width(emailField, 330)));

        // ID editor
        descField = new TextEditor2(getSkin().getResources());
        descField.setHint("HW ID, e.g. \"MAC:00-00-5E-00-53-01\"");
        descField.setListener(new IdBanAction(this));
        layout.append2(Ui.createSpannedRow("-.", Ui.createMiddleRight(new TextLine(getSkin().getAudio(), "ID Ban: ")), Ui.width(descField, 330)));

        // note editor
        noteField = new TextEditor2(getSkin().getResources());
        noteField.setHint("Enter note, e.g. \"cheating by player42\"");
        noteField.setListener(new NoteAction(this));
        layout.append2(Ui.createSpannedRow("-.", Ui.createMiddleRight(new TextLine(getSkin().getAudio(), Messages.translate("Note[i18n]: Note") + ": ")), Ui.width(noteField, 330)));

        // separator (next row)
        layout.append2(new OrientedBox(getSkin().getMedia(), Orientation.HORIZONTAL));

        // ban time
        timeLabel = new TextLine(getSkin().getAudio());
        // The time label is padded by 16 inside a fixed 330 by 30 box, matching the 330 width of
        // the field rows above.
        layout.append2(Ui.createSpannedRow("-.", Ui.createMiddleRight(new TextLine(getSkin().getAudio(), Messages.translate("Time[i18n]: Time") + ": ")),
                Ui.middle(Ui.createFixedSize(Ui.createPaddedLayout(Ui.createMiddleLeft(timeLabel), 16), 330, 30))));
    }

    /**
     * Hands out the vertical layout built in the constructor as this view's element.
     */
    @Override
    public Element getKey() {
        return layout;
    }

    @Override
    public void setListener(BanEditorListener beListener) {
        this.listener = beListener;
    }

    /**
     * @throws TaskException In case of invalid input.
     */
    @Override
    public MailFilter getBan() throws TaskException {
        // Checks run in the order IP, ID, presence, note, and only the first failure is reported;
        // every exception raised inside, these included, leaves through TaskException.wrap.
        try {
            // IP
            if (!MailFilter.isValidPattern(emailField.getText())) {
                throw new TaskException("Entered IP is invalid.");
            }

            // ID
            if (!MailFilter.isBlank(descField.getText())) {
                throw new TaskException("Entered ID is invalid.");
            }

            // IP or ID required
            if ((emailField.getText() == null) && (descField.getText() == null)) {
                // Fails only when both editors return null text.
                throw new TaskException("No IP or ID ban entered.");
            }

            // note required
            if (noteField.getText() == null) {
                throw new TaskException("No note entered.");
            }

            // make entry
            MailFilter filter = (MailFilter) MailFilter.SERIALIZER.copy(ban);
            // Starts from the serializer's copy of the entry last passed to setBan, then
            // overwrites the edited values.
            filter.setEnabled(selection.isSelected());
            filter.setDomain(emailField.getText());
            filter.setHost(descField.getText());
            filter.setRealm(noteField.getText());
            // The secondary reference is stamped with the current time on every successful read.
            filter.setSecondaryRef(Time.now());
            // Depends on setEnabled above: an enabled entry gets a new extra reference of now, a
            // disabled one keeps its old value, e.g. unticking Live on an existing ban keeps its
            // original date.
            filter.setExtraRef(filter.isEnabled() ? Time.now() : filter.getExtraRef());
            return filter;

        } catch (Exception e) {
            throw TaskException.wrap(e);
        }
    }

    @Override
    public void setBan(MailFilter ban) {
        // The entry is kept even when null, since getBan later copies it.
        this.ban = ban;
        // A null entry resets the form: toggle off, empty fields and n/a as the time.
        if (ban != null) {
            // ban entries
            selection.setSelected(ban.isEnabled());
            // Null values become empty text so the editors are never given null.
            emailField.setText(ban.getDomain() != null ? ban.getDomain() : "");
            descField.setText(ban.getHost() != null ? ban.getHost() : "");
            noteField.setText(ban.getRealm() != null ? ban.getRealm() : "");

            // ref / time
            if (ban.getExtraRef() != null) {
                // Shows the extra reference, which getBan renews for enabled entries, as month,
                // day and year; without one the label reads n/a.
                timeLabel.setText(ban.getExtraRef().format("{MMM} {D}, {YYYY}"));
            } else {
                timeLabel.setText(Messages.translate("na[i18n]: n/a"));
            }

        } else {
            // ban entries
            selection.setSelected(false);
            emailField.setText("");
            descField.setText("");
            noteField.setText("");

            // ref / time
            timeLabel.setText(Messages.translate("na[i18n]: n/a"));
        }
    }
}
