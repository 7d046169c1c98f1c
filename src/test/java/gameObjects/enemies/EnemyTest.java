/*
 * In a running round, checks that the enemy farthest from the player gets closer within 20 ticks,
 * then kills every enemy by damage and waits for the loop to spawn the next wave.
 */
package gameObjects.enemies;

import static main.GameDriver.*;
import static org.junit.jupiter.api.Assertions.*;

import enums.GameObjectID;

import gameObjects.GameObject;
import gameObjects.actor.Actor_Simple;

import main.GameCanvas;

import org.junit.jupiter.api.Test;

public class EnemyTest {

	private static double distance(GameObject a, GameObject b) {
		return Math.hypot(a.getX() - b.getX(), a.getY() - b.getY());
	}

	@Test
	void enemiesCloseInDieOnBloodyFloorAndTheLastOneBringsALargerWave() {
		GameCanvas canvas = newGame();
		Actor_Simple actor = canvas.getActor();
		GameObject first = null;
		// Keeps the enemy with the greatest distance to the player; its position after death is
		// used for the tile check below.
		for (GameObject enemy : objects(GameObjectID.CREATURE_ENEMY_SIMPLE)) if (first == null || distance(enemy, actor) > distance(first, actor)) first = enemy;
		double before = distance(first, actor);
		ticks(20);
		assertTrue(distance(first, actor) < before);

		for (GameObject enemy : objects(GameObjectID.CREATURE_ENEMY_SIMPLE)) ((Enemy_Simple) enemy).damage(1000);
		// The first wave has 10 enemies, the next one 13.
		waitFor("the next wave", () -> count(GameObjectID.CREATURE_ENEMY_SIMPLE) == 13);
		// Floor under a dead enemy turns bloody; fire and water stay.
		GameObjectID under = canvas.getArena().getTile(first.getX(), first.getY()).getGameObjectID();
		// Not plain floor: blood, or the fire or water tile it stood on.
		assertNotEquals(GameObjectID.TILE_FLOOR, under);
		// Ten kills at 10 points each give 100.
		assertEquals(100, canvas.score);
	}
}
