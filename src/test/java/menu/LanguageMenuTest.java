/*
 * Checks that keys and the mouse move the selector on the language screen and that picking a flag
 * sets the language and opens the main menu.
 */
package menu;

import static main.GameDriver.*;
import static org.junit.jupiter.api.Assertions.*;

import enums.GameState;
import enums.Language;

import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

import main.Game;

import org.junit.jupiter.api.Test;

public class LanguageMenuTest {

	/**
	 * State, language and selector are reset on the event thread, so each test starts at index 0
	 * on the language screen whatever ran before in this JVM.
	 */
	private void languageScreen(Language current) {
		start();
		onEdt(() -> {
			Game.setGameState(GameState.START);
			Game.setLanguage(current);
			canvas.flagMenu.setSelectorIndex(0);
		});
	}

	@Test
	void keysMoveTheBoxAndEnterPicksTheLanguage() {
		languageScreen(Language.GERMAN);
		// S moves 0 to 1, Down wraps 1 back to 0 and Up wraps 0 to 1, so there are two flags.
		key(KeyEvent.VK_S);
		assertEquals(1, canvas.flagMenu.selectorIndex);
		key(KeyEvent.VK_DOWN);
		assertEquals(0, canvas.flagMenu.selectorIndex);
		key(KeyEvent.VK_UP);
		assertEquals(1, canvas.flagMenu.selectorIndex);
		key(KeyEvent.VK_ENTER);
		// Index 1 is English; Enter picks it and opens the main menu.
		assertEquals(Language.ENGLISH, Game.getLanguage());
		assertEquals(GameState.MAINMENU, Game.getGameState());
	}

	@Test
	void hoveringAFlagSelectsItAndAClickPicksIt() {
		languageScreen(Language.ENGLISH);
		int x = canvas.getWidth() / 2, y = canvas.getHeight() / 2;
		// Hovering 20 below the centre selects index 1 and 8 above selects index 0.
		mouse(MouseEvent.MOUSE_MOVED, x, y + 20);
		assertEquals(1, canvas.flagMenu.selectorIndex);
		mouse(MouseEvent.MOUSE_MOVED, x, y - 8);
		assertEquals(0, canvas.flagMenu.selectorIndex);
		// A click picks the hovered flag at index 0, German.
		mouse(MouseEvent.MOUSE_PRESSED, x, y - 8);
		assertEquals(Language.GERMAN, Game.getLanguage());
		assertEquals(GameState.MAINMENU, Game.getGameState());
	}
}
