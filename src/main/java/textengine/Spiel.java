/*
 * Runs an interactive text adventure on the console. spielen repeats a cycle while the game runs:
 * it describes the current room, reads a line, parses it into a ZerlegteAnweisung, and tries the
 * built-in commands first, then the Spielregelliste, and falls back to a random refusal. The game
 * owns the command, room, item and rule lists, and each list is handed this game. Rules change the
 * shared current room and the running and won flags through wechsel_raum, spiel_beenden and
 * spiel_fortfuehren. A room must be set with wechsel_raum before spielen runs, because
 * raum_beschreiben reads akt_raum.
 */
package textengine;

import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.Scanner;

public class Spiel {

	public static final int ENGINE = 1;
	public static final boolean FDEBUG = false;
	public static final boolean IS_DOS = true;

	/**
	 * Wrap width used by fmt() and the item listings; the constructor always overwrites this default of 70.
	 */
	private int line_width = 70;

	/**
	 * Command ids that ZerlegteAnweisung reports as cmd_id and that Trigger compares against its
	 * cmd; erzeuge_befehle binds a typed keyword to each registered id, so a rule fires for a
	 * keyword only through this number.
	 */
	public static final int CMD_ENDE        = 1;
	public static final int CMD_HILFE       = 2;
	public static final int CMD_UMSCHAUEN   = 3;
	public static final int CMD_HOTSPOT     = 4;
	public static final int CMD_RICHTUNGEN  = 5;
	public static final int CMD_SPEICHERN   = 6;
	public static final int CMD_LADEN       = 7;
	public static final int CMD_INVENTAR    = 8;
	public static final int CMD_GEHE        = 9;
	public static final int CMD_BESCHREIBEN = 10;
	public static final int CMD_NIMM        = 11;
	public static final int CMD_UNTERSUCHE  = 12;
	public static final int CMD_KOMBINIERE  = 13;
	public static final int CMD_VERWENDE    = 14;
	public static final int CMD_OEFFNE      = 15;
	public static final int CMD_SCHLIESSE   = 16;
	public static final int CMD_BENUTZE     = 17;
	public static final int CMD_DRUECKE     = 18;
	public static final int CMD_ZIEHE       = 19;

	private String starttext = "";
	private String titel     = "";

	/**
	 * The lists are built in field initialisers, which run before the constructor body, so
	 * erzeuge_befehle can already fill befehle.
	 */
	Befehlsliste befehle = new Befehlsliste(this);
	Raumliste raeume = new Raumliste(this);
	Gegenstandsliste gegenstaende = new Gegenstandsliste(this);
	Spielregelliste spielregeln = new Spielregelliste();

	/**
	 * Holds the id most recently passed to wechsel_raum.
	 */
	int neuer_raum;          // zum Raumwechsel
	Raum akt_raum;           // der aktuelle Raum

	/** Tastatureingabe, beim ersten Lesen angelegt. */
	private Scanner scanner;

	/**
	 * spiel_laeuft ends the main loop; it is cleared by spiel_beenden, by a confirmed "ende", or
	 * when input runs out in eingabe_dos.
	 */
	private boolean spiel_laeuft;
	private boolean spiel_gewonnen;

	public boolean is_running() { return spiel_laeuft; }
	public boolean is_won() { return spiel_gewonnen; }



	/** Konstruktor. Das Argument gibt die maximale Zeilenlaenge an, die allerdings nur bei "text_layout" von belang ist. */
	public Spiel(int zeichenbreite)
	{
		// Only the wrap width is taken from the caller; the game always starts running and not
		// won, with the fixed command set registered.
		this.line_width = zeichenbreite;
		this.spiel_laeuft = true;
		this.spiel_gewonnen = false;
		this.erzeuge_befehle();
	}

	public int get_line_width() { return this.line_width; }

	public void spielen()
	{
		// Begruessungstext ausgeben
		this.textausgabe(this.fmt(this.starttext)+"\n");

		String akt_str; // Puffer fuer Eingaben von tastatur

		// A rule that calls spiel_beenden mid-turn only takes effect here, after the rest of that
		// turn has been printed.
		while(this.spiel_laeuft)  // solange das Spiel noch nicht beendet wurde, wird die naechste Eingabe abgefragt:
		{
			textausgabe("\n");
			raum_beschreiben();  // Raumbeschreibung ausgeben
			textausgabe("\nWas willst du machen (\"h\" für Hilfe): ");

			akt_str = eingabe();  // Werte von Tastatur einlesen

			// The screen is cleared after reading, so the feedback and the reaction to the command
			// appear on a fresh screen above the next room description.
			Utilities.clear_screen();  // Bildschirm loeschen

			ZerlegteAnweisung anw = new ZerlegteAnweisung(this,akt_str);  // Die Anweisung wird analysiert
			anw.schreibe_feedback();

			// Invalid input gets only the parser's feedback and the room is described again. For
			// valid input the && short-circuits: rules are consulted here only when no built-in
			// command handled it, and the refusal is printed only when no rule succeeded either.
			if(anw.gueltig)
			{
				// Reagiere auf Eingabe

				if( this.pruefe_auf_internen_befehl(anw) == false   // zuerst suchen wir passenden befehle
					&& this.spielregeln.ausfuehren(anw.cmd_id, anw.obj1_id, anw.obj2_id) == false) // zur Not kann das uebergeordnete Script eines setzen
					this.schreibe_allgemein_neg();

				textausgabe("\n");
			}
		}
		// wir haben die Schleife verlassen durch:
		// * this.spiel_beenden()
		// * den bestaetigten Befehl "ende"

		if(!spiel_gewonnen)
			textausgabe("\nBeim naechsten Mal klappt es bestimmt besser.\n\n");
		else
			textausgabe("\nDu hast es tatsaechlich geschafft. Herzlichen Glueckwunsch.\n\n");
	}

	public String get_starttext() { return this.starttext; }
	protected void set_starttext(String s) { this.starttext=s; }

	public String get_titel() { return this.titel; }
	protected void set_titel(String t) { this.titel=t; }

	/** Fuehrt einen Raumwechsel durch (wechselt den Wert der Klassenvariable "akt_raum").
	 * @param id Die ID des naechsten Raumes */
	public void wechsel_raum(int id)
	{
		// The room object comes from Raumliste by id; every later description and listing uses
		// akt_raum, so the switch shows on the next loop pass.
		this.neuer_raum = id;
		this.akt_raum = this.raeume.get_raum_by_id(this.neuer_raum);
	}

	public Befehlsliste get_befehle() { return this.befehle; }
	public Gegenstandsliste get_gegenstaende() { return this.gegenstaende; }
	public Spielregelliste get_regeln() { return this.spielregeln; }

	public Raumliste get_raeume() { return this.raeume; }
	public Raum get_akt_raum() { return this.akt_raum; }

	public void spiel_beenden(boolean won) { this.spiel_laeuft = false; this.spiel_gewonnen = won; }
	public void spiel_fortfuehren() { this.spiel_laeuft=true; this.spiel_gewonnen=false; }


	/** Beschreibt den aktuellen Raum */
	private void raum_beschreiben()
	{
		// The underline is two dashes longer than the name, e.g. "Keller" (6 letters) gets 8
		// dashes.
		textausgabe(this.akt_raum.get_name() + "\n"
				+ Utilities.separator_line( this.akt_raum.get_name().length()+2 ) + "\n");

		String beschr = this.akt_raum.get_beschreibung();
		if(!beschr.isEmpty())  textausgabe(beschr + "\n");

		// Runs all rules registered for CMD_BESCHREIBEN with no objects (-1,-1) so they can add
		// text to every room description; their result is ignored.
		this.spielregeln.ausfuehren(CMD_BESCHREIBEN,-1,-1);

		this.akt_raum.schreibe_verfuegbare_richtungen_kurz();
		textausgabe("\n");
		this.gegenstaende.schreibe_hotspots_kurz();
		textausgabe("\n");
	}

	/** Befuellt die Befehle-Liste */
	private void erzeuge_befehle()
	{
		// Fourteen commands are registered; the number is the count of objects the command
		// expects, and "verwende" is bound to CMD_KOMBINIERE with two objects.
		this.befehle.add_objekt(new Befehl(this,CMD_INVENTAR,"inventar",0,"inventar","Listet deine Habseligkeiten auf"));
		this.befehle.add_objekt(new Befehl(this,CMD_UNTERSUCHE,"untersuche",1,"untersuche X","Untersucht den Gegenstand genauer"));
		this.befehle.add_objekt(new Befehl(this,CMD_NIMM,"nimm",1,"nimm X","Nimmt den Gegenstand in dein Inventar auf"));
		this.befehle.add_objekt(new Befehl(this,CMD_GEHE,"gehe",1,"gehe X","Du gehst in die angegebene Richtung"));
		this.befehle.add_objekt(new Befehl(this,CMD_BENUTZE,"benutze",1,"benutze X","Du benutzt den Gegenstand X"));
		this.befehle.add_objekt(new Befehl(this,CMD_KOMBINIERE,"verwende",2,"verwende X + Y","Verwendet/kombiniert/verknüpft zwei Gegenstaende"));
		this.befehle.add_objekt(new Befehl(this,CMD_OEFFNE,"öffne",1,"öffne X","Öffnet einen Gegenstand"));
		this.befehle.add_objekt(new Befehl(this,CMD_SCHLIESSE,"schließe",1,"schließe X","Schließt einen Gegenstand"));
		this.befehle.add_objekt(new Befehl(this,CMD_DRUECKE,"drücke",1,"drücke X","Drückt einen Gegenstand"));
		this.befehle.add_objekt(new Befehl(this,CMD_ZIEHE,"ziehe",1,"ziehe X","Zieht oder verschiebt einen Gegenstand"));
		this.befehle.add_objekt(new Befehl(this,CMD_SPEICHERN,"speichern",1,"speichern NR","Speichert den Spielstand unter der angegebenen Nummer"));
		this.befehle.add_objekt(new Befehl(this,CMD_LADEN,"laden",1,"laden NR","Lädt den Spielstand mit der angegebenen Nummer"));
		this.befehle.add_objekt(new Befehl(this,CMD_HILFE,"hilfe",0,"hilfe","Listet alle Befehle auf"));
		this.befehle.add_objekt(new Befehl(this,CMD_ENDE,"ende",0,"ende","Beendet das Spiel"));
	}

	//////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
	//////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
	//////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
	// Allgemeine Reaktionen
	//////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
	//////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
	//////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////

	public void schreibe_zufallsreaktion(String txts[],String bez)
	{
		// get_zufallszahl(0, n-1) yields nextInt(n), so with 9 texts the index is 0 to 8; an empty
		// array would make nextInt(0) throw.
		int nr = Utilities.get_zufallszahl(0,txts.length-1);
		// Every "%" is replaced literally with the item name before the first letter is
		// capitalised.
		String line = Utilities.start_capitalized(txts[nr].replace("%", bez));
		textausgabe(this.fmt(line) + "\n");
	}

	protected void schreibe_untersuche_neg(String bez)
	{
		// Each "%" becomes the item name, e.g. "fackel" turns "% wie alle anderen auch." into
		// "Fackel wie alle anderen auch.".
		final String txts[] = {"% bleibt %, auch wenn man genauer hinsieht.","%, mehr nicht.","Ja, das ist %.",
				"Auf den ersten Blick sieht es aus wie %. Auf den zweiten auch.",
				"Du gehst immer näher ran und tatsächlich, es ist %.",
				"% sieht aus der Nähe auch nicht anders aus.",
				"Bei genauerer Betrachtung siehst du... auch nicht mehr.",
				"Nichts außergewöhnliches zu sehen.","% wie alle anderen auch."};
		schreibe_zufallsreaktion(txts,bez);
	}

	protected void schreibe_nimm_neg(String bez)
	{
		final String txts[] = {"Das Ding nehmen wir nicht auch noch mit.","Nein, das lassen wir mal an Ort und Stelle.",
				"Es hat bestimmt einen Grund, dass % an dieser Stelle ist.",
				"Nein, nenn mir einen Grund, warum uns % helfen koennte.",
				"Das sollten wir dort nicht wegnehmen.",
				"% kommt uns nicht in die Tüte.",
				"% ist das Letzte, was wir jetzt brauchen."};
		schreibe_zufallsreaktion(txts,bez);
	}

	protected void schreibe_nimm_pos(String bez)
	{
		final String txts[] = {"Du hast jetzt einen Gegenstand mehr im Inventar.",
				"Und wieder etwas mehr zu tragen.",
				"Also, % macht sich wirklich gut in deiner Tasche.",
				"Ok, % passt gerade noch.",
				"%? Naja, wenigstens nicht so viel zu tragen."};
		schreibe_zufallsreaktion(txts,bez);
	}

	protected void schreibe_allgemein_neg()
	{
		final String txts[] = {"Auf den ersten Blick eher sinnlos. Auf den zweiten auch.","Das klappt nicht.",
				"Gute Idee, hat aber leider nichts gebracht.","Das lassen wir besser.",
				"Du hattest schon bessere Ideen.","Das bringt uns nicht weiter.","Das bringt uns keinerlei Vorteil.",
				"Noch so ein Vorschlag und ich kündige.","Gib Bescheid, wenn dir was besseres einfällt.",
				"Nein, das mache ich nicht.","Ich weigere mich, das zu tun.","Hatten wir das nicht schon probiert?",
				"Du willst das nicht wirklich machen, oder?",
				"Manche Dinge klappen auch beim x-ten Mal nicht."};
		// The empty name suffices because none of these texts contains "%".
		schreibe_zufallsreaktion(txts,"");
	}


	//////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
	//////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
	//////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
	// Interne Befehle
	//////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
	//////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
	//////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////

	private boolean pruefe_auf_internen_befehl(ZerlegteAnweisung anw)
	{
		// Returns true when the command was handled here, which keeps spielen from running the
		// rule list again for it.
		int cmd = anw.cmd_id;

		if(anw.gueltig)
		{
			switch(cmd)
			{
			// Only an answer of "ja" stops the loop; spiel_gewonnen is left unchanged, so this
			// ends with the lost message unless a rule had set it.
			case CMD_ENDE: this.spiel_laeuft = !this.bestaetige_spielabbruch(); return true;
			case CMD_HILFE: this.befehle.schreibe_verfuegbare_befehle(); return true;
			// The save file is named from the typed argument, e.g. "speichern 3" writes
			// savegame_3.dat; only the item list is asked to store its state.
			case CMD_SPEICHERN: if(this.gegenstaende.serialisieren(this, "savegame_"+anw.obj1_txt+".dat"))
				this.textausgabe("\nSpiel unter " + anw.obj1_txt + " gespeichert.\n");
			else this.textausgabe("\nSpeichern fehlgeschlagen!\n"); return true;
			// Loads the file written by the matching "speichern" number, e.g. "laden 3" reads
			// savegame_3.dat, again through the item list only.
			case CMD_LADEN: if(this.gegenstaende.deserialisieren(this, "savegame_"+anw.obj1_txt+".dat"))
				this.textausgabe("\nSpiel "+anw.obj1_txt+" geladen.\n");
			else this.textausgabe("\nLaden fehlgeschlagen!\n"); return true;
			case CMD_INVENTAR: this.gegenstaende.schreibe_inventar(); return true;
			// Rules get first chance at "nimm"; the built-in behaviour runs only if no rule
			// succeeded, and true is returned either way.
			case CMD_NIMM:
				this.textausgabe("\n");
				// wenn "nimm" von keiner Spielregel gehandhabt wurde, tun wir hier nun folgendes
				if(!spielregeln.ausfuehren(cmd,anw.obj1_id,anw.obj2_id))
				{
					// anw.obj1_id is used as is; it must name an existing item, since g is
					// dereferenced right away.
					Gegenstand g = this.gegenstaende.get_gegenstand_by_id(anw.obj1_id);
					if(!g.ist_fest())
					{
						if(g.in_inventar())  this.textausgabe(Utilities.start_capitalized(g.get_bezeichnung()) + " haben wir doch bereits in der Tasche.\n");
						else // gegenstand darf mit => nehmen:
						{
							// Position 0 moves the item out of every room into the player's
							// possession.
							g.set_akt_pos(0); // 0 bedeutet: nicht im Raum
							this.schreibe_nimm_pos(g.get_bezeichnung());
						}
					}
					else
					{
						this.schreibe_nimm_neg(g.get_bezeichnung());
					}
				}
				return true;
			// As with "nimm", rules decide first; without a successful rule the player gets a
			// generic "nothing special" text naming the item.
			case CMD_UNTERSUCHE:
				this.textausgabe("\n");
				// wenn "untersuche" von keiner Spielregel gehandhabt wurde, tun wir hier nun folgendes
				if(!spielregeln.ausfuehren(cmd,anw.obj1_id,anw.obj2_id))
				{
					Gegenstand g = this.gegenstaende.get_gegenstand_by_id(anw.obj1_id);
					this.schreibe_untersuche_neg(g.get_bezeichnung());
				}
				return true;
			}
		}
		// Reached for invalid input and for all commands not listed in the switch, which then go
		// to the rule list.
		return false;
	}


	public boolean bestaetige_spielabbruch()
	{
		this.textausgabe("\nWillst du wirklich das Spiel beenden? Dann schreib \"ja\":");
		// Surrounding blanks and case are ignored, so " JA " confirms; any other answer, including
		// an empty one, does not.
		return (this.eingabe().trim().equalsIgnoreCase("ja"));
	}

	// ------------------------------------------------------------------------------------------------------
	// Diverse
	// ------------------------------------------------------------------------------------------------------

	public String fmt(String s)
	{
		// text_layout wraps each line separately and breaks before a word once the counted length
		// plus the word reaches the width. Width 10, "aaaa bbbb cc" gives "aaaa bbbb" then "cc".
		return Utilities.text_layout(s,this.line_width);
	}

	/** Hauptausgabefunktion für Text. */
	public void textausgabe(String s)
	{
		// Prints without adding a newline, so callers append "\n" themselves.
		System.out.print(s);
	}

	/** Tastatureingabe im DOS-Zeichensatz cp850 (gelesen wird bis zum nächsten Linefeed). */
	private String eingabe_dos()
	{
		// One Scanner is kept for the whole game, made on first use, so input that it buffers
		// beyond its delimiter stays for the next call.
		// Reads System.in as cp850; if that charset is unavailable, the error is printed and an
		// empty line is returned as the input.
		if (scanner == null) {
			try {  scanner = new Scanner(new InputStreamReader(System.in, "cp850"));	} catch (UnsupportedEncodingException e) { e.printStackTrace(); return ""; }
			scanner.useDelimiter("\n");
		}
		// At the end of the input the game ends as lost, and an empty line is returned.
		if (!scanner.hasNext()) { this.spiel_beenden(false); return ""; }
		// Returns one line without its "\n" delimiter.
		return scanner.next();
	}
	private String eingabe_normal()
	{
		// Eingabe im Standard-Zeichensatz:
		Scanner scanner = new Scanner(System.in);
		scanner.useDelimiter("\n");
		// Reads System.in in the platform's default charset through a new Scanner on each call.
		return scanner.next();
	}

	/** Hauptfunktion der Tastatureingabe; liest derzeit über eingabe_dos(). */
	public String eingabe()
	{
		// All input, including the "ende" confirmation, goes through here.
		return this.eingabe_dos();
	}


	/** Factory-Funktion für "Gegenstand"s. */
	public Gegenstand erzeuge_gegenstand(int id,String name, String bez,boolean fest,boolean ablegbar,boolean sichtbar,int pos,int zustand)
	{
		// Passes this game to the new item, so the item refers back to the game that made it.
		return new Gegenstand(this,id,name,bez,fest,ablegbar,sichtbar,pos,zustand);
	}

}
