package gameObjects;

import enums.CreatureState;
import enums.GameObjectID;

import java.awt.Graphics;
import java.awt.Rectangle;
import java.util.ArrayList;

import main.GameCanvas;

/**
 * 
 * Die Klasse Creature verwaltet alles, was mit einem Objekt, welches eine aktive Spielfigur, wie z.B. ein Mensch darstellt.
 * Dazu gehört das Bewegungsmuster, Kollosionsverhalten, Attribute wie Speed, Rotation, Gesundheit oder Darstellung im Spiel.
 *
 */
public abstract class Creature extends GameObject
{
	
	/*
	 * ################################# VARIABLES ##########################################################
	 */

	/**
	 * Die Gesundheit des Creatures. Diese definiert, wie viel Schaden ein Creature aushalten kann.
	 */
	protected double health;
	
	/**
	 * Die Geschwindigkeit des Creatures als ganze Zahl.
	 */
	protected int speed;
	
	/**
	 * Die Rotation des Creatures. Diese ist wichtig fuer die Richtung, in die ein Wegobjekt geschossen wird, 
	 * bzw. fuer die Berechnung, welche Grafik des Objekts, welches in eine Blickrichtung sieht, zu rendern ist.  
	 */
	protected int rotation;
	
	/**
	 * Der aktuelle Zustand des Creatures.
	 */
	protected CreatureState state = CreatureState.IDLE;

	/**
	 * SpielObjekt, welches zu Allem eine Referenz liefert.
	 */
	protected GameCanvas gameCanvas;
	
	/*
	 * ################################# CONSTRUCTOR ##########################################################
	 */

	/**
	 * <p color="red"><b>CONSTRUCTOR</b><p>
	 * Der Konstruktor dient dem Erstellen eines Creatures.
	 * @param x
	 * Die X-Position auf der Grafikflaeche.
	 * @param y
	 * Die Y-Position auf der Grafikflaeche.
	 * @param width
	 * Die Breite des Creatures.
	 * @param height
	 * Die Hoehe des Creatures.
	 * @param speed
	 * Die Geschwindigkeit, mit der sich ein Creature fortbewegen kann.
	 * @param rotation
	 * Die Rotation des Creatures.
	 * @param health
	 * Die Gesundheit des Creatures.
	 * @param gameCanvas
	 * Das gameCanvas ist die Flaeche, auf der auch die Grafiken aller spielbezogenen Dinge ausgegeben werden.
	 */
	public Creature(int x, int y, int width, int height, int speed, int rotation, double health, GameCanvas gameCanvas, GameObjectID gameObjectID)
	{
		super(x, y, width, height, gameObjectID, 1);
		this.speed = speed;
		this.rotation = rotation;
		this.health = health;
		this.gameCanvas = gameCanvas;
	}

	/*
	 * ################################# UPDATE & RENDER ######################################################
	 */
	
	/**
	 * Dient dem Zeichnen des Creatures auf der Spielflaeche.
	 */
	public abstract void render(Graphics g, float interpolation);
	
	/**
	 * Dient der Aktualisierung von Variablen und Zustaenden des Creatures.
	 */
	public abstract void update();
	
	/**
	 * Wird aufgerufen, wenn das Creature stirbt.
	 */
	public abstract void die();

	/*
	 * ################################# COLLISION ############################################################
	 */
	
	/**
	 * Diese Methode prueft, mit welchen kollisionsrelevanten Objekten sich das Creature an der Position (newX, newY)
	 * ueberschneiden wuerde. Dazu wird mit einer Kopie der Objektliste gearbeitet, um Exceptionfehler zu verhindern.
	 * Zurueckgegeben wird die Liste aller so getroffenen Objekte.
	 */
	public ArrayList<GameObject> collides(int newX, int newY)
	{
		// The list is copied so that the handler's list can change while this loop runs, for
		// example when a powerup is removed, without breaking the iteration.
		ArrayList<GameObject> tempObjects = new ArrayList<GameObject>(GameObjectHandler.getGameObjects());
		ArrayList<GameObject> collidingObjects = new ArrayList<GameObject>();
		
		for(GameObject gameObject : tempObjects)
		{
			// Skipping itself matters because the creature's own bounds always overlap the
			// position it is tested at.
			if(gameObject != this)
			{
				switch(gameObject.getGameObjectID())
				{
					// Plain floor and spectator seats never block or trigger anything, so they are
					// left out of the result entirely.
					case TILE_BLANK : 
					case TILE_FLOOR : 
					case TILE_SPECTATOR_SEATS_NW : 
					case TILE_SPECTATOR_SEATS_N : 
					case TILE_SPECTATOR_SEATS_NE : 
					case TILE_SPECTATOR_SEATS_W : 
					case TILE_SPECTATOR_SEATS_E :
					case TILE_SPECTATOR_SEATS_SW : 
					case TILE_SPECTATOR_SEATS_S :
					case TILE_SPECTATOR_SEATS_SE : continue;
					
					// Only these IDs are tested for overlap. The list holds blockers, hazards,
					// creatures and powerups alike, and the caller decides what each one does.
					case TILE_CREEP :
					case CREATURE_ACTOR_SIMPLE :
					case CREATURE_ENEMY_SIMPLE :
					case CREATURE_COMPANION_SIMPLE :
					case CREATURE_FRIENDLY_SIMPLE :
					case TILE_TOP_DOOR_LEFT :
					case TILE_TOP_DOOR_RIGHT :
					case TILE_BOTTOM_DOOR_LEFT :
					case TILE_BOTTOM_DOOR_RIGHT :
					case TILE_LEFT_DOOR_UP :
					case TILE_LEFT_DOOR_DOWN :
					case TILE_RIGHT_DOOR_UP :
					case TILE_RIGHT_DOOR_DOWN :
					case TILE_FIRE :
					case TILE_WALL_NW :
					case TILE_WALL_N :
					case TILE_WALL_NE :
					case TILE_WALL_W :
					case TILE_WALL_E :
					case TILE_WALL_SW :
					case TILE_WALL_S :
					case TILE_WALL_SE :
					case TILE_WATER :
					case POWERUP_HEARTCONTAINER :
					case POWERUP_SPEEDUP :
					case POWERUP_SHOTSPEEDUP :
					case POWERUP_SHOTPOWERUP :
					{
						// The bounds keep this creature's size but are placed at the candidate
						// position, so the overlap is tested where the creature would be rather
						// than where it is.
						Rectangle pRect = getBounds();
						pRect.setLocation(newX, newY);
						
						if(gameObject.getBounds().intersects(pRect)) {
							collidingObjects.add(gameObject);
						}
					}break;
					
					// Blood floor, spectators, shots and any unlisted ID, such as
					// CREATURE_THROWOBJECT_SIMPLE, are never reported as colliding.
					case TILE_FLOOR_BLOOD : break;
					
					case CREATURE_SPECTATOR_SIMPLE : break;
					case CREATURE_SHOT_SIMPLE : break;
					default :
			}
			}
		}
		// This is an empty list, never null, when nothing overlaps.
		return collidingObjects;
	}
	
	/*
	 * ################################ GETTER & SETTER #######################################################
	 */

	/**
	 * Dient dem Ausgeben der Geschwindigkeit des Creatures.
	 * @return speed
	 * Liefert die Geschwindigkeit des Creatures.
	 */
	public int getSpeed()
	{
		return speed;
	}

	/**
	 * Dient dem Aendern der Geschwindigkeit des Creatures.
	 * @param speed
	 * Ist die neue Geschwindigkeit des Creatures.
	 */
	public void setSpeed(int speed)
	{
		this.speed = speed;
	}

	/**
	 * Dient dem Ausgeben des Rotationswinkels des Creatures.
	 * @return rotation
	 * Liefert den Rotationswinkels des Creatures.
	 */
	public int getRotation()
	{
		return rotation;
	}

	/**
	 * Dient dem Aendern des Rotationswinkels des Creatures.
	 * @param rotation
	 * Ist der neue Rotationswinkel des Creatures.
	 */
	public void setRotation(int rotation)
	{
		this.rotation = rotation;
	}

	/**
	 * Dient dem Ausgeben einer Referenz des Spiels
	 * @return gameCanvas
	 * Liefert eine Referenz des Spiels
	 */
	public GameCanvas getGameCanvas()
	{
		return gameCanvas;
	}

	/**
	 * Dient dem Zuweisen einer Referenz des Spiels
	 * @param gameCanvas
	 * Liefert eine Referenz des Spiels
	 */
	public void setGameCanvas(GameCanvas gameCanvas)
	{
		this.gameCanvas = gameCanvas;
	}

	/**
	 * Dient dem Ausgeben der eigenen Lebenspunkte.
	 * @return health
	 * Liefert die Lebenspunkte des Creatures.
	 */
	public double getHealth()
	{
		return health;
	}

	/**
	 * Dient dem Zuweisen der eigenen Lebenspunkte.
	 * @param health
	 * Liefert die Lebenspunkte des Creatures.
	 */
	public void setHealth(double health)
	{
		// There is no range check here. Values below 0 are allowed, and Actor_Simple only dies
		// once health is below 0.
		this.health = health;
	}
}
