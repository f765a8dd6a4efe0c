/*
 * Empty subclass; the shared details screen does all the work here.
 */
package com.pelnotro.label.gui.screens.reward.types.order;

import com.pelnotro.label.gui.screens.reward.base.RewardDetailsScreen;

public class RewardOrderScreen extends RewardDetailsScreen {
}
