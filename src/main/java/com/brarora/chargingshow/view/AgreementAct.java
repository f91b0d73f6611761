/*
 * Agreement screen: the start button follows the checkbox, and the privacy link opens the policy
 * page in an external viewer. Tapping start stores a true flag under isShowAgreement in
 * preferences, opens MainActivity and finishes this screen.
 */
package com.brarora.chargingshow.view;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import app.base.BaseActivity;
import app.binding.AgreementBinding;

import app.prefs.PrefsHelper;

public final class AgreementAct extends BaseActivity {
    private AgreementBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AgreementBinding inflate = AgreementBinding.inflate(getLayoutInflater());
        this.binding = inflate;
        setContentView(inflate.rootView);
        AgreementBinding binding = this.binding;
        // Until the box first changes, the start button keeps whatever enabled state the layout
        // gives it.
        binding.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                onAgreeChanged(AgreementAct.this, compoundButton, isChecked);
            }
        });
        AgreementBinding binding2 = this.binding;
        binding2.tvPrivacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                onPrivacyClick(AgreementAct.this, view);
            }
        });
        AgreementBinding binding3 = this.binding;
        binding3.tvStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                onStartClick(AgreementAct.this, view);
            }
        });
    }

    private static final void onAgreeChanged(AgreementAct activity, CompoundButton compoundButton, boolean isChecked) {
        AgreementBinding agreementBinding = activity.binding;
        agreementBinding.tvStart.setEnabled(isChecked);
    }

    private static final void onPrivacyClick(AgreementAct activity, View view) {
        // ACTION_VIEW with a web address lets the system choose a browser; if no app can handle
        // it, startActivity throws ActivityNotFoundException.
        Uri parse = Uri.parse("https://res.app-site.example/PrivacyPolicy.html");
        activity.startActivity(new Intent(Intent.ACTION_VIEW, parse));
    }

    private static final void onStartClick(AgreementAct activity, View view) {
        // Acceptance is saved as Boolean true before the main screen opens.
        PrefsHelper.INSTANCE.put("isShowAgreement", Boolean.TRUE);
        activity.startActivity(new Intent(activity, MainActivity.class));
        // Finishing removes this screen from the back stack, so Back from MainActivity does not
        // return here.
        activity.finish();
    }
}
