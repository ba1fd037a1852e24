/*
 * Builds and shows a fixed-size Swing window of placeholder widgets: an address row, a flow-laid
 * panel of labels, text fields and buttons, a second panel with its own absolute layout, a combo
 * box and a scrolling text area. The constructor runs initComponents once, and main creates the
 * frame on the event dispatch thread. Positions are hard-coded pixel rectangles, so moving one
 * component means editing its setBounds call.
 */
package com.elrotix.dms.demo;

import java.awt.Dimension;
import java.awt.EventQueue;

import javax.swing.ComboBoxModel;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

public class DMSDemo extends JFrame {

	private static final long serialVersionUID = 1L;
	
	private JButton jButton1;
	private JButton jButton2;
	private JButton jButton3;
	private JButton jButton4;
	private JComboBox jComboBox1;
	private JComboBox jComboBox2;
	private JLabel jLabel1;
	private JLabel jLabel2;
	private JLabel jLabel3;
	private JLabel jLabel4;
	private JLabel jLabel5;
	private JLabel jLabel6;
	private JPanel jPanel1;
	private JPanel jPanel2;
	private JScrollPane jScrollPane1;
	private JScrollPane jScrollPane2;
	private JTextArea jTextArea1;
	private JTextArea jTextArea2;
	private JTextField jTextField1;
	private JTextField jTextField2;
	private JTextField jTextField3;
	private JTextField jTextField4;
	
	public DMSDemo() {
		super();
		initComponents();
	}

	private void initComponents() {
		setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);
		setLocationByPlatform(true);
		setMinimumSize(new Dimension(400, 400));
		// With absolute placement nothing reflows on resize, so the size is kept fixed.
		setResizable(false);
		
		// A null layout places children only by their setBounds rectangles; a child added here
		// without bounds keeps a zero size and is not shown.
		getContentPane().setLayout(null);
		
		jScrollPane1 = new JScrollPane();
		getContentPane().add(jScrollPane1);
		jScrollPane1.setBounds(70, 290, 300, 80);
		{
			jTextArea1 = new JTextArea();
			jScrollPane1.setViewportView(jTextArea1);
			jTextArea1.setColumns(20);
			jTextArea1.setRows(5);
		}
		{
			ComboBoxModel jComboBox2Model = 
				new DefaultComboBoxModel(
						new String[] { "Item 1", "Item 2", "Item 3", "Item 4" });
			jComboBox2 = new JComboBox();
			getContentPane().add(jComboBox2);
			jComboBox2.setModel(jComboBox2Model);
			jComboBox2.setBounds(230, 110, 60, 21);
		}
		{
			jLabel6 = new JLabel();
			getContentPane().add(jLabel6);
			jLabel6.setText("jLabel6");
			jLabel6.setBounds(156, 209, 41, 17);
		}
		{
			// jPanel1 keeps the JPanel default FlowLayout, so its seven children are laid out in a
			// row by their preferred sizes and need no bounds.
			jPanel1 = new JPanel();
			getContentPane().add(jPanel1);
			jPanel1.setBounds(197, 200, 359, 35);
			{
				jLabel2 = new JLabel();
				jPanel1.add(jLabel2);
				jLabel2.setText("jLabel2");
			}
			{
				jTextField2 = new JTextField();
				jPanel1.add(jTextField2);
				jTextField2.setText("jTextField2");
			}
			{
				jButton1 = new JButton();
				jPanel1.add(jButton1);
				jButton1.setText("jButton1");
			}
			{
				jTextField4 = new JTextField();
				jPanel1.add(jTextField4);
				jTextField4.setText("jTextField4");
			}
			{
				jLabel3 = new JLabel();
				jPanel1.add(jLabel3);
				jLabel3.setText("jLabel3");
			}
			{
				jTextField3 = new JTextField();
				jPanel1.add(jTextField3);
				jTextField3.setText("jTextField3");
			}
			{
				jButton2 = new JButton();
				jPanel1.add(jButton2);
				jButton2.setText("jButton2");
			}
		}
		{
			jPanel2 = new JPanel();
			getContentPane().add(jPanel2);
			// Zero width and height leave this panel no drawing area, so nothing inside it is
			// visible at these bounds.
			jPanel2.setBounds(556, 217, 0, 0);
			jPanel2.setLayout(null);
			{
				// jButton4, jButton3, jLabel5 and jComboBox1 all start at the panel origin under
				// the null layout, so their rectangles overlap.
				jButton4 = new JButton();
				jPanel2.add(jButton4);
				jButton4.setText("jButton4");
				jButton4.setBounds(0, 0, 81, 25);
			}
			{
				jButton3 = new JButton();
				jPanel2.add(jButton3);
				jButton3.setText("jButton3");
				jButton3.setBounds(0, 0, 81, 25);
			}
			{
				jLabel5 = new JLabel();
				jPanel2.add(jLabel5);
				jLabel5.setText("jLabel5");
				jLabel5.setBounds(0, 0, 41, 17);
			}
			{
				jScrollPane2 = new JScrollPane();
				jPanel2.add(jScrollPane2);
				jScrollPane2.setBounds(360, 180, 146, 106);
				{
					jTextArea2 = new JTextArea();
					jScrollPane2.setViewportView(jTextArea2);
					jTextArea2.setColumns(20);
					jTextArea2.setRows(5);
				}
			}
			{
				jLabel4 = new JLabel();
				jPanel2.add(jLabel4);
				jLabel4.setText("jLabel4");
				jLabel4.setBounds(240, 440, 41, 17);
			}
			{
				ComboBoxModel jComboBox1Model = 
					new DefaultComboBoxModel(
							new String[] { "Item 1", "Item 2", "Item 3", "Item 4" });
				jComboBox1 = new JComboBox();
				jPanel2.add(jComboBox1);
				jComboBox1.setModel(jComboBox1Model);
				jComboBox1.setBounds(0, 0, 65, 23);
			}
		}
		{
			jTextField1 = new JTextField();
			getContentPane().add(jTextField1);
			jTextField1.setText("jTextField1");
			jTextField1.setBounds(100, 30, 470, 23);
		}
		{
			jLabel1 = new JLabel();
			getContentPane().add(jLabel1);
			jLabel1.setText("address：");
			jLabel1.setBounds(10, 30, 60, 20);
		}
		// pack sizes the window from its contents; the 400 by 400 minimum set above keeps it from
		// becoming smaller.
		pack();
	}
	

	
	public static void main(String[] args) { 
		// Swing components must be created and shown on the event dispatch thread, which
		// invokeLater schedules.
		EventQueue.invokeLater(new Runnable() {
			public void run() {
				DMSDemo inst = new DMSDemo();
				inst.setVisible(true);
			}
		});
	}
}
