/*
 * Indexes bundled asset files and resolves short resource names to asset paths, preferring a
 * locale image folder when the device locale is zh-CN or zh-TW. init must run first, because it
 * fills the two static maps that get and getRaw only read. An image lookup falls back from the
 * locale folder to the plain drawable folder. Within a folder, it tries .png before .jpg.
 */
package org.cocos2dx.lib;

import android.content.Context;

import java.io.IOException;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class Cocos2dxLuaJavaBridge {

	/**
	 * Keyed by asset folder name, such as drawable or drawable-zh-CN; each value maps a file name
	 * to its folder/name path.
	 */
	private static Map<String, Map<String, String>> drawables = new HashMap<String, Map<String, String>> ();
	private static Map<String, String> raws = new HashMap<String, String> ();

	public static String get (String name) {
		// check language env
		String result = null;
		if (isLunarSetting()) {
			Map<String, String> s = drawables.get("drawable-" + getLanguageEnv());
			if (s != null) {
				result = get(s, name);
				Cocos2dxGLSurfaceView.d("", ">>>>>>>>>>>path>>>cn>>drawables:" + result + "   name:" + name);
				if (result == null) {
					// Falls back to the plain folder when the locale folder lacks the image. The
					// helper dereferences the map it is given, so a drawable asset folder must
					// exist.
					result = get(drawables.get("drawable"), name);
					Cocos2dxGLSurfaceView.d("", ">>>>>>>>>>>path>>>en>1>drawables:" + result + "   name:" + name);
				}
			} else {
				result = get(drawables.get("drawable"), name);
				Cocos2dxGLSurfaceView.d("", ">>>>>>>>>>>path>>>en>2>drawables:" + result + "   name:" + name);
			}
		} else {
			result = get(drawables.get("drawable"), name);
			Cocos2dxGLSurfaceView.d("", ">>>>>>>>>>>path>>>en>3>drawables:" + result + "   name:" + name);
		}
		return result;
	}

	private static String get (Map<String, String> map, String name) {
		String result = null;
		if (map.get(name + ".png") != null) {
			result = map.get(name + ".png");
		} else if (map.get(name + ".jpg") != null) {
			result = map.get(name + ".jpg");
		}
		return result;
	}

	/**
	 * Builds a folder suffix from the default locale: zh_CN gives zh-CN and pt_BR gives pt-BR,
	 * while zh_HK gives zh and en_US gives en.
	 */
	private static String getLanguageEnv() {
        Locale l = Locale.getDefault();
        String language = l.getLanguage();
        String country = l.getCountry().toLowerCase();
        if ("zh".equals(language)) {
            if ("cn".equals(country)) {
                language = "zh-CN";
            } else if ("tw".equals(country)) {
                language = "zh-TW";
            }
        } else if ("pt".equals(language)) {
            if ("br".equals(country)) {
                language = "pt-BR";
            } else if ("pt".equals(country)) {
                language = "pt-PT";
            }
        }
        return language;
    }

	public static String getRaw (String name) {
		// A name of levels resolves to raw/levels.plist when init indexed that file, otherwise to
		// null.
		return raws.get(name + ".plist");
	}

	public static void init (Context context) throws IOException {
		String[] files = context.getAssets().list("");
		for (String file : files) {
			if (file.startsWith("drawable")) {
				String[] names = context.getAssets().list(file);
				Map<String, String> drawable = new HashMap<String, String>();
				for (String name : names) {
					drawable.put(name, file + "/" + name);
				}
				// Running init again replaces each drawable folder's map and overwrites raw
				// entries, but it clears nothing.
				drawables.put(file, drawable);
			} else if (file.equals("raw")) {
				String[] names = context.getAssets().list(file);
				for (String name : names) {
					raws.put(name, file + "/" + name);
				}
			}
		}
	}

	public static boolean isLunarSetting () {
	    String language = getLanguageEnv();
        if (null == language)
            return false;
        else
            return (language.trim().equals("zh-CN") || language.trim().equals("zh-TW"));
	}
}
