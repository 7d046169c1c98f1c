/*
 * Sets and reads GameObjectHandler.crowdMood, a static shared with the running loop, straight from
 * the test thread, and polls until the spectators react.
 */
package gameObjects.spectators;

import static main.GameDriver.*;
import static org.junit.jupiter.api.Assertions.*;

import enums.GameObjectID;

import gameObjects.GameObject;
import gameObjects.GameObjectHandler;
import gameObjects.enemies.Enemy_Simple;

import java.lang.reflect.Field;

import org.junit.jupiter.api.Test;

public class CrowdTest {

	@Test
	void theMoodFallsByOneASecond() {
		newGame();
		ticks(1);
		// One tick first so the round is under way; at 25 ticks a second, 50 ticks are two seconds
		// and should lower the mood by 2, within 1.
		int mood = GameObjectHandler.crowdMood;
		ticks(50);
		assertEquals(mood - 2, GameObjectHandler.crowdMood, 1);
	}

	/**
	 * Kills the first enemy in the list, waits five ticks, then kills the next one, so the two
	 * deaths fall close together.
	 */
	private static void killTwoInQuickSuccession() {
		((Enemy_Simple) objects(GameObjectID.CREATURE_ENEMY_SIMPLE).get(0)).damage(1000);
		ticks(5);
		((Enemy_Simple) objects(GameObjectID.CREATURE_ENEMY_SIMPLE).get(0)).damage(1000);
		ticks(5);
	}

	@Test
	void killsInQuickSuccessionCheerTheCrowdUpTo100() {
		newGame();
		GameObjectHandler.crowdMood = 60;
		killTwoInQuickSuccession();
		// Starting at 60, the two kills leave the mood between 61 and 62.
		assertEquals(61.5, GameObjectHandler.crowdMood, 0.5);

		GameObjectHandler.crowdMood = 100;
		killTwoInQuickSuccession();
		// Starting at 100, the mood ends between 99 and 100, so the kills do not raise it beyond
		// 100.
		assertEquals(99.5, GameObjectHandler.crowdMood, 0.5);
	}

	@Test
	void belowFiftyTheyComplainAndBelow25TheyThrowAndLeaveCreep() throws Exception {
		newGame();
		clearEnemies();
		// complain is private, so it is read by reflection; a value from 1 to 3 counts as a
		// complaint.
		Field complain = Spectator_Simple.class.getDeclaredField("complain");
		complain.setAccessible(true);
		GameObjectHandler.crowdMood = 45;
		waitFor("a complaint", () -> {
			for (GameObject spectator : objects(GameObjectID.CREATURE_SPECTATOR_SIMPLE)) {
				try {
					int c = complain.getInt(spectator);
					if (c >= 1 && c <= 3) return true;
				} catch (IllegalAccessException e) {
					throw new RuntimeException(e);
				}
			}
			return false;
		});
		// At mood 45 spectators complain but nothing has been thrown.
		assertEquals(0, count(GameObjectID.CREATURE_THROWOBJECT_SIMPLE));

		GameObjectHandler.crowdMood = 24;
		// At 24 spectators throw, and the throws leave creep.
		waitFor("creep where the player stands", () -> count(GameObjectID.TILE_CREEP) > 0);
	}
}
