/*
 * Stand-in for BubbleSeekBar (com.xw.repo), which no registry serves: a small working seek bar with
 * the members this app calls. It draws a plain track and thumb, and a drag moves the progress.
 */
package com.xw.repo;

/**
 * Collects the range and progress; build hands them to the bar.
 */
public class BubbleConfigBuilder {
    public final BubbleSeekBar seekBar;
    float min;
    float max;
    float progress;

    public BubbleConfigBuilder(BubbleSeekBar seekBar) {
        this.seekBar = seekBar;
        min = seekBar.min;
        max = seekBar.max;
        progress = seekBar.progress;
    }

    public BubbleConfigBuilder min(float min) {
        this.min = min;
        return this;
    }

    public BubbleConfigBuilder max(float max) {
        this.max = max;
        return this;
    }

    public BubbleConfigBuilder progress(float progress) {
        this.progress = progress;
        return this;
    }

    public void build() {
        seekBar.config(this);
    }
}
