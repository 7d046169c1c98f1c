/*
 * Drives the running game with simulated key presses and polls positions, since the game loop
 * moves the player on its own thread.
 */
package gameObjects.actor;

import static main.GameDriver.*;
import static org.junit.jupiter.api.Assertions.*;

import java.awt.event.KeyEvent;

import org.junit.jupiter.api.Test;

public class MoveTest {

	@Test
	void arrowsAndWasdMoveThePlayerAndAWallStopsItButLetsItSlide() {
		Actor_Simple actor = newGame().getActor();
		clearEnemies();
		press(KeyEvent.VK_D);
		waitFor("a step right", () -> actor.getX() >= 120);
		release(KeyEvent.VK_D);
		int x = actor.getX();
		ticks(5);
		// Five ticks after the release the x is unchanged, so the player stops with the key.
		assertEquals(x, actor.getX());

		// The west wall is column 2 (x 64..95): the player stops one pixel right of it.
		press(KeyEvent.VK_LEFT);
		waitFor("the wall", () -> actor.getX() == 97);
		int y = actor.getY();
		press(KeyEvent.VK_S);
		waitFor("a slide down the wall", () -> actor.getY() >= y + 20);
		// Down while still pushing left moves y by at least 20 but leaves x at 97, so the wall
		// blocks only the left part of the move.
		assertEquals(97, actor.getX());
		release(KeyEvent.VK_S);
		release(KeyEvent.VK_LEFT);
	}
}
