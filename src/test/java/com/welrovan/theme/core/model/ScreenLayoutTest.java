/*
 * Tests ScreenLayout's static state, which turns a touch position into a cell's left and flipped
 * top and starts a drag once a move passes the snap threshold. Because that state is static and
 * shared by all tests, setUp resets the cell size, inset, drag flag and gate before each test.
 * tearDown turns the gate off again so later tests do not inherit it.
 */
package com.welrovan.theme.core.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class ScreenLayoutTest {

    @Before
    public void setUp() {
        ScreenLayout.State.cellWidth = 100;
        ScreenLayout.State.cellHeight = 100;
        ScreenLayout.setGridTopInset(0);
        ScreenLayout.setDragging(false);
        ToggleFlags.Launcher.enabled = true;
    }

    @After
    public void tearDown() {
        ToggleFlags.Launcher.enabled = false;
    }

    @Test
    public void aPositionGivesTheCellsLeftAndFlippedTop() {
        ScreenLayout.setGridTopInset(20);
        ScreenLayout.setPosition(200, 300);
        // With 100-pixel cells, x 200 gives a left of 150, half a cell less. y 300 with an inset
        // of 20 gives a top of -270.
        assertEquals(150, ScreenLayout.getLeft(), 0);
        assertEquals(-270, ScreenLayout.getTop(), 0);
        assertTrue(ScreenLayout.isPositioned());

        // endMove shifts left by the change in x (200 to 260 moves it from 150 to 210) and clears
        // the positioned flag.
        ScreenLayout.endMove(260, 300);
        assertEquals(210, ScreenLayout.getLeft(), 0);
        assertFalse(ScreenLayout.isPositioned());
    }

    @Test
    public void aMoveBeyondTheSnapThresholdStartsDraggingUntilTheMoveEnds() {
        ScreenLayout.setPosition(200, 300);
        ScreenLayout.moveTo(200, 300);
        // A move of exactly snapThreshold along x is not enough; one pixel more along y starts the
        // drag.
        ScreenLayout.moveTo(200 + ScreenLayout.snapThreshold, 300);
        assertFalse(ScreenLayout.isDragging());

        ScreenLayout.moveTo(200, 301 + ScreenLayout.snapThreshold);
        assertTrue(ScreenLayout.isDragging());
        ScreenLayout.endMove(200, 340);
        assertFalse(ScreenLayout.isDragging());
    }

    @Test
    public void withTheGateOffNoMoveStartsDragging() {
        // With the gate flag off, not even a 700-pixel move starts a drag.
        ToggleFlags.Launcher.enabled = false;
        ScreenLayout.setPosition(200, 300);
        ScreenLayout.moveTo(900, 900);
        assertFalse(ScreenLayout.isDragging());
    }
}
