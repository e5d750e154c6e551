/*
 * Runs a particle system on the CPU. Settings live in public fields set directly or through the
 * setters, and live particles sit in the public particles list. Nothing spawns until emitting is
 * true, which reset() or refresh() sets; each dispatchDraw then spawns a batch when the interval
 * allows and moves every particle one frame. Start ranges and colours are read when a particle is
 * born, so changing them affects only later particles. Gravity and fade times are read every
 * frame, so they also affect live particles.
 */
package com.elbelix.engine.core.item.view.particle;

import android.os.SystemClock;

import com.cmcm.gl.engine.c3dengine.view.GLView;
import com.cmcm.gl.engine.color.GLColor;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Random;

/**
 * Emits particles and moves them one frame on each dispatchDraw. Times are in milliseconds of
 * SystemClock.uptimeMillis(); speeds, gravity and angular speeds are per frame; alphas are 0..255.
 * The particle type, camera type, double-sided texture, cross flip and disappearing out of screen
 * are for the renderer: they are kept, not simulated.
 */
public class ParticleEmitter extends GLView {
    public int cameraType;
    /**
     * This is the cap on live particles, enforced only in spawn. Lowering it doesn't remove
     * particles already alive.
     */
    public int particlesMax = 50;
    /**
     * The fraction of particlesMax spawned in each batch: 0.1 × 50 gives 5, and any product under
     * 1 still gives 1.
     */
    public float generatorPercentagePerFrame = 0.1f;
    /**
     * With 0, every dispatchDraw spawns a batch.
     */
    public int generatorInterval = 100;
    public int particleLifespan = 1000;
    /**
     * A value of 0 turns the fade-in off, because age < 0 never holds.
     */
    public int particleFadingInAnimationTime;
    /**
     * A value of 0 turns the fade-out off, because remaining life is always positive at that
     * check.
     */
    public int particleFadingOutAnimationTime;
    /**
     * The start alpha is drawn from [min, max) and truncated, so 255 is reached only when both
     * bounds are 255.
     */
    public int particleStartAlphaMin = 255;
    public int particleStartAlphaMax = 255;
    /**
     * The batch size for startBoosting. At its default of 0, boosting spawns nothing.
     */
    public int emitterParticleCount;
    /**
     * Life varies by plus or minus this many milliseconds.
     */
    public float particleLifeVariance;
    public float particleStartPositionXMin;
    public float particleStartPositionXMax;
    public float particleStartPositionYMin;
    public float particleStartPositionYMax;
    public float particleStartPositionZMin;
    public float particleStartPositionZMax;
    public float particleStartSpeedXMin;
    public float particleStartSpeedXMax;
    public float particleStartSpeedYMin;
    public float particleStartSpeedYMax;
    public float particleStartSpeedZMin;
    public float particleStartSpeedZMax;
    /**
     * Only rotationZ gets a random start; rotationX and rotationY always start at 0.
     */
    public float particleStartRotationMin;
    public float particleStartRotationMax;
    public float particleWidth = 1f;
    public float particleWidthVariance;
    public float particleHeight = 1f;
    public float particleHeightVariance;
    public float particleStartSizeScale = 1f;
    public float particleStartSizeScaleVariance;
    public float particleEndSizeScale = 1f;
    public float particleEndSizeScaleVariance;
    /**
     * Gravity is added to each live particle's speed every frame, so a change here bends particles
     * already in flight.
     */
    public float particleGravityX;
    public float particleGravityY;
    public float particleGravityZ;
    /**
     * The floating speed is added to position every frame without building up in speed. It exists
     * only for X and Y.
     */
    public float particleFloatingSpeedX;
    public float particleFloatingSpeedXVariance;
    public float particleFloatingSpeedY;
    public float particleFloatingSpeedYVariance;
    public float particleAbsAngularSpeedX;
    public float particleAbsAngularSpeedY;
    public float particleAbsAngularSpeedZ;
    public float particleAbsAngularSpeedXVariance;
    public float particleAbsAngularSpeedYVariance;
    public float particleAbsAngularSpeedZVariance;
    /**
     * When true, height copies the width drawn for that particle, ignoring particleHeight and its
     * variance.
     */
    public boolean isParticleSquareSize;
    public boolean isParticleCrossFlip;
    public boolean isTextureDoubleSide;
    public boolean isParticleDisappearedIfOutOfScreen;
    public GLColor particleStartColor = new GLColor(0xffffffff);
    public GLColor particleEndColor = new GLColor(0xffffffff);
    public String particleType;
    /**
     * Defaults to false, so a new emitter spawns nothing until reset() or refresh().
     */
    public boolean emitting;
    /**
     * The list object never changes, only its contents. Particles are removed through an iterator
     * inside dispatchDraw.
     */
    public final ArrayList<Particle> particles = new ArrayList<Particle>();
    /**
     * A value of -1 means no batch yet, so the first dispatchDraw after reset() spawns at once.
     */
    private long lastGenerateTime = -1;
    private final Random random = new Random();

    public ParticleEmitter(String name, int cameraType) {
        super(name);
        this.cameraType = cameraType;
    }

    public void setMaxParticles(int particlesMax) {
        this.particlesMax = particlesMax;
    }

    public void setGeneratorPercentagePerFrame(float generatorPercentagePerFrame) {
        this.generatorPercentagePerFrame = generatorPercentagePerFrame;
    }

    public void setGeneratorInterval(int generatorInterval) {
        this.generatorInterval = generatorInterval;
    }

    public void setParticleLifespan(int particleLifespan) {
        this.particleLifespan = particleLifespan;
    }

    public void setParticleFadingInAnimationTime(int particleFadingInAnimationTime) {
        this.particleFadingInAnimationTime = particleFadingInAnimationTime;
    }

    public void setParticleFadingOutAnimationTime(int particleFadingOutAnimationTime) {
        this.particleFadingOutAnimationTime = particleFadingOutAnimationTime;
    }

    public void setParticleStartAlphaMin(int particleStartAlphaMin) {
        this.particleStartAlphaMin = particleStartAlphaMin;
    }

    public void setParticleStartAlphaMax(int particleStartAlphaMax) {
        this.particleStartAlphaMax = particleStartAlphaMax;
    }

    public void setEmitterParticleCount(int emitterParticleCount) {
        this.emitterParticleCount = emitterParticleCount;
    }

    public void setParticleLifeVariance(float particleLifeVariance) {
        this.particleLifeVariance = particleLifeVariance;
    }

    public void setParticleStartPositionXMin(float particleStartPositionXMin) {
        this.particleStartPositionXMin = particleStartPositionXMin;
    }

    public void setParticleStartPositionXMax(float particleStartPositionXMax) {
        this.particleStartPositionXMax = particleStartPositionXMax;
    }

    public void setParticleStartPositionYMin(float particleStartPositionYMin) {
        this.particleStartPositionYMin = particleStartPositionYMin;
    }

    public void setParticleStartPositionYMax(float particleStartPositionYMax) {
        this.particleStartPositionYMax = particleStartPositionYMax;
    }

    public void setParticleStartPositionZMin(float particleStartPositionZMin) {
        this.particleStartPositionZMin = particleStartPositionZMin;
    }

    public void setParticleStartPositionZMax(float particleStartPositionZMax) {
        this.particleStartPositionZMax = particleStartPositionZMax;
    }

    public void setParticleStartSpeedXMin(float particleStartSpeedXMin) {
        this.particleStartSpeedXMin = particleStartSpeedXMin;
    }

    public void setParticleStartSpeedXMax(float particleStartSpeedXMax) {
        this.particleStartSpeedXMax = particleStartSpeedXMax;
    }

    public void setParticleStartSpeedYMin(float particleStartSpeedYMin) {
        this.particleStartSpeedYMin = particleStartSpeedYMin;
    }

    public void setParticleStartSpeedYMax(float particleStartSpeedYMax) {
        this.particleStartSpeedYMax = particleStartSpeedYMax;
    }

    public void setParticleStartSpeedZMin(float particleStartSpeedZMin) {
        this.particleStartSpeedZMin = particleStartSpeedZMin;
    }

    public void setParticleStartSpeedZMax(float particleStartSpeedZMax) {
        this.particleStartSpeedZMax = particleStartSpeedZMax;
    }

    public void setParticleStartRotationMin(float particleStartRotationMin) {
        this.particleStartRotationMin = particleStartRotationMin;
    }

    public void setParticleStartRotationMax(float particleStartRotationMax) {
        this.particleStartRotationMax = particleStartRotationMax;
    }

    public void setParticleWidth(float particleWidth) {
        this.particleWidth = particleWidth;
    }

    public void setParticleWidthVariance(float particleWidthVariance) {
        this.particleWidthVariance = particleWidthVariance;
    }

    public void setParticleHeight(float particleHeight) {
        this.particleHeight = particleHeight;
    }

    public void setParticleHeightVariance(float particleHeightVariance) {
        this.particleHeightVariance = particleHeightVariance;
    }

    public void setParticleStartSizeScale(float particleStartSizeScale) {
        this.particleStartSizeScale = particleStartSizeScale;
    }

    public void setParticleStartSizeScaleVariance(float particleStartSizeScaleVariance) {
        this.particleStartSizeScaleVariance = particleStartSizeScaleVariance;
    }

    public void setParticleEndSizeScale(float particleEndSizeScale) {
        this.particleEndSizeScale = particleEndSizeScale;
    }

    public void setParticleEndSizeScaleVariance(float particleEndSizeScaleVariance) {
        this.particleEndSizeScaleVariance = particleEndSizeScaleVariance;
    }

    public void setParticleGravityX(float particleGravityX) {
        this.particleGravityX = particleGravityX;
    }

    public void setParticleGravityY(float particleGravityY) {
        this.particleGravityY = particleGravityY;
    }

    public void setParticleGravityZ(float particleGravityZ) {
        this.particleGravityZ = particleGravityZ;
    }

    public void setParticleFloatingSpeedX(float particleFloatingSpeedX) {
        this.particleFloatingSpeedX = particleFloatingSpeedX;
    }

    public void setParticleFloatingSpeedXVariance(float particleFloatingSpeedXVariance) {
        this.particleFloatingSpeedXVariance = particleFloatingSpeedXVariance;
    }

    public void setParticleFloatingSpeedY(float particleFloatingSpeedY) {
        this.particleFloatingSpeedY = particleFloatingSpeedY;
    }

    public void setParticleFloatingSpeedYVariance(float particleFloatingSpeedYVariance) {
        this.particleFloatingSpeedYVariance = particleFloatingSpeedYVariance;
    }

    public void setParticleAbsAngularSpeedX(float particleAbsAngularSpeedX) {
        this.particleAbsAngularSpeedX = particleAbsAngularSpeedX;
    }

    public void setParticleAbsAngularSpeedY(float particleAbsAngularSpeedY) {
        this.particleAbsAngularSpeedY = particleAbsAngularSpeedY;
    }

    public void setParticleAbsAngularSpeedZ(float particleAbsAngularSpeedZ) {
        this.particleAbsAngularSpeedZ = particleAbsAngularSpeedZ;
    }

    public void setParticleAbsAngularSpeedXVariance(float particleAbsAngularSpeedXVariance) {
        this.particleAbsAngularSpeedXVariance = particleAbsAngularSpeedXVariance;
    }

    public void setParticleAbsAngularSpeedYVariance(float particleAbsAngularSpeedYVariance) {
        this.particleAbsAngularSpeedYVariance = particleAbsAngularSpeedYVariance;
    }

    public void setParticleAbsAngularSpeedZVariance(float particleAbsAngularSpeedZVariance) {
        this.particleAbsAngularSpeedZVariance = particleAbsAngularSpeedZVariance;
    }

    public void setIsParticleSquareSize(boolean isParticleSquareSize) {
        this.isParticleSquareSize = isParticleSquareSize;
    }

    public void setIsParticleCrossFlip(boolean isParticleCrossFlip) {
        this.isParticleCrossFlip = isParticleCrossFlip;
    }

    public void setIsTextureDoubleSide(boolean isTextureDoubleSide) {
        this.isTextureDoubleSide = isTextureDoubleSide;
    }

    public void setIsParticleDisappearedIfOutOfScreen(boolean isParticleDisappearedIfOutOfScreen) {
        this.isParticleDisappearedIfOutOfScreen = isParticleDisappearedIfOutOfScreen;
    }

    /**
     * The object is stored by reference and its argb is read at each spawn. Changing the object in
     * place therefore also changes later particles.
     */
    public void setParticleStartColor(GLColor particleStartColor) {
        this.particleStartColor = particleStartColor;
    }

    public void setParticleEndColor(GLColor particleEndColor) {
        this.particleEndColor = particleEndColor;
    }

    public void setParticleType(String particleType) {
        this.particleType = particleType;
    }

    /**
     * Readies the pool for particlesMax particles.
     */
    public void prepare() {
        // ensureCapacity only sizes the backing array; the list stays empty, and particlesMax can
        // still change afterwards.
        particles.ensureCapacity(particlesMax);
    }

    /**
     * Removes every particle and starts emitting again.
     */
    public void reset() {
        particles.clear();
        // Clearing the time makes the next dispatchDraw spawn immediately instead of waiting out
        // the interval.
        lastGenerateTime = -1;
        emitting = true;
    }

    /**
     * Stops emitting; the live particles are removed now when killImmediate, else they finish
     * their life.
     */
    public void reset(boolean killImmediate) {
        // Unlike reset(), this keeps lastGenerateTime, so a later refresh() resumes on the old
        // interval timing.
        emitting = false;
        if (killImmediate) {
            particles.clear();
        }
    }

    /**
     * Starts emitting again; new particles take the start ranges as they are now.
     */
    public void refresh() {
        // The particle list and lastGenerateTime are left as they are.
        emitting = true;
    }

    /**
     * Spawns emitterParticleCount particles at once, within particlesMax.
     */
    public void startBoosting() {
        // This goes straight to spawn, so it works even when emitting is false and doesn't move
        // lastGenerateTime. If 9 are asked for but only 4 slots are free, 4 are made.
        spawn(emitterParticleCount, SystemClock.uptimeMillis());
    }

    /**
     * One frame: spawns a batch when emitting and generatorInterval has passed, then steps every
     * live particle and removes those at the end of their life.
     */
    @Override
    public void dispatchDraw() {
        // One timestamp serves the whole frame, so particles born now have age 0 and all ages use
        // the same clock reading.
        long now = SystemClock.uptimeMillis();
        // For example, with interval 100 and the last batch at 0 ms, a frame at 50 ms spawns
        // nothing and a frame at 100 ms spawns.
        if (emitting && (lastGenerateTime < 0 || now - lastGenerateTime >= generatorInterval)) {
            // 0.3 × 10 gives 3. 0.05 × 10 = 0.5 truncates to 0, which Math.max raises to 1.
            spawn(Math.max(1, (int) (generatorPercentagePerFrame * particlesMax)), now);
            lastGenerateTime = now;
        }
        // Spawning happens before this loop, so a new particle is stepped in the same frame at age
        // 0. With gravity -1 it has already moved to y - 1 after its first frame.
        for (Iterator<Particle> it = particles.iterator(); it.hasNext();) {
            Particle p = it.next();
            long age = now - p.bornTime;
            // A life of 0 or less, possible when the variance exceeds the lifespan, removes the
            // particle in the frame it is born.
            if (age >= p.life) {
                it.remove();
                continue;
            }
            // Gravity goes into speed before speed goes into position. Starting at rest at y 20
            // with gravity -1, y runs 19, 17, 14.
            p.speedX += particleGravityX;
            p.speedY += particleGravityY;
            p.speedZ += particleGravityZ;
            p.x += p.speedX + p.floatingSpeedX;
            p.y += p.speedY + p.floatingSpeedY;
            p.z += p.speedZ;
            p.rotationX += p.angularSpeedX;
            p.rotationY += p.angularSpeedY;
            p.rotationZ += p.angularSpeedZ;
            // t lies in [0, 1) because age < life was checked above, so scale and colour never
            // quite reach their end values.
            float t = (float) age / p.life;
            // For example, start scale 1, end scale 3 and age 500 of 1000 give 1 + 2 × 0.5 = 2.
            p.scale = p.startScale + (p.endScale - p.startScale) * t;
            p.color = mixColor(p.startColor, p.endColor, t);
            float fade = 1;
            // With a fade-in of 100 ms, age 50 gives 0.5.
            if (age < particleFadingInAnimationTime) {
                fade = (float) age / particleFadingInAnimationTime;
            }
            // With life 1000, a fade-out of 200 and age 900, 100 ms remain, giving 0.5. When
            // fade-in and fade-out overlap, the smaller factor wins.
            if (p.life - age < particleFadingOutAnimationTime) {
                fade = Math.min(fade, (float) (p.life - age) / particleFadingOutAnimationTime);
            }
            // The result is truncated to int: start alpha 200 at fade 0.5 gives 100.
            p.alpha = (int) (p.startAlpha * fade);
        }
    }

    private void spawn(int count, long now) {
        // This is the number of free slots. If particlesMax was lowered below the live count, it
        // is negative and the loop makes nothing.
        count = Math.min(count, particlesMax - particles.size());
        for (int i = 0; i < count; i++) {
            Particle p = new Particle();
            p.bornTime = now;
            // For example, a lifespan of 1000 with variance 200 gives a life in [800, 1200),
            // truncated to whole milliseconds.
            p.life = (int) vary(particleLifespan, particleLifeVariance);
            p.x = between(particleStartPositionXMin, particleStartPositionXMax);
            p.y = between(particleStartPositionYMin, particleStartPositionYMax);
            p.z = between(particleStartPositionZMin, particleStartPositionZMax);
            p.speedX = between(particleStartSpeedXMin, particleStartSpeedXMax);
            p.speedY = between(particleStartSpeedYMin, particleStartSpeedYMax);
            p.speedZ = between(particleStartSpeedZMin, particleStartSpeedZMax);
            p.rotationZ = between(particleStartRotationMin, particleStartRotationMax);
            p.width = vary(particleWidth, particleWidthVariance);
            p.height = isParticleSquareSize ? p.width : vary(particleHeight, particleHeightVariance);
            p.startScale = vary(particleStartSizeScale, particleStartSizeScaleVariance);
            p.endScale = vary(particleEndSizeScale, particleEndSizeScaleVariance);
            p.scale = p.startScale;
            p.startAlpha = (int) between(particleStartAlphaMin, particleStartAlphaMax);
            // Colours are copied as ints, so a particle keeps the colours it was born with.
            p.startColor = particleStartColor.argb;
            p.endColor = particleEndColor.argb;
            p.color = p.startColor;
            p.angularSpeedX = vary(particleAbsAngularSpeedX, particleAbsAngularSpeedXVariance);
            p.angularSpeedY = vary(particleAbsAngularSpeedY, particleAbsAngularSpeedYVariance);
            p.angularSpeedZ = vary(particleAbsAngularSpeedZ, particleAbsAngularSpeedZVariance);
            p.floatingSpeedX = vary(particleFloatingSpeedX, particleFloatingSpeedXVariance);
            p.floatingSpeedY = vary(particleFloatingSpeedY, particleFloatingSpeedYVariance);
            particles.add(p);
        }
    }

    private float between(float min, float max) {
        // nextFloat is in [0, 1), so the result lies in [min, max). Equal bounds give exactly min,
        // and min above max gives a value between them going down from min.
        return min + (max - min) * random.nextFloat();
    }

    private float vary(float value, float variance) {
        // The result is uniform within value ± variance: 10 with variance 2 gives [8, 12), and
        // variance 0 returns value.
        return between(value - variance, value + variance);
    }

    /**
     * Each of the four ARGB channels goes from its value in from to its value in to as t goes
     * from 0 to 1.
     */
    private static int mixColor(int from, int to, float t) {
        // For example, from black 0xff000000 to white 0xffffffff at t = 0.5, each colour channel
        // becomes 0 + round(127.5) = 128 and alpha stays 0xff, giving 0xff808080.
        int color = 0;
        for (int shift = 0; shift < 32; shift += 8) {
            int a = (from >>> shift) & 0xff;
            int b = (to >>> shift) & 0xff;
            // Each channel lands between its two ends, so it fits in 8 bits and never spills into
            // the next channel. The channel at shift 24 can make the int negative, which still
            // holds the right bits.
            color |= (a + Math.round((b - a) * t)) << shift;
        }
        return color;
    }

    /**
     * Holds the state of one particle. The start, end, life and bornTime fields are fixed at
     * spawn, and the rest change every frame. alpha is kept apart from the packed ARGB color.
     */
    public static class Particle {
        /**
         * This is the uptimeMillis value at spawn; age is now - bornTime.
         */
        public long bornTime;
        public int life;
        public float x, y, z;
        public float speedX, speedY, speedZ;
        public float floatingSpeedX, floatingSpeedY;
        public float rotationX, rotationY, rotationZ;
        public float angularSpeedX, angularSpeedY, angularSpeedZ;
        public float width, height;
        public float startScale, endScale, scale;
        public int startAlpha, alpha;
        public int startColor, endColor, color;
    }
}
