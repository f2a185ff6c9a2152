/*
 * Hosts two chess-puzzle boards, a queen board and a knight board, of which menu actions keep one
 * visible and the other hidden. The SIMPL_MODE flag decides which board gets the clear, undo and
 * hint button taps. Two menu items switch the mode: switching clears and redraws the newly shown
 * board and hides the other, while choosing the current mode only shows a notice.
 */
package ara.adrija.jqueen;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.Toast;

public class MainActivity extends Activity implements OnClickListener {

	
	
	/**
	 * True routes actions to the queen board (customCanvas), false to the knight board; it starts
	 * true, so the first taps go to the queen board.
	 */
	boolean SIMPL_MODE=true;
	private GameBoard customCanvas;
	private GameBoardKnight customCanvasKnight;
	Button btnClear,btnHint,btnUndo;
	/**
	 * Static handle to the running activity; the menu handler's toasts take their application
	 * context through it.
	 */
	static MainActivity thisPtr;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Set before the menu can be used, since the option handlers read thisPtr.
		thisPtr=this;
		
		setContentView(R.layout.activity_main);
		
		customCanvas = findViewById(R.id.the_canvas);
		customCanvasKnight=findViewById(R.id.the_canvasknight);
		btnClear=findViewById(R.id.the_button);
		btnHint=findViewById(R.id.Start);
		btnUndo = findViewById(R.id.Undo);
		
	        // set a onclick listener for the clear button
	    btnClear.setOnClickListener(new OnClickListener() {
	            @Override
	            public void onClick(View arg0) {
	            	
	            	// The clear, undo and hint listeners share one rule: the mode flag is read at
	            	// tap time, so a mode change takes effect on the next tap.
	            	if(isSimple())
	            		customCanvas.clearCanvas();
	            	else
	            		customCanvasKnight.clearCanvas();
	            }
	    });
	    
	    btnUndo.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
            	
            	if(isSimple())
            		customCanvas.undo();
            	else
            		customCanvasKnight.undo();
            }
    });
	    
btnHint.setOnClickListener(new OnClickListener() {
            
			@Override
            public void onClick(View arg0) {
            	
            	if(isSimple())
            		customCanvas.hint();
            	else
            		customCanvasKnight.hint();   
            }
    });
		
		
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	@Override
	public void onClick(View arg0) {
		
	}
	
	@Override
	public void onDestroy()
    {
        super.onDestroy();
    }
    
	@Override
	public void onResume()
    {
        super.onResume();
    }
    
	@Override
	public void onRestart()
    {
        super.onRestart();
    }
    
    @Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle item selection
		boolean res = false;
		
		// item6 asks for queen mode and item7 for knight mode; if the board is already in that
		// mode only a notice is shown and its pieces are kept, otherwise changeMode resets and
		// swaps boards, and both cases report the item as handled.
		switch (item.getItemId()) {
		case R.id.item6:
			if(isSimple())
			{
				
				Toast tt = Toast.makeText(thisPtr
						.getApplicationContext(),
						"Board is already set to Queen mode",
						Toast.LENGTH_SHORT);

				View tv = tt.getView();
				tt.setGravity(Gravity.TOP | Gravity.CENTER, 0, 0);
				tv.setBackgroundResource(R.layout.other);
				tt.show();
			}
			else
			{
				Toast tt = Toast.makeText(thisPtr
				.getApplicationContext(),
				"Board set to Queen mode",
				Toast.LENGTH_SHORT);

				View tv = tt.getView();
				tt.setGravity(Gravity.TOP|Gravity.CENTER,0,0);
				tv.setBackgroundResource(R.layout.other);
				tt.show();
				changeMode(true);
			}
			res = true;
			break;
		case R.id.item7:
			if(!isSimple())
			{
				Toast tt = Toast.makeText(thisPtr
						.getApplicationContext(),
						"Board is already set to Knight mode",
						Toast.LENGTH_SHORT);

				View tv = tt.getView();
				tt.setGravity(Gravity.TOP | Gravity.CENTER, 0, 0);
				tv.setBackgroundResource(R.layout.other);
				tt.show();
			}
			else{
			Toast tt = Toast.makeText(thisPtr
			.getApplicationContext(),
			"Board set to Knight mode",
			Toast.LENGTH_SHORT);

			View tv = tt.getView();
			tt.setGravity(Gravity.TOP|Gravity.CENTER,0,0);
			tv.setBackgroundResource(R.layout.other);
			tt.show();
			changeMode(false);
			}
			res = true;
			break;
		
		default:
			// Other items fall through to the default handling, whose result is returned as is.
			res = super.onOptionsItemSelected(item);
		}
		return res;
	}
    
    /**
     * The flag is written first because isSimple reads it on the next line; the board being shown
     * is cleared and redrawn, and the other is set to GONE so it takes no layout space, keeping
     * its pieces until it is shown again and cleared.
     */
    private void changeMode(boolean mode)
    {
    	SIMPL_MODE=mode;
    	if(isSimple())
        {
        	customCanvas.clearCanvas();
        	customCanvas.invalidate();
        	customCanvas.setVisibility(View.VISIBLE);
        	customCanvasKnight.setVisibility(View.GONE);
        }
        	else
        	{
        		customCanvasKnight.clearCanvas();
        		customCanvasKnight.invalidate();
        		customCanvasKnight.setVisibility(View.VISIBLE);
        		customCanvas.setVisibility(View.GONE);
        	}
    }
    
    private boolean isSimple()
    {
    	return this.SIMPL_MODE;
    }

}
