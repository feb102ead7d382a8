/*
 * Runs a tutor step that has two layouts and records what each component's listener is told.
 * createIntro builds step INTRO in two parts. First comes a "press" label on BUTTON, which waits
 * for a PRESSED answer of any value. Then comes a "select" label on MAP, which waits for SELECTED
 * with "tile". Recorder logs the caption texts shown on its component and each time a caption is
 * hidden.
 */
package com.elvovex.lib.tutor.core;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class TutorTest {

	private static final ComponentKey BUTTON = new ComponentKey(1);
	private static final ComponentKey MAP = new ComponentKey(2);
	private static final ArgumentKey PRESSED = new ArgumentKey(3);
	private static final ArgumentKey SELECTED = new ArgumentKey(4);
	private static final StepId INTRO = new StepId(7);

	/** Records what the tutor shows on one component. */
	private static final class Recorder extends TutorListener {
		/**
		 * Events are kept in arrival order, so the assertions check order as well as content.
		 */
		final List<String> events = new ArrayList<String>();

		Recorder(ComponentKey target) {
			super(target);
		}

		@Override
		protected void onStepShown(Caption caption) {
			events.add("show " + caption.getText());
		}

		@Override
		protected void onStepHidden() {
			events.add("hide");
		}
	}

	private static Tutor createIntro() {
		Tutor tutor = Tutor.create(1);
		// The first layout is answered by PRESSED with any value, the second only by SELECTED with
		// "tile".
		tutor.addStep(Step.create(INTRO, 2)
				.addLayout(LayoutBuilder.create().addLabel(BUTTON, "press").setNoArguments(PRESSED))
				.addLayout(LayoutBuilder.create().addLabel(MAP, "select").setArguments(SELECTED, "tile")));
		return tutor;
	}

	@Test
	public void answersAdvanceTheLayoutsOfTheRunningStep() {
		Tutor tutor = createIntro();
		Recorder button = new Recorder(BUTTON);
		Recorder map = new Recorder(MAP);
		tutor.addListener(button);
		tutor.addListener(map);

		tutor.start(INTRO);
		// an answer of another key or with an unlisted value is ignored
		tutor.answer(SELECTED, "tile");
		// PRESSED accepts any value, so this ends the first layout: the button's caption hides and
		// the map's caption shows.
		tutor.answer(PRESSED, "anything");
		// "water" is not among the values listed for SELECTED, so the answer is dropped.
		tutor.answer(SELECTED, "water");
		tutor.answer(SELECTED, "tile");

		// The button hides once PRESSED is answered, and the map hides after the final "tile".
		assertEquals("[show press, hide]", button.events.toString());
		assertEquals("[show select, hide]", map.events.toString());
		// after the last layout the step can start again
		assertEquals(true, tutor.isStepAvailable(INTRO));
	}

	@Test
	public void listenerAddedDuringAStepSeesItsCurrentCaption() {
		Tutor tutor = createIntro();
		tutor.start(INTRO);
		Recorder button = new Recorder(BUTTON);
		Recorder map = new Recorder(MAP);
		// A listener added while its component's layout is showing is told about the caption at
		// once.
		tutor.addListener(button);
		tutor.addListener(map);
		// Removing a listener while its caption is showing sends it a hide.
		tutor.removeListener(button);

		assertEquals("[show press, hide]", button.events.toString());
		// The map's layout has not come up yet, so its listener hears nothing.
		assertEquals("[]", map.events.toString());
		// The step is still running, so it cannot be started again.
		assertEquals(false, tutor.isStepAvailable(INTRO));
	}

}
