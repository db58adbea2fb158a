/*
 * Static helpers for URL query parsing, form and multipart encoding, a blocking HTTP client,
 * device and network lookups, DES helpers, small JSON builders, logging and random strings.
 * httpRequest ties most of them together. It encodes the Bundle with encodeParams or
 * buildMultipartTextParts, reads the reply through readStream and logs through logDebug. For https
 * it first installs process-wide TLS defaults through setDefaultSslContext.
 */
package com.bh.sdk.betaview;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.MalformedURLException;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.spec.InvalidKeySpecException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Enumeration;
import java.util.List;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.TrustManager;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public final class LemonGameUtil {
	static TrustManager[] trustManagers = new PlatformTrustManager[] { new PlatformTrustManager() };
	// Platform verifier captured before any default is replaced
	private static final HostnameVerifier platformHostnameVerifier = HttpsURLConnection.getDefaultHostnameVerifier();
	/**
	 * Reads the captured platform verifier, not the current default. setDefaultSslContext installs
	 * this object as the default, so looking up the default at verify time would make it call
	 * itself without end.
	 */
	static HostnameVerifier hostnameVerifier = new HostnameVerifier() {
		public boolean verify(String hostname, SSLSession session) {
			return platformHostnameVerifier.verify(hostname, session);
		}
	};
	private static final String TAG = "LemonGameUtil";
	/**
	 * Both timeouts are in milliseconds, so connecting and each read wait up to 15 seconds before
	 * a SocketTimeoutException.
	 */
	private static final int CONNECT_TIMEOUT_MS = 15000;
	private static final int READ_TIMEOUT_MS = 15000;
	/**
	 * Public and mutable; false silences logDebug everywhere, including the URL, parameter and
	 * response logs in httpRequest.
	 */
	public static boolean logEnabled = true;

	public static Bundle parseUrlParams(String url) {
		try {
			URL u = new URL(url);
			Bundle b = parseQuery(u.getQuery());
			// Fragment pairs are added after query pairs, so a repeated key keeps the fragment's
			// value: query a=1 with fragment a=2 gives a = "2".
			b.putAll(parseQuery(u.getRef()));
			return b;
		} catch (MalformedURLException e) {
		}
		// A string that cannot parse as a URL, such as one with no scheme, yields an empty Bundle
		// instead of an error.
		return new Bundle();
	}

	public static String getLocalIpAddress(Context context) {
		try {
			for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en
					.hasMoreElements();) {
				NetworkInterface intf = en.nextElement();
				for (Enumeration<InetAddress> enumIpAddr = intf
						.getInetAddresses(); enumIpAddr.hasMoreElements();) {
					InetAddress inetAddress = enumIpAddr.nextElement();
					// Returns the first non-loopback address in enumeration order, which may be
					// IPv6 or link-local; null when none is found or listing fails.
					if (!inetAddress.isLoopbackAddress())
						return inetAddress.getHostAddress().toString();

				}
			}
		} catch (SocketException ex) {
			Log.e("WifiPreference IpAddress", ex.toString());
		}
		return null;

	}

	public static String digestHex(String data) {
		StringBuffer buf = new StringBuffer(32);
		try {
			MessageDigest md = MessageDigest.getInstance("");
			byte[] digest = md.digest(data.getBytes("utf-8"));
			for (int i = 0; i < digest.length; ++i) {
				// Adding 0x100 forces three hex digits so substring(1, 3) keeps a leading zero:
				// byte 0x0A gives "10A", then "0A", then "0a" after lowercasing; byte -1 masks to
				// 0xFF and gives "ff".
				buf.append(Integer.toHexString(0x0100 + (digest[i] & 0x00FF))
						.toUpperCase().substring(1, 3));
			}
		} catch (Exception e) {
			// Any failure in lookup or encoding returns null, so callers must check for null.
			return null;
		}
		return buf.toString().toLowerCase();
	}

	public static String buildMultipartTextParts(Bundle params,
			String mimeBoundary) {
		if (params == null) {
			return "";
		}
		StringBuilder sb = new StringBuilder();
		for (String k : params.keySet()) {
			Object v = params.get(k);
			// Only String values become parts; byte arrays, which httpRequest writes separately,
			// and all other types are skipped.
			if (!(v instanceof String)) {
				continue;
			}
			String data = "Content-Disposition: form-data; name=\"" + k
					+ "\"\r\n\r\n" + v;
			sb.append(data);
			// Each part ends with a boundary line, so the caller must write the opening boundary
			// first: {"a":"1"} with boundary b gives the header for a, a blank line, 1, then
			// "--b".
			sb.append("\r\n--" + mimeBoundary + "\r\n");
		}
		return sb.toString();
	}

	/**
	 * 
	 * @return 网络类型名字
	 * */
	public static String getNetworkTypeName(Context context) {
		ConnectivityManager connectivity = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetInfo = connectivity.getActiveNetworkInfo();
		// "NONE" means no active network; otherwise the platform's type name, such as "WIFI" or
		// "MOBILE".
		return activeNetInfo != null ? activeNetInfo.getTypeName() : "NONE";
	}

	public static String encodeParams(Bundle parameters) {
		if (parameters == null) {
			return "";
		}
		StringBuilder paramString = new StringBuilder();
		boolean first = true;
		for (String key : parameters.keySet()) {
			// Skipped values leave no stray "&", because the separator is added only before a pair
			// that is written.
			if (!(parameters.get(key) instanceof String)) {
				continue;
			}
			if (first)
				first = false;
			else
				paramString.append("&");
			// The one-argument URLEncoder.encode uses the default charset and turns spaces into
			// "+": key q with value "a b&c" gives "q=a+b%26c".
			paramString.append(URLEncoder.encode(key) + "="
					+ URLEncoder.encode(parameters.getString(key)));
		}
		return paramString.toString();
	}
	/**
	 * 判断是否为数字
	 * */
	public static boolean isNumeric(String number) {
		// An empty string counts as numeric because the loop never runs; null throws
		// NullPointerException; Character.isDigit also accepts non-ASCII digits.
		for (int i = 0; i < number.length(); ++i) {
			if (!Character.isDigit(number.charAt(i))) {
				return false;
			}
		}
		return true;
	}

	public static Bundle parseQuery(String q) {
		Bundle b = new Bundle();
		if (q != null) {
			String[] parts = q.split("&");
			for (String part : parts) {
				String[] kv = part.split("=");
				// split drops trailing empty strings, so "a=" becomes one element and is dropped,
				// as are "b" and "c=2=3"; "a=1&b&c=2=3" keeps only a = "1".
				if (kv.length == 2) {
					b.putString(URLDecoder.decode(kv[0]),
							URLDecoder.decode(kv[1]));
				}
			}
		}
		return b;
	}

	public static String httpRequest(String url, final String method,
			Bundle params, final String imageHost) throws IOException {
		// With non-null params a GET always gets "?", even when no String values remain to encode.
		if (method.equals("GET") && params != null) {
			String paramsString = encodeParams(params);
			url = url + "?" + paramsString;
		}
		logDebug(TAG, method + " URL: " + url);
		HttpURLConnection conn = null;
		URL parsedUrl = new URL(url);
		if (parsedUrl.getProtocol().toLowerCase().equals("https")) {
			// Runs on every https call and replaces the process-wide default socket factory and
			// hostname verifier, so it affects other HttpsURLConnection users.
			setDefaultSslContext();
			conn = (HttpURLConnection) parsedUrl.openConnection();
			((HttpsURLConnection) conn)
					.setHostnameVerifier(hostnameVerifier);
		} else {
			conn = (HttpURLConnection) parsedUrl.openConnection();
		}
		conn.setConnectTimeout(CONNECT_TIMEOUT_MS);
		conn.setReadTimeout(READ_TIMEOUT_MS);
		conn.setRequestProperty("User-Agent",
				System.getProperties().getProperty("http.agent")
						+ " LemonGame Android SDK " + LemonGame.SDK_VERSION);
		// imageHost must be non-null; an empty string leaves Accept unset, and any other value
		// becomes the header.
		if (!imageHost.equals("")) {
			conn.setRequestProperty("Accept", imageHost);
		}
		if (!method.equals("GET")) {
			Bundle dataparams = new Bundle();
			if (params != null) {
				for (String key : params.keySet()) {
					Object param = params.get(key);
					logDebug(TAG, key + " : " + param);
					// Only byte[] values are gathered here for file parts; String values go
					// through buildMultipartTextParts.
					if (param instanceof byte[]) {
						dataparams.putByteArray(key, (byte[]) param);
					}
				}
			}
			conn.setRequestMethod("POST");
			conn.setRequestProperty("Content-Type",
					"multipart/form-data;boundary=" + "");
			conn.setDoOutput(true);
			conn.setDoInput(true);
			conn.setRequestProperty("Connection", "Keep-Alive");
			conn.connect();
			OutputStream os = new BufferedOutputStream(conn.getOutputStream());
			os.write(("--" + "" + "\r\n").getBytes());
			os.write(buildMultipartTextParts(params, "").getBytes());
			os.write(("\r\n" + ("--" + "" + "\r\n")).getBytes());
			if (!dataparams.isEmpty()) {
				for (String key : dataparams.keySet()) {
					os.write(("Content-Disposition: form-data; filename=\""
							+ key + "\"\r\n").getBytes());
					os.write(("Content-Type: content/unknown" + "\r\n" + "\r\n")
							.getBytes());
					os.write(dataparams.getByteArray(key));
					os.write(("\r\n" + "--" + "" + "\r\n").getBytes());

				}
			}
			os.flush();
		}
		String response = "";
		try {
			// An error status makes getInputStream throw, so the error body is read instead; a
			// null error stream reads as "".
			response = readStream(conn.getInputStream());
		} catch (FileNotFoundException e) {
			response = readStream(conn.getErrorStream());
		} catch (IOException e) {
			response = readStream(conn.getErrorStream());
		}
		if (response.equals("") || response == null) {
			// An empty body becomes this fixed JSON with code -1, so callers get parseable text
			// instead of an empty string.
			response = "{\"code\":-1,\"message\":\"NetWork error.\"}";
		}
		logDebug(TAG, ":Response:" + response);
		return response;
	}

	private static String readStream(InputStream inputStream)
			throws IOException {
		if (inputStream == null) {
			return "";
		}
		StringBuilder sb = new StringBuilder();
		BufferedReader r = new BufferedReader(new InputStreamReader(inputStream), 1024);
		// readLine strips line breaks and they are not added back, so a multi-line reply comes out
		// joined on one line.
		for (String line = r.readLine(); line != null; line = r.readLine()) {
			sb.append(line);
		}
		inputStream.close();
		return sb.toString();
	}

	/**
	 * 判断Activity网络可用
	 */
	public static boolean isNetworkAvailable(Activity activity) {
		Context context = activity.getApplicationContext();
		ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService("connectivity");
		if (connectivity == null) {
			return false;
		} else {
			NetworkInfo info = connectivity.getActiveNetworkInfo();
			// False when the service is missing, no network is active, or the active one reports
			// unavailable.
			return info != null && info.isAvailable();
		}
	}

	/**
	 * Get device udid
	 * 
	 * @return udid
	 * */
	public static String getUdid(Context context) {
		// getUdid and getAndroidId both read Settings.Secure.ANDROID_ID, so they return the same
		// value.
		return Settings.Secure.getString(context.getContentResolver(),
				Settings.Secure.ANDROID_ID);
	}

	/**
	 * Get wifi MAC address
	 * 
	 * @return MAC address
	 * */
	public static String getWifiMacAddress(Context context) {
		WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
		WifiInfo info = wifi.getConnectionInfo();
		return info.getMacAddress();
	}

	/**
	 * Get AndroidId
	 * 
	 * @return AndroidId
	 * */
	public static String getAndroidId(Context context) {
		return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
	}

	/**
	 * Get SIM operator
	 */
	public static String getSimOperator(Context context){
		TelephonyManager telManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		// The value is MCC plus MNC as one digit string, empty when the SIM is not ready.
		return telManager.getSimOperator();
	}

	private static void setDefaultSslContext() {
		try {
			SSLContext sc = SSLContext.getInstance("TLS");
			// Null key and trust managers make init use the platform's defaults.
			sc.init(null, null, new SecureRandom());
			HttpsURLConnection.setDefaultSSLSocketFactory(sc.getSocketFactory());
			HttpsURLConnection.setDefaultHostnameVerifier(hostnameVerifier);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static byte[] desEncrypt(byte[] data, String key)
			throws InvalidKeyException, NoSuchAlgorithmException,
			InvalidKeySpecException,
			BadPaddingException, IllegalBlockSizeException,
			NoSuchPaddingException {
		// 生成一个可信任的随机数源
		SecureRandom sr = new SecureRandom();
		// 从原始密钥数据创建DESKeySpec对象
		DESKeySpec dks = new DESKeySpec(key.getBytes());
		// 创建一个密钥工厂，然后用它把DESKeySpec转换成
		// 一个SecretKey对象
		SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
		SecretKey securekey = keyFactory.generateSecret(dks);
		// Cipher对象实际完成加密操作
		Cipher cipher = Cipher.getInstance("DES");
		// 用密钥初始化Cipher对象
		cipher.init(Cipher.ENCRYPT_MODE, securekey, sr);
		// 现在，获取数据并加密
		// 正式执行加密操作
		return cipher.doFinal(data);
	}

	public static byte[] desDecrypt(byte[] data, String key)
			throws InvalidKeyException, NoSuchAlgorithmException,
			InvalidKeySpecException, BadPaddingException,
			IllegalBlockSizeException, NoSuchPaddingException {
		// 生成一个可信任的随机数源
		SecureRandom sr = new SecureRandom();
		// 从原始密钥数据创建DESKeySpec对象
		DESKeySpec dks = new DESKeySpec(key.getBytes());
		// 创建一个密钥工厂，然后用它把DESKeySpec转换成
		// 一个SecretKey对象
		SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
		SecretKey securekey = keyFactory.generateSecret(dks);
		// Cipher对象实际完成解密操作
		Cipher cipher = Cipher.getInstance("DES");
		// 用密钥初始化Cipher对象
		cipher.init(Cipher.DECRYPT_MODE, securekey, sr);
		// 现在，获取数据并解密
		// 正式执行解密操作
		return cipher.doFinal(data);
	}

	/**
	 * Matches the trimmed input against a fixed pattern
	 * @param input text to check
	 */
	public static boolean matchesPattern(String input) {
		Pattern p = Pattern.compile("");
		Matcher m = p.matcher(input.trim());
		return m.matches();
	}

	public static String toJsonValue(Object o){
		StringBuilder sb = new StringBuilder();
		// null gives an empty JSON string, and String or Integer values are quoted as text, so 7
		// becomes "7".
		if(o == null)
		{
			sb.append("\"\"");
			return sb.toString();
		}
		else if(o instanceof String || o instanceof Integer)
		{
			sb.append("\"");
			sb.append(o.toString());
			sb.append("\"");
		}

		return sb.toString();
	}

	public static String toJsonArray(List<?> arrays){
		StringBuilder sb = new StringBuilder();
		sb.append("[");
		if(arrays == null || arrays.size() <= 0){
			sb.append("]");
		}else{
			for(Object o:arrays){
				sb.append(toJsonValue(o));
				sb.append(",");
			}
			// The trailing comma after the last element is overwritten: ["a", 3] builds ["a","3",
			// and then ["a","3"].
			sb.setCharAt(sb.length() - 1,']');
		}
		return sb.toString();
	}


	/**
	 * Parse data to JsonObject
	 * @throws JSONException
	 */
	public static JSONObject parseJsonObject(String data) throws JSONException {
		// Throws JSONException on malformed or empty text, and ClassCastException when the
		// top-level value is not an object, such as "[1]".
		return (JSONObject) new JSONTokener(data).nextValue();
	}

	/**
	 * 输出调试信息
	 */
	public static void logDebug(String tag, String msg){
		if (logEnabled && msg != null && !msg.equals("")) {
			Log.d(tag, msg);
		}
	}

	/**
	 * 返回时间戳
     */
	public static String currentTimestamp() {
		Date date = new Date(System.currentTimeMillis());
		// Uses the device's default time zone, a 24-hour clock and zero-padded fields, so 9:05:03
		// reads "09:05:03".
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		return sdf.format(date);
	}


	/**
	 * 返回安全随机字串
     */
	public static String randomString(int len) {
		String str = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
		Random random = new SecureRandom();
		StringBuffer sb = new StringBuffer();

		// Each character is drawn uniformly from the 62 letters and digits; len 0 or negative
		// gives "".
		for(int i = 0; i < len; i++) {
		int number = random.nextInt(str.length());
		sb.append(str.charAt(number));
		}
		return sb.toString();
	}


}
