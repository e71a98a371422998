/*
 * Base button that stores its owning frame for subclass listeners and shows the given text with
 * its first letter capitalized.
 */
package gui;

import javax.swing.JButton;

import textengine.Utilities;

public class Spielbutton extends JButton {

	private static final long serialVersionUID = 1L;
	
	private Spielframe spielframe;
	private String text;
	
	public Spielbutton(Spielframe s, String t) {
		super(Utilities.start_capitalized(t));
		spielframe = s;
		text = Utilities.start_capitalized(t);
	}
	
	public Spielframe get_spielframe() {
		return spielframe;
	}
	
	public String get_text() {
		return text;
	}

}
