/*
 * Checks pickup by walking in a running round, then each powerup's effect and cap on a scene
 * driven by one manual update.
 */
package gameObjects.powerups;

import static main.GameDriver.*;
import static org.junit.jupiter.api.Assertions.*;

import enums.GameObjectID;

import gameObjects.actor.Actor_Simple;

import java.awt.event.KeyEvent;
import java.lang.reflect.Field;

import org.junit.jupiter.api.Test;

public class PowerupTest {

	@Test
	void walkingOverAPowerupCollectsIt() {
		Actor_Simple actor = newGame().getActor();
		clearEnemies();
		// 40 pixels right of the player: walking right reaches it, and speed rising from the
		// round's 4 to 5 shows it was taken.
		new SpeedUp(actor.getX() + 40, actor.getY());
		press(KeyEvent.VK_RIGHT);
		waitFor("the speed-up", () -> actor.getSpeed() == 5);
		release(KeyEvent.VK_RIGHT);
		assertEquals(0, count(GameObjectID.POWERUP_SPEEDUP));
	}

	private static Field field(String name) throws Exception {
		Field f = Actor_Simple.class.getDeclaredField(name);
		f.setAccessible(true);
		return f;
	}

	@Test
	void eachPowerupHasItsEffectUpToItsCap() throws Exception {
		Actor_Simple actor = scene();
		actor.reset(100, 100, 10, 50);
		// The shot values are private fields, so they are set and read by reflection.
		field("shotSpeed").set(actor, 10);
		field("shotPower").set(actor, 24);
		// The player at 100..131 moving 10 right covers 110..141, so one update overlaps all five
		// powerups, including the one at 140.
		new HearthContainer(110, 100);
		new SpeedUp(110, 100);
		new ShotSpeedUp(110, 100);
		new ShotPowerUp(110, 100);
		new ShotPowerUp(140, 100);
		Actor_Simple.setMoveRight(true);
		actor.update();
		Actor_Simple.setMoveRight(false);

		// The heart container adds 15, 50 to 65; speed and shot speed stay at 10; shot power
		// reaches 25 from 24 although two power-ups were taken, and both are gone from the field.
		assertEquals(65, actor.getHealth());
		assertEquals(10, actor.getSpeed());
		assertEquals(10, field("shotSpeed").get(actor));
		assertEquals(25, field("shotPower").get(actor));
		assertEquals(0, count(GameObjectID.POWERUP_SHOTPOWERUP));
	}
}
