package com.alratia.net;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.URL;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.telephony.SmsManager;

import com.alratia.android.XiYou;

/**
 * Recharge and account-directory helpers (all static).
 * <ul>
 * <li>{@link #retStatus}: -8 = nothing pending (the recharge result screen waits while it is -8),
 * 1 = the last payment went through, other values = it failed, with the reason in
 * {@link #ErrorMsg}.</li>
 * <li>smsPay sends real SMS. gmpPay and mboxPay would charge through pay servers this client does not
 * have, so they report failure and nothing is paid.</li>
 * </ul>
 */
public class Pay {

	public static int retStatus = -8;

	public static String ErrorMsg = "";

	/** Set from the login reply (MainGame). */
	public static int ServerID = 0;

	private static final String ACTION_SMS_SENT = "com.alratia.net.Pay.SMS_SENT";

	private static final int TIMEOUT_MS = 20000;

	/** Messages of the current SMS payment still waiting for their "sent" report. */
	private static int smsPending = 0;

	private static BroadcastReceiver smsReceiver;

	/**
	 * Sends count SMS (at least one) to num. Each message is content followed by
	 * "#uid#aid#union", so the service can credit the account and the channel. rate is the
	 * recharge rate of this offer; the message does not need it. Returns true when the messages
	 * were handed to the phone; the outcome then arrives in retStatus (1 when every message was
	 * sent). Returns false, with ErrorMsg set, when they could not be sent.
	 */
	public static boolean smsPay(String num, String content, String uid, String aid, String union,
			byte rate, int count) {
		if (num == null || num.length() == 0 || content == null) {
			ErrorMsg = "充值号码错误";
			retStatus = -1;
			return false;
		}
		Context context = XiYou.activity;
		if (context == null) {
			ErrorMsg = "无法发送短信";
			retStatus = -1;
			return false;
		}
		String text = content + "#" + uid + "#" + aid + "#" + union;
		int messages = Math.max(1, count);
		try {
			registerSmsReceiver(context.getApplicationContext());
			SmsManager sms = SmsManager.getDefault();
			synchronized (Pay.class) {
				smsPending = messages;
				retStatus = -8;
				ErrorMsg = "";
			}
			int flags = Build.VERSION.SDK_INT >= 23 ? PendingIntent.FLAG_IMMUTABLE : 0;
			for (int i = 0; i < messages; i++) {
				Intent sent = new Intent(ACTION_SMS_SENT).setPackage(context.getPackageName());
				PendingIntent sentIntent = PendingIntent.getBroadcast(context, i, sent, flags);
				sms.sendTextMessage(num, null, text, sentIntent, null);
			}
			return true;
		} catch (RuntimeException e) { // SecurityException without SEND_SMS, no telephony, ...
			e.printStackTrace();
			synchronized (Pay.class) {
				smsPending = 0;
				retStatus = -1;
				ErrorMsg = "短信发送失败";
			}
			return false;
		}
	}

	private static synchronized void registerSmsReceiver(Context context) {
		if (smsReceiver != null) {
			return;
		}
		smsReceiver = new BroadcastReceiver() {
			@Override
			public void onReceive(Context c, Intent intent) {
				synchronized (Pay.class) {
					if (smsPending <= 0) {
						return;
					}
					if (getResultCode() != Activity.RESULT_OK) {
						smsPending = 0;
						retStatus = -1;
						ErrorMsg = "短信发送失败(" + getResultCode() + ")";
					} else if (--smsPending == 0) {
						retStatus = 1;
						ErrorMsg = "充值短信已发送";
					}
				}
			}
		};
		context.registerReceiver(smsReceiver, new IntentFilter(ACTION_SMS_SENT));
	}

	/**
	 * Recharge through the pay servers in urls. This client has no pay server to charge through,
	 * so it reports failure: nothing is paid. Returns false with ErrorMsg set.
	 */
	public static boolean gmpPay(String[] urls, String uid, String aid, String union, short count,
			byte rate) {
		return unpaid();
	}

	/**
	 * Recharge through the mobile-wallet (mbox) server at url. Like gmpPay, it ends unpaid.
	 * Returns false with ErrorMsg set.
	 */
	public static boolean mboxPay(String url, String uid, String aid, String union, byte rate) {
		return unpaid();
	}

	private static boolean unpaid() {
		retStatus = -1;
		ErrorMsg = "暂不支持此充值方式";
		return false;
	}

	/**
	 * Blocking HTTP GET of url (call it from a worker thread). Returns the reply body, or null on
	 * any failure. cmwap means the connection goes through the phone's configured (carrier APN)
	 * proxy; otherwise it connects directly.
	 */
	public static String getLoginInfo(String url, boolean cmwap) {
		HttpURLConnection conn = null;
		try {
			URL u = new URL(url);
			conn = (HttpURLConnection) (cmwap ? u.openConnection() : u.openConnection(Proxy.NO_PROXY));
			conn.setConnectTimeout(TIMEOUT_MS);
			conn.setReadTimeout(TIMEOUT_MS);
			conn.setRequestMethod("GET");
			if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
				return null;
			}
			InputStream in = conn.getInputStream();
			try {
				ByteArrayOutputStream body = new ByteArrayOutputStream();
				byte[] buf = new byte[1024];
				int n;
				while ((n = in.read(buf)) > 0) {
					body.write(buf, 0, n);
				}
				return body.toString(charset(conn.getContentType()));
			} finally {
				in.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
		}
	}

	/** The charset named in a Content-Type header, UTF-8 when none is named. */
	private static String charset(String contentType) {
		if (contentType != null) {
			for (String part : contentType.split(";")) {
				part = part.trim();
				if (part.regionMatches(true, 0, "charset=", 0, 8)) {
					return part.substring(8).replace("\"", "").trim();
				}
			}
		}
		return "UTF-8";
	}

	/**
	 * The text after the first key in src, up to the next end character or the end of src. ""
	 * when key is not in src; key "" means from the start. Replies are lines separated by '\r'
	 * (13), e.g. CenterStr(reply, "ip=", 13).
	 */
	public static String CenterStr(String src, String key, int end) {
		if (src == null || key == null) {
			return "";
		}
		int at = src.indexOf(key);
		if (at < 0) {
			return "";
		}
		int from = at + key.length();
		int to = src.indexOf(end, from);
		return to < 0 ? src.substring(from) : src.substring(from, to);
	}
}
