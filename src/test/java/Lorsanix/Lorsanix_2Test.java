/*
 * Tests the window that Lorsanix_2 opens, one test per job of the program. Each test builds a
 * fresh window before it runs and disposes of it afterwards. Fields are found by a prefix of their
 * tooltip and buttons by their text, searching every nested component. Typing is simulated by
 * setting a field's text and then calling its key listeners directly, and System.exit is
 * intercepted so that the exit status can be checked without stopping the test run.
 */
package Lorsanix;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.WindowEvent;
import java.security.Permission;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.JToolBar;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

//---Ein Test je Aufgabe des Programms, am Fenster, das main oeffnet-------------------------------------------------------------------------
class Lorsanix_2Test
{
	/**
	 * Set by oeffnen before each test and disposed of by schliessen after it, so each test sees
	 * only its own window.
	 */
	private JFrame Mainframe;

	@BeforeEach
	void oeffnen()
	{
		new Lorsanix_2(312, 392);
		// Frame.getFrames also returns frames that earlier tests disposed of, so only a
		// displayable frame counts as the new window.
		for(Frame f : Frame.getFrames())
			if(f.isDisplayable())
				Mainframe = (JFrame) f;
	}

	@AfterEach
	void schliessen()
	{
		// Disposing makes this frame non-displayable, so the next oeffnen cannot pick it up again.
		Mainframe.dispose();
	}
//-------------------------------------------------------------------------------------------------------------------------------------------
	@Test
	void start()
	{
		assertEquals("Aquata Lorsanix", Mainframe.getTitle());
		assertEquals(312, Mainframe.getWidth());
		assertEquals(392, Mainframe.getHeight());
		assertFalse(Mainframe.isResizable());
		List<Component> Alle = alle(Mainframe.getContentPane());
		// The prefix matches every count field, whose tooltips read "Anzahl der <name> eingeben",
		// and only those.
		List<JTextField> Schiffe = felder("Anzahl der ");
		assertEquals(13, Schiffe.size());
		for(JTextField Schiff : Schiffe)
			assertTrue(Schiff.isEditable() && Schiff.getText().equals("0"));
		List<JTextField> Punktefelder = felder("Punktewert der ");
		assertEquals(13, Punktefelder.size());
		for(JTextField Punkte : Punktefelder)
			assertTrue(!Punkte.isEditable() && Punkte.getText().equals("0.0"));
		assertTrue(Alle.stream().anyMatch(c -> c instanceof JLabel && "Haie".equals(((JLabel) c).getText())));
		// 1312.5 is the per-ship value behind the check in punkte, where 2 Hurricane give 2 x
		// 1312.5 = 2625.0.
		assertTrue(Alle.stream().anyMatch(c -> c instanceof JLabel && "x 1312.5".equals(((JLabel) c).getText())));
		assertFalse(feld("Gesamtpunktezahl").isEditable());
		assertEquals("0.0", feld("Gesamtpunktezahl").getText());
		// The toolbar order is fixed: Clear at index 0, the logo at 1 and Close at 2.
		JToolBar Toolbar = (JToolBar) Alle.stream().filter(c -> c instanceof JToolBar).findFirst().get();
		assertEquals("Clear", ((AbstractButton) Toolbar.getComponent(0)).getText());
		JLabel Logo = (JLabel) Toolbar.getComponent(1);
		assertTrue(Logo.getIcon().getIconWidth() > 0 && Logo.getIcon().getIconHeight() > 0);
		assertEquals("Close", ((AbstractButton) Toolbar.getComponent(2)).getText());
	}
//-------------------------------------------------------------------------------------------------------------------------------------------
	@Test
	void punkte()
	{
		eingeben("Haie", "4");
		assertEquals("1000.0", feld("Punktewert der Haie").getText());
		// The earlier 4 Haie gave 1000.0, so after this the total is 1000.0 + 2625.0 = 3625.0.
		eingeben("Hurricane", "2");
		assertEquals("2625.0", feld("Punktewert der Hurricane").getText());
		assertEquals("3625.0", feld("Gesamtpunktezahl").getText());
		// Ein geleertes Feld wird wieder "0", die Zeile 0.0, und die Summe folgt.
		eingeben("Haie", "");
		assertEquals("0", feld("Anzahl der Haie eingeben").getText());
		assertEquals("0.0", feld("Punktewert der Haie").getText());
		assertEquals("2625.0", feld("Gesamtpunktezahl").getText());
	}
//-------------------------------------------------------------------------------------------------------------------------------------------
	@Test
	void clear()
	{
		eingeben("Haie", "4");
		eingeben("KS Erfahrung", "7");
		knopf("Clear").doClick();
		for(JTextField Schiff : felder("Anzahl der "))
			assertEquals("0", Schiff.getText());
		for(JTextField Punkte : felder("Punktewert der "))
			assertEquals("0.0", Punkte.getText());
		assertEquals("0.0", feld("Gesamtpunktezahl").getText());
	}
//-------------------------------------------------------------------------------------------------------------------------------------------
	@Test
	void close()
	{
		assertEquals(0, beendet(() -> knopf("Close").doClick()));
		// The window is still open here because the first exit was blocked, so a close request can
		// be tested on the same frame.
		assertEquals(0, beendet(() -> Mainframe.dispatchEvent(new WindowEvent(Mainframe, WindowEvent.WINDOW_CLOSING))));
	}
//---Hilfsmethoden---------------------------------------------------------------------------------------------------------------------------

	private static class Beendet extends SecurityException
	{
		/**
		 * The exit status passed to System.exit, carried out of the blocked call.
		 */
		final int Status;
		Beendet(int Status) { this.Status = Status; }
	}

	// Faengt System.exit ab und gibt den verlangten Status zurueck.
	@SuppressWarnings("removal")
	private static int beendet(Runnable Aktion)
	{
		SecurityManager Vorher = System.getSecurityManager();
		System.setSecurityManager(new SecurityManager()
		{
			// Allows every other permission, so only exiting is blocked.
			public void checkPermission(Permission p) {}
			// Being a SecurityException, Beendet leaves System.exit before the VM halts and
			// reaches the catch below.
			public void checkExit(int Status) { throw new Beendet(Status); }
		});
		try
		{
			Aktion.run();
			// fail always throws, so nothing is returned; its generic return type lets it stand in
			// a return.
			return fail("System.exit wurde nicht aufgerufen");
		}
		catch(Beendet b)
		{
			return b.Status;
		}
		finally
		{
			// Runs on every path, so a failing action still restores the previous security
			// manager.
			System.setSecurityManager(Vorher);
		}
	}

	// Setzt den Text und meldet das Loslassen einer Taste an die Listener des Feldes.
	private void eingeben(String Name, String Text)
	{
		JTextField Schiff = feld("Anzahl der " + Name + " eingeben");
		Schiff.setText(Text);
		// The event has no key code or character, and the program's listeners receive only the
		// text that is already set.
		KeyEvent ke = new KeyEvent(Schiff, KeyEvent.KEY_RELEASED, 0, 0, KeyEvent.VK_UNDEFINED, KeyEvent.CHAR_UNDEFINED);
		// The listeners are called directly on this thread, so their results are visible as soon
		// as the loop ends.
		for(KeyListener kl : Schiff.getKeyListeners())
			kl.keyReleased(ke);
	}

	private JTextField feld(String Tooltip)
	{
		List<JTextField> Treffer = felder(Tooltip);
		// Fails with the tooltip as the message when the prefix matches no field or more than one.
		assertEquals(1, Treffer.size(), Tooltip);
		return Treffer.get(0);
	}

	private List<JTextField> felder(String Tooltip)
	{
		List<JTextField> Treffer = new ArrayList<>();
		for(Component c : alle(Mainframe.getContentPane()))
			if(c instanceof JTextField && ((JTextField) c).getToolTipText().startsWith(Tooltip))
				Treffer.add((JTextField) c);
		return Treffer;
	}

	private AbstractButton knopf(String Text)
	{
		for(Component c : alle(Mainframe.getContentPane()))
			if(c instanceof AbstractButton && Text.equals(((AbstractButton) c).getText()))
				return (AbstractButton) c;
		// This is reached only when no button in the window has exactly this text.
		return fail("Kein Knopf " + Text);
	}

	private static List<Component> alle(Container Behaelter)
	{
		List<Component> Liste = new ArrayList<>();
		// Builds a depth-first list with each parent before its children, so components nested
		// inside panels and the toolbar are included as well.
		for(Component c : Behaelter.getComponents())
		{
			Liste.add(c);
			if(c instanceof Container)
				Liste.addAll(alle((Container) c));
		}
		return Liste;
	}
}
