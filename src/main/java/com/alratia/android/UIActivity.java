package com.alratia.android;

import android.app.Activity;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.alratia.xiyou.GameInput;
import com.alratia.xiyou.GameMiss;
import com.alratia.xiyou.MainCanvas;
import com.alratia.xiyou.MainGame;
import com.alratia.xiyou.QQGame;
import com.alratia.xmcs.R;

/**
 * The text-input form the game opens with {@code status} (and, for the generic form, titleName,
 * inputTips, buttonName and length) set beforehand. Nothing comes back through the activity
 * result: on submit the form puts its texts into GameInput.inputString / inputString1 /
 * inputString2 (and the fields its status needs), then sets GameInput.inputCMD to the status
 * last; the game thread polls inputCMD (GameInput.igDisplays) and sends the request. Cancelling
 * leaves inputCMD "".
 */
public class UIActivity extends Activity {

	public static int status;
	public static String titleName = "";
	public static String inputTips = "";
	public static String buttonName = "";
	/** Maximum input length of the generic form; 0 = no limit. */
	public static int length;

	/** The status this form was opened with (the static may change while it is open). */
	private int formStatus;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		formStatus = status;
		switch (formStatus) {
		case 33328: // log in
			setContentView(R.layout.login);
			text(R.id.accountEditText).setText(GameInput.inputString);
			if (!"0".equals(GameInput.inputString1)) {
				text(R.id.passwordEditText).setText(GameInput.inputString1);
			}
			onCancel(R.id.login_close);
			onSubmit(R.id.ok_button, () -> {
				// An empty account would log in as a new guest instead.
				if (value(R.id.accountEditText).length() == 0) {
					tell("请输入账号");
				} else if (value(R.id.passwordEditText).length() == 0) {
					tell("请输入密码");
				} else {
					submit(value(R.id.accountEditText), value(R.id.passwordEditText), "");
				}
			});
			addRegisterButton();
			break;
		case 33329: // register
			setContentView(R.layout.zhuce);
			onCancel(R.id.login_close);
			onSubmit(R.id.ok_button, () -> {
				if (value(R.id.accountEditText).length() == 0) {
					tell("请输入账号");
				} else if (passwordsMatch()) {
					submit(value(R.id.accountEditText), value(R.id.passwordEditText), value(R.id.passwordConfirm));
				}
			});
			break;
		case 2: // nickname and sex; a guest also picks an account and password
			final boolean guest = !QQGame.ifQQGame && game().gameMenu.username.indexOf("游客") != -1;
			setContentView(guest ? R.layout.modifyset_xianwang : R.layout.modifyset);
			((RadioButton) findViewById(R.id.RadioButton_male)).setChecked(true);
			onSubmit(R.id.imageButtonCertain, () -> {
				if (value(R.id.nameEditText).length() == 0) {
					tell("请输入昵称");
					return;
				}
				if (guest && value(R.id.accountEditText).length() == 0) {
					tell("请输入账号");
					return;
				}
				if (guest && !passwordsMatch()) {
					return;
				}
				GameMiss.nickName = value(R.id.nameEditText);
				GameMiss.sex = ((RadioButton) findViewById(R.id.RadioButton_male)).isChecked() ? 1 : 0;
				if (guest) {
					GameInput.inputString = value(R.id.accountEditText);
					GameInput.inputString1 = value(R.id.passwordEditText);
				}
				GameMiss.registerStatus = true;
				done();
			});
			break;
		case 33040: // change nickname
			setContentView(R.layout.changname);
			onSubmit(R.id.ok_button, () -> submit(value(R.id.nameEditText), "", ""));
			break;
		case 911: { // buy diamonds: an amount within the server's range
			setContentView(R.layout.onelife);
			MainGame g = game().theGame;
			((TextView) findViewById(R.id.myTextView)).setText("请输入" + g.diamondMinNum + "-" + g.diamondMaxNum + "以内的数字");
			onSubmit(R.id.ok_button, () -> submit(value(R.id.transactionNumEditText), "", ""));
			break;
		}
		case 33076: // trade box: count and price
		case 33800: // stall: count and price
			setContentView(R.layout.transaction);
			onCancel(R.id.imageButtonCancel);
			onSubmit(R.id.imageButtonContain,
					() -> submit(value(R.id.transactionNumEditText), value(R.id.transactionPerEditText), ""));
			break;
		case 33803: // stall shop name
		case 33068: // NPC (redeem / sell), launched without labels
		case 33808: // sell a pet, launched without labels
			setContentView(R.layout.changeshopname);
			onCancel(R.id.imageButtonCancel);
			onSubmit(R.id.imageButtonContain, () -> submit(value(R.id.transactionNumEditText), "", ""));
			break;
		case 12345: // game-coin card: card number, password, amount
			setContentView(R.layout.submit_bank);
			onSubmit(R.id.ok_button,
					() -> submit(value(R.id.paykahao), value(R.id.paymima), value(R.id.transactionNumEditText)));
			break;
		case 99997: { // card pay: card number, password, face value
			setContentView(R.layout.danglepay);
			final Spinner spinner = (Spinner) findViewById(R.id.spinner);
			ArrayAdapter<String> faces = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item,
					new String[] { "10", "20", "30", "50", "100", "300", "500" });
			faces.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			spinner.setAdapter(faces);
			onSubmit(R.id.payconfirm,
					() -> submit(value(R.id.paykahao), value(R.id.paymima), String.valueOf(spinner.getSelectedItem())));
			break;
		}
		case 99999: // settings
			setContentView(R.layout.setup);
			MainGame g = game().theGame;
			((RadioButton) findViewById(g.ifAudio ? R.id.RadioButton_musicopen : R.id.RadioButton_musicclose)).setChecked(true);
			((RadioButton) findViewById(g.ifShake ? R.id.RadioButton_shakeopen : R.id.RadioButton_shakeclose)).setChecked(true);
			((SeekBar) findViewById(R.id.SeekBar)).setProgress(g.lightprogress);
			onSubmit(R.id.ok_button, () -> {
				applySetup();
				done();
			});
			break;
		default: // one line of text, labelled by the launcher
			setContentView(R.layout.input);
			((TextView) findViewById(R.id.input_title)).setText(titleName);
			text(R.id.input_content).setHint(inputTips);
			if (length > 0) {
				text(R.id.input_content).setFilters(new InputFilter[] { new InputFilter.LengthFilter(length) });
			}
			((TextView) findViewById(R.id.input_submit)).setText(buttonName);
			onSubmit(R.id.input_submit, () -> submit(value(R.id.input_content), "", ""));
			break;
		}
	}

	/**
	 * The login form's way to registration: a 注册 button under 登录 that closes this form and
	 * opens the register form (GameMenu.zhuce).
	 */
	private void addRegisterButton() {
		View login = findViewById(R.id.ok_button);
		Button register = new Button(this);
		register.setText("注册");
		((ViewGroup) login.getParent()).addView(register);
		register.setOnClickListener(v -> {
			game().gameMenu.zhuce();
			finish();
		});
	}

	/**
	 * Settings (status 99999): music on/off (GameMenu.setMusic), vibration, and screen brightness
	 * (lightprogress/300, at least 0.1, as MainGame.readifFirst applies it); then saved.
	 */
	private void applySetup() {
		MainCanvas mc = game();
		MainGame g = mc.theGame;
		boolean music = ((RadioButton) findViewById(R.id.RadioButton_musicopen)).isChecked();
		if (music != g.ifAudio) {
			mc.gameMenu.setMusic(music);
		}
		g.ifShake = ((RadioButton) findViewById(R.id.RadioButton_shakeopen)).isChecked();
		g.lightprogress = ((SeekBar) findViewById(R.id.SeekBar)).getProgress();
		WindowManager.LayoutParams lp = XiYou.activity.getWindow().getAttributes();
		lp.screenBrightness = Math.max(0.1f, g.lightprogress / 300f);
		XiYou.activity.getWindow().setAttributes(lp);
		g.writeifFirst();
	}

	private static MainCanvas game() {
		return XiYou.activity.mainCanvas;
	}

	private EditText text(int id) {
		return (EditText) findViewById(id);
	}

	private String value(int id) {
		return text(id).getText().toString().trim();
	}

	private boolean passwordsMatch() {
		if (value(R.id.passwordEditText).length() == 0) {
			tell("请输入密码");
			return false;
		}
		if (!value(R.id.passwordEditText).equals(value(R.id.passwordConfirm))) {
			tell("两次输入的密码不一致");
			return false;
		}
		return true;
	}

	private void tell(String message) {
		Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
	}

	private void onSubmit(int id, Runnable action) {
		findViewById(id).setOnClickListener(v -> action.run());
	}

	private void onCancel(int id) {
		findViewById(id).setOnClickListener(v -> finish());
	}

	private void submit(String s, String s1, String s2) {
		GameInput.inputString = s;
		GameInput.inputString1 = s1;
		GameInput.inputString2 = s2;
		done();
	}

	/** Hands the result to the game: inputCMD is set last, then the form closes. */
	private void done() {
		GameInput.inputCMD = "" + formStatus;
		finish();
	}
}
