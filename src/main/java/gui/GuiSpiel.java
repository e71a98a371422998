package gui;

import textengine.Gegenstand;
import textengine.Spiel;
import textengine.Utilities;

/**
 * Game variant that collects all output in a buffer so the frame can show it as one block.
 */
public class GuiSpiel extends Spiel {

	private StringBuffer ausgabetext = new StringBuffer();
	
	public GuiSpiel() {
		// Passes 70 to the base game.
		super(70);
	}
	
	/**
	 * Schreibe Text
	 */
	@Override
	public void textausgabe(String s) {
		ausgabetext.append(s);
	}
	
	public void clear_text() {
		ausgabetext = new StringBuffer();
	}
	
	public String get_text() {
		return ausgabetext.toString();
	}
	
	/**
	 * Raumname, Raumbeschreibung und Sichtbare Gegenstaende ausgeben
	 */
	public void raum_beschreiben() {
		// Underline is two characters longer than the room name, e.g. 8 characters for a 6-letter
		// name.
		textausgabe(get_akt_raum().get_name() + "\n" + Utilities.separator_line(get_akt_raum().get_name().length()+2) + "\n");
		String s = get_akt_raum().get_beschreibung();
		if (!s.isEmpty()) {
			textausgabe(s + "\n");
		}
		// Runs the rules for CMD_BESCHREIBEN with no objects (-1, -1) after every room description.
		get_regeln().ausfuehren(CMD_BESCHREIBEN, -1, -1);
	}
	
	public void befehl_ausfuehren(int cmd, int o1, int o2) {
		// Internal commands are tried first; game rules run only if the command is not internal.
		if (pruefe_auf_internen_befehl(cmd, o1, o2)) {
			return;
		}
		else if (get_regeln().ausfuehren(cmd, o1, o2)) {
			
		}
		else {	// Keine Regel vorhanden!
					
			// der Spieler hat alles nötige angegeben, aber das Spiel hat
			// nun keine Antwort parat. Die Engine schreibt eine generische
			// Ausgabe.
			
			schreibe_allgemein_neg();
			
		}
	}
	
	/**
	 * Interne Befehle bearbeiten
	 */
	private boolean pruefe_auf_internen_befehl(int cmd, int o1, int o2) {
		// CMD_NIMM and CMD_UNTERSUCHE are handled here, but a matching rule still takes precedence over the
		// built-in reply.
		switch (cmd) {
			case CMD_NIMM: {
				textausgabe("\n");
				if (!get_regeln().ausfuehren(cmd, o1, o2)) {
					Gegenstand g = get_gegenstaende().get_gegenstand_by_id(o1);
					if (!g.ist_fest()) {
						if (g.in_inventar()) {
							textausgabe(Utilities.start_capitalized(g.get_bezeichnung()) + " haben wir doch bereits in der Tasche.\n");
						}
						else {			
							// Position 0 moves the object into the inventory.
							g.set_akt_pos(0);
							schreibe_nimm_pos(g.get_bezeichnung());
						}
					}
					else {
						schreibe_nimm_neg(g.get_bezeichnung());
					}
				}
				// Returns true even when a rule handled the command, so the caller does not run
				// the rules again.
				return true;
			}
			case CMD_UNTERSUCHE: {
				textausgabe("\n");
				if (!get_regeln().ausfuehren(cmd, o1, o2)) {
					Gegenstand g = get_gegenstaende().get_gegenstand_by_id(o1);
					schreibe_untersuche_neg(g.get_bezeichnung());
				}
				return true;
			}
			default: {	// andere interne Befehle...
			}
		}
		return false;
	}

}
