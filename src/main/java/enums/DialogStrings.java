/*
 * Dialog lines whose text is looked up by constant name in the languageFiles.DialogStrings
 * resource bundle. toString picks the German, English or default bundle according to Game's
 * current language, so the text follows language switches without cached strings.
 */
package enums;

import java.util.Locale;
import java.util.ResourceBundle;

import main.Game;

public enum DialogStrings {


	SPECTATOR_SIMPLE_COMPLAIN1, SPECTATOR_SIMPLE_COMPLAIN2, SPECTATOR_SIMPLE_COMPLAIN3;

	private final static Locale locale_de = new Locale("de", "DE");
	private final static Locale locale_en = new Locale("en", "EN");

	/**
	 * All three bundles load once at class initialization; a missing bundle throws
	 * MissingResourceException there, and a missing key throws it from getString.
	 */
	private final static ResourceBundle res_default = ResourceBundle.getBundle("languageFiles.DialogStrings");
	private final static ResourceBundle res_de = ResourceBundle.getBundle("languageFiles.DialogStrings", locale_de);
	private final static ResourceBundle res_en = ResourceBundle.getBundle("languageFiles.DialogStrings", locale_en);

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
