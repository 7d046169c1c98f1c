/*
 * Interface labels whose text comes from the languageFiles.GUIStrings bundle under each constant's
 * name. toString chooses the bundle for Game's current language on every call, so labels change as
 * soon as the language is switched.
 */
package enums;

import java.util.Locale;
import java.util.ResourceBundle;

import main.Game;

public enum GUIStrings {

	TITLE, HEALTH, CROWDMOOD, MOVEMENT, SHOOT, TARGET, MENU, PRESS_ESCAPE, SWITCH_LANGUAGE;

	private final static Locale locale_de = new Locale("de", "DE");
	private final static Locale locale_en = new Locale("en", "EN");

	/**
	 * Bundles load once at class initialization; a key missing from the chosen bundle makes
	 * getString throw MissingResourceException.
	 */
	private final static ResourceBundle res_default = ResourceBundle.getBundle("languageFiles.GUIStrings");
	private final static ResourceBundle res_de = ResourceBundle.getBundle("languageFiles.GUIStrings", locale_de);
	private final static ResourceBundle res_en = ResourceBundle.getBundle("languageFiles.GUIStrings", locale_en);

	@Override
	public String toString () {

		switch (Game.getLanguage()) {

			case GERMAN:
				return res_de.getString(name());

			case ENGLISH:
				return res_en.getString(name());

			default:
				return res_default.getString(name());
		}
	}
}
