/*
 * Sets up process-wide services when the app starts: it loads a native library, initialises Joda
 * time zone data, and configures the shared ImageLoader. It also stores a value from AppConstants
 * under an AES preference when AppUtils reports no key yet.
 */
package com.valletia.kpinspection.application;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import app.config.AppConstants;
import app.ui.dialog.AppUtils;

import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.tozny.crypto.android.AesCbcWithIntegrity;

import java.security.GeneralSecurityException;

import net.danlew.android.joda.JodaTimeAndroid;

public class ApplicationRescue1122 extends Application {
    static {
        // Runs when the class is initialised, before onCreate; a missing library makes startup
        // fail with UnsatisfiedLinkError.
        System.loadLibrary("keys");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        JodaTimeAndroid.init(this);
        // Background loading runs two steps below normal priority, and disk cache file names are
        // MD5 hashes of the image URI. The disk cache is capped at 250 MiB (262,144,000 bytes),
        // and LIFO loads the newest request first.
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(this)
                .threadPriority(Thread.NORM_PRIORITY - 2)
                .denyCacheImageMultipleSizesInMemory()
                .diskCacheFileNameGenerator(new Md5FileNameGenerator())
                .diskCacheSize(250 * 1024 * 1024)
                .tasksProcessingOrder(QueueProcessingType.LIFO)
                .build();

        // Initialize ImageLoader with configuration.
        ImageLoader.getInstance().init(config);

        if (AppUtils.getAesKey(getApplicationContext()).length() < 1) {
            try {
                AesCbcWithIntegrity.generateKey();
                String strKeys = AppConstants.encryptedValue;

                SharedPreferences.Editor editor = this.getSharedPreferences("aeskey", Context.MODE_PRIVATE).edit();
                editor.putString("aescbcwithintegrity", strKeys);
                // commit writes synchronously, so the value is on disk before onCreate returns.
                editor.commit();
            } catch (GeneralSecurityException e) {
                e.printStackTrace();
            }
        }
    }
}
