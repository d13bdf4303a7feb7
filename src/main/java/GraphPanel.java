import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Panel;

/*
 * A class for manipulaing the main graphical panel of our application
 * 	
 */

class GraphPanel extends Panel implements Runnable{
	Thread thread=new Thread(this,"Animation");
	
	Image img;
	Graphics grp;
	
	public GraphPanel(){}
	
	//In order to prevent from flashing, seperated from paint method 
	@Override
	public void update(Graphics g){
		// The default update clears to the background first. Painting the full off-screen image
		// directly avoids that flash.
		paint(g);
	}
	@Override
	public void run(){
		while(true){
			
			// Repainting our Graphical Panel
			repaint();
			// Sleep
			try {
				// Each paint advances one step, so 5000 steps take at least 40 seconds at 8 ms.
				if (Animation.waiting) Thread.sleep(200); 
				else 
					Thread.sleep(8);
			} catch (InterruptedException e) {
			}
		}
		
	}

	@Override
	public void paint(Graphics g){
		// Created on first paint, once the panel is displayable. Screen size covers any later
		// window size.
		if (grp==null){
			img=createImage(Animation.xMax,Animation.yMax);
			grp=img.getGraphics();
		}
		
	
		// If new parameters were sent into the ControlPanel, we need to reinitialize our model
		if (Animation.newData){
			// init and draw both run here, so the arrays are not refilled mid-draw.
			Animation.init();
			Animation.newData=false;
		}
		
		// Get current size of the drawing area
		Dimension d=getSize();
		
		// Draw into the off-screen image
		Animation.draw(d.width,d.height,grp);
		// While paused the same step is redrawn.
		if (!Animation.waiting) Animation.next();
		
		
		// Draw current drawing on graphical panel
		g.drawImage(img,0,0,this);
	}
	
	
}
