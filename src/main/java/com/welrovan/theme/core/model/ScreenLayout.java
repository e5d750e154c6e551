/*
 * Holds the position, size and drag state of one cell in static fields, so every caller shares the
 * same single State. setPosition records a centre point, derives the top-left corner and saves
 * that corner as the drag anchor. Later moveTo calls recompute the corner and, when ProductInfo
 * reports enabled, start a drag once the corner has moved more than snapThreshold from the anchor
 * on either axis. endMove recomputes the corner one last time and ends only a drag that moveTo
 * started. Call setPosition before moveTo, or the drag test compares against a stale or zero
 * anchor.
 */
package com.welrovan.theme.core.model;

import com.welrovan.theme.core.FeatureGate.ProductInfo;

/**
 * Static position, size and drag state of a cell.
 */
public class ScreenLayout {
    private static State state = new State();
    private static State defaultState = new State();
    /**
     * Maximum distance, in the same units as left and top, that the corner may move from the
     * anchor on one axis before moveTo starts a drag.
     */
    public static int snapThreshold = 32;

    public static void setScale(float scale) {
        state.scale = scale;
    }

    public static void setOffset(float x, float y) {
        state.offsetX = x;
        state.offsetY = y;
    }

    public static void setPosition(int centerX, int centerY) {
        state.positioned = true;
        state.centerX = centerX;
        state.centerY = centerY;
        // Example with cellWidth 100, cellHeight 80, gridTopInset 40 and centre (250, 300): left =
        // 250 - 50 = 200 and top = -(300 + 40) + 40 = -300. cellWidth / 2 is integer division, so
        // a width of 101 also gives 50.
        state.left = centerX - State.cellWidth / 2;
        state.top = -(centerY + state.gridTopInset) + State.cellHeight / 2;
        // The anchor is captured only here, so every moveTo in a gesture is measured against the
        // corner from the last setPosition.
        state.anchorX = state.left;
        state.anchorY = state.top;
    }

    public static void setSize(float width, float height) {
        state.size.sizeSet = true;
        state.size.values[0] = width;
        state.size.values[1] = height;
    }

    public static void setBounds(float width, float height) {
        state.width = width;
        state.height = height;
    }

    public static void setIndex(int index) {
        state.index = index;
    }

    public static void clearSize() {
        state.size.sizeSet = false;
    }

    public static void moveTo(float x, float y) {
        state.centerX = x;
        state.centerY = y;
        state.left = x - State.cellWidth / 2;
        state.top = -(y + state.gridTopInset) + State.cellHeight / 2;

        // The threshold is tested only while no drag is active. With threshold 32, anchorX 200 and
        // a new left of 240, the gap of 40 exceeds 32, so a drag starts and snapped records that
        // moveTo started it.
        if (ProductInfo.isEnabled()) {
            if (!isDragging()) {
                if (Math.abs(state.anchorX - state.left) > snapThreshold || Math.abs(state.anchorY - state.top) > snapThreshold) {
                    state.snapped = true;
                    setDragging(true);
                }
            }
        }
    }

    public static boolean isLocked() {
        return state.locked;
    }

    public static void setGridTopInset(float gridTopInset) {
        state.gridTopInset = gridTopInset;
    }

    public static void endMove(float x, float y) {
        // Clears the flag that setPosition set, marking the positioned gesture as finished.
        state.positioned = false;
        state.centerX = x;
        state.centerY = y;
        state.left = x - State.cellWidth / 2;
        state.top = -(y + state.gridTopInset) + State.cellHeight / 2;

        if (ProductInfo.isEnabled()) {
            // A drag turned on directly through setDragging leaves snapped false, so it stays
            // active here. Only a drag that moveTo started is ended.
            if (state.snapped) {
                setDragging(false);
                state.snapped = false;
            }
        }
    }

    public static void setDragging(boolean dragging) {
        state.dragging = dragging;
    }

    public static float getOffsetX() {
        return state.offsetX;
    }

    public static float getOffsetY() {
        return state.offsetY;
    }

    public static boolean isDragging() {
        return state.dragging;
    }

    public static float getHeight() {
        return state.height;
    }

    public static float getWidth() {
        return state.width;
    }

    public static float getCenterY() {
        return state.centerY;
    }

    public static float getCenterX() {
        return state.centerX;
    }

    public static float[] getSize() {
        // Returns the live array, so a caller who writes into it changes the stored width and
        // height.
        return state.size.values;
    }

    public static int getIndex() {
        return state.index;
    }

    public static float getTop() {
        return state.top;
    }

    public static boolean isSizeSet() {
        return state.size.sizeSet;
    }

    public static float getLeft() {
        return state.left;
    }

    public static boolean isPositioned() {
        return state.positioned;
    }

    public static float getScale() {
        return state.scale;
    }

    public static void setLocked(boolean locked) {
        state.locked = locked;

    }

    /**
     * values[0] holds the width and values[1] the height. clearSize resets only sizeSet and keeps
     * the old numbers.
     */
    public static class SizeInfo {
        public boolean sizeSet;
        public float[] values;

        public SizeInfo() {
            this.sizeSet = false;
            this.values = new float[2];
        }
    }

    /**
     * Instance fields belong to one cell, but cellWidth and cellHeight are static and shared by
     * every State.
     */
    public static class State {
        public static final int ALIGN_NONE = 0;
        public static final int ALIGN_LEFT = 1;
        public static final int ALIGN_CENTER = 2;
        public static final int ALIGN_RIGHT = 3;
        public float width;
        public float height;
        public float centerX;
        public float centerY;
        public float left;
        public float top;
        private float anchorX;
        private float anchorY;
        public SizeInfo size;
        /**
         * Set outside this class. Both start at 0, and while they are 0 the left and top values
         * carry no half-cell offset.
         */
        public static int cellWidth;
        public static int cellHeight;
        public float gridTopInset;
        public int index;
        public boolean positioned;
        public float offsetX;
        public float offsetY;
        public boolean snapped;
        public boolean dragging;
        public float scale;
        public boolean locked;

        public State() {
            this.gridTopInset = 0;
            this.index = 0;
            this.positioned = false;
            this.snapped = false;
            this.size = new SizeInfo();
        }
    }

}
