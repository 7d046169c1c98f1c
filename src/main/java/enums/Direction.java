/*
 * Nine grid positions, with M as the centre, plus BLANK.
 */
package enums;

public enum Direction {

    NW, N, NE, W, M, E, SW, S, SE, BLANK;
}
