package com.elvovex.lib.ai.training.runner;

import com.elvovex.lib.boot.app.Services;
import com.elvovex.lib.gui.scroll.IconBox;
import com.elvovex.lib.gui.scroll.ScrollBar;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.text.editor.field.Button2;
import com.elvovex.lib.text.editor.field.DropDownList;
import com.elvovex.lib.text.editor.field.SimpleTextLine;
import com.elvovex.lib.text.editor.field.TextLine;
import com.elvovex.lib.time.Time;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.core.gui.element.type.ButtonState;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.ui.media.align.Orientation;
import com.elvovex.lib.ui.select.SingleSelect;
import com.elvovex.lib.view.layout.BufferedPanel;
import com.elvovex.lib.view.layout.LayoutGroup;
import com.elvovex.lib.view.layout.MinSizeView;
import com.elvovex.lib.view.layout.SizeLimitedView;
import com.elvovex.lib.view.layout.WeightedLinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Base for a UI that runs rounds of training steps on a worker thread while posting display
 * updates to the screen thread; subclasses supply startRound, trainStep, getSummary and
 * getStateText.
 */
abstract public class TrainingRunnerPanel {

	private boolean training;
	
	int stepsPerRound;
	
	TextLine statusLabel;
	TextLine progressLabel;
	
	DropDownList roundsSelector;
	Button2 runButton;
	Button2 saveButton;
	
	/**
	 * These three flags are written by UI listeners and read by the worker loop, so every read and
	 * write here goes through lock.
	 */
	boolean stopRequested = false;
	boolean saveRequested = false;
	boolean finished = false;
	final Object lock = new Object();

	int saveInterval;
	int imageSize;
	
	/**
	 * Four parallel lists: index i in each describes the same row, so addRow must always append to
	 * all four together.
	 */
	private List rows;
	private List rowColumns;
	private List rowHeights;
	private List rowWidths;
	
	private LayoutGroup layout;
	private SimpleTextLine log;
	private Element logView;
	
	BufferedPanel controlPanel;
	
	protected TrainingRunnerPanel(int saveInterval, int imageSize) {
		this.saveInterval = saveInterval;
		this.imageSize = imageSize;
		
		// create row entries
		int capacity = 32;
		this.rows = new ArrayList(capacity);
		this.rowColumns = new ArrayList(capacity);
		this.rowHeights = new ArrayList(capacity);
		this.rowWidths = new ArrayList(capacity);

		// viewport layout
		layout = new TrainingLayout(this, capacity);
		
		// add log output:
		log = new SimpleTextLine();
		logView = Ui.createWrapper(Ui.createTextView(log));
		layout.append2(logView);
		
		// create control panel
		controlPanel = new BufferedPanel(layout);
	}
	
	/**
	 * Must be called before buildUi, since the round selector reads training and stepsPerRound
	 * when it is filled.
	 */
	final protected void configure(int stepsPerRound, boolean training) {
		this.stepsPerRound = stepsPerRound;
		this.training = training;
	}

	final protected void addRow(Element element, String label, int columns, int height) {
		addRow(element, label, columns, height, 1);
	}

	/**
	 * columns is the start column, height the row index used as a vertical slot, and width the
	 * number of columns spanned.
	 */
	final protected void addRow(Element element, String label, int columns, int height, int width) {
		WeightedLinearLayout row = Ui.createWeightedLayout(2);
		row.addExpanding(Ui.createCentered(Ui.createFrame(element)));
		row.append2(Ui.createWrapper(Ui.createTextView(Ui.createLimitedText(new SimpleTextLine(label), Integer.MAX_VALUE, 12)))); // limit label to avoid exceeding view
		rows.add(row);
		rowColumns.add(columns);
		rowHeights.add(height);
		rowWidths.add(width);
		layout.append2(row);
	}

	final protected void logSection(String title) {
		log.setText("--- " + title + " ---");
	}
	
	final void buildUi() {
		// main layout
		WeightedLinearLayout layout = Ui.createWeightedLayout(4);
		WeightedLinearLayout internal = Ui.createWeightedLayout(4);
		layout.addExpanding(new IconBox(new ScrollBar(Orientation.VERTICAL, false, internal)));

		// adding components
		internal.append2(controlPanel);  // add panel containing setup rows
		internal.append2(Ui.createGap(8));
		this.progressLabel = new TextLine();
		internal.append2(Ui.createLabel(progressLabel)); // show progress
		
		// LEFT: select and run buttons
		WeightedLinearLayout panel;
		panel = Ui.createWeightedLayout();
		layout.append2(panel);

		roundsSelector = new DropDownList();
		// Indices 0..99 mean 1..100 plain rounds; NextRoundTask depends on this fixed count of 100
		// to tell them from training entries.
		for (int i=1; i<=100; i++) {
			roundsSelector.addItem(Messages.translateFormat("RoundsX[i18n]: Rounds: {0}", i));
		}
		// Training entries start at index 100; entry i shows stepsPerRound*i rounds, e.g. 5 steps
		// per round and i=3 gives 15.
		if (training) for (int i=1; i<=25; i++) {
			roundsSelector.addItem(Messages.translateFormat("TrainingsXYRounds[i18n]: Tranings: {0} ({1} Rounds)", i, stepsPerRound*i));
		}
		roundsSelector.setSelectedIndex(0);
		panel.append2(Ui.createSized(roundsSelector, 180));
		
		runButton = new Button2(Messages.translate("Run[i18n]: Run") + "...");
		runButton.setState(ButtonState.ENABLED_HIGHLIGHTED);
		runButton.setListener(new RunButtonAction(this));
		panel.append2(Ui.createSized(runButton, 120));

		panel.append2(Ui.createFixedSpace(5));
		statusLabel = new TextLine();
		panel.append2(Ui.createFlexible(statusLabel));

		// RIGHT: save buttons
		panel.addExpanding(Ui.createSpacer(0));
		panel.append2(Ui.createFlexible(Ui.createWrapper(new TextLine(Messages.translate("ActiveGame[i18n]: Active Game") + ": "))));

		saveButton = new Button2(Messages.translate("Save[i18n]: Save"));
		saveButton.setState(ButtonState.DISABLED);
		saveButton.setListener(new SaveButtonAction(this));
		panel.append2(Ui.createSized(saveButton, 120));

		// show in a panel that adapts to the screen
		SingleSelect selectPanel = new SingleSelect();
		selectPanel.setLabel(Messages.translate("AIRunnerBalancingAndFineTuning[i18n]: AI Runner: Balancing & Fine-Tuning"));
		selectPanel.setSelectedItem(new BalanceSlider(this, layout, 800, 0));
		selectPanel.setAction(new FinishListener(this));
		Ui.getScreen().addFrame(selectPanel);
	}
	
	/**
	 * Runs on a worker thread and blocks until each posted StepTask has finished, so it must never
	 * be called on the screen thread.
	 */
	final void runTraining(int rounds, boolean training) {
		boolean done = false;
		// One file prefix per run, so every saved round of this run shares the same timestamp.
		String prefix = "rec/rec_d" + Time.now().format("{yyyy}{MM}{dd}_n{hh}{mm}{ss}");
		int lastRound = 0;
		
		// run the rounds
		for (int round=0; (round<rounds); round++) {
			// start new round
			startRound(round, training);
			
			// step:
			int step = 0;
			ArrayList frames = new ArrayList(256);
			// Shows the state at step 0 before any training step runs.
			this.runStep(frames, prefix, stepsPerRound, round, rounds, training, 0, false);
			done = false;
			
			// now run the trainings step
			while (!done) {
				// check if save
				boolean save;
				boolean finish;
				synchronized (lock) {
					save = saveRequested;
					finish = stopRequested || finished;
				}
				
				if (finish) {
					done = true;
					
				} else {
					// training step
					done = !trainStep(round, training, save);
					step++;
					
					// enable save button?
					if (save) {
						Services.getScreen().post(new ResetButtonsTask(this));
					}
				}
				
				// now update the ui with the current state
				this.runStep(frames, prefix, stepsPerRound, round, rounds, training, step, done);
			}
			
			// remember the round
			boolean finish;
			synchronized (lock) {
				finish = stopRequested || finished;
			}
			if (finish) {
				break;
			} else {
				lastRound = round;
			}
		}

		// training completed
		boolean finishTasks;
		synchronized (lock) {
			finishTasks = finished;
		}
		if (!finishTasks) {
			// reset the UI and show the results
			Services.getScreen().post(new CompletionTask(this, rounds, lastRound, training));
		}
	}

	/**
	 * Posts one StepTask and polls every 10 ms until it sets done[0], keeping the worker in step
	 * with the screen thread.
	 */
	private void runStep(List frames, String fileBase, int stepsPerRound, int round, int rounds, boolean training, int step, boolean save) {
		// start step as thread task
		final boolean[] done = new boolean[1];
		// A fresh lock per step, shared only with this StepTask and the AnimationTask it may
		// start.
		final Object lock = new Object();
		synchronized (lock) {
			done[0] = false;
		}
		Services.getScreen().post(new StepTask(this, round, rounds, step, training, save, frames, fileBase, lock, done));
		
		// wait for step to complete
		boolean ready = false;
		while (!ready) {
			synchronized (lock) {
				ready = done[0];
			}
			if (!ready) {
				Services.getScreen().pause(10);
			}
		}
	}
	
	/**
	 * Lays out rows on a grid whose column count is the widest column+span of any row.
	 */
	final void layoutRows() {
		// "balance" the rows
		final int gap = 4;
		final int width = layout.getWidth();  // entire width

		// - get number of total columns
		int columns = 0;
		for (int i=0; i<rows.size(); i++) {
			int columns2 = (Integer)rowColumns.get(i) + (Integer)rowWidths.get(i);
			if (columns2 > columns) {
				columns = columns2;
			}
		}
		
		// - get a max. column's width and take that as max width for all of them:
		int allWidth = width - (columns - 1)*gap;
		// If no rows were added, columns stays 0 and the full width is used.
		int colWidth = columns > 0 ? allWidth/columns : allWidth;
		
		// - now get max. columns height for the width:
		int colHeight;
		if (rows.size() > 0) {
			WeightedLinearLayout temp = (WeightedLinearLayout)rows.get(0); // use first as sample row
			// All rows take their height from the first row, so rows are expected to be alike in
			// shape.
			colHeight = temp.getMaxWidthForHeight(colWidth);
			
		} else {
			colHeight = 0;
		}
		
		// resize (width) and update position of rows
		layout.setChildBounds(logView, 0, 0, width, 12);
		for (int i=0; i<rows.size(); i++) {
			Element row = (Element)rows.get(i);
			SizeLimitedView sizeView = (SizeLimitedView)row.getChildAt(0);
			MinSizeView sizeView2 = (MinSizeView)sizeView.getChildAt(0);

			// - get row layout settings:
			int column = (Integer)rowColumns.get(i);
			int textHeight = (Integer)rowHeights.get(i);
			int columnSpan = (Integer)rowWidths.get(i);
			
			// visual offsets (below the log line)
			int x = column * (colWidth + gap);
			// The row's height value is used as its vertical slot index; 12 leaves room for the
			// log line.
			int y = textHeight * (colHeight + gap/2) + 12;
			
			// update bounds (allow wrapper to expand)
			int w = colWidth*columnSpan;
			int h = colHeight*columnSpan;
			// E.g. span 2 with colWidth 100 gives w = 200 + 4 = 204.
			if (columnSpan > 0) { 
				w += (columnSpan - 1)*gap;       // add gaps between the spanned columns
				h += (columnSpan - 1)*(gap/2);
			}
			
			// set limit (to disable expanding)...
			sizeView.setMaxWidth(w);
			// Max and min width set alike pin the row to exactly w.
			sizeView2.setMinWidth(w);        // force constraint...
			
			// set new bounds
			layout.setChildBounds(row, x, y, w, h);		
		}
	}

	protected abstract void startRound(int round, boolean training);
	protected abstract boolean trainStep(int round, boolean training, boolean saveNow);
	protected abstract String getSummary(int round, boolean training);
	protected abstract String getStateText(int round, boolean training);
	

	/** Same as configure: the steps of a round and whether they train. */
	final protected void setDisplayFullLog(int stepsPerRound, boolean training) {
		configure(stepsPerRound, training);
	}

	/** Same as addRow with a width. */
	final protected void addSpanningRow(Element element, String label, int columns, int height, int width) {
		addRow(element, label, columns, height, width);
	}
}
