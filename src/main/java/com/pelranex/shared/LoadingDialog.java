/*
 * A title-less dialog showing a progress spinner tinted with the dark accent color and a text line
 * that callers set through setDialogText.
 */
package com.pelranex.shared;

import android.app.Dialog;
import android.content.Context;
import android.graphics.PorterDuff;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelranex.R;

public class LoadingDialog extends Dialog {

    @BindView(R.id.progressBar) ProgressBar progressBar;
    @BindView(R.id.tv_loading_description) TextView tvLoadingDescription;

    public LoadingDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.modal_progress_bar);
        // Binding must follow setContentView, since the views come from that layout, and the tint
        // line below needs progressBar bound.
        ButterKnife.bind(this);
        // SRC_IN recolors the spinner's drawn pixels to the accent color while keeping its shape
        // and transparency.
        progressBar.getIndeterminateDrawable().setColorFilter(context.getResources().getColor(R.color.colorAccentDark), android.graphics.PorterDuff.Mode.SRC_IN);
    }

    public void setDialogText(String loadingText){
        tvLoadingDescription.setText(loadingText);
    }
}
