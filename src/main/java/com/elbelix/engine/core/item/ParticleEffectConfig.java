/*
 * Wraps a ParticleEmitter in a scriptable particle item and lets three kinds of caller configure
 * it. Callers can use the typed setters directly, send string commands through applyCommand, or
 * pass a string map to fromMap. The constructor builds the emitter and hands it to ParticleItem,
 * and an instance initializer keeps a typed reference to that same object. applyCommand and
 * fromMap both turn raw script values into numbers, booleans or colors and then call the setters,
 * which forward to the emitter unchanged. fromMap applies ParticleItem's own map handling first,
 * then the particle keys, then resets the emitter. applyCommand always passes the command on to
 * ParticleItem afterwards.
 */
package com.elbelix.engine.core.item;

import android.graphics.Color;

import com.cmcm.gl.engine.color.GLColor;
import com.elbelix.engine.core.EffectContext;
import com.elbelix.engine.core.item.view.particle.ParticleEmitter;

import java.util.Map;

import theme_engine.script.CommandParser.ParameterObject;

/**
 * Particle item whose view is a ParticleEmitter; nearly every public method here forwards to that
 * emitter, and the class adds string parsing on top.
 */
public class ParticleEffectConfig extends ParticleItem {

    public static final String KEY_TYPE = "type";

    /**
     * The emitter is created while the super(...) arguments are evaluated, so each config gets its
     * own emitter built from name and cameraType, and ParticleItem receives it as its view.
     */
    public ParticleEffectConfig(EffectContext effectContext, String name, int cameraType) {
        super(effectContext, new ParticleEmitter(name, cameraType));
    }

    // Particle emitter configuration
    public static final String KEY_PARTICLE_END_COLOR = "particleEndColor";
    /**
     * Keys read by fromMap, each mapped to a string value. How a value is parsed depends on its
     * setter. particlesMax, generatorInterval, particleLifespan, both fading times, both start
     * alphas and emitterCount go through Integer.parseInt. The color keys go through
     * Color.parseColor, particleType is passed as the raw string, the two is* keys go through
     * Boolean.parseBoolean, and every other key goes through Float.parseFloat. A key that is
     * absent from the map leaves the emitter's current value alone.
     */
    public static final String KEY_PARTICLES_MAX = "particlesMax";
    public static final String KEY_GENERATOR_INTERVAL = "generatorInterval";
    public static final String KEY_GENERATOR_PERCENTAGE_PER_FRAME = "generatorPercentagePerFrame";
    public static final String KEY_PARTICLE_LIFESPAN = "particleLifespan";
    public static final String KEY_PARTICLE_LIFE_VARIANCE = "particleLifeVariance";
    public static final String KEY_PARTICLE_START_POSITION_X_MIN = "particleStartPositionXMin";
    public static final String KEY_PARTICLE_START_POSITION_X_MAX = "particleStartPositionXMax";
    public static final String KEY_PARTICLE_START_POSITION_Y_MIN = "particleStartPositionYMin";
    public static final String KEY_PARTICLE_START_POSITION_Y_MAX = "particleStartPositionYMax";
    public static final String KEY_PARTICLE_START_POSITION_Z_MIN = "particleStartPositionZMin";
    public static final String KEY_PARTICLE_START_POSITION_Z_MAX = "particleStartPositionZMax";
    public static final String KEY_PARTICLE_START_SPEED_X_MIN = "particleStartSpeedXMin";
    public static final String KEY_PARTICLE_START_SPEED_X_MAX = "particleStartSpeedXMax";
    public static final String KEY_PARTICLE_START_SPEED_Y_MIN = "particleStartSpeedYMin";
    public static final String KEY_PARTICLE_START_SPEED_Y_MAX = "particleStartSpeedYMax";
    public static final String KEY_PARTICLE_START_SPEED_Z_MIN = "particleStartSpeedZMin";
    public static final String KEY_PARTICLE_START_SPEED_Z_MAX = "particleStartSpeedZMax";
    public static final String KEY_PARTICLE_START_ROTATION_MIN = "particleStartRotationMin";
    public static final String KEY_PARTICLE_START_ROTATION_MAX = "particleStartRotationMax";
    public static final String KEY_PARTICLE_FADING_IN_ANIMATION_TIME = "particleFadingInAnimationTime";
    public static final String KEY_PARTICLE_FADING_OUT_ANIMATION_TIME = "particleFadingOutAnimationTime";
    public static final String KEY_PARTICLE_WIDTH = "particleWidth";
    public static final String KEY_PARTICLE_WIDTH_VARIANCE = "particleWidthVariance";
    public static final String KEY_PARTICLE_HEIGHT = "particleHeight";
    public static final String KEY_PARTICLE_HEIGHT_VARIANCE = "particleHeightVariance";
    public static final String KEY_IS_PARTICLE_SQUARE_SIZE = "isParticleSquareSize";
    public static final String KEY_IS_PARTICLE_CROSS_FLIP = "isParticleCrossFlip";
    public static final String KEY_PARTICLE_START_SIZE_SCALE = "particleStartSizeScale";
    public static final String KEY_PARTICLE_START_SIZE_SCALE_VARIANCE = "particleStartSizeScaleVariance";
    public static final String KEY_PARTICLE_END_SIZE_SCALE = "particleEndSizeScale";
    public static final String KEY_PARTICLE_END_SIZE_SCALE_VARIANCE = "particleEndSizeScaleVariance";
    public static final String KEY_PARTICLE_GRAVITY_X = "particleGravityX";
    public static final String KEY_PARTICLE_GRAVITY_Y = "particleGravityY";
    public static final String KEY_PARTICLE_GRAVITY_Z = "particleGravityZ";
    public static final String KEY_PARTICLE_FLOATING_SPEED_X = "particleFloatingSpeedX";
    public static final String KEY_PARTICLE_FLOATING_SPEED_X_VARIANCE = "particleFloatingSpeedXVariance";
    public static final String KEY_PARTICLE_FLOATING_SPEED_Y = "particleFloatingSpeedY";
    public static final String KEY_PARTICLE_FLOATING_SPEED_Y_VARIANCE = "particleFloatingSpeedYVariance";
    public static final String KEY_PARTICLE_START_COLOR = "particleStartColor";
    public static final String KEY_PARTICLE_START_ALPHA_MIN = "particleStartAlphaMin";
    public static final String KEY_PARTICLE_START_ALPHA_MAX = "particleStartAlphaMax";
    public static final String KEY_PARTICLE_TYPE = "particleType";
    public static final String KEY_EMITTER_COUNT = "emitterCount";


    // Configuration apply methods
    public static final String KEY_SET_PARTICLE_END_COLOR = "setParticleEndColor";
    /**
     * Command names matched by applyCommand, one per branch. Most read parameters[0]: mFValue for
     * numbers, mBValue for flags, mSValue for colors and the particle type. The int-valued
     * commands cast mFValue, so fractions are cut toward zero. The angular-speed, out-of-screen
     * and double-side commands have no matching fromMap key and can only be set as commands.
     */
    public static final String KEY_SET_MAX_PARTICLES = "setMaxParticles";
    public static final String KEY_SET_GENERATOR_INTERVAL = "setGeneratorInterval";
    public static final String KEY_SET_GENERATOR_PERCENTAGE_PER_FRAME = "setGeneratorPercentagePerFrame";
    public static final String KEY_SET_PARTICLE_LIFESPAN = "setParticleLifespan";
    public static final String KEY_SET_PARTICLE_LIFE_VARIANCE = "setParticleLifeVariance";
    public static final String KEY_SET_PARTICLE_START_POSITION_X_MIN = "setParticleStartPositionXMin";
    public static final String KEY_SET_PARTICLE_START_POSITION_X_MAX = "setParticleStartPositionXMax";
    public static final String KEY_SET_PARTICLE_START_POSITION_Y_MIN = "setParticleStartPositionYMin";
    public static final String KEY_SET_PARTICLE_START_POSITION_Y_MAX = "setParticleStartPositionYMax";
    public static final String KEY_SET_PARTICLE_START_POSITION_Z_MIN = "setParticleStartPositionZMin";
    public static final String KEY_SET_PARTICLE_START_POSITION_Z_MAX = "setParticleStartPositionZMax";
    public static final String KEY_SET_PARTICLE_START_SPEED_X_MIN = "setParticleStartSpeedXMin";
    public static final String KEY_SET_PARTICLE_START_SPEED_X_MAX = "setParticleStartSpeedXMax";
    public static final String KEY_SET_PARTICLE_START_SPEED_Y_MIN = "setParticleStartSpeedYMin";
    public static final String KEY_SET_PARTICLE_START_SPEED_Y_MAX = "setParticleStartSpeedYMax";
    public static final String KEY_SET_PARTICLE_START_SPEED_Z_MIN = "setParticleStartSpeedZMin";
    public static final String KEY_SET_PARTICLE_START_SPEED_Z_MAX = "setParticleStartSpeedZMax";
    public static final String KEY_SET_PARTICLE_START_ROTATION_MIN = "setParticleStartRotationMin";
    public static final String KEY_SET_PARTICLE_START_ROTATION_MAX = "setParticleStartRotationMax";
    public static final String KEY_SET_PARTICLE_FADING_IN_ANIMATION_TIME = "setParticleFadingInAnimationTime";
    public static final String KEY_SET_PARTICLE_FADING_OUT_ANIMATION_TIME = "setParticleFadingOutAnimationTime";
    public static final String KEY_SET_PARTICLE_WIDTH = "setParticleWidth";
    public static final String KEY_SET_PARTICLE_WIDTH_VARIANCE = "setParticleWidthVariance";
    public static final String KEY_SET_PARTICLE_HEIGHT = "setParticleHeight";
    public static final String KEY_SET_PARTICLE_HEIGHT_VARIANCE = "setParticleHeightVariance";
    public static final String KEY_SET_IS_PARTICLE_SQUARE_SIZE = "setIsParticleSquareSize";
    public static final String KEY_SET_IS_PARTICLE_CROSS_FLIP = "setIsParticleCrossFlip";
    public static final String KEY_SET_PARTICLE_START_SIZE_SCALE = "setParticleStartSizeScale";
    public static final String KEY_SET_PARTICLE_START_SIZE_SCALE_VARIANCE = "setParticleStartSizeScaleVariance";
    public static final String KEY_SET_PARTICLE_END_SIZE_SCALE = "setParticleEndSizeScale";
    public static final String KEY_SET_PARTICLE_END_SIZE_SCALE_VARIANCE = "setParticleEndSizeScaleVariance";
    public static final String KEY_SET_PARTICLE_GRAVITY_X = "setParticleGravityX";
    public static final String KEY_SET_PARTICLE_GRAVITY_Y = "setParticleGravityY";
    public static final String KEY_SET_PARTICLE_GRAVITY_Z = "setParticleGravityZ";
    public static final String KEY_SET_PARTICLE_FLOATING_SPEED_X = "setParticleFloatingSpeedX";
    public static final String KEY_SET_PARTICLE_FLOATING_SPEED_X_VARIANCE = "setParticleFloatingSpeedXVariance";
    public static final String KEY_SET_PARTICLE_FLOATING_SPEED_Y = "setParticleFloatingSpeedY";
    public static final String KEY_SET_PARTICLE_FLOATING_SPEED_Y_VARIANCE = "setParticleFloatingSpeedYVariance";
    public static final String KEY_SET_PARTICLE_START_COLOR = "setParticleStartColor";
    public static final String KEY_SET_PARTICLE_TYPE = "setParticleType";
    public static final String KEY_START_EMITTER = "startEmitter";
    public static final String KEY_START_BOOSTING = "startBoosting";
    public static final String KEY_SET_EMITTER_PARTICLE_COUNT = "setEmitterParticleCount";
    public static final String KEY_KILL_ALL_PARTICLE_ITEMS = "killAllParticleItems";
    public static final String KEY_SET_PARTICLE_ABS_ANGULAR_SPEED_X = "setParticleAbsAngularSpeedX";
    public static final String KEY_SET_PARTICLE_ABS_ANGULAR_SPEED_Y = "setParticleAbsAngularSpeedY";
    public static final String KEY_SET_PARTICLE_ABS_ANGULAR_SPEED_Z = "setParticleAbsAngularSpeedZ";
    public static final String KEY_SET_PARTICLE_ABS_ANGULAR_SPEED_X_VARIANCE = "setParticleAbsAngularSpeedXVariance";
    public static final String KEY_SET_PARTICLE_ABS_ANGULAR_SPEED_Y_VARIANCE = "setParticleAbsAngularSpeedYVariance";
    public static final String KEY_SET_PARTICLE_ABS_ANGULAR_SPEED_Z_VARIANCE = "setParticleAbsAngularSpeedZVariance";
    public static final String KEY_SET_IS_PARTICLE_DISAPPEARED_IF_OUT_OF_SCREEN = "setIsParticleDisappearedIfOutofScreen";
    public static final String KEY_SET_IS_TEXTURE_DOUBLE_SIDE = "setIsTextureDoubleSide";
    public static final String KEY_SET_PARTICLE_START_ALPHA_MIN = "setParticleStartAlphaMin";
    public static final String KEY_SET_PARTICLE_START_ALPHA_MAX = "setParticleStartAlphaMax";


    /**
     * The same object as the inherited view, held with its concrete type so the setters can call
     * ParticleEmitter methods without a cast each time.
     */
    private final ParticleEmitter emitter;

    {
        // Instance initializers run after the super(...) call returns, so this reads view as
        // ParticleItem's constructor left it. If view is not a ParticleEmitter at that point, the
        // cast throws ClassCastException and the object is never built.
        emitter = (ParticleEmitter)view;
    }

    /**
     * No-argument reset on the emitter. fromMap calls it once after applying every key.
     */
    public void reset() {
        emitter.reset();
    }

    /**
     * The superclass is prepared before the emitter, so anything ParticleItem sets up in prepare
     * already exists when the emitter prepares itself.
     */
    @Override
    public void prepare() {
        super.prepare();
        emitter.prepare();
    }

    /**
     * After the superclass refresh, the view (the emitter) is asked to draw. This is the
     * per-refresh draw path for this item.
     */
    @Override
    public void refresh() {
        super.refresh();
        view.dispatchDraw();
    }

    /**
     * Uses the emitter's reset overload that takes a flag. The flag comes from mBValue when it
     * arrives as a command. It differs from reset() above, which takes no flag.
     */
    public void killAllParticleItems(boolean killImmediate){
        emitter.reset(killImmediate);
    }

    /**
     * The six angular-speed setters below (base and variance for X, Y and Z) are reached only from
     * applyCommand or from direct calls; fromMap has no keys for them.
     */
    public void setParticleAbsAngularSpeedX(float value) {
        emitter.setParticleAbsAngularSpeedX(value);
    }

    public void setParticleAbsAngularSpeedY(float value) {
        emitter.setParticleAbsAngularSpeedY(value);
    }

    public void setParticleAbsAngularSpeedZ(float value) {
        emitter.setParticleAbsAngularSpeedZ(value);
    }

    public void setParticleAbsAngularSpeedXVariance(float value) {
        emitter.setParticleAbsAngularSpeedXVariance(value);
    }

    public void setParticleAbsAngularSpeedYVariance(float value) {
        emitter.setParticleAbsAngularSpeedYVariance(value);
    }

    public void setParticleAbsAngularSpeedZVariance(float value) {
        emitter.setParticleAbsAngularSpeedZVariance(value);
    }

    /**
     * Receives the particlesMax map key (parsed as int) or the setMaxParticles command (float
     * truncated to int, so 99.9 becomes 99).
     */
    public void setMaxParticles(int maxParticles) {
        emitter.setMaxParticles(maxParticles);
    }

    /**
     * The interval arrives as an int. From a command, 16.5 becomes 16.
     */
    public void setGeneratorInterval(int generatorInterval) {
        emitter.setGeneratorInterval(generatorInterval);
    }

    /**
     * Kept as a float all the way through; neither the map path nor the command path rounds it.
     */
    public void setGeneratorPercentagePerFrame(float generatorPercentagePerFrame) {
        emitter.setGeneratorPercentagePerFrame(generatorPercentagePerFrame);
    }

    /**
     * Lifespan is an int, while its variance below is a float; the two are parsed differently in
     * fromMap (Integer.parseInt versus Float.parseFloat).
     */
    public void setParticleLifespan(int particleLifespan) {
        emitter.setParticleLifespan(particleLifespan);
    }

    public void setParticleLifeVariance(float lifeVariance) {
        emitter.setParticleLifeVariance(lifeVariance);
    }

    /**
     * The start-position and start-speed setters set each bound separately. Nothing here checks
     * that min is at most max, so the order of calls or keys never matters for validation.
     */
    public void setParticleStartPositionXMin(float startPositionXMin) {
        emitter.setParticleStartPositionXMin(startPositionXMin);
    }

    public void setParticleStartPositionXMax(float startPositionXMax) {
        emitter.setParticleStartPositionXMax(startPositionXMax);
    }

    public void setParticleStartPositionYMin(float startPositionYMin) {
        emitter.setParticleStartPositionYMin(startPositionYMin);
    }

    public void setParticleStartPositionYMax(float startPositionYMax) {
        emitter.setParticleStartPositionYMax(startPositionYMax);
    }

    public void setParticleStartPositionZMin(float startPositionZMin) {
        emitter.setParticleStartPositionZMin(startPositionZMin);
    }

    public void setParticleStartPositionZMax(float startPositionZMax) {
        emitter.setParticleStartPositionZMax(startPositionZMax);
    }

    public void setParticleStartSpeedXMin(float startSpeedXMin) {
        emitter.setParticleStartSpeedXMin(startSpeedXMin);
    }

    public void setParticleStartSpeedXMax(float startSpeedXMax) {
        emitter.setParticleStartSpeedXMax(startSpeedXMax);
    }

    public void setParticleStartSpeedYMin(float startSpeedYMin) {
        emitter.setParticleStartSpeedYMin(startSpeedYMin);
    }

    public void setParticleStartSpeedYMax(float startSpeedYMax) {
        emitter.setParticleStartSpeedYMax(startSpeedYMax);
    }

    public void setParticleStartSpeedZMin(float startSpeedZMin) {
        emitter.setParticleStartSpeedZMin(startSpeedZMin);
    }

    public void setParticleStartSpeedZMax(float startSpeedZMax) {
        emitter.setParticleStartSpeedZMax(startSpeedZMax);
    }

    /**
     * Start rotation bounds, forwarded as floats; like the ranges above, min and max are not
     * compared here.
     */
    public void setParticleStartRotationMin(float startRotationMin) {
        emitter.setParticleStartRotationMin(startRotationMin);
    }

    public void setParticleStartRotationMax(float startRotationMax) {
        emitter.setParticleStartRotationMax(startRotationMax);
    }

    /**
     * Both fading times are ints. In fromMap, a value such as "250.0" is rejected by
     * Integer.parseInt with NumberFormatException rather than truncated.
     */
    public void setParticleFadingInAnimationTime(int fadingInAnimationTime) {
        emitter.setParticleFadingInAnimationTime(fadingInAnimationTime);
    }

    public void setParticleFadingOutAnimationTime(int fadingOutAnimationTime) {
        emitter.setParticleFadingOutAnimationTime(fadingOutAnimationTime);
    }

    /**
     * Width and height each have a base and a variance, all passed through as floats.
     */
    public void setParticleWidth(float particleWidth) {
        emitter.setParticleWidth(particleWidth);
    }

    public void setParticleWidthVariance(float particleWidthVariance) {
        emitter.setParticleWidthVariance(particleWidthVariance);
    }

    public void setParticleHeight(float particleHeight) {
        emitter.setParticleHeight(particleHeight);
    }

    public void setParticleHeightVariance(float particleHeightVariance) {
        emitter.setParticleHeightVariance(particleHeightVariance);
    }

    /**
     * The flag comes from Boolean.parseBoolean in fromMap, so only "true" in any letter case gives
     * true; "1" or "yes" give false.
     */
    public void setIsParticleSquareSize(boolean isParticleSquareSize) {
        emitter.setIsParticleSquareSize(isParticleSquareSize);
    }

    public void setIsParticleCrossFlip(boolean isParticleCrossFlip) {
        emitter.setIsParticleCrossFlip(isParticleCrossFlip);
    }

    /**
     * Start and end size scales, each with a variance, forwarded as floats.
     */
    public void setParticleStartSizeScale(float particleStartSizeScale) {
        emitter.setParticleStartSizeScale(particleStartSizeScale);
    }

    public void setParticleStartSizeScaleVariance(float particleStartSizeScaleVariance) {
        emitter.setParticleStartSizeScaleVariance(particleStartSizeScaleVariance);
    }

    public void setParticleEndSizeScale(float particleEndSizeScale) {
        emitter.setParticleEndSizeScale(particleEndSizeScale);
    }

    public void setParticleEndSizeScaleVariance(float particleEndSizeScaleVariance) {
        emitter.setParticleEndSizeScaleVariance(particleEndSizeScaleVariance);
    }

    /**
     * Gravity components for X, Y and Z, each set independently.
     */
    public void setParticleGravityX(float particleGravityX) {
        emitter.setParticleGravityX(particleGravityX);
    }

    public void setParticleGravityY(float particleGravityY) {
        emitter.setParticleGravityY(particleGravityY);
    }

    public void setParticleGravityZ(float particleGravityZ) {
        emitter.setParticleGravityZ(particleGravityZ);
    }

    /**
     * Floating speed exists only for X and Y, each with a variance.
     */
    public void setParticleFloatingSpeedX(float particleFloatingSpeedX) {
        emitter.setParticleFloatingSpeedX(particleFloatingSpeedX);
    }

    public void setParticleFloatingSpeedXVariance(float particleFloatingSpeedXVariance) {
        emitter.setParticleFloatingSpeedXVariance(particleFloatingSpeedXVariance);
    }

    public void setParticleFloatingSpeedY(float particleFloatingSpeedY) {
        emitter.setParticleFloatingSpeedY(particleFloatingSpeedY);
    }

    public void setParticleFloatingSpeedYVariance(float particleFloatingSpeedYVariance) {
        emitter.setParticleFloatingSpeedYVariance(particleFloatingSpeedYVariance);
    }

    /**
     * Takes a ready GLColor. applyCommand and fromMap both build it from Color.parseColor, so a
     * script writes "#FF0000" and this receives the int 0xFFFF0000 wrapped in a GLColor.
     */
    public void setParticleStartColor(GLColor particleStartColor) {
        emitter.setParticleStartColor(particleStartColor);
    }

    /**
     * The type string is passed through unparsed from both the command and the map.
     */
    public void setParticleType(String particleType) {
        emitter.setParticleType(particleType);
    }

    /**
     * Collapses the X and Y start-position ranges to one point by setting each min equal to its
     * max, then refreshes the emitter. For example, startEmitter(120, 300) gives X in [120, 120]
     * and Y in [300, 300]. The Z range is left as it was. The emitter's own refresh is called, not
     * this item's, so super.refresh and dispatchDraw do not run here.
     */
    public void startEmitter(float x, float y) {
        emitter.setParticleStartPositionXMin(x);
        emitter.setParticleStartPositionXMax(x);
        emitter.setParticleStartPositionYMin(y);
        emitter.setParticleStartPositionYMax(y);
        emitter.refresh();
    }

    /**
     * Reached from the emitterCount map key and the setEmitterParticleCount command; the command
     * truncates its float to an int.
     */
    public void setEmitterParticleCount(int count){
        emitter.setEmitterParticleCount(count);
    }

    /**
     * Takes no parameters; it is the only command branch that does not read parameters[0].
     */
    public void startBoosting(){
        emitter.startBoosting();
    }

    /**
     * Double-sided texture flag, settable only through the command or a direct call.
     */
    public void setIsTextureDoubleSide(boolean isDoubleSide){
        emitter.setIsTextureDoubleSide(isDoubleSide);
    }

    /**
     * The command name spells "Outof" with a lowercase o, so scripts must use that exact spelling
     * for the match to succeed.
     */
    public void setIsParticleDisappearedIfOutOfScreen(boolean isDisappeared){
        emitter.setIsParticleDisappearedIfOutOfScreen(isDisappeared);
    }

    /**
     * Alpha bounds are ints. A command value of 127.8 becomes 127; the map path needs a plain
     * integer string.
     */
    public void setParticleStartAlphaMin(int alpha){
        emitter.setParticleStartAlphaMin(alpha);
    }

    public void setParticleStartAlphaMax(int alpha){
        emitter.setParticleStartAlphaMax(alpha);
    }

    /**
     * End-color counterpart of setParticleStartColor, also built from Color.parseColor by both
     * callers.
     */
    public void setParticleEndColor(GLColor endColor){
        emitter.setParticleEndColor(endColor);
    }

    @Override
    public ParameterObject applyCommand(String command, ParameterObject... parameters) {
        if (KEY_SET_PARTICLE_END_COLOR.equals(command)) {
            // Color.parseColor throws IllegalArgumentException on a string it cannot parse, so a
            // bad color aborts the command before super.applyCommand is reached.
            setParticleEndColor(new GLColor(Color.parseColor(parameters[0].mSValue)));
        } else if (KEY_SET_MAX_PARTICLES.equals(command)) {
            // The float-to-int cast follows Java narrowing: NaN becomes 0 and values beyond the
            // int range saturate at Integer.MIN_VALUE or MAX_VALUE.
            setMaxParticles((int)parameters[0].mFValue);
        } else if (KEY_SET_GENERATOR_INTERVAL.equals(command)) {
            setGeneratorInterval((int)parameters[0].mFValue);
        } else if (KEY_SET_GENERATOR_PERCENTAGE_PER_FRAME.equals(command)) {
            setGeneratorPercentagePerFrame(parameters[0].mFValue);
        } else if (KEY_SET_PARTICLE_LIFESPAN.equals(command)) {
            setParticleLifespan((int)parameters[0].mFValue);
        } else if (KEY_SET_PARTICLE_LIFE_VARIANCE.equals(command)) {
            setParticleLifeVariance(parameters[0].mFValue);
        } else if (KEY_SET_PARTICLE_START_POSITION_X_MIN.equals(command)) {
            setParticleStartPositionXMin(parameters[0].mFValue);
        } else if (KEY_SET_PARTICLE_START_POSITION_X_MAX.equals(command)) {
            setParticleStartPositionXMax(parameters[0].mFValue);
        } else if (KEY_SET_PARTICLE_START_POSITION_Y_MIN.equals(command)) {
            setParticleStartPositionYMin(parameters[0].mFValue);
        } else if (KEY_SET_PARTICLE_START_POSITION_Y_MAX.equals(command)) {
            setParticleStartPositionYMax(parameters[0].mFValue);
        } else if (KEY_SET_PARTICLE_START_POSITION_Z_MIN.equals(command)) {
            setParticleStartPositionZMin(parameters[0].mFValue);
        } else if (KEY_SET_PARTICLE_START_POSITION_Z_MAX.equals(command)) {
            setParticleStartPositionZMax(parameters[0].mFValue);
        } else if (KEY_SET_PARTICLE_START_SPEED_X_MIN.equals(command)) {
            setParticleStartSpeedXMin(parameters[0].mFValue);
        } else if (KEY_SET_PARTICLE_START_SPEED_X_MAX.equals(command)) {
            setParticleStartSpeedXMax(parameters[0].mFValue);
        } else if (KEY_SET_PARTICLE_START_SPEED_Y_MIN.equals(command)) {
            setParticleStartSpeedYMin(parameters[0].mFValue);
        } else if (KEY_SET_PARTICLE_START_SPEED_Y_MAX.equals(command)) {
            setParticleStartSpeedYMax(parameters[0].mFValue);
        } else if (KEY_SET_PARTICLE_START_SPEED_Z_MIN.equals(command)) {
            setParticleStartSpeedZMin(parameters[0].mFValue);
        } else if (KEY_SET_PARTICLE_START_SPEED_Z_MAX.equals(command)) {
            setParticleStartSpeedZMax(parameters[0].mFValue);
        } else if (KEY_SET_PARTICLE_START_ROTATION_MIN.equals(command)) {
            setParticleStartRotationMin(parameters[0].mFValue);
        } else if (KEY_SET_PARTICLE_START_ROTATION_MAX.equals(command)) {
            setParticleStartRotationMax(parameters[0].mFValue);
        } else if (KEY_SET_PARTICLE_FADING_IN_ANIMATION_TIME.equals(command)) {
            setParticleFadingInAnimationTime((int)parameters[0].mFValue);
        } else if (KEY_SET_PARTICLE_FADING_OUT_ANIMATION_TIME.equals(command)) {
            setParticleFadingOutAnimationTime((int)parameters[0].mFValue);
        } else if (KEY_SET_PARTICLE_WIDTH.equals(command)) {
            setParticleWidth(parameters[0].mFValue);
        } else if (KEY_SET_PARTICLE_WIDTH_VARIANCE.equals(command)) {
            setParticleWidthVariance(parameters[0].mFValue);
        } else if (KEY_SET_PARTICLE_HEIGHT.equals(command)) {
            setParticleHeight(parameters[0].mFValue);
        } else if (KEY_SET_PARTICLE_HEIGHT_VARIANCE.equals(command)) {
            setParticleHeightVariance(parameters[0].mFValue);
        } else if (KEY_SET_IS_PARTICLE_SQUARE_SIZE.equals(command)) {
            // Boolean commands read mBValue; the float and string fields of that parameter are
            // ignored.
            setIsParticleSquareSize(parameters[0].mBValue);
        } else if (KEY_SET_IS_PARTICLE_CROSS_FLIP.equals(command)) {
            setIsParticleCrossFlip(parameters[0].mBValue);
        } else if (KEY_SET_PARTICLE_START_SIZE_SCALE.equals(command)) {
            setParticleStartSizeScale(parameters[0].mFValue);
        } else if (KEY_SET_PARTICLE_START_SIZE_SCALE_VARIANCE.equals(command)) {
            setParticleStartSizeScaleVariance(parameters[0].mFValue);
        } else if (KEY_SET_PARTICLE_END_SIZE_SCALE.equals(command)) {
            setParticleEndSizeScale(parameters[0].mFValue);
        } else if (KEY_SET_PARTICLE_END_SIZE_SCALE_VARIANCE.equals(command)) {
            setParticleEndSizeScaleVariance(parameters[0].mFValue);
        } else if (KEY_SET_PARTICLE_GRAVITY_X.equals(command)) {
            setParticleGravityX(parameters[0].mFValue);
        } else if (KEY_SET_PARTICLE_GRAVITY_Y.equals(command)) {
            setParticleGravityY(parameters[0].mFValue);
        } else if (KEY_SET_PARTICLE_GRAVITY_Z.equals(command)) {
            setParticleGravityZ(parameters[0].mFValue);
        } else if (KEY_SET_PARTICLE_FLOATING_SPEED_X.equals(command)) {
            setParticleFloatingSpeedX(parameters[0].mFValue);
        } else if (KEY_SET_PARTICLE_FLOATING_SPEED_X_VARIANCE.equals(command)) {
            setParticleFloatingSpeedXVariance(parameters[0].mFValue);
        } else if (KEY_SET_PARTICLE_FLOATING_SPEED_Y.equals(command)) {
            setParticleFloatingSpeedY(parameters[0].mFValue);
        } else if (KEY_SET_PARTICLE_FLOATING_SPEED_Y_VARIANCE.equals(command)) {
            setParticleFloatingSpeedYVariance(parameters[0].mFValue);
        } else if (KEY_SET_PARTICLE_START_COLOR.equals(command)) {
            setParticleStartColor(new GLColor(Color.parseColor(parameters[0].mSValue)));
        } else if (KEY_SET_PARTICLE_TYPE.equals(command)) {
            // The raw string is forwarded as is; no trimming or case change happens here.
            setParticleType(parameters[0].mSValue);
        } else if (KEY_START_EMITTER.equals(command)) {
            // Needs at least two parameters, x in parameters[0] and y in parameters[1]. With only
            // one, the second read throws ArrayIndexOutOfBoundsException after nothing has been
            // changed.
            startEmitter(parameters[0].mFValue, parameters[1].mFValue);
        } else if (KEY_START_BOOSTING.equals(command)) {
            startBoosting();
        } else if (KEY_SET_EMITTER_PARTICLE_COUNT.equals(command)) {
            setEmitterParticleCount((int)parameters[0].mFValue);
        } else if (KEY_KILL_ALL_PARTICLE_ITEMS.equals(command)){
            // The kill flag selects which emitter.reset overload behaviour applies, via
            // killAllParticleItems.
            killAllParticleItems(parameters[0].mBValue);
        } else if (KEY_SET_PARTICLE_ABS_ANGULAR_SPEED_X.equals(command)) {
            setParticleAbsAngularSpeedX(parameters[0].mFValue);
        } else if (KEY_SET_PARTICLE_ABS_ANGULAR_SPEED_Y.equals(command)) {
            setParticleAbsAngularSpeedY(parameters[0].mFValue);
        } else if (KEY_SET_PARTICLE_ABS_ANGULAR_SPEED_Z.equals(command)) {
            setParticleAbsAngularSpeedZ(parameters[0].mFValue);
        } else if (KEY_SET_PARTICLE_ABS_ANGULAR_SPEED_X_VARIANCE.equals(command)) {
            setParticleAbsAngularSpeedXVariance(parameters[0].mFValue);
        } else if (KEY_SET_PARTICLE_ABS_ANGULAR_SPEED_Y_VARIANCE.equals(command)) {
            setParticleAbsAngularSpeedYVariance(parameters[0].mFValue);
        } else if (KEY_SET_PARTICLE_ABS_ANGULAR_SPEED_Z_VARIANCE.equals(command)) {
            setParticleAbsAngularSpeedZVariance(parameters[0].mFValue);
        } else if (KEY_SET_IS_PARTICLE_DISAPPEARED_IF_OUT_OF_SCREEN.equals(command)) {
            setIsParticleDisappearedIfOutOfScreen(parameters[0].mBValue);
        } else if (KEY_SET_IS_TEXTURE_DOUBLE_SIDE.equals(command)) {
            setIsTextureDoubleSide(parameters[0].mBValue);
        } else if (KEY_SET_PARTICLE_START_ALPHA_MIN.equals(command)) {
            // Both alpha commands truncate the float, as every int-valued command here does.
            setParticleStartAlphaMin((int)parameters[0].mFValue);
        } else if (KEY_SET_PARTICLE_START_ALPHA_MAX.equals(command)) {
            setParticleStartAlphaMax((int)parameters[0].mFValue);
        }

        // Runs whether or not a branch above matched, so ParticleItem also sees every particle
        // command and may act on the same name. Unknown commands reach here untouched.
        return super.applyCommand(command, parameters);
    }

    /**
     * Applies settings from a string map onto an existing config and returns it. A null config
     * yields null, with no new object created. A null map returns the config with nothing applied
     * and no reset. Otherwise ParticleItem's map handling runs first, then each particle key in a
     * fixed order, then reset. A parse failure throws partway through. Any keys before the failing
     * one stay applied, and reset is skipped.
     */
    public static ParticleEffectConfig fromMap(Map<String, String> setting, ParticleEffectConfig config) {
        if (config != null) {
            if (setting == null) {
                return config;
            } else {
                // The result of ParticleItem.fromMap is cast back and reassigned, and everything
                // below configures and returns that reference.
                config = (ParticleEffectConfig)ParticleItem.fromMap(setting, config);
                if (setting.containsKey(KEY_PARTICLE_END_COLOR)) {
                    // containsKey is true even for a key mapped to null, so the parse that follows
                    // receives null. Color.parseColor also rejects strings it cannot read with
                    // IllegalArgumentException.
                    config.setParticleEndColor(new GLColor(Color.parseColor(setting.get(KEY_PARTICLE_END_COLOR))));
                }

                if (setting.containsKey(KEY_PARTICLES_MAX)) {
                    // Integer.parseInt accepts only an optionally signed whole number: "200"
                    // works, while "200.0", " 200" or null throw NumberFormatException.
                    config.setMaxParticles(Integer.parseInt(setting.get(KEY_PARTICLES_MAX)));
                }

                if (setting.containsKey(KEY_GENERATOR_INTERVAL)) {
                    config.setGeneratorInterval(Integer.parseInt(setting.get(KEY_GENERATOR_INTERVAL)));
                }

                if (setting.containsKey(KEY_GENERATOR_PERCENTAGE_PER_FRAME)) {
                    // Float.parseFloat accepts forms such as "0.5", "5e-1" or "NaN" and ignores
                    // surrounding whitespace. It throws NumberFormatException on other text and
                    // NullPointerException on a null value.
                    config.setGeneratorPercentagePerFrame(Float.parseFloat(setting.get(KEY_GENERATOR_PERCENTAGE_PER_FRAME)));
                }

                if (setting.containsKey(KEY_PARTICLE_LIFESPAN)) {
                    config.setParticleLifespan(Integer.parseInt(setting.get(KEY_PARTICLE_LIFESPAN)));
                }

                if (setting.containsKey(KEY_PARTICLE_LIFE_VARIANCE)) {
                    config.setParticleLifeVariance(Float.parseFloat(setting.get(KEY_PARTICLE_LIFE_VARIANCE)));
                }

                if (setting.containsKey(KEY_PARTICLE_START_POSITION_X_MIN)) {
                    // Each start-position bound is read on its own, so a map with only the min key
                    // changes just that bound and leaves the max as it was.
                    config.setParticleStartPositionXMin(Float.parseFloat(setting.get(KEY_PARTICLE_START_POSITION_X_MIN)));
                }

                if (setting.containsKey(KEY_PARTICLE_START_POSITION_X_MAX)) {
                    config.setParticleStartPositionXMax(Float.parseFloat(setting.get(KEY_PARTICLE_START_POSITION_X_MAX)));
                }

                if (setting.containsKey(KEY_PARTICLE_START_POSITION_Y_MIN)) {
                    config.setParticleStartPositionYMin(Float.parseFloat(setting.get(KEY_PARTICLE_START_POSITION_Y_MIN)));
                }

                if (setting.containsKey(KEY_PARTICLE_START_POSITION_Y_MAX)) {
                    config.setParticleStartPositionYMax(Float.parseFloat(setting.get(KEY_PARTICLE_START_POSITION_Y_MAX)));
                }

                if (setting.containsKey(KEY_PARTICLE_START_POSITION_Z_MIN)) {
                    config.setParticleStartPositionZMin(Float.parseFloat(setting.get(KEY_PARTICLE_START_POSITION_Z_MIN)));
                }

                if (setting.containsKey(KEY_PARTICLE_START_POSITION_Z_MAX)) {
                    config.setParticleStartPositionZMax(Float.parseFloat(setting.get(KEY_PARTICLE_START_POSITION_Z_MAX)));
                }

                if (setting.containsKey(KEY_PARTICLE_START_SPEED_X_MIN)) {
                    config.setParticleStartSpeedXMin(Float.parseFloat(setting.get(KEY_PARTICLE_START_SPEED_X_MIN)));
                }

                if (setting.containsKey(KEY_PARTICLE_START_SPEED_X_MAX)) {
                    config.setParticleStartSpeedXMax(Float.parseFloat(setting.get(KEY_PARTICLE_START_SPEED_X_MAX)));
                }

                if (setting.containsKey(KEY_PARTICLE_START_SPEED_Y_MIN)) {
                    config.setParticleStartSpeedYMin(Float.parseFloat(setting.get(KEY_PARTICLE_START_SPEED_Y_MIN)));
                }

                if (setting.containsKey(KEY_PARTICLE_START_SPEED_Y_MAX)) {
                    config.setParticleStartSpeedYMax(Float.parseFloat(setting.get(KEY_PARTICLE_START_SPEED_Y_MAX)));
                }

                if (setting.containsKey(KEY_PARTICLE_START_SPEED_Z_MIN)) {
                    config.setParticleStartSpeedZMin(Float.parseFloat(setting.get(KEY_PARTICLE_START_SPEED_Z_MIN)));
                }

                if (setting.containsKey(KEY_PARTICLE_START_SPEED_Z_MAX)) {
                    config.setParticleStartSpeedZMax(Float.parseFloat(setting.get(KEY_PARTICLE_START_SPEED_Z_MAX)));
                }

                if (setting.containsKey(KEY_PARTICLE_START_ROTATION_MIN)) {
                    config.setParticleStartRotationMin(Float.parseFloat(setting.get(KEY_PARTICLE_START_ROTATION_MIN)));
                }

                if (setting.containsKey(KEY_PARTICLE_START_ROTATION_MAX)) {
                    config.setParticleStartRotationMax(Float.parseFloat(setting.get(KEY_PARTICLE_START_ROTATION_MAX)));
                }

                if (setting.containsKey(KEY_PARTICLE_FADING_IN_ANIMATION_TIME)) {
                    config.setParticleFadingInAnimationTime(Integer.parseInt(setting.get(KEY_PARTICLE_FADING_IN_ANIMATION_TIME)));
                }

                if (setting.containsKey(KEY_PARTICLE_FADING_OUT_ANIMATION_TIME)) {
                    config.setParticleFadingOutAnimationTime(Integer.parseInt(setting.get(KEY_PARTICLE_FADING_OUT_ANIMATION_TIME)));
                }

                if (setting.containsKey(KEY_PARTICLE_WIDTH)) {
                    config.setParticleWidth(Float.parseFloat(setting.get(KEY_PARTICLE_WIDTH)));
                }

                if (setting.containsKey(KEY_PARTICLE_WIDTH_VARIANCE)) {
                    config.setParticleWidthVariance(Float.parseFloat(setting.get(KEY_PARTICLE_WIDTH_VARIANCE)));
                }

                if (setting.containsKey(KEY_PARTICLE_HEIGHT)) {
                    config.setParticleHeight(Float.parseFloat(setting.get(KEY_PARTICLE_HEIGHT)));
                }
                if (setting.containsKey(KEY_PARTICLE_HEIGHT_VARIANCE)) {
                    config.setParticleHeightVariance(Float.parseFloat(setting.get(KEY_PARTICLE_HEIGHT_VARIANCE)));
                }
                if (setting.containsKey(KEY_IS_PARTICLE_SQUARE_SIZE)) {
                    // Boolean.parseBoolean never throws; a missing mapping value or any text other
                    // than "true" in any case gives false.
                    config.setIsParticleSquareSize(Boolean.parseBoolean(setting.get(KEY_IS_PARTICLE_SQUARE_SIZE)));
                }
                if (setting.containsKey(KEY_IS_PARTICLE_CROSS_FLIP)) {
                    config.setIsParticleCrossFlip(Boolean.parseBoolean(setting.get(KEY_IS_PARTICLE_CROSS_FLIP)));
                }
                if (setting.containsKey(KEY_PARTICLE_START_SIZE_SCALE)) {
                    config.setParticleStartSizeScale(Float.parseFloat(setting.get(KEY_PARTICLE_START_SIZE_SCALE)));
                }
                if (setting.containsKey(KEY_PARTICLE_START_SIZE_SCALE_VARIANCE)) {
                    config.setParticleStartSizeScaleVariance(Float.parseFloat(setting.get(KEY_PARTICLE_START_SIZE_SCALE_VARIANCE)));
                }
                if (setting.containsKey(KEY_PARTICLE_END_SIZE_SCALE)) {
                    config.setParticleEndSizeScale(Float.parseFloat(setting.get(KEY_PARTICLE_END_SIZE_SCALE)));
                }
                if (setting.containsKey(KEY_PARTICLE_END_SIZE_SCALE_VARIANCE)) {
                    config.setParticleEndSizeScaleVariance(Float.parseFloat(setting.get(KEY_PARTICLE_END_SIZE_SCALE_VARIANCE)));
                }
                if (setting.containsKey(KEY_PARTICLE_GRAVITY_X)) {
                    config.setParticleGravityX(Float.parseFloat(setting.get(KEY_PARTICLE_GRAVITY_X)));
                }
                if (setting.containsKey(KEY_PARTICLE_GRAVITY_Y)) {
                    config.setParticleGravityY(Float.parseFloat(setting.get(KEY_PARTICLE_GRAVITY_Y)));
                }
                if (setting.containsKey(KEY_PARTICLE_GRAVITY_Z)) {
                    config.setParticleGravityZ(Float.parseFloat(setting.get(KEY_PARTICLE_GRAVITY_Z)));
                }
                if (setting.containsKey(KEY_PARTICLE_FLOATING_SPEED_X)) {
                    config.setParticleFloatingSpeedX(Float.parseFloat(setting.get(KEY_PARTICLE_FLOATING_SPEED_X)));
                }
                if (setting.containsKey(KEY_PARTICLE_FLOATING_SPEED_X_VARIANCE)) {
                    config.setParticleFloatingSpeedXVariance(Float.parseFloat(setting.get(KEY_PARTICLE_FLOATING_SPEED_X_VARIANCE)));
                }
                if (setting.containsKey(KEY_PARTICLE_FLOATING_SPEED_Y)) {
                    config.setParticleFloatingSpeedY(Float.parseFloat(setting.get(KEY_PARTICLE_FLOATING_SPEED_Y)));
                }
                if (setting.containsKey(KEY_PARTICLE_FLOATING_SPEED_Y_VARIANCE)) {
                    config.setParticleFloatingSpeedYVariance(Float.parseFloat(setting.get(KEY_PARTICLE_FLOATING_SPEED_Y_VARIANCE)));
                }
                if (setting.containsKey(KEY_PARTICLE_START_COLOR)) {
                    // Parsed into a GLColor the same way as the end color at the top of the
                    // method.
                    config.setParticleStartColor(new GLColor(Color.parseColor(setting.get(KEY_PARTICLE_START_COLOR))));
                }

                if (setting.containsKey(KEY_PARTICLE_START_ALPHA_MIN)) {
                    // Alpha bounds use Integer.parseInt, so "128" works and "0.5" throws.
                    config.setParticleStartAlphaMin(Integer.parseInt(setting.get(KEY_PARTICLE_START_ALPHA_MIN)));
                }

                if (setting.containsKey(KEY_PARTICLE_START_ALPHA_MAX)) {
                    config.setParticleStartAlphaMax(Integer.parseInt(setting.get(KEY_PARTICLE_START_ALPHA_MAX)));
                }

                if (setting.containsKey(KEY_PARTICLE_TYPE)) {
                    // The only particle key stored without parsing, so it cannot fail here.
                    config.setParticleType(setting.get(KEY_PARTICLE_TYPE));
                }
                if (setting.containsKey(KEY_EMITTER_COUNT)) {
                    // The map key is emitterCount, while the setter and command are named for the
                    // emitter particle count; both lead to setEmitterParticleCount.
                    config.setEmitterParticleCount(Integer.parseInt(setting.get(KEY_EMITTER_COUNT)));
                }

                // Called once, after every key has been applied, and only on this path. The
                // null-map and null-config returns, and any parse exception above, skip it.
                config.reset();

                return config;
            }
        } else {
            // Reached only when config is null, so this returns null.
            return config;
        }
    }
}
