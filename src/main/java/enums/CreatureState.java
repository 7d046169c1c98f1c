/*
 * Names the phases a creature can be in, up to being dead.
 */
package enums;

public enum CreatureState {

    IDLE,
    SEARCHING,
    RUNNING,
    DEAD

}
