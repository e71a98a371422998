/*
 * Base class for game conditions; pruefen evaluates the condition against the current game state.
 */
package textengine;

public abstract class Bedingung extends Spielobjekt implements XMLObjekt
{
//Konstruktor
public Bedingung(Spiel spiel) { super(spiel); }

public abstract boolean pruefen();
}
