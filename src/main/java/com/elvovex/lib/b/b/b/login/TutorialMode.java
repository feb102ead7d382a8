package com.elvovex.lib.b.b.b.login;

/**
 * Contract of the Tutorial mode interface.
 */
public interface TutorialMode extends Disposable {

}
