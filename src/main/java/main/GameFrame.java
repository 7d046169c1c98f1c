package main;

import enums.GUIStrings;

import java.awt.BorderLayout;

import javax.swing.JFrame;

public class GameFrame extends JFrame {
    private final int FRAME_XPOS = 100;
    private final int FRAME_YPOS = 100;

    private final int MAX_FRAME_WIDTH = 1280;                      //How large should the frame be
    private final int MAX_FRAME_HEIGHT = 720;

    private GameCanvas gameCanvas;      //Screen-surface we draw

    /**
     * Konstructor.
     * Creates the frame and its GameCanvas.
     */
    public GameFrame() {
        super(GUIStrings.TITLE.toString());

        setDefaultCloseOperation(EXIT_ON_CLOSE);            //Closing the frame terminates the app
        setBounds(FRAME_XPOS, FRAME_YPOS, MAX_FRAME_WIDTH, MAX_FRAME_HEIGHT); //Set position and size
        setResizable(false);                                	//Prohibit resizing the frame
        // pack() later sizes the frame to the canvas's 1024x768 preferred size, so in effect only
        // the position from setBounds remains.
        setVisible(true);                                   	//Show the frame
        
        setLayout(new BorderLayout());

        //Create an instance of GameCanvas to draw (Canvas-instance)
        gameCanvas = new GameCanvas(this);
        add(gameCanvas, BorderLayout.CENTER);

        // Makes the canvas displayable, which init needs before it creates the buffer strategy.
        pack();

        //set up all variables and resources
        gameCanvas.init();
    }
}
