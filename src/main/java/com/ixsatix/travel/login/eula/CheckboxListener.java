/*
 * Keeps the next button's enabled state in step with a checkbox: checking the box enables the
 * button and unchecking it disables it.
 */
package com.ixsatix.travel.login.eula;

import android.widget.CompoundButton;

import com.ixsatix.travel.mobileui.views.RoadmapImageButton;

public final class CheckboxListener implements CompoundButton.OnCheckedChangeListener {
    public final RoadmapImageButton nextButton;

    public CheckboxListener(RoadmapImageButton roadmapImageButton) {
        this.nextButton = roadmapImageButton;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        RoadmapImageButton roadmapImageButton = this.nextButton;
        // The button is enabled exactly while the box is checked, so unticking the box locks the
        // button again.
        if (isChecked) {
            roadmapImageButton.setEnabled(true);
        } else {
            roadmapImageButton.setEnabled(false);
        }
    }
}
