/*
 * Base for Robolectric tests of the game's queen and knight boards. Before each test it builds
 * MainActivity through setup, looks up both board views and draws the queen board once. Subclasses
 * then drive a board by dispatching touch events at the centres of the rectangles in its pos
 * array, count the dots a draw paints, and read or confirm the latest alert dialog. Each test
 * draws a board before it taps that board's cells.
 */
package ara.adrija.jqueen;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** Starts MainActivity as the app does and lets a test draw, tap and read what the player sees. */
@RunWith(RobolectricTestRunner.class)
public abstract class BoardTest {
	MainActivity activity;
	GameBoard queens;
	GameBoardKnight knights;

	@Before
	public void startActivity() {
		// setup() takes the activity through create, start and resume, so the layout and both
		// boards exist when the views are looked up.
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		queens = activity.findViewById(R.id.the_canvas);
		knights = activity.findViewById(R.id.the_canvasknight);
		// The queen board is drawn up front so queen tests can tap its cells without drawing it
		// first.
		draw(queens);
	}

	/** Lays the window out, draws the board and returns how many dots it painted. */
	int draw(View board) {
		// Running the main looper's pending work lays the window out, so getWidth and getHeight
		// hold real sizes; createBitmap rejects a width or height of zero.
		shadowOf(Looper.getMainLooper()).idle();
		// A one-element array lets the anonymous Canvas add to the count, since it can capture
		// only effectively final locals.
		int[] dots = {0};
		Bitmap bitmap = Bitmap.createBitmap(board.getWidth(), board.getHeight(), Bitmap.Config.ARGB_8888);
		board.draw(new Canvas(bitmap) {
			@Override
			public void drawCircle(float cx, float cy, float radius, Paint paint) {
				dots[0]++;
				super.drawCircle(cx, cy, radius, paint);
			}
		});
		return dots[0];
	}

	void tap(View board, float x, float y) {
		// Only an ACTION_DOWN is sent, with no ACTION_UP after it, so the boards must act on the
		// down event alone.
		board.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
	}

	void tap(View board, Rect cell) {
		// Tapping the exact centre keeps the touch clear of the gaps between cells.
		tap(board, cell.exactCenterX(), cell.exactCenterY());
	}

	/**
	 * Each cell is a {row, column} pair, and the cells are tapped in the order given.
	 */
	void placeQueens(int[][] cells) {
		for (int[] cell : cells) {
			tap(queens, queens.pos[cell[0]][cell[1]]);
		}
	}

	String dialogMessage() {
		return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
	}

	void playAgain() {
		// Idling after the click runs the work the button posts before the test reads the board.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}
}
