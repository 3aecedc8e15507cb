package com.android.launcher3;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Typeface;
import android.os.Looper;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import projekt.launcher.App;

@RunWith(RobolectricTestRunner.class)
public class FontManagerTest {
    @Test
    public void probe() throws Exception {
        List<Typeface> got = new ArrayList<>();
        FontManager.primaryTypeface = null;
        FontManager.loadPrimaryTypeface(got::add);
        System.out.println("bundled sync: " + got);
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("bundled async: " + got + " " + (got.isEmpty() ? "" : shadowOf(got.get(0)).getFontDescription().getFamilyName() + "/" + shadowOf(got.isEmpty()?Typeface.DEFAULT:got.get(0)).getFontDescription().getStyle()));
        System.out.println("sans bold: " + Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD) + " " + shadowOf(Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD)).getFontDescription().getFamilyName() + "/" + shadowOf(got.isEmpty()?Typeface.DEFAULT:got.get(0)).getFontDescription().getStyle());
        File f = new File(App.instance.getFilesDir(), "primary_font.ttf");
        Files.copy(Paths.get("src/main/res/font/roboto_italic.ttf"), f.toPath());
        FontManager.primaryTypeface = null;
        got.clear();
        FontManager.loadPrimaryTypeface(got::add);
        System.out.println("file sync: " + got + " " + shadowOf(got.get(0)).getFontDescription().getFamilyName() + "/" + shadowOf(got.isEmpty()?Typeface.DEFAULT:got.get(0)).getFontDescription().getStyle());
        Files.write(f.toPath(), "garbage".getBytes());
        FontManager.primaryTypeface = null;
        got.clear();
        FontManager.loadPrimaryTypeface(got::add);
        System.out.println("garbage sync: " + got + " exists " + f.exists() + " " + shadowOf(got.get(0)).getFontDescription().getFamilyName() + "/" + shadowOf(got.isEmpty()?Typeface.DEFAULT:got.get(0)).getFontDescription().getStyle());
    }
}
