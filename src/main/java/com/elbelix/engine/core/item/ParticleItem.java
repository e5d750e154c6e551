/*
 * Base class of effect items: it keeps the effect's context and the GL view in protected fields
 * for subclasses. The calling order is prepare once, then refresh every frame, with applyCommand
 * taking script commands in between. Subclasses override these methods. fromMap returns the item
 * it was given, so a subclass can call it and then go on applying its own keys.
 */
package com.elbelix.engine.core.item;

import com.cmcm.gl.engine.c3dengine.view.GLView;
import com.elbelix.engine.core.EffectContext;

import java.util.Map;

import theme_engine.script.CommandParser.ParameterObject;

/**
 * An item of an effect, shown by one view. Subclasses add the settings and commands of their own
 * kind of item.
 */
public class ParticleItem {
    protected EffectContext effectContext;
    protected GLView view;

    public ParticleItem(EffectContext effectContext, GLView view) {
        this.effectContext = effectContext;
        this.view = view;
    }

    /**
     * Called once before the first refresh.
     */
    public void prepare() {
    }

    /**
     * Called once for each frame.
     */
    public void refresh() {
    }

    /**
     * Null for a command that the item doesn't know; the base item knows none.
     */
    public ParameterObject applyCommand(String command, ParameterObject... parameters) {
        return null;
    }

    /**
     * Applies the base item's keys of a settings map and returns the item; there are no such
     * keys yet.
     */
    public static ParticleItem fromMap(Map<String, String> setting, ParticleItem item) {
        return item;
    }
}
