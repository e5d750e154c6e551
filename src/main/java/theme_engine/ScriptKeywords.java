/*
 * Defines the literal keywords of the theme script format as shared string constants, so parsers
 * and script-building code use one spelling. Interface fields are implicitly public, static and
 * final. Being compile-time constants, their values are inlined into classes that use them, so
 * changing a value requires rebuilding those classes too.
 */
package theme_engine;

public interface ScriptKeywords {

	/**
	 * Statement keywords for calls, variables, conditionals and returns. The spellings mix lower
	 * case (judge), camel case (CallMethod) and all capitals (IF), so each must be matched exactly
	 * as written.
	 */
	public static final String judge = "judge";
	public static final String callMethod = "CallMethod";

	public static final String callFunc = "CallFunc";
	public static final String experimentCallMethod = "ExperimentCallMethod";
	public static final String varKeyword = "Var";
	public final static String ifKeyword = "IF";
	public final static String elseIfKeyword = "ELSEIF";
	public final static String elseKeyword = "ELSE";
	public final static String endIfKeyword = "ENDIF";
	public final static String returnKeyword = "Return";
	/**
	 * Element type names for particle and frame-image effects.
	 */
	public final static String particleEmitter = "ParticleEmitter";
	public final static String lightTail = "LightTail";
	public final static String particleTail = "ParticleTail";
	public final static String particleLines = "ParticleLines";
	public final static String particle2D = "Particle2D";
	public final static String particlePoint = "ParticlePoint";
	public final static String frameImage = "FrameImage";
	public final static String particleSpiral = "ParticleSpiral";
	public final static String elementEffectCore = "ElementEffectCore";

	/**
	 * Element type names for scene structure and basic visuals.
	 */
	public final static String globalVar = "GlobalVar";
	public final static String theme = "Theme";
	public final static String rootGroup = "RootGroup";
	public final static String group = "Group";
	public final static String icon = "Icon";
	public final static String image = "Image";
	public final static String text = "Text";
	public final static String folder = "Folder";
	public final static String sphere = "Sphere";
	public final static String path = "Path";

	/**
	 * method is "Method" while methodKey is "method"; the two differ only by case, as do function
	 * and a lower-case form would.
	 */
	public final static String argsKey = "args";
	public final static String method = "Method";
	public final static String function = "Function";
	/**
	 * debugModeOnCn is debugModeOn plus the suffix _CN, so any test that only checks the start of
	 * a string cannot tell them apart.
	 */
	public final static String debugModeOn = "DEBUG_MODE_ON";
	public final static String debugModeOnCn = "DEBUG_MODE_ON_CN";
	/**
	 * Keywords for animation containers and interpolator types.
	 */
	public static final String objectAnimatorContainer = "ObjectAnimatorContainer";
	public static final String timingAnimation = "TimingAnimation";
	public static final String valueInterpolatorKey = "ValueInterpolator";
	public static final String dValueInterpolator = "DValueInterpolator";
	public static final String waveInterpolator = "WaveInterpolator";
	/**
	 * modelKey "model" and modelType "Model" likewise differ only by case, so lookups must stay
	 * case-sensitive to keep them apart.
	 */
	public final static String modelKey = "model"; // keyword in script
	public final static String modelType = "Model";// keyword in script
	public final static String modelRef = "modelRef";// keyword in script
	public final static String valueKey = "value";// keyword in script
	public final static String nameKey = "name";// keyword in script
	public final static String typeKey = "type";// keyword in script
	public final static String methodKey = "method"; // keyword in script
	public final static String targetKey = "target"; // keyword in script
	public final static String action = "action";
	public final static String argsTypeKey = "argsType";

	/**
	 * Further top-level and element type names, including script, timer and media elements.
	 */
	public final static String effect = "Effect";
	public final static String command = "Command";
	public final static String experimentVar = "ExperimentVar";
	public final static String wallpaper = "Wallpaper";
	public static final String script = "Script";

	public static final String timer = "Timer";
	public static final String imageSwitch = "ImageSwitch";
	public static final String waterRipple = "WaterRipple";
	public static final String flag = "Flag";
	public static final String cameraPreview = "CameraPreview";
	public static final String app = "App";
	public static final String imageWiper = "ImageWiper";
	public static final String physicsWorld = "PhysicsWorld";
	public static final String iconText = "IconText";
	public static final String allApps = "AllApps";
	public static final String themeBasicConfig = "ThemeBasicConfig";
	public static final String video = "Video";
	public static final String parallaxImage = "ParallaxImage";
}
