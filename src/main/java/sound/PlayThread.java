/*
 * Plays an MP3 on its own thread one frame at a time, checking the game state after each frame so
 * playback stops once the game leaves RUNNING.
 */
package sound;

import enums.GameState;

import javazoom.jl.decoder.JavaLayerException;
import javazoom.jl.player.Player;

import main.Game;

public class PlayThread implements Runnable {
    
    private Player mp3Player = null;
    
    public PlayThread(Player mp3){
        mp3Player = mp3;
    }
    
    @Override
    public void run() {
        try 
        {
            while(!mp3Player.isComplete())
            {
                mp3Player.play(1);
                if(!(Game.getGameState() == GameState.RUNNING)){mp3Player.close();break;}
            }
        }
        catch (JavaLayerException ex) {ex.printStackTrace();}
            // Runs after the loop finishes, breaks or fails.
            mp3Player.close();
    }
}
