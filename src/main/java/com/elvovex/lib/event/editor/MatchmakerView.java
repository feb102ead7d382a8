/*
 * Builds the pool waiting screen and holds the state that its helper classes share. start records
 * the start time and setups, creates the pool and puts a chat panel in the lower area.
 * PoolStatusTicker, the root layout, polls the pool on each update: it updates the player count,
 * switches status rows, and starts joining once wait info appears. LeavePoolAction,
 * GameDataCallback and RetryConnectTask read and change the same package-private fields, chiefly
 * pool, gameFound and the status widgets.
 */
package com.elvovex.lib.event.editor;

import com.elvovex.lib.chat.ui.ChatController;
import com.elvovex.lib.chat.ui.ChatWidgetBase;
import com.elvovex.lib.daemon.Components;
import com.elvovex.lib.delegate.Registry;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.game.reward.TimeSpeed;
import com.elvovex.lib.b.c.c.autosetup.AutoSetupManager;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.skin.ViewSpecParser;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.text.editor.field.Button2;
import com.elvovex.lib.text.editor.field.OrientedBox;
import com.elvovex.lib.text.editor.field.SimpleTextLine;
import com.elvovex.lib.text.editor.field.TextLine;
import com.elvovex.lib.text.layout.LabelSkin;
import com.elvovex.lib.time.Clock;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.core.gui.element.type.Visibility;
import com.elvovex.lib.ui.media.align.Orientation;
import com.elvovex.lib.ui.widget2.AbstractProgressDisplay;
import com.elvovex.lib.ui.widget2.AbstractSpinner;
import com.elvovex.lib.ui.widget2.MediaComponent;
import com.elvovex.lib.ui.widget2.SpinnerComponent;
import com.elvovex.lib.view.layout.AlignLayout;
import com.elvovex.lib.view.layout.WeightedLinearLayout;

/**
 * The matchmaker comp.
 */
public class MatchmakerView extends MatchmakerBase {

    /**
     * Stays Long.MIN_VALUE until start sets it. ElapsedTimeSupplier measures the wait timer from
     * this value.
     */
    long startTime = Long.MIN_VALUE;
    /**
     * Last queue position the label shows. The starting value differs from a normal reading, so
     * the first update always writes the label; for example a first reading of 3 sets "3".
     */
    long lastCount = Long.MIN_VALUE;
    /**
     * True once a game is ready or the leave was completed. While true the ticker stops polling
     * and a found game does not start a second join. RetryConnectTask resets it to false.
     */
    boolean gameFound = false;
    /**
     * Kept by start so that RetryConnectTask can build a new pool with the same session and
     * setups.
     */
    Components session;
    TimeSpeed firstSetup;
    TimeSpeed secondSetup;
    /**
     * Null before start and after the ticker receives a status message. LeavePoolAction then
     * cancels directly instead of asking the pool.
     */
    AutoSetupManager pool;
    /**
     * Must be set before a game is found or a leave completes, since GameDataCallback and
     * LeavePoolCallback call it without a null check.
     */
    PoolListener listener;

    private WeightedLinearLayout layout;
    private AlignLayout mainPanel; // lower panel that will carry chat
    WeightedLinearLayout connectedRow; // connected (to pool) status line
    WeightedLinearLayout preparingRow; // prearing (game) status line
    TextLine statusLabel; // current status text
    TextLine countLabel; // current count text
    private MediaComponent waitTimer; // current waiting time
    Button2 leaveButton; // the leave button
    
    /**
     * Create it.
     */
    public MatchmakerView(Resolver resolver) {
        // A cast follows, so the resolver's context must be a ViewSpecParser for the label skin
        // below.
        super(resolver);
        // skin parser
        ViewSpecParser parser = (ViewSpecParser) getContext();
        // build it
        layout = new PoolStatusTicker(this, 4);
        // main panel, pool and chat
        mainPanel = Ui.createAlignLayout();
        // pool status
        connectedRow = Ui.createGroup("..", 
            // text
            Ui.createWrapper(
                new TextLine(
                    getContext().getAudio(), 
                    Messages.translate("Connectedtopool[i18n]: Connected to pool")
                )
            ),
            Ui.createWrapper(
                new SpinnerComponent((AbstractSpinner) resolve(AbstractSpinner.PROVIDER))
            )
        );
        // Both status rows start hidden; the ticker shows the connected row while the pool reports
        // neither a game nor a status message.
        connectedRow.setVisibility(Visibility.INVISIBLE_GONE);
        // building status
        preparingRow = Ui.createGroup("..", 
            new TextLine(
                getContext().getAudio(), 
                Messages.translate("Preparinggame[i18n]: Preparing game")
            ),
            new SpinnerComponent((AbstractSpinner) resolve(AbstractSpinner.PROVIDER))
        );
        // Shown only after the ticker finds a game and starts the join.
        preparingRow.setVisibility(Visibility.INVISIBLE_GONE);
        
        // status row
        LabelSkin labelSkin = parser.createLabelSkin();
        labelSkin.setColor(0xFFFF6000);
        statusLabel = new TextLine(labelSkin);
        // Shown only for a pool status message or a join error; the text is set at those points.
        statusLabel.setVisibility(Visibility.INVISIBLE_GONE);
        // count
        countLabel = new TextLine(getContext().getAudio());
        // wait time
        waitTimer = new MediaComponent((AbstractProgressDisplay) resolve(AbstractProgressDisplay.PROVIDER), new ElapsedTimeSupplier(this), false, false, false);
        // leave button
        leaveButton = new Button2(getContext().getSettings(), Messages.translate("LeaveMatchmaker[i18n]: Leave Matchmaker") + " " + '\u27b2');
        // The listener reads pool and listener at click time, so it works before start and after
        // the pool is dropped.
        leaveButton.setListener(new LeavePoolAction(this));
        // Groups the leave button, the player count, the status rows with the auto-setup notice,
        // and the wait timer. The leave button is spaced by 60 and the timer by 42.
        WeightedLinearLayout bottomGroup = Ui.createLayout("..-.",
            Ui.createSpaced(leaveButton, 0, 60),
            // count group
            Ui.createMargin(
                // count label
                Ui.createFramed(
                    Ui.createGroup("..",
                        Ui.createPadded(Ui.createWrapper(
                            new TextLine(
                                getContext().getAudio(),
                                Messages.translate("PlayersinPool[i18n]: Players in Pool") + ": "
                            )
                        ), 10),
                        countLabel
                    )
                ), 0, 0, 10, 30), 
            // status
            Ui.createFlagged(536870912,
                Ui.createLayout(".-.",
                    // connected/building rows
                    Ui.createAligned(Ui.createPadded(
                        Ui.createLayout("...",
                            connectedRow, preparingRow, statusLabel
                        ), 5)
                    ),
                    Ui.createSpacer(0),
                    // status text
                    Ui.createAligned(
                        Ui.createWrapper(
                            new SimpleTextLine(
                                getContext().getVideo(), 
                                Messages.translate("GamesWillBeAutoSetupETC[i18n]: Games will be auto setup. Please wait until enough players are in the matchmaking pool.")
                            )
                        )
                    )
                )
            ),
            Ui.createSpaced(Ui.createFramed(Ui.createWrapper(waitTimer)), 0, 42)
        );
        // Adds the bottom group at a fixed size of 220, then a vertical divider; the chat area
        // added last takes the remaining space.
        layout.append2(Ui.createFixed(bottomGroup, 220));
        layout.append2(new OrientedBox(getContext().getMedia(), Orientation.VERTICAL));
        layout.addExpanding(Ui.createPadded(mainPanel, 3));
    }

    /**
     * Resolves through Registry.DEFAULT; MatchmakerBaseFactoryInstance builds views through this
     * constructor.
     */
    public MatchmakerView() {
        this(Registry.DEFAULT);
    }
    
    /**
     * The root element is the ticker layout, so the pool is polled only while this layout is being
     * updated.
     */
    @Override
	public Element getKey() {
		return layout;
	}

    @Override
    public void setListener(PoolListener listener) {
        this.listener = listener;
    }

    /**
     * The setups are stored only for RetryConnectTask, which rebuilds the pool later. Once pool is
     * non-null, the ticker starts polling it on its next update.
     */
    @Override
    public void start(final Components session, TimeSpeed first, TimeSpeed second) {
        this.session = session;
        // Set before the pool is created, so the wait timer counts from the moment matchmaking
        // begins.
        startTime = Clock.now();
        firstSetup = first;
        secondSetup = second;
        // start the auto joiner
        pool = session.getConnection().getAnimation().createAutoSetup(first, second, session);
        // create chat
        mainPanel.setChild(new ChatController((ChatWidgetBase) resolve(ChatWidgetBase.factory), session.getConnection().getAnimation().getUser()));
    }

}
