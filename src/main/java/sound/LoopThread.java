package sound;

import enums.GameState;

import java.io.BufferedInputStream;

import javazoom.jl.decoder.JavaLayerException;
import javazoom.jl.player.Player;

import main.Game;

/**
 * Plays a track over and over until the game ends.
 */
public class LoopThread implements Runnable {
    
    private String fileLocation;
    
    public LoopThread(String fileLocation){
        this.fileLocation = fileLocation;
    }
    
    @Override
    public void run() {
        try 
        {
            while(Game.getGameState() != GameState.END)
            {
                Player mp3Player = new Player(new BufferedInputStream(ClassLoader.getSystemResourceAsStream(fileLocation)));
                // One frame at a time, so the game state is checked between frames.
                while(mp3Player.play(1) && Game.getGameState() != GameState.END);
                mp3Player.close();
            }
        }
        catch (JavaLayerException ex) {ex.printStackTrace();}
    }
}
