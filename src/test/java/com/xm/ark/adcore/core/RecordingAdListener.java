/*
 * Each callback appends a fixed word to the public events list, so tests can compare the whole
 * call order against Arrays.asList. Nothing here ever clears the list, so one instance shared by
 * several loaders collects all of their calls together.
 */
package com.xm.ark.adcore.core;

import java.util.ArrayList;
import java.util.List;

/**
 * Test listener: keeps the names of the calls it hears, in order.
 */
public class RecordingAdListener implements IAdListener {

    public final List<String> events = new ArrayList<>();

    @Override
    public void onAdLoaded() {
        events.add("loaded");
    }

    @Override
    public void onAdFailed() {
        events.add("failed");
    }

    @Override
    public void onAdShowed() {
        events.add("showed");
    }

    @Override
    public void onAdClicked() {
        events.add("clicked");
    }

    @Override
    public void onAdClosed() {
        events.add("closed");
    }

    @Override
    public void onVideoFinish() {
        events.add("videoFinish");
    }
}
