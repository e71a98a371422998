/*
 * Swing window that turns button clicks into game commands and redraws the view after each one.
 * Command buttons call add_befehl to pick a verb. Object and direction buttons call add_objekt,
 * which gathers up to two object ids and runs the command once the verb's required object count is
 * reached. Each run clears the game's text buffer, executes the command through GuiSpiel,
 * describes the room again and rebuilds the three button panels. The collected text is shown as
 * HTML in the central label, and menu items save and load the object state to and from named
 * files.
 */
package gui;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.util.Vector;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.KeyStroke;
import javax.swing.WindowConstants;
import javax.swing.border.EtchedBorder;

import textengine.Spiel;

public class Spielframe extends JFrame {

	private static final long serialVersionUID = 1L;
	
	private GuiSpiel spiel;
	
	private int breite = 970;
	private int hoehe = 670;
	
	/**
	 * These fields hold the pending command and its two objects. The value -1 means not chosen
	 * yet, and all three return to -1 after a run or a reload.
	 */
	private int befehl = -1;
	private int gegenstand1 = -1;
	private int gegenstand2 = -1;
	Vector<Integer> objekte = new Vector<Integer>();
	
	private JLabel textbereich;
	
	private Richtungspanel rpanel;
	private Inventarpanel ipanel;
	private Hotspotpanel hpanel;
	
	private JMenu mSpiel = new JMenu("Spiel");
	private JMenuItem miSpeichern = new JMenuItem("Speichern unter");
	private JMenuItem miLaden = new JMenuItem("Laden");
	private JMenuItem miUeber = new JMenuItem("Über");
	
	public GuiSpiel get_spiel() {
		return spiel;
	}
	
	/**
	 * Konstruktor
	 */
	public Spielframe(GuiSpiel s) {
		super(s.get_titel());
		spiel = s;
		setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE);
		Dimension dim = Toolkit.getDefaultToolkit().getScreenSize();
		// This centers the window horizontally and places it a third of the free height from the
		// top. On a 1920x1080 screen that gives x=475 and y=136.
		Rectangle bounds = new Rectangle((dim.width-breite)/2, ((dim.height-hoehe)/3), breite, hoehe);
		setBounds(bounds);
		
		// Menü anlegen
		
		JMenuBar mb = new JMenuBar();
		setJMenuBar(mb);
		mb.add(mSpiel);
		mSpiel.add(miSpeichern);
		mSpiel.add(miLaden);
		mSpiel.add(new JSeparator());
		mSpiel.add(miUeber);
		
		miSpeichern.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_S, InputEvent.CTRL_MASK));
		miSpeichern.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent arg0) {
				speichern();
			}
		});
		
		miLaden.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_L, InputEvent.CTRL_MASK));
		miLaden.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent arg0) {
				laden();
			}
		});
		
		miUeber.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent arg0) {
				ueber();
			}
		});
		
		// Spieleroberflaeche erzeugen
		
		JPanel p1 = new JPanel(new FlowLayout());
		p1.setBorder(new EtchedBorder());
		p1.add(new JLabel("Befehle:"));
		Befehlsbutton bb = new Befehlsbutton(this, "Benutze", Spiel.CMD_BENUTZE);
		p1.add(bb);
		bb = new Befehlsbutton(this, "Nimm", Spiel.CMD_NIMM);
		p1.add(bb);
		bb = new Befehlsbutton(this, "Verwende", Spiel.CMD_KOMBINIERE);
		p1.add(bb);
		bb = new Befehlsbutton(this, "Öffne", Spiel.CMD_OEFFNE);
		p1.add(bb);
		bb = new Befehlsbutton(this, "Schließe", Spiel.CMD_SCHLIESSE);
		p1.add(bb);
		bb = new Befehlsbutton(this, "Drücke", Spiel.CMD_DRUECKE);
		p1.add(bb);
		bb = new Befehlsbutton(this, "Ziehe", Spiel.CMD_ZIEHE);
		p1.add(bb);
		add(p1, BorderLayout.NORTH);
		
		textbereich = new JLabel("test\ntest");
		textbereich.setFont(textbereich.getFont().deriveFont(14.0f));
		textbereich.setBorder(new EtchedBorder());
		add(textbereich, BorderLayout.CENTER);
		spiel.textausgabe(spiel.fmt(spiel.get_starttext()) + "\n\n");
		spiel.raum_beschreiben();
		// A JLabel renders HTML but ignores newlines, so each newline becomes a <br /> tag. The
		// buffer is then cleared so the next command starts with empty text.
		textbereich.setText("<html>" + spiel.get_text().replaceAll("\n", "<br />") + "</html>");
		spiel.clear_text();

		// The panels read the current room and object lists from the game when rebuilt, so the
		// game's structure must be loaded before this constructor runs.
		rpanel = new Richtungspanel(this);
		add(rpanel, BorderLayout.SOUTH);
		rpanel.erzeuge_richtungen();
		
		ipanel = new Inventarpanel(this);
		add(new JScrollPane(ipanel), BorderLayout.EAST);
		ipanel.erzeuge_buttons();
		
		hpanel = new Hotspotpanel(this);
		add(new JScrollPane(hpanel), BorderLayout.WEST);
		hpanel.erzeuge_buttons();
	}
	
	/**
	 * Fenster anzeigen 
	 */
	public void spielen() {
		setVisible(true);
	}
	
	/**
	 * Meldung ueber das Projekt
	 */
	private void ueber() {
		JOptionPane.showMessageDialog(this, "Swing-Port der Textadventure-Engine von Jonas Beispiel\n" 
				+ "Java-Version der orginalen C++-Engine.", "Textadventure-Engine", JOptionPane.INFORMATION_MESSAGE);
	}
	
	/**
	 * Speichern
	 */
	private void speichern() {
		if (!spiel.is_running()) {
			return;
		}
		String txt = JOptionPane.showInputDialog("Bitte Namen des zu speichernden Spielstandes angeben.");
		// A cancelled dialog returns null and nothing is saved. Otherwise the entered name forms
		// the file savegame_<name>.dat.
		if (txt != null) {
			spiel.get_gegenstaende().serialisieren(spiel, "savegame_" + txt + ".dat");
		}
		return;
	}
	
	/**
	 * Laden
	 */
	private void laden() {
		String txt = JOptionPane.showInputDialog("Bitte Namen des zu ladenden Spielstandes angeben.");
		if (txt != null) {
			// The view is rebuilt and spiel_fortfuehren is called only when deserialisieren
			// reports success.
			if (spiel.get_gegenstaende().deserialisieren(spiel, "savegame_" + txt + ".dat")) {
				layout_aktualisieren();
				spiel.spiel_fortfuehren();
			}
		}
	}
	
	/**
	 * Einen Befehl hinzufügen
	 */
	public void add_befehl(int cmd) {
		
		if (!spiel.is_running()) {
			return;
		}
		
		// Den Befehl merken und Gegenstand-IDs zurücksetzen
		
		befehl = cmd;
		// Richtungsbutton relies on this reset so that its direction always lands in gegenstand1.
		gegenstand2 = -1;
		gegenstand1 = -1;
		
	}
	
	/**
	 * Einen Gegenstand hinzufügen und abhängig von der Zahl der benötigten
	 * Gegenstände direkt den Befehl ausführen oder auf weitere Parameter warten.
	 */
	public void add_objekt(int o) {
		
		if (!spiel.is_running()) {
			return;
		}
		
		// An object clicked with no command chosen defaults to CMD_UNTERSUCHE.
		if (befehl == -1) {
			befehl = Spiel.CMD_UNTERSUCHE;
		}
		
		// The first object fills gegenstand1, and every later one overwrites gegenstand2.
		if (gegenstand1 == -1) {
			gegenstand1 = o;
		}
		else {
			gegenstand2 = o;
		}
		
		// For example, a verb needing 2 objects waits after the first click and runs on the
		// second, while a 1-object verb runs on the first click.
		int objanz = spiel.get_befehle().get_befehl_by_id(befehl).get_benoetigte_objekt_anz();
		
		// For any other object count nothing runs here, and the selection stays until a new verb
		// is picked.
		if (    (objanz == 1 && gegenstand1 != -1)
			||  (objanz == 2 && gegenstand2 != -1)	
		) {
			befehl_ausfuehren(befehl, gegenstand1, gegenstand2);
		}
		
	}
	
	/**
	 * Resets the pending selection and redraws the text and all panels from the game state; it is
	 * called after a successful load.
	 */
	private void layout_aktualisieren() {
		gegenstand2 = -1;
		gegenstand1 = -1;
		befehl = -1;
		spiel.clear_text();
		spiel.raum_beschreiben();
		rpanel.erzeuge_richtungen();
		ipanel.erzeuge_buttons();
		hpanel.erzeuge_buttons();
		textbereich.setText("<html>" + spiel.get_text().replaceAll("\n", "<br />") + "</html>");
	}
	
	/**
	 * Den bisher aufgebauten Befehl ausführen, das Layout danach aktualisieren
	 * und die Variablen wieder zurücksetzen
	 */
	private void befehl_ausfuehren(int cmd, int o1, int o2) {
		
		// Clearing the buffer first means the label shows only this command's reply, the blank
		// lines and the fresh room description.
		spiel.clear_text();
		
		spiel.befehl_ausfuehren(cmd, o1, o2);
		spiel.textausgabe("\n\n");
		
		// The selection is reset before redrawing, so the next click begins a new command whatever
		// the outcome.
		gegenstand2 = -1;
		gegenstand1 = -1;
		befehl = -1;
		
		if (spiel.is_running()) {
			spiel.raum_beschreiben();
			rpanel.erzeuge_richtungen();
			ipanel.erzeuge_buttons();
			hpanel.erzeuge_buttons();
			textbereich.setText("<html>" + spiel.get_text().replaceAll("\n", "<br />") + "</html>");
		}
		else {
			// Once the game has ended, the direction row is emptied and the object panels keep
			// just their headings, and the room is not described again.
			rpanel.clear_panel();
			ipanel.clear_panel_keep_header();
			hpanel.clear_panel_keep_header();
			// This line is shown only when the game is lost; a win gets the dialog below.
			if (!spiel.is_won()) {
				spiel.textausgabe("\n\nBeim nächsten Mal klappt es bestimmt besser!");
			}
			textbereich.setText("<html>" + spiel.get_text().replaceAll("\n", "<br />") + "</html>");
			// The modal win dialog appears only after the final text is already in the label.
			if (spiel.is_won()) {
				JOptionPane.showMessageDialog(this, "Wahnsinn!\nDu hast es tatsächlich geschafft. Herzlichen Glückwunsch.",
						"Spiel gewonnen!", JOptionPane.INFORMATION_MESSAGE);
			}
		}		
	}

}
