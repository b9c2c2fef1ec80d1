package org.cocos2dx.lib;

/**
 * The names of the images the layers use, and the preloader that makes their textures before the
 * main menu is shown.
 */
public class Cocos2dxVideoHelper {
	public static final String[] help = { "help_1", "help_2", "help_3" };
	public static final String dialog_play = "dialog_play";
	public static final String thumb = "thumb";
	public static final String main_bg = "main_bg";
	public static final String main_title = "main_title";
	public static final String main_start = "main_start";
	public static final String main_modifiers = "main_modifiers";
	public static final String main_help = "main_help";
	public static final String button_music = "button_music";
	public static final String button_music_close = "button_music_close";
	public static final String button_vol = "button_vol";
	public static final String button_vol_close = "button_vol_close";
	public static final String dialog_bg = "dialog_bg";
	public static final String setting_title = "setting_title";
	public static final String music_word = "music_word";
	public static final String sound_word = "sound_word";
	public static final String dialog_close = "dialog_close";

	private static Cocos2dxVideoHelper helper;
	private Cocos2dxETCLoader monitor;

	public static Cocos2dxVideoHelper get() {
		if (helper == null) {
			helper = new Cocos2dxVideoHelper();
		}
		return helper;
	}

	public void setMonitor(Cocos2dxETCLoader monitor) {
		this.monitor = monitor;
	}

	/** Makes the textures of the help pages and the dialogs. */
	public void preLoad() {
		if (monitor != null) {
			monitor.start(0);
		}
		make(help);
		make(dialog_play, thumb, dialog_bg, setting_title, music_word, sound_word, dialog_close);
	}

	/** Makes the main menu's textures, then tells the monitor that loading has finished. */
	public void loadMain() {
		make(main_bg, main_title, main_start, main_modifiers, main_help, button_music,
				button_music_close, button_vol, button_vol_close);
		if (monitor != null) {
			monitor.finish(0);
		}
	}

	private static void make(String... names) {
		for (String name : names) {
			Cocos2dxSound.make(name);
		}
	}
}
