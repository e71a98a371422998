/*
 * Runs a list of actions only when every stored condition holds. It writes itself as a nested
 * actionconditioned XML element that contains its conditions and then its actions. Conditions and
 * actions keep their insertion order and are evaluated in that order.
 */
package textengine;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.Vector;

public class AktionBedingt extends Aktion
{
	// Attribute
	private Vector<Bedingung> bedingungen = new Vector<Bedingung>();
	private Vector<Aktion> aktionen = new Vector<Aktion>();
	/**
	 * When true, execution stops at the first action that reports success; otherwise every action
	 * runs.
	 */
	private boolean single_action;
	
	// Konstruktor
	public AktionBedingt (Spiel spiel) { super(spiel); single_action=false; }
	public AktionBedingt (Spiel spiel, boolean single) { super(spiel); single_action=single; }
	
	// Methoden
	public void add_bedingung(Bedingung bedingung) { bedingungen.add(bedingung); }
	public void add_aktion(Aktion aktion) { aktionen.add(aktion); }
	
	public boolean ausfuehren()
	{
	  if ( pruefe_bedingungen() == false ) { return false; }
	  else { return fuehre_aktionen_aus(); }
	}
	
	private boolean pruefe_bedingungen()
	{
	  for ( int iter=0; iter<bedingungen.size(); iter++ )
	  {
		// Stops at the first failing condition, so later conditions are never evaluated; an empty
		// condition list passes.
		if ( bedingungen.elementAt(iter).pruefen() == false ) { return false; }
	  }
	  return true;
	}
	
	private boolean fuehre_aktionen_aus()
	{
	  boolean erfolg = false;
	  for ( int iter=0; iter<aktionen.size(); iter++ )
	  {
		if ( aktionen.elementAt(iter).ausfuehren() == true )
		{
		  if ( single_action == true ) { return true; }
		  else { erfolg=true; }
		}
	  }
	  // True if at least one action succeeded; false for an empty action list.
	  return erfolg;
	}
	
	// override
	public void xml_out(OutputStreamWriter ostr) throws IOException
	{
	  ostr.write("<actionconditioned>\n");
	   
	  for ( int iter=0; iter<bedingungen.size(); iter++ )
		bedingungen.elementAt(iter).xml_out(ostr);
	   
	  for ( int iter=0; iter<aktionen.size(); iter++ )
		aktionen.elementAt(iter).xml_out(ostr);
	   
	  ostr.write("</actionconditioned>\n");
	}
}
