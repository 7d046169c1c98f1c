/*
 * Checks that each language supplies a non-empty text for every GUI and dialog string and for four
 * menu entries, then pins one menu entry and one GUI string to their exact words in each language.
 * Because the static block makes German the default locale before any test runs, a text that
 * followed the machine's locale rather than Game's language would fail the English checks.
 */
package enums;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Locale;

import main.Game;

import org.junit.jupiter.api.Test;

public class LanguageFilesTest {

	static {
		// English must stay English on a German machine.
		Locale.setDefault(Locale.GERMANY);
	}

	@Test
	void bothLanguagesHaveEveryTextTheGameShows() {
		for (Language language : Language.values()) {
			Game.setLanguage(language);
			for (GUIStrings s : GUIStrings.values()) assertFalse(s.toString().isEmpty());
			for (DialogStrings s : DialogStrings.values()) assertFalse(s.toString().isEmpty());
			// Only these four menu entries are checked, each through toString with a null
			// argument.
			for (MenuActionStrings s : new MenuActionStrings[] { MenuActionStrings.NEW_GAME, MenuActionStrings.RESUME, MenuActionStrings.MAINMENU, MenuActionStrings.EXIT })
				assertFalse(s.toString(null).isEmpty());
		}
		// Switching the language between asserts shows that the same constants give different
		// words, so each toString reads the current language when it is called.
		Game.setLanguage(Language.ENGLISH);
		assertEquals("Exit", MenuActionStrings.EXIT.toString(null));
		assertEquals("Health", GUIStrings.HEALTH.toString());
		Game.setLanguage(Language.GERMAN);
		assertEquals("Beenden", MenuActionStrings.EXIT.toString(null));
		assertEquals("Leben", GUIStrings.HEALTH.toString());
	}
}
