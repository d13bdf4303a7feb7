/*
 * Drives a fresh ControlPanel the way a user would, by setting its text fields and calling its
 * buttons' listeners on the test thread, then checks Animation's static state and the pixels
 * Animation.draw paints into a BufferedImage. Because the model lives in static fields, setUp puts
 * back the panel link and every display flag before each test, and tests that need the waiting
 * state set it themselves.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.awt.Button;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.image.BufferedImage;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/*
 * The model, the drawing and the Controlling Panel, joined as Animation.main joins them,
 * without the animation thread.
 */
class AnimationTest {
	// 0.5*(min(W,H)-30) puts maxr0 at 150 pixels from the origin (X,Y)
	static final int W=430, H=330, X=215, Y=165;
	/**
	 * Packed RGB ints, so they compare directly with BufferedImage.getRGB on a TYPE_INT_RGB image.
	 */
	static final int BLACK=Color.black.getRGB(), WHITE=Color.white.getRGB(), RED=Color.red.getRGB();

	ControlPanel panel;

	@BeforeEach
	void setUp() {
		panel=new ControlPanel();
		// Animation reads its radii and distance from crPanel, so each test's fields must be the
		// ones it consults.
		Animation.crPanel=panel;
		Animation.bAxes=Animation.bBCrv=Animation.bMCrv=Animation.bMRad=Animation.bDCrv=true;
		Animation.waiting=false;
	}

	<T> List<T> parts(Class<T> type) {
		// Keeps the panel's own component order, which start relies on: the first three TextFields
		// feed getR0, getR1 and getLL, in that order.
		return Arrays.stream(panel.getComponents()).filter(type::isInstance).map(type::cast).toList();
	}

	Button button(String label) {
		// Matches the current label, and the WAITING button reads CONTINUE while waiting, so look
		// it up before pressing it.
		return parts(Button.class).stream().filter(b -> b.getLabel().equals(label)).findFirst().orElseThrow();
	}

	void press(Button b) {
		for (ActionListener l : b.getActionListeners())
			l.actionPerformed(new ActionEvent(b, ActionEvent.ACTION_PERFORMED, b.getLabel()));
	}

	void start(String... values) {
		List<TextField> fields=parts(TextField.class);
		// values needs at least three entries.
		for (int i=0; i<3; i++) fields.get(i).setText(values[i]);
		press(button("START"));
	}

	BufferedImage draw() {
		BufferedImage img=new BufferedImage(W, H, BufferedImage.TYPE_INT_RGB);
		Animation.draw(W, H, img.getGraphics());
		return img;
	}

	// The pixel at model offset (dx, dy) in pixels from the origin
	static int at(BufferedImage img, int dx, int dy) {
		// Model y points up and image rows grow downward, so at(img, 0, 120) reads pixel (215,
		// 45).
		return img.getRGB(X+dx, Y-dy);
	}

	@Test
	void initTracesHypocycloidOfFieldValues() {
		Animation.k=7;
		Animation.init();
		assertEquals(0, Animation.k);
		// The panel's initial values fit R=4, r=1, d=1: point 0 sits at (R-r+d, 0)=(4, 0) and the
		// centre at (R-r, 0)=(3, 0).
		assertEquals(4, Animation.ppx[0], 1e-9);
		assertEquals(0, Animation.ppy[0], 1e-9);
		assertEquals(3, Animation.ccx[0], 1e-9);
		assertEquals(0, Animation.ccy[0], 1e-9);
		// (R-r)cos t + d cos((R-r)t/r), (R-r)sin t - d sin((R-r)t/r), t running to 16*PI over n steps
		int i=1000;
		double t=16*Math.PI*i/Animation.n;
		assertEquals(3*Math.cos(t)+Math.cos(3*t), Animation.ppx[i], 1e-9);
		assertEquals(3*Math.sin(t)-Math.sin(3*t), Animation.ppy[i], 1e-9);

		// init takes the sizes of both radii but keeps the sign of the distance.
		start("-4", "-1", "-1");
		Animation.init();
		assertEquals(4, Animation.r0);
		assertEquals(1, Animation.r1);
		assertEquals(-1, Animation.ll);
	}

	@Test
	void nextWrapsAfterLastStep() {
		// k runs from 0 to n-1 and wraps to 0.
		Animation.k=Animation.n-1;
		Animation.next();
		assertEquals(0, Animation.k);
	}

	@Test
	void drawFitsPointBeyondMovingCircle() {
		start("4", "1", "2");	// maxr0=4-1+2=5: 30 pixels a unit
		Animation.init();
		Animation.bAxes=false;
		BufferedImage img=draw();
		// The base circle's radius 4 times 30 gives 120 pixels. Pixel (0, 140) lies outside it on
		// the vertical axis, so only the axes can blacken it.
		assertEquals(BLACK, at(img, 0, 120));	// top of the base circle
		assertEquals(RED, at(img, 150, -2));	// dot at point 0, (5, 0)
		assertEquals(WHITE, at(img, 0, 140));
		Animation.bAxes=true;
		assertEquals(BLACK, at(draw(), 0, 140));
	}

	@Test
	void drawFitsMovingCircleLargerThanBase() {
		start("1", "2", "1");	// maxr0=2*2-1=3: 50 pixels a unit; point 0 at the origin
		Animation.init();
		Animation.bAxes=false;
		BufferedImage img=draw();
		assertEquals(BLACK, at(img, 0, 50));	// top of the base circle
		assertEquals(BLACK, at(img, -150, 0));	// far side of the moving circle
		assertEquals(RED, at(img, 0, -2));
		// With every flag off, each pixel checked above goes white, so it was painted only by a
		// flagged part.
		Animation.bBCrv=Animation.bMCrv=Animation.bMRad=Animation.bDCrv=false;
		img=draw();
		assertEquals(WHITE, at(img, 0, 50));
		assertEquals(WHITE, at(img, -150, 0));
		assertEquals(WHITE, at(img, 0, -2));
	}

	@Test
	void roundTakesHalvesUp() {
		// -2.5 gives -2, so halves go toward positive infinity, not away from zero.
		assertEquals(3, Animation.round(2.5));
		assertEquals(-2, Animation.round(-2.5));
		assertEquals(-3, Animation.round(-2.7));
	}

	@Test
	void startStoresFieldsAndResumes() {
		Button wait=button("WAITING");
		press(wait);
		Animation.newData=false;
		start("5", "1,5", "2");
		assertEquals(5, panel.getR0());
		assertEquals(1.5, panel.getR1());
		assertEquals(2, panel.getLL());
		assertTrue(Animation.newData);
		assertFalse(Animation.waiting);
		assertEquals("WAITING", wait.getLabel());

		Animation.newData=false;
		// The empty field's parse failure escapes the listener before newData is set.
		assertThrows(NumberFormatException.class, () -> start("5", "", "2"));
		assertFalse(Animation.newData);
	}

	@Test
	void waitingHoldsTheStepUntilContinue() {
		GraphPanel graph=new GraphPanel();
		graph.setSize(W, H);
		// No window or thread exists, so the panel gets its own back buffer and paint draws
		// through it.
		graph.img=new BufferedImage(W, H, BufferedImage.TYPE_INT_RGB);
		graph.grp=graph.img.getGraphics();
		Graphics screen=new BufferedImage(W, H, BufferedImage.TYPE_INT_RGB).getGraphics();
		Animation.k=5;
		Animation.newData=true;
		Button wait=button("WAITING");
		press(wait);
		assertTrue(Animation.waiting);
		assertEquals("CONTINUE", wait.getLabel());
		// newData makes paint call init, which resets k to 0; waiting then keeps it from stepping.
		graph.paint(screen);	// init restarts at step 0, which is held
		assertEquals(0, Animation.k);
		press(wait);
		assertFalse(Animation.waiting);
		assertEquals("WAITING", wait.getLabel());
		graph.paint(screen);
		assertEquals(1, Animation.k);
	}

	@Test
	void togglesFlipTheirOwnFlag() {
		String[] labels={"Axes", "Base Curve", "Moving Curve", "Moving Radius", "Drawn Curve"};
		// setUp turned every flag on, so after the i-th press exactly the first i+1 flags are off.
		for (int i=0; i<labels.length; i++) {
			press(button(labels[i]));
			boolean[] flags={Animation.bAxes, Animation.bBCrv, Animation.bMCrv, Animation.bMRad, Animation.bDCrv};
			for (int j=0; j<flags.length; j++) assertEquals(j>i, flags[j], labels[j]);
		}
	}
}
