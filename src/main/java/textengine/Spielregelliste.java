package textengine;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.Vector;

/**
 * Liste aller Regeln des Systems. Die Engine arbeitet die Liste von
 * vorne nach hinten ab und fuehrt alle Regeln aus, die fuer die
 * aktuelle Fragestellung (also Kommando) relevant sind.
 */
public class Spielregelliste
{
    private Vector<Spielregel> regeln = new Vector<Spielregel>();

    public void add_regel(Spielregel r)  {  this.regeln.add(r);  }

    /** Rueckgabe der Anzahl an Regeln, die hier hinterlegt sind. */
    public int size()  {  return this.regeln.size();  }

    /**
     * Fuehrt (alle) Regel(n) zum Kommando (cmd,obj1,obj2) aus 
     * @param cmd : Befehl
     * @param obj1 : erstes Objekt
     * @param obj2 : zweites Objekt
     * @return true, wenn mindestens eine Regel erfolgreich ausgefuehrt wurde
     */
    public boolean ausfuehren(int cmd,int obj1,int obj2)
    {
        boolean ausfuehrung=false;

        // Does not stop at the first success; every matching rule runs, so several rules can react
        // to one command.
        for(int iter=0;iter<this.regeln.size();iter++)
            if(this.regeln.elementAt(iter).ausfuehren(cmd,obj1,obj2))  ausfuehrung=true; // Alle ausfuehren, die geladen sind.

        return ausfuehrung;
    }

    /** Schreibt die Regeln als XML in den angegebenen Stream */
    public void xml_out(OutputStreamWriter ostr) throws IOException
    {
        for(int iter=0;iter<this.regeln.size();iter++)
        {
            this.regeln.elementAt(iter).xml_out(ostr);
            ostr.write("\n");
        }
    }

}
