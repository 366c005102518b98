package com.torrafen.views.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.torrafen.databinding.ActivityQRCodeScanBinding;

/**
 * The web-login screen that the More tab's (hidden) web button opens: its layout, with a back button
 * that closes it.
 */
public class QRCodeScanActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityQRCodeScanBinding binding = ActivityQRCodeScanBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.btnQrcodeOptionBack.setOnClickListener(v -> finish());
    }
}
