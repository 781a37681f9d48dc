/*
 * Builds a vertical layout in code with an indeterminate ProgressBar above a "Preparing..." text
 * label, each given a generated id. The one-argument constructor passes no attributes and zero
 * style values.
 */
package io.privonor.wave;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public final class LoadingView extends LinearLayout {
    public LoadingView(Context context) {
        this(context, null, 0, 0);
    }

    public LoadingView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        ProgressBar spinner = new ProgressBar(context);
        // generateViewId hands out ids that do not clash with other generated ids in the process.
        spinner.setId(View.generateViewId());
        LinearLayout.LayoutParams spinnerParams = new LinearLayout.LayoutParams(-2, -2);
        spinnerParams.gravity = 17;
        spinner.setLayoutParams(spinnerParams);
        // The spinner tint and label text colour are fixed values, not taken from the theme.
        spinner.setIndeterminateTintList(ColorStateList.valueOf(-10264833));
        TextView label = new TextView(context);
        label.setId(View.generateViewId());
        label.setText("Preparing...");
        LinearLayout.LayoutParams labelParams = new LinearLayout.LayoutParams(-2, -2);
        labelParams.gravity = 17;
        // setPadding takes raw pixels, so the 32 gap above the label is not scaled by screen
        // density.
        label.setPadding(0, 32, 0, 0);
        label.setLayoutParams(labelParams);
        label.setTextColor(-1);
        setId(LinearLayout.generateViewId());
        setOrientation(VERTICAL);
        addView(spinner);
        addView(label);
    }
}
