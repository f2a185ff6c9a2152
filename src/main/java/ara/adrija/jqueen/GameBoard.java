/*
 * Runs an eight-queens puzzle on an 8x8 chessboard drawn inside an image view, where the player
 * taps cells to place queens one at a time. Each placement calls getHintRect, which records the
 * cells that queen attacks both in hintRect (latest queen only) and as a snapshot in the ordered
 * map myMove. The doVec stack keeps the tap order for undo. onTouchEvent checks moves against
 * every snapshot, and onDraw paints the board from myRect, hintRect and, once per hint request,
 * all snapshots. MainActivity.thisPtr must be set before any drawing or touch, since toasts,
 * dialogs and display queries read it.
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
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.Display;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Vector;

/**
 * Holds all game state in package-visible fields that start, reInit, undo and the touch handler
 * mutate directly, so every change must end with invalidate() for the board to repaint.
 */
public class GameBoard extends ImageView {
	Context context;
	private Canvas mCanvas;

	public int width ;
	public int height;
	/**
	 * myRect is 1 where a queen stands; hintRect is the latest queen's map, with 1 at that queen,
	 * 2 on every cell it attacks and 0 elsewhere.
	 */
	int[][] myRect=null,hintRect;
	int nMax=64;
	
	int totCnt =0;
	Rect  pos[][] ;
	private boolean[] clickedRect=new boolean[nMax];
	int explored[];
		
	Bitmap queenBitmap,otherBitmap;
	
	/**
	 * Stack of placed cells as "row_col" strings, newest last; undo parses the last entry back
	 * into indices.
	 */
	Vector doVec =new Vector(); 
	 
	 Rect[] recArr =null; 			// store 64 rect object
	/**
	 * firstMove is 0 until the first queen is placed, which lets that first tap skip the attack
	 * check.
	 */
	int N=8,firstMove=0;
	
	/**
	 * QUEENCNT counts placed queens (8 means a win); IMPOSSIBLEMOVES is recomputed by isNoMove as
	 * the number of distinct attacked cells.
	 */
	int QUEENCNT=0,IMPOSSIBLEMOVES=0;
	/**
	 * Insertion order matters: undo removes the last-iterated entry as the newest move, and each
	 * value is a private 8x8 copy of hintRect for one queen.
	 */
	Map myMove=new LinkedHashMap();
	/**
	 * Set by hint() and cleared by the next onDraw, so the all-snapshot overlay appears for one
	 * repaint only.
	 */
	boolean hintFlag=false;
	
	
	public GameBoard(Context c, AttributeSet a) {
		super(c, a);
		context=c;
		QUEENCNT=0;
		IMPOSSIBLEMOVES=0;	
	}
	
	public Canvas getCanvas() {
		return mCanvas;
	}
	public void setCanvas(Canvas canvas) {
		mCanvas = canvas;
	}
	/**
	 * After the layout is inflated, allocates empty boards and decodes the two piece images that
	 * onDraw needs, so the view must be inflated before it draws.
	 */
	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		QUEENCNT=0;
		IMPOSSIBLEMOVES=0;
		
		firstMove=0;
		
		  myRect = new int[N][N];
	      hintRect = new int[N][N];
		for(int i=0;i<N;i++) {
			for(int j=0;j<N;j++) {
				  myRect[i][j]=0;
			      hintRect[i][j]=0;
			}
		}
		
		queenBitmap=BitmapFactory.decodeResource(getResources(), R.raw.queen);
		otherBitmap=BitmapFactory.decodeResource(getResources(), R.raw.k2);
		// initializing click array to mark user selected cell
		
		for(int i=0;i<nMax;i++) clickedRect[i]=false;
	}
	
	/**
	 * Resets every board array, move record and counter to an empty game and repaints; unlike
	 * start it leaves hintFlag untouched.
	 */
	void reInit()
	{
		QUEENCNT=0;
		IMPOSSIBLEMOVES=0;
		
		for(int i=0;i<nMax;i++) clickedRect[i]=false;
		doVec.clear();
		myMove.clear();
		
		
		firstMove=0;
		
		  myRect = new int[N][N];
	      hintRect = new int[N][N];
		for(int i=0;i<N;i++) {
			for(int j=0;j<N;j++) {
				  myRect[i][j]=0;
			      hintRect[i][j]=0;
			}
		}
		
		firstMove=0;
		invalidate();
		
	}
	
	/**
	 * Full reset to a new game, including hintFlag, followed by a repaint; clearCanvas uses this
	 * before announcing the cleared board.
	 */
	void start()
	{
		QUEENCNT=0;
		IMPOSSIBLEMOVES=0;
		hintFlag=false;
		firstMove=0;
		for(int i=0;i<nMax;i++) clickedRect[i]=false;
		doVec.clear();
		myMove.clear();
		
		firstMove=0;
		  myRect = new int[N][N];
	      hintRect = new int[N][N];
		for(int i=0;i<N;i++) {
			for(int j=0;j<N;j++) {
				  myRect[i][j]=0;
			      hintRect[i][j]=0;
			}
		}
		invalidate();
		
	}
	
	/**
	 * Only requests a repaint; the board is drawn from whatever state it already holds.
	 */
	void answer()
	{
		invalidate();
         
	}

	/**
	 * The toast only reports whether any snapshot exists; the actual hint is the green dots onDraw
	 * paints from every snapshot in myMove once hintFlag is set.
	 */
	void hint()
	{
		if(myMove.size()<=0)
		{
			Toast tt= Toast.makeText(MainActivity.thisPtr.getApplicationContext(),"There is nothing to show for the current board position", Toast.LENGTH_SHORT);
			View tv = tt.getView();
			tt.setGravity(Gravity.TOP|Gravity.CENTER_HORIZONTAL, 0, 0);
			tv.setBackgroundResource(R.layout.other);
			tt.show();
		}
		else
		{
			Toast ttt= Toast.makeText(MainActivity.thisPtr.getApplicationContext(),"Showing current board position for possible moves", Toast.LENGTH_SHORT);
			View tvv = ttt.getView();
			ttt.setGravity(Gravity.TOP|Gravity.CENTER_HORIZONTAL, 0, 0);
			tvv.setBackgroundResource(R.layout.other);
			ttt.show();
		}
		hintFlag=true;
		invalidate();
         
	}
	
	/**
	 * Takes back the newest queen: drops its snapshot and board mark, then either clears the board
	 * when no queens remain or restores the previous queen as the highlighted one.
	 */
	void undo()
	{
		if(doVec.size()>0)
		{
			QUEENCNT--;
			
		    // Walks to the last key in insertion order, since the map has no direct way to reach
		    // its tail, and removes that newest snapshot.
		    Iterator itr=myMove.keySet().iterator();
	        int sz=myMove.size(); // get size
	        int cnt=0;
	        while(itr.hasNext()) // till we reach to the last entry of the list
	        {
	        	cnt++;
	        	final Object key =itr.next();
	        	if(cnt==sz) // remove the last entry from myMove
	        	{
	        		myMove.remove(key);
	        		break;
	        	}
	        }
	        
	        
			// Parses the newest "row_col" entry, e.g. "3_5" gives row 3 and column 5, to clear
			// that queen's cell.
			String myPos=(String)(doVec.elementAt(doVec.size()-1));
			int x1=Integer.parseInt(myPos.substring(0,myPos.indexOf("_")));
			int y1=Integer.parseInt(myPos.substring(myPos.indexOf("_")+1,myPos.length()));
			myRect[x1][y1]=0;
			doVec.remove(doVec.size()-1);

				// With no queens left, hintRect still holds the removed queen's attack map, so
				// both arrays are zeroed and firstMove is reset to allow a free first placement.
				if(doVec.size()<=0) // after undo then loop required to reset
				{
					for(int i=0;i<N;i++) {
						for(int j=0;j<N;j++) {
							  myRect[i][j]=0;
						      hintRect[i][j]=0;
						}
					}
					
					firstMove=0;
				}
				else
				{
					// Reads the now-newest entry so its queen can become the one drawn with the
					// queen image again.
					myPos=(String)(doVec.elementAt(doVec.size()-1));
					x1=Integer.parseInt(myPos.substring(0,myPos.indexOf("_")));
					y1=Integer.parseInt(myPos.substring(myPos.indexOf("_")+1,myPos.length()));
				   
					// mark previous queen position 
					myRect[x1][y1]=1;
				  
					// Rebuilds hintRect around the previous queen so its attacked cells show, and
					// stores its snapshot again under its cell rectangle.
					getHintRect(x1,y1);
				}
			
				invalidate(); // repaint
				Toast tt= Toast.makeText(MainActivity.thisPtr.getApplicationContext(),"Reverting back the last move", Toast.LENGTH_SHORT);
				View tv = tt.getView();
				tt.setGravity(Gravity.TOP|Gravity.CENTER_HORIZONTAL, 0, 0);
				tv.setBackgroundResource(R.layout.other);
				tt.show();
		}
		else
		{
			Toast tt= Toast.makeText(MainActivity.thisPtr.getApplicationContext(),"Nothing to undo", Toast.LENGTH_SHORT);
			View tv = tt.getView();
			tt.setGravity(Gravity.TOP|Gravity.CENTER_HORIZONTAL, 0, 0);
			tv.setBackgroundResource(R.layout.other);
			tt.show();
		}
		
	}

	/**
	 * Rebuilds the cell rectangles on every draw and then paints the grid, the checkerboard, the
	 * pieces and the green attack dots, so cell positions always follow the current view size.
	 */
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		Paint paint = new Paint();
		
		setBackgroundColor(0x99cc);
		paint.setAlpha(100);
		paint.setColor(Color.BLUE);
		
        Display display = MainActivity.thisPtr.getWindowManager().getDefaultDisplay();
        int orientation = display.getOrientation();
        int W=this.getWidth();
        // The cell size comes from the view size: eight columns across and nine rows of height,
        // where the top row stays empty. For a 480x560 view, H=540, dx=59 and dy=59.
        int H=this.getHeight()-20;
        
        int dx=W/N-1;
        		            
        int dy=H/(N+1)-1;
        if(orientation!=0) 
        {
        	dy=H/(N+1)-1;
        }
        // specifies the thickness of the grid
		paint.setStrokeWidth(16);
		paint.setAntiAlias(true);
		totCnt=nMax;
        recArr = new Rect[totCnt];
        explored = new int[totCnt];
        for(int i=0;i<totCnt;i++) 
        {
        	recArr[i] = new Rect();
        	explored[i]=0;
        }
		
          pos = new Rect[N][N];
		
		for(int i=0;i<N;i++) 
		{
			for(int j=0;j<N;j++) 
			{
				pos[i][j] = new Rect();
			}
		}
		paint.setShadowLayer(5, 6, 7, Color.GREEN);
		// drawing horizontal lines			
		int i;
		// Draws nine horizontal lines from y=dy down to y=9*dy; the final line after the loop
		// closes the bottom edge.
		for(i=0;i<N;i++) {
			canvas.drawLine(1, (i+1)*dy, W-6, (i+1)*dy, paint);
		}
		canvas.drawLine(1, (i+1)*dy, W-6, (i+1)*dy, paint);
		
		// drawing vertical lines
		int j;
		// Draws nine vertical lines at x=0 through 8*dx, limited to the band from dy down to the
		// bottom of the grid.
		for(j=0;j<N;j++) {
            canvas.drawLine(dx*j,dy,dx*j,H-11,paint); 			
		}
		canvas.drawLine(dx*j,dy,dx*j,H-11,paint); 
		
		// colorFlag alternates fill colors along a row and firstFlag alternates the color of each
		// row's first cell, so squares where row plus column is even are white and odd ones are
		// black.
		int colorFlag=0;
		   
		int firstFlag=0;
		for(i=0;i<N;i++) 
		{
			for(j=0;j<N;j++) 
			{
				// scale point to navigate through dx,dy
				int bnd=4;
				// Row i sits one dy lower than its index, and the 4-pixel inset keeps a gap on the
				// grid lines. With dx=dy=59, cell (0,0) spans left 4, right 55, top 63, bottom
				// 114. Touch hits are tested against these inset bounds.
				pos[i][j].left = j*dx + bnd;
				pos[i][j].right = (j+1)*dx - bnd;
				pos[i][j].top = (i+1)*dy + bnd;
				pos[i][j].bottom = (i+2)*dy - bnd;
				
				
				// this array for point to canvas
				int CNT=i*N+j;
				bnd=0;
				recArr[CNT].left = j*dx + bnd;
				recArr[CNT].right = (j+1)*dx - bnd;
				recArr[CNT].top = (i+1)*dy + bnd;
				recArr[CNT].bottom = (i+2)*dy - bnd;
				// maintaining rowise state of color values 
				if((j%N)==0) 
				{
					if(firstFlag==0) 
					{
						 firstFlag=1;colorFlag=1;
						 
						 paint.setColor(Color.WHITE);
						 canvas.drawRect(pos[i][j], paint);
					    // Only the queen whose cell is 1 in hintRect, the latest one, gets the
					    // queen image; earlier queens lie on none of its attack lines, so they
					    // read 0 and get the other image.
					    if(myRect[i][j]!=0)
					     {
					    	if(hintRect[i][j]==1) // draw queen
					    	{
							   Rect source = new Rect(0,0,queenBitmap.getWidth(),queenBitmap.getHeight());
							   
							   canvas.drawBitmap(queenBitmap,source,pos[i][j], paint);
					    	}
					    	else // draw other as image
					    	{
							   Rect source = new Rect(0,0,otherBitmap.getWidth(),otherBitmap.getHeight());
							   canvas.drawBitmap(otherBitmap,source,pos[i][j], paint); 
					    	}
							  
					    }
					     
					     // Green dots mark the cells the latest queen attacks; the next cell sets
					     // its own fill color, so the green paint does not carry over.
					     if(hintRect[i][j]==2) // draw possible move
					      {
						     paint.setColor(Color.GREEN);
						     int cx=(pos[i][j].right-pos[i][j].left)/2;
						     int cy=(pos[i][j].bottom-pos[i][j].top)/2;
						     int radius=10;
						     canvas.drawCircle(pos[i][j].left+cx,pos[i][j].top+cy, radius, paint);
					        }					     
					  
					} 
					  
					else if(firstFlag==1) 
					{
						firstFlag=0;
						colorFlag=0;
						
						paint.setColor(Color.BLACK);
						canvas.drawRect(pos[i][j], paint);
						
					    if(myRect[i][j]!=0)
					     {
					    	if(hintRect[i][j]==1) // draw queen
					    	{
							   Rect source = new Rect(0,0,queenBitmap.getWidth(),queenBitmap.getHeight());
							   
							   canvas.drawBitmap(queenBitmap,source,pos[i][j], paint);
					    	}
					    	else // draw other as image
					    	{
							   Rect source = new Rect(0,0,otherBitmap.getWidth(),otherBitmap.getHeight());
							   canvas.drawBitmap(otherBitmap,source,pos[i][j], paint); 
					    	}
							  
					    }
					     
					     if(hintRect[i][j]==2) // draw possible move
					      {
						     paint.setColor(Color.GREEN);
						     int cx=(pos[i][j].right-pos[i][j].left)/2;
						     int cy=(pos[i][j].bottom-pos[i][j].top)/2;
						     int radius=10;
						     canvas.drawCircle(pos[i][j].left+cx,pos[i][j].top+cy, radius, paint);
					        }					     
					  
					}
				} 
				  
				else 
				{
					
					// Same piece and dot drawing as the row-start branch, used for every cell
					// after column 0.
					if(colorFlag==0) 
					{
						colorFlag=1;
						paint.setColor(Color.WHITE);
						canvas.drawRect(pos[i][j], paint);
						
					     if(myRect[i][j]!=0)
					     {
					    	if(hintRect[i][j]==1) // draw queen
					    	{
							   Rect source = new Rect(0,0,queenBitmap.getWidth(),queenBitmap.getHeight());
							   
							   canvas.drawBitmap(queenBitmap,source,pos[i][j], paint);
					    	}
					    	else // draw other as image
					    	{
							   Rect source = new Rect(0,0,otherBitmap.getWidth(),otherBitmap.getHeight());
							   canvas.drawBitmap(otherBitmap,source,pos[i][j], paint); 
					    	}
							  
					      }
					     
					     if(hintRect[i][j]==2) // draw possible move
					      {
						     paint.setColor(Color.GREEN);
						     int cx=(pos[i][j].right-pos[i][j].left)/2;
						     int cy=(pos[i][j].bottom-pos[i][j].top)/2;
						     int radius=10;
						     canvas.drawCircle(pos[i][j].left+cx,pos[i][j].top+cy, radius, paint);
					      }					     
					     
					} else if(colorFlag==1) 
					{
						colorFlag=0;
						
						paint.setColor(Color.BLACK);
						canvas.drawRect(pos[i][j], paint);
						
					     if(myRect[i][j]!=0)
					     {
					    	if(hintRect[i][j]==1) // draw queen
					    	{
							   Rect source = new Rect(0,0,queenBitmap.getWidth(),queenBitmap.getHeight());
							   
							   canvas.drawBitmap(queenBitmap,source,pos[i][j], paint);
					    	}
					    	else // draw other as image
					    	{
							   Rect source = new Rect(0,0,otherBitmap.getWidth(),otherBitmap.getHeight());
							   canvas.drawBitmap(otherBitmap,source,pos[i][j], paint); 
					    	}
							  
					      }
					     
					     if(hintRect[i][j]==2) // draw possible move
					      {
						     paint.setColor(Color.GREEN);
						     int cx=(pos[i][j].right-pos[i][j].left)/2;
						     int cy=(pos[i][j].bottom-pos[i][j].top)/2;
						     int radius=10;
						     canvas.drawCircle(pos[i][j].left+cx,pos[i][j].top+cy, radius, paint);
					      }					     
					     
					}
				  }
				
			}
		}
		
		
		
	   
		 // One-shot hint overlay: clears the flag first, then dots every cell attacked by any
		 // queen, using the snapshots in placement order.
		 if(hintFlag)
		 {
			 hintFlag=false;
			 Iterator itr=myMove.keySet().iterator();
			 while(itr.hasNext())// till we reach to the last entry of the list
		     {
		         Object key =itr.next(); // get key
		         int[][] myHintRect=(int[][])myMove.get(key);
		         if(myHintRect!=null)
		 		 {
		 		  for(int p=0;p<N;p++)
		 		  {
		 			for(int q=0;q<N;q++)
		 			{
		 			     if(myHintRect[p][q]==2) // draw possible move
		 			     {
		 				    paint.setColor(Color.GREEN);
		 				    int cxx=(pos[p][q].right-pos[p][q].left)/2;
		 				    int cyy=(pos[p][q].bottom-pos[p][q].top)/2;
		 				    int radius=10;
		 				    canvas.drawCircle(pos[p][q].left+cxx,pos[p][q].top+cyy, radius, paint);
		 		        }					     
		 		    }
		 		 }
		 	  }	     
		  }
		 }
	}
	
	/**
	 * Restarts the game through start() and tells the player the board was cleared; both
	 * end-of-game dialogs call this for a new game.
	 */
	public void clearCanvas() 
	{
		start();
		invalidate();
		Toast tt= Toast.makeText(MainActivity.thisPtr.getApplicationContext(),"Chess Board is cleared", Toast.LENGTH_SHORT);
		View tv = tt.getView();
		tt.setGravity(Gravity.TOP|Gravity.CENTER_HORIZONTAL, 0, 0);
		tv.setBackgroundResource(R.layout.other);
		tt.show();
	}
	
	/**
	 * Acts only on ACTION_DOWN and always returns true, so all touch events are consumed here. A
	 * tap finds the cell whose inset rectangle strictly contains it, then places a queen if the
	 * move is allowed and checks for a win or a loss.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent evt) {
		
		    float x = evt.getX();
			float y = evt.getY();
			switch (evt.getAction()) 
			{
			 case MotionEvent.ACTION_DOWN:
				 
				 for(int i=0;i<N;i++) 
					{
						for(int j=0;j<N;j++) 
						{
							Rect rr = pos[i][j];
							// Strict comparisons mean taps on the 4-pixel gaps or outside the grid
							// match no cell and change nothing.
							if (rr.left < x && x < rr.right
									&& rr.top < y && y < rr.bottom) {
								
                             // The first queen can go on any cell and needs no win or loss check,
                             // because one queen can neither fill the board nor block every cell.
                             if(firstMove==0)
							 {
                            	 myRect[i][j]=1;
                            	 firstMove=1;
                            	
                            	getHintRect(i,j);
                            	
                            	 doVec.add(i+"_"+j);
                            	 QUEENCNT++;
							 }
							 else
								 
							 {
								 
								 // Occupied means a queen already stands here; the count and
								 // history stay unchanged.
								 if(myRect[i][j]!=0) // occupied cell click
								 {
									 Toast tt= Toast.makeText(MainActivity.thisPtr.getApplicationContext(),"Cell is already occupied", Toast.LENGTH_SHORT);
									 View tv = tt.getView();
									 tt.setGravity(Gravity.TOP|Gravity.CENTER_HORIZONTAL, 0, 0);
									 tv.setBackgroundResource(R.layout.other);
									 tt.show();
								 }
								 else
								 {
									 // A cell is valid only when no stored snapshot marks it as
									 // attacked; the new queen is then marked, its snapshot stored
									 // and the move pushed onto doVec.
									 if(possibleMove(i,j)) 
									  {
								    		 Toast tt= Toast.makeText(MainActivity.thisPtr.getApplicationContext(),"Valid move", Toast.LENGTH_SHORT);
										     View tv = tt.getView();
										     tt.setGravity(Gravity.TOP|Gravity.CENTER_HORIZONTAL, 0, 0);
											 tv.setBackgroundResource(R.layout.valcolor);
											 tt.show();
											 
											 myRect[i][j]=1; // mark user selected place
											 getHintRect(i,j);
											 
											 doVec.add(i+"_"+j);
											 QUEENCNT++;
									  
										  boolean isSuccess=false;	   
										  // Eight non-attacking queens solve the puzzle. isSuccess
										  // stops the loss check below from also firing on that
										  // move.
										  if(QUEENCNT>=N)
										  {
											  isSuccess=true;
											  Toast tt1= Toast.makeText(MainActivity.thisPtr.getApplicationContext(),"Congrats. You win the game", Toast.LENGTH_SHORT);
											  View tv1 = tt1.getView();
											  tt1.setGravity(Gravity.TOP|Gravity.CENTER_HORIZONTAL, 0, 0);
											  tv1.setBackgroundResource(R.layout.valcolor);
											  tt1.show();
											  
											  final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(MainActivity.thisPtr);
								              alertDialogBuilder.setMessage("Congrats. Successfully placed the Queens !!!");
								              
								              alertDialogBuilder.setPositiveButton("Want to play again?",new DialogInterface.OnClickListener() 
							                  { 
							                 @Override
							                 public void onClick(DialogInterface arg0, int arg1) 
							                 { 
							                	 Toast tt= Toast.makeText(MainActivity.thisPtr.getApplicationContext(),"Starting new game", Toast.LENGTH_SHORT);
						                         View tv = tt.getView();
						                         tt.setGravity(Gravity.TOP|Gravity.CENTER_HORIZONTAL, 0, 0);
						                    	 tv.setBackgroundResource(R.layout.other);
						                    	 tt.show();
						                    	
								                clearCanvas(); 
							                   }});
								              
								              alertDialogBuilder.setNegativeButton("Want to exit?",new DialogInterface.OnClickListener() {
								         
								                @Override
								                public void onClick(DialogInterface dialog,int id) 
								                {
								                	 // Either dialog's negative button ends the whole
								                	 // process at once.
								                	 System.exit(-1);
								                }
								              });
								              
								              AlertDialog alertDialog = alertDialogBuilder.create();
								              alertDialog.setCancelable(true); // dialog can be dismissed
								              alertDialog.show();
										  } 
										 
										  // A loss means every cell is either a queen or attacked,
										  // so no further placement can pass possibleMove.
										  if(!isSuccess && isNoMove()) // check whether any more queen or not
										  {
											  Toast tt1= Toast.makeText(MainActivity.thisPtr.getApplicationContext(),"Sorry, there is no more move. You loose the game", Toast.LENGTH_SHORT);
											  View tv1 = tt1.getView();
											  tt1.setGravity(Gravity.TOP|Gravity.CENTER_HORIZONTAL, 0, 0);
											  tv1.setBackgroundResource(R.layout.invcolor);
											  tt1.show();
											  
											  final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(MainActivity.thisPtr);
								              alertDialogBuilder.setMessage("Sorry, there is no more move. You loose the game!!!");
								              
								              alertDialogBuilder.setPositiveButton("Want to play again?",new DialogInterface.OnClickListener() {
						                         
								                    @Override
							                        public void onClick(DialogInterface dialog,int id) {
							                        	Toast tt= Toast.makeText(MainActivity.thisPtr.getApplicationContext(),"Starting new game", Toast.LENGTH_SHORT);
							                            View tv = tt.getView();
							                            tt.setGravity(Gravity.TOP|Gravity.CENTER_HORIZONTAL, 0, 0);
							                       	    tv.setBackgroundResource(R.layout.other);
							                       	    tt.show();
							                      	    clearCanvas(); 
							                        }
									              });
								              
								              alertDialogBuilder.setNegativeButton("Want to exit?",new DialogInterface.OnClickListener() {
								         
								                @Override
								                public void onClick(DialogInterface dialog,int id) {
								                	 System.exit(-1);
								                }
								              });
								              
								              AlertDialog alertDialog = alertDialogBuilder.create();
								              alertDialog.setCancelable(true); // dialog can be dismissed
								              alertDialog.show();
										 }
								  	}
									else
									{
										 Toast tt= Toast.makeText(MainActivity.thisPtr.getApplicationContext(),"Invalid move", Toast.LENGTH_SHORT);
										 View tv = tt.getView();
										 tt.setGravity(Gravity.TOP|Gravity.CENTER_HORIZONTAL, 0, 0);
										 tv.setBackgroundResource(R.layout.invcolor);
										 tt.show();
									}
							 }   
						}
							 // only one cell can be hit per row
							 break;
				    }
		    }
			
		    }
				invalidate();
				break;
			 default:
				break;
		 }
				return true; //  return the event to consume and not pass on to any other listener

			    }

	
	/**
	 * Rebuilds hintRect as the attack map of a queen at row x, column y and stores a copy in
	 * myMove. possibleMove, isNoMove and the hint overlay read that copy.
	 */
	void getHintRect(int x,int y)
	{
		
		
		for(int i=0;i<N;i++) 
		{
			for(int j=0;j<N;j++) 
			{
			  hintRect[i][j]=0;
			}
		}
			
		// Marks the queen's whole row and column; the queen's own cell is overwritten with 1
		// afterwards.
		for(int i=0;i<N;i++) hintRect[x][i]=2;
		for(int i=0;i<N;i++) hintRect[i][y]=2;
	
		// mark the cells on the diagonals
		int ox=x,oy=y;
		// Walks up-left until an edge; short-circuit evaluation means y is left unchanged once x
		// runs out, but the loop breaks either way. For a queen at (2,3) this marks (1,2) and
		// (0,1).
		for(int i=1;i<N;i++)
		{
		     if(--x>=0 && --y>=0)	hintRect[x][y]=2;
		     else break;
		}
		
		x=ox;y=oy;
	    // Walks down-right; for (2,3) it marks (3,4), (4,5), (5,6) and (6,7).
	    for(int i=1;i<N;i++)
		{
			if(++x>= N) break; else if(++y >=N) break;
		    hintRect[x][y]=2;
	    }  
		
	
		x=ox;y=oy;
		// Walks down-left; for (2,3) it marks (3,2), (4,1) and (5,0).
		for(int i=1;i<N;i++)
		{
		    if(++x>=N) break; else if(--y <0) break; 
		    hintRect[x][y]=2;
	    }  
		
		x=ox;y=oy;
		// Walks up-right; for (2,3) it marks (1,4) and (0,5).
		for(int i=1;i<N;i++)
		{
		     if(--x>=0) {} else break; if(++y >=N) break; else hintRect[x][y]=2;
	    }  
	
		// mark user move as 1
		x=ox;y=oy;
		// x and y were moved by the diagonal walks, so the origin is restored before marking the
		// queen cell.
		hintRect[x][y]=1; // set the board position
       
		// A separate array is needed because hintRect is overwritten by the next placement, while
		// each snapshot must stay as it was for later move checks.
		int[][] myHintRect=new int[N][N];	
		for(int i=0;i<N;i++) 
		{
			for(int j=0;j<N;j++) 
			{
				myHintRect[i][j]=0;
			}
	    }
			
		for(int i=0;i<N;i++) 
		{
			for(int j=0;j<N;j++) 
			{
				myHintRect[i][j]=hintRect[i][j]; // copy the occupancy of the board
			}
		}
	
		// The key is the cell's current screen rectangle from pos, so pos must already be built by
		// onDraw when this runs.
		myMove.put(pos[x][y],myHintRect); // unique rect to recognize the position of the board 
		
	}
	
	/**
	 * Counts each attacked cell once across all snapshots and reports no move left when those
	 * cells plus the queens cover all 64 squares. A queen at (0,0) attacks 21 cells, giving 22, so
	 * play continues.
	 */
	boolean isNoMove()
	{
		boolean result=true;

        IMPOSSIBLEMOVES=0;
        Map rptChk=new HashMap();
		
        Iterator itr=myMove.keySet().iterator();// till we reach to the last entry of the list
	   
        while(itr.hasNext())  
	        {
	           final Object key =itr.next(); // get key
	           int[][] myHintRect=(int[][])myMove.get(key);
	           if(myHintRect!=null)
			   {
			     for(int p=0;p<N;p++)
			     {
				    for(int q=0;q<N;q++)
				    {
				      // The "row_col" keys in rptChk make sure a cell attacked by several queens
				      // is counted only once.
				      if(rptChk.get(p+"_"+q)==null) // not scanned position
				      {
						if(myHintRect[p][q]==2)
				        {
					      IMPOSSIBLEMOVES++;// count impossible moves
					      rptChk.put(p+"_"+q,"");
						}
				      }
		    		}
	    	      }
			   }

		 }

	     rptChk.clear();
	     // Queen cells are never marked 2 in any snapshot, because each queen was placed on an
	     // unattacked cell, so the two counts never overlap.
	     result = (IMPOSSIBLEMOVES+QUEENCNT)==nMax;
		 return result;
	}
	
	/**
	 * Returns false as soon as any queen's snapshot marks the cell as attacked; with no snapshots
	 * the loop body never runs and the result is true.
	 */
	boolean possibleMove(int x,int y)
	{
		boolean result=true;
		
		Iterator itr=myMove.keySet().iterator();
	    while(itr.hasNext())// till we reach to the last entry of the list
	    {
	        final Object key =itr.next(); // get key
	        int[][] myHintRect=(int[][])myMove.get(key);
	        if(myHintRect[x][y]==2) // if Hited true then possiblemove is not feasible
	        {
	        	result=false;
	        	break;
	        }
		}
		
		return result;
	}

	
	
}
