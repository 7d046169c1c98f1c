/*
 * Language choices shown as flag images. Each constant supplies its own bodies for the two
 * abstract methods: it returns its image field from the canvas, and when run it sets its language
 * and then moves to the main menu.
 */
package enums;

import java.awt.image.BufferedImage;

import main.Game;
import main.GameCanvas;

public enum MenuActionImages { ENGLISH {
	@Override
	public BufferedImage getImage (final GameCanvas gameCanvas) {

		return gameCanvas.eng;
	}

	@Override
	public void executeAction (final GameCanvas gameCanvas) {

		Game.setLanguage(Language.ENGLISH);
		Game.setGameState(GameState.MAINMENU);
	}
}, GERMAN {
	@Override
	public BufferedImage getImage (final GameCanvas gameCanvas) {

		return gameCanvas.de;
	}

	@Override
	public void executeAction (final GameCanvas gameCanvas) {

		Game.setLanguage(Language.GERMAN);
		Game.setGameState(GameState.MAINMENU);
	}
};

	public abstract BufferedImage getImage (GameCanvas gameCanvas);

	public abstract void executeAction (GameCanvas gameCanvas);

}
