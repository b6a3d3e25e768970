/*
 * Draws a vertical column of index letters, each in an equal-height slot, and reports the letter
 * under the finger. dispatchTouchEvent maps the touch y to a slot in letterList, highlights it,
 * shows it in the optional hint TextView and notifies the listener, but only when the slot
 * changes. Lifting the finger clears the highlight and hides the hint. letterList starts as "#"
 * plus A to Z and can be replaced with setCatalog.
 */
package com.ralrora.v6.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.ralrora.v6.R;
import com.ralrora.v6.style.utils.ScreenUtils2;

import java.util.ArrayList;
import java.util.Set;

public class SideBar extends View {
	private OnTouchingLetterChangedListener listener;

	// 智能提示的选中索引值
	private int selectedIndex = -1;
	private Paint paint = new Paint();
	private TextView hintView;
	/**
	 * Each SideBar keeps its own list, so setCatalog changes only the letters of this instance.
	 */
	private ArrayList<String> letterList = new ArrayList<>();

	public void setTextView(TextView hintView) {
		this.hintView = hintView;
	}

	// "#"和26个字母的集合
	public static String[] LETTERS = new String[]
      {"#","A", "B","C","D","E","F","G","H","I", "J","K","L","M","N","O","P",
			"Q","R","S","T","U","V","W","X","Y","Z"};

	public SideBar(Context context) {
		this(context, null);
	}

	public SideBar(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public SideBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
	}

	private Context context;

	{
		// Instance initializer: it runs before each constructor body, so every view starts with
		// all 27 entries.
		for (String letter : LETTERS){
			letterList.add(letter);
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		// 如果字母集合为0，不绘制
		if (letterList.size() == 0) return;

		int height = this.getHeight();// 获取对应高度
		int width = this.getWidth(); // 获取对应宽度
		// 计算每个字的高度
		int singleHeight = height / letterList.size();

		for (int i = 0; i < letterList.size(); i++) {
			// The style is set again on each pass because paint.reset() at the end clears it; that
			// reset also keeps the highlight colour and fake bold from spreading to later letters.
			paint.setColor(Color.rgb(157, 157, 157));
			paint.setTypeface(Typeface.DEFAULT_BOLD);
			paint.setAntiAlias(true);
			paint.setTextSize(ScreenUtils2.toPx(14));
			// 选中的状态
			if (i == selectedIndex) {
				paint.setColor(Color.parseColor("#3399ff"));
				paint.setFakeBoldText(true);
			}
			// x坐标等于中间-字符串宽度的一半.
			float xPos = width / 2 - paint.measureText(letterList.get(i))/2;
			// The baseline of slot i sits at the bottom of that slot. With 540 px and 27 entries,
			// singleHeight is 20, so "A" (i = 1) is drawn at y = 40.
			float yPos = singleHeight * i + singleHeight;
			canvas.drawText(letterList.get(i),xPos, yPos, paint);
			paint.reset();// 重置画笔
		}

	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		final int action = event.getAction();
		final float y = event.getY();
		final int oldSelectedIndex = selectedIndex;
		final OnTouchingLetterChangedListener listener = this.listener;
		// The touched slot is computed against the entries of letterList. Example with all 27:
		// y = 210 in a 540 px view gives (int)(210 / 540 * 27) = 10, which is "J".
		final int selectedIndex = (int) (y / getHeight() * letterList.size());

		switch (action) {
			case MotionEvent.ACTION_UP:
				// On release the background turns transparent, the highlight is cleared and the
				// hint is hidden; no listener call is made.
				setBackgroundDrawable(new ColorDrawable(0x00000000));
				this.selectedIndex = -1;
				invalidate();
				if (hintView != null) {
					hintView.setVisibility(View.INVISIBLE);
				}
				break;

			default:
				// Any other action, including down and move, shows the white background. The
				// listener and hint update only when the slot changes and lies inside letterList,
				// so touches beyond the ends of the column are ignored.
				setBackgroundResource(R.drawable.shape_bg_white);
				// 手指移动到其他字母点，同时在范围类
				if (oldSelectedIndex != selectedIndex && selectedIndex >= 0
						&& selectedIndex < letterList.size()) {
					if (listener != null) {
						listener.onTouchingLetterChanged(letterList.get(selectedIndex));
					}
					if (hintView != null) {
						hintView.setText(letterList.get(selectedIndex));
						hintView.setVisibility(View.VISIBLE);
					}
					this.selectedIndex = selectedIndex;
					invalidate();
				}
				break;
		}
		// Every event is consumed, so move events keep arriving after the finger leaves the
		// column.
		return true;
	}

	/**
	 * 更新字母集合
	 */
	public void setCatalog(Set<String> keys){
		// Entries are copied in the set's iteration order, which becomes the top-to-bottom order;
		// an empty set makes onDraw draw nothing and no touch falls inside the list.
		ArrayList<String> letters = new ArrayList<>();
		for (String key : keys) {
			letters.add(key);
		}
		letterList = letters;
		invalidate(); // 刷新
	}

	public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
		this.listener = listener;
	}

	/**
	 * 回调
	 */

	public interface OnTouchingLetterChangedListener {
		public void onTouchingLetterChanged(String s);
	}

}
