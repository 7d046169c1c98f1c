package gameObjects;

import enums.GameObjectID;
import enums.GameState;

import gameObjects.powerups.Powerup;

import java.awt.Graphics;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import main.Game;
import main.GameCanvas;

/**<p>
 * <p>
 * <b>public class GameObjectHandler extends Object<b><br>
 * Die Klasse GameObjectHandler verwaltet alle spielbezogenen Objekte und
 * sorgt fuer deren Aktualisierung und Darstellung.
 * <p>
 * Diese Klasse stellt dabei die Haendler-Klasse fuer alle Objekte dar.
 * 
 * @see java.lang.Object
 */

public abstract class GameObjectHandler
{

	/** Die Liste aller spielbezogenen Objekte der Spielflaeche. */
	private static List<GameObject> gameObjects = Collections.synchronizedList(new ArrayList<GameObject>());
	
	/** Die Anzahl der aktuell vorhandenen Gegner-Objekte auf der Spielflaeche. */
	private static int totalEnemies = 0;
	
	/** Die maximale Anzahl an Gegnerobjekten, die auf der Spielflaeche zu sehen waren. */
	private static int maxEnemies = 0;
	
	/** Laune der Zuschauer */
	public static int crowdMood = 100;
	
	/**
	 * Dient dem Aktualisieren aller spielbezogenen Objekte, in dem jedes einzelne aufgerufen wird.
	 */
	public static synchronized void updatePhysics()
	{
		// Objects removed during this loop, such as collected powerups or killed enemies, still
		// get their update this tick. Objects added during it are first updated on the next tick.
		ArrayList<GameObject> tempObjects = new ArrayList<GameObject>(gameObjects);
		
		for(GameObject gameObject : tempObjects)
		{
			switch(gameObject.getGameObjectID())
			{
				// Doors, creep and plain floor have no per-tick logic.
				case TILE_BLANK :
				case TILE_CREEP :
				case TILE_TOP_DOOR_LEFT :
				case TILE_TOP_DOOR_RIGHT :
				case TILE_BOTTOM_DOOR_LEFT :
				case TILE_BOTTOM_DOOR_RIGHT :
				case TILE_LEFT_DOOR_UP :
				case TILE_LEFT_DOOR_DOWN :
				case TILE_RIGHT_DOOR_UP :
				case TILE_RIGHT_DOOR_DOWN :
				case TILE_FLOOR : continue;
				case TILE_SPECTATOR_SEATS_NW : 
				case TILE_SPECTATOR_SEATS_N : 
				case TILE_SPECTATOR_SEATS_NE : 
				case TILE_SPECTATOR_SEATS_W : 
				case TILE_SPECTATOR_SEATS_E :
				case TILE_SPECTATOR_SEATS_SW : 
				case TILE_SPECTATOR_SEATS_S :
				case TILE_SPECTATOR_SEATS_SE : continue;

				// Each cast requires the object with this ID to be of that class. An ID attached
				// to another class throws a ClassCastException here.
				case TILE_FLOOR_BLOOD : ((DynamicGameObject) gameObject).update();break;
				case TILE_FIRE : ((DynamicGameObject) gameObject).update();break;
				case TILE_WATER : ((DynamicGameObject) gameObject).update();break;
				case TILE_WALL_NW : 
				case TILE_WALL_N : 
				case TILE_WALL_NE : 
				case TILE_WALL_W : 
				case TILE_WALL_E :
				case TILE_WALL_SW : 
				case TILE_WALL_S :
				case TILE_WALL_SE : break;
				case CREATURE_ENEMY_SIMPLE : ((Creature) gameObject).update();break;
				case CREATURE_FRIENDLY_SIMPLE : ((Creature) gameObject).update();break;
				case CREATURE_COMPANION_SIMPLE : ((Creature) gameObject).update();break;
				case CREATURE_ACTOR_SIMPLE : ((Creature) gameObject).update();break;
				case CREATURE_SPECTATOR_SIMPLE : ((Creature) gameObject).update();break;
				case CREATURE_SHOT_SIMPLE : ((Creature) gameObject).update();break;
				case CREATURE_THROWOBJECT_SIMPLE : ((Creature) gameObject).update();break;
				case POWERUP_HEARTCONTAINER : 
				case POWERUP_SHOTPOWERUP : 
				case POWERUP_SHOTSPEEDUP : 
				case POWERUP_SPEEDUP : break;
				default : 
			}
		}
		
		// The mood drops by 1 every 25 ticks. Starting from 100, it reaches 0 after 2500 ticks if
		// nothing raises it.
		if(GameCanvas.tickCounter % 25 == 0){
			crowdMood--;
		}
		
		if(crowdMood <= 0) {
			Game.setGameState(GameState.GAME_OVER);
		}
	}

	/**
	 * Dient dem Rendering aller spielbezogenen Objekte, in dem jedes einzelne aufgerufen wird.
	 * @param g: die Grafikflaeche, auf der die Grafiken ausgegeben werden.
	 */
	public static synchronized void render(Graphics g, float interpolation)
	{
		// Drawing follows list order, which addGameObject keeps sorted by render priority, so
		// lower priorities are drawn first and end up underneath.
		ArrayList<GameObject> tempObjects = new ArrayList<GameObject>(gameObjects);
		
		for(GameObject gameObject : tempObjects)
		{
			switch(gameObject.getGameObjectID())
			{
				case TILE_FLOOR_BLOOD : 
				case TILE_WATER : 
				case TILE_FIRE : 
				case TILE_WALL_NW : 
				case TILE_WALL_N : 
				case TILE_WALL_NE : 
				case TILE_WALL_W : 
				case TILE_WALL_E :
				case TILE_WALL_SW : 
				case TILE_WALL_S :
				case TILE_WALL_SE : ((DynamicGameObject) gameObject).render(g);break;
				case TILE_BLANK :
				case TILE_CREEP :
				case TILE_TOP_DOOR_LEFT :
				case TILE_TOP_DOOR_RIGHT :
				case TILE_BOTTOM_DOOR_LEFT :
				case TILE_BOTTOM_DOOR_RIGHT :
				case TILE_LEFT_DOOR_UP :
				case TILE_LEFT_DOOR_DOWN :
				case TILE_RIGHT_DOOR_UP :
				case TILE_RIGHT_DOOR_DOWN :
				case TILE_FLOOR :
				case TILE_SPECTATOR_SEATS_NW : 
				case TILE_SPECTATOR_SEATS_N : 
				case TILE_SPECTATOR_SEATS_NE : 
				case TILE_SPECTATOR_SEATS_W : 
				case TILE_SPECTATOR_SEATS_E :
				case TILE_SPECTATOR_SEATS_SW : 
				case TILE_SPECTATOR_SEATS_S :
				case TILE_SPECTATOR_SEATS_SE : ((DynamicGameObject) gameObject).render(g); break;
				
				case CREATURE_SHOT_SIMPLE : 
				case CREATURE_THROWOBJECT_SIMPLE : 
				case CREATURE_ENEMY_SIMPLE : 
				case CREATURE_FRIENDLY_SIMPLE : 
				case CREATURE_COMPANION_SIMPLE : 
				case CREATURE_SPECTATOR_SIMPLE : 
				case CREATURE_ACTOR_SIMPLE : ((Creature) gameObject).render(g, interpolation);break;
				
				case POWERUP_HEARTCONTAINER :
				case POWERUP_SHOTPOWERUP :
				case POWERUP_SHOTSPEEDUP :
				case POWERUP_SPEEDUP : ((Powerup) gameObject).render(g);break;
				
				default : 
			}
		}
	}
	
	
	/**
	 * Dient dem Ausgeben des gameObjects-Arrays
	 * @return gameObjects
	 */
	public static synchronized List<GameObject> getGameObjects()
	{
		// This returns the shared synchronized list itself, not a copy. Callers that iterate it
		// take a copy first, as collides does.
		return gameObjects;
	}
	
	/**
	 * Dient dem Hinzufuegen von neuen spielbezogenen Objekten
	 * @param gameObject: wird hinzugefuegt; danach wird die Liste nach Render-Prioritaet sortiert
	 */
	public static synchronized void addGameObject(GameObject gameObject)
	{
		// maxEnemies is set to the count right after the latest enemy was added. It is the value
		// the next wave size is derived from.
		if(gameObject.getGameObjectID() == GameObjectID.CREATURE_ENEMY_SIMPLE) 
		{
			totalEnemies++;
			maxEnemies = totalEnemies;
		}
		
		gameObjects.add(gameObject);

		// The list is re-sorted after every add. Collections.sort is stable, so objects with equal
		// priority keep their insertion order.
		Collections.sort(gameObjects, new Comparator<GameObject>() {
			@Override
			public int compare(GameObject o1, GameObject o2)
			{
				return Integer.compare(o1.getRenderPriority(), o2.getRenderPriority());
			}
		});
	}
	
	/**
	 * Dient dem Entfernen des uebergeben Objekts {@code gameObject}.
	 * @param gameObject : das Objekt welches aus dem Array entfernt werden soll.
	 */
	public static synchronized void removeGameObject(GameObject gameObject, GameCanvas gameCanvas)
	{
		gameObjects.remove(gameObject);
		if(gameObject.getGameObjectID() == GameObjectID.CREATURE_ENEMY_SIMPLE) 
		{
			totalEnemies--;
			// When the last enemy is gone, the next wave has currentMax + currentMax/3 enemies
			// with integer division. For example 6 gives 8, 3 gives 4 and 2 stays 2.
			if(totalEnemies <= 0)
			{
				totalEnemies = 0;
				// The counters are reset before spawnEnemies is called, so the wave size is taken
				// from the saved value.
				int currentMax = maxEnemies;
				maxEnemies = 0;
				// No wave is spawned unless the game is RUNNING. clear() resets the counters
				// without spawning at all.
				if(Game.getGameState() == GameState.RUNNING) gameCanvas.spawnEnemies(currentMax+(currentMax/3));
			}
		}
	}

	/**
	 * Dient dem L&ouml;schen des Speichers, bzw. des Arrays gameObjects
	 */
	public static synchronized void clear()
	{
		gameObjects.clear();
		totalEnemies = 0;
		maxEnemies = 0;
	}
	
	/*#########################   GETTER & SETTER   ##########################*/
	
	public static int getTotalEnemies()
	{
		return totalEnemies;
	}

	public static void setTotalEnemies(int aTotalEnemies)
	{
		totalEnemies = aTotalEnemies;
	}

	public static int getMaxEnemies()
	{
		return maxEnemies;
	}

	public static void setMaxEnemies(int aMaxEnemies)
	{
		maxEnemies = aMaxEnemies;
	}
}
