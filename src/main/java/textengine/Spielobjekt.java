package textengine;

/**
 * Basisklasse für alle Objekte der Engine, die sich auf eine Instanz von Spiel beziehen. Das Spiel-Objekt wird bei der Konstruktion mitgegeben.
 */
public class Spielobjekt {

    private Spiel spiel;

    public Spielobjekt(Spiel s)  {  this.spiel = s;  }

    public Spiel get_spiel() {  return this.spiel;  }

}
