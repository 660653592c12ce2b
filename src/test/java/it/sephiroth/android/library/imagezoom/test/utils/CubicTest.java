package it.sephiroth.android.library.imagezoom.test.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class CubicTest {

	private final Easing cubic = new Cubic();

	@Test
	public void curvesRunFromStartToStartPlusEnd() {
		// start 10, change 100, over 2 time units
		assertEquals(10, cubic.easeIn(0, 10, 100, 2), 1e-9);
		assertEquals(22.5, cubic.easeIn(1, 10, 100, 2), 1e-9);
		assertEquals(110, cubic.easeIn(2, 10, 100, 2), 1e-9);

		assertEquals(10, cubic.easeOut(0, 10, 100, 2), 1e-9);
		assertEquals(97.5, cubic.easeOut(1, 10, 100, 2), 1e-9);
		assertEquals(110, cubic.easeOut(2, 10, 100, 2), 1e-9);

		assertEquals(10, cubic.easeInOut(0, 10, 100, 2), 1e-9);
		assertEquals(16.25, cubic.easeInOut(0.5, 10, 100, 2), 1e-9);
		assertEquals(60, cubic.easeInOut(1, 10, 100, 2), 1e-9);
		assertEquals(103.75, cubic.easeInOut(1.5, 10, 100, 2), 1e-9);
		assertEquals(110, cubic.easeInOut(2, 10, 100, 2), 1e-9);
	}
}
