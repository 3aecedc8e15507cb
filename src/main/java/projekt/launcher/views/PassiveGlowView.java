package projekt.launcher.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import com.android.launcher3.LauncherPreferences;

import projekt.launcher.App;

/**
 * The drawer's gradient glow, from the top glow colour to the bottom one; it shows as the drawer
 * opens, when the gradient glow is on.
 */
public class PassiveGlowView extends View {
    public float glowProgress;
    public boolean glowActive;
    public final Paint paint = new Paint();

    public PassiveGlowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        glowActive = App.getPrefs().isGradientGlowEnabled();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!glowActive || glowProgress <= 0) {
            return;
        }
        LauncherPreferences prefs = App.getPrefs();
        paint.setShader(new LinearGradient(0, 0, 0, getHeight(), prefs.getTopGlowColor(),
                prefs.getBottomGlowColor(), Shader.TileMode.CLAMP));
        paint.setAlpha(Math.max(0, Math.min(255, Math.round(2.55f * prefs.getGlowOpacity() * glowProgress))));
        canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
    }
}
