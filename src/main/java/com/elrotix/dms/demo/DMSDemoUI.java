/*
 * Builds a one-row settings form: an address label and a text field placed by GridBagLayout in a
 * panel that fills the frame.
 */
package com.elrotix.dms.demo;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.WindowConstants;

public class DMSDemoUI extends JFrame {
    
	private static final long serialVersionUID = 1L;
	
	
	JLabel lblAddress;
	JPanel pnlSettings;
	JTextField txtAddress;
    public DMSDemoUI() {
        setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE);
        initComponents();
    }

    private void initComponents() {
    	
    	GridBagLayout settingsLayout = new GridBagLayout();
    	pnlSettings = new JPanel(settingsLayout);    	
    	
    	lblAddress = new JLabel();        
    	lblAddress.setText("address");       
    	txtAddress = new JTextField();
    	// Weights 50 and 100 split extra width one to two between the label and field columns;
    	// with 30 spare pixels the label cell gains 10 and the field cell 20, while the label
    	// keeps its preferred size and stays centred.
    	settingsLayout.setConstraints(lblAddress, new GridBagConstraints(0, 0, 1, 1, 50.0, 20.0,
                GridBagConstraints.CENTER, GridBagConstraints.NONE,
                new Insets(0, 0, 0, 0),
                0, 0));
    	
    	// The text field takes the next column and widens with it.
    	settingsLayout.setConstraints(txtAddress, new GridBagConstraints(1, 0, 1, 1, 100.0, 20.0,
                GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
                new Insets(0, 0, 0, 0),
                0, 0));
    	
    	pnlSettings.add(lblAddress, 0);
    	pnlSettings.add(txtAddress, 1);
    	this.add(pnlSettings);
    	
        // On a JFrame this sets the content pane's layout; a no-argument GridLayout gives each
        // component a column in one row, so the single panel fills the window.
        this.setLayout(new GridLayout());
        pack();
    }

  
    public static void main(String args[]) {
        new DMSDemoUI().setVisible(true);
    }



}
