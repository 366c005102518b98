/*
 * Shows a picture dialog built from a PictureStyleModel: an image, a title, a message and two
 * buttons. The texts come from the model, and button taps go to the model's
 * pictureCardClickListener. The buttons do not dismiss the dialog themselves, but touching outside
 * it cancels it.
 */
package com.torrafen.views.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.torrafen.R;
import com.torrafen.refactor.models.utilsModels.PictureStyleModel;

public class PictureCardStyleDialog extends Dialog {
    private final PictureStyleModel pictureStyleModel;

    public PictureCardStyleDialog(Context context, PictureStyleModel pictureStyleModel) {
        super(context);
        this.pictureStyleModel = pictureStyleModel;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_dialog_survey_heart_picture_card);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        findViewById(R.id.button_positive_picture_style_dialog).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pictureStyleModel.pictureCardClickListener.triggerPositiveButtonAction();
            }
        });
        findViewById(R.id.button_negative_picture_style_dialog).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pictureStyleModel.pictureCardClickListener.triggerNegativeButtonAction();
            }
        });
        setCanceledOnTouchOutside(true);
    }

    /**
     * super.show runs onCreate on the first call, so the views exist before their texts and image
     * are filled from the model. The texts are filled again on every show.
     */
    @Override
    public void show() {
        super.show();
        validateViewText(findViewById(R.id.txt_picture_style_dialog_title), pictureStyleModel.title);
        validateViewText(findViewById(R.id.text_message_picture_style_dialog), pictureStyleModel.message);
        validateViewText(findViewById(R.id.button_negative_picture_style_dialog), pictureStyleModel.negativeButtonText);
        validateViewText(findViewById(R.id.button_positive_picture_style_dialog), pictureStyleModel.positiveButtonText);
        ((ImageView) findViewById(R.id.image_picture_style_dialog)).setImageResource(pictureStyleModel.imageId);
    }

    /**
     * An empty text hides its view; for example, an empty negativeButtonText leaves a single
     * button. The text must not be null, since its length is read.
     */
    private void validateViewText(TextView textView, String text) {
        if (text.length() == 0) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setText(text);
        }
    }

    /**
     * The value goes straight to setTextColor, so it must be a color value rather than a resource
     * id. The layout must already exist, which means show has been called.
     */
    public void setPositiveButtonColor(int colorId) {
        ((TextView) findViewById(R.id.button_positive_picture_style_dialog)).setTextColor(colorId);
    }
}
