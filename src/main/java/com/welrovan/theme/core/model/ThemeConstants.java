/*
 * String and int constants that theme code uses to find resources, option keys and modes. They are
 * grouped into nested interfaces so that callers write names such as
 * ThemeConstants.SceneResources.WALL_TEXTURE. Interface fields are implicitly public, static and
 * final, so the explicit modifiers add nothing. Only the string values are compared at run time,
 * so changing a value breaks matching with any stored or passed data that uses the old literal.
 */
package com.welrovan.theme.core.model;

/**
 * Constants shared across theme code. Organized into nested interfaces.
 */
public class ThemeConstants {
    /**
     * Package name string kept as a constant so that comparisons against it use the same literal.
     */
    public static final String THEME_BASE_PACKAGE = "com.telbenex.launcher.theme.base";

    /**
     * Option keys with uppercase values. IS_USING_ONLINE_WALLPAPER_KEY differs in case and
     * spelling from DiyConfig.IS_USING_ONLINE_WALLPAPER, so the two cannot be used in place of
     * each other.
     */
    public static final String PACKAGE_NAME_KEY = "PACKAGE_NAME";
    public static final String DONT_SHOW_LAUNCHER_KEY = "DONOT_SHOW_LAUNCHER";
    public static final String IS_USING_ONLINE_WALLPAPER_KEY = "IS_USING_ONLINE_WALLPAPER";
    public static final String EXIT_AFTER_APPLY_THEME_KEY = "EXIT_AFTER_APPLY_THEME";
    public static final String NO_ICON_GROUP_KEY = "NO_ICON_GROUP";
    public static final String FROM_DIY_THEME_KEY = "FROM_DIY_THEME";

    /**
     * Texture and model names for a 3D scene. The MODEL_ entries name models, and the _TEXTURE
     * entries name images.
     */
    public interface SceneResources {
        public static final String WALL_TEXTURE = "wall_texture";
        public static final String MODEL_LIGHT_RAY = "model_light_ray";
        public static final String DOCK_TEXTURE = "dock_texture";
        public static final String MODEL_DOCK = "model_dock";
        public static final String DOCK_BOTTOM_TEXTURE = "dock_bottom_texture";
        public static final String LIGHT_TAIL_TEXTURE = "light_tail_texture";
        public static final String EARTH_TEXTURE = "earth_texture";
        public static final String MODEL_WALL = "model_wall";
        public static final String INNER_TEXTURE = "inner_texture";
        public static final String LIGHT_BG_TEXTURE = "light_bg_texture";
        public static final String LIGHT_RAY_TEXTURE = "light_ray_texture";
        public static final String OUTER_BALL_TEXTURE = "outer_ball_texture";
    }

    /**
     * The three WATER_ names are numbered 0 to 2, which makes them a sequence of frames.
     */
    public interface AlertWidgetResources {
        public static final String WATER_0 = "alert_clock_widget_water_0";
        public static final String WATER_1 = "alert_clock_widget_water_1";
        public static final String LIGHTHOUSE_DAY = "alert_clock_widget_lighthouse_day";//灯塔图片(天)
        public static final String LIGHTHOUSE_NIGHT = "alert_clock_widget_lighthouse_night";//灯塔图片(夜)
        public static final String WATER_2 = "alert_clock_widget_water_2";
        public static final String SHIP = "alert_clock_widget_ship";//轮船图片
    }

    /**
     * DIY_CONFIG_FILE is a file name. The other two values are keys inside that configuration and
     * use camel case, unlike the uppercase top-level keys.
     */
    public interface DiyConfig {
        public static final String DIY_CONFIG_FILE = "diy.config";
        public static final String IS_LOCAL_DIY = "isLocalDiy";
        public static final String IS_USING_ONLINE_WALLPAPER = "isUsingOnLineWallpaper";
    }

    /**
     * BACKGROUND has the same value as WeatherResources.BACKGROUND. A lookup can tell them apart
     * only by the group it searches.
     */
    public interface CommonResources {
        public static final String BACKGROUND = "background";
        public static final String BUTTON = "button";
        public static final String BALLOON_BACKGROUND = "balloon_background";
    }

    /**
     * ALL is a key in the same set as the individual toggles, not a toggle of its own.
     */
    public interface QuickSettingKeys {
        public static final String ALL = "all";
        public static final String TORCH = "torch";
        public static final String WIFI = "wifi";
        public static final String MORE = "more";
        public static final String DATA = "data";
    }

    /**
     * Each base mode (default, add, current) has an _inverse partner. Only add also has white and
     * black variants.
     */
    public interface ModeNames {
        public static final String DEFAULT = "default";
        public static final String DEFAULT_INVERSE = "default_inverse";
        public static final String ADD_INVERSE = "add_inverse";
        public static final String CURRENT_INVERSE = "current_inverse";
        public static final String ADD = "add";
        public static final String CURRENT = "current";
        public static final String ADD_WHITE = "add_white";
        public static final String ADD_BLACK = "add_black";
    }

    /**
     * Each value is an action identifier. The trailing notes give the matching menu labels.
     */
    public interface MenuActions {
        public static final String SET_WALLPAPER = "set_wallpaper";//壁纸
        public static final String ADD_WIDGET = "add_widget";//插件
        public static final String FEEDBACK = "feedback";//意见反馈
        public static final String SCORE = "score";//点个赞
        public static final String SYS_SETTING = "sys_setting";//系统设置
        public static final String NEW_FOLDER = "new_folder";//新建文件夹
        public static final String DESKTOP_SETTING = "desktop_setting";//桌面设置
    }

    /**
     * Night variants exist only for qing, wu and duoyun. JUFENG is the only entry without the
     * _upgrade suffix.
     */
    public interface WeatherResources {
        public static final String QING_UPGRADE = "qing_upgrade";//晴,日
        public static final String XUE_UPGRADE = "xue_upgrade";//雪
        public static final String YUJIAXUE_UPGRADE = "yujiaxue_upgrade";//雨夹雪
        public static final String WU_NIGHT_UPGRADE = "wu_night_upgrade";//雾,夜
        public static final String WU_UPGRADE = "wu_upgrade";//雾
        public static final String YIN_UPGRADE = "yin_upgrade";//阴
        public static final String LEIYU_UPGRADE = "leiyu_upgrade";//雷雨
        public static final String QING_NIGHT_UPGRADE = "qing_night_upgrade";//晴,夜
        public static final String YU_UPGRADE = "yu_upgrade";//雨
        public static final String FENG_UPGRADE = "feng_upgrade";//风
        public static final String DUOYUN_NIGHT_UPGRADE = "duoyun_night_upgrade";//多云,夜
        public static final String JUFENG = "jufeng";//飓风
        public static final String BACKGROUND = "background";//背景图片
        public static final String DUOYUN_UPGRADE = "duoyun_upgrade";//多云
    }

    /**
     * Names of top-level theme resource entries. Several are grouped below by feature with inline
     * notes.
     */
    public interface LauncherResources {

        /**
         * The constant cannot be named after its value because a Java identifier may not start
         * with a digit.
         */
        public static final String MODEL_3D = "3d_model";
        public static final String TEXTURE_CHARTLET_NEW = "texture_chartlet_new";

        /**
         * The only entry in this group that is a version key rather than a resource name.
         */
        public static final String THEME_VERSION_KEY = "CMLAUNCHER_THEME_VERSION";
        public static final String ALERT_WIDGET_WEATHER = "alert_widget_weather";

        public static final String WALLPAPER = "wallpaper";
        public static final String SINGLE_WALLPAPER = "single_wallpaper";
        public static final String LIVE_IMAGES = "live_images";

        public static final String WIDGETSKIN = "widgetskin"; //插件

        // Sounds
        public static final String SOUNDS = "sounds";
        public static final String SOUNDS_3D = "3DSounds";

        public static final String WEATHER = "weather";

        public static final String SHORTCUTBAR = "shortcutbar"; //快捷栏,即dock
        public static final String OVERLAY_COLOR_NEW = "overlay_color_new";
        public static final String SCREEN_EFFECT = "screen_effect"; //滑屏效果

        public static final String PAGEINDICATOR = "pageindicator"; //应用页指示点
        public static final String ICON_CROP_PADDING = "icon_crop_padding";
        public static final String ICONBG_LIST = "iconbg_list";
        public static final String ICONBG = "iconbg"; //图标背景
        public static final String ICONMASK = "iconmask"; //图标遮罩
        public static final String ICONHIGHLIGHT = "iconhighlight"; //图标高光

        // Folder
        public static final String FOLDER = "folder"; //文件夹
        public static final String FOLDER_BG = "folder_bg";
        public static final String FOLDER_MIDDLE = "folder_middle";
        public static final String FOLDER_OFFSETY = "folder_offsety";
        public static final String FOLDER_PADDING = "folder_padding";
        public static final String FOLDER_SECONDTOP = "folder_secondtop";

        // Menu
        public static final String MENU = "menu"; //菜单

        public static final String SINGLE_BG = "single_bg";
        public static final String SEARCH = "search";//搜索
        public static final String CLEAN_BG = "clean_bg";
        public static final String CLEAN_SCALE = "clean_scale";
        public static final String CHANGEWP_ARROW = "changewp_arrow";
        public static final String CHANGEWP_COLOR = "changewp_color";
        public static final String CHANGEWP_BG = "changewp_bg";
    }

    /**
     * MODE_NONE is 0, so a zero-initialised int field already means no mode.
     */
    public interface CellModes {
        public static final int MODE_NONE = 0;
        public static final int MODE_SINGLE = 1;
        public static final int MODE_DOUBLE = 2;
    }

    /**
     * These values start at 1, so 0 matches none of them.
     */
    public interface ViewTypes {
        public static final int TYPE_ONE = 1;
        public static final int TYPE_TWO = 2;
        public static final int TYPE_THREE = 3;
        public static final int TYPE_FOUR = 4;
        public static final int TYPE_FIVE = 5;
    }
}
