/*
 * Computes a points total from ship counts in a Swing window. Each of thirteen rows takes a typed
 * count, multiplies it by a fixed factor and shows the product, and a total field sums all rows.
 * The constructor calls build_UI, which creates the frame, fills the absolutely laid-out panel
 * through Build_Mainpanel and the toolbar through Build_Toolbar, then shows the window.
 * keyReleased reads its numbers back out of the text fields, so the Punkte fields are the only
 * stored state. Clear resets every field to zero, and both Close and the window's close box end
 * the JVM.
 */
package Lorsanix;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JToolBar;
import javax.swing.UIManager;
import javax.swing.border.BevelBorder;

public class Lorsanix_2 extends JComponent implements ActionListener, ItemListener, FocusListener, KeyListener
{
//---Mainframe-Komponenten-------------------------------------------------------------------------------------------------------------------
	private JFrame Mainframe;
	private JPanel Mainpanel;
	private JPanel Toppanel;
	private JToolBar Toolbar;
//-------------------------------------------------------------------------------------------------------------------------------------------
//---Toppanel-Komponenten--------------------------------------------------------------------------------------------------------------------
	private JTextField[]		Schiff;
	/**
	 * Namen and Faktoren are parallel by index: row i shows Namen[i] and multiplies by
	 * Faktoren[i]. Both hold 13 entries, matching the literal 13 in every loop and array size
	 * below.
	 */
	private String[]				Namen = {"Piranhas","Haie","Taifune","Hackboote","Tsunami","Enterprise","Atlantis","Qualle","Blizzard","Bermuda","Hurricane","Kitty Hawk","KS Erfahrung"};
	private String[]				Faktoren = {"125","250","875","275","1600","3000","8600","125","1000","2600","1312.5","4500","10"};
	private JTextField[]		Punkte;
	private JTextField			Gesamtpunkte;
//-------------------------------------------------------------------------------------------------------------------------------------------
//---Toolbar-Komponenten---------------------------------------------------------------------------------------------------------------------
	private JButton Clear;
	private JButton Close;
//-------------------------------------------------------------------------------------------------------------------------------------------

//---Panel-Methoden--------------------------------------------------------------------------------------------------------------------------

	private void Build_Mainpanel()
	{
		// Sized 13 to match Namen and Faktoren. Adding a row means changing these sizes and the
		// loop bounds in Build_Mainpanel, actionPerformed and keyReleased together.
		Schiff						= new JTextField[13]; 
		Punkte						= new JTextField[13];
		Toppanel.add(Label(Toppanel,"Schiffstyp", 45 ,8,Color.RED));
		Toppanel.add(Label(Toppanel,"Punktefaktor", 200 ,8,Color.RED));
		// Rows are 20 pixels apart: row i puts labels at y = 28+20i and fields at 25+20i. The last
		// row, i = 12, uses 268 and 265, so the total row at 288 and 285 sits one step below it.
		for(int i = 0;i<13;i++)
		{
			Toppanel.add(Label(Toppanel,Namen[i], 45, 28+i*20, Color.BLACK));
			// The x values passed to the helpers are centres, because the helpers subtract half
			// the component's width.
			Schiff[i]	= Textfeld(Toppanel,7,"Anzahl der "+Namen[i]+" eingeben", 130, 25+i*20);
			Schiff[i].addKeyListener(this);
			// Both starting texts must parse. keyReleased runs Double.parseDouble on every Punkte
			// field, not only the edited one.
			Schiff[i].setText("0");
			Toppanel.add(Schiff[i]);
			Toppanel.add(Label(Toppanel,"x "+Faktoren[i], 200, 28+i*20, Color.BLACK));
			Punkte[i]	= Textfeld(Toppanel,7,"Punktewert der "+Namen[i],270,25+i*20);
			// Read-only, so only keyReleased and Clear write these fields, and their text stays
			// something parseDouble accepts.
			Punkte[i].setEditable(false);
			Punkte[i].setText("0.0");
			Toppanel.add(Punkte[i]);
		}
		Toppanel.add(Label(Toppanel, "Gesamtpunkte:", 130, 288, Color.RED));
		Gesamtpunkte		= Textfeld(Toppanel, 15, "Gesamtpunktezahl",238,285);
		Gesamtpunkte.setEditable(false);
		Gesamtpunkte.setText("0.0");
		Toppanel.add(Gesamtpunkte);
		
	}//private void Build_Mainpanel
//-------------------------------------------------------------------------------------------------------------------------------------------

//---Toolbar-Methoden------------------------------------------------------------------------------------------------------------------------

	private void Build_Toolbar()
	{
		// This overload sets no bounds, because the JToolBar places its own children.
		Clear =				Button("Clear","Setzt alle Werte 0");
		Clear.addActionListener(this);
		Toolbar.add(Clear);
		// The relative name resolves against the class's package, so the image is looked up as
		// Lorsanix/aquata_logo.png on the classpath.
		Toolbar.add(new JLabel(new ImageIcon(getClass().getResource("aquata_logo.png"))));
		Close				= Button("Close","Schliesst Fenster");
		Close.addActionListener(this);
		Toolbar.add(Close);
	}//private void Build_Toolbar
//-------------------------------------------------------------------------------------------------------------------------------------------

//---Implementierungsmethoden----------------------------------------------------------------------------------------------------------------

	public Lorsanix_2(int Breite, int Hoehe)
	{
		// Building and showing happen inside construction, so a caller needs only new.
		build_UI(Breite, Hoehe);
	}
//-------------------------------------------------------------------------------------------------------------------------------------------
	public static void main(String[] args) 
	{
		// Asks for a window of 312 by 392 pixels. No reference is kept; the frame and its
		// listeners hold this object.
		new Lorsanix_2(312,392);
	}
//-------------------------------------------------------------------------------------------------------------------------------------------
	public void actionPerformed(ActionEvent ae) 
	{
		// Checks the source by identity against the two toolbar buttons. Any other source does
		// nothing.
		Object Source = ae.getSource();
		if(Source == Clear)
		{
			// Resets counts to "0" and points to "0.0", the same values Build_Mainpanel starts
			// with, so later parsing still works.
			for(int i = 0; i<13; i++)
			{
				Punkte[i].setText("0.0");
				Schiff[i].setText("0");
				Gesamtpunkte.setText("0.0");
			}
		}
		else if(Source == Close)
			System.exit(0);
	}//public void actionPerformed
	
//-------------------------------------------------------------------------------------------------------------------------------------------
	public void keyReleased(KeyEvent ke)
	{
		Object 				Source 			= ke.getSource();
		double 				gesPunkte		= 0.0;
		// One pass does two things: it recomputes the row whose field fired, and it adds up all 13
		// rows. The other rows add the text they already hold.
		for(int i = 0;i<13;i++)
		{
			// Any key release in a count field runs this, arrow keys included, so values are
			// recomputed even when the text is unchanged.
			if(Source == Schiff[i])
			{	
				// An emptied field shows "0" again. Typing after it, such as "05", still works,
				// because parseInt("05") gives 5.
				if(Schiff[i].getText().compareTo("") == 0)
					Schiff[i].setText("0");
				// Only the row whose field fired is recomputed, e.g. 4 Haie give 4 * 250 = 1000.0.
				// Faktoren are doubles because of 1312.5. A count that is no whole number, or too large
				// for an int, gives the row 0 points.
				double Punktewert = 0.0;
				try
				{
					Punktewert = Integer.parseInt(Schiff[i].getText()) * Double.parseDouble(Faktoren[i]);
				}
				catch(NumberFormatException e) {}
				// Double.toString always adds a decimal part, for example 2 * 1312.5 gives
				// "2625.0" and 3 * 125 gives "375.0".
				Punkte[i].setText(Double.toString(Punktewert));
			}
			// This parse relies on each Punkte field holding only "0.0" or output of
			// Double.toString. The fields are read-only, so nothing else gets in.
			gesPunkte += Double.parseDouble(Punkte[i].getText());
		}
		// For example, 4 Haie (1000.0) plus 2 Hurricane (2625.0) with all other rows at 0 gives
		// "3625.0".
		Gesamtpunkte.setText(Double.toString(gesPunkte));
	}
//-------------------------------------------------------------------------------------------------------------------------------------------
	public void keyPressed(KeyEvent ke){}
	/**
	 * Empty bodies that the implemented listener interfaces require.
	 */
	public void keyTyped(KeyEvent ke){}
	public void focusLost(FocusEvent fe){}
	//-------------------------------------------------------------------------------------------------------------------------------------------
	public void focusGained(FocusEvent fe){} 
	//-------------------------------------------------------------------------------------------------------------------------------------------
	public void itemStateChanged(ItemEvent ie){}
	//-------------------------------------------------------------------------------------------------------------------------------------------
	private void build_UI(int Breite, int Hoehe)
	{
		try 
		{
			// Set before any component is created, so every component uses the system look. On
			// failure it only prints a message and keeps the default look.
			UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
		}
		catch(Exception e) 
		{
			System.out.println("Cannot switch look & feel");
		}
		Mainframe				= new JFrame("Aquata Lorsanix");
		// The maximum and preferred sizes are both Breite by Hoehe, and pack uses the preferred
		// size.
		Mainframe.setMaximumSize(new Dimension(Breite,Hoehe));
		Mainframe.setPreferredSize(new Dimension(Breite,Hoehe));
		Mainframe.setResizable(false);
		Toppanel				= new JPanel();
		Toppanel.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));
		// With no layout manager, each child appears only where its own setBounds puts it. That is
		// why the positioned helper overloads set bounds.
		Toppanel.setLayout(null);
		// Must run after the border is set, because the helpers read Panel.getInsets(), which
		// includes the bevel border's width.
		Build_Mainpanel();
		Toolbar					= new JToolBar("Toolbar");
		Toolbar.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));
		// Not floatable, so the toolbar stays fixed at the top of the BorderLayout.
		Toolbar.setFloatable(false);
		Build_Toolbar();
		Mainpanel				= new JPanel();
		Mainpanel.setLayout(new BorderLayout());
		Mainpanel.add(Toolbar, BorderLayout.NORTH);
		Mainpanel.add(Toppanel,BorderLayout.CENTER);
		Mainframe.add(Mainpanel);
		// Passes this component in; the adapter's closing handler exits the JVM.
		Mainframe.addWindowListener(new CloseAdapter(this));
		// With resizing off, pack sizes the frame from the preferred size of Breite by Hoehe.
		Mainframe.pack();
		// Shown only after pack, so the window first appears at its final size.
		Mainframe.setVisible(true);
			
	}
//---Komponentenmethoden---------------------------------------------------------------------------------------------------------------------

		
	private JLabel Label(JPanel Panel, String Text, int x, int y, Color Farbe)
	{
		// x is the horizontal centre and y is measured from the panel's top inset. A label 60
		// pixels wide at x = 45 gets a left edge at 15.
		JLabel 	Label 						= new JLabel(Text);
		Insets 	Panel_Insets 				= Panel.getInsets();
		Dimension size 						= Label.getPreferredSize();
		Label.setBounds(x - size.width/2, y + Panel_Insets.top, size.width, size.height);
		Label.setForeground(Farbe);
		// Font.decode with only a name gives that family in plain style at size 12.
		Label.setFont(Font.decode("Arial"));
		return Label;
	}//private Label
//-------------------------------------------------------------------------------------------------------------------------------------------
	
	private JLabel Label(String Text, Color Farbe)
	{
		// Unpositioned variant for containers whose layout manager sets bounds.
		JLabel Label 						= new JLabel(Text);
		Label.setForeground(Farbe);
		Label.setFont(Font.decode("Arial"));
		return Label;
	}//private Label
//-------------------------------------------------------------------------------------------------------------------------------------------
	
	private JTextField Textfeld(JPanel Panel, int CharSize, String Tooltip, int x, int y)
	{
		// The preferred width comes from the column count CharSize, so every 7-column field in a
		// row has the same width and centres the same way.
		JTextField 	TextField 				= new JTextField(CharSize);
		Insets 		Panel_Insets 			= Panel.getInsets();
		Dimension 	size 					= TextField.getPreferredSize();
		TextField.setBounds(x - size.width/2, y + Panel_Insets.top, size.width, size.height);
		TextField.setToolTipText(Tooltip);
		return TextField;
	}//private TextField
//-------------------------------------------------------------------------------------------------------------------------------------------
	
	private JTextField Textfeld(int CharSize, String Tooltip)
	{
		// Unpositioned variant; the caller's layout decides the size.
		JTextField 	TextField 				= new JTextField(CharSize);
		TextField.setToolTipText(Tooltip);
		return TextField;
	}//private TextField
//-------------------------------------------------------------------------------------------------------------------------------------------
	
	private JButton Button(JPanel Panel, String Text, String Tooltip, int x, int y)
	{
		// Same centring rule as Label: left edge is x minus half the preferred width, and the top
		// is y plus the panel's top inset.
		JButton 	Button 					= new JButton(Text);
		Insets 		Panel_Insets 			= Panel.getInsets();
		Dimension 	size 					= Button.getPreferredSize();
		Button.setBounds(x - size.width/2, y + Panel_Insets.top, size.width, size.height);
		Button.setToolTipText(Tooltip);
		return Button;
	}//private Button
//-------------------------------------------------------------------------------------------------------------------------------------------
	
	private JButton Button(String Text, String Tooltip)
	{
		JButton 	Button 					= new JButton(Text);
		Button.setToolTipText(Tooltip);
		return Button;
	}//private Button
//-------------------------------------------------------------------------------------------------------------------------------------------
	
	private JTable Table(JPanel Panel, String[][] Data, String[] Header, int x, int y)
	{
		// The bounds come from the table's preferred size, so they fit the data at creation. Rows
		// added later are not covered by the fixed bounds.
		JTable 		Table 					= new JTable(Data, Header);
		Insets 		Panel_Insets 			= Panel.getInsets();
		Dimension 	size 					= Table.getPreferredSize();
		Table.setBounds(x - size.width/2, y + Panel_Insets.top, size.width, size.height);
		Table.setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED));
		// Lets whole columns be selected, not only single cells.
		Table.setColumnSelectionAllowed(true);
		return Table;
	}//private Table
//-------------------------------------------------------------------------------------------------------------------------------------------
	
	private JTable Table(String[][] Data, String[] Header)
	{
		// Unpositioned variant with the same border and column selection as the positioned one.
		JTable 		Table 					= new JTable(Data, Header);
		Table.setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED));
		Table.setColumnSelectionAllowed(true);
		return Table;
	}//private Table
//-------------------------------------------------------------------------------------------------------------------------------------------

	private JComboBox Combobox(JPanel Panel, String[] Liste, String Tooltip, int x, int y)
	{
		// Centres on x and offsets by the top inset, like the other positioned helpers.
		JComboBox 	Combobox 				= new JComboBox(Liste);
		Insets 		Panel_Insets 			= Panel.getInsets();
		Dimension 	size 					= Combobox.getPreferredSize();
		Combobox.setBounds(x - size.width/2, y + Panel_Insets.top, size.width, size.height);
		Combobox.setToolTipText(Tooltip);
		return Combobox;
	}//private ComboBox
//-------------------------------------------------------------------------------------------------------------------------------------------

	private JComboBox Combobox(String[] Liste, String Tooltip)
	{
		// Unpositioned variant that sets only the items and the tooltip.
		JComboBox 	Combobox 				= new JComboBox(Liste);
		Combobox.setToolTipText(Tooltip);
		return Combobox;
	}//private ComboBox
//-------------------------------------------------------------------------------------------------------------------------------------------

	private void Build_Konstruktor()
	{
		
	}
}
