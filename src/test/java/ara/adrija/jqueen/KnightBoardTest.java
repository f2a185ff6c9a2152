/*
 * Tests the 3×3 knight board after each test's setup switches the menu to knight mode and draws
 * it. myRect holds 1 and 2 for the two sides' knights, and hintRect marks with 2 the cells the
 * selected knight can reach. SELX and SELY hold the selected cell, or -1 when none is selected.
 * move() replays lists of {from, to} pairs, and the tests check the toasts, the win dialog, undo,
 * clear and the hint button against them.
 */
package ara.adrija.jqueen;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class KnightBoardTest extends BoardTest {
	/**
	 * Knights of side 1 stand on the top corners and those of side 2 on the bottom corners.
	 */
	static final int[][] START = {{1, 0, 1}, {0, 0, 0}, {2, 0, 2}};
	/**
	 * Sixteen {{fromRow, fromCol}, {toRow, toCol}} knight jumps that end with the two sides'
	 * knights swapped.
	 */
	static final int[][][] SHORTEST_SWAP = {{{0, 0}, {2, 1}}, {{0, 2}, {1, 0}}, {{2, 0}, {1, 2}},
			{{1, 2}, {0, 0}}, {{2, 1}, {0, 2}}, {{0, 0}, {2, 1}}, {{2, 2}, {0, 1}}, {{0, 1}, {2, 0}},
			{{1, 0}, {2, 2}}, {{0, 2}, {1, 0}}, {{2, 0}, {1, 2}}, {{1, 2}, {0, 0}}, {{2, 1}, {0, 2}},
			{{2, 2}, {0, 1}}, {{0, 1}, {2, 0}}, {{1, 0}, {2, 2}}};

	@Before
	public void knightMode() {
		// item7 is the knight-mode menu entry; the knight board is drawn so its cells can be
		// tapped.
		shadowOf(activity).clickMenuItem(R.id.item7);
		draw(knights);
	}

	void tapKnight(int row, int col) {
		tap(knights, knights.pos[row][col]);
	}

	/** Selects the knight on the first cell, unless it is selected already, and moves it. */
	void move(int[][]... moves) {
		for (int[][] move : moves) {
			// A knight stays selected after it moves, and tapping a selected knight deselects it,
			// so the select tap is skipped when the moving knight is already selected.
			if (knights.SELX != move[0][0] || knights.SELY != move[0][1]) {
				tapKnight(move[0][0], move[0][1]);
			}
			tapKnight(move[1][0], move[1][1]);
		}
	}

	@Test
	public void knightsAreSelectedAndJumpOnlyToMarkedCells() {
		assertArrayEquals(START, knights.myRect);

		tapKnight(1, 1);
		// Tapping an empty cell with no knight selected only toasts.
		assertEquals("Select a knight first", ShadowToast.getTextOfLatestToast());

		tapKnight(0, 0);
		// From (0,0) a knight reaches (1,2) and (2,1), both empty at the start.
		assertArrayEquals(new int[][] {{0, 0, 0}, {0, 0, 2}, {0, 2, 0}}, knights.hintRect);
		// Tapping the selected knight again clears the selection and the hints.
		tapKnight(0, 0);
		assertEquals(-1, knights.SELX);
		assertArrayEquals(new int[3][3], knights.hintRect);

		tapKnight(0, 0);
		// With (0,0) selected, tapping another knight of the same side moves the selection to it.
		tapKnight(0, 2);
		assertEquals(0, knights.SELX);
		assertEquals(2, knights.SELY);

		tapKnight(1, 1);
		// (1,1) is no knight jump from (0,2), so the move is refused.
		assertEquals("Invalid move for the selected knight", ShadowToast.getTextOfLatestToast());

		// (0,2) to (1,0) is a jump of one row down and two columns left; the knight lands there
		// and stays selected.
		tapKnight(1, 0);
		assertEquals("Valid move for the selected knight", ShadowToast.getTextOfLatestToast());
		assertArrayEquals(new int[][] {{1, 0, 0}, {1, 0, 0}, {2, 0, 2}}, knights.myRect);
		assertEquals(1, knights.SELX);
		assertEquals(0, knights.SELY);
	}

	@Test
	public void theShortestSwapWinsWithTheOptimumCount() {
		move(SHORTEST_SWAP);

		// showedToast searches every toast, because a second, optimum-count toast follows the win
		// toast and is the latest.
		assertTrue(ShadowToast.showedToast("Congrats. You win the game and you have used 16 moves"));
		assertEquals("Congrats again as you have used optimum number of moves (16) to win the game",
				ShadowToast.getTextOfLatestToast());
		assertEquals("Congrats. Successfully interchanged the Knights in optimum number of moves (16) to win the game !!!",
				dialogMessage());
	}

	@Test
	public void aLongerSwapNamesItsOwnCount() {
		// One knight goes out and back, adding 2 moves for 18 in all; it is still selected on
		// (0,0), where SHORTEST_SWAP begins, so move skips that select tap.
		move(new int[][] {{0, 0}, {2, 1}}, new int[][] {{2, 1}, {0, 0}});
		move(SHORTEST_SWAP);

		// The win toast is the latest here, so no optimum toast follows a count above 16.
		assertEquals("Congrats. You win the game and you have used 18 moves", ShadowToast.getTextOfLatestToast());
		assertEquals("Congrats. Successfully interchanged the Knights in 18 moves !!!", dialogMessage());
	}

	@Test
	public void clearUndoAndHintActOnTheKnights() {
		move(new int[][] {{0, 0}, {2, 1}}, new int[][] {{0, 2}, {1, 0}});

		activity.findViewById(R.id.Undo).performClick();
		assertEquals("Reverting back the last move", ShadowToast.getTextOfLatestToast());
		// The first undo reverts only the newer move, from (0,2) to (1,0).
		assertArrayEquals(new int[][] {{0, 0, 1}, {0, 0, 0}, {2, 1, 2}}, knights.myRect);
		activity.findViewById(R.id.Undo).performClick();
		assertArrayEquals(START, knights.myRect);
		activity.findViewById(R.id.Undo).performClick();
		// A third undo finds both moves already taken back.
		assertEquals("Nothing to undo", ShadowToast.getTextOfLatestToast());

		activity.findViewById(R.id.Start).performClick();
		// Start is the hint button, and knight mode gives no hint.
		assertEquals("Sorry, no hint is given", ShadowToast.getTextOfLatestToast());

		move(new int[][] {{2, 2}, {0, 1}});
		activity.findViewById(R.id.the_button).performClick();
		// Clearing returns the knights to START rather than emptying the board.
		assertArrayEquals(START, knights.myRect);
		assertEquals("Chess Board is cleared", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void aKnightJumpsOnlyWithinTheBoard() {
		// targets[cell] is the hintRect expected for a lone knight at row cell / 3, column cell %
		// 3; from the centre, cell 4, every jump leaves the board.
		int[][][] targets = {
				{{0, 0, 0}, {0, 0, 2}, {0, 2, 0}}, {{0, 0, 0}, {0, 0, 0}, {2, 0, 2}}, {{0, 0, 0}, {2, 0, 0}, {0, 2, 0}},
				{{0, 0, 2}, {0, 0, 0}, {0, 0, 2}}, {{0, 0, 0}, {0, 0, 0}, {0, 0, 0}}, {{2, 0, 0}, {0, 0, 0}, {2, 0, 0}},
				{{0, 2, 0}, {0, 0, 2}, {0, 0, 0}}, {{2, 0, 2}, {0, 0, 0}, {0, 0, 0}}, {{0, 2, 0}, {2, 0, 0}, {0, 0, 0}}};
		for (int cell = 0; cell < 9; cell++) {
			// A fresh board holds only the knight under test.
			knights.myRect = new int[3][3];
			knights.myRect[cell / 3][cell % 3] = 1;
			// getHintRect is called directly, without selecting the knight by a tap.
			knights.getHintRect(cell / 3, cell % 3);
			assertArrayEquals("knight at cell " + cell, targets[cell], knights.hintRect);
		}
	}

	@Test
	public void onlyTheFullSwapEndsTheGame() {
		assertFalse(knights.isGameOver());
		// The top row is all side 2, but one bottom corner is still empty.
		knights.myRect = new int[][] {{2, 0, 2}, {0, 0, 0}, {1, 0, 0}};
		assertFalse(knights.isGameOver());
		knights.myRect = new int[][] {{2, 0, 2}, {0, 0, 0}, {1, 0, 1}};
		assertTrue(knights.isGameOver());
	}
}
