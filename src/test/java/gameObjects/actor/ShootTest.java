/*
 * Aims with simulated mouse events and fires by holding the button in a running round, then polls
 * shot counts as the loop moves them.
 */
package gameObjects.actor;

import static main.GameDriver.*;
import static org.junit.jupiter.api.Assertions.*;

import enums.GameObjectID;

import java.awt.Point;
import java.awt.event.MouseEvent;

import org.junit.jupiter.api.Test;

public class ShootTest {

	@Test
	void theMouseAimsAndHoldingTheButtonFiresShotsThatVanishAtTheWall() {
		Actor_Simple actor = newGame().getActor();
		// Enemies would catch shots in flight.
		clearEnemies();
		mouse(MouseEvent.MOUSE_MOVED, 700, 128 + 300);
		// The target keeps the mouse x but its y is 128 less than the canvas y.
		assertEquals(new Point(700, 300), Actor_Simple.getTarget());
		mouse(MouseEvent.MOUSE_PRESSED, 700, 128 + 110);
		mouse(MouseEvent.MOUSE_DRAGGED, 700, 128 + 110);
		// After the press and drag the target follows to the new point.
		assertEquals(new Point(700, 110), Actor_Simple.getTarget());

		// At shot speed 5 a shot leaves every 10 ticks.
		waitFor("three shots", () -> count(GameObjectID.CREATURE_SHOT_SIMPLE) >= 3);
		int shots = count(GameObjectID.CREATURE_SHOT_SIMPLE);
		// Four are allowed because another shot may leave between the wait ending and this count.
		assertTrue(shots <= 4, shots + " shots");
		// The first shot is already over 30 pixels right of the player, toward the target at x
		// 700.
		assertTrue(objects(GameObjectID.CREATURE_SHOT_SIMPLE).get(0).getX() > actor.getX() + 30);

		mouse(MouseEvent.MOUSE_RELEASED, 700, 128 + 110);
		// Once the button is released no shot is left after the rest reach the wall.
		waitFor("every shot to vanish", () -> count(GameObjectID.CREATURE_SHOT_SIMPLE) == 0);
	}
}
