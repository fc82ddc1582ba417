package Lorsanix;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JComponent;

//------------------------------------------------
//Beendet das Programm beim Schliessen des Fensters auf X
public class CloseAdapter extends WindowAdapter
{
	JComponent activeJC;
	public CloseAdapter(JComponent x)
	{
		activeJC = x;
	}

	/**
	 * Ends the whole JVM with status 0 rather than only disposing this window.
	 */
	public void windowClosing(WindowEvent we)
	{
		System.exit(0);
	}
}
