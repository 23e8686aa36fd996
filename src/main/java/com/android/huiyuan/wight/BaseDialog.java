/*
 * A general-purpose dialog with a title, a content text, an optional edit field and left and right
 * buttons, all built from one inflated layout. The constructor inflates the layout and looks up
 * every view at once, so the setters and getters work before the dialog is shown. When onCreate
 * runs, it reads whatever title, content and button text are set at that moment. It uses them to
 * hide empty parts and to size the content area, so text should be set before the dialog is first
 * shown. Callers attach button behaviour through the getters.
 */
package com.android.huiyuan.wight;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.huiyuan.R;

/**
 * * 通用对话框 ， 这个对话框 有 标题 ，有两个按钮 ，显示内容 ，
 */
public class BaseDialog extends Dialog {

	TextView tv_title;
	TextView tv_content;
	Button btn_left, btn_right;
	View line_vertical;
	// 对话框布局..
	View view;

	Context context;

	RelativeLayout relative_area;
	EditText ed_txt;
	float density;

	public BaseDialog(Context context) {
		super(context, R.style.MyDialog);
		this.context = context;
		view = LayoutInflater.from(context).inflate(R.layout.dialog_base, null);
		relative_area = (RelativeLayout) view.findViewById(R.id.relative_area);
		tv_title = (TextView) view.findViewById(R.id.text_title);
		tv_content = (TextView) view.findViewById(R.id.text_content);
		btn_left = (Button) view.findViewById(R.id.btn_mydialog_left);
		btn_right = (Button) view.findViewById(R.id.btn_mydialog_right);
		line_vertical = view.findViewById(R.id.line_vertical);
		ed_txt = (EditText) view.findViewById(R.id.text_ed);
		// The scale factor that turns the dp sizes used in onCreate into pixels.
		density = context.getResources().getDisplayMetrics().density;

	}

	/**
	 * 修改弹框 显示内容
	 */

	public void setEditext() {
		// Swaps the content text for the edit field. If content text is also set, onCreate makes
		// the content visible again, so both will show.
		ed_txt.setVisibility(View.VISIBLE);
		tv_content.setVisibility(View.GONE);
	}

	public void setEditextHint(String str) {
		ed_txt.setHint(str);
	}

	public void setEditextType() {
		ed_txt.setInputType(InputType.TYPE_CLASS_PHONE);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setCanceledOnTouchOutside(false);
		// An empty right button is hidden along with the divider, which leaves a single-button
		// dialog.
		if (btn_right.getText() == null || btn_right.getText().equals("")) {
			btn_right.setVisibility(View.GONE);
			line_vertical.setVisibility(View.GONE);
		}
		// 根据描述文字长度和标题文字长度 判断弹框的高度
		int text_height = 30;
		int line;
		int len;
		// Estimated characters per line: 25 for a CN-country locale, 36 otherwise. The title gets
		// five fewer per line.
		if ((context.getResources().getConfiguration().locale.getCountry()).equals("CN")) {
			len = 25;
		} else {
			len = 36;
		}
		// Integer division drops partial lines. For example, in a CN locale a 10-character title
		// gives 10/20 = 0 and 60 characters of content give 60/25 = 2, so line = 2 and the height
		// is (2*30+130) = 190dp. At density 2 that is 380px.
		line = tv_title.getText().toString().length() / (len - 5) + tv_content.getText().toString().length() / len;
		int height = (int) ((line * text_height + 130) * density);
		tv_content.setTextSize(18);
		// The width is fixed at 250dp, and only the height depends on the text.
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams((int) (250 * density), height);
		relative_area.setLayoutParams(lp);
		tv_title.getPaint().setFakeBoldText(true);
		if (tv_title.getText().toString() == null || tv_title.getText().toString().equals("")) {
			tv_title.setVisibility(View.GONE);
		}
		if (tv_content.getText().toString() == null || tv_content.getText().toString().equals("")) {
			tv_content.setVisibility(View.GONE);
		} else {
			tv_content.setVisibility(View.VISIBLE);
		}
		// The view is attached last, after its size and visibility are settled.
		setContentView(view);
	}
	/**显示软键盘*/
	public void setSoftInputMode() {
		this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
	}

	/**
	 * 设置标题 参数
	 */
	@Override
	public void setTitle(CharSequence title) {
		// Writes into the custom title view instead of the window's own title.
		tv_title.setText(title);
	}

	@Override
	public void setTitle(int titleId) {
		tv_title.setText(titleId);
	}

	/**
	 * 设置描述 参数
	 */
	public void setContent(CharSequence title) {
		tv_content.setText(title);

	}

	public void setContent(int titleId) {
		tv_content.setText(titleId);
	}

	/**
	 * 设置左界面按钮参数
	 */
	public void setLeftButtonText(CharSequence text) {
		btn_left.setText(text);

	}

	public void setLeftButtonText(int textId) {
		btn_left.setText(textId);
	}

	/**
	 * 设置右界面按钮参数
	 */
	public void setRightButtonText(CharSequence text) {
		btn_right.setText(text);

	}

	public void setRightButtonText(int textId) {
		btn_right.setText(textId);
	}

	public Button getLeftButton() {
		return this.btn_left;
	}

	public View getLineView() {
		return this.line_vertical;
	}

	public EditText getEditext() {
		return this.ed_txt;
	}

	public Button getRighrButton() {
		return this.btn_right;
	}
}
