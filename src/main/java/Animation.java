import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Toolkit;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/*
 * A class for manipulaing the main application window
 *
 */



public class Animation {
	static Color bkColor=Color.white; //Background Color
	static Color drColor=Color.black; //Drawing Color
	static Color ccColor=Color.red;
	static Color ddColor=Color.blue;
	
	static boolean bAxes=true;	//Axes flag
	static boolean bMRad=true;	//Moving Radius flag
	static boolean bDCrv=true;	// Drawn Curve flag  
	static boolean bBCrv=true;	// Base Curve flag  
	static boolean bMCrv=true;	// Moving Curve flag  

	static int xMax=0;		// The width of the screen
	static int yMax=0;		// The height of the screen
	
	static int msec=50;	// Time delay between drawings; 
	static boolean newData=true;// New Data flag (wheather initialization is needed)
	static boolean waiting=false; // Waiting flag (wheather we are paused)	

	// Here are more components of the application :
	static Frame prFrame;			// The main Frame
	static GraphPanel grPanel;	//Graphical Panel
	static ControlPanel crPanel;// Controlling Panel
	
	/**
	 * The first method to be called
	 */
	public static void main(String[] args)
	{
//Initialization////////////////////////////////////////////////////////////
		prFrame=new Frame("Hypocycloid");	// Initializing the main frame
		
		Dimension scrnSize = Toolkit.getDefaultToolkit().getScreenSize(); // Obtaining the size of the screen
		// Used to size the off-screen image in GraphPanel.
		xMax=scrnSize.width; yMax=scrnSize.height;
		
		// These bounds become the restored size when the maximized frame is restored.
		prFrame.setBounds(20,20,640,480);	
		prFrame.setExtendedState(Frame.MAXIMIZED_BOTH);	
		
		// Define what should happen when the application is closed
		prFrame.addWindowListener(new WindowAdapter() {
				@Override
				public void windowClosing(WindowEvent e) {System.exit(0);}
			});

		//Graphical settings of our application /////////////////////////////////
		prFrame.setLayout(new BorderLayout());
		grPanel=new GraphPanel();	
		prFrame.add(grPanel,BorderLayout.CENTER);	//Graphical Panel displays our drawings
		crPanel=new ControlPanel();
		prFrame.add(crPanel,BorderLayout.WEST);	//Controlling Panel allows user to interfere with our model
		// The main thread is waiting for userActions in Controlling Panel
/////////////////////////////////////////////////////////////////////////////
		prFrame.setVisible(true);
		// Started last because the first paint calls init, which reads crPanel.
		grPanel.thread.start();		// This thread draws on Graphical Panel 
	}

// And finally, the methods of drawing our drawings.
	
	//First of all, we need to initialize our calculations
	static int n=5000; //Number of steps in our drawing
	static int k=0; //Step counter
	
	// The parameters of our drawing
	static double r0=4, r1=1, ll=1; 
	
	/**
	 * These are sized from n when the class loads, so n must be initialized above them and must
	 * not change unless they are reallocated.
	 */
	static double[] ppx=new double[n]; //The array of x-coordinates of the moving point p 
	static double[] ppy=new double[n]; //The array of y-coordinates of the moving point p 
	
	static double[] ccx=new double[n]; //The array of x-coordinates of the center of c 
	static double[] ccy=new double[n]; //The array of y-coordinates of the center of c 
	
	/**
	 * Calculating several points on the trajectory of p.
	 * ppx, ppy now contain coord. of points of the trajectory
	 * order of the array of points is important
	 *
	 * This method should be called every time we change our parameters
	 */
	public static void init(){
		// Negative radii are taken by magnitude. ll keeps its sign, and draw uses its absolute
		// value for sizing.
		r0=Math.abs(crPanel.getR0());
		r1=Math.abs(crPanel.getR1());
		ll=crPanel.getLL();
		double a;
		for (int i=0; i < n; i++){
			// The center angle a*r1/r0 is 16*PI*i/n, so over n steps the center circles the base
			// circle 8 times whatever the radii. For example, i=2500 puts it at 8*PI, four turns.
			a=16*i*Math.PI*r0/r1/n;
			
			ccx[i]=(r0-r1)*Math.cos(a*r1/r0);
			ccy[i]=(r0-r1)*Math.sin(a*r1/r0);

			ppx[i]=ccx[i]+ll*Math.cos(a*(r0-r1)/r0);
			// Subtracting the sine turns the point the opposite way to its center, as for a circle
			// rolling inside the base circle.
			ppy[i]=ccy[i]-ll*Math.sin(a*(r0-r1)/r0);
		};
		// Restarts from the first point so the drawn curve shows only the new parameters.
		k=0;
	}
	
/**
 * Round a double value to an integer
 * @param x A double to be casted into integer
 * @return An integer nearest to x
 */
static int round(double x) 
{
	// Halves round up: 2.5 gives 3 and -2.5 gives -2. -2.7 gives -3, where an int cast would give
	// -2.
	return (int)Math.floor(x+0.5);
}

/**
 * Write a string to console with a new string sequence
 * @param s The string to be written to console
 */
public static void writeLn(String s)
{
	System.out.println(s);
}
/**
 * Write a string to console without a new string sequence
 * @param s the string to be written to console
 */
public static void write(String s)
{
	System.out.print(s);
}
	
/** Draw the current step k of the calculations
 */
	
public static void draw(int w, int h, Graphics grp){
	
	
	
	// Screen y grows downward, so model y values are subtracted from y throughout.
	int x=round(w/2.0);	// points of (0,0) in our coordinate system
	int y=round(h/2.0);
	
	int minAx=w; 		// minimal of axis : x or y
	
	// Making everything fit into one screen
	if (h<w) minAx=h;
	
	double maxr0=r0;
	// maxr0 is the farthest reach of anything drawn from the origin. With r1<r0 the center runs at
	// r0-r1 and the point reaches r0-r1+|ll|, e.g. r0=4, r1=1, ll=2 gives 5.
	if (r1<r0 && Math.abs(ll)>r1)
	{
		maxr0=(r0-r1)+Math.abs(ll);
	};
	
	// With r1>r0 the center runs at r1-r0 and the moving circle reaches 2*r1-r0. A point beyond
	// its rim reaches r1-r0+|ll|.
	if (r1>r0) {
		maxr0=2*r1-r0;
		if (Math.abs(ll)>r1)
		maxr0=maxr0-r1+Math.abs(ll);
	};
	
	// Fits maxr0 into half the shorter side with 15 pixels spare at each edge, e.g. 630 pixels and
	// maxr0=4 give 75 pixels per unit.
	double koef=0.5*(minAx-30)/maxr0;
	
	grp.setColor(bkColor);
	grp.fillRect(0,0,w,h);	// repainting the background
	grp.setColor(drColor);
	if (bAxes)		//drawing axes (if we need to)
	{
		grp.drawLine(x,0,x,h);
		grp.drawLine(0,y,w,y);
	};
	
	if (bBCrv)
	grp.drawOval(x-round(koef*r0),y-round(koef*r0),round(2*koef*r0),round(2*koef*r0));
	
	// Drawing the whole traectory
	if (bDCrv)
	{
		grp.setColor(ccColor);
		
		int x1=round(koef*ppx[0]);
		int y1=round(koef*ppy[0]);
		int x2, y2;
		// Joins consecutive points up to the current step k. At k=0 no segment is drawn and only
		// the dot at ppx[0] shows.
		for (int i=1; i<=k ; i++){
			x2=x1;
			y2=y1;
			
			x1=round(koef*ppx[i]);
			y1=round(koef*ppy[i]);
// The Process of Drawing
			grp.drawLine(x+x2, y-y2, x+x1, y-y1);
			};
		grp.fillOval(x+x1-3,y-y1-3,6,6);
		grp.setColor(drColor);
	};
	
	// Drawing the moving radius (if we need to)
	
	if(bMRad)
	{
		grp.setColor(ddColor);
		double ax, ay, cc;
		ax=ppx[k]-ccx[k];
		ay=ppy[k]-ccy[k];
		
		// Scales the center-to-point vector to length r1, so the blue line is the moving circle's
		// diameter through the point.
		cc=r1/Math.sqrt(ax*ax+ay*ay);
		
		ax=cc*ax;
		ay=cc*ay;
		
		grp.drawLine(x+round(koef*(ccx[k]-ax)),y-round(koef*(ccy[k]-ay)),x+round(koef*(ccx[k]+ax)),y-round(koef*(ccy[k]+ay)));
		grp.fillOval(x+round(koef*ccx[k])-3,y-round(koef*ccy[k])-3,6,6);
		
		grp.setColor(drColor);
		// This segment runs from the center to the point, |ll| long in model units.
		grp.drawLine(x+round(koef*ccx[k]),y-round(koef*ccy[k]),x+round(koef*ppx[k]),y-round(koef*ppy[k]));
	}
	
	// Drawing the moving circle (if we need to)
	
	if(bMCrv)
	{
		// The top-left corner is the center moved left by r1 and up by r1, the latter flipped to
		// screen y.
		grp.drawOval(x+round(koef*(ccx[k]-r1)),y-round(koef*(ccy[k]+r1)),round(2*koef*r1),round(2*koef*r1));
	}
}

	
	public static void next()
	//Advance to the next step k, wrapping around after the last one
	{
	k++;
	// Keeps k in 0..n-1, a valid index into the arrays, and restarts the curve after the last
	// step.
	if (k==n)
	{
		k=0;
		}
	
	}
}
