/*
 * Drives a full game through GameDriver to check that Escape freezes the round, that the pause
 * menu takes arrow keys while paused, and that the main menu can resume a round.
 */
package menu;

import static main.GameDriver.*;
import static org.junit.jupiter.api.Assertions.*;

import enums.GameState;
import enums.Language;

import gameObjects.actor.Actor_Simple;

import java.awt.event.KeyEvent;

import main.Game;

import org.junit.jupiter.api.Test;

public class PauseTest {

	@Test
	void escapePausesTheRoundAndTheMenuWorksUntilEscapeResumes() {
		Actor_Simple actor = newGame().getActor();
		clearEnemies();
		press(KeyEvent.VK_RIGHT);
		key(KeyEvent.VK_ESCAPE);
		assertEquals(GameState.PAUSED, Game.getGameState());
		int x = actor.getX();
		ticks(5);
		assertEquals(x, actor.getX());

		assertEquals(0, canvas.pauseMenu.selectorIndex);
		key(KeyEvent.VK_UP);
		// Up from entry 0 wraps to 2; two downs then wrap through 0 to 1, which fits three
		// entries.
		assertEquals(2, canvas.pauseMenu.selectorIndex);
		key(KeyEvent.VK_DOWN);
		key(KeyEvent.VK_DOWN);
		assertEquals(1, canvas.pauseMenu.selectorIndex);
		Language language = Game.getLanguage();
		// Left on entry 1 switches the language.
		key(KeyEvent.VK_LEFT);
		assertNotEquals(language, Game.getLanguage());

		key(KeyEvent.VK_ESCAPE);
		assertEquals(GameState.RUNNING, Game.getGameState());
		ticks(5);
		assertEquals(x, actor.getX());
	}

	@Test
	void mainMenuLeavesTheRoundResumable() {
		newGame();
		key(KeyEvent.VK_ESCAPE);
		key(KeyEvent.VK_S);
		key(KeyEvent.VK_ENTER);
		assertEquals(GameState.MAINMENU, Game.getGameState());
		// Entry 1 of the main menu returns to the running round.
		canvas.mainMenu.setSelectorIndex(1);
		key(KeyEvent.VK_SPACE);
		assertEquals(GameState.RUNNING, Game.getGameState());
	}
}
