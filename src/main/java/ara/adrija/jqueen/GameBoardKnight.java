/*
 * Runs a knight-swapping puzzle on a 3x3 board drawn as an Android view. Two knights of one kind
 * start in the top corners and two of the other kind start in the bottom corners, and the game is
 * won when they have traded places. Touches select a knight, getHintRect marks the empty squares
 * it can reach with a knight's move, and possibleMove accepts those squares as destinations. Board
 * contents live in myRect and move markers in hintRect, and each move pushes its source and
 * destination onto the doVec/doValVec stacks that undo pops. onDraw computes the cell rectangles
 * in pos that onTouchEvent hit-tests, so touches depend on an earlier draw; start, reInit and
 * clearCanvas restore the opening layout.
 */
package ara.adrija.jqueen;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Vector;

public class GameBoardKnight extends ImageView {
	int[] explored;
	public int height;
	/**
	 * Drawn in cells holding 1 in myRect; k2 is drawn in cells holding 2.
	 */
	Bitmap k1;
	Bitmap k2;
	private Canvas mCanvas;
	/**
	 * Inner cell rectangles, inset 4 px from the grid lines, rebuilt by every onDraw and used by
	 * onTouchEvent for hit tests and as myMove keys.
	 */
	Rect[][] pos;
	public int width;

	/**
	 * Board contents indexed [row][column]: 0 is empty, and 1 or 2 is one of the two knight kinds.
	 */
	int[][] myRect = null;
	/**
	 * Equals N*M, the number of cells, and sizes clickedRect, recArr and explored.
	 */
	int nMax = 9;
	private boolean[] clickedRect = new boolean[nMax];
	/**
	 * Undo stack of "row_col" strings: each move pushes its source and then its destination.
	 * doValVec holds the moved knight's value as a string at the matching index, so both stacks
	 * stay the same length.
	 */
	Vector doVec = new Vector();
	Vector doValVec = new Vector();
	Rect[] recArr = null;
	int totCnt = 0;

	/**
	 * Board rows (N) and columns (M); the starting corner positions and isGameOver assume both are
	 * 3.
	 */
	int N = 3;
	int M = 3;
	int firstMove = 0;
	/**
	 * Move markers per cell: 2 marks an empty square the selected knight can reach, and 0 marks
	 * anything else.
	 */
	int[][] hintRect = null;
	/**
	 * Insertion-ordered map from a selected cell's Rect to a copy of its markers; it is cleared
	 * after each move and on rejected taps.
	 */
	Map myMove = new LinkedHashMap();
	boolean hintFlag = false;
	/**
	 * Moves made since the last reset, lowered by undo.
	 */
	int MOVECNT = 0;
	int IMPOSSIBLEMOVES = 0;

	/**
	 * Row and column of the selected knight, both -1 when nothing is selected.
	 */
	int SELX = -1;
	int SELY = -1;

	Context context;

	public GameBoardKnight(Context c, AttributeSet attrs) {
		super(c, attrs);
		context = c;
		MOVECNT = 0;
		IMPOSSIBLEMOVES = 0;
	}

	public Canvas getCanvas() {
		return mCanvas;
	}

	public void setCanvas(Canvas c) {
		mCanvas = c;
	}

	/**
	 * Sets up the opening position once the view is inflated: an empty marker grid, the two knight
	 * bitmaps from raw resources, knights in the corners and no selection. The undo stacks are
	 * left alone because they start empty.
	 */
	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		MOVECNT = 0;
		IMPOSSIBLEMOVES = 0;
		firstMove = 0;
		myRect = new int[N][M];
		hintRect = new int[N][M];
		for (int i = 0; i < N; i++) {
			for (int j = 0; j < M; j++) {
				myRect[i][j] = 0;
				hintRect[i][j] = 0;
			}
		}

		k1 = BitmapFactory.decodeResource(getResources(), R.raw.k3);
		k2 = BitmapFactory.decodeResource(getResources(), R.raw.k4);
		for (int i = 0; i < nMax; i++) {
			clickedRect[i] = false;
		}

		myRect[0][0] = 1;
		myRect[0][2] = 1;

		myRect[2][0] = 2;
		myRect[2][2] = 2;
		SELX = -1;
		SELY = -1;
	}

	/**
	 * Resets to the opening layout the same way start does, clearing the undo history and move
	 * count, but leaves hintFlag unchanged; invalidate queues a redraw.
	 */
	void reInit() {
		MOVECNT = 0;
		IMPOSSIBLEMOVES = 0;
		for (int i = 0; i < nMax; i++) {
			clickedRect[i] = false;
		}
		doVec.clear();
		doValVec.clear();
		myMove.clear();
		firstMove = 0;
		myRect = new int[N][M];
		hintRect = new int[N][M];
		for (int i = 0; i < N; i++) {
			for (int j = 0; j < M; j++) {
				myRect[i][j] = 0;
				hintRect[i][j] = 0;
			}
		}

		firstMove = 0;
		myRect[0][0] = 1;
		myRect[0][2] = 1;

		myRect[2][0] = 2;
		myRect[2][2] = 2;
		SELX = -1;
		SELY = -1;
		invalidate();
	}

	/**
	 * Full reset, also used by clearCanvas; unlike reInit it clears hintFlag too.
	 */
	void start() {
		MOVECNT = 0;
		IMPOSSIBLEMOVES = 0;
		hintFlag = false;
		firstMove = 0;
		for (int i = 0; i < nMax; i++) {
			clickedRect[i] = false;
		}
		doVec.clear();
		doValVec.clear();
		myMove.clear();
		firstMove = 0;
		myRect = new int[N][M];
		hintRect = new int[N][M];
		for (int i = 0; i < N; i++) {
			for (int j = 0; j < M; j++) {
				myRect[i][j] = 0;
				hintRect[i][j] = 0;
			}
		}

		myRect[0][0] = 1;
		myRect[0][2] = 1;

		myRect[2][0] = 2;
		myRect[2][2] = 2;
		SELX = -1;
		SELY = -1;
		invalidate();
	}

	/**
	 * Only requests a redraw; the board state is unchanged.
	 */
	void answer() {
		invalidate();
	}

	/**
	 * Shows the same toast whether or not myMove holds entries, then sets hintFlag and redraws.
	 */
	void hint() {
		if (myMove.size() <= 0) {
			Toast tt = Toast.makeText(
					MainActivity.thisPtr.getApplicationContext(),
					"Sorry, no hint is given", Toast.LENGTH_SHORT);
			View tv = tt.getView();
			tt.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 0);
			tv.setBackgroundResource(R.layout.other);
			tt.show();
		} else {
			Toast tt = Toast.makeText(
					MainActivity.thisPtr.getApplicationContext(),
					"Sorry, no hint is given", Toast.LENGTH_SHORT);
			View tv = tt.getView();
			tt.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 0);
			tv.setBackgroundResource(R.layout.other);
			tt.show();

		}
		hintFlag = true;
		invalidate();
	}

	/**
	 * Reverts the last move. Each move pushed two entries, so the top of doVec is the destination,
	 * which is emptied, and the entry under it is the source, which gets the knight value back
	 * from doValVec. Example: after a 1 moves from (0,0) to (2,1), doVec ends with "0_0", "2_1";
	 * undo sets (2,1) to 0 and (0,0) to 1 and pops both entries.
	 */
	void undo() {
		if (doVec.size() > 0) {
			// MOVECNT counts completed moves and feeds the win message and the check against 16.
			MOVECNT--;

			// Walks myMove to its last-inserted key and removes that entry, so the map shrinks by
			// one; an empty map is left as it is.
			Iterator it = myMove.keySet().iterator();
			int sz = myMove.size();
			int cnt = 0;
			while (it.hasNext()) {
				cnt++;
				Object key = it.next();
				if (cnt == sz) {
					myMove.remove(key);
					break;
				}
			}

			// Splits "row_col" at the underscore, so "2_1" gives row 2 and column 1.
			String myPos = (String) doVec.elementAt(doVec.size() - 1);
			int x1 = Integer
					.parseInt(myPos.substring(0, myPos.indexOf("_")));
			int y1 = Integer.parseInt(myPos.substring(myPos.indexOf("_") + 1,
					myPos.length()));
			myRect[x1][y1] = 0;
			doVec.remove(doVec.size() - 1);
			doValVec.remove(doValVec.size() - 1);
			if (doVec.size() > 0) {
				String myPos1 = (String) doVec.elementAt(doVec.size() - 1);
				x1 = Integer.parseInt(myPos1.substring(0, myPos1.indexOf("_")));
				y1 = Integer.parseInt(myPos1.substring(myPos1.indexOf("_") + 1,
						myPos1.length()));
				myRect[x1][y1] = Integer.parseInt((String) doValVec
						.elementAt(doValVec.size() - 1));
				// getHintRect runs here for its myMove entry; the markers it sets are wiped just
				// below and the selection is cleared, so no knight is selected after an undo.
				getHintRect(x1, y1);
				for (int i = 0; i < N; i++)
					for (int j = 0; j < M; j++)
						hintRect[i][j] = 0;
				SELX = -1;
				SELY = -1;
				doVec.remove(doVec.size() - 1);
				doValVec.remove(doValVec.size() - 1);
			} else {
				for (int i = 0; i < N; i++) {
					for (int j = 0; j < M; j++) {
						myRect[i][j] = 0;
						hintRect[i][j] = 0;
					}
				}

				// Initial knight positions
				myRect[0][0] = 1;
				myRect[0][2] = 1;

				myRect[2][0] = 2;
				myRect[2][2] = 2;
				SELX = -1;
				SELY = -1;

				firstMove = 0;
			}
			invalidate();
			Toast tt = Toast.makeText(
					MainActivity.thisPtr.getApplicationContext(),
					"Reverting back the last move", Toast.LENGTH_SHORT);
			View tv = tt.getView();
			tt.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 0);
			tv.setBackgroundResource(R.layout.other);
			tt.show();

		} else {
			Toast tt = Toast.makeText(
					MainActivity.thisPtr.getApplicationContext(),
					"Nothing to undo", Toast.LENGTH_SHORT);
			View tv = tt.getView();
			tt.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 0);
			tv.setBackgroundResource(R.layout.other);
			tt.show();
		}

	}

	/**
	 * Redraws the grid and every cell from scratch and recomputes pos, so later touches match the
	 * current view size.
	 */
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		Paint paint = new Paint();
		setBackgroundColor(0x99CC);
		paint.setAlpha(100);
		paint.setColor(Color.BLUE);
		int W = getWidth();
		// 20 px stay free at the bottom, and the height is split into N+1 bands because row i is
		// drawn in band i+1, which leaves the top band empty. Example: a 300x420 view gives H =
		// 400, dx = 99 and dy = 99, so after the 4 px inset cell (0,0) spans x 4 to 95 and y 103
		// to 194.
		int H = getHeight() - 20;
		int dx = (W / M) - 1;
		int dy = (H / (N + 1)) - 1;
		paint.setStrokeWidth(16);
		paint.setAntiAlias(true);
		totCnt = nMax;
		recArr = new Rect[totCnt];
		explored = new int[totCnt];
		for (int i = 0; i < totCnt; i++) {
			recArr[i] = new Rect();
			explored[i] = 0;
		}
		pos = new Rect[N][M];
		for (int i = 0; i < N; i++) {
			for (int j = 0; j < M; j++) {
				pos[i][j] = new Rect();
			}
		}
		paint.setShadowLayer(5, 6, 7, Color.GREEN);
		int i = 0;
		int j = 0;
		for (i = 0; i < N; i++) {
			canvas.drawLine(1, dy * (i + 1), W - 6, dy * (i + 1), paint);
		}

		// i equals N here, so this line closes the bottom edge of the last row.
		canvas.drawLine(1, dy * (i + 1), W - 6, dy * (i + 1), paint);
		// Vertical lines run from the top of the first row down to H - 11; the line after the loop
		// uses j = M to close the right edge.
		for (j = 0; j < M; j++)
			canvas.drawLine(dx * j, dy, dx * j, H - 11, paint);

		canvas.drawLine(dx * j, dy, dx * j, H - 11, paint);
		// firstFlag alternates the colour of each row's first cell and colorFlag alternates the
		// colour of each following cell. This gives white where row plus column is even: with M =
		// 3 the rows read white-black-white, black-white-black, white-black-white.
		int colorFlag = 0;
		int firstFlag = 0;

		for (i = 0; i < N; i++) {
			for (j = 0; j < M; j++) {
				int bnd = 4;
				pos[i][j].left = j * dx + bnd;
				pos[i][j].right = (j + 1) * dx - bnd;
				pos[i][j].top = (i + 1) * dy + bnd;
				pos[i][j].bottom = (i + 2) * dy - bnd;
				int CNT = M * i + j;
				// recArr gets the same cell bounds without the inset, indexed row by row as M*i+j.
				bnd = 0;
				recArr[CNT].left = j * dx + bnd;
				recArr[CNT].right = (j + 1) * dx - bnd;
				recArr[CNT].top = (i + 1) * dy + bnd;
				recArr[CNT].bottom = (i + 2) * dy - bnd;
				// Each colour branch draws the same layers in order: the square, the knight bitmap
				// scaled into the cell, a green dot of radius 10 at the centre of a reachable
				// square, and a red outline on the selected cell. The style is set back to FILL
				// afterwards so the next square is filled.
				if (j % M == 0) {
					if (firstFlag == 0) {
						firstFlag = 1;
						colorFlag = 1;
						paint.setColor(Color.WHITE);
						canvas.drawRect(pos[i][j], paint);
						if (myRect[i][j] != 0) {
							if (myRect[i][j] == 1) {
								Rect source = new Rect(0, 0, k1.getWidth(),
										k1.getHeight());
								canvas.drawBitmap(k1, source, pos[i][j], paint);
							} else {
								Rect source = new Rect(0, 0, k2.getWidth(),
										k2.getHeight());
								canvas.drawBitmap(k2, source, pos[i][j], paint);
							}
						}
						if (hintRect[i][j] == 2) {
							paint.setColor(Color.GREEN);
							int cx = (pos[i][j].right - pos[i][j].left) / 2;
							int cy = (pos[i][j].bottom - pos[i][j].top) / 2;
							int radius = 10;
							canvas.drawCircle(pos[i][j].left + cx, pos[i][j].top + cy, radius, paint);
						}
						if (SELX == i && SELY == j) {
							paint.setColor(Color.RED);
							paint.setStyle(Style.STROKE);
							canvas.drawRect(pos[i][j], paint);
							paint.setStyle(Style.FILL);
						}
					} else if (firstFlag == 1) {
						firstFlag = 0;
						colorFlag = 0;
						paint.setColor(Color.BLACK);
						canvas.drawRect(pos[i][j], paint);
						if (myRect[i][j] != 0) {
							if (myRect[i][j] == 1) {
								Rect source = new Rect(0, 0, k1.getWidth(),
										k1.getHeight());
								canvas.drawBitmap(k1, source, pos[i][j], paint);
							} else {
								Rect source = new Rect(0, 0, k2.getWidth(),
										k2.getHeight());
								canvas.drawBitmap(k2, source, pos[i][j], paint);
							}
						}
						if (hintRect[i][j] == 2) {
							paint.setColor(Color.GREEN);
							int cx = (pos[i][j].right - pos[i][j].left) / 2;
							int cy = (pos[i][j].bottom - pos[i][j].top) / 2;
							int radius = 10;
							canvas.drawCircle(pos[i][j].left + cx, pos[i][j].top + cy, radius, paint);
						}
						if (SELX == i && SELY == j) {
							paint.setColor(Color.RED);
							paint.setStyle(Style.STROKE);
							canvas.drawRect(pos[i][j], paint);
							paint.setStyle(Style.FILL);
						}
					}
				} else {
					if (colorFlag == 0) {
						colorFlag = 1;
						paint.setColor(Color.WHITE);
						canvas.drawRect(pos[i][j], paint);
						if (myRect[i][j] != 0) {
							if (myRect[i][j] == 1) {
								Rect source = new Rect(0, 0, k1.getWidth(),
										k1.getHeight());
								canvas.drawBitmap(k1, source, pos[i][j], paint);
							} else {
								Rect source = new Rect(0, 0, k2.getWidth(),
										k2.getHeight());
								canvas.drawBitmap(k2, source, pos[i][j], paint);
							}
						}
						if (hintRect[i][j] == 2) {
							paint.setColor(Color.GREEN);
							int cx = (pos[i][j].right - pos[i][j].left) / 2;
							int cy = (pos[i][j].bottom - pos[i][j].top) / 2;
							int radius = 10;
							canvas.drawCircle(pos[i][j].left + cx, pos[i][j].top + cy, radius, paint);
						}
						if (SELX == i && SELY == j) {
							paint.setColor(Color.RED);
							paint.setStyle(Style.STROKE);
							canvas.drawRect(pos[i][j], paint);
							paint.setStyle(Style.FILL);
						}
					} else if (colorFlag == 1) {
						colorFlag = 0;
						paint.setColor(Color.BLACK);
						canvas.drawRect(pos[i][j], paint);
						if (myRect[i][j] != 0) {
							if (myRect[i][j] == 1) {
								Rect source = new Rect(0, 0, k1.getWidth(),
										k1.getHeight());
								canvas.drawBitmap(k1, source, pos[i][j], paint);
							} else {
								Rect source = new Rect(0, 0, k2.getWidth(),
										k2.getHeight());
								canvas.drawBitmap(k2, source, pos[i][j], paint);
							}
						}
						if (hintRect[i][j] == 2) {
							paint.setColor(Color.GREEN);
							int cx = (pos[i][j].right - pos[i][j].left) / 2;
							int cy = (pos[i][j].bottom - pos[i][j].top) / 2;
							int radius = 10;
							canvas.drawCircle(pos[i][j].left + cx, pos[i][j].top + cy, radius, paint);
						}
						if (SELX == i && SELY == j) {
							paint.setColor(Color.RED);
							paint.setStyle(Style.STROKE);
							canvas.drawRect(pos[i][j], paint);
							paint.setStyle(Style.FILL);
						}
					}

				}

			}
		}
	}

	/**
	 * Restarts the game through start and then announces it; the win dialog's play-again button
	 * also calls it.
	 */
	public void clearCanvas() {
		start();
		invalidate();
		
		Toast tt = Toast.makeText(MainActivity.thisPtr.getApplicationContext(),
				"Chess Board is cleared", Toast.LENGTH_SHORT);
		View tv = tt.getView();
		tt.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 0);
		tv.setBackgroundResource(R.layout.other);
		tt.show();
	}

	/**
	 * Handles only ACTION_DOWN and hit-tests against the inset rectangles from the last draw, so a
	 * touch in the 4 px gap around a cell matches no cell and only triggers a redraw. The branches
	 * are tried in order: select a knight when none is selected, tap the selected knight to
	 * deselect it, tap another knight to switch to it, tap a marked empty square to move there,
	 * and reject anything else. Returns true for every event.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		float x = event.getX();
		float y = event.getY();
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			boolean brk = false;
			for (int i = 0; i < N; i++) {
				for (int j = 0; j < M; j++) {
					Rect rr = pos[i][j];
					if (rr.left < x && x < rr.right && rr.top < y && y < rr.bottom) {
						if (SELX == -1 && SELY == -1 && myRect[i][j] != 0) {
							SELX = i;
							SELY = j;
							brk = true;
							getHintRect(i, j);
						} else if (SELX != -1 && SELY != -1 && SELX == i && SELY == j) {
							SELX = -1;
							SELY = -1;
							for (int ii = 0; ii < N; ii++)
								for (int jj = 0; jj < M; jj++)
									hintRect[ii][jj] = 0;
							invalidate();
							return true;
						} else if (SELX != -1 && SELY != -1 && myRect[i][j] != 0) {
							SELX = i;
							SELY = j;
							brk = true;

							getHintRect(i, j);
						} else if (SELX != -1 && SELY != -1 && possibleMove(i, j)) {

							// The knight keeps its value, and both the source and the destination
							// are pushed with it, so undo can refill the source and empty the
							// destination.
							int prevVal = myRect[SELX][SELY];
							doVec.add(SELX + "_" + SELY);
							doValVec.add(prevVal + "");
							myRect[SELX][SELY] = 0;
							myRect[i][j] = prevVal;
							doVec.add(i + "_" + j);
							doValVec.add(prevVal + "");
							MOVECNT++;

							// The moved knight stays selected and its new markers are shown; the
							// myMove entry this call adds is dropped by the clear that follows.
							getHintRect(i, j);
							SELX = i;
							SELY = j;
							brk = true;
							myMove.clear();
							Toast tt = Toast.makeText(
									MainActivity.thisPtr
											.getApplicationContext(),
									"Valid move for the selected knight",
									Toast.LENGTH_SHORT);
							View tv = tt.getView();
							tt.setGravity(Gravity.TOP
									| Gravity.CENTER_HORIZONTAL, 0, 0);
							tv.setBackgroundResource(R.layout.valcolor);
							tt.show();

							if (isGameOver()) // All Pieces in the right place
							{
								Toast tt1 = Toast.makeText(MainActivity.thisPtr
										.getApplicationContext(),"Congrats. You win the game and you have used "+MOVECNT+" moves", Toast.LENGTH_SHORT);
								View tv1 = tt1.getView();
								tt1.setGravity(Gravity.TOP
										| Gravity.CENTER_HORIZONTAL, 0, 0);
								tv1.setBackgroundResource(R.layout.valcolor);
								tt1.show();
								
								// 16 is the move count that these messages treat as the optimum.
								if(MOVECNT == 16)
								{
									Toast tt2 = Toast.makeText(MainActivity.thisPtr
										.getApplicationContext(), "Congrats again as you have used optimum number of moves (16) to win the game",
										Toast.LENGTH_SHORT);
									View tv2 = tt2.getView();
									tt2.setGravity(Gravity.TOP
										| Gravity.CENTER_HORIZONTAL, 0, 0);
									tv2.setBackgroundResource(R.layout.valcolor);
									tt2.show();
								}
								
								AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
										MainActivity.thisPtr);

								// set dialog message
								if(MOVECNT == 16)
								alertDialogBuilder
										.setMessage("Congrats. Successfully interchanged the Knights in optimum number of moves ("+MOVECNT+") to win the game !!!");
								else
								alertDialogBuilder
								.setMessage("Congrats. Successfully interchanged the Knights in "+MOVECNT+" moves !!!");
								
								alertDialogBuilder.setPositiveButton(
										"Want to play again?",
										new DialogInterface.OnClickListener() {
											@Override
											public void onClick(
													DialogInterface dialog,
													int which) {
												Toast tt2 = Toast.makeText(
														MainActivity.thisPtr
																.getApplicationContext(),
														"Starting new game",
														Toast.LENGTH_SHORT);
												View tv2 = tt2.getView();
												tt2.setGravity(Gravity.TOP
														| Gravity.CENTER_HORIZONTAL,
														0, 0);
												tv2.setBackgroundResource(R.layout.other);
												tt2.show();
												clearCanvas();
											}
										});
								alertDialogBuilder.setNegativeButton(
										"Want to exit?",
										new DialogInterface.OnClickListener() {

											@Override
											public void onClick(
													DialogInterface dialog,
													int which) {
												// Ends the process with status -1.
												System.exit(-1);
											}

										});

								// create alert dialog
								AlertDialog alertDialog = alertDialogBuilder
										.create();

								// A cancelable dialog can be dismissed without choosing either
								// button, which leaves the solved board in place.
								alertDialog.setCancelable(true);
								// show alert
								alertDialog.show();
							}

						} else {
							// A rejected tap drops myMove and all markers; if a knight is still
							// selected, its markers are rebuilt below so the player can try again.
							myMove.clear();
							for (int ii = 0; ii < N; ii++)
								for (int jj = 0; jj < M; jj++)
									hintRect[ii][jj] = 0;

							// With no selection, this branch is reached by tapping an empty
							// square.
							if (SELX == -1 && SELY == -1) {
								Toast tt = Toast.makeText(MainActivity.thisPtr
										.getApplicationContext(),
										"Select a knight first",
										Toast.LENGTH_SHORT);
								View tv = tt.getView();
								tt.setGravity(Gravity.TOP
										| Gravity.CENTER_HORIZONTAL, 0, 0);
								tv.setBackgroundResource(R.layout.other);
								tt.show();
							} else {
								Toast tt = Toast.makeText(MainActivity.thisPtr
										.getApplicationContext(),
										"Invalid move for the selected knight",
										Toast.LENGTH_SHORT);
								View tv = tt.getView();
								tt.setGravity(Gravity.TOP
										| Gravity.CENTER_HORIZONTAL, 0, 0);
								tv.setBackgroundResource(R.layout.invcolor);
								tt.show();
							}

							if (SELX != -1 && SELY != -1) {
								getHintRect(SELX, SELY);
							}

							brk = true;
						}
						// Leaves the column loop after the hit cell; brk then ends the row loop.
						break;

					}

				}
				if (brk)
					break;
			}
			invalidate();
			break;
		}
		return true;

	}
	/**
	 * Marks with 2 each square a knight's move away from (x, y) that lies on the board, then drops
	 * every marker on an occupied square, including the 1 set for (x, y) when it holds a knight.
	 * Example: from (0,0) only (2,1) and (1,2) fall on the 3x3 board. The centre (1,1) is never
	 * marked, because every knight's move from it leaves the board.
	 */
	void getHintRect(int x, int y)
	{
		for(int i=0;i<N;i++)
			for(int j=0;j< M;j++)
				hintRect[i][j]=0;
		if(x-2>=0 && y-1>=0 && x-2<N && y-1<M) /** UP LEFT  **/
		{
			hintRect[x-2][y-1] = 2;
		}
		if(x-2>=0 && y+1>=0 && x-2<N && y+1<M) /** UP RIGHT  **/
		{
			hintRect[x-2][y+1] = 2;
		}
		if(x+2>=0 && y-1>=0 && x+2<N && y-1<M) /** DOWN LEFT  **/
		{
			hintRect[x+2][y-1] = 2;
		}
		if(x+2>=0 && y+1>=0 && x+2<N && y+1<M) /** DOWN RIGHT  **/
		{
			hintRect[x+2][y+1] = 2;
		}
		if(x-1>=0 && y-2>=0 && x-1<N && y-2<M) /** Left UP  **/
		{
			hintRect[x-1][y-2] = 2;
		}
		if(x+1>=0 && y-2>=0 && x+1<N && y-2<M) /** Left DOWN  **/
		{
			hintRect[x+1][y-2] = 2;
		}
		if(x-1>=0 && y+2>=0 && x-1<N && y+2<M) /** RIGHT UP  **/
		{
			hintRect[x-1][y+2] = 2;
		}
		if(x+1>=0 && y+2>=0 && x+1<N && y+2<M) /** RIGHT DOWN  **/
		{
			hintRect[x+1][y+2] = 2;
		}
		
		hintRect[x][y] = 1;
		
		// myHintRect ends as a copy of the cleaned hintRect, so later changes to hintRect do not
		// alter the stored entry.
		int myHintRect[][] = new int[N][M];
		for (int i = 0; i < N; i++) {
			for (int j = 0; j < M; j++) {
				myHintRect[i][j] = 0;
			}
		}
		for (int i = 0; i < N; i++) {
			for (int j = 0; j < M; j++) {
				myHintRect[i][j] = hintRect[i][j];
				if (myRect[i][j] != 0) {
					myHintRect[i][j] = 0;
					hintRect[i][j] = 0;
				}
			}
		}
		// myMove is keyed by the selected cell's Rect from pos; Rect compares by value, so the
		// same cell keeps one entry. Only size and insertion order matter to undo and hint.
		myMove.put(pos[x][y], myHintRect);
	}

	/**
	 * Accepts a square marked by the last getHintRect call; because that call zeroes occupied
	 * squares, only empty reachable squares pass, and hintRect must belong to the current
	 * selection.
	 */
	boolean possibleMove(int x, int y) {
		return (hintRect[x][y] == 1 || hintRect[x][y] == 2);
	}

	/**
	 * The game is won when the 2s hold the top corners and the 1s hold the bottom corners, the
	 * reverse of the opening layout.
	 */
	boolean isGameOver() {
		return (myRect[0][0] == 2 && myRect[0][2] == 2 && myRect[2][0] == 1 && myRect[2][2] == 1);
	}

}
