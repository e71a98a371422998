/*
 * Bordered base panel that keeps its owning frame and offers two ways to empty itself.
 */
package gui;

import java.awt.Component;

import javax.swing.JPanel;
import javax.swing.border.EtchedBorder;

public class Spielpanel extends JPanel {

	private static final long serialVersionUID = 1L;
	
	private Spielframe spielframe;
	
	public Spielpanel(Spielframe s) {
		spielframe = s;
		setBorder(new EtchedBorder());
	}
	
	public Spielframe get_spielframe() {
		return spielframe;
	}
	
	public void clear_panel() {
		for (Component c : getComponents()) {
			c.setVisible(false);
		}
		removeAll();
	}
	
	public void clear_panel_keep_header() {
		Component[] comps = getComponents();
		// Index 0 is the heading label that the rebuild methods add first, so starting at 1 leaves
		// it in place.
		for (int iter = 1; iter < comps.length; ++iter) {
			comps[iter].setVisible(false);
			remove(comps[iter]);
		}
	}

}
