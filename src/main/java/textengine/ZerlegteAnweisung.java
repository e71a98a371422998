/*
 * Parses one typed player instruction into a command, up to two objects and a validity flag, then
 * reports the result through the game. The constructor lowercases the input and splits it at the
 * first space and at " + ". It matches the command by partial name, then resolves the first
 * argument against exits, raw text or available items depending on the command, and the second
 * against items. schreibe_feedback reads the fields the constructor filled, so it only makes sense
 * after construction; it prints either an echo of the resolved instruction or a fitting complaint.
 */
package textengine;

import java.util.Vector;

public class ZerlegteAnweisung  {
	
    public Spiel spiel;
	/**
	 * Cleared by an unmatched command, an unresolved object, or an object count that differs from
	 * what the command requires.
	 */
	public boolean gueltig;
	public int objekt_anz;  // 0,1,2 möglich
	public int cmd_id;      // IDs aus Befehlsliste ; -1 wenn ungültig
	/**
	 * Holds the command's canonical name when matched, otherwise the raw first word so the
	 * complaint can quote it.
	 */
	public String cmd_txt;
	public int obj1_id;     // IDs aus Gegenstandsliste bzw. Ausgang-ID ; -1 wenn ungültig ; -2 wenn nur Suchtext vorhanden
	/**
	 * Canonical name when resolved, otherwise the text the player typed.
	 */
	public String obj1_txt;
	public int obj2_id;
	public String obj2_txt;
	
    public ZerlegteAnweisung(Spiel s, String anw) {
     	spiel = s;
 		gueltig = true;
        objekt_anz = 0;
        obj1_id = -1;
        obj2_id = -1;
        Vector<String> teile = new Vector<String> ();
        int cmdend;
        int trenner;
              
        // Example: "Nimm Schluessel + Tuer" becomes "nimm schluessel + tuer" and splits into
        // "nimm", "schluessel" and "tuer". Without " + ", everything after the first space stays
        // one argument, so "gib alten schluessel" yields only two parts.
        anw = anw.trim().toLowerCase();
        if ((cmdend=anw.indexOf(" "))!=-1) {
        	teile.add((anw.substring(0,cmdend)).trim());
        	// " + " begins with a space, so it cannot occur before cmdend; if it starts exactly at
        	// cmdend, the second part is empty.
        	if ((trenner=anw.indexOf(" + "))!=-1) {
        		teile.add((anw.substring(cmdend,trenner)).trim());
        		teile.add((anw.substring(trenner+3)).trim());
        	} else teile.add((anw.substring(cmdend)).trim());
        } else teile.add(anw);
  	
        Befehlsliste cmds = spiel.get_befehle();
        Gegenstandsliste gegenstaende = spiel.get_gegenstaende();

        // A result of -1 skips all object resolution and marks the instruction invalid in the else
        // branch.
        cmd_id = cmds.get_id_by_partial_name_match(teile.elementAt(0));
        if (cmd_id != -1) {
            cmd_txt = (cmds.get_befehl_by_id(cmd_id)).get_name();
            if (teile.size()>1) {
                // objekt_anz counts parts typed, not parts resolved, so the later count check
                // compares what the player wrote.
                objekt_anz += 1;
                // CMD_GEHE matches its argument against the exits of the current room, not
                // against items.
                if (cmd_id==Spiel.CMD_GEHE) obj1_id = (spiel.get_akt_raum()).get_ausgangid_by_partial_name_match(teile.elementAt(1));
                else {
                    // For CMD_SPEICHERN and CMD_LADEN, the early return skips the second object and the
                    // check against the required object count, so gueltig stays true.
                    if (cmd_id==Spiel.CMD_SPEICHERN || cmd_id==Spiel.CMD_LADEN) { // Argument wird als reiner Text übernommen
                        obj1_id = -2;
                        obj1_txt = teile.elementAt(1);
                        return;
                    }
                    else obj1_id = gegenstaende.get_gegenstandid_by_available_and_partial_name_match(teile.elementAt(1));
                }
                if (obj1_id>=0) obj1_txt = (gegenstaende.get_gegenstand_by_id(obj1_id)).get_name();                  
                else if (obj1_id!=-2) {
                	// Any unresolved id keeps the typed text for the complaint.
                	obj1_txt=teile.elementAt(1);
                	gueltig = false;              	
                } 
            }
            if (teile.size()>2) {
                objekt_anz += 1;
                String oname = "";
                if (teile.size()==3) oname=teile.elementAt(2);
                else if (teile.size()>=4) oname=teile.elementAt(3);
                // The second argument is always matched against available items, even for
                // CMD_GEHE.
                obj2_id = gegenstaende.get_gegenstandid_by_available_and_partial_name_match(oname);
                if (obj2_id!=-1) obj2_txt = (gegenstaende.get_gegenstand_by_id(obj2_id)).get_name();
                else {
                    obj2_txt=oname;               	
                	gueltig = false;
                }           	
            }           
            Befehl cmd = spiel.get_befehle().get_befehl_by_id(cmd_id);                    
            // This runs even when an object failed to resolve; both cases leave gueltig false, and
            // schreibe_feedback decides which message wins.
            if (objekt_anz!=cmd.get_benoetigte_objekt_anz()) gueltig = false;
        } else {
        	cmd_txt = teile.elementAt(0);
        	gueltig = false;
        }
    }
    
    
    /**
     * Problems are checked in a fixed order: unknown command, wrong object count, unresolved first
     * object, unresolved second object. Only the first one that applies is reported.
     */
    public void schreibe_feedback() {
        // Each template marks with % where the quoted text goes; the array and the text are passed
        // to spiel.schreibe_zufallsreaktion.
        String[] neg_cmd_txts = {
            "Wie um alles in der Welt soll ich denn %?",
            "Mach mir % bitte erst einmal vor.",
            "Ich weiss nicht, was ich machen soll.",
            "Das habe ich nicht verstanden.",
            "Was ist das? Kann man % essen?"
        };
        String[] neg_ort_txts = {
            "Nach %? In welcher Richtung liegt das denn?",
            "Kannst du mir % mal auf der Karte zeigen.",
            "Nach % kannst du alleine gehen..",
            "Bis wir in % ankommen, ist es dunkel...",
            "In % waren wir doch eben erst."
        };
        String[] neg_obj_txts = {
            "Ich sehe hier nichts, was nach % aussieht",
            "Wo siehst du denn %? Wenn du die Augen schliesst?",
            "Ich will nicht wissen, wo du % gesehen hast.",
            "Schau dich um, % gibt es hier nicht, glaub mir.",
            "Vielleicht findest du % in einem anderen Spiel, hier nicht."
        };
        
    	spiel.textausgabe("\n");
    	
    	if (gueltig) {
    		spiel.textausgabe(cmd_txt);
    		// For CMD_SPEICHERN and CMD_LADEN, this echoes the raw argument text stored by the
    		// constructor.
    		if (objekt_anz>0) spiel.textausgabe(" "+obj1_txt);
    		if (objekt_anz==2) spiel.textausgabe(" -> "+obj2_txt);
    		spiel.textausgabe("\n");
    	} else if (cmd_id==-1) {
    		spiel.schreibe_zufallsreaktion(neg_cmd_txts, cmd_txt);
    	} else {
    		Befehl cmd = spiel.get_befehle().get_befehl_by_id(cmd_id);
    		// A count mismatch is reported before unresolved names, so surplus arguments draw the
    		// "too many" message even if they also match nothing.
    		if (objekt_anz!=cmd.get_benoetigte_objekt_anz())
    		{
    			// For CMD_GEHE, one fixed message covers both too few and too many directions.
    			if (cmd_id==Spiel.CMD_GEHE)spiel.textausgabe("Bei "+cmd_txt+" musst du genau eine Richtung angeben.");
    			else if (objekt_anz>cmd.get_benoetigte_objekt_anz()) spiel.textausgabe("Fuer "+cmd_txt+" hast du zu viele Gegenstaende angegeben.");
    			else if (objekt_anz<cmd.get_benoetigte_objekt_anz()) spiel.textausgabe("Fuer "+cmd_txt+" hast du nicht genug Gegenstaende angegeben.");
    		} else if (objekt_anz>0 && obj1_id==-1) {
    			// Unknown exits get place-themed replies; unknown items get object-themed ones.
    			if (cmd_id==Spiel.CMD_GEHE) spiel.schreibe_zufallsreaktion(neg_ort_txts, obj1_txt);
    			else spiel.schreibe_zufallsreaktion(neg_obj_txts, obj1_txt);
    		}
    		else if (objekt_anz>1 && obj2_id==-1) spiel.schreibe_zufallsreaktion(neg_obj_txts, obj2_txt);
    	}
    	spiel.textausgabe("\n");
    }
    
}
