/*
 * Checks the main menu's selector with Resume enabled and disabled, that Space runs the selected
 * entry, and that Left and Right change the language of the entries.
 */
package menu;

import static main.GameDriver.*;
import static org.junit.jupiter.api.Assertions.*;

import enums.GameState;
import enums.Language;
import enums.MenuActionStrings;

import java.awt.event.KeyEvent;

import main.Game;

import org.junit.jupiter.api.Test;

public class MainMenuTest {

	/**
	 * Resume's enabled flag, the state and the selector are set on the event thread before any key
	 * is sent.
	 */
	private void mainMenu(boolean resumable) {
		start();
		onEdt(() -> {
			MenuActionStrings.RESUME.setEnabled(resumable);
			Game.setGameState(GameState.MAINMENU);
			canvas.mainMenu.setSelectorIndex(0);
		});
	}

	@Test
	void upAndDownWrapAndSkipTheGreyResumeAndSpaceRunsTheEntry() {
		mainMenu(false);
		key(KeyEvent.VK_DOWN);
		// With Resume at index 1 disabled, Down goes from 0 to 2, S wraps 2 to 0, W wraps 0 to 2
		// and Up skips 1 back to 0, so the menu has three entries.
		assertEquals(2, canvas.mainMenu.selectorIndex);
		key(KeyEvent.VK_S);
		assertEquals(0, canvas.mainMenu.selectorIndex);
		key(KeyEvent.VK_W);
		assertEquals(2, canvas.mainMenu.selectorIndex);
		key(KeyEvent.VK_UP);
		assertEquals(0, canvas.mainMenu.selectorIndex);

		// Space runs entry 0, New game, and a round starts.
		key(KeyEvent.VK_SPACE);
		waitFor("the new round", () -> Game.getGameState() == GameState.RUNNING);
	}

	@Test
	void resumeIsSelectableOnceAGameExists() {
		mainMenu(true);
		key(KeyEvent.VK_DOWN);
		// With Resume enabled, one Down stops at it.
		assertEquals(1, canvas.mainMenu.selectorIndex);
	}

	@Test
	void leftAndRightSwitchTheLanguageOfTheEntries() {
		mainMenu(false);
		Game.setLanguage(Language.ENGLISH);
		// Right switches English to German and A switches back, and the entries' text follows each
		// time.
		key(KeyEvent.VK_RIGHT);
		assertEquals(Language.GERMAN, Game.getLanguage());
		assertEquals("Neues Spiel", MenuActionStrings.NEW_GAME.toString(canvas));
		key(KeyEvent.VK_A);
		assertEquals(Language.ENGLISH, Game.getLanguage());
		assertEquals("New game", MenuActionStrings.NEW_GAME.toString(canvas));
	}
}
