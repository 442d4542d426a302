/*
 * Builds an attribute set with five RCAttrs values and checks that OutlineHelper.init stores each
 * one in the matching field.
 */
package com.jalbevo.quickstart.ui.apps;

import static org.junit.Assert.*;

import android.app.Application;
import android.graphics.Color;
import android.util.AttributeSet;

import com.jalbevo.quickstartpro.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** OutlineHelper reads each RCAttrs attr through its R.styleable index. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OutlineHelperTest {
    @Test
    public void readsRoundCornerAttrsByIndex() {
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.round_as_circle, "true")
                .addAttribute(R.attr.round_corner, "6px")
                .addAttribute(R.attr.round_corner_top_left, "2px")
                .addAttribute(R.attr.stroke_color, "#ff0000")
                .addAttribute(R.attr.stroke_width, "3px")
                .build();
        OutlineHelper h = new OutlineHelper();
        h.init(RuntimeEnvironment.getApplication(), attrs);
        assertTrue(h.circle);
        // No clip attribute is given, so clipEnabled stays false.
        assertFalse(h.clipEnabled);
        assertEquals(Color.RED, h.strokeColor);
        assertEquals(3, h.strokeWidth);
        // Index 0 gets the top-left value of 2px. Indices 2 and 6, which belong to other corners,
        // fall back to round_corner's 6px.
        assertEquals(2f, h.radii[0], 0f);
        assertEquals(6f, h.radii[2], 0f);
        assertEquals(6f, h.radii[6], 0f);
    }
}
