package com.elvovex.lib.tutor.core;

/**
 * Contains the actual user session for running a tutor and persisting.
 *
 */
public final class TutorSession {

    private Tutor tutor;
    private FileStore store;

    private TutorSession() {
    }

    public static TutorSession createDefault() {
        // Uses whatever tutor the holder has at call time, NOOP by default.
        return createForTutor(TutorHolder.getTutor());
    }

    /**
     * Create session for the current tutor using the given store.
     */
    public static TutorSession createForStore(FileStore store) {
        return create(TutorHolder.getTutor(), store);
    }

    /**
     * Create session for the tutor with a store sized to its step count.
     */
    public static TutorSession createForTutor(Tutor tutor) {
        // The step count at creation sets the store size; steps added later do not change it.
        return create(tutor, FileStore.create(tutor.getStepCount()));
    }

    /**
     * Create new instance of session, controlling the tutor and using the store as data store.
     */
    public static TutorSession create(Tutor tutor, FileStore store) {
        TutorSession session = new TutorSession();
        session.tutor = tutor;
        session.store = store;
        return session;
    }

    public Tutor getTutor() {
        return tutor;
    }

    /** Same as startStep. */
    public void setCurrentStep(StepId id) {
        startStep(id);
    }

    public void startStep(StepId id) {
        // A running tutor keeps its current step; the new id is ignored.
        if (!tutor.isRunning()) {
            tutor.start(id);
        }
    }
}
