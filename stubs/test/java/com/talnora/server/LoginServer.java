/*
 * Stand-in for the login server (a sign-in service, not rebuilt): a small HTTP server on this
 * machine, at the port that the URL resources name. It keeps accounts, guest and third-party ids,
 * device bindings and codes in memory and answers each command (the path after the URL, a form of
 * values) with the codes that RequestManager reads: 1000 done or registered, 1006 existing account
 * or id, 1001 not found or wrong, 1015 device already bound, 1022 wrong captcha. Mail and SMS are
 * hosts: the codes they would carry are kept in codes, by address, for a test to read. The "login"
 * switch is answered from loginSwitch; with none set, a non-1000 code. Like a device's network, it
 * answers the switch after the app has gone on (300 ms).
 */
package com.talnora.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.locks.LockSupport;

import javax.imageio.ImageIO;

/**
 * start binds a single handler to every path on 127.0.0.1. Each request's first body line is split
 * into a URL-decoded form. The path "captcha" returns a fresh PNG whose drawn four digits become
 * the expected vercode; every other command goes to answer. answer is synchronized, so commands
 * run one at a time against the shared static maps, and login replies carry an MD5 hex sign of
 * "uid:timestamp". A device bind reuses the guest's uid when that device has one. reset clears the
 * maps, captcha and switch but not the uid counter or the running server, so uids keep rising
 * across tests, and a second start is ignored even with another url.
 */
public class LoginServer {

	public static class Account {
		public final long uid;
		public String password;
		public String email = "";
		public String phone = "";

		public Account(long uid, String password) {
			this.uid = uid;
			this.password = password;
		}
	}

	/** By account name; a phone account's name is its "code-phone". */
	public static final Map<String, Account> accounts = new ConcurrentHashMap<>();
	/** "thirdPlate:thirdPlateId" (thirdPlate "mac" for a guest) to uid. */
	public static final Map<String, Long> thirdIds = new ConcurrentHashMap<>();
	/** Guest (mac) id to the account name it is bound to. */
	public static final Map<String, String> bindings = new ConcurrentHashMap<>();
	/** Mail address or phone to the last code sent there. */
	public static final Map<String, String> codes = new ConcurrentHashMap<>();
	public static volatile String captcha = "";
	/** The "login" switch as JSON, e.g. {"code":"1000","fb":{"order":"1"}}; null: none. */
	public static volatile String loginSwitch;

	private static final AtomicLong nextUid = new AtomicLong(10001);
	private static final Random random = new Random();
	private static HttpServer server;

	/** Starts once, at url's port, on this machine. */
	public static synchronized void start(String url) throws IOException {
		if (server != null) {
			return;
		}
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", URI.create(url).getPort()), 0);
		server.createContext("/", new HttpHandler() {
			@Override
			public void handle(HttpExchange exchange) throws IOException {
				String command = exchange.getRequestURI().getPath().substring(1);
				Map<String, String> form = readForm(exchange);
				byte[] answer = "captcha".equals(command) ? newCaptcha() : answer(command, form).getBytes(StandardCharsets.UTF_8);
				exchange.sendResponseHeaders(200, answer.length);
				try (OutputStream out = exchange.getResponseBody()) {
					out.write(answer);
				}
			}
		});
		server.start();
	}

	public static void reset() {
		accounts.clear();
		thirdIds.clear();
		bindings.clear();
		codes.clear();
		captcha = "";
		loginSwitch = null;
	}

	private static Map<String, String> readForm(HttpExchange exchange) throws IOException {
		Map<String, String> form = new HashMap<>();
		String body = new BufferedReader(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)).readLine();
		for (String pair : body == null ? new String[0] : body.split("&")) {
			String[] nameValue = pair.split("=", 2);
			if (nameValue.length == 2) {
				form.put(URLDecoder.decode(nameValue[0], "UTF-8"), URLDecoder.decode(nameValue[1], "UTF-8"));
			}
		}
		return form;
	}

	private static synchronized String answer(String command, Map<String, String> form) {
		String userName = form.get("userName");
		Account account = userName == null ? null : accounts.get(userName);
		boolean passwordRight = account != null && account.password.equals(form.get("password"));
		String address = account == null ? "" : "phone".equals(form.get("type")) ? account.phone : account.email;
		switch (command) {
		case "switch":
			LockSupport.parkNanos(TimeUnit.MILLISECONDS.toNanos(300));
			return "{\"login\":" + (loginSwitch != null ? loginSwitch : result("1001", "no login switch")) + "}";
		case "third_login": {
			String key = form.get("thirdPlate") + ":" + form.get("thirdPlateId");
			Long uid = thirdIds.get(key);
			if (uid != null) {
				return login("1006", uid);
			}
			uid = nextUid.getAndIncrement();
			thirdIds.put(key, uid);
			return login("1000", uid);
		}
		case "user_login":
			return passwordRight ? login("1000", account.uid) : result("1001", "wrong account or password");
		case "user_register": {
			String phone = form.get("phone");
			String name = phone != null ? phone : userName;
			if (phone != null ? !codeRight(phone, form) : captcha.isEmpty() || !captcha.equals(form.get("vercode"))) {
				return phone != null ? result("1001", "wrong code") : result("1022", "wrong captcha");
			}
			return register(name, form.get("password"), phone, nextUid.getAndIncrement());
		}
		case "check_login_name":
			return account != null ? result("1006", "account exists") : result("1001", "no such account");
		case "email_code":
			return passwordRight ? send(form.get("email")) : result("1001", "wrong account or password");
		case "phone_code":
			return send(form.get("phone"));
		case "code_by_login_name":
			return address.isEmpty() ? result("1001", "nothing bound to send to") : send(address);
		case "bind_email_phone": {
			boolean byPhone = !form.get("phone").isEmpty();
			String to = byPhone ? form.get("phone") : form.get("email");
			if (account == null || !codeRight(to, form)) {
				return result("1001", "wrong code");
			}
			if (byPhone) {
				account.phone = to;
			} else {
				account.email = to;
			}
			return result("1000", "bound");
		}
		case "change_password":
			if (!passwordRight) {
				return result("1001", "wrong account or password");
			}
			account.password = form.get("newPassword");
			return result("1000", "password changed");
		case "change_pwd_with_code":
			if (address.isEmpty() || !codeRight(address, form)) {
				return result("1001", "wrong code");
			}
			account.password = form.get("newPassword");
			return result("1000", "password changed");
		case "load_user_msg":
			return account == null ? result("1001", "no such account")
					: "{\"code\":\"1000\",\"message\":\"\",\"email\":\"" + account.email + "\",\"phone\":\"" + account.phone + "\"}";
		case "bind": {
			String mac = form.get("thirdPlateId");
			String phone = form.get("phone");
			if (bindings.containsKey(mac)) {
				return result("1015", "device already bound");
			}
			if (!phone.isEmpty() && !codeRight(phone, form)) {
				return result("1001", "wrong code");
			}
			String name = phone.isEmpty() ? userName : phone;
			if (!accounts.containsKey(name)) {
				bindings.put(mac, name);
			}
			Long guestUid = thirdIds.get("mac:" + mac);
			return register(name, form.get("password"), phone.isEmpty() ? null : phone,
					guestUid != null ? guestUid : nextUid.getAndIncrement());
		}
		case "has_bind": {
			String mac = form.get("thirdPlateId");
			if (bindings.containsKey(mac)) {
				return "{\"code\":\"1015\",\"message\":\"bound\",\"userName\":\"" + bindings.get(mac) + "\"}";
			}
			return thirdIds.containsKey("mac:" + mac) ? result("1000", "not bound") : result("1001", "no such device");
		}
		default:
			return result("1001", "unknown command " + command);
		}
	}

	private static String register(String name, String password, String phone, long uid) {
		if (accounts.containsKey(name)) {
			return result("1006", "account exists");
		}
		Account account = new Account(uid, password);
		if (phone != null) {
			account.phone = phone;
		}
		accounts.put(name, account);
		return login("1000", uid);
	}

	private static boolean codeRight(String address, Map<String, String> form) {
		return codes.containsKey(address) && codes.get(address).equals(form.get("vercode"));
	}

	private static String send(String address) {
		codes.put(address, String.valueOf(100000 + random.nextInt(900000)));
		return result("1000", "code sent");
	}

	private static String result(String code, String message) {
		return "{\"code\":\"" + code + "\",\"message\":\"" + message + "\"}";
	}

	private static String login(String code, long uid) {
		long timestamp = System.currentTimeMillis() / 1000;
		return "{\"code\":\"" + code + "\",\"message\":\"ok\",\"userId\":" + uid + ",\"sign\":\"" + sign(uid + ":" + timestamp)
				+ "\",\"timestamp\":" + timestamp + "}";
	}

	private static String sign(String text) {
		try {
			StringBuilder hex = new StringBuilder();
			for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
				hex.append(String.format("%02x", b));
			}
			return hex.toString();
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}

	private static byte[] newCaptcha() throws IOException {
		captcha = String.valueOf(1000 + random.nextInt(9000));
		BufferedImage image = new BufferedImage(96, 36, BufferedImage.TYPE_INT_RGB);
		Graphics2D graphics = image.createGraphics();
		graphics.setColor(Color.WHITE);
		graphics.fillRect(0, 0, 96, 36);
		graphics.setColor(Color.BLACK);
		graphics.drawString(captcha, 24, 24);
		graphics.dispose();
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		ImageIO.write(image, "png", png);
		return png.toByteArray();
	}
}
