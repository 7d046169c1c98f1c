/*
 * Exercises shots, kills, powerup drops and thrown objects on GameDriver.scene, where the loop
 * updates nothing and each test calls update() itself. fly is the shared step: it updates one
 * creature until that creature leaves the handler's list, and the test fails if it is still there.
 */
package gameObjects;

import static main.GameDriver.*;
import static org.junit.jupiter.api.Assertions.*;

import enums.GameObjectID;

import gameObjects.actor.Shot;
import gameObjects.enemies.Enemy_Simple;
import gameObjects.spectators.ThrowObject;

import java.awt.Point;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Random;

import main.Game;

import map.Arena;

import org.junit.jupiter.api.Test;

public class CombatTest {

	/**
	 * The 100-update cap stops a creature that never removes itself from looping forever; the
	 * assert below then reports it.
	 */
	private static void fly(Creature c) {
		for (int i = 0; i < 100 && GameObjectHandler.getGameObjects().contains(c); i++) c.update();
		assertFalse(GameObjectHandler.getGameObjects().contains(c));
	}

	@Test
	void aShotVanishesAtAWall() {
		scene();
		// Rotation 90 flies left, into the west wall at x 64..95.
		Shot shot = new Shot(200, 200, 10, 10, 10, 90, 10, canvas);
		fly(shot);
		// Any x from 55 to 95 passes: the shot stops between the wall's left edge less its own
		// width of 10 and the wall's right edge.
		assertTrue(shot.getX() < 96 && shot.getX() > 64 - 10);
	}

	@Test
	void shotsDamageAnEnemyAndTheKillScores10AndBloodiesTheFloorButNotFire() {
		scene();
		canvas.score = 0;
		Enemy_Simple enemy = new Enemy_Simple(300, 300, 32, 32, 1, 0, 15, canvas);
		// Rotation 270 flies right.
		fly(new Shot(250, 310, 10, 10, 10, 270, 10, canvas));
		// Health 15 minus one shot of power 10 leaves 5, so the enemy lives and nothing is scored.
		assertEquals(5, enemy.getHealth(), 1e-9);
		assertEquals(0, canvas.score);
		fly(new Shot(250, 310, 10, 10, 10, 270, 10, canvas));
		assertEquals(10, canvas.score);
		// The second hit scores the kill at once, but the enemy leaves the list only on its own
		// next update.
		enemy.update();
		assertFalse(GameObjectHandler.getGameObjects().contains(enemy));
		Arena arena = canvas.getArena();
		assertEquals(GameObjectID.TILE_FLOOR_BLOOD, arena.getTile(enemy.getX(), enemy.getY()).getGameObjectID());

		// (288, 416) is the level's fire tile, and a death there keeps the fire instead of turning
		// it bloody.
		Enemy_Simple onFire = new Enemy_Simple(288, 416, 32, 32, 1, 0, 1, canvas);
		onFire.die();
		assertEquals(GameObjectID.TILE_FIRE, arena.getTile(288, 416).getGameObjectID());

		// Health 20 takes two hits to 0, where it still lives; the third kills, and a fourth
		// before its update adds nothing.
		Enemy_Simple even = new Enemy_Simple(300, 200, 32, 32, 1, 0, 20, canvas);
		for (int i = 0; i < 4; i++) fly(new Shot(250, 210, 10, 10, 10, 270, 10, canvas));
		assertEquals(20, canvas.score);
		// Four hits of 10 take health 20 to -20, yet the score only goes from 10 to 20: the third
		// hit's kill adds 10 once, the fourth adds nothing, and onFire.die() above added nothing
		// either.
		assertEquals(-20, even.getHealth(), 1e-9);
	}

	@Test
	void aDropRollAbove90AlwaysDropsAPowerup() throws Exception {
		scene();
		// Game's rolls are (nextInt() >>> 1) % (x + 1): 95 of 0..100 for the drop, then 4 % 4 = 0.
		Iterator<Integer> rolls = Arrays.asList(190, 8).iterator();
		// Game's static random is swapped by reflection only for the one die() call and put back
		// right after, so later tests roll normally; a third roll would make rolls.next() throw.
		Field random = Game.class.getDeclaredField("random");
		random.setAccessible(true);
		Object real = random.get(null);
		random.set(null, new Random() {
			@Override
			public int nextInt() {
				return rolls.next();
			}
		});
		new Enemy_Simple(300, 300, 32, 32, 1, 0, 1, canvas).die();
		random.set(null, real);
		// Both rolls 95 and 0 lead to exactly one heart container.
		assertEquals(1, count(GameObjectID.POWERUP_HEARTCONTAINER));
	}

	@Test
	void aThrownObjectHurtsAnEnemyInItsWayAndLeavesCreepOnFloor() {
		scene();
		Enemy_Simple enemy = new Enemy_Simple(400, 200, 32, 32, 1, 0, 100, canvas);
		// The throw from x 300 toward x 600 crosses the enemy at x 400..431; health 100 ending at
		// 90 shows it hits once with its power of 10, not once per update.
		fly(new ThrowObject(300, 210, 10, 10, 6, 0, 10, canvas, new Point(600, 210)));
		assertEquals(90, enemy.getHealth(), 1e-9);

		ThrowObject thrown = new ThrowObject(200, 200, 10, 10, 6, 0, 10, canvas, new Point(300, 300));
		fly(thrown);
		// The creep lands on the tile under the object's final position.
		assertEquals(GameObjectID.TILE_CREEP, canvas.getArena().getTile(thrown.getX(), thrown.getY()).getGameObjectID());

		// Thrown at a fire tile, it leaves no creep.
		int creep = count(GameObjectID.TILE_CREEP);
		// Aimed at the fire tile's row, the throw leaves the creep count taken just before
		// unchanged.
		fly(new ThrowObject(200, 416, 10, 10, 6, 0, 10, canvas, new Point(300, 420)));
		assertEquals(creep, count(GameObjectID.TILE_CREEP));
	}
}
