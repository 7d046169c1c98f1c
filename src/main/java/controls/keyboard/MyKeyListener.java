/*
 * Turns key presses and releases into game actions, choosing the behaviour from the game state
 * that Game reports at the moment of each event. In the menu states, up/down (or W/S) move the
 * selection of the menu held by the GameCanvas, Space/Enter runs it, and in the main and pause
 * menus left/right toggle the language. While running, a press sets one of Actor_Simple's static
 * movement flags and the matching release clears it, so the actor moves for as long as the key is
 * held. Escape steps between running, paused and main menu.
 */
package controls.keyboard;

import enums.GameState;
import enums.Language;
import enums.MenuActionStrings;

import gameObjects.actor.Actor_Simple;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import main.Game;
import main.GameCanvas;

public class MyKeyListener implements KeyListener {

	private GameCanvas gameCanvas;
	/**
	 * Holds the code of the key from the latest handled event; both handlers overwrite it, so it
	 * carries nothing between events that callers should rely on.
	 */
	private int key;

	public MyKeyListener(GameCanvas gameCanvas) {
		this.gameCanvas = gameCanvas;
	}

	@Override
	public void keyTyped(KeyEvent e) {

	}

	@Override
	public void keyPressed(KeyEvent e) {

		// Read once before the switch so that every case compares against the same key code.
		key = e.getKeyCode();
		switch (Game.getGameState()) {

			case MAINMENU:

				// Any horizontal key toggles rather than picking a side, so pressing left twice
				// brings the language back to where it started.
				if (key == KeyEvent.VK_LEFT || key == KeyEvent.VK_A || key == KeyEvent.VK_RIGHT || key == KeyEvent.VK_D) {
					if (Game.getLanguage() == Language.GERMAN)
						Game.setLanguage(Language.ENGLISH);
					else
						Game.setLanguage(Language.GERMAN);
				}

				if (key == KeyEvent.VK_UP || key == KeyEvent.VK_W)
					gameCanvas.mainMenu.selectPrevious();

				if (key == KeyEvent.VK_DOWN || key == KeyEvent.VK_S)
					gameCanvas.mainMenu.selectNext();

				if (key == KeyEvent.VK_SPACE || key == KeyEvent.VK_ENTER)
					gameCanvas.mainMenu.executeSelection();
				break;

			case RUNNING:

				// These checks cannot overlap, so each key sets at most one direction flag; a flag
				// stays true until keyReleased clears it.
				if (key == KeyEvent.VK_LEFT || key == KeyEvent.VK_A)
					Actor_Simple.setMoveLeft(true);

				if (key == KeyEvent.VK_RIGHT || key == KeyEvent.VK_D)
					Actor_Simple.setMoveRight(true);

				if (key == KeyEvent.VK_UP || key == KeyEvent.VK_W)
					Actor_Simple.setMoveUp(true);

				if (key == KeyEvent.VK_DOWN || key == KeyEvent.VK_S)
					Actor_Simple.setMoveDown(true);

				// While running, Space/Enter toggles the language, just as left/right do in the
				// menus.
				if (key == KeyEvent.VK_SPACE || key == KeyEvent.VK_ENTER) {
					if (Game.getLanguage() == Language.GERMAN)
						Game.setLanguage(Language.ENGLISH);
					else
						Game.setLanguage(Language.GERMAN);
				}

				// All flags are cleared here because keyReleased acts only in RUNNING and
				// mouseReleased likewise; a key or button let go while paused would otherwise
				// leave its flag set and the actor moving or shooting after resume. The selector
				// reset makes the pause menu open on its first entry.
				if (key == KeyEvent.VK_ESCAPE) {
					Game.setGameState(GameState.PAUSED);
					gameCanvas.pauseMenu.setSelectorIndex(0);
					Actor_Simple.setMoveDown(false);
					Actor_Simple.setMoveUp(false);
					Actor_Simple.setMoveLeft(false);
					Actor_Simple.setMoveRight(false);
					Actor_Simple.setShooting(false);
				}
				break;

			case PAUSED:

				if (key == KeyEvent.VK_LEFT || key == KeyEvent.VK_A || key == KeyEvent.VK_RIGHT || key == KeyEvent.VK_D) {
					if (Game.getLanguage() == Language.GERMAN)
						Game.setLanguage(Language.ENGLISH);
					else
						Game.setLanguage(Language.GERMAN);
				}

				if (key == KeyEvent.VK_UP || key == KeyEvent.VK_W)
					gameCanvas.pauseMenu.selectPrevious();

				if (key == KeyEvent.VK_DOWN || key == KeyEvent.VK_S)
					gameCanvas.pauseMenu.selectNext();

				if (key == KeyEvent.VK_SPACE || key == KeyEvent.VK_ENTER)
					gameCanvas.pauseMenu.executeSelection();

				// Escape resumes through the same action as the menu entry, which changes to
				// RUNNING only while RESUME is enabled.
				if (key == KeyEvent.VK_ESCAPE)
					gameCanvas.pauseMenu.execute(MenuActionStrings.RESUME);
				break;

			case GAME_OVER:

				// Disabling RESUME keeps a finished game from being resumed from the main menu;
				// NEW_GAME enables it again.
				if (key == KeyEvent.VK_ESCAPE) {
					Game.setGameState(GameState.MAINMENU);
					gameCanvas.mainMenu.setSelectorIndex(0);
					MenuActionStrings.RESUME.setEnabled(false);
				}
				break;

			case START:

				if (key == KeyEvent.VK_UP || key == KeyEvent.VK_W)
					gameCanvas.flagMenu.selectPrevious();

				if (key == KeyEvent.VK_DOWN || key == KeyEvent.VK_S)
					gameCanvas.flagMenu.selectNext();

				if (key == KeyEvent.VK_SPACE || key == KeyEvent.VK_ENTER)
					gameCanvas.flagMenu.executeSelection();
				break;

			default:
				break;
		}
	}

	@Override
	public void keyReleased(KeyEvent e) {

		// Releases matter only while running; in other states the movement flags are cleared by
		// the Escape handler instead.
		switch (Game.getGameState()) {

			case RUNNING:

				// Read inside the case, so releases in other states leave the field holding the
				// last pressed key code.
				key = e.getKeyCode();
				if (key == KeyEvent.VK_LEFT || key == KeyEvent.VK_A)
					Actor_Simple.setMoveLeft(false);

				if (key == KeyEvent.VK_RIGHT || key == KeyEvent.VK_D)
					Actor_Simple.setMoveRight(false);

				if (key == KeyEvent.VK_UP || key == KeyEvent.VK_W)
					Actor_Simple.setMoveUp(false);

				if (key == KeyEvent.VK_DOWN || key == KeyEvent.VK_S)
					Actor_Simple.setMoveDown(false);

				break;

			default:
				break;
		}

	}
}
