/*
 * Menu entries with translated labels and actions that change the game state. Labels come from the
 * GUIStrings bundle under each constant's name, in the current language. Each constant holds a
 * mutable enabled flag; only RESUME checks it, NEW_GAME turns it on, and the key listener turns it
 * off at game over.
 */
package enums;

import java.util.Locale;
import java.util.ResourceBundle;

import main.Game;
import main.GameCanvas;

import sound.AudioPlayer;

public enum MenuActionStrings {

	NEW_GAME {
		@Override
		public void executeAction (final GameCanvas gameCanvas) {

			Game.setGameState(GameState.LOADING);

			// The music player is created and started only on the first new game; later games
			// reuse it, so the looping track is not started a second time.
			if (gameCanvas.bgMusicPlayer == null) {
				gameCanvas.bgMusicPlayer = new AudioPlayer();
				gameCanvas.bgMusicPlayer.play("audio/Background_Music.mp3", true);
			}

			// The canvas is reset after the state has already been set to LOADING.
			gameCanvas.reset();

			MenuActionStrings.RESUME.setEnabled(true);
		}
	},

	EXIT {
		@Override
		public void executeAction (final GameCanvas gameCanvas) {

			Game.setGameState(GameState.END);
		}
	},

	BACK {
		@Override
		public void executeAction (final GameCanvas gameCanvas) {

			Game.setGameState(GameState.MAINMENU);
		}
	},

	RESUME {
		@Override
		public void executeAction (final GameCanvas gameCanvas) {

			if (enabled)
				Game.setGameState(GameState.RUNNING);
		}
	},

	MAINMENU {
		@Override
		public void executeAction (final GameCanvas gameCanvas) {

			Game.setGameState(GameState.MAINMENU);
		}
	};

	private final static Locale locale_de = new Locale("de", "DE");
	private final static Locale locale_en = new Locale("en", "EN");

	/**
	 * Shares the GUIStrings bundle, so keys such as NEW_GAME and RESUME must exist there.
	 */
	private final static ResourceBundle res_default = ResourceBundle.getBundle("languageFiles.GUIStrings");
	private final static ResourceBundle res_de = ResourceBundle.getBundle("languageFiles.GUIStrings", locale_de);
	private final static ResourceBundle res_en = ResourceBundle.getBundle("languageFiles.GUIStrings", locale_en);

	/**
	 * Per-constant state; since enum constants are single instances, any change is seen by every
	 * caller.
	 */
	protected boolean enabled = true;

	public abstract void executeAction (GameCanvas gameCanvas);

	/**
	 * This overloads toString instead of overriding it, so string concatenation and plain
	 * toString() still yield the constant's name, not the translated label.
	 */
	public String toString (final GameCanvas gameCanvas) {

		switch (Game.getLanguage()) {

			case GERMAN:
				return res_de.getString(name());

			case ENGLISH:
				return res_en.getString(name());

			default:
				return res_default.getString(name());
		}
	}

	public boolean isEnabled () { return enabled; }

	public void setEnabled (final boolean enabled) { this.enabled = enabled; }

}
