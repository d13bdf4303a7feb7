import static org.junit.jupiter.api.Assertions.*;

import java.awt.BorderLayout;

import org.junit.jupiter.api.Test;

/*
 * Starts the application as a user does. Its animation thread keeps running, so this class
 * has a JVM of its own (surefire reuseForks=false).
 */
class AnimationStartTest {
	@Test
	void mainShowsFrameAndAnimates() throws InterruptedException {
		Animation.main(new String[0]);
		assertEquals("Hypocycloid", Animation.prFrame.getTitle());
		BorderLayout layout=(BorderLayout)Animation.prFrame.getLayout();
		assertSame(Animation.grPanel, layout.getLayoutComponent(BorderLayout.CENTER));
		assertSame(Animation.crPanel, layout.getLayoutComponent(BorderLayout.WEST));
		assertTrue(Animation.grPanel.thread.isAlive());
		int start=Animation.k;
		for (int i=0; i<100 && Animation.k<=start+10; i++) Thread.sleep(100);
		assertTrue(Animation.k>start+10, "k stays at "+Animation.k);
	}
}
