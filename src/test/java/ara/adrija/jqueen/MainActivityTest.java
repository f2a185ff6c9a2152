/*
 * Checks the activity's starting mode and its options menu. item7 and item6 switch between the
 * knight and queen boards by visibility and toast the change. Choosing the mode that is already
 * set only toasts and keeps that board's pieces, and a menu id the activity does not handle is
 * refused without a toast.
 */
package ara.adrija.jqueen;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import org.junit.Test;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

public class MainActivityTest extends BoardTest {

	@Test
	public void startsInQueenModeWithTheQueenBoardShown() {
		assertTrue(activity.SIMPL_MODE);
		assertShown(queens, knights);
	}

	/**
	 * The hidden board must be GONE, not just INVISIBLE.
	 */
	void assertShown(View shown, View hidden) {
		assertEquals(View.VISIBLE, shown.getVisibility());
		assertEquals(View.GONE, hidden.getVisibility());
	}

	@Test
	public void theMenuSwitchesBoardsAndKeepsTheActiveOne() {
		shadowOf(activity).clickMenuItem(R.id.item7);
		assertTrue(ShadowToast.showedToast("Board set to Knight mode"));
		assertShown(knights, queens);

		// The knight board was GONE when the base class drew, so it is drawn now before its cells
		// are tapped.
		draw(knights);
		tap(knights, knights.pos[0][0]);
		tap(knights, knights.pos[2][1]);
		shadowOf(activity).clickMenuItem(R.id.item7);
		assertEquals("Board is already set to Knight mode", ShadowToast.getTextOfLatestToast());
		// The move from (0,0) to (2,1) survives choosing knight mode again.
		assertArrayEquals(new int[][] {{0, 0, 1}, {0, 0, 0}, {2, 1, 2}}, knights.myRect);

		shadowOf(activity).clickMenuItem(R.id.item6);
		assertTrue(ShadowToast.showedToast("Board set to Queen mode"));
		assertShown(queens, knights);

		draw(queens);
		tap(queens, queens.pos[0][0]);
		shadowOf(activity).clickMenuItem(R.id.item6);
		assertEquals("Board is already set to Queen mode", ShadowToast.getTextOfLatestToast());
		assertEquals(1, queens.myRect[0][0]);

		int toasts = ShadowToast.shownToastCount();
		// android.R.id.copy is no item of this menu, so the activity returns false and shows
		// nothing.
		assertFalse(activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.copy)));
		assertEquals(toasts, ShadowToast.shownToastCount());
	}
}
