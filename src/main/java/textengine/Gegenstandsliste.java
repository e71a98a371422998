/*
 * Holds the game's Gegenstand objects in the inherited objekte list and answers questions about
 * the current game state: which visible items are in the current room or the inventory, and which
 * one matches a typed partial name. It also prints these items. Every query walks the list in
 * insertion order and filters on each item's visibility and location flags. serialisieren and
 * deserialisieren save and restore the state of every item, plus the current room id, to a text
 * file that carries a checksum.
 */
package textengine;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.Vector;

public class Gegenstandsliste extends BenObjektListe
{
	public Gegenstandsliste(Spiel s) 
	{
		super(s);
	}

	public Gegenstand get_gegenstand_by_id(int id)
	{
		return (Gegenstand)get_objekt_by_id(id);
	}
	
	/**
	 * Returns the id of the first item, in list order, that is visible, lies in the current room
	 * or the inventory, and partially matches s. Returns -1 when no item qualifies.
	 */
	public int get_gegenstandid_by_available_and_partial_name_match(String s)
	{
		for(int iter=0; iter<objekte.size(); iter++)
		{
			Gegenstand ptr = (Gegenstand)objekte.elementAt(iter);
			if(ptr.ist_sichtbar())
				if(ptr.in_akt_raum() || ptr.in_inventar())
					if(ptr.partial_name_match(s))
						return ptr.get_id();
		}
		return -1;
	}
	
	/**
	 * Collects the ids of the visible items that are in the inventory, in list order. The result
	 * is an empty Vector when there are none.
	 */
	public Vector<Integer> get_inventar()
	{
		Vector<Integer> v = new Vector<Integer>();
		for(int iter=0; iter<objekte.size(); iter++)
		{
			Gegenstand ptr = (Gegenstand)objekte.elementAt(iter);
			if(ptr.ist_sichtbar())
				if(ptr.in_inventar())
					v.add(ptr.get_id());
		}
		return v;
	}
	
	public void schreibe_inventar()
	{
		get_spiel().textausgabe("\nDu besitzt folgende Dinge:\n"+Utilities.separator_line(get_spiel().get_line_width())+"\n");
		int anz=0;
		for(int iter=0; iter<objekte.size(); iter++)
		{
			Gegenstand ptr = (Gegenstand)objekte.elementAt(iter);
			if(ptr.ist_sichtbar())
				if(ptr.in_inventar())
				{
					String item = Utilities.start_capitalized(ptr.get_bezeichnung());
					get_spiel().textausgabe(item);
					// Items alternate between two columns. The first, third and later odd items
					// are padded to half the line width, and the even items end the line. For
					// example, with width 80 and the item "Lampe", 40-5 gives 35 spaces. An item
					// at least half the width long gets no padding, because the loop never runs.
					if(anz++%2==0)
					{
						int seps = get_spiel().get_line_width()/2-item.length();
						for(int i=0; i<seps; i++)
							get_spiel().textausgabe(" ");
					}
					else
						get_spiel().textausgabe("\n");
				}
		}
		get_spiel().textausgabe("\n\n");
	}
	
	/**
	 * Debug listing of every item, whatever its visibility or location, each followed by (id,
	 * position, state). It uses the same two-column layout as schreibe_inventar.
	 */
	public void schreibe_gegenstandsliste()
	{
		get_spiel().textausgabe("\nGegenstandsliste:\n"+Utilities.separator_line(get_spiel().get_line_width())+"\n");
		int anz=0;
		for(int iter=0; iter<objekte.size(); iter++)
		{
			Gegenstand ptr = (Gegenstand)objekte.elementAt(iter);
			String item = Utilities.start_capitalized(ptr.get_bezeichnung());
			item += " (" + ptr.get_id() + "," + ptr.get_akt_pos() + "," + ptr.get_zustand() + ")";
			get_spiel().textausgabe(item);
			if(anz++%2==0)
			{
				int seps = get_spiel().get_line_width()/2-item.length();
				for(int i=0; i<seps; i++)
					get_spiel().textausgabe(" ");
			}
			else
				get_spiel().textausgabe("\n");
		}
		get_spiel().textausgabe("\n\n");
	}

	/**
	 * Returns the ids of the visible items in the current room, unlike get_inventar, which returns
	 * inventory items.
	 */
	public Vector<Integer> get_hotspots()
	{
		Vector<Integer> v = new Vector<Integer>();
		for(int iter=0; iter<objekte.size(); iter++)
		{
			Gegenstand ptr = (Gegenstand)objekte.elementAt(iter);
			if(ptr.ist_sichtbar())
				if(ptr.in_akt_raum())
					v.add(ptr.get_id());
		}
		return v;
	}
	
	public void schreibe_hotspots_kurz()
	{
		StringBuffer out = new StringBuffer("Objekte: ");
		int anz=0;
		for(int iter=0; iter<objekte.size(); iter++)
		{
			Gegenstand ptr = (Gegenstand)objekte.elementAt(iter);
			if(ptr.ist_sichtbar())
				if(ptr.in_akt_raum())
				{
					// The separator is added only from the second match on, so the list has no
					// leading comma. With no matches, only the label is printed.
					if(++anz!=1) out.append(", ");
					out.append(Utilities.start_capitalized(ptr.get_name()));
				}
		}
		get_spiel().textausgabe("\n"+get_spiel().fmt(out.toString()));
	}
	
	/**
	 * Counterpart of schreibe_hotspots_kurz for the items in the current room that are not
	 * visible, each shown with its id and state.
	 */
	public void schreibe_invisible_hotspots_kurz()
	{
		StringBuffer out = new StringBuffer("Unsichtbare Objekte: ");
		int anz=0;
		for(int iter=0; iter<objekte.size(); iter++)
		{
			Gegenstand ptr = (Gegenstand)objekte.elementAt(iter);
			if(!ptr.ist_sichtbar())
				if(ptr.in_akt_raum())
				{
					if(++anz!=1) out.append(", ");
					out.append(Utilities.start_capitalized(ptr.get_name()));
					out.append(" ("+ptr.get_id()+","+ptr.get_zustand()+")");
				}
		}
		get_spiel().textausgabe("\n"+get_spiel().fmt(out.toString()));
	}
	
	/**
	 * Computes a weighted sum of the characters of the trimmed string, multiplying each character
	 * code by its index plus v+1. For example, "ab" with v=0 gives 97*1 + 98*2 = 293. Because the
	 * header and each line use a different v, the sum depends on which line a text sits in.
	 */
	private int berechne_chk(String s, int v)
	{
		String lc = s.trim();
		int chk = 0;
		for(int i=0; i<lc.length(); i++)
			chk += lc.charAt(i) * (i+v+1);
		return chk;
	}
	
	/**
	 * Writes the header "count,roomid", then one line per item from Gegenstand.serialisieren, then
	 * the total checksum. The header uses offset 23, and item line iter uses offset iter. Returns
	 * false on an IOException.
	 */
	public boolean serialisieren(Spiel spiel, String datei)
	{
		String header = objekte.size()+","+spiel.get_akt_raum().get_id();
		int chk = berechne_chk(header, 23);
		
		try
		{
			FileOutputStream fw = new FileOutputStream(datei);
			OutputStreamWriter ostr = new OutputStreamWriter(fw);

			ostr.write(header+"\r\n");        
			for(int iter=0; iter<objekte.size(); iter++)
			{
				Gegenstand ptr = (Gegenstand)objekte.elementAt(iter);
				ostr.write(ptr.serialisieren()+"\r\n");        
				chk += berechne_chk(ptr.serialisieren(), iter);
			}
			ostr.write(chk+"\r\n");        
			ostr.close();	                	
		}
		catch(IOException e)
		{
			return false;
		}		
		return true;
	}

	public boolean deserialisieren(Spiel spiel, String datei)
	{
		try
		{	
            FileInputStream fr = new FileInputStream(datei);
            InputStreamReader isr = new InputStreamReader(fr);
            BufferedReader br = new BufferedReader(isr);
            String inp;
            inp = br.readLine();
    		int chk = berechne_chk(inp, 23);
            String[] headerdata = inp.split(",");
            int ganz = Integer.parseInt(headerdata[0]);
            int raum = Integer.parseInt(headerdata[1]);
            // A save file with a different number of items is rejected before any state changes.
            if(ganz!=objekte.size())
            {
            	System.out.println("Fehler: Savegame einer anderen Spielversion!");
            	return false;
            }
            // All item lines are buffered and the checksum is checked first, so a file with a
            // wrong sum leaves every item unchanged. Line i is then applied to item i in list
            // order.
            Vector<String> lines = new Vector<String>();
            for(int i=0; i<ganz; i++)
            {
            	inp = br.readLine();
            	lines.add(inp);
        		chk += berechne_chk(inp, i);
            }
            inp = br.readLine();
            br.close();
            if(Integer.parseInt(inp)!=chk)
            {
            	System.out.println("\nDatei fehlerhaft!\n");
            	return false;
            }
            for(int iter=0; iter<objekte.size(); iter++)
            {
                Gegenstand ptr = (Gegenstand)objekte.elementAt(iter);
                ptr.deserialisieren(lines.elementAt(iter));
            }
            // The room change comes last, after every item has its restored state.
            spiel.wechsel_raum(raum);            
		}
		catch(IOException e)
		{
			return false;
		}
		return true;
	}

	public void xml_out(OutputStreamWriter ostr)
	{
	}
	
}
