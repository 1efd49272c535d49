/*
 * Snapshots a CircularProgressButton's enabled flag and progress, and saveProgress refreshes only
 * the progress. checkState re-applies the button's own current progress when it differs from the
 * snapshot, or else its enabled flag when that differs, never both in one call.
 */
package com.pelranex.shared.views.circularprogressbutton;

class StateManager {
    private boolean mIsEnabled;
    private int mProgress;

    public StateManager(CircularProgressButton button) {
        mIsEnabled = button.isEnabled();
        mProgress = button.getProgress();
    }

    public void saveProgress(CircularProgressButton button) {
        mProgress = button.getProgress();
    }

    public boolean isEnabled() {
        return mIsEnabled;
    }

    public int getProgress() {
        return mProgress;
    }

    public void checkState(CircularProgressButton button) {
        if (button.getProgress() != this.getProgress()) {
            button.setProgress(button.getProgress());
        } else if (button.isEnabled() != this.isEnabled()) {
            button.setEnabled(button.isEnabled());
        }
    }
}
