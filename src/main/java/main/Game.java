package main;

import enums.GameState;
import enums.Language;

import java.util.Random;

import javax.swing.SwingUtilities;

/**
 * Contains main method to start the game.
 * Defines game wide methods.
 */
public class Game {

	//Global random Generator
	private static Random random = null;

    // Contains the current game state. (plays a role in what is drawn and updated)
    private static GameState gameState = GameState.START;

    //current Language
    private static Language language = Language.ENGLISH;

    /**
     * Starts the game.
     */
    public static void main(String[] args) {
        
    	// random is set before GameFrame starts the game thread, so that thread can call the
    	// random helpers. Calling them earlier throws on the null random.
    	SwingUtilities.invokeLater(new Runnable() {
    		@Override
            public void run() {

            	random = new Random();
            	new GameFrame();
            }
        });
    }

	public static Language getLanguage() {
		return language;
	}

	public static void setLanguage(Language l) {
		language = l;
	}

	public static boolean getRandomBoolean(){
		return random.nextBoolean();
	}

	/**
	 * Returns 0..x inclusive, and x = 0 returns 0 without using random. >>>1 clears the sign bit
	 * so the remainder is never negative. getRandomInt(3) gives 0..3.
	 */
	public static int getRandomInt(int x) {
		if (x == 0) return x;

		return (random.nextInt()>>>1)%(x+1);
	}

    /**
     * Returns the private GameState variable.
     *
     * @return the current GameState.
     */
    public static GameState getGameState() {
        return gameState;
    }

    /**
     * Sets the GameState to the given one.
     *
     * @param newState the new GameState we want to set the GameState to.
     */
    public static void setGameState(GameState newState) {
        gameState = newState;
    }

}
