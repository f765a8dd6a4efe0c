/*
 * Builds and binds a sponsor row. create() inflates the row layout without attaching it to the
 * parent and sets the organization from GlobalOrganization on the binding. bind() then records the
 * item and hands it to the base class, which loads the image into itemImage and sets the click
 * action.
 */
package com.pelnotro.label.gui.fragments.common.holder;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.pelnotro.label.databinding.GeneralSponsorItemBinding;
import com.pelnotro.label.global.GlobalOrganization;
import com.pelnotro.label.gui.base.holder.BaseSponsorHolder;

/**
 * A sponsor banner row of a list: the partner's banner, which opens its site.
 */
public class GeneralSponsorHolder extends BaseSponsorHolder<GeneralSponsorItemBinding> {

    /**
     * The last bound item, which getObject() returns. It is null until bind() runs.
     */
    private Object object;

    public GeneralSponsorHolder(GeneralSponsorItemBinding binding) {
        super(binding);
    }

    public static GeneralSponsorHolder create(ViewGroup parent) {
        GeneralSponsorItemBinding binding = GeneralSponsorItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        binding.setOrganization(GlobalOrganization.getInstance().getAWSOrganization());
        return new GeneralSponsorHolder(binding);
    }

    public void bind(Object object) {
        this.object = object;
        addLoadImage(object, getBinding().itemImage);
        addOnClickAction(object);
    }

    public Object getObject() {
        return object;
    }
}
