/*
 * Forwards what the user types in this EditText to GameActivity.androidInputKeyEvent. Each text
 * change sends the whole current text lowercased, and the Back and Enter keys send their own
 * marker strings. The text watcher runs only between bindListener and removeListener. XQGEActivity
 * constructs its own instance directly, while getInstance keeps one cached instance.
 */
package com.dallerel.xqgelib;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.dallerel.hamsteradventure.GameActivity;

public class XQGEEditText extends EditText {
	/**
	 * Set only by getInstance on its first call, and never replaced afterwards.
	 */
	private static XQGEEditText instance = null;
	private Context mContext = null;
	
	public XQGEEditText(Context context) {
		super(context);
		mContext = context;
		// The watcher is created here but stays inactive until bindListener attaches it.
		myTextWatcher = new TextWatcher() {
			@Override
			public void afterTextChanged(Editable s) {
				Log.d("edit", "afterTextChanged");
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
				Log.d("edit", "beforeTextChanged:" + s + "-" + start + "-"
						+ count + "-" + after);
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				Log.d("edit", "onTextChanged:" + s + "--" + start + "-"
						+ before + "-" + count);
				// The full current text is sent on every change, lowercased, so typing "AbC" last
				// sends "abc".
				String str = s.toString();
				//回车事件在onKeyDown中监听
				String tmpStr = str.toLowerCase();
				GameActivity.androidInputKeyEvent(tmpStr);			
			}
		};
	}

	/**
	 * The context passed on the first call is kept, and later contexts are ignored.
	 */
	public static XQGEEditText getInstance(Context context) {
		if (instance == null) {
			instance = new XQGEEditText(context);

		}
		return instance;
	}

	private TextWatcher myTextWatcher = null;

	// 关闭软键盘
	public void closeIMEKeyboard() {
		InputMethodManager imm = (InputMethodManager) mContext
				.getSystemService(Context.INPUT_METHOD_SERVICE);

		// Hiding needs the view's window token, so the view must still be attached.
		imm.hideSoftInputFromWindow(this.getWindowToken(), 0);
		Log.d("edit", "closeIMEKeyboard");
	}

	public void openIMEKeyboard() {
		this.requestFocus();
		InputMethodManager imm = (InputMethodManager) mContext
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		// SHOW_IMPLICIT asks for the keyboard without forcing it. Focus is requested first so the
		// keyboard targets this view.
		imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT);
		Log.d("edit", "openIMEKeyboard");
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back sends "\n\r" and Enter sends "\n\n", so the game can tell the two
		// apart; both still reach the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			Log.d("edit", "onKeyDown requestFocus");
			GameActivity.androidInputKeyEvent("\n\r");
		}
		if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
			System.out.println("我点了回车");
			GameActivity.androidInputKeyEvent("\n\n");
		}
		// Both markers are sent before the default key handling runs, so Back still performs its
		// normal action.
		return super.onKeyDown(keyCode, event);
	}

	public void bindListener() {
		addTextChangedListener(myTextWatcher);
	}

	public void removeListener() {
		removeTextChangedListener(myTextWatcher);
	}
	
}
