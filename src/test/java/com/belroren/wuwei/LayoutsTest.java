package com.belroren.wuwei;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.view.LayoutInflater;

import org.robolectric.RuntimeEnvironment;

import com.belroren.wuwei.databinding.ActivityLoginBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(application = Application.class)
public class LayoutsTest {

    @Test
    public void loginLayoutInflatesWithItsPinnedIds() {
        Application app = RuntimeEnvironment.getApplication();
        app.setTheme(R.style.Theme_WuWei);
        ActivityLoginBinding binding = ActivityLoginBinding.inflate(LayoutInflater.from(app));
        assertNotNull(binding.etPhone);
        assertEquals("activity_login", app.getResources().getResourceEntryName(R.layout.activity_login));
        assertEquals("et_phone", app.getResources().getResourceEntryName(binding.etPhone.getId()));
    }
}
