/*
 * Provides services an engine running in a NativeActivity can call in Java: text rendered to PNG
 * bytes, random numbers, HTTP GET/POST that record the last failure, device and display queries,
 * music, and sound effects looked up by id. Text input uses a hidden 1x1 XQGEEditText in its own
 * window. m_bEditInited tracks whether that window is attached, and every edit method checks it.
 * Edit methods post their view work to the UI thread with runOnUiThread. onSaveInstanceState and
 * onDestroy remove the edit window, onSaveInstanceState pauses music, and onResume resumes it.
 */
package com.dallerel.xqgelib;

import android.app.NativeActivity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Bitmap.CompressFormat;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.FontMetrics;
import android.graphics.PixelFormat;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Process;
import android.os.Vibrator;
import android.text.Editable;
import android.text.InputType;
import android.text.Selection;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.Surface;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Locale;
import java.util.Random;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.apache.http.HttpResponse;
import org.apache.http.StatusLine;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.HttpConnectionParams;

public class XQGEActivity extends NativeActivity {

	//////////////////////////////////////////////////////////////////////////
  //                              Vars
  //////////////////////////////////////////////////////////////////////////
	public static final String
      ENGINE_TAG = "XQGE_LIB",
      ECHO = "ECHO",
      HTTP_ERROR = "HTTP_ERROR";

	/**
	 * Shared by all instances and created on first use through initRNG, so every caller of random
	 * draws from one Random.
	 */
	private static Random randomNumberGenerator;
	
	/**
	 * Written only by the HTTP methods when a request fails. Success does not clear them, so they
	 * always describe the most recent failure.
	 */
	protected String
      lastErrorMessage,
      lastErrorCode;
	
	/**
	 * Carries text between the calling thread and the UI-thread runnables of setEditText and
	 * getEditText.
	 */
	private String m_strEditText = "";
	XQGEEditText m_myEditView = null;
	private int m_nEditKeyType = 0;
	WindowManager.LayoutParams m_myParams = null;
	XQGEActivity m_myActivity = null;
	/**
	 * True only while m_myLayout is attached to the window manager. addXQGEEdit sets it last and
	 * removeXQGEEdit clears it last, so a failed step leaves the previous value.
	 */
	boolean m_bEditInited = false;
	
	LinearLayout m_myLayout = null;
	XQGEMusic m_myMusic = null;
	XQGESound m_mySound = null;
   
  /**
   * Maps each positive id returned by XQGESound.preloadEffect to its path. The play methods and
   * freeEffect translate ids to paths through this map.
   */
  private final HashMap<Integer, String> m_myPathSoundIDMap = new HashMap<Integer, String>();
  
	@Override
	public void onCreate(Bundle savedInstanceState) {
		LOGI("XQGEActivity onCreate");
		super.onCreate(savedInstanceState);
		// The edit and sound methods build views and players from m_myActivity, so they depend on
		// onCreate having run first.
		m_myActivity = this;
	}
	
	@Override
    public void onResume() {
		LOGI("XQGEActivity onResume");
		super.onResume();
		// m_myMusic exists only after the first playMusic call, so resuming before any music has
		// played does nothing.
		if (null!=m_myMusic)
		{
			m_myMusic.resumeBackgroundMusic();
		}
    }

	@Override
	public void onSaveInstanceState(Bundle outState) {
		LOGI("XQGEActivity onSaveInstanceState");
		super.onSaveInstanceState(outState);
		// The edit window is detached here. The next addXQGEEdit, setEditText or showKeyInput call
		// creates it again.
		removeXQGEEdit();
		if (null!=m_myMusic)
		{
			m_myMusic.pauseBackgroundMusic();
		}
	}
	
	@Override
	protected void onDestroy()
	{
		LOGI("XQGEActivity onDestroy");
		super.onDestroy();
		removeXQGEEdit();
	}

	/**
	 * Returns the superclass of the runtime class, not this object's own class. For a subclass
	 * such as a game activity, that is the class it extends.
	 */
	public Object getXQGEClass()
	{
		System.out.println("getXQGEClass:"+this.getClass().toString());
		System.out.println("getXQGEClass:"+this.getClass().getSuperclass().toString());
		return this.getClass().getSuperclass();
	}

    //-------------------------------------------------------------------------------
    // Java to native, native to Java
    //-------------------------------------------------------------------------------

	private static synchronized Random initRNG() {
    // random reads the field without a lock, and this synchronized method checks it again before
    // creating one. Two threads that both see null therefore still share a single Random.
    Random rng = randomNumberGenerator;
    if (rng == null)  {
  		rng = new Random();
		  randomNumberGenerator = rng;
    }
		return rng;
	}

	public String getDefaultLocale() {
		return java.util.Locale.getDefault().toString();
	}

	public byte[] loadTextBitmap(String name, int fontSize, String fontFace,
			boolean bold, boolean italic, String param1, String param2, String param3, String param4, String param5, String param6) {
		// The resource name is the part after the first "::"; with no "::" the whole name is used,
		// e.g. "ui::hello" becomes "hello".
		String text = name.contains("::") ? name.substring(name.indexOf("::") + 2) : name;
		// getIdentifier returns 0 when no string resource has that name, and the text then stays a
		// single space.
		int id = getResources().getIdentifier(text, "string", getPackageName());
		String information = " ";
		
		if (0 != id)  {
      information = getResources().getString(id);
		}
		// The resource text is a format pattern filled from up to six arguments, and unused
		// arguments are ignored. For example, "Score %s" with param1 "10" gives "Score 10".
		information = String.format(information, param1, param2, param3, param4, param5, param6);
    
		// Initialize
		Paint paintText = new Paint();
		Paint paintBackground = new Paint();
		Typeface typeface;

		// Set font {face, bold, italic} and color
		if (fontFace.length() == 0) {
			typeface = Typeface.DEFAULT;
			if (bold && italic) 
        paintText.setTypeface(Typeface.create(typeface, Typeface.BOLD_ITALIC));
      else if (bold)
        paintText.setTypeface(Typeface.DEFAULT_BOLD);
		} else  {
			// The three built-in names are matched case-insensitively, and any other name is
			// loaded from assets. A name without a dot gets ".ttf" appended, so "title" loads
			// "title.ttf".
			if (fontFace.toLowerCase().equals("serif"))
        typeface = Typeface.SERIF;
      else if (fontFace.toLowerCase().equals("sans_serif"))
        typeface = Typeface.SANS_SERIF;
			else if (fontFace.toLowerCase().equals("monospace"))
        typeface = Typeface.MONOSPACE;
			else if (fontFace.contains("."))
        typeface = Typeface.createFromAsset(getAssets(), fontFace);
      else 
        typeface = Typeface.createFromAsset(getAssets(), fontFace + ".ttf");
			if (bold && italic)
        paintText.setTypeface(Typeface.create(typeface, Typeface.BOLD_ITALIC));
			else if (bold)
        paintText.setTypeface(Typeface.create(typeface, Typeface.BOLD));
			else
        paintText.setTypeface(typeface);
		}
		paintText.setColor(Color.WHITE);
		// A size of zero or less keeps the Paint's default text size.
		if (fontSize > 0)  {
      paintText.setTextSize(fontSize);
		}
		paintText.setAntiAlias(true);

		paintBackground.setColor(Color.TRANSPARENT);
		paintBackground.setStyle(Paint.Style.FILL);
	
		// Get text dimensions
		FontMetrics fm;
    fm = paintText.getFontMetrics();

		// Width is the measured advance and height is the sum of the ascent, descent and leading
		// magnitudes, each rounded up. For example, ascent -15.2, descent 4.1 and leading 0 give a
		// height of ceil(19.3) = 20.
		int textWidth = (int)Math.ceil(paintText.measureText(information));
		int textHeight = (int)Math.ceil(Math.abs(fm.ascent) + Math.abs(fm.descent) + Math.abs(fm.leading));

		Bitmap bitmap = Bitmap.createBitmap(textWidth, textHeight, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		canvas.drawRect(0, 0, textWidth, textHeight, paintBackground);
		// The baseline sits descent above the bottom edge so descenders fit inside the bitmap.
		// With height 20 and descent 4.1 it lands at 15.9.
		canvas.drawText(information, 0, textHeight-fm.descent, paintText);
		
		ByteArrayOutputStream stream = new ByteArrayOutputStream();
		// The result is white antialiased text on a transparent background, PNG-encoded into a
		// byte array.
		bitmap.compress(CompressFormat.PNG, 100, stream);

		return stream.toByteArray();
	}

	/**
	 * Returns a value in [0, max). Random.nextInt throws IllegalArgumentException when max is zero
	 * or negative.
	 */
	public int random(int max) {
    Random rng = randomNumberGenerator;
    if (rng == null)  {
      rng = initRNG();
    }
		return rng.nextInt(max);
	}

	public String getLastErrorMessage() {
		return lastErrorMessage;
	}

	public String getLastErrorCode() {
		return lastErrorCode;
	}

	public void vibrate() {
		Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
		if (vibrator != null) {
			// Vibrates for 400 ms. Devices without a vibrator service are skipped silently.
			vibrator.vibrate(400);
		}
	}

	public String getDataFilePath(String fileName) {
		// Only builds the path under the app's internal files directory and creates nothing.
		return this.getFilesDir() + File.separator + fileName;
	}

	public String getPackName() {
		return this.getApplicationInfo().packageName;
	}
	
	public void toast(final String text, final int duration) {
	     // Toasts must be shown from the UI thread, so the call is posted there. duration is
	     // passed straight to Toast.makeText.
	     runOnUiThread(new Runnable() {
	          @Override 
	          public void run() {
	               Toast.makeText(XQGEActivity.this, text, duration).show();
	          }
	     });
	}

	//////////////////////////////////////////////////////////////////////////
	//Read string content from url, this operation is time consuming
	//////////////////////////////////////////////////////////////////////////
	public String httpRequestByGET(String url, int timeOut) {
		try {
			HttpClient httpclient = new DefaultHttpClient();
			// timeOut, in milliseconds, bounds both the connection attempt and each socket read.
			httpclient.getParams().setParameter(HttpConnectionParams.CONNECTION_TIMEOUT, timeOut) ;
			httpclient.getParams().setParameter(HttpConnectionParams.SO_TIMEOUT, timeOut) ;
			HttpGet request = new HttpGet(url);
			HttpResponse response = httpclient.execute(request);
			StatusLine status = response.getStatusLine();
			// Any status below 400 counts as success. The body is read line by line with line
			// breaks dropped, so "a\nb" returns "ab".
			if (status.getStatusCode() < 400) {
				InputStream instream = response.getEntity().getContent();
				String result = "";
				InputStreamReader isr = new InputStreamReader(instream);
				BufferedReader reader = new BufferedReader(isr);
				StringBuffer buffer = new StringBuffer();
				String line = null;
				while ((line = reader.readLine()) != null) {
					buffer.append(line);
				}
				result = buffer.toString();
				instream.close();
				return result;
			} else {
				// On an error status the code and reason phrase are recorded, the request is
				// aborted to release the connection, and null is returned.
				lastErrorCode = String.valueOf(status.getStatusCode());
				lastErrorMessage = status.getReasonPhrase();
				request.abort();
				return null;
			}
		} catch (IOException e) {
			// Network failures are recorded with the code "-1" so callers can tell them from HTTP
			// status errors.
			lastErrorCode = "-1";
			lastErrorMessage = e.getLocalizedMessage();
			return null;
		}
	}
	
	public String httpRequestByPOST(String url, int timeOut, String params)
	{
		try {
			HttpClient httpclient = new DefaultHttpClient();
			HttpPost request = new HttpPost(url);
			// params is sent unchanged as the request body. Response handling and error recording
			// match httpRequestByGET.
			StringEntity requestEntity = new StringEntity(params);
			request.setEntity(requestEntity);
			HttpResponse response = httpclient.execute(request);
			StatusLine status = response.getStatusLine();
			if (status.getStatusCode() < 400) 
			{
	            InputStream instream = response.getEntity().getContent();
	            String result = "";
	            InputStreamReader isr = new InputStreamReader(instream);
	            BufferedReader reader = new BufferedReader(isr);
	            StringBuffer buffer = new StringBuffer();
	            String line = null;
	            while ((line = reader.readLine()) != null) {
	                buffer.append(line);
	            }
	            result = buffer.toString();
	            instream.close();
	            return result;
			} 
			else 
			{
			lastErrorCode = String.valueOf(status.getStatusCode());
	    	lastErrorMessage = status.getReasonPhrase();
	    	request.abort();
			return null;
			}
		} catch (IOException e) {
			lastErrorCode = "-1";
            lastErrorMessage = e.getLocalizedMessage();
			return null;
		}
	}
	
	
	//////////////////////////////////////////////////////////////////////////

	// Edit

	//////////////////////////////////////////////////////////////////////////

	public boolean addXQGEEdit() {
		LOGI("addXQGEEdit:"+ m_bEditInited);
		// Adds a view to the window manager, so it must run on the UI thread. The public entry
		// points below post it there. It always returns true, even if an exception left nothing
		// attached.
		if (!m_bEditInited) {
			
			try {
			  	m_myEditView = new XQGEEditText(m_myActivity);
		    	m_myEditView.setHeight(1);
		    	m_myEditView.setWidth(1);
		    	// showKeyInput replaces this input type before the keyboard opens.
		    	m_myEditView.setInputType(SOFT_INPUT_STATE_ALWAYS_VISIBLE);
		    	m_myEditView.setFocusable(true);
		    	m_myEditView.requestFocus();
		    	// The 1x1 window is not touch-modal, so touches outside it still reach the game.
		    	// FLAG_LAYOUT_NO_LIMITS lets it be placed beyond the screen bounds.
		    	m_myParams=new WindowManager.LayoutParams(
		                1,					// width
		                1,					// height
		                WindowManager.LayoutParams.TYPE_APPLICATION,	
		                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
		                PixelFormat.RGBA_8888);
		    	m_myParams.gravity = Gravity.LEFT | Gravity.TOP;
		        // The window is offset to (1000, 1000) from the top-left corner, so it sits away
		        // from the origin and can extend past the screen under NO_LIMITS.
		        m_myParams.x = 1000;
		        m_myParams.y = 1000;
		        
		      m_myLayout = new LinearLayout(m_myActivity);
		    	m_myLayout.addView(m_myEditView);
		    	getWindowManager().addView(m_myLayout, m_myParams);
		    	// The watcher is bound only after the view is attached, so text changes reach the
		    	// game only while the edit window exists.
		    	m_myEditView.bindListener();
		    	m_bEditInited = true;
		    	LOGI("addXQGEEdit End");
			} catch (Exception e) {
				e.printStackTrace();
			}
			
		}
		return true;
	}
	
	public void removeXQGEEdit(){
		LOGI("removeXQGEEdit " + m_bEditInited);
		if (m_bEditInited) {
			try {
				// The watcher is detached first, so text changes on the removed view no longer
				// reach the game.
				m_myEditView.removeListener();
				m_myLayout.removeAllViews();
				// removeViewImmediate detaches the layout synchronously before the flag is
				// cleared.
				getWindowManager().removeViewImmediate(m_myLayout);
				m_bEditInited = false;
				LOGI("removeXQGEEdit End");
			} catch (Exception e) {
				e.printStackTrace();
			}
    	}
	}
	
	public boolean addEditToScreen() {
		LOGI("addEditToScreen:"+ m_bEditInited);
		// The flag is checked on the calling thread, and addXQGEEdit checks it again on the UI
		// thread, so duplicate posts add the view only once.
		if (!m_bEditInited) {
			m_myActivity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					addXQGEEdit();
				}
			});
		}
		return true;
	}
	
	public void removeEditFormScreen() {
		LOGI("removeEditFormScreen:" + m_bEditInited);	
		if (m_bEditInited) {
			m_myActivity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					removeXQGEEdit();
					LOGI("end removeEditFormScreen:" + m_bEditInited);
				}
			});
    	}
	}
	
	public boolean isShowEdit(){
		return m_bEditInited;
	}
	
	/**
	 * Creates the edit view if needed, replaces its text, and moves the cursor to the end. For
	 * example, "abc" puts the cursor at position 3.
	 */
	public boolean setEditText(String str) {
		m_strEditText = str;
		m_myActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				addXQGEEdit();
		    	if (m_bEditInited) {
		    		try {
						LOGI("setEditText:" + m_strEditText+",len:"+m_strEditText.length());
						if(m_strEditText == "" || m_strEditText.length()<1){
							m_myEditView.setText("");
						}
		    			// With the watcher bound, this setText also sends the new text through
		    			// onTextChanged to the game.
		    			m_myEditView.setText(m_strEditText);
		    			Editable etext = m_myEditView.getText();
		    			int position = etext.length();
		    			Selection.setSelection(etext, position);
		    		}catch (Exception e) {
						e.printStackTrace();
					}
		    	}
			}
		});
		return true;
	}
	
	/**
	 * Reads the text on the UI thread and waits up to a second for it, so the native thread gets
	 * the current text; if the UI thread does not answer in time, "" is returned.
	 */
	public String getEditText() {
		if (!m_bEditInited) {
    		return "";
    	}
		m_strEditText = "";
		final CountDownLatch read = new CountDownLatch(1);
    	m_myActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
		   		 try {
		   			 m_strEditText = m_myEditView.getText().toString();
		   		 } catch (Exception e) {
		   			 e.printStackTrace();
		   		 }
		   		 read.countDown();
			}
    	});
		try {
			// The await result is ignored. After a timeout the runnable may still write
			// m_strEditText later, but the value returned here has already been read.
			read.await(1, TimeUnit.SECONDS);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	 	 return m_strEditText;
	}
	
	/**
	 * Key type 1 selects a text keyboard, 2 or 3 a numeric one, and any other value falls back to
	 * text. The edit view is created first if it is missing.
	 */
	public boolean showKeyInput(int nKeyType) {
		m_nEditKeyType = nKeyType;
		m_myActivity.runOnUiThread(new Runnable() {
		    @Override
		    public void run() {
		    	addXQGEEdit();
		    	if (m_bEditInited) {
		    		if (m_nEditKeyType==1 ) {
		    			m_myEditView.setInputType(InputType.TYPE_CLASS_TEXT);
		    		} else if (m_nEditKeyType==2 || m_nEditKeyType==3 ) {
		    			m_myEditView.setInputType(InputType.TYPE_CLASS_NUMBER);
		    		} else {
		    			m_myEditView.setInputType(InputType.TYPE_CLASS_TEXT);
		    		}
					m_myEditView.setFocusable(true);
		    		m_myEditView.openIMEKeyboard();
		    	}
			}
		});
		Log.i(ENGINE_TAG,"显示键盘");
		
		return true;
	}
	
	public boolean hideKeyInput() {
        // The check runs on the calling thread. When no edit view exists, nothing is posted and
        // false is returned.
        if (!m_bEditInited) {
    		Log.i(ENGINE_TAG,"隐藏键盘,还没显示Edit");
    		return false;
    	}
        m_myActivity.runOnUiThread(new Runnable() {
		    @Override
	    	public void run() {
		    	 // The keyboard is hidden before the view is removed, because hiding uses this
		    	 // view's window token.
		    	 m_myEditView.closeIMEKeyboard();
		    	 removeXQGEEdit();
		    }
        });
    	Log.i(ENGINE_TAG,"隐藏键盘");
	    return true;
	}
	
	//////////////////////////////////////////////////////////////////////////

	// editInputEvent

	//////////////////////////////////////////////////////////////////////////
	
	public static void editInputEvent(String str) {
	}
	
	//////////////////////////////////////////////////////////////////////////

	// Log

	//////////////////////////////////////////////////////////////////////////
	
	public void LOGI(String str){
    	// Logs under ENGINE_TAG with a null throwable, so no stack trace is added. LOGE and LOGW
    	// do the same at their own levels.
    	Log.i(ENGINE_TAG,str,null);
	}
	
	public void LOGE(String str){
		Log.e(ENGINE_TAG,str,null);
	}
	
	public void LOGW(String str){
		Log.w(ENGINE_TAG,str,null);
	}
	
	//////////////////////////////////////////////////////////////////////////

	// system funcs

	//////////////////////////////////////////////////////////////////////////
	public void setOrientationLandscape(){
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
	}
	
	public void setOrientationPortrait(){
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
	}
	
	//current build device
	public String getDeviceName() {
	    return Build.DEVICE;
	}

	//current build model
	public String getDeviceModel() {
		return Build.MODEL;
   }
	
	//////////////////////////////////////////////////////////////////////////
	//current build model
	public static String getStaticDeviceModel() {
		return Build.MODEL;
   }
	
	public boolean isSimulator() {
	    // Both fields must match: MODEL "sdk" together with DEVICE "generic".
	    return "sdk".equals(Build.MODEL)&&"generic".equals(Build.DEVICE);
	}
	
	//android platform's  build-version
	public int getSDKVersion() {
        return android.os.Build.VERSION.SDK_INT;
	}
	
	//android platform's  build-version
	public String getOSVersion()  {
	    return android.os.Build.VERSION.RELEASE;
	}
	
	/**
	 * Converts the density scale to dots per inch against the 160 baseline. Without a default
	 * display it returns -1.
	 */
	public int getDPI() {
		Display display = getWindowManager().getDefaultDisplay();
		if (display != null) {
			DisplayMetrics dm = new DisplayMetrics();
			display.getMetrics(dm);
			// A density of 1.5 gives 240.
			return (int) (DisplayMetrics.DENSITY_DEFAULT * dm.density);
		}
		
		return -1;
	}
	
	public int getScreenWidth() {
		Display display = getWindowManager().getDefaultDisplay();
		if (display != null) {
			DisplayMetrics dm = new DisplayMetrics();
			display.getMetrics(dm);
			return dm.widthPixels;
		}
		
		return -1;
	}
	
	public int getScreenHeight() {
		Display display = getWindowManager().getDefaultDisplay();
		if (display != null) {
			DisplayMetrics dm = new DisplayMetrics();
			display.getMetrics(dm);
			return dm.heightPixels;
		}
		
		return -1;
	}
	
	/**
	 * Maps the display's rotation constant to degrees. Any value outside the four Surface
	 * constants leaves 0.
	 */
	public int getRotation() {
		Display display = getWindowManager().getDefaultDisplay();
        int rotation = display.getOrientation();
        int degrees = 0;
		switch (rotation) {
		case Surface.ROTATION_0:
			degrees = 0;
			break;
		case Surface.ROTATION_90:
			degrees = 90;
			break;
		case Surface.ROTATION_180:
			degrees = 180;
			break;
		case Surface.ROTATION_270:
			degrees = 270;
			break;
		}
		
		return degrees;
	}
	
	/**
	 * Returns 1 when the given size is portrait at 0 or 180 degrees, or landscape at 90 or 270,
	 * and 0 otherwise. For example, 1080x1920 at 0 gives 1, 1920x1080 at 90 gives 1, and 1920x1080
	 * at 0 gives 0.
	 */
	public int getNativeOrientation(int width, int height) {
        int rotation = getRotation();
        
        if ((rotation == 0 || rotation == 180) && width < height) {  
        	return 1;
        } else if ((rotation == 90 || rotation == 270) && width > height) { 
        	return 1;
        }
        
		return 0;
	}
	
	public void terminateProcess() {
		// Kills this app's own process at once, so no further lifecycle callbacks run.
		Process.killProcess(Process.myPid());
	}
	
	public String getCurrentLanguage() {
	    return Locale.getDefault().getLanguage();
	}
	
	public void openUrl(String url)
	{
		Intent it = new Intent(Intent.ACTION_VIEW,Uri.parse(url)); 
		// Prefers the stock browser; where it is not installed, any app that views the URL opens it.
		it.setClassName("com.android.browser", "com.android.browser.BrowserActivity");
		if (getPackageManager().resolveActivity(it, 0) == null) {
			it.setComponent(null);
		}
		startActivity(it); 
	}
	
	public void setNotSleep() {
		// Keeps the screen on while this window is visible. Nothing here clears the flag again.
		getWindow().addFlags ( (WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)) ; 
	}
	
	//////////////////////////////////////////////////////////////////////////

	   // Sound

	//////////////////////////////////////////////////////////////////////////

	//Background music（BGM）

	public void playMusic(String path, int loop) {
    // Only a loop value of exactly 1 loops; every other value plays once.
    boolean bLoop = false;
    if (1==loop)
      bLoop = true;
		
    // The music player is created on the first play, so stopMusic, pauseMusic and setMusicVolume
    // do nothing before that.
    if (null==m_myMusic)
      m_myMusic = new XQGEMusic(m_myActivity);
		
    m_myMusic.playBackgroundMusic(path, bLoop);
	}
	
	public void stopMusic() {
   if (null != m_myMusic)
   	m_myMusic.stopBackgroundMusic();
  }
	
	public void pauseMusic() {
    if (null != m_myMusic)
    	m_myMusic.pauseBackgroundMusic();
  }
	
	public void setMusicVolume(int volume) {
    if (null != m_myMusic)
    	 m_myMusic.setBackgroundVolume(volume*0.01f);
  }

	//Sound effects（SFX）

	public int loadEffect(final String path) {
		if (null == m_mySound)
			m_mySound = new XQGESound(m_myActivity);
		
		int soundId = m_mySound.preloadEffect(path);
		// Ids of zero or less are reported as -1 and never stored, so no map key is ever zero or
		// negative.
		if (soundId <= 0)  {
			soundId = -1; 
		} else  {
			m_myPathSoundIDMap.put(Integer.valueOf(soundId), path);
		}
		return soundId;
	}

	/**
	 * Ids not in the map are ignored. Known ids are unloaded by path and then dropped from the
	 * map.
	 */
	public void freeEffect(int soundId) {
    final Integer soundIdKey = Integer.valueOf(soundId);

    String sound = m_myPathSoundIDMap.get(soundIdKey);
		if (null != sound)  {
	  	m_mySound.unloadEffect(sound);
			m_myPathSoundIDMap.remove(soundIdKey);
		}
	}
	
	public int playEffec(int soundId, int volume)  {
    final Integer soundIdKey = Integer.valueOf(soundId);
 
    String sound = m_myPathSoundIDMap.get(soundIdKey);
 
    if (null == sound)
        return -1;
    else
    	 return m_mySound.playEffect(sound, false, 1.0f, 0.0f, volume*0.01f);
	}
	
	public int playEffecLoop(int soundId, int volume)  {
    final Integer soundIdKey = Integer.valueOf(soundId);
    String sound = m_myPathSoundIDMap.get(soundIdKey);
 
    if (null == sound)
      return -1;
    else
    	 return m_mySound.playEffect(sound, true, 1.0f, 0.0f, volume*0.01f);
	}
	
	public void stopEffect(int pStreamID) {
		m_mySound.stopEffect(pStreamID);
  }
	
	public final static int SOFT_INPUT_STATE_ALWAYS_VISIBLE = 5;                    
}
