package com.fanwe.library.switchbutton;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * STAND-IN for fanwe's switch button: a small switch whose checked state a tap toggles before the
 * click listener runs; checked shows orange, unchecked grey.
 */
public class SDSwitchButton extends FrameLayout {

    private boolean checked;

    public SDSwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.parseColor("#BDBDBD"));
    }

    public boolean isChecked() {
        return checked;
    }

    @Override
    public boolean performClick() {
        checked = !checked;
        setBackgroundColor(Color.parseColor(checked ? "#EF763A" : "#BDBDBD"));
        return super.performClick();
    }
}
