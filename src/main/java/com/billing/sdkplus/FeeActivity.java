/*
 * Demo screen that drives the BillingPlus singleton: onCreate initializes it before inflating the
 * layout, bindViews routes every button click to onClick, and onClick picks one SDK call per view
 * id. Four of the eight actions first check isLoggedIn and then either open an AlertDialog, whose
 * buttons are handled by separate listener classes, or show a toast. Lifecycle callbacks forward
 * pause, resume and destroy to the SDK, so the SDK sees this activity from init to exit.
 */
package com.billing.sdkplus;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.billing.sdkplus.plus.BillingPlus;
import com.selvomex.ttdm.R;

public class FeeActivity extends Activity implements View.OnClickListener {

	protected static final String TAG = FeeActivity.class.getName();
	private Button loginButton;
	private Button payButton;
	private Button payContentButton;
	private Button cancelButton;
	private Button rankButton;
	private Button achievementButton;
	private Button centerButton;
	private EditText titleInput;
	private EditText accountInput;
	private EditText passwordInput;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// init runs before setContentView, so the SDK is set up before any button can be clicked;
		// the second argument is passed as true.
		BillingPlus.getInstance().init(this, true);
		setContentView(R.layout.egame_sdk_fee_layout);
		bindViews();
	}

	/**
	 * Looks up each button and input by id and registers this activity as their shared click
	 * listener; the showTool view gets the listener but is kept in no field. It must run after
	 * setContentView, because findViewById searches the inflated layout.
	 */
	private void bindViews() {
		loginButton = this
				.findViewById(R.string.plugin_login);
		cancelButton = this
				.findViewById(R.string.plugin_cancel);
		payContentButton = this
				.findViewById(R.string.plugin_pay_content);
		payButton = this.findViewById(R.string.plugin_pay);
		rankButton = this
				.findViewById(R.string.plugin_rank);
		achievementButton = findViewById(R.string.plugin_achievement);
		centerButton = findViewById(R.string.plugin_center);
		this.findViewById(R.string.plugin_showTool)
				.setOnClickListener(this);
		loginButton.setOnClickListener(this);
		cancelButton.setOnClickListener(this);
		payContentButton.setOnClickListener(this);
		payButton.setOnClickListener(this);
		rankButton.setOnClickListener(this);
		achievementButton.setOnClickListener(this);
		centerButton.setOnClickListener(this);
		titleInput = this
				.findViewById(R.string.plugin_login_title);
		accountInput = this
				.findViewById(R.string.plugin_login_account);
		passwordInput = this
				.findViewById(R.string.plugin_login_password);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.string.plugin_login:
			// loginButton starts a payment: the text in titleInput is passed to doPay, and the
			// outcome arrives in PayResultCallback.
			String title = titleInput.getText().toString();
			BillingPlus.getInstance().doPay(FeeActivity.this,title, new PayResultCallback(this));
			break;
		case R.string.plugin_cancel:
			// Sends the contents of accountInput and passwordInput as the two extra values of a
			// statistics event, with no login check.
			String userName = accountInput.getText().toString();
			String score = passwordInput.getText().toString();
			BillingPlus.getInstance().staticsExtrasEvents(FeeActivity.this,
					userName, score);
			break;
		case R.string.plugin_pay_content:
			BillingPlus.getInstance().verify(FeeActivity.this,
					new VerifyResultCallback(this));
			break;
		case R.string.plugin_pay:
			// When already logged in, only a toast is shown. Otherwise a two-field dialog is
			// built, and LoginConfirmListener receives both EditText views so it can read them
			// when the positive button is pressed.
			if(BillingPlus.getInstance().isLoggedIn(FeeActivity.this)){
				Toast.makeText(FeeActivity.this, "用户已登录!", Toast.LENGTH_SHORT).show();
			}else{
				EditText accountEditText = new EditText(FeeActivity.this);
				accountEditText.setHint("用户名");
				EditText phoneEditText = new EditText(FeeActivity.this);
				phoneEditText.setHint("手机号");
				LinearLayout layout = new LinearLayout(FeeActivity.this);
				layout.setOrientation(LinearLayout.VERTICAL);
				layout.addView(accountEditText);
				layout.addView(phoneEditText);
				new AlertDialog.Builder(FeeActivity.this)
						.setTitle("请输入用户名和手机号").setView(layout)
						.setPositiveButton("登录", new LoginConfirmListener(this, accountEditText,phoneEditText))
						.setNegativeButton("取消", new LoginCancelListener(this)).show();
			}
			break;
		case R.string.plugin_rank:
			// Score upload requires a logged-in user; the EditText is handed to
			// ScoreUploadListener, which reads it when the upload button is pressed.
			if(BillingPlus.getInstance().isLoggedIn(FeeActivity.this)){
				final EditText edittext = new EditText(FeeActivity.this);
				new AlertDialog.Builder(this)
						.setTitle("请输入要上传的分数").setView(edittext)
						.setPositiveButton("上传", new ScoreUploadListener(this,edittext))
						.setNegativeButton("取消", new ScoreCancelListener(this)).show();
			}else{
				Toast.makeText(FeeActivity.this, "用户未登录,请先登录!", Toast.LENGTH_SHORT).show();
			}
			break;
		case R.string.plugin_achievement:	
			if(BillingPlus.getInstance().isLoggedIn(FeeActivity.this)){
				BillingPlus.getInstance().getLeaderboard(FeeActivity.this, new LeaderboardResultCallback(this));
			}else{
				Toast.makeText(FeeActivity.this, "用户未登录,请先登录!", Toast.LENGTH_SHORT).show();
			}
			break;
		case R.string.plugin_center:
			// The generated name is only shown in a toast; nothing in this method stores it.
			String rand = BillingPlus.getInstance().randUserName();
			showToast("生成随机用户名:"+rand);
			break;
		case R.string.plugin_showTool:
			// getCurrentUser is called only inside the logged-in branch. There the dialog shows
			// the current phone above an input for the new one, and PhoneModifyListener gets that
			// input.
			if (BillingPlus.getInstance().isLoggedIn(FeeActivity.this)) {
				TextView textView = new TextView(FeeActivity.this);
				textView.setText("原手机号:"
						+ BillingPlus.getInstance().getCurrentUser(FeeActivity.this).getPhone());
				final EditText edittext = new EditText(FeeActivity.this);
				edittext.setHint("新手机号");
				LinearLayout layout = new LinearLayout(FeeActivity.this);
				layout.setOrientation(LinearLayout.VERTICAL);
				layout.addView(textView);
				layout.addView(edittext);
				new AlertDialog.Builder(this)
						.setTitle("修改手机号").setView(layout)
						.setPositiveButton("修改", new PhoneModifyListener(this,edittext))
						.setNegativeButton("取消", new PhoneModifyCancelListener(this)).show();
			} else {
				showToast("用户未登录!");
			}
			break;
		}
	}
	
	
	/**
	 * Shared short toast helper, used by the random-name and not-logged-in paths.
	 */
	final void showToast(String msg) {
		Toast.makeText(FeeActivity.this, msg, Toast.LENGTH_SHORT).show();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// exit pairs with the init in onCreate and runs after the super call.
		BillingPlus.getInstance().exit(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Forwards the pause and resume lifecycle events so the SDK pauses and resumes together
		// with this screen.
		BillingPlus.getInstance().onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		BillingPlus.getInstance().onResume(this);
	}


}
