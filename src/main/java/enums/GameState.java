/*
 * Phases of the whole game; input handlers switch on these.
 */
package enums;

public enum GameState {

    START, LOADING, MAINMENU, RUNNING, PAUSED, GAME_OVER, END;


}
