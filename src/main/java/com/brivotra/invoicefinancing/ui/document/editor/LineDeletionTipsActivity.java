package com.brivotra.invoicefinancing.ui.document.editor;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.ImageView;

import com.brivotra.invoicefinancing.R;
import com.brivotra.invoicefinancing.ui.common.activities.BaseActivity;
import com.brivotra.invoicefinancing.util.file.FileHelper;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Shows a screenshot loaded from internal storage under the file name passed in ARG_SCREENSHOT.
 * The FAB closes the screen.
 */
public class LineDeletionTipsActivity extends BaseActivity {

    public static final String ARG_SCREENSHOT = "screenshot";

    private String filename;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_line_deletion_tips);

        ((FloatingActionButton) findViewById(R.id.fab)).setOnClickListener(view -> finish());

        ImageView imgLineDelteTips = findViewById(R.id.img_line_delete_tips);
        filename = getIntent().getStringExtra(ARG_SCREENSHOT);
        Bitmap bmpScreenshot = FileHelper.loadBitmapFromInternalStorage(filename);
        imgLineDelteTips.setImageBitmap(bmpScreenshot);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The screenshot file is deleted when this screen closes for good, so it exists only as
        // long as this screen does; a recreated screen still loads it.
        if (isFinishing()) {
            FileHelper.deleteImageFromInternalStorage(filename);
        }
    }
}
