/*
 * Small preference-backed helpers: the input panel height, MD5 hashing and checking of a stored
 * key, and reattaching stored app rows to favorite entries.
 */
package app.info;

import com.jalbevo.quickstart.entity.FavoriteApp;
import com.jalbevo.quickstart.entity.MyPackageInfo;
import com.jalbevo.quickstart.greendao.MyPackageInfoDao;
import com.jalbevo.quickstart.other.App;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

public class AppSettings {

	public static int getInputHeight() {
		// -1 marks "not set"; the default is a third of the screen, for example 2340 px / 3.15 =
		// 742.8, truncated to 742.
		int h = App.prefs.getInt("inputHeightVal", -1);
		if (h == -1) {
			return (int) (App.instance.getResources().getDisplayMetrics().heightPixels / 3.15f);
		} else {
			return h;
		}
	}

	public static String md5(String s) throws NoSuchAlgorithmException {
		MessageDigest digest = MessageDigest.getInstance("MD5");
		byte[] code = digest.digest(s.getBytes(Charset.forName("UTF-8")));
		return toHex(code);
	}

	private static String toHex(byte[] buffer) {
		StringBuilder sb = new StringBuilder();
		// Each byte is masked to 0..255 and written as two lowercase hex digits, for example 10
		// becomes "0a" and -1 becomes "ff"; a null or empty array gives null.
		if (buffer != null && buffer.length > 0) {
			for (int i = 0; i < buffer.length; i++) {
				String hex = Integer.toHexString(buffer[i] & 0xff);
				if (hex.length() < 2) {
					sb.append(0);
				}
				sb.append(hex);
			}

			return sb.toString();
		}
		return null;
	}

	public static List<FavoriteApp> resolvePackages(MyPackageInfoDao dao, List<FavoriteApp> apps) {
		List<FavoriteApp> result = new ArrayList<>();
		for (FavoriteApp app : apps) {
			// Entries whose launcher id and uid no longer match a stored row are dropped, and the
			// ones that remain have their row attached in place.
			final MyPackageInfo info = AppQuery.findPackage(app.getLauncherId(), app.getUid());
			if (info == null) {
				continue;
			}
			app.setApp(info);
			result.add(app);
		}
		return result;
	}

	public static boolean checkKey(String key) {
		try {
			String keymm = App.prefs.getString("sk", null);
			// The key matches only if its MD5 hex equals the value saved by saveKey; if nothing is
			// saved or hashing fails, the result is false.
			return md5(key).equals(keymm);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	public static void saveKey(String key) throws NoSuchAlgorithmException {
		App.prefs.edit().putString("sk", md5(key)).apply();
	}
}
