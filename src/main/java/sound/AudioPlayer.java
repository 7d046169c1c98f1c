/*
 * Starts MP3 playback from a classpath resource on a new thread, either once through a PlayThread
 * or through a LoopThread when loop is set.
 */
package sound;

import java.io.BufferedInputStream;
import java.util.logging.Level;
import java.util.logging.Logger;

import javazoom.jl.decoder.JavaLayerException;
import javazoom.jl.player.Player;

public class AudioPlayer {
    
    public AudioPlayer(){}
    
    public void play(String fileLocation, boolean loop){
        if(loop){
            loop(fileLocation);
        }else{
            play(fileLocation);
        }
    }
    
    private void loop(String fileLocation)
    {
        new Thread(new LoopThread(fileLocation)).start();
    }
    
    private Player load(String fileLocation) 
    {
        Player playMP3 = null;
        try 
        {
            // The resource is looked up through the system class loader, so fileLocation is a
            // classpath path rather than a file system path.
            BufferedInputStream bis = new BufferedInputStream(ClassLoader.getSystemResourceAsStream(fileLocation));
            playMP3 = new Player(bis);
        }
        catch (JavaLayerException ex) {Logger.getLogger(AudioPlayer.class.getName()).log(Level.SEVERE, null, ex);} 
        return playMP3;
    }
    
    private void play(String fileLocation) 
    {
        Player mp3 = load(fileLocation);
        if (mp3 != null) {new Thread(new PlayThread(mp3)).start();}
    }
}
