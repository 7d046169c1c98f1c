package enums;

public enum Language { // Used as a switch for the language in the game

    /**
     * With exactly two values, language toggles elsewhere flip between them using one if-else.
     */
    GERMAN, ENGLISH;

}
