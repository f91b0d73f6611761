/*
 * Screen that inflates the about layout, shows a fixed version label and closes when the back
 * image is tapped.
 */
package com.brarora.chargingshow.view;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.binding.AboutBinding;

public final class AboutActivity extends AppCompatActivity {
    private AboutBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AboutBinding inflate = AboutBinding.inflate(getLayoutInflater());
        this.binding = inflate;
        setContentView(inflate.rootView);
        AboutBinding aboutBinding = this.binding;
        // The version text is a literal rather than being read from package info, so it changes
        // only when this string is edited.
        aboutBinding.tvVersion.setText("1.0.6");
        AboutBinding aboutBinding2 = this.binding;
        aboutBinding2.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                onBackClick(AboutActivity.this, view);
            }
        });
    }

    private static final void onBackClick(AboutActivity activity, View view) {
        // finish() returns to whichever screen started this one.
        activity.finish();
    }
}
