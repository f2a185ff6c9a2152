/*
 * Tests the 8×8 queen board: myRect holds 1 where a queen stands, hintRect holds 1 at a queen and
 * 2 at each cell it attacks, doVec and myMove record the moves, and QUEENCNT counts the queens.
 * Taps place queens only on free, unattacked cells. A full safe set of eight wins, and a board
 * left with no free cell loses. Clear and undo empty or shorten the board, and the hint dots the
 * attacked cells.
 */
package ara.adrija.jqueen;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class QueenBoardTest extends BoardTest {

	/**
	 * An empty game has no queens and both move lists empty.
	 */
	void assertEmptyBoard() {
		assertArrayEquals(new int[8][8], queens.myRect);
		assertEquals(0, queens.doVec.size());
		assertEquals(0, queens.myMove.size());
	}

	@Test
	public void placesQueensOnlyOnFreeCells() {
		tap(queens, queens.pos[0][0]);
		assertEquals(1, queens.myRect[0][0]);
		// A valid first queen is placed without any toast.
		assertEquals(0, ShadowToast.shownToastCount());

		tap(queens, queens.pos[0][0]);
		assertEquals("Cell is already occupied", ShadowToast.getTextOfLatestToast());

		// (3,3) lies on the diagonal of the queen at (0,0).
		tap(queens, queens.pos[3][3]);
		assertEquals("Invalid move", ShadowToast.getTextOfLatestToast());
		assertEquals(0, queens.myRect[3][3]);

		// (1,4) shares no row, column or diagonal with (0,0).
		tap(queens, queens.pos[1][4]);
		assertEquals("Valid move", ShadowToast.getTextOfLatestToast());
		assertEquals(1, queens.myRect[1][4]);
		assertEquals(2, queens.QUEENCNT);

		// The gap between the cells (2,0) and (2,1) belongs to neither.
		tap(queens, queens.pos[2][0].right + 2, queens.pos[2][0].exactCenterY());
		// Still three toasts and two recorded moves, so the tap in the gap was ignored.
		assertEquals(3, ShadowToast.shownToastCount());
		assertEquals(2, queens.doVec.size());
	}

	@Test
	public void eightSafeQueensWinAndPlayAgainStartsAnEmptyGame() {
		// One queen in each row and each column, with no two on a diagonal.
		placeQueens(new int[][] {{0, 0}, {1, 4}, {2, 7}, {3, 5}, {4, 2}, {5, 6}, {6, 1}, {7, 3}});

		assertEquals("Congrats. You win the game", ShadowToast.getTextOfLatestToast());
		assertEquals("Congrats. Successfully placed the Queens !!!", dialogMessage());

		playAgain();
		assertTrue(ShadowToast.showedToast("Starting new game"));
		assertEmptyBoard();
	}

	@Test
	public void aBoardWithNoFreeCellLosesOnlyOnceItIsFull() {
		placeQueens(new int[][] {{0, 0}, {1, 2}, {2, 4}, {3, 1}});
		// Four queens still leave free cells, so no dialog is shown yet.
		assertNull(ShadowAlertDialog.getLatestAlertDialog());

		// With (4,3) added, every cell is occupied or attacked, and the game is lost.
		placeQueens(new int[][] {{4, 3}});
		assertEquals("Sorry, there is no more move. You loose the game", ShadowToast.getTextOfLatestToast());
		assertEquals("Sorry, there is no more move. You loose the game!!!", dialogMessage());
	}

	@Test
	public void clearEmptiesTheBoard() {
		placeQueens(new int[][] {{0, 0}, {1, 4}});

		activity.findViewById(R.id.the_button).performClick();

		assertEmptyBoard();
		assertEquals("Chess Board is cleared", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void undoTakesBackTheNewestQueen() {
		activity.findViewById(R.id.Undo).performClick();
		assertEquals("Nothing to undo", ShadowToast.getTextOfLatestToast());

		placeQueens(new int[][] {{0, 0}, {1, 4}});
		// Undo removes only the newest queen, (1,4); the queen at (0,0) keeps its mark in
		// hintRect.
		activity.findViewById(R.id.Undo).performClick();
		assertEquals("Reverting back the last move", ShadowToast.getTextOfLatestToast());
		assertEquals(0, queens.myRect[1][4]);
		assertEquals(1, queens.hintRect[0][0]);
		assertEquals(1, queens.myMove.size());

		activity.findViewById(R.id.Undo).performClick();
		assertEmptyBoard();

		// (0,1) was attacked by the queen taken back: it is now a free first move.
		int toasts = ShadowToast.shownToastCount();
		tap(queens, queens.pos[0][1]);
		assertEquals(1, queens.myRect[0][1]);
		assertEquals(toasts, ShadowToast.shownToastCount());
	}

	@Test
	public void hintDotsTheCellsEveryQueenAttacksForOneDraw() {
		activity.findViewById(R.id.Start).performClick();
		// With no queens the hint has nothing to show and only toasts.
		assertEquals("There is nothing to show for the current board position", ShadowToast.getTextOfLatestToast());
		draw(queens);

		placeQueens(new int[][] {{0, 0}, {1, 4}});
		activity.findViewById(R.id.Start).performClick();
		assertEquals("Showing current board position for possible moves", ShadowToast.getTextOfLatestToast());

		// (0,0) attacks 21 cells and (1,4), the newest, 23: its own dots, then both queens' once.
		assertEquals(23 + 21 + 23, draw(queens));
		// On the next draw the hint dots are gone, leaving only the 23 of the newest queen, (1,4).
		assertEquals(23, draw(queens));
	}

	@Test
	public void aQueenAttacksItsRowColumnAndDiagonalsToTheEdges() {
		// Queen at row 2, column 3.
		queens.getHintRect(2, 3);

		int[][] expected = new int[8][8];
		for (int i = 0; i < 8; i++) {
			// The whole of row 2 and column 3 is attacked; the queen's own cell is set back to 1
			// below.
			expected[2][i] = 2;
			expected[i][3] = 2;
		}
		// The four diagonals from (2,3): down-right to (6,7), up-left to (0,1), down-left to (5,0)
		// and up-right to (0,5).
		for (int[] cell : new int[][] {{1, 2}, {0, 1}, {3, 4}, {4, 5}, {5, 6}, {6, 7},
				{3, 2}, {4, 1}, {5, 0}, {1, 4}, {0, 5}}) {
			expected[cell[0]][cell[1]] = 2;
		}
		expected[2][3] = 1;
		assertArrayEquals(expected, queens.hintRect);
	}
}
