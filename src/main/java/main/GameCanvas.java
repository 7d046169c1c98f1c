/*
 * Runs the game in its own thread as a fixed-step loop: the world updates 25 times per second,
 * while frames are drawn as often as the loop allows, each with an interpolation fraction.
 * Game.getGameState drives both sides. LOADING builds the arena, spawns enemies and spectators,
 * then switches to RUNNING, where GameObjectHandler updates everything; menu states only draw.
 * init must run once the canvas sits in a displayed, packed frame, since it creates the buffer
 * strategy before starting the loop thread.
 */
package main;

import controls.keyboard.MyKeyListener;
import controls.mouse.MyMouseAdapter;

import enums.GUIStrings;
import enums.GameState;
import enums.MenuActionImages;
import enums.MenuActionStrings;

import gameObjects.GameObjectHandler;
import gameObjects.actor.Actor_Simple;
import gameObjects.enemies.Enemy_Simple;
import gameObjects.spectators.Spectator_Simple;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Toolkit;
import java.awt.event.WindowEvent;
import java.awt.image.BufferStrategy;
import java.awt.image.BufferedImage;

import map.Arena;
import map.Tile;

import menu.ImageGameMenu;
import menu.StringGameMenu;

import sound.AudioPlayer;

import utilities.BufferedImageLoader;

/**
 * Responsible for drawing and updating and all game objects.
 * Implements Runnable and therefore has a own thread.
 * Extends Canvas which means it can be drawn itself.
 */
public class GameCanvas extends Canvas implements Runnable {

  //ticktime
  private final static int TICKS_PER_SECOND = 25;
  /**
   * 1000 / 25 gives 40 milliseconds of game time per update.
   */
  private final static int SKIP_TICKS = 1000 / TICKS_PER_SECOND;
  /**
   * After a 300 ms stall, 7 updates are owed: 5 run before the next render and the rest on the
   * following pass.
   */
  private static final int MAX_FRAMESKIP = 5;

  private static Thread gameThread = null; // thread for the game loop

  /**
   * Incremented once per update in every state. Spectators read it for cooldowns and their
   * every-25th and every-50th tick checks.
   */
  public static int tickCounter = 0;  //global Tickcounter
  /**
   * Holds the number of frames drawn in the last whole second, set in run.
   */
  public static double fps = 0.0;  // screen fps (frames per second)

  // fonts
  private Font titleFont = null;
  private Font menuFont = null;
  public Font ingameFont = null;

  private FontMetrics fm = null;

  //Main Menu
  public StringGameMenu mainMenu = null;
  public StringGameMenu pauseMenu = null;
  public ImageGameMenu flagMenu = null;

  // input
  private MyKeyListener keyListener = null;
  private MyMouseAdapter mouseListener = null;

  public BufferedImage de = null;
  public BufferedImage eng = null;

  private GameFrame gameFrame;
  
  //Objects
  private Arena arena = null;
  private Actor_Simple actor = null;
  
  //AudioPlayer bg-music
  public AudioPlayer bgMusicPlayer = null;
  public AudioPlayer fxMusicPlayer = null;
  
  public int score = 0;

  /**
   * Constrcutor
   * Creates a new GameCanvas.
   * @param gameFrame  the frame containing this canvas
   */
  public GameCanvas(GameFrame gameFrame) {    
	this.gameFrame = gameFrame;

    setFocusable(true);
    // pack in GameFrame sizes the window around this preferred size.
    setPreferredSize(new Dimension(1024, 768));
  }
  
  
  /**
   * Init procedure.
   * Load stuff.
   */
  public void init() {
  
    // Keyboard events reach MyKeyListener only while the canvas has focus.
    requestFocus();         // get focus for the canvas
        
    // Fails unless the canvas is already displayable; render fetches this strategy every frame.
    createBufferStrategy(2);  // create a double buffer strategy (3 is also possible)

    keyListener = new MyKeyListener(this);
    addKeyListener(keyListener);
    
    mouseListener = new MyMouseAdapter(this);
    addMouseListener(mouseListener);
    addMouseMotionListener(mouseListener);
    addMouseWheelListener(mouseListener);
    
    //GUI
    de = BufferedImageLoader.loadImage("/images/de.png");
    eng = BufferedImageLoader.loadImage("/images/en.png");

    // init fonts
    titleFont = new Font("Comic Sans MS", Font.BOLD, 48);
    menuFont = new Font("Comic Sans MS", Font.BOLD, 14);
    ingameFont = new Font("Comic Sans MS", Font.BOLD, 14);

    
    //init menus
    flagMenu = new ImageGameMenu(this, MenuActionImages.GERMAN, MenuActionImages.ENGLISH);
    
    mainMenu = new StringGameMenu(this, menuFont, MenuActionStrings.NEW_GAME, MenuActionStrings.RESUME, MenuActionStrings.EXIT);
    // Resume stays disabled until a game exists.
    MenuActionStrings.RESUME.setEnabled(false);   //gibt noch kein Spiel
        
    pauseMenu = new StringGameMenu(this, menuFont, MenuActionStrings.RESUME, MenuActionStrings.MAINMENU,  MenuActionStrings.EXIT);
    
    //load objects
    actor = new Actor_Simple(100, 100, 32, 32, 4, 0, 100, this);
    
    fxMusicPlayer = new AudioPlayer();

    //start GameThread
    gameThread = new Thread(this);
    // Started last so the loop never reads unset menus, fonts or actor.
    gameThread.start();
    
  }

  /**
   * Setting LOADING last means the next update rebuilds the arena and spawns a fresh level around
   * the new actor and a mood of 100.
   */
  public void reset(){
	  score = 0;
	  GameObjectHandler.clear();
	  actor = new Actor_Simple(100, 100, 32, 32, 4, 0, 100, this);
	  GameObjectHandler.crowdMood = 100;
	  Game.setGameState(GameState.LOADING);
  }
  
  public void spawnEnemies(int numEnemies){
	  //spawne numEnemies zufällig
	  for (int i = 0; i < numEnemies; i++) {
		  // getRandomInt(n) yields 0 to n, so enemies land at x 150 to 750 and y 150 to 450, with
		  // speed 1 to 4 and health 50 to 100.
		  int eX = Game.getRandomInt(600) + 150;
		  int eY = Game.getRandomInt(300) + 150;
		  new Enemy_Simple(eX, eY, 32, 32, Game.getRandomInt(3)+1, 0, Game.getRandomInt(50) + 50, this);
	  }
  }
  
  public void spawnSpectators() {
	//spawne Spectators
	  for (int i = 0; i < 10; i++) {
        // Four jittered groups ring the arena: 10 along the top near y 25, 5 on the left near x
        // 40, 10 along the bottom near y 560, and 5 on the right near x 955. For example, the top
        // spectator with i = 3 lands at x 320 to 420 and y 20 to 30.
        int eX = (i * 90) + 100 + Game.getRandomInt(100) - 50;
        int eY = 25 + Game.getRandomInt(10) - 5 ;
        
		  new Spectator_Simple(eX, eY, 32, 32, 6, 0, 100, this);
	  }

	for (int i = 0; i < 5; i++) {
      int eX = 40 + Game.getRandomInt(10) - 5 ;
      int eY = (i * 100) + 100 + Game.getRandomInt(100) - 50;

	  new Spectator_Simple(eX, eY, 32, 32, 6, 0, 100, this);
	}
	
	for (int i = 0; i < 10; i++) {
      int eX = (i * 90) + 100 + Game.getRandomInt(100) - 50;
      int eY = 560 + Game.getRandomInt(10) - 5 ;
        
	  new Spectator_Simple(eX, eY, 32, 32, 6, 0, 100, this);
	}
	
	  for (int i = 0; i < 5; i++) {
        int eX = 955 + Game.getRandomInt(10) - 5 ;
        int eY = (i * 100) + 100 + Game.getRandomInt(100) - 50;

		  new Spectator_Simple(eX, eY, 32, 32, 6, 0, 100, this);
	  }
  }

  /**
   * Updates all game objects in the game.
   * This is called 25 times per second so the physics scales with different FPS rates.
   */
  private void updatePhysics() {

    // Only LOADING and RUNNING change the world; in GAME_OVER objects are still drawn but no
    // longer updated.
    switch (Game.getGameState()) {
      case LOADING:
    	//Create Arena
    	arena = new Arena();
    	// The arena must exist before play starts, since thrown objects look up its tiles.
    	switch (Tile.SIZE) {
    	case 16: 
    		arena.loadLevel("/images/16x16/arenas/Arena_Simple.png");
            break;    	
    	case 32:
    		arena.loadLevel("/images/32x32/arenas/Arena_Simple.png");
            break;
    	default:
    		arena.loadLevel("/images/32x32/arenas/Arena_Simple.png");
    	}	
    	
    	  //spawne Enemies
    	  spawnEnemies(10);
    	  spawnSpectators();
    	  
      	  Game.setGameState(GameState.RUNNING);
        break;
      case RUNNING:
        GameObjectHandler.updatePhysics();  
        break;
    }
  }

  /**
   * Renders all game objects.
   * @param interpolation fraction of the time between two ticks
   */
  private void render(float interpolation) {
    BufferStrategy bs = getBufferStrategy();
    Graphics g = bs.getDrawGraphics();  //normale Graphics

    //clear the background
    g.clearRect(getX(), getY(), getWidth(), getHeight());
    Graphics2D g2d = null;
    switch (Game.getGameState()) {
    case RUNNING:
    	drawGUI(g);
    	//Draw Top-Bar    	
    	g2d = (Graphics2D) g;
    	// The top 128 pixels hold the GUI bar drawn just before, so objects are shifted down: a
    	// spectator at y 25 appears at screen y 153. Translating back restores screen coordinates.
    	g2d.translate(0, 128);		//machen oben Platz für Top-Bar
    	GameObjectHandler.render(g, interpolation);
    	g2d.translate(0, -128);		//Verschiebung zurücksetzen
    	break;
    case START:
    	flagMenu.drawMenu(g);
    	break;
    case MAINMENU:
    	drawTitle(g);
    	mainMenu.drawMenu(g);
    	break;
    case PAUSED:
    	drawTitle(g);	
    	pauseMenu.drawMenu(g);
    	break;
    case GAME_OVER:
    	drawGUI(g);
    	//Draw Top-Bar    	
    	g2d = (Graphics2D) g;
    	g2d.translate(0, 128);		//machen oben Platz für Top-Bar
    	GameObjectHandler.render(g, interpolation);
    	g2d.translate(0, -128);		//Verschiebung zurücksetzen
    	break;
    default:
      break;
	}
    
    // The frame's graphics are released, then show makes the back buffer visible and sync pushes
    // pending drawing to the display.
    g.dispose();
    bs.show();  // flip the buffers
    Toolkit.getDefaultToolkit().sync();
  }

  private void drawTitle(Graphics g) {
	  g.setFont(titleFont);
      fm = g.getFontMetrics(titleFont);

	  String title = GUIStrings.TITLE.toString();
      // Centered horizontally by the string's pixel width, 60 pixels above the vertical middle.
      int titleX = getWidth() / 2 - (fm.stringWidth(title) / 2);
      int titleY = getHeight() / 2 - 60;

      //draw the title-string in with shadow
      g.drawString(title, titleX + 1, titleY);
	g.drawString(title, titleX, titleY + 1);
	g.drawString(title, titleX - 1, titleY);
	g.drawString(title, titleX, titleY - 1);
	g.setColor(new Color(0, 192, 255));
      g.drawString(title, titleX, titleY);
	
  }

  private void drawGUI(Graphics g){
	  g.setColor(Color.BLACK);    	
  	
	StringBuilder str = null;
      
      g.drawString(GUIStrings.HEALTH.toString(), 30, 30);
      str = new StringBuilder();
      int health = (int)actor.getHealth();      
      // One bar character per health point. The color checks run in order, so the last match wins:
      // health 30 gives 30 yellow bars.
      for (int i = 0; i < health; i++) str.append("|");
  	if (health >= 50) g.setColor(Color.GREEN);
      if (health < 50) g.setColor(Color.YELLOW);  
      if (health < 25) g.setColor(Color.RED);      
      g.drawString(str.toString(), 80, 30);

      g.setColor(Color.BLACK);
      g.drawString(GUIStrings.CROWDMOOD.toString(), 30, 60);
      str = new StringBuilder();
      // The crowd mood uses the same bar and color scheme.
      for (int i = 0; i < GameObjectHandler.crowdMood; i++) str.append("|");
  	if (GameObjectHandler.crowdMood >= 50) g.setColor(Color.GREEN);
      if (GameObjectHandler.crowdMood < 50) g.setColor(Color.YELLOW);  
      if (GameObjectHandler.crowdMood < 25) g.setColor(Color.RED);      
      g.drawString(str.toString(), 110, 60);
      
      g.setColor(Color.BLACK);
      
      switch (Game.getGameState()) {
      case RUNNING:
    	  g.drawString(GUIStrings.MOVEMENT.toString(), 100 + getWidth()/2, 30);
    	  g.drawString(GUIStrings.TARGET.toString(), 100  + getWidth()/2, 50);
    	  g.drawString(GUIStrings.SHOOT.toString(), 100  + getWidth()/2, 70);
    	  g.drawString(GUIStrings.MENU.toString(), 100  + getWidth()/2, 90);
    	  g.drawString(GUIStrings.SWITCH_LANGUAGE.toString(), 100  + getWidth()/2, 110);
    	  
    	  // This font stays set on the graphics for the object rendering that follows in render.
    	  g.setFont(new Font("Comic Sans Serif", Font.BOLD, 32));
    	  g.drawString("Score: " + score, 30, 100);
    	  break;
    	  
      case GAME_OVER:
    	  g.setColor(Color.RED);
    	  g.drawString(GUIStrings.PRESS_ESCAPE.toString(), 200  + getWidth()/2, 110);
    	  
    	  g.setFont(titleFont);
    	  g.setColor(Color.BLACK);
    	  g.drawString("GAME OVER", getWidth()/2 + 80, 80);
    	  
    	  g.setFont(new Font("Comic Sans Serif", Font.BOLD, 32));
    	  g.drawString("Score: " + score, 30, 100);
    	  
    	  break;
      }
  }
  
  /**
   * Starts the game loop.
   */
  @Override
  public void run() {        
    // All times are milliseconds since the loop started. next_game_tick is the game time at which
    // the next update is due.
    long startTickCount = System.currentTimeMillis();
    long next_game_tick = GetTickCount(startTickCount, System.currentTimeMillis());
    int loops;

    float interpolation;

    int frames = 0;
    long fps_StartTime = System.currentTimeMillis();
    
    // game loop, runs until the game ends
    while (Game.getGameState() != GameState.END) {
        loops = 0;
        // Updates run while game time lags behind wall time, at most MAX_FRAMESKIP per pass.
        while (GetTickCount(startTickCount, System.currentTimeMillis()) > next_game_tick && loops < MAX_FRAMESKIP) {
        	updatePhysics();
        	next_game_tick += SKIP_TICKS;
            loops++;
            
            tickCounter++;
        }
        // The fraction of the way from the last update to the next. For example, 130 ms elapsed
        // with next_game_tick at 160 gives (130 + 40 - 160) / 40 = 0.25.
        interpolation = (float) (GetTickCount(startTickCount, System.currentTimeMillis()) + SKIP_TICKS - next_game_tick)
                / (float) SKIP_TICKS;
        render(interpolation);
        
        frames++;
        // Advancing by exactly 1000 instead of resetting to now keeps the one-second windows from
        // drifting.
        if (System.currentTimeMillis() - fps_StartTime > 1000) {            
        	fps_StartTime += 1000;
        	fps = frames;
            frames = 0;
            gameFrame.setTitle(GUIStrings.TITLE.toString() + " | FPS: " + fps);
        }
    }
    // Reached once the state is END. The closing event goes to a frame set to EXIT_ON_CLOSE, which
    // ends the application.
    destroy();
}

  /**
   * Sends a window closing event to the parent frame to end the whole game.
   */
  private void destroy() {
    gameFrame.dispatchEvent(new WindowEvent(gameFrame, WindowEvent.WINDOW_CLOSING));
  }

  /**
   * Returns the elapsed milliseconds between the two clock readings.
   */
  public long GetTickCount(long startTickCount, long currentTickCount){
	  return currentTickCount - startTickCount;
  }
  
  /**
   * reset replaces the actor, so a reference kept from an earlier call can point at the old one.
   */
  public Actor_Simple getActor(){
	  return actor;
  }
  
  public void setActor(Actor_Simple actor){
	  this.actor = actor;
  }
  
  /**
   * Null until the first LOADING update creates the arena.
   */
  public Arena getArena(){
	  return arena;
  }
  
  public void setArena(Arena arena) {
	  this.arena = arena;
  }
}
