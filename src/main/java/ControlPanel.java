import java.awt.Button;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/*
 * A class for manipulating the left panel
 */
class ControlPanel extends Panel implements ActionListener {
	// Double parameters of Curve
	private double R0=4; 		// Radius of the basic circle
	private double R1=1;		// Radius of the rolling circle
	private double LL=1;		// Initial distance from the center of the moving circle to our point
	
	/**
	 * Values change only on START. Typing in a field has no effect until then.
	 */
	public double getR0()
	{
		return R0;
	}
	
	public double getR1()
	{
		return R1;
	}
	
	public double getLL()
	{
		return LL;
	}
		
	/////////Creating buttons on the Control Panel/////////////////////////////////////
	private Button btnBack=new Button("Background");
	private Button btnAxes=new Button("Axes");
	private Button btnBCrv=new Button("Base Curve");
	private Button btnDCrv=new Button("Drawn Curve");
	private Button btnMRad=new Button("Moving Radius");
	private Button btnMCrv=new Button("Moving Curve");
	private Button btnStrt=new Button("START");
	private Button btnWait=new Button("WAITING");
	
	
	
	///////////////////Creating labels to identify the parameters//////////////////
	private Label labR0=new Label("Radius of basis circle:",Label.CENTER);
	private Label labR1=new Label("Radius of moving circle:",Label.CENTER);
	private Label labLL=new Label("Distance:",Label.CENTER);
	
	///////////////////Creating Textfields where parameters can be changed/////////
	private TextField txtR0=new TextField("4.0");
	private TextField txtR1=new TextField("1.0");
	private TextField txtLL=new TextField("1.0");
	

	// The Controlling Panel constructor called in the ////////////////////////////
	// main method of the application 
	public ControlPanel (){
		// Creating ControlPanel
		// Setting grid layout for ControlPanel
		setBackground(Animation.bkColor);
		// Twenty rows in one column. The 15 components fill the top rows, so each keeps a row's
		// height instead of stretching over the panel.
		setLayout(new GridLayout(20,1,5,5));	
		// Adding components to our Control Panel
		
		//Labels //////////////////////////////////////////////////////////
		add(labR0);
		add(txtR0);
		add(labR1);
		add(txtR1);
		add(labLL);
		add(txtLL);
		////////////////////////////////////////////////////////////
		add(btnStrt);
		btnStrt.addActionListener(this);
	
		
		add(btnWait);
		btnWait.addActionListener(this);
			
		add(btnAxes);
		btnAxes.addActionListener(this);
		
		add(btnBCrv);
		btnBCrv.addActionListener(this);
		
		add(btnMCrv);
		btnMCrv.addActionListener(this);
		
		add(btnMRad);
		btnMRad.addActionListener(this);
		
		add(btnDCrv);
		btnDCrv.addActionListener(this);
	}
	
	/////Processing the User Interference with the ControlPanel///////////////////
	@Override
	public void actionPerformed(ActionEvent e) {
		Object s = e.getSource();
		if (s == btnStrt) {
			// A decimal comma is accepted by mapping it to a point. Text that does not parse
			// throws NumberFormatException out of this listener; fields parsed before it keep
			// their new values, but newData stays false, so init does not run.
			R0=Double.parseDouble(txtR0.getText().trim().replace(',', '.'));
			R1=Double.parseDouble(txtR1.getText().trim().replace(',', '.'));
			LL=Double.parseDouble(txtLL.getText().trim().replace(',', '.'));
			// Set only after all three values are stored, since init reads them through the
			// getters on the next paint.
			Animation.newData=true;
			// START also resumes a paused animation and resets the pause button label.
			Animation.waiting=false;
			btnWait.setLabel("WAITING");
		};
		
		if (s == btnWait) {
			// The label names what the next press will do.
			Animation.waiting = !Animation.waiting;
			if (Animation.waiting) {
							btnWait.setLabel("CONTINUE");
						} else {
							btnWait.setLabel("WAITING");
						}
		};
		
		// These flags are read only by draw, so a toggle shows on the next paint even while
		// paused.
		if (s == btnAxes) Animation.bAxes = !Animation.bAxes;
		if (s == btnBCrv) Animation.bBCrv = !Animation.bBCrv;
		if (s == btnDCrv) Animation.bDCrv = !Animation.bDCrv;
		if (s == btnMRad) Animation.bMRad = !Animation.bMRad;
		if (s == btnMCrv) Animation.bMCrv = !Animation.bMCrv;
	}
	
	public static void writeLn(String s)
	{
		System.out.println(s);
	}
	
	public static void write(String s)
	{
		System.out.print(s);
	}
}
