/*
 * Checks what starting a round sets up: the wave, crowd, player and arena, the reset score and
 * mood, an enabled Resume and one music player kept across rounds.
 */
package main;

import static main.GameDriver.*;
import static org.junit.jupiter.api.Assertions.*;

import enums.GameObjectID;
import enums.MenuActionStrings;

import gameObjects.GameObjectHandler;

import org.junit.jupiter.api.Test;

public class NewGameTest {

	@Test
	void buildsTheArenaSpawnsTheRoundAndStartsTheMusicOnce() {
		start();
		assertFalse(MenuActionStrings.RESUME.isEnabled());
		// Score and mood are spoiled first so the asserts show that the new round resets them.
		canvas.score = 70;
		GameObjectHandler.crowdMood = 10;

		newGame();
		assertEquals(10, count(GameObjectID.CREATURE_ENEMY_SIMPLE));
		assertEquals(30, count(GameObjectID.CREATURE_SPECTATOR_SIMPLE));
		assertEquals(1, count(GameObjectID.CREATURE_ACTOR_SIMPLE));
		assertEquals(GameObjectID.TILE_WALL_NW, canvas.getArena().getTile(64, 64).getGameObjectID());
		assertEquals(0, canvas.score);
		// At least 99 rather than 100, since the mood may already have fallen.
		assertTrue(GameObjectHandler.crowdMood >= 99);
		assertTrue(MenuActionStrings.RESUME.isEnabled());
		assertNotNull(canvas.bgMusicPlayer);

		Object music = canvas.bgMusicPlayer;
		newGame();
		// The second round keeps the same music player object.
		assertSame(music, canvas.bgMusicPlayer);
		assertEquals(10, count(GameObjectID.CREATURE_ENEMY_SIMPLE));
		// 41 creatures are 10 enemies, 30 spectators and the player; what is left must be the 640
		// tiles of a 32 by 20 arena, so the second round did not add tiles on top of the first.
		assertEquals(32 * 20, GameObjectHandler.getGameObjects().size() - 41);
	}
}
