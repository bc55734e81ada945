/*
 * Binds the item_speed_clock_detail1 layout: a LinearLayout root with a title, paired desc and
 * value TextViews for cost, horsepower, rpm, speed and torque, and a plain View line1. The inflate
 * overloads inflate without attaching, optionally add the root to parent, and pass it to bind.
 * bind resolves twelve children by id in a fixed order and throws a NullPointerException naming
 * the first one that is missing. rlMyDevice is the root itself and needs no lookup.
 */
package com.belrelix.dollarfix.df51.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrelix.dollarfix.df51.service.R;

public final class ItemSpeedClockDetail1Binding implements ViewBinding {
    private final LinearLayout rootView;

    public final TextView costDesc;

    public final TextView costValue;

    public final TextView horsepowerDesc;

    public final TextView horsepowerValue;

    /**
     * line1 is typed as View, so a widget of any kind with id line1 satisfies the lookup; only its
     * presence is checked.
     */
    public final View line1;

    public final LinearLayout rlMyDevice;

    public final TextView rpmDesc;

    public final TextView rpmValue;

    public final TextView speedDesc;

    public final TextView speedValue;

    public final TextView title;

    public final TextView torqueDesc;

    public final TextView torqueValue;

    /**
     * Parameters follow the same order as the lookups in bind, which is alphabetical by field
     * name. Swapping two TextView arguments would still compile but would wire the wrong widgets.
     */
    private ItemSpeedClockDetail1Binding(LinearLayout rootView, TextView costDesc,
            TextView costValue, TextView horsepowerDesc, TextView horsepowerValue, View line1,
            LinearLayout rlMyDevice, TextView rpmDesc, TextView rpmValue, TextView speedDesc,
            TextView speedValue, TextView title, TextView torqueDesc, TextView torqueValue) {
        this.rootView = rootView;
        this.costDesc = costDesc;
        this.costValue = costValue;
        this.horsepowerDesc = horsepowerDesc;
        this.horsepowerValue = horsepowerValue;
        this.line1 = line1;
        this.rlMyDevice = rlMyDevice;
        this.rpmDesc = rpmDesc;
        this.rpmValue = rpmValue;
        this.speedDesc = speedDesc;
        this.speedValue = speedValue;
        this.title = title;
        this.torqueDesc = torqueDesc;
        this.torqueValue = torqueValue;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemSpeedClockDetail1Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * inflater.inflate gets parent with false, so parent supplies layout params but the view is
     * not attached. addView then attaches on request, so parent must be non-null in that case.
     */
    public static ItemSpeedClockDetail1Binding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_speed_clock_detail1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemSpeedClockDetail1Binding bind(View rootView) {
        int id;
        // id is overwritten before each lookup, and a break leaves it at the failing id. For
        // example, if every view up to rpm_desc exists but rpm_value is absent, id is
        // R.id.rpm_value and the message names that resource.
        missingId: {
            id = R.id.cost_desc;
            TextView costDesc = ViewBindings.findChildViewById(rootView, id);
            if (costDesc == null) {
                break missingId;
            }

            id = R.id.cost_value;
            TextView costValue = ViewBindings.findChildViewById(rootView, id);
            if (costValue == null) {
                break missingId;
            }

            id = R.id.horsepower_desc;
            TextView horsepowerDesc = ViewBindings.findChildViewById(rootView, id);
            if (horsepowerDesc == null) {
                break missingId;
            }

            id = R.id.horsepower_value;
            TextView horsepowerValue = ViewBindings.findChildViewById(rootView, id);
            if (horsepowerValue == null) {
                break missingId;
            }

            id = R.id.line1;
            View line1 = ViewBindings.findChildViewById(rootView, id);
            if (line1 == null) {
                break missingId;
            }

            // The root cast sits between the line1 and rpm_desc lookups, so a root that is not a
            // LinearLayout throws ClassCastException only once the first five children are found.
            LinearLayout rlMyDevice = (LinearLayout) rootView;

            id = R.id.rpm_desc;
            TextView rpmDesc = ViewBindings.findChildViewById(rootView, id);
            if (rpmDesc == null) {
                break missingId;
            }

            id = R.id.rpm_value;
            TextView rpmValue = ViewBindings.findChildViewById(rootView, id);
            if (rpmValue == null) {
                break missingId;
            }

            id = R.id.speed_desc;
            TextView speedDesc = ViewBindings.findChildViewById(rootView, id);
            if (speedDesc == null) {
                break missingId;
            }

            id = R.id.speed_value;
            TextView speedValue = ViewBindings.findChildViewById(rootView, id);
            if (speedValue == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.torque_desc;
            TextView torqueDesc = ViewBindings.findChildViewById(rootView, id);
            if (torqueDesc == null) {
                break missingId;
            }

            id = R.id.torque_value;
            TextView torqueValue = ViewBindings.findChildViewById(rootView, id);
            if (torqueValue == null) {
                break missingId;
            }

            // Reached only when all twelve lookups succeed; the root is cast again here for the
            // rootView field, giving the same object as rlMyDevice.
            return new ItemSpeedClockDetail1Binding((LinearLayout) rootView, costDesc, costValue,
                    horsepowerDesc, horsepowerValue, line1, rlMyDevice, rpmDesc, rpmValue, speedDesc,
                    speedValue, title, torqueDesc, torqueValue);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
