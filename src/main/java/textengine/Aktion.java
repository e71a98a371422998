/*
 * Base class for executable game actions; ausfuehren reports success as a boolean.
 */
package textengine;

public abstract class Aktion extends Spielobjekt implements XMLObjekt
{
	// Konstruktor
	public Aktion(Spiel spiel) { super(spiel); }
	
	public  abstract boolean ausfuehren();
}
