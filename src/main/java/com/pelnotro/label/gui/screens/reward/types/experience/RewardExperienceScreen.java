/*
 * Empty subclass; the shared details screen does all the work here.
 */
package com.pelnotro.label.gui.screens.reward.types.experience;

import com.pelnotro.label.gui.screens.reward.base.RewardDetailsScreen;

public class RewardExperienceScreen extends RewardDetailsScreen {
}
