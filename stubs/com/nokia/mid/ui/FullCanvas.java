package com.nokia.mid.ui;

import javax.microedition.lcdui.Canvas;

/**
 * Stand-in for Nokia's full-screen canvas, which the host does not have: a plain MIDP 2.0 Canvas
 * in full-screen mode, so the game draws on the whole screen and gets the soft keys as key codes.
 */
public abstract class FullCanvas extends Canvas {

    protected FullCanvas() {
        setFullScreenMode(true);
    }
}
