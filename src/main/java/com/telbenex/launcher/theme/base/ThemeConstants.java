/*
 * Holds the string keys and int codes used for theme configuration, grouped into nested interfaces
 * by area: icon color modes, menu actions, theme resource names, quick-switch types, DIY settings,
 * weather images, pager scroll states and page types. Fields declared in an interface are
 * implicitly public static final, so callers read them through the nested type without any
 * instance. The class holds no state and has no methods.
 */
package com.telbenex.launcher.theme.base;

/**
 * Theme configuration keys and constants.
 */
public class ThemeConstants {
    public static final String NO_ICON_GROUP = "NO_ICON_GROUP";
    public static final String PACKAGE_NAME = "PACKAGE_NAME";

    /**
     * Its value differs from DiyConfigKeys.IS_USING_ONLINE_WALLPAPER_DIY, which is the string
     * "isUsingOnLineWallpaper", so the two name separate keys.
     */
    public static final String IS_USING_ONLINE_WALLPAPER = "IS_USING_ONLINE_WALLPAPER";

    /**
     * Values are lowercase strings, and the inverse, white and black variants are separate keys
     * from the plain DEFAULT, ADD and CURRENT modes.
     */
    public interface IconColorModeKeys {
        String DEFAULT_INVERSE = "default_inverse";
        String ADD_INVERSE = "add_inverse";
        String CURRENT_INVERSE = "current_inverse";
        String ADD_WHITE = "add_white";
        String ADD_BLACK = "add_black";

        String DEFAULT = "default";

        String ADD = "add";

        String CURRENT = "current";
    }

    public interface MenuActionKeys {
        String SET_WALLPAPER = "set_wallpaper";
        String ADD_WIDGET = "add_widget";
        String FEEDBACK = "feedback";
        String SCORE = "score";
        String SYS_SETTING = "sys_setting";
        String NEW_FOLDER = "new_folder";
        String DESKTOP_SETTING = "desktop_setting";
    }

    /**
     * Unlike the other entries, CMLAUNCHER_THEME_VERSION keeps an uppercase value that matches its
     * constant name.
     */
    public interface ThemeResourceKeys {
        String ICON_MASK = "iconmask";
        String ICON_HIGHLIGHT = "iconhighlight";
        String ICON_BG = "iconbg";
        String ICON_CROP_PADDING = "icon_crop_padding";
        String ICONBG_LIST = "iconbg_list";
        String WALLPAPER = "wallpaper";
        String SHORTCUT_BAR = "shortcutbar";
        String SINGLE_BG = "single_bg";
        String FOLDER = "folder";
        String FOLDER_BG = "folder_bg";
        String FOLDER_MIDDLE = "folder_middle";
        String FOLDER_SECONDTOP = "folder_secondtop";
        String FOLDER_PADDING = "folder_padding";
        String FOLDER_OFFSETY = "folder_offsety";
        String CMLAUNCHER_THEME_VERSION = "CMLAUNCHER_THEME_VERSION";
        String WEATHER = "weather";
        String MENU = "menu";
        String CHANGEWP_COLOR = "changewp_color";
        String CHANGEWP_ARROW = "changewp_arrow";
        String CHANGEWP_BG = "changewp_bg";
        String PAGE_INDICATOR = "pageindicator";
        String CLEAN_BG = "clean_bg";
        String CLEAN_SCALE = "clean_scale";
    }

    public interface SwitchTypeKeys {
        String DATA = "data";
        String WIFI = "wifi";
        String TORCH = "torch";
        String MORE = "more";
        String ALL = "all";
    }

    public interface DiyConfigKeys {
        String DIY_CONFIG = "diy.config";
        String IS_LOCAL_DIY = "isLocalDiy";
        String IS_USING_ONLINE_WALLPAPER_DIY = "isUsingOnLineWallpaper";
    }

    public interface WeatherThemeKeys {
        String BACKGROUND = "background";
        String QING_UPGRADE = "qing_upgrade";
        String FENG_UPGRADE = "feng_upgrade";
        String QING_NIGHT_UPGRADE = "qing_night_upgrade";
        String YIN_UPGRADE = "yin_upgrade";
        String YUJIAXUE_UPGRADE = "yujiaxue_upgrade";
        String DUOYUN_NIGHT_UPGRADE = "duoyun_night_upgrade";
        String YU_UPGRADE = "yu_upgrade";
        String DUOYUN_UPGRADE = "duoyun_upgrade";
        String XUE_UPGRADE = "xue_upgrade";
        String JUFENG = "jufeng";
        String WU_UPGRADE = "wu_upgrade";
        String LEIYU_UPGRADE = "leiyu_upgrade";
        String WU_NIGHT_UPGRADE = "wu_night_upgrade";
    }

    /**
     * The pager's scroll states, which ThemePreviewLayout tests in onPageScrollStateChanged: 0 for
     * idle and 1 for dragging.
     */
    public interface ScrollStateConstants {
        /**
         * These values must equal the codes the pager passes to onPageScrollStateChanged, because
         * the layout compares them with ==.
         */
        int SCROLL_STATE_IDLE = 0;
        int SCROLL_STATE_DRAGGING = 1;
        /**
         * No code here tests SETTLING, so the preview layout's report flag is left as it is while
         * the pager settles.
         */
        int SCROLL_STATE_SETTLING = 2;
    }

    /**
     * The two page types are 1 and 2, and zero is not one of them.
     */
    public interface PageTypeConstants {
        int FIRST_TYPE = 1;
        int SECOND_TYPE = 2;
    }

}
