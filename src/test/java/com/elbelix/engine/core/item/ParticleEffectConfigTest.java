/*
 * Robolectric tests that drive a particle configuration through fromMap, applyCommand and its
 * setters, then check the ParticleEmitter it wraps. The timed tests depend on SystemClock.sleep
 * advancing uptimeMillis by exactly the given milliseconds, because the expected counts,
 * positions, alphas and colours are worked out from those exact ages.
 */
package com.elbelix.engine.core.item;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.os.SystemClock;

import com.elbelix.engine.core.item.view.particle.ParticleEmitter;
import com.elbelix.engine.core.item.view.particle.ParticleEmitter.Particle;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import theme_engine.script.CommandParser.ParameterObject;

@RunWith(RobolectricTestRunner.class)
public class ParticleEffectConfigTest {
    /**
     * JUnit creates a new instance for each test, so every test starts from a fresh config with
     * the emitter's defaults, such as particlesMax 50 and emitting false.
     */
    private final ParticleEffectConfig config = new ParticleEffectConfig(null, "snow", 0);
    private final ParticleEmitter emitter = (ParticleEmitter) config.view;

    private static ParameterObject p(float value) {
        return new ParameterObject(value);
    }

    @Test
    public void fromMapAppliesEachKeyAndResets() {
        // The asserts expect lenient parsing: "5e-1" reads as 0.5, "TRUE" as true, and a six-digit
        // colour as opaque 0xffff0000. The key emitterCount is expected to land in
        // emitterParticleCount.
        Map<String, String> map = new HashMap<String, String>();
        map.put("particlesMax", "20");
        map.put("particleEndColor", "#ff0000");
        map.put("generatorPercentagePerFrame", "5e-1");
        map.put("isParticleSquareSize", "TRUE");
        map.put("emitterCount", "5");
        map.put("particleFloatingSpeedXVariance", "4");

        assertSame(config, ParticleEffectConfig.fromMap(map, config));
        assertEquals(20, emitter.particlesMax);
        assertEquals(0xffff0000, emitter.particleEndColor.argb);
        assertEquals(0.5f, emitter.generatorPercentagePerFrame, 0);
        assertTrue(emitter.isParticleSquareSize);
        assertEquals(5, emitter.emitterParticleCount);
        assertEquals(4, emitter.particleFloatingSpeedXVariance, 0);
        assertTrue(emitter.emitting);
    }

    @Test
    public void aBadValueStopsFromMapWithEarlierKeysAppliedAndNoReset() {
        Map<String, String> map = new HashMap<String, String>();
        map.put("particleEndColor", "#00ff00");
        map.put("particlesMax", "2.5");
        map.put("generatorInterval", "40");
        // "2.5" fails the int parse. Which keys are applied before that depends on HashMap's
        // iteration order for these three keys. The asserts expect the colour applied,
        // generatorInterval still at its default 100, and no reset, so emitting stays false.
        try {
            ParticleEffectConfig.fromMap(map, config);
            fail();
        } catch (NumberFormatException expected) {
        }
        assertEquals(0xff00ff00, emitter.particleEndColor.argb);
        assertEquals(100, emitter.generatorInterval);
        assertFalse(emitter.emitting);

        // A null map is expected to change nothing and return the item; a null item is expected to
        // give null.
        assertSame(config, ParticleEffectConfig.fromMap(null, config));
        assertFalse(emitter.emitting);
        assertNull(ParticleEffectConfig.fromMap(map, null));
    }

    @Test
    public void applyCommandSetsTheEmitterAndReturnsNull() {
        // 12.9 is expected to truncate to 12. startEmitter's two values then set both X bounds to
        // 120 and both Y bounds to 300, overriding the earlier -5.
        assertNull(config.applyCommand("setMaxParticles", p(12.9f)));
        config.applyCommand("setParticleStartColor", new ParameterObject("#0000ff"));
        config.applyCommand("setIsParticleCrossFlip", new ParameterObject(true));
        config.applyCommand("setParticleStartPositionXMin", p(-5));
        config.applyCommand("startEmitter", p(120), p(300));

        assertEquals(12, emitter.particlesMax);
        assertEquals(0xff0000ff, emitter.particleStartColor.argb);
        assertTrue(emitter.isParticleCrossFlip);
        assertEquals(120, emitter.particleStartPositionXMin, 0);
        assertEquals(120, emitter.particleStartPositionXMax, 0);
        assertEquals(300, emitter.particleStartPositionYMin, 0);
        assertEquals(300, emitter.particleStartPositionYMax, 0);
        assertTrue(emitter.emitting);
    }

    @Test
    public void anUnknownOrWrongCaseCommandChangesNothing() {
        // Command names are expected to match case-sensitively, so the default of 50 stays.
        assertNull(config.applyCommand("SETMAXPARTICLES", p(3)));
        assertEquals(50, emitter.particlesMax);
    }

    @Test
    public void eachRefreshSpawnsOnTheIntervalAndMovesTheParticles() {
        // This gives 0.3 × 10 = 3 per batch. The first batch comes at once, and gravity -1 moves
        // the first particle from y 20 to 19 in its first frame.
        config.setMaxParticles(10);
        config.setGeneratorInterval(100);
        config.setGeneratorPercentagePerFrame(0.3f);
        config.setParticleLifespan(250);
        config.setParticleGravityY(-1);
        config.prepare();
        config.startEmitter(10, 20);

        config.refresh();
        assertEquals(3, emitter.particles.size());
        Particle first = emitter.particles.get(0);
        assertEquals(10, first.x, 0);
        assertEquals(19, first.y, 0);

        // At 50 ms the 100 ms interval hasn't passed, so there are still 3. Speed is now -2, so y
        // goes from 19 to 17.
        SystemClock.sleep(50);
        config.refresh();
        assertEquals(3, emitter.particles.size());
        assertEquals(17, first.y, 0);

        // At 100 ms a second batch of 3 arrives. Every particle is younger than 250 ms, so there
        // are 6.
        SystemClock.sleep(50);
        config.refresh();
        assertEquals(6, emitter.particles.size());
    }

    @Test
    public void particlesNeverPassTheMaximumAndDieAtTheEndOfTheirLife() {
        // This gives 0.5 × 4 = 2 per batch every 10 ms: 2 at 0 ms and 4 at 10 ms, then the cap
        // holds. By 80 ms none has reached 100 ms of age, so 4 remain.
        config.setMaxParticles(4);
        config.setGeneratorInterval(10);
        config.setGeneratorPercentagePerFrame(0.5f);
        config.setParticleLifespan(100);
        config.startEmitter(0, 0);
        for (int frame = 0; frame < 8; frame++) {
            config.refresh();
            assertTrue(emitter.particles.size() <= 4);
            SystemClock.sleep(10);
        }
        assertEquals(4, emitter.particles.size());

        // A non-immediate kill stops emitting but keeps the 4. After 100 ms more, each has reached
        // its life of 100 and is removed.
        config.killAllParticleItems(false);
        config.refresh();
        assertEquals(4, emitter.particles.size());
        SystemClock.sleep(100);
        config.refresh();
        assertEquals(0, emitter.particles.size());

        // Boosting asks for 9, but only 4 slots are free.
        config.setEmitterParticleCount(9);
        config.startBoosting();
        assertEquals(4, emitter.particles.size());
        config.applyCommand("killAllParticleItems", new ParameterObject(true));
        assertEquals(0, emitter.particles.size());
    }

    @Test
    public void aParticleFadesScalesAndChangesColourOverItsLife() {
        // Expected values: age 0 gives fade 0, so alpha 0. Age 50 of a 100 ms fade-in gives 100.
        // Age 500 gives the full 200, scale 1 + 2 × 0.5 = 2 and colour 0xff808080. Age 900 leaves
        // 100 ms of a 200 ms fade-out, so alpha is 100.
        config.setParticleLifespan(1000);
        config.setParticleFadingInAnimationTime(100);
        config.setParticleFadingOutAnimationTime(200);
        config.setParticleStartAlphaMin(200);
        config.setParticleStartAlphaMax(200);
        config.setParticleEndSizeScale(3);
        config.applyCommand("setParticleStartColor", new ParameterObject("#000000"));
        config.applyCommand("setParticleEndColor", new ParameterObject("#ffffff"));
        config.startEmitter(0, 0);

        config.refresh();
        Particle particle = emitter.particles.get(0);
        assertEquals(0, particle.alpha);
        SystemClock.sleep(50);
        config.refresh();
        assertEquals(100, particle.alpha);
        SystemClock.sleep(450);
        config.refresh();
        assertEquals(200, particle.alpha);
        assertEquals(2, particle.scale, 0.001f);
        assertEquals(0xff808080, particle.color);
        SystemClock.sleep(400);
        config.refresh();
        assertEquals(100, particle.alpha);
    }
}
