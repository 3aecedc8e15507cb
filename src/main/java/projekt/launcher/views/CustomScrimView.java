package projekt.launcher.views;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import androidx.core.graphics.ColorUtils;

import com.android.launcher3.CaFUlhianBrxgaFKyY95XC6jn6gUv;
import com.android.launcher3.D5GCZhAUuYVHDjz7PSVA;
import com.android.launcher3.H6huxijFQGjEVBG;
import com.android.launcher3.Hotseat;
import com.android.launcher3.LazyUtilsKt;
import com.android.launcher3.MvS0Cbc9hY9nc2w0KoGQJVzr50Ad;
import com.android.launcher3.ThemeUtils;
import com.android.launcher3.VUEUr173lRSDOn;
import com.android.launcher3.Vdd9VEDIxDZIrkfhbZ5f9;
import com.android.launcher3.ZXg79oSsnFYbfNBxJDNM9eS;
import com.android.launcher3.aeZ9hCQOMu;
import com.android.launcher3.cwGoHkNAYUQlW09Ag8JKc0JOgZ;
import com.android.launcher3.dFosSPtSdYtVf4RBoX9GEshdnBAE;
import com.android.launcher3.g2pyWCFr5qGPMRwK8s0xKA1SH;
import com.android.launcher3.lqVGAiWIht;
import com.android.launcher3.uqLcGGF9zrTqE;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.math.MathKt;

import projekt.launcher.App;

public final class CustomScrimView extends uqLcGGF9zrTqE
  implements SharedPreferences.OnSharedPreferenceChangeListener
{
  public static final int DEFAULT_PAGE = 0;
  public final Paint scrimPaint;
  public final Paint dockPaint;
  public final Matrix dockMatrix = new Matrix();
  public final int scrimMargin;
  public final Lazy launcherGetter;
  public Bitmap dockBlurBitmap;
  public int drawerBlurWidth;
  public final boolean dockShadowEnabled;
  public final float surfaceRadius;
  public final float blurRadius;
  public float bottomInset;
  public dFosSPtSdYtVf4RBoX9GEshdnBAE dockShadow;
  public Bitmap shadowBitmap;
  public Bitmap dockBitmap;
  public final g2pyWCFr5qGPMRwK8s0xKA1SH shadowHelper = new g2pyWCFr5qGPMRwK8s0xKA1SH();
  public final Rect systemInsets = new Rect();
  public float progressOffset;
  public float hotseatProgress;
  public final Rect padding = new Rect();
  public final PassiveGlowView glowView;
  
  public CustomScrimView(Context context, AttributeSet attrs) {
    super(context, attrs);
    // Flag 3 combines ANTI_ALIAS_FLAG and FILTER_BITMAP_FLAG, so scaled bitmaps are filtered when
    // the matrix stretches them.
    this.scrimPaint = new Paint(3);
    // DST_OVER draws this paint's bitmaps beneath whatever is already on the canvas, so the
    // blurred dock strip ends up behind the scrim color and glow drawn earlier in the same pass.
    this.scrimPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OVER));
    this.dockPaint = new Paint(3);
    // Same DST_OVER mode, so the dock bitmap sits under content already drawn.
    this.dockPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OVER));
    final class LauncherGetter extends Lambda<Object> implements Function0<Object> {
      public LauncherGetter() {
        super(0);
      }
      
      @Override
      public Object invoke() {
        Vdd9VEDIxDZIrkfhbZ5f9 view = CustomScrimView.this;
        int page = CustomScrimView.DEFAULT_PAGE;
        MvS0Cbc9hY9nc2w0KoGQJVzr50Ad launcher = view.PESRL1gORrE;
        Intrinsics.checkNotNullExpressionValue(launcher, "mLauncher");
        return launcher.jHvuZNFEnyljLYPPpXR5fTckdIO;
      }
    }
    
    this.launcherGetter = LazyUtilsKt.lazy(new LauncherGetter());
    int margin = this.getResources().getDimensionPixelSize(projekt.launcher.R.dimen.all_apps_scrim_margin);
    this.scrimMargin = margin;
    this.surfaceRadius = this.getResources().getDimension(projekt.launcher.R.dimen.shelf_surface_radius);
    this.blurRadius = this.getResources().getDimension(projekt.launcher.R.dimen.all_apps_scrim_blur);
    // Read once here. A later change to this key is not picked up by the preference listener.
    this.dockShadowEnabled = App.getPrefs().prefs.getBoolean("pages_enable_dock_shadow", false);
    this.VV7zNHG85Zb3FPrvNHfIjUvbuqCNt();
    this.B4L3jHava8sn5Dfyd7QGe01t();
    // The dock shadow exists only when this check passes. Every other use handles a null shadow.
    if(D5GCZhAUuYVHDjz7PSVA.cEWP9jE5y6dr(PESRL1gORrE)) {
      dFosSPtSdYtVf4RBoX9GEshdnBAE shadow = new dFosSPtSdYtVf4RBoX9GEshdnBAE();
      dFosSPtSdYtVf4RBoX9GEshdnBAE.UWIhcIgYKgToCbv2wjNANismqg corners =
              new dFosSPtSdYtVf4RBoX9GEshdnBAE.UWIhcIgYKgToCbv2wjNANismqg(this.surfaceRadius, 0.0F);
      Intrinsics.checkNotNullParameter(corners, "value");
      // Radii are copied only when the corners differ. Each corner fills its x and y slots with
      // one value.
      if(!Intrinsics.areEqual(shadow.cesmiUhqI87yYXW, corners)) {
        shadow.cesmiUhqI87yYXW = corners;
        // Each corner takes two entries (x and y radius) in the radii array.
        float[] radii = shadow.Pf4EOj65Oj;
        radii[1] = radii[0] = corners.CzS5xaMc1PbijRiF97;
        radii[3] = radii[2] = corners.E26g7Iy4RqJDJcbXSD04teL;
        radii[5] = radii[4] = corners.XYLWEt7f1jkjAp;
        radii[7] = radii[6] = corners.c9V5A59DsMoUw;
        shadow.E26g7Iy4RqJDJcbXSD04teL(false);
      }
      // Bounds taken at construction may be empty. The draw pass sets them again before drawing.
      shadow.setBounds(this.getLeft(), this.getTop(), this.getRight(), this.getBottom());
      this.dockShadow = shadow;
    }

    PassiveGlowView cStack = new PassiveGlowView(context, attrs);
    this.glowView = cStack;
    addView(glowView);
    // 4 is INVISIBLE. The glow view is never drawn by the normal child pass; the scrim draws it
    // itself inside its own draw.
    glowView.setVisibility(4);
    App.getPrefs().registerPrefsListener(this);
  }
  
  @Override
  public void B4L3jHava8sn5Dfyd7QGe01t() {
    super.B4L3jHava8sn5Dfyd7QGe01t();
    // Only non-positive progress moves the dock. Any value above 0 leaves the offset at 0.
    this.progressOffset = this.px12PumzYtRrpgN8flvYsfoMdNG5x > 0.0F ? 0.0F : this.px12PumzYtRrpgN8flvYsfoMdNG5x;
    dFosSPtSdYtVf4RBoX9GEshdnBAE dockShadow = this.dockShadow;
    if(dockShadow != null) {
      dockShadow.setAlpha(MathKt.roundToInt(D5GCZhAUuYVHDjz7PSVA.dXv6LYN6YLQZA(this.px12PumzYtRrpgN8flvYsfoMdNG5x,
              0.0F, okHqOOnn1fYJkoBOLm, 255.0F, or1jBOtzEbyaRitFdgfrmoMq,
              cwGoHkNAYUQlW09Ag8JKc0JOgZ.CzS5xaMc1PbijRiF97(cwGoHkNAYUQlW09Ag8JKc0JOgZ.E26g7Iy4RqJDJcbXSD04teL, 0.5F, 1.0F))));
    }
    PassiveGlowView glowView = this.glowView;
    if(glowView != null){
      // Glow progress runs opposite to scrim progress. It is redrawn only when the value changes
      // and the glow is active.
      float gv = (float)1 - this.px12PumzYtRrpgN8flvYsfoMdNG5x;
      if(glowView.glowProgress != gv) {
        glowView.glowProgress = gv;
        if(glowView.glowActive) {
          glowView.invalidate();
        }
      }
    }
  }
  
  public final void setScrimAlpha(int alpha) {
    this.scrimPaint.setAlpha(alpha);
    dFosSPtSdYtVf4RBoX9GEshdnBAE dockShadow = this.dockShadow;
    if(dockShadow != null) {
      // Dock shadow alpha is the complement of the scrim alpha. A scrim alpha of 255 hides the
      // shadow, and 100 gives 155.
      dockShadow.setAlpha(255 - alpha);
    }
    this.invalidate();
  }
  
  public final void updateBlur() {
    MvS0Cbc9hY9nc2w0KoGQJVzr50Ad launcher = PESRL1gORrE;
    boolean staticFlag = D5GCZhAUuYVHDjz7PSVA.CzS5xaMc1PbijRiF97;
    boolean blurEnabled = App.getPrefs().prefs.getBoolean("pages_enable_dock_blur", false);
    boolean notExcluded = !ZXg79oSsnFYbfNBxJDNM9eS.c9V5A59DsMoUw(launcher);
    boolean dockBlur;
    if(blurEnabled && notExcluded && !D5GCZhAUuYVHDjz7PSVA.FyOWzwqD03G9cFkEN()) {
      dockBlur = true;
    } else {
      dockBlur = false;
    }

    boolean drawerBlur = D5GCZhAUuYVHDjz7PSVA.cEWP9jE5y6dr(PESRL1gORrE);

    if(!dockBlur && !drawerBlur) {
      this.dockBlurBitmap = null;
    } else {
      MvS0Cbc9hY9nc2w0KoGQJVzr50Ad currentLauncher = PESRL1gORrE;
      Intrinsics.checkNotNullExpressionValue(currentLauncher, "mLauncher");
      Bitmap bitmap = ZXg79oSsnFYbfNBxJDNM9eS.E26g7Iy4RqJDJcbXSD04teL(currentLauncher);
      // With no usable source bitmap, only the dock blur is cleared. The drawer shader keeps its
      // previous bitmap.
      if(bitmap == null || bitmap.isRecycled()) {
        this.dockBlurBitmap = null;
        this.invalidate();
        return;
      }

      Bitmap blurred;
      if(dockBlur && i1aqIB40SQ) {
        CaFUlhianBrxgaFKyY95XC6jn6gUv uv = PESRL1gORrE;
        Intrinsics.checkNotNullExpressionValue(uv, "mLauncher");
        VUEUr173lRSDOn deviceProfile = uv.getDeviceProfile();
        int hotseatSize = deviceProfile.YPVUuUEAUDqIp0NLEqJQ;
        Intrinsics.checkNotNullExpressionValue(deviceProfile, "grid");
        Rect hotseatPadding = deviceProfile.zxJzJAQgxJWY76lojvqTxhdJuGV8;
        int newHeight = hotseatSize + hotseatPadding.bottom + scrimMargin;
        // Crop the bottom strip of the wallpaper that sits behind the dock, or all of a shorter one.
        int y = bitmap.getHeight() - newHeight;
        if(y <= 0)
          y = 0;
        Bitmap bitmap1 = Bitmap.createBitmap(bitmap, 0, y, bitmap.getWidth(), bitmap.getHeight() - y);
        Intrinsics.checkNotNullExpressionValue(bitmap1, "Bitmap.createBitmap(\n   \u2026tHeight\n                )");
        blurred = aeZ9hCQOMu.px12PumzYtRrpgN8flvYsfoMdNG5x(bitmap1, App.getPrefs().prefs.getInt("pages_dock_blur_strength", 50));
      } else {
        // When only drawer blur is on, the dock strip blur is dropped and the drawer blur still
        // runs.
        blurred = null;
      }

      this.dockBlurBitmap = blurred;
      if(drawerBlur) {
        Bitmap drawerBitmap = aeZ9hCQOMu.px12PumzYtRrpgN8flvYsfoMdNG5x(bitmap, App.getPrefs().prefs.getInt("pages_drawer_blur_strength", 50));
        this.drawerBlurWidth = drawerBitmap.getWidth();
        dFosSPtSdYtVf4RBoX9GEshdnBAE shadow = this.dockShadow;

        // The shader is rebuilt only when the drawer bitmap actually changed.
        if(shadow != null && !Intrinsics.areEqual(shadow.c9V5A59DsMoUw, drawerBitmap)) {
          shadow.c9V5A59DsMoUw = drawerBitmap;
          shadow.E26g7Iy4RqJDJcbXSD04teL.setShader(new BitmapShader(drawerBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        }
      }
    }

    this.invalidate();
  }
  
  @Override
  public void PESRL1gORrE(Rect insets) {
    Intrinsics.checkNotNullParameter(insets, "insets");
    this.systemInsets.set(insets);
    CaFUlhianBrxgaFKyY95XC6jn6gUv uv = PESRL1gORrE;
    Intrinsics.checkNotNullExpressionValue(uv, "mLauncher");
    VUEUr173lRSDOn grind = uv.getDeviceProfile();
    Intrinsics.checkNotNullExpressionValue(grind, "grid");
    float height;
    // In vertical-bar layouts the dock sits at a side, so nothing is reserved at the bottom. Top
    // padding takes the system top inset instead of the profile's value.
    if(grind.B4L3jHava8sn5Dfyd7QGe01t()) {
      this.padding.set(grind.U2R64DKBtk7WNd7HLGX3HDZU33ZjE);
      this.padding.bottom = 0;
      Rect rect = this.padding;
      rect.left += this.systemInsets.left;
      rect.top = this.systemInsets.top;
      rect.right += this.systemInsets.right;
      height = 0.0F;
    } else {
      this.padding.setEmpty();
      // Bottom band covered by the dock. Example: hotseat size 168, bottom inset 48 and margin 16
      // give 232.
      height = grind.YPVUuUEAUDqIp0NLEqJQ + insets.bottom + (float)this.scrimMargin;
    }

    this.bottomInset = height;
    this.invalidate();
  }
  
  @Override
  public void Pf4EOj65Oj(Canvas canvas) {
    Intrinsics.checkNotNullParameter(canvas, "canvas");
    dFosSPtSdYtVf4RBoX9GEshdnBAE dockShadow = this.dockShadow;
    if (dockShadow != null) {
      MvS0Cbc9hY9nc2w0KoGQJVzr50Ad launcher = PESRL1gORrE;
      Intrinsics.checkNotNullExpressionValue(launcher, "mLauncher");
      lqVGAiWIht stateManager = launcher.Pf4EOj65Oj;
      Intrinsics.checkNotNullExpressionValue(stateManager, "mLauncher.stateManager");
      if (!Intrinsics.areEqual(stateManager.cesmiUhqI87yYXW,
              H6huxijFQGjEVBG.BofizKLbarSCxGdrujBhjG5FveaPi)) {
        // The bounds reach surfaceRadius below the view, so only the top rounded corners of the
        // shadow are visible.
        dockShadow.CzS5xaMc1PbijRiF97(0.0F, this.svzA3D3gfztDA, this.getWidth(), (float)this.getHeight() + surfaceRadius);
        dockShadow.draw(canvas);
      }
    }

    int color;
    if (HYTLa52TtkkqiTOMPnyxLjZu) {
      if (Ym6E2KSJw7 != 0) {
        // Scrim alpha fades as progress rises. Example: a maximum alpha of 200 at progress 0.25
        // gives 150.
        color = ColorUtils.setAlphaComponent(Ym6E2KSJw7, Math.round((1.0F - px12PumzYtRrpgN8flvYsfoMdNG5x) * kGiZFjxNdoeRSPw));
        canvas.drawColor(color);
      }
    } else if (Color.alpha(YPVUuUEAUDqIp0NLEqJQ) != 0) {
      if (!(px12PumzYtRrpgN8flvYsfoMdNG5x <= 0.0F)) {
        float height = (float)this.getHeight();
        float width = (float)this.getWidth();
        float shift;
        if (yu0ABbmlOGwCq8GmvibG != 0) {
          XcSliPPkCWuzG3KFrvV.reset();
          // The rounded rectangle reaches past the bottom by the radius plus 10 px, so the cut-out
          // shows only rounded top corners. The DIFFERENCE leaves the color outside those corners.
          XcSliPPkCWuzG3KFrvV.addRoundRect(0.0F, height - H0Uc4C9mOVCeXCnM5aZMQwFjHSlG, width, height + H0Uc4C9mOVCeXCnM5aZMQwFjHSlG + 10.0F, H0Uc4C9mOVCeXCnM5aZMQwFjHSlG, H0Uc4C9mOVCeXCnM5aZMQwFjHSlG, Path.Direction.CW);
          V5K7u7P6hnZrTol0Bt69qx.reset();
          V5K7u7P6hnZrTol0Bt69qx.addRect(0.0F, 0.0F, width, height, Path.Direction.CW);
          V5K7u7P6hnZrTol0Bt69qx.op(XcSliPPkCWuzG3KFrvV, Path.Op.DIFFERENCE);
          shift = height - H0Uc4C9mOVCeXCnM5aZMQwFjHSlG - this.svzA3D3gfztDA;
          canvas.translate(0.0F, -shift);
          SPSRLLSyuejIED.setColor(yu0ABbmlOGwCq8GmvibG);
          canvas.drawPath(V5K7u7P6hnZrTol0Bt69qx, SPSRLLSyuejIED);
          canvas.translate(0.0F, shift);
        }

        SPSRLLSyuejIED.setColor(YPVUuUEAUDqIp0NLEqJQ);
        shift = this.svzA3D3gfztDA;
        // Extending the rectangle by the radius below the view hides its bottom corners.
        canvas.drawRoundRect(0.0F, shift, width, height + H0Uc4C9mOVCeXCnM5aZMQwFjHSlG, H0Uc4C9mOVCeXCnM5aZMQwFjHSlG, H0Uc4C9mOVCeXCnM5aZMQwFjHSlG, SPSRLLSyuejIED);
      } else {
        canvas.drawColor(YPVUuUEAUDqIp0NLEqJQ);
      }
    }

    this.XYLWEt7f1jkjAp(canvas);
    // for glow
    View glow = this.glowView;
    if (glow != null) {
      glow.draw(canvas);
    }

    // Top edge of the dock area. Example: height 2400, progressOffset 0, bottomInset 232 and
    // padding.top 0 give 2168. A negative progressOffset moves it up.
    float dockTop = (float)this.getHeight() + this.progressOffset - this.bottomInset + (float)this.padding.top;
    int right = this.padding.right;
    float dockRight = (float)this.getWidth() - (float)right;
    if (this.dockShadowEnabled && i1aqIB40SQ) {
      int left = this.padding.left;
      // Without side padding a single draw covers the full width. Otherwise the shadow bottom is
      // stretched to fill the gap below it.
      if (left <= 0 && right <= 0) {
        this.shadowHelper.CzS5xaMc1PbijRiF97(this.shadowBitmap, canvas, (float)left - this.blurRadius, dockTop - this.blurRadius, dockRight + this.blurRadius);
      } else {
        Bitmap shadowBitmap = this.shadowBitmap;
        float shadowLeft = (float)left - this.blurRadius;
        float shadowTop = dockTop - this.blurRadius;
        float viewBottom = (float)this.getHeight();
        float shadowRight = dockRight + this.blurRadius;
        this.shadowHelper.CzS5xaMc1PbijRiF97(shadowBitmap, canvas, shadowLeft, shadowTop, shadowRight);
        // Stretch the last rows of the shadow down to the bottom of the view.
        int shadowHeight = shadowBitmap.getHeight();
        Rect source = this.shadowHelper.CzS5xaMc1PbijRiF97;
        // The source is the last 5 rows of the shadow bitmap, stretched over the target down to
        // the view bottom.
        source.top = shadowHeight - 5;
        source.bottom = shadowHeight;
        RectF target = this.shadowHelper.E26g7Iy4RqJDJcbXSD04teL;
        target.top = shadowTop + shadowHeight;
        target.bottom = viewBottom;
        this.shadowHelper.E26g7Iy4RqJDJcbXSD04teL(shadowBitmap, canvas, shadowLeft, shadowRight);
      }
    }

    if (this.dockBitmap != null) {
      boolean dockOnSide = D5GCZhAUuYVHDjz7PSVA.FyOWzwqD03G9cFkEN();
      boolean dockOnLeft;
      if (dockOnSide) {
        CaFUlhianBrxgaFKyY95XC6jn6gUv uv = PESRL1gORrE;
        Intrinsics.checkNotNullExpressionValue(uv, "mLauncher");
        VUEUr173lRSDOn device = uv.getDeviceProfile();
        Intrinsics.checkNotNullExpressionValue(device, "mLauncher.deviceProfile");
        dockOnLeft = device.PESRL1gORrE();
      } else {
        dockOnLeft = false;
      }

      // A side dock is placed at x = 0 on the left, or at scrimMargin before the right edge on the
      // right.
      float dockLeft = dockOnLeft ? 0.0F : dockRight - (float)this.scrimMargin;
      canvas.drawBitmap(this.dockBitmap, dockOnSide ? dockLeft : 0.0F, dockOnSide ? 0.0F : dockTop, this.dockPaint);
    }

    Bitmap dockBlurBitmap = this.dockBlurBitmap;
    if (dockBlurBitmap != null && hotseatProgress <= 1 && 0.0F <= dockBlurBitmap.getWidth()) {
      int bitmapWidth = dockBlurBitmap.getWidth();
      int bitmapHeight = dockBlurBitmap.getHeight();
      FrameLayout hotseat = this.getHotseat();
      Intrinsics.checkNotNullExpressionValue(hotseat, "mHotseat");
      int hotseatWidth = hotseat.getWidth();
      FrameLayout hotseat2 = this.getHotseat();
      Intrinsics.checkNotNullExpressionValue(hotseat2, "mHotseat");
      hotseatWidth -= hotseat2.getPaddingLeft();
      FrameLayout hotseat3 = this.getHotseat();
      Intrinsics.checkNotNullExpressionValue(hotseat3, "mHotseat");
      hotseatWidth -= hotseat3.getPaddingRight();
      FrameLayout hotseat4 = this.getHotseat();
      Intrinsics.checkNotNullExpressionValue(hotseat4, "mHotseat");
      int hotseatHeight = hotseat4.getHeight();
      FrameLayout hotseat5 = this.getHotseat();
      Intrinsics.checkNotNullExpressionValue(hotseat5, "mHotseat");
      hotseatHeight -= hotseat5.getPaddingTop();
      FrameLayout hotseat6 = this.getHotseat();
      Intrinsics.checkNotNullExpressionValue(hotseat6, "mHotseat");
      hotseatHeight -= hotseat6.getPaddingBottom();
      float scaleX = this.bottomInset / (float)bitmapHeight;
      float offset;
      // Cross-multiplying compares the hotseat and bitmap aspect ratios without a division. The
      // shift applies only when the hotseat is relatively taller, and it scales with
      // hotseatProgress.
      if (hotseatHeight * bitmapWidth > bitmapHeight * hotseatWidth) {
        offset = (float)hotseatWidth - bitmapWidth;
      } else {
        offset = 0.0F;
      }

      this.dockMatrix.reset();
      this.dockMatrix.setScale(scaleX, 1.0F);
      this.dockMatrix.postTranslate(this.hotseatProgress * offset - 0.0F, dockTop);
      canvas.drawBitmap(dockBlurBitmap, this.dockMatrix, this.scrimPaint);
    }
  }
  
  @Override
  public void VV7zNHG85Zb3FPrvNHfIjUvbuqCNt() {
    int opacity = App.getPrefs().getDrawerOpacity();
    if(opacity > -1) {
      // Maps a 0–100 percentage to an alpha of 0–255, for example 40 gives 102. A negative value
      // falls back to the theme's scrim color.
      opacity = MathKt.roundToInt((double)opacity * 2.55);
      opacity = ColorUtils.setAlphaComponent(App.getPrefs().getDrawerBackgroundColor(), opacity);
    } else {
      opacity = ThemeUtils.getAttrColor(PESRL1gORrE, projekt.launcher.R.attr.allAppsScrimColor);
    }
    MrmjbqNsNGK0MtHp8qz1pJ75 = opacity;
    // This alpha is the maximum that the draw pass scales down as progress rises.
    kGiZFjxNdoeRSPw = Color.alpha(opacity);
  }
  
  // Builds the dock background with rounded top corners, or null when no dock color is set.
  public final Bitmap createDockBitmap() {
    int color = App.getPrefs().getDockBackgroundColor();
    // A color of -1 means no dock color is set, and this returns null.
    if(color == -1 || !i1aqIB40SQ) {
      return null;
    } else {
      CaFUlhianBrxgaFKyY95XC6jn6gUv uv = PESRL1gORrE;
      Intrinsics.checkNotNullExpressionValue(uv, "mLauncher");
      VUEUr173lRSDOn deviceProfile = uv.getDeviceProfile();
      Intrinsics.checkNotNullExpressionValue(deviceProfile, "grid");
      boolean verticalBar = deviceProfile.B4L3jHava8sn5Dfyd7QGe01t();
      float radius = this.getResources().getDimension(projekt.launcher.R.dimen.shelf_surface_radius);
      FrameLayout hotseat = this.getHotseat();
      Intrinsics.checkNotNullExpressionValue(hotseat, "mHotseat");
      int hotseatSize;
      // In vertical-bar layouts the bitmap uses the hotseat width for its width and the view width
      // for its height. Otherwise it is the view width by the hotseat height.
      if(verticalBar) {
        hotseatSize = hotseat.getWidth();
      } else {
        hotseatSize = hotseat.getHeight();
      }
      int width;
      if(verticalBar) {
        width = hotseatSize;
      } else {
        width = this.getWidth();
      }
      // Before layout the sizes can be 0, and Bitmap.createBitmap rejects a zero width or height.
      // Both sides are held at 1 or more.
      if(width < 1) {
        width = 1;
      }
      int sizeNeeded = hotseatSize;
      if(verticalBar) {
        sizeNeeded = this.getWidth();
      }
      int height = sizeNeeded;
      if(sizeNeeded < 1) {
        height = 1;
      }
      Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
      Intrinsics.checkNotNullExpressionValue(bitmap, "b");
      Canvas canvas = new Canvas(bitmap);
      Paint paint = new Paint();
      paint.setColor(color);
      paint.setAntiAlias(true);
      RectF rectF = new RectF(0.0F, 0.0F, (float)bitmap.getWidth(), (float)bitmap.getHeight());
      float[] arrayOfFloat = new float[8];
      // Only the top-left and top-right corners are rounded. The bottom corners stay square.
      arrayOfFloat[0] = radius;
      arrayOfFloat[1] = radius;
      arrayOfFloat[2] = radius;
      arrayOfFloat[3] = radius;
      arrayOfFloat[4] = 0.0F;
      arrayOfFloat[5] = 0.0F;
      arrayOfFloat[6] = 0.0F;
      arrayOfFloat[7] = 0.0F;
      Path p = new Path();
      p.addRoundRect(rectF, arrayOfFloat, Path.Direction.CW);
      canvas.drawPath(p, paint);
      return bitmap;
    }
  }
  
  public final void setShadowAlpha(int alpha) {
    this.dockPaint.setAlpha(alpha);
    Paint paint = this.shadowHelper.c9V5A59DsMoUw;
    Intrinsics.checkNotNullExpressionValue(paint, "mShadowHelper.paint");
    paint.setAlpha(alpha);
    this.invalidate();
  }
  
  public final Hotseat getHotseat() {
    return (Hotseat)this.launcherGetter.getValue();
  }
  
  @Override
  public void onAttachedToWindow() {
    super.onAttachedToWindow();
    this.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
      @Override
      public void onGlobalLayout() {
        // The listener removes itself so this setup runs once. It runs after the first layout,
        // when the hotseat and view sizes are known.
        CustomScrimView.this.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        CustomScrimView view = CustomScrimView.this;
        float sShadowExtend = view.surfaceRadius + view.blurRadius;
        RectF rect = new RectF();
        float radius;
        if(view.HYTLa52TtkkqiTOMPnyxLjZu) {
          radius = 0.0F;
        } else {
          radius = view.surfaceRadius;
        }

        float rectPadding = view.blurRadius;
        // Worked example: surfaceRadius 24 and blurRadius 16 give an extend of 40. That makes a
        // 100 px wide bitmap only 50 px tall, so only the top half of the shadowed rectangle is
        // kept. The rectangle runs from 16 to 84.
        int sAmbientShadowSize = MathKt.roundToInt(sShadowExtend) * 2 + 20;
        Bitmap bitmap = Bitmap.createBitmap(sAmbientShadowSize, sAmbientShadowSize / 2, Bitmap.Config.ARGB_8888);
        float inset = view.blurRadius;
        float outer = 2 * sShadowExtend + 20 - inset;
        rect.set(inset, inset, outer, outer);
        Canvas canvas = new Canvas(bitmap);
        Paint shadowPaint = new Paint(3);
        shadowPaint.setColor(0);
        // Two shadow passes at alpha 61 and then 30 stack into one darker, softer edge.
        shadowPaint.setShadowLayer(rectPadding, 0.0F, 0.0F, ColorUtils.setAlphaComponent(-16777216, 61));
        canvas.drawRoundRect(rect, radius, radius, shadowPaint);
        shadowPaint.setShadowLayer(rectPadding, 0.0F, 0.0F, ColorUtils.setAlphaComponent(-16777216, 30));
        canvas.drawRoundRect(rect, radius, radius, shadowPaint);
        // Color.alpha(0) is 0, so this branch always runs. The CLEAR draw punches out the
        // rectangle's interior and leaves only the soft shadow ring outside it.
        if(Color.alpha(0) < 255) {
          shadowPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
          shadowPaint.clearShadowLayer();
          shadowPaint.setColor(-16777216);
          canvas.drawRoundRect(rect, radius, radius, shadowPaint);
          shadowPaint.setXfermode(null);
          shadowPaint.setColor(0);
          canvas.drawRoundRect(rect, radius, radius, shadowPaint);
        }

        Intrinsics.checkNotNullExpressionValue(bitmap, "result");
        view.shadowBitmap = bitmap;
        // The dock bitmap and the blurs depend on measured sizes, so they are built here and not
        // in the constructor.
        CustomScrimView.this.dockBitmap = CustomScrimView.this.createDockBitmap();
        CustomScrimView.this.updateBlur();
      }
    });
  }
  
  @Override
  public void onSharedPreferenceChanged(SharedPreferences preferences, String key) {
    Intrinsics.checkNotNullParameter(preferences, "preferences");
    Intrinsics.checkNotNullParameter(key, "key");
    switch(key) {
      case "pref_drawer_opacity_level":
        this.VV7zNHG85Zb3FPrvNHfIjUvbuqCNt();
        this.invalidate();
        break;
      case "pref_enable_custom_drawer_background":
        this.VV7zNHG85Zb3FPrvNHfIjUvbuqCNt();
        this.invalidate();
        break;
      // Both dock-color keys rebuild the dock bitmap. The drawer keys only recompute the scrim
      // color.
      case "pref_dock_background_color":
        this.dockBitmap = this.createDockBitmap();
        this.invalidate();
        break;
      case "pref_custom_drawer_background_color":
        this.VV7zNHG85Zb3FPrvNHfIjUvbuqCNt();
        this.invalidate();
        break;
      case "pref_dock_background_color_toggle":
        this.dockBitmap = this.createDockBitmap();
        this.invalidate();
        break;
      case "pages_enable_dock":
        // The dock flag is read before the bitmap is rebuilt, not after as the parent does.
        this.i1aqIB40SQ = App.getPrefs().isDockEnabled();
        this.dockBitmap = this.createDockBitmap();
        this.invalidate();
        break;
      default:
        break;
    }

    // The parent handles the same key after the local updates.
    super.onSharedPreferenceChanged(preferences, key);
  }
}
