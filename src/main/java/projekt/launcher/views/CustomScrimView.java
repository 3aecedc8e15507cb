/*
 * Draws the launcher's app-drawer scrim along with several optional layers: a blurred-wallpaper
 * backdrop for the drawer, a colored dock background, a dock shadow, a blurred wallpaper strip
 * behind the dock, and a glow child that is painted manually. The constructor reads dimensions and
 * preferences, creates the drawer blur drawable only when drawer blur is enabled, adds the hidden
 * glow view, and registers for preference changes. The bitmaps that depend on view and hotseat
 * sizes are built once, on the first global layout after each attach. applyInsets and updateColors
 * store the offsets, padding and progress that drawScrim uses to place every layer. Preference
 * changes reload the scrim color or rebuild the dock bitmap before the view redraws.
 */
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

import com.android.launcher3.ScrimUtils;
import com.android.launcher3.LauncherState;
import com.android.launcher3.Hotseat;
import com.android.launcher3.LazyUtilsKt;
import com.android.launcher3.BaseLauncherActivity;
import com.android.launcher3.ThemeUtils;
import com.android.launcher3.BaseDeviceProfile;
import com.android.launcher3.ScrimView;
import com.android.launcher3.WallpaperUtils;
import com.android.launcher3.BlurUtils;
import com.android.launcher3.Interpolators;
import com.android.launcher3.BlurDrawable;
import com.android.launcher3.ShadowHelper;
import com.android.launcher3.StateManager;
import com.android.launcher3.ShelfScrimView;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.math.MathKt;

import projekt.launcher.App;

public final class CustomScrimView extends ShelfScrimView
  implements SharedPreferences.OnSharedPreferenceChangeListener
{
  public static final int DEFAULT_PAGE = 0;
  /**
   * Paints the blurred dock strip; setScrimAlpha changes its alpha.
   */
  public final Paint scrimPaint;
  public final Paint dockPaint;
  /**
   * Reset and rebuilt on every drawScrim call that draws the dock blur, so no matrix is allocated
   * per frame.
   */
  public final Matrix dockMatrix = new Matrix();
  /**
   * Extra pixels added to the dock area: part of the wallpaper crop height, of bottomInset, and of
   * the side-dock x position.
   */
  public final int scrimMargin;
  /**
   * Holds the launcher's hotseat, read on first getHotseat() call instead of during construction.
   */
  public final Lazy hotseatGetter;
  /**
   * Blurred bottom strip of the wallpaper; null when dock blur is off, the dock is disabled, or no
   * usable wallpaper bitmap exists.
   */
  public Bitmap dockBlurBitmap;
  public int drawerBlurWidth;
  /**
   * Read once in the constructor; drawScrim uses it together with dockEnabled to decide whether to
   * draw the shadow.
   */
  public final boolean dockShadowEnabled;
  public final float surfaceRadius;
  /**
   * Used both as the shadow layer's blur radius and as the distance the shadow extends past the
   * dock on each side.
   */
  public final float blurRadius;
  /**
   * Height of the dock area measured up from the bottom edge; applyInsets sets it to zero in
   * vertical-bar layouts.
   */
  public float bottomInset;
  public BlurDrawable blurDrawable;
  /**
   * Set on the first layout after attach; drawScrim passes it to the shadow helper.
   */
  public Bitmap shadowBitmap;
  public Bitmap dockBitmap;
  public final ShadowHelper shadowHelper = new ShadowHelper();
  public final Rect systemInsets = new Rect();
  /**
   * The negative part of progress, or zero; added to dockTop so that negative progress moves the
   * dock up.
   */
  public float progressOffset;
  public float hotseatProgress;
  /**
   * Nonzero only in vertical-bar layouts, where it shifts and narrows the dock and shadow.
   */
  public final Rect padding = new Rect();
  public final PassiveGlowView glowView;
  
  public CustomScrimView(Context context, AttributeSet attrs) {
    super(context, attrs);
    // Scaled bitmaps are filtered when the matrix stretches them.
    this.scrimPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    // DST_OVER puts new pixels underneath what is already on the canvas, so the dock blur ends up
    // behind the shelf, overlay and shadow drawn earlier.
    this.scrimPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OVER));
    this.dockPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    this.dockPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OVER));
    final class HotseatGetter extends Lambda<Object> implements Function0<Object> {
      public HotseatGetter() {
        super(0);
      }
      
      @Override
      public Object invoke() {
        BaseLauncherActivity launcher = CustomScrimView.this.launcher;
        Intrinsics.checkNotNullExpressionValue(launcher, "mLauncher");
        return launcher.hotseat;
      }
    }
    
    // The lambda reads launcher.hotseat only when the value is first requested.
    this.hotseatGetter = LazyUtilsKt.lazy(new HotseatGetter());
    int margin = this.getResources().getDimensionPixelSize(projekt.launcher.R.dimen.all_apps_scrim_margin);
    this.scrimMargin = margin;
    this.surfaceRadius = this.getResources().getDimension(projekt.launcher.R.dimen.shelf_surface_radius);
    this.blurRadius = this.getResources().getDimension(projekt.launcher.R.dimen.all_apps_scrim_blur);
    this.dockShadowEnabled = App.getPrefs().prefs.getBoolean("pages_enable_dock_shadow", false);
    // scrimColor and maxScrimAlpha come from preferences before updateColors runs; glowView and
    // blurDrawable are still null at this point, so updateColors must null-check both.
    this.loadScrimColor();
    this.updateColors();
    // The blur drawable exists only when this check passes. Every other use handles a null one.
    if(ScrimUtils.isDrawerBlurEnabled(launcher)) {
      BlurDrawable blur = new BlurDrawable();
      BlurDrawable.Corners corners =
              new BlurDrawable.Corners(this.surfaceRadius, 0.0F);
      Intrinsics.checkNotNullParameter(corners, "value");
      // The radii and path are rebuilt only when the corners actually change.
      if(!Intrinsics.areEqual(blur.corners, corners)) {
        blur.corners = corners;
        // Each corner takes two entries (x and y radius) in the radii array.
        float[] radii = blur.radii;
        radii[1] = radii[0] = corners.topLeft;
        radii[3] = radii[2] = corners.topRight;
        radii[5] = radii[4] = corners.bottomRight;
        radii[7] = radii[6] = corners.bottomLeft;
        blur.updatePath(false);
      }
      // These are the bounds at construction time; drawScrim sets exact bounds before every draw
      // of the blur.
      blur.setBounds(this.getLeft(), this.getTop(), this.getRight(), this.getBottom());
      this.blurDrawable = blur;
    }

    this.glowView = new PassiveGlowView(context, attrs);
    // Added as a child so it receives context and layout, but made invisible below so the scrim
    // can control when it is painted.
    addView(glowView);
    // The glow view is never drawn by the normal child pass; the scrim draws it
    // itself inside its own draw.
    glowView.setVisibility(View.INVISIBLE);
    // Later changes arrive in onSharedPreferenceChanged.
    App.getPrefs().registerPrefsListener(this);
  }
  
  @Override
  public void updateColors() {
    super.updateColors();
    // Equivalent to min(progress, 0): a progress of 0.4 gives 0, a progress of -12 gives -12.
    this.progressOffset = this.progress > 0.0F ? 0.0F : this.progress;
    BlurDrawable blurDrawable = this.blurDrawable;
    if(blurDrawable != null) {
      // The rounded alpha comes from mapping progress over 0..fadeEndProgress onto
      // 255..fadeEndAlpha, with ACCEL clamped to the 0.5..1 part of the range.
      blurDrawable.setAlpha(MathKt.roundToInt(ScrimUtils.mapRange(this.progress,
              0.0F, fadeEndProgress, 255.0F, fadeEndAlpha,
              Interpolators.clampToProgress(Interpolators.ACCEL, 0.5F, 1.0F))));
    }
    PassiveGlowView glowView = this.glowView;
    if(glowView != null){
      // The glow is the inverse of progress: progress 1 gives 0 and progress 0.25 gives 0.75.
      float gv = (float)1 - this.progress;
      // The glow redraws only when its value changes and it is active, which avoids needless
      // invalidation on every frame.
      if(glowView.glowProgress != gv) {
        glowView.glowProgress = gv;
        if(glowView.glowActive) {
          glowView.invalidate();
        }
      }
    }
  }
  
  public final void setScrimAlpha(int alpha) {
    // The scrim paint draws the blurred dock strip in drawScrim.
    this.scrimPaint.setAlpha(alpha);
    BlurDrawable blurDrawable = this.blurDrawable;
    if(blurDrawable != null) {
      // The blur's alpha is the complement of the scrim alpha. A scrim alpha of 255 hides the
      // blur, and 100 gives 155.
      blurDrawable.setAlpha(255 - alpha);
    }
    this.invalidate();
  }
  
  public final void updateBlur() {
    boolean blurEnabled = App.getPrefs().prefs.getBoolean("pages_enable_dock_blur", false);
    boolean notExcluded = !WallpaperUtils.isLiveWallpaper(launcher);
    boolean dockBlur;
    // Dock blur needs the preference on, a wallpaper that is not live, and a dock that is not on
    // the side.
    if(blurEnabled && notExcluded && !ScrimUtils.isDockOnSide()) {
      dockBlur = true;
    } else {
      dockBlur = false;
    }

    boolean drawerBlur = ScrimUtils.isDrawerBlurEnabled(launcher);

    if(!dockBlur && !drawerBlur) {
      // Only the dock blur is dropped here; any bitmap already in the drawer blur drawable is
      // kept.
      this.dockBlurBitmap = null;
    } else {
      Intrinsics.checkNotNullExpressionValue(launcher, "mLauncher");
      Bitmap bitmap = WallpaperUtils.getWallpaperBitmap(launcher);
      if(bitmap == null || bitmap.isRecycled()) {
        // With no usable wallpaper the dock blur is cleared and the method returns early; the
        // drawer blur keeps its previous bitmap.
        this.dockBlurBitmap = null;
        this.invalidate();
        return;
      }

      Bitmap blurred;
      if(dockBlur && dockEnabled) {
        Intrinsics.checkNotNullExpressionValue(launcher, "mLauncher");
        BaseDeviceProfile deviceProfile = launcher.getDeviceProfile();
        int hotseatSize = deviceProfile.hotseatBarSizePx;
        Intrinsics.checkNotNullExpressionValue(deviceProfile, "grid");
        Rect hotseatPadding = deviceProfile.hotseatPadding;
        // Example: hotseat 200 + bottom padding 40 + margin 16 = 256, so a 2400-pixel-tall
        // wallpaper gives y = 2144 and a 256-row crop.
        int newHeight = hotseatSize + hotseatPadding.bottom + scrimMargin;
        // Crop the bottom strip of the wallpaper that sits behind the dock, or all of a shorter one.
        int y = bitmap.getHeight() - newHeight;
        if(y <= 0)
          y = 0;
        Bitmap bitmap1 = Bitmap.createBitmap(bitmap, 0, y, bitmap.getWidth(), bitmap.getHeight() - y);
        Intrinsics.checkNotNullExpressionValue(bitmap1, "Bitmap.createBitmap(\n   \u2026tHeight\n                )");
        // The blur strength preference defaults to 50 when it has never been set.
        blurred = BlurUtils.blur(bitmap1, App.getPrefs().prefs.getInt("pages_dock_blur_strength", 50));
      } else {
        blurred = null;
      }

      this.dockBlurBitmap = blurred;
      if(drawerBlur) {
        // The drawer blur uses the whole wallpaper rather than a crop.
        Bitmap drawerBitmap = BlurUtils.blur(bitmap, App.getPrefs().prefs.getInt("pages_drawer_blur_strength", 50));
        this.drawerBlurWidth = drawerBitmap.getWidth();
        BlurDrawable blur = this.blurDrawable;

        // Bitmap does not override equals, so this is an identity check; a new shader is installed
        // only for a new bitmap object.
        if(blur != null && !Intrinsics.areEqual(blur.bitmap, drawerBitmap)) {
          blur.bitmap = drawerBitmap;
          blur.paint.setShader(new BitmapShader(drawerBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        }
      }
    }

    this.invalidate();
  }
  
  @Override
  public void applyInsets(Rect insets) {
    Intrinsics.checkNotNullParameter(insets, "insets");
    this.systemInsets.set(insets);
    Intrinsics.checkNotNullExpressionValue(launcher, "mLauncher");
    BaseDeviceProfile grid = launcher.getDeviceProfile();
    Intrinsics.checkNotNullExpressionValue(grid, "grid");
    float height;
    // Vertical-bar layout: padding follows the workspace padding with bottom set to 0, side insets
    // added, and top replaced by the inset top. No bottom dock band is reserved.
    if(grid.isVerticalBarLayout()) {
      this.padding.set(grid.workspacePadding);
      this.padding.bottom = 0;
      Rect rect = this.padding;
      rect.left += this.systemInsets.left;
      rect.top = this.systemInsets.top;
      rect.right += this.systemInsets.right;
      height = 0.0F;
    } else {
      this.padding.setEmpty();
      // Example: hotseat 168 + bottom inset 48 + margin 16 = 232 pixels.
      height = grid.hotseatBarSizePx + insets.bottom + (float)this.scrimMargin;
    }

    this.bottomInset = height;
    this.invalidate();
  }
  
  @Override
  public void drawScrim(Canvas canvas) {
    Intrinsics.checkNotNullParameter(canvas, "canvas");
    BlurDrawable blurDrawable = this.blurDrawable;
    if (blurDrawable != null) {
      Intrinsics.checkNotNullExpressionValue(launcher, "mLauncher");
      StateManager stateManager = launcher.stateManager;
      Intrinsics.checkNotNullExpressionValue(stateManager, "mLauncher.stateManager");
      // The drawer blur is painted only outside the NORMAL state.
      if (!Intrinsics.areEqual(stateManager.state,
              LauncherState.NORMAL)) {
        // The bounds reach surfaceRadius below the view, so only the top rounded corners of the
        // blur are visible.
        blurDrawable.setExactBounds(0.0F, this.shelfTop, this.getWidth(), (float)this.getHeight() + surfaceRadius);
        blurDrawable.draw(canvas);
      }
    }

    int color;
    if (drawingFlatColor) {
      if (flatColor != 0) {
        // Example: progress 0.25 with maxScrimAlpha 200 gives alpha 150. A flatColor of 0 draws
        // nothing.
        color = ColorUtils.setAlphaComponent(flatColor, Math.round((1.0F - progress) * maxScrimAlpha));
        canvas.drawColor(color);
      }
    } else if (Color.alpha(shelfColor) != 0) {
      // For positive progress a rounded shelf starts at shelfTop; otherwise the whole view is
      // filled with the shelf color.
      if (!(progress <= 0.0F)) {
        float height = (float)this.getHeight();
        float width = (float)this.getWidth();
        float shift;
        if (remainingScreenColor != 0) {
          shelfPath.reset();
          // The full-view rectangle minus a rounded bottom band leaves a region with a rounded
          // cutout at its lower edge; the extra 10 pixels push the band past the bottom.
          shelfPath.addRoundRect(0.0F, height - shelfRadius, width, height + shelfRadius + 10.0F, shelfRadius, shelfRadius, Path.Direction.CW);
          remainingScreenPath.reset();
          remainingScreenPath.addRect(0.0F, 0.0F, width, height, Path.Direction.CW);
          remainingScreenPath.op(shelfPath, Path.Op.DIFFERENCE);
          // The translation moves the cutout from the view's bottom up to shelfTop and is undone
          // right after, so later draws are not offset.
          shift = height - shelfRadius - this.shelfTop;
          canvas.translate(0.0F, -shift);
          paint.setColor(remainingScreenColor);
          canvas.drawPath(remainingScreenPath, paint);
          canvas.translate(0.0F, shift);
        }

        paint.setColor(shelfColor);
        shift = this.shelfTop;
        // Extending shelfRadius below the view hides the bottom corners, leaving only the top ones
        // rounded.
        canvas.drawRoundRect(0.0F, shift, width, height + shelfRadius, shelfRadius, shelfRadius, paint);
      } else {
        canvas.drawColor(shelfColor);
      }
    }

    this.drawOverlay(canvas);
    // for glow
    View glow = this.glowView;
    if (glow != null) {
      // Painted here, after the scrim and overlay and before the dock layers.
      glow.draw(canvas);
    }

    // Example: height 2000, offset 0, bottomInset 232 and padding.top 0 give dockTop 1768.
    float dockTop = (float)this.getHeight() + this.progressOffset - this.bottomInset + (float)this.padding.top;
    int right = this.padding.right;
    float dockRight = (float)this.getWidth() - (float)right;
    if (this.dockShadowEnabled && dockEnabled) {
      int left = this.padding.left;
      // With no side padding a single shadow draw is enough; otherwise the bottom rows are also
      // stretched.
      if (left <= 0 && right <= 0) {
        this.shadowHelper.draw(this.shadowBitmap, canvas, (float)left - this.blurRadius, dockTop - this.blurRadius, dockRight + this.blurRadius);
      } else {
        Bitmap shadowBitmap = this.shadowBitmap;
        float shadowLeft = (float)left - this.blurRadius;
        float shadowTop = dockTop - this.blurRadius;
        float viewBottom = (float)this.getHeight();
        float shadowRight = dockRight + this.blurRadius;
        this.shadowHelper.draw(shadowBitmap, canvas, shadowLeft, shadowTop, shadowRight);
        // Stretch the last rows of the shadow down to the bottom of the view.
        int shadowHeight = shadowBitmap.getHeight();
        Rect source = this.shadowHelper.src;
        // Source rows are the last 5 rows of the shadow bitmap.
        source.top = shadowHeight - 5;
        source.bottom = shadowHeight;
        RectF target = this.shadowHelper.dst;
        target.top = shadowTop + shadowHeight;
        target.bottom = viewBottom;
        this.shadowHelper.drawRows(shadowBitmap, canvas, shadowLeft, shadowRight);
      }
    }

    if (this.dockBitmap != null) {
      boolean dockOnSide = ScrimUtils.isDockOnSide();
      boolean dockOnLeft;
      if (dockOnSide) {
        Intrinsics.checkNotNullExpressionValue(launcher, "mLauncher");
        BaseDeviceProfile device = launcher.getDeviceProfile();
        Intrinsics.checkNotNullExpressionValue(device, "mLauncher.deviceProfile");
        dockOnLeft = device.isSeascape();
      } else {
        dockOnLeft = false;
      }

      // A side dock sits at x 0 in seascape, otherwise at dockRight minus the margin; it starts at
      // y 0. A bottom dock starts at x 0 and y dockTop.
      float dockLeft = dockOnLeft ? 0.0F : dockRight - (float)this.scrimMargin;
      canvas.drawBitmap(this.dockBitmap, dockOnSide ? dockLeft : 0.0F, dockOnSide ? 0.0F : dockTop, this.dockPaint);
    }

    Bitmap dockBlurBitmap = this.dockBlurBitmap;
    // The strip is skipped once hotseatProgress exceeds 1.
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
      // The horizontal scale comes from the band-height to bitmap-height ratio; the vertical scale
      // stays 1. Example: bottomInset 232 over a 256-row bitmap gives about 0.906.
      float scaleX = this.bottomInset / (float)bitmapHeight;
      float offset;
      // Cross-multiplied aspect check: it is true when hotseatHeight/hotseatWidth exceeds
      // bitmapHeight/bitmapWidth, and it avoids division by zero.
      if (hotseatHeight * bitmapWidth > bitmapHeight * hotseatWidth) {
        offset = (float)hotseatWidth - bitmapWidth;
      } else {
        offset = 0.0F;
      }

      this.dockMatrix.reset();
      this.dockMatrix.setScale(scaleX, 1.0F);
      // The x shift grows with hotseatProgress; the strip's top aligns with dockTop.
      this.dockMatrix.postTranslate(this.hotseatProgress * offset - 0.0F, dockTop);
      canvas.drawBitmap(dockBlurBitmap, this.dockMatrix, this.scrimPaint);
    }
  }
  
  @Override
  public void loadScrimColor() {
    int opacity = App.getPrefs().getDrawerOpacity();
    // Opacity is a percentage, converted to 0..255: 40 becomes 102 and 100 becomes 255. A value of
    // -1 selects the theme color instead.
    if(opacity > -1) {
      opacity = MathKt.roundToInt((double)opacity * 2.55);
      opacity = ColorUtils.setAlphaComponent(App.getPrefs().getDrawerBackgroundColor(), opacity);
    } else {
      opacity = ThemeUtils.getAttrColor(launcher, projekt.launcher.R.attr.allAppsScrimColor);
    }
    scrimColor = opacity;
    // Taken from the final color, so the theme path also sets a valid maximum alpha.
    maxScrimAlpha = Color.alpha(opacity);
  }
  
  // Builds the dock background with rounded top corners, or null when no dock color is set.
  public final Bitmap createDockBitmap() {
    int color = App.getPrefs().getDockBackgroundColor();
    // Also null when the dock is disabled.
    if(color == -1 || !dockEnabled) {
      return null;
    } else {
      Intrinsics.checkNotNullExpressionValue(launcher, "mLauncher");
      BaseDeviceProfile deviceProfile = launcher.getDeviceProfile();
      Intrinsics.checkNotNullExpressionValue(deviceProfile, "grid");
      boolean verticalBar = deviceProfile.isVerticalBarLayout();
      float radius = this.getResources().getDimension(projekt.launcher.R.dimen.shelf_surface_radius);
      FrameLayout hotseat = this.getHotseat();
      Intrinsics.checkNotNullExpressionValue(hotseat, "mHotseat");
      int hotseatSize;
      if(verticalBar) {
        // In vertical-bar layouts the bitmap is hotseat width by view width; otherwise it is view
        // width by hotseat height.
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
      // Bitmap.createBitmap rejects zero sizes, so both sides are clamped to at least 1 pixel
      // before layout gives real sizes.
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
      // The radii run top-left, top-right, bottom-right, bottom-left as x/y pairs: only the two
      // top corners are rounded.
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
    // Affects the dock bitmap and the shadow, but not the dock blur strip, which uses scrimPaint.
    this.dockPaint.setAlpha(alpha);
    Paint paint = this.shadowHelper.paint;
    Intrinsics.checkNotNullExpressionValue(paint, "mShadowHelper.paint");
    paint.setAlpha(alpha);
    this.invalidate();
  }
  
  public final Hotseat getHotseat() {
    return (Hotseat)this.hotseatGetter.getValue();
  }
  
  @Override
  public void onAttachedToWindow() {
    super.onAttachedToWindow();
    this.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
      @Override
      public void onGlobalLayout() {
        // Removed on the first callback, so this setup runs once per attach, after layout has
        // given the view and hotseat their sizes.
        CustomScrimView.this.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        CustomScrimView view = CustomScrimView.this;
        float sShadowExtend = view.surfaceRadius + view.blurRadius;
        RectF rect = new RectF();
        float radius;
        if(view.drawingFlatColor) {
          radius = 0.0F;
        } else {
          radius = view.surfaceRadius;
        }

        float rectPadding = view.blurRadius;
        // Example: surfaceRadius 24 and blurRadius 16 give an extend of 40 and a size of 100, so
        // the bitmap is 100x50 and holds only the top half of the shadowed rectangle.
        int sAmbientShadowSize = MathKt.roundToInt(sShadowExtend) * 2 + 20;
        Bitmap bitmap = Bitmap.createBitmap(sAmbientShadowSize, sAmbientShadowSize / 2, Bitmap.Config.ARGB_8888);
        float inset = view.blurRadius;
        float outer = 2 * sShadowExtend + 20 - inset;
        // The rectangle runs from blurRadius to size minus blurRadius and extends past the
        // bitmap's bottom edge.
        rect.set(inset, inset, outer, outer);
        Canvas canvas = new Canvas(bitmap);
        Paint shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        shadowPaint.setColor(Color.TRANSPARENT);
        // Two shadow passes, at alpha 61 and then 30, stack to form a darker core with a softer
        // outer edge.
        shadowPaint.setShadowLayer(rectPadding, 0.0F, 0.0F, ColorUtils.setAlphaComponent(Color.BLACK, 61));
        canvas.drawRoundRect(rect, radius, radius, shadowPaint);
        shadowPaint.setShadowLayer(rectPadding, 0.0F, 0.0F, ColorUtils.setAlphaComponent(Color.BLACK, 30));
        canvas.drawRoundRect(rect, radius, radius, shadowPaint);
        // Color.alpha(Color.TRANSPARENT) is 0, so this branch always runs. The CLEAR draw punches out the
        // rectangle's interior and leaves only the soft shadow ring outside it.
        if(Color.alpha(Color.TRANSPARENT) < 255) {
          shadowPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
          shadowPaint.clearShadowLayer();
          shadowPaint.setColor(Color.BLACK);
          canvas.drawRoundRect(rect, radius, radius, shadowPaint);
          shadowPaint.setXfermode(null);
          shadowPaint.setColor(Color.TRANSPARENT);
          canvas.drawRoundRect(rect, radius, radius, shadowPaint);
        }

        Intrinsics.checkNotNullExpressionValue(bitmap, "result");
        view.shadowBitmap = bitmap;
        // Built here, not in the constructor, because its size depends on the measured hotseat and
        // view.
        CustomScrimView.this.dockBitmap = CustomScrimView.this.createDockBitmap();
        // Ends with invalidate, so the new bitmaps are shown.
        CustomScrimView.this.updateBlur();
      }
    });
  }
  
  @Override
  public void onSharedPreferenceChanged(SharedPreferences preferences, String key) {
    Intrinsics.checkNotNullParameter(preferences, "preferences");
    Intrinsics.checkNotNullParameter(key, "key");
    switch(key) {
      // The three drawer color keys only reload the scrim color.
      case "pref_drawer_opacity_level":
        this.loadScrimColor();
        this.invalidate();
        break;
      case "pref_enable_custom_drawer_background":
        this.loadScrimColor();
        this.invalidate();
        break;
      // The dock color keys rebuild the dock bitmap at the current sizes.
      case "pref_dock_background_color":
        this.dockBitmap = this.createDockBitmap();
        this.invalidate();
        break;
      case "pref_custom_drawer_background_color":
        this.loadScrimColor();
        this.invalidate();
        break;
      case "pref_dock_background_color_toggle":
        this.dockBitmap = this.createDockBitmap();
        this.invalidate();
        break;
      case "pages_enable_dock":
        // The dock flag is read before the bitmap is rebuilt, not after as the parent does.
        this.dockEnabled = App.getPrefs().isDockEnabled();
        this.dockBitmap = this.createDockBitmap();
        this.invalidate();
        break;
      default:
        break;
    }

    // The parent also receives every key, including the ones handled above.
    super.onSharedPreferenceChanged(preferences, key);
  }
}
