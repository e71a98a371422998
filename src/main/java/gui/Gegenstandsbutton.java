/*
 * Button carrying one object id, which every click passes to the owning frame's add_objekt.
 */
package gui;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class Gegenstandsbutton extends Spielbutton {

	private static final long serialVersionUID = 1L;
	
	private int obj;
	
	public Gegenstandsbutton(Spielframe s, String t, int o) {
		super(s, t);
		obj = o;
		setPreferredSize(new Dimension(200, 25));
		setMinimumSize(new Dimension(200, 25));
		// The height is capped at the 25-pixel minimum, so a vertical BoxLayout can stretch the
		// button only in width.
		setMaximumSize(new Dimension(Integer.MAX_VALUE, getMinimumSize().height));
		this.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent arg0) {
				get_spielframe().add_objekt(obj);
			}
		});
	}

}
