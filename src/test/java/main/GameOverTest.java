/*
 * Checks when a round ends, through health or crowd mood, and that leaving game over with Escape
 * then Enter starts a round with fresh score and health.
 */
package main;

import static main.GameDriver.*;
import static org.junit.jupiter.api.Assertions.*;

import enums.GameState;
import enums.MenuActionStrings;

import gameObjects.GameObjectHandler;

import java.awt.event.KeyEvent;

import org.junit.jupiter.api.Test;

public class GameOverTest {

	@Test
	void healthBelowZeroEndsTheRoundAndEscapeLeadsToAFreshOne() {
		newGame().getActor().setHealth(0);
		ticks(3);
		// Health 0 keeps the round running; only a negative value ends it.
		assertEquals(GameState.RUNNING, Game.getGameState());
		canvas.getActor().setHealth(-1);
		waitFor("game over", () -> Game.getGameState() == GameState.GAME_OVER);
		// The score is spoiled during game over so the asserts below show that the new round sets
		// it back to 0.
		canvas.score = 30;

		key(KeyEvent.VK_ESCAPE);
		assertEquals(GameState.MAINMENU, Game.getGameState());
		// Escape returns to the main menu with Resume disabled, so Enter at index 0 starts a new
		// game.
		assertFalse(MenuActionStrings.RESUME.isEnabled());
		key(KeyEvent.VK_ENTER);
		waitFor("a new round", () -> Game.getGameState() == GameState.RUNNING);
		assertEquals(0, canvas.score);
		assertEquals(100, canvas.getActor().getHealth());
	}

	@Test
	void aCrowdMoodOfZeroEndsTheRound() {
		newGame();
		// Mood 1 falls to 0 within about a second, and that ends the round.
		GameObjectHandler.crowdMood = 1;
		waitFor("game over", () -> Game.getGameState() == GameState.GAME_OVER);
	}
}
