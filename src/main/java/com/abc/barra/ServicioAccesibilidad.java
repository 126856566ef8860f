/*
 * Draws a battery-level bar as an overlay window on each attached display from inside an
 * accessibility service. inicializar opens the shared encrypted preferences and builds a context
 * per display. If the bar is on or app widgets exist, it starts a battery receiver and a periodic
 * refresh task; otherwise it tears them down. refrescarDisplays writes the battery fields, then
 * for each display calls cargarPreferenciasPantalla and then updateOverlay, because the
 * per-display settings live in shared fields that updateOverlay reads. Stopping or interrupting
 * the service with the bar enabled posts notification 1, which is cancelled when the service
 * reconnects or a bar is shown.
 */
package com.abc.barra;

import android.accessibilityservice.AccessibilityService;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.TimeAnimator;
import android.animation.ValueAnimator;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.hardware.display.DisplayManager;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;
import android.widget.TextView;

import java.util.Collections;
import java.util.HashMap;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import unnamed.AccessibilityEventTask;
import unnamed.AppGlobals;
import unnamed.BatteryChangeReceiver;
import unnamed.BatteryRefreshTask;
import unnamed.BigTextNotificationStyle;
import unnamed.BillingConnectionListener;
import unnamed.ChannelDefaults;
import unnamed.ChannelFactory;
import unnamed.DeferredAction;
import unnamed.DisplayChangeListener;
import unnamed.EncryptedPreferences;
import unnamed.MasterKeyHelper;
import unnamed.NotificationBuilder;
import unnamed.NotificationHelper;
import unnamed.ScreenOnReceiver;
import unnamed.StringUtil;

public class ServicioAccesibilidad extends AccessibilityService
{
	/**
	 * Used as the fallback display id and as the only member of the default "prefPan1" set.
	 */
	public static final int DEFAULT_DISPLAY = 0;

	/**
	 * Guards notification id 1 so onDestroy and onInterrupt post it at most once; updateOverlay
	 * (when showing) and onServiceConnected cancel it and clear the flag.
	 */
	public boolean notificationShown = false;

	/**
	 * These and the following bar settings hold the values of whichever display
	 * cargarPreferenciasPantalla loaded last, so that call must come before each updateOverlay(id,
	 * true).
	 */
	public int colorLow;
	public int colorMid;
	public int colorHigh;
	public int colorBlink;
	/**
	 * Both thresholds are percentages; updateOverlay divides them by 100 before comparing them
	 * with the fractional batteryLevel.
	 */
	public int highThreshold;
	public int lowThreshold;
	public int textSize;
	public int textColor;

	/**
	 * These start null, and updateOverlay switches on them when showing, so
	 * cargarPreferenciasPantalla must run first or the String switch throws NullPointerException.
	 * Orientation "0" (and any unknown value) gives a horizontal bar and "1" a vertical one.
	 */
	public String barOrientation = null;
	public String barAlignment = null;
	public String barCornerStyle = null;
	/**
	 * Fraction of the screen height (horizontal bar) or width (vertical bar) where the bar's near
	 * edge sits; for example, 0.5 on a 2400 px tall screen puts a horizontal bar at y 1200.
	 */
	public float barOffset = 0.f;
	/**
	 * Bar thickness in pixels; it also sets the corner radii and text padding in updateOverlay.
	 */
	public int barThickness = 3;
	/**
	 * Percentage of the screen length trimmed from each end of the bar before the battery level
	 * scales it.
	 */
	public int barMargin = 0;
	/**
	 * "0" hides the percentage text; "1", "2" and "3" set its gravity along the bar.
	 */
	public String textPosition;
	/**
	 * Only used while charging: "1" moving sweep, "2" pulsing linear gradient, "3" fade to
	 * transparent, anything else solid colour.
	 */
	public String animationType;
	public boolean animateBlink;
	public boolean animateCritical;
	public boolean barEnabled;

	public float savedLevel;

	/**
	 * Keyed by display id. displayViews is created once and kept across inicializar calls so
	 * existing overlays can still be updated or removed, while the other two maps are rebuilt on
	 * every call.
	 */
	public HashMap<Integer, TextView> displayViews;
	public HashMap<Integer, Context> displayContexts;
	/**
	 * Snapshot of each display's "prefOpc1_" value taken in inicializar; refrescarDisplays
	 * compares the current preference against it.
	 */
	public HashMap<Integer, Boolean> displayEnabled;

	/**
	 * Per-display animators: changeAnimators holds the one-shot level-change blink, flashAnimators
	 * the endless critical flash, and gradientAnimators the charging pulse or fade. updateOverlay
	 * ends or cancels the old entry before putting a new one.
	 */
	public final HashMap<Integer, ValueAnimator> changeAnimators = new HashMap<>();
	public final HashMap<Integer, ValueAnimator> flashAnimators = new HashMap<>();
	public final HashMap<Integer, ValueAnimator> gradientAnimators = new HashMap<>();

	/**
	 * Value of "prefOpc1_" for the display loaded last; refrescarDisplays uses it when no display
	 * qualified for a bar.
	 */
	public boolean enabledDefault = true;

	public ScreenOnReceiver screenOnReceiver;

	public BatteryChangeReceiver batteryReceiver = null;

	public DisplayChangeListener displayListener;

	/**
	 * Single-thread executor running BatteryRefreshTask; inicializar creates it only while it is
	 * null and shuts it down when neither the bar nor any widget needs it.
	 */
	public ScheduledExecutorService scheduler = null;

	/**
	 * Copies one display's settings from the shared preferences into the fields, using keys that
	 * carry the display id. Without premium, the colours and thresholds fall back to their
	 * built-in defaults, both animations are off and the animation type is the resource default,
	 * whatever is stored.
	 */
	public final void cargarPreferenciasPantalla(int idPantalla)
	{
		this.barOrientation = AppGlobals.preferences.getString(StringUtil.concat(idPantalla, "prefPos1_"), getApplicationContext().getString(R.string.prefPos1_valorDefecto));
		this.barAlignment = AppGlobals.preferences.getString(StringUtil.concat(idPantalla, "prefPos2_"), getApplicationContext().getString(R.string.prefPos2_valorDefecto));
		this.barOffset = AppGlobals.preferences.getFloat("prefPos3_" + idPantalla, 0.f);
		this.barThickness = AppGlobals.preferences.getInt("prefPos4_" + idPantalla, 3);
		this.barMargin = AppGlobals.preferences.getInt("prefPos5_" + idPantalla, 0);
		this.barCornerStyle = AppGlobals.preferences.getString(StringUtil.concat(idPantalla, "prefPos6_"), getApplicationContext().getString(R.string.prefPos6_valorDefecto));
		this.textPosition = AppGlobals.preferences.getString(StringUtil.concat(idPantalla, "prefTexto1_"), getApplicationContext().getString(R.string.prefTexto1_valorDefecto));
		this.textSize = AppGlobals.preferences.getInt("prefTexto2_" + idPantalla, 10);
		this.textColor = AppGlobals.preferences.getInt("prefTexto3_" + idPantalla, -520487056);
		this.colorLow = AppGlobals.premium ? AppGlobals.preferences.getInt("prefCol1_" + idPantalla, -1593901056) : -1593901056;
		this.colorMid = AppGlobals.premium ? AppGlobals.preferences.getInt("prefCol2_" + idPantalla, -1610547456) : -1610547456;
		this.colorHigh = AppGlobals.premium ? AppGlobals.preferences.getInt("prefCol3_" + idPantalla, -1593835521) : -1593835521;
		this.colorBlink = AppGlobals.premium ? AppGlobals.preferences.getInt("prefCol4_" + idPantalla, -1610555137) : -1610555137;
		this.lowThreshold = AppGlobals.premium ? AppGlobals.preferences.getInt("prefCol5_" + idPantalla, 15) : 15;
		this.highThreshold = AppGlobals.premium ? AppGlobals.preferences.getInt("prefCol6_" + idPantalla, 90) : 90;
		// The && short-circuits, so without premium the stored flag is never read and the result
		// is false.
		this.animateBlink = AppGlobals.premium && AppGlobals.preferences.getBoolean("prefAnim1_" + idPantalla, true);
		this.animateCritical = AppGlobals.premium && AppGlobals.preferences.getBoolean("prefAnim2_" + idPantalla, true);
		this.animationType = AppGlobals.premium ? AppGlobals.preferences.getString(StringUtil.concat(idPantalla, "prefAnim3_"), getApplicationContext().getString(R.string.prefAnim3_valorDefecto)) : getApplicationContext().getString(R.string.prefAnim3_valorDefecto);
		this.enabledDefault = AppGlobals.preferences.getBoolean("prefOpc1_" + idPantalla, true);
	}

	public final void inicializar()
	{
		// The preferences are process-wide and opened only once; later calls reuse them and skip
		// the premium check.
		if (AppGlobals.preferences == null)
		{
			try
			{
				AppGlobals.preferences = EncryptedPreferences.create(MasterKeyHelper.getOrCreateKey(MasterKeyHelper.KEY_SPEC), getApplicationContext(), EncryptedPreferences.KeyEncryption.AES256_SIV,
						EncryptedPreferences.ValueEncryption.AES256_GCM);
				// Premium is recomputed from the stored state. If it is still off, a billing
				// connection is started, creating the client first when none exists yet.
				if (!AppGlobals.premium)
				{
					MainActivity.setPremiumMode(this, MainActivity.getPremiumState() > 0);
					if (!AppGlobals.premium)
					{
						if (MainActivity.billingClient == null)
							MainActivity.setupBillingClient(this);

						MainActivity.billingClient.startConnection(new BillingConnectionListener(this));
					}

				}
			}
			catch (Exception ex)
			{
				// Any failure while opening the preferences or starting billing is logged. If the
				// preferences stayed null, the check below then stops the service.
				AppGlobals.logError(getApplicationContext(), "ServicioAccesibilidad:inicializar[preferencias]: " + ex.toString());
			}
		}

		// Every later step reads the preferences, so the service stops instead of continuing
		// without them.
		if (AppGlobals.preferences == null)
			stopSelf();
		else
		{
			DisplayManager displayManager = (DisplayManager) getSystemService(Context.DISPLAY_SERVICE);

			// Registered only once, because both onStartCommand and onServiceConnected call this
			// method and a second registration would duplicate callbacks.
			if (this.displayListener == null)
			{
				displayManager.registerDisplayListener(this.displayListener = new DisplayChangeListener(this, displayManager), null);
			}

			// Rebuilt on each call so they match the displays attached now, including ones added
			// since the last call.
			this.displayContexts = new HashMap<>();
			this.displayEnabled = new HashMap<>();

			for (Display display : displayManager.getDisplays())
			{
				Context displayContext;

				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
					displayContext = createDisplayContext(display);
				else displayContext = createDisplayContext(display);
				// updateOverlay uses this per-display context on Android R and later to get the
				// window manager of the right display.
				this.displayContexts.put(display.getDisplayId(), displayContext);
				this.displayEnabled.put(display.getDisplayId(), AppGlobals.preferences.getBoolean("prefOpc1_" + display.getDisplayId(), true));
			}

			if (this.displayViews == null)
				this.displayViews = new HashMap<>(this.displayContexts.size());

			// Global switch for the bar; app widgets can keep battery tracking running even when
			// it is off.
			this.barEnabled = AppGlobals.preferences.getBoolean("ActivarBarra", false);

			AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(getApplicationContext());
			int[] appWidgetIds = appWidgetManager.getAppWidgetIds(new ComponentName(getApplicationContext(), AppWidget1.class)),
					appWidgetIds2 = appWidgetManager.getAppWidgetIds(new ComponentName(getApplicationContext(), AppWidget2.class));

			// With no bar and no widget of either provider placed, nothing needs battery updates:
			// overlays are removed, the scheduler stops and the receiver is unregistered.
			if (!this.barEnabled && (appWidgetIds == null || appWidgetIds.length <= 0) &&
					(appWidgetIds2 == null || appWidgetIds2.length <= 0))
			{
				for (Display display : displayManager.getDisplays())
					updateOverlay(display.getDisplayId(), false);

				if (this.scheduler != null)
				{
					this.scheduler.shutdownNow();
					this.scheduler = null;
				}

				if (this.batteryReceiver != null)
				{
					unregisterReceiver(this.batteryReceiver);
					this.batteryReceiver = null;
				}
			}

			else
			{
				// Registered only once; it listens for battery low/okay and power
				// connect/disconnect broadcasts.
				if (this.batteryReceiver == null)
				{
					IntentFilter intentFilter = new IntentFilter();
					intentFilter.addAction(Intent.ACTION_BATTERY_LOW);
					intentFilter.addAction(Intent.ACTION_BATTERY_OKAY);
					intentFilter.addAction(Intent.ACTION_POWER_CONNECTED);
					intentFilter.addAction(Intent.ACTION_POWER_DISCONNECTED);
					registerReceiver(this.batteryReceiver = new BatteryChangeReceiver(this, displayManager), intentFilter);
				}

				if (this.scheduler == null)
				{
					this.scheduler = Executors.newSingleThreadScheduledExecutor();
					// First run after 1 second, then 30 seconds between runs while charging or 270
					// seconds otherwise. Because the executor is only created while null, the
					// delay keeps whatever charging was at creation time.
					this.scheduler.scheduleWithFixedDelay(new BatteryRefreshTask(this, displayManager), 1, (this.charging ? 30 : 270), TimeUnit.SECONDS);
				}

				// With the bar on, the work is posted to the main looper instead of running
				// inline. With only widgets present, every display's overlay is removed.
				if (this.barEnabled)
					new Handler(Looper.getMainLooper()).post(new DeferredAction(this, DeferredAction.BAR, displayManager));
				else
					for (Display display : displayManager.getDisplays())
						updateOverlay(display.getDisplayId(), false);
			}
		}
	}

	/**
	 * With show true, it computes the bar's window geometry from the shared settings and battery
	 * fields, builds a coloured and possibly animated background, and adds or moves the overlay
	 * window. With show false, it stops that display's endless animations and removes the view. It
	 * does nothing before inicializar has built displayContexts.
	 */
	public final void updateOverlay(int displayId, boolean show)
	{
		if (this.displayContexts == null)
			return;

		Context displayContext = this.displayContexts.get(displayId);
		WindowManager windowManager;

		// From R on, the window manager comes from that display's context, which is created on
		// demand if the display appeared after inicializar. Earlier versions use the service's own
		// window manager.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
		{
			if (displayContext == null)
				displayContext = createDisplayContext(((DisplayManager) getSystemService(Context.DISPLAY_SERVICE)).getDisplay(displayId));

			windowManager = (WindowManager) displayContext.getSystemService(Context.WINDOW_SERVICE);
		}
		else windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);

		// Null until this display's bar has been shown once; the view is then reused.
		TextView overlayView = this.displayViews.get(displayId);

		Display display;
		DisplayMetrics metrics;

		if (show)
		{
			// The bar is visible again, so the notification posted when the service stopped is
			// withdrawn.
			if (this.notificationShown)
			{
				NotificationHelper.from(getApplicationContext()).manager.cancel(null, 1);
				this.notificationShown = false;
			}

			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
				display = displayContext.getDisplay();
			else display = windowManager.getDefaultDisplay();

			metrics = new DisplayMetrics();
			display.getRealMetrics(metrics);

			// An accessibility overlay that cannot be touched or focused, so input passes through
			// to the apps below. The layout flags let it sit anywhere on the full screen, and it
			// stays shown on the lock screen.
			WindowManager.LayoutParams windowLayout = new WindowManager.LayoutParams(WindowManager.LayoutParams.TYPE_ACCESSIBILITY_OVERLAY,
					WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
					PixelFormat.TRANSPARENT);
			// Top-left gravity makes windowLayout.x and y absolute pixel positions from the
			// screen's top-left corner.
			windowLayout.gravity = Gravity.LEFT | Gravity.TOP;

			Rect displayCoordinates;

			// Full-length strip before cutouts and margins; for example, a horizontal bar with
			// offset 0 and thickness 3 on a 1080 px wide screen gives Rect(0, 0, 1080, 3).
			switch (this.barOrientation)
			{
				case "0": default:

					int displayPadding = (int) (this.barOffset * metrics.heightPixels);

					displayCoordinates = new Rect(0, displayPadding, metrics.widthPixels, displayPadding + this.barThickness);

					break;
				case "1":

					displayPadding = (int) (this.barOffset * metrics.widthPixels);
					displayCoordinates = new Rect(displayPadding, 0, displayPadding + this.barThickness, metrics.heightPixels);

					break;
			}

			// Pixel shift collected from cutout trims; only right/bottom and centred alignments
			// apply it later.
			int offset = 0;

			// Shorten the bar where it overlaps a display cutout at either end
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && display.getCutout() != null)
				for (Rect cutout : display.getCutout().getBoundingRects())
				{
					// intersect() modifies the Rect it is called on, so it works on a copy and
					// displayCoordinates stays intact for the end tests.
					Rect overlap = new Rect(displayCoordinates);

					if (overlap.intersect(cutout))
						switch (this.barOrientation)
						{
							case "0": default:

								// The cutout covers the left end, so the bar now starts at the
								// cutout's right edge and a centred bar shifts right. For example,
								// an overlap of 0..100 gives left 100 and offset +100. A cutout
								// that touches neither end leaves the bar unchanged.
								if (overlap.left == 0)
								{
									displayCoordinates = new Rect(overlap.right, displayCoordinates.top, displayCoordinates.right, displayCoordinates.bottom);

									if (this.barAlignment.equals("2"))
										offset += overlap.right - overlap.left;
								}
								else if (overlap.right == displayCoordinates.right)
								{
									// The cutout covers the right end, so the bar now stops at the
									// cutout's left edge; right-aligned and centred bars move back
									// by the cutout's width.
									displayCoordinates = new Rect(displayCoordinates.left, displayCoordinates.top, overlap.left, displayCoordinates.bottom);

									if (this.barAlignment.equals("1"))
										offset -= overlap.right - overlap.left;
									else if (this.barAlignment.equals("2"))
										offset -= overlap.right - overlap.left;

								}

								break;
							case "1":

								// Same trimming for a vertical bar: a cutout at the top end moves
								// its start down, and only centred bars shift.
								if (overlap.top == 0)
								{
									displayCoordinates = new Rect(displayCoordinates.left, overlap.bottom, displayCoordinates.right, displayCoordinates.bottom);

									if (this.barAlignment.equals("2"))
										offset += overlap.bottom - overlap.top;
								}
								else if (overlap.bottom == displayCoordinates.bottom)
								{
									// A cutout at the bottom end shortens the bar; bottom-anchored
									// ("0") and centred bars move up by its height.
									displayCoordinates = new Rect(displayCoordinates.left, displayCoordinates.top, displayCoordinates.right, overlap.top);

									if (this.barAlignment.equals("0"))
										offset -= overlap.bottom - overlap.top;
									else if (this.barAlignment.equals("2"))
										offset -= overlap.bottom - overlap.top;
								}

								break;
						}
				}

			switch (this.barOrientation)
			{
				case "0": default:

					// The margin is a percentage of the screen width taken from each side, and the
					// battery fraction scales what remains. For example, width 1080 and margin 5
					// give 54 px per side and 972 px usable, so level 0.5 gives a 486 px wide
					// window.
					int horizontalMargin = (int) (metrics.widthPixels * this.barMargin / 100.f);
					Rect safeRect = new Rect(displayCoordinates);
					safeRect.left += horizontalMargin;
					safeRect.right -= horizontalMargin;

					windowLayout.width = (int) (this.batteryLevel * (safeRect.right - safeRect.left));
					windowLayout.height = safeRect.bottom - safeRect.top;
					windowLayout.y = safeRect.top;

					switch (this.barAlignment)
					{
						case "0": default:

							windowLayout.x = safeRect.left;

							break;
						case "1":

							// Right-aligned: the window ends at the far margin. With the numbers
							// above and no cutout, x = 1080 − 486 − 54 = 540.
							windowLayout.x = metrics.widthPixels - windowLayout.width + offset - horizontalMargin;

							break;
						case "2":

							// Centred on the screen. offset is added before halving, so a trimmed
							// 100 px left cutout moves the centre by 50 px: (1080 − 486 + 100) / 2
							// = 347.
							windowLayout.x = (int) ((metrics.widthPixels - windowLayout.width + offset) * 0.5);

							break;
					}

					break;
				case "1":

					// Vertical bars scale their height instead; alignment "0" anchors them to the
					// bottom and "1" to the top.
					int verticalMargin = (int) (metrics.heightPixels * this.barMargin / 100.f);
					safeRect = new Rect(displayCoordinates);
					safeRect.top += verticalMargin;
					safeRect.bottom -= verticalMargin;

					windowLayout.width = safeRect.right - safeRect.left;
					windowLayout.height = (int) (this.batteryLevel * (safeRect.bottom - safeRect.top));
					windowLayout.x = safeRect.left;

					switch (this.barAlignment)
					{
						case "0": default:

							// Bottom-anchored: with height 2400, margin 0 and level 0.25, the
							// window is 600 px tall and y = 1800.
							windowLayout.y = metrics.heightPixels - windowLayout.height + offset - verticalMargin;

							break;
						case "1":

							windowLayout.y = safeRect.top;

							break;
						case "2":

							windowLayout.y = (int) ((metrics.heightPixels - windowLayout.height + offset) * 0.5);

							break;
					}

					break;
			}

			// One TextView per display, created on first show and reused afterwards.
			if (overlayView == null)
			{
				overlayView = new TextView(displayContext);

				this.displayViews.put(displayId, overlayView);
			}
			else
			{
				// A reused view may still run a sweep timer from its previous background; that
				// timer is stopped before the background is replaced.
				Drawable bg = overlayView.getBackground();

				if (bg instanceof animatedGradientDrawable)
					((animatedGradientDrawable) bg).stop();
			}

			// Clipping to the outline keeps the text inside the rounded background shape, and a
			// single line keeps the text height from growing the thin bar.
			overlayView.setClipToOutline(true);
			overlayView.setSingleLine();
			overlayView.setMaxLines(1);

			if (this.textPosition.equals("0")) overlayView.setText(null);
			else
			{
				// The cast truncates, so a level of 0.876 shows "87%".
				overlayView.setText(String.format("%d%%", (int) (this.batteryLevel * 100)));

				overlayView.setTextSize(TypedValue.COMPLEX_UNIT_SP, this.textSize);
				overlayView.setTextColor(this.textColor);
				overlayView.setTypeface(Typeface.DEFAULT, Typeface.BOLD);

				// For a horizontal bar, "1" is left, "2" right and "3" centre; for a vertical bar,
				// "1" is bottom, "2" top and "3" centre.
				switch (this.barOrientation)
				{
					case "0": default:

						switch (this.textPosition)
						{
							case "1": overlayView.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL); break;
							case "2": overlayView.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL); break;
							case "3": overlayView.setGravity(Gravity.CENTER); break;
						}

						break;
					case "1":

						switch (this.textPosition)
						{
							case "1": overlayView.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL); break;
							case "2": overlayView.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL); break;
							case "3": overlayView.setGravity(Gravity.CENTER); break;
						}

						break;
				}
			}

			// Animators from the previous show still target the old drawable. The flash is ended,
			// and the pulse and blink are cancelled, before a new drawable replaces it.
			ValueAnimator animator = this.flashAnimators.get(displayId);

			if (animator != null)
				animator.end();

			animator = this.gradientAnimators.get(displayId);

			if (animator != null)
				animator.cancel();

			animator = this.changeAnimators.get(displayId);

			if (animator != null)
				animator.cancel();

			animatedGradientDrawable	    drawableBarColor;

			// While charging, the bar uses colorBlink and an animation picked by animationType
			// instead of the level colours.
			if (this.charging)
			{
				this.currentColor = this.colorBlink;

				// Sweep speed in pixels per second: the level times 1500 on AC or dock power,
				// otherwise times 800. Level 0.6 gives 900 on AC and 480 on USB. The pulse lasts
				// 500 ms on AC or dock and 2000 ms otherwise.
				int carga = (int) (this.batteryLevel * (this.plugged == BatteryManager.BATTERY_PLUGGED_AC || this.plugged == BatteryManager.BATTERY_PLUGGED_DOCK ? 1500 : 800));

				int duracion = this.plugged == BatteryManager.BATTERY_PLUGGED_AC || this.plugged == BatteryManager.BATTERY_PLUGGED_DOCK ? 500 : 2000;

				switch (this.animationType)
				{
					case "1":

						// carga is passed as the drawable's speed, so after 2 seconds at 900 px/s
						// the mirrored gradient has moved 1800 px. The last flag reverses the
						// direction for right-aligned bars.
						drawableBarColor = new animatedGradientDrawable(
								animatedGradientDrawable.GRADIENT_SWEEP, this.barOrientation.equals("1"),
								this.barAlignment.equals("1"), this.currentColor, carga);

						drawableBarColor.start();

						break;
					case "2":

						drawableBarColor = new animatedGradientDrawable();
						drawableBarColor.setGradientType(GradientDrawable.LINEAR_GRADIENT);

						switch (this.barOrientation)
						{
							case "0": default: drawableBarColor.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT); break;
							case "1": drawableBarColor.setOrientation(GradientDrawable.Orientation.BOTTOM_TOP); break;
						}

						ArgbEvaluator evaluator = new ArgbEvaluator();

						// The AND keeps the RGB bits and clears every alpha bit except 0x20, so
						// the pulse runs from a faint or clear version of the same hue to the full
						// colour and back. Each value goes to GradientColorListener with the
						// drawable and evaluator.
						ValueAnimator gradientAnimator = ValueAnimator.ofObject(evaluator,
								(this.currentColor & 0x20FFFFFF), this.currentColor);

						gradientAnimator.addUpdateListener(new GradientColorListener(this, drawableBarColor, evaluator));

						gradientAnimator.setDuration(duracion);
						gradientAnimator.setRepeatCount(ValueAnimator.INFINITE);

						gradientAnimator.setRepeatMode(ValueAnimator.REVERSE);
						gradientAnimator.start();

						this.gradientAnimators.put(displayId, gradientAnimator);

						break;
					case "3":

						drawableBarColor = new animatedGradientDrawable();

						// ObjectAnimator drives the drawable's "color" property, which calls
						// GradientDrawable.setColor, fading it to transparent and back without
						// end.
						gradientAnimator = ObjectAnimator.ofArgb(drawableBarColor,
								"color",
								this.currentColor,
								Color.TRANSPARENT);

						gradientAnimator.setDuration(duracion);
						gradientAnimator.setRepeatCount(ValueAnimator.INFINITE);

						gradientAnimator.setRepeatMode(ValueAnimator.REVERSE);
						gradientAnimator.start();

						this.gradientAnimators.put(displayId, gradientAnimator);

						break;
					default:

						// Unknown animation types fall back to a solid colorBlink fill.
						drawableBarColor = new animatedGradientDrawable();
						drawableBarColor.setColor(this.currentColor);

						break;
				}
			}
			else
			{
				drawableBarColor = new animatedGradientDrawable();

				// A critically low level never gets the level-change blink
				boolean critical = false;

				// With thresholds 15 and 90, level 0.95 gives the high colour, 0.15 the mid colour
				// (the lower test is inclusive), and 0.14 the low colour with the critical flash.
				if (this.batteryLevel > this.highThreshold / 100.f)
					drawableBarColor.setColor(this.currentColor = this.colorHigh);
				else if (this.batteryLevel >= this.lowThreshold / 100.f)
					drawableBarColor.setColor(this.currentColor = this.colorMid);
				else
				{
					critical = true;

					drawableBarColor.setColor(this.currentColor = this.colorLow);

					if (this.animateCritical)
					{
						animator = ObjectAnimator.ofArgb(drawableBarColor,
								"color",
								this.currentColor,
								Color.TRANSPARENT);

						// The flash speeds up below 15% regardless of lowThreshold. For example,
						// with lowThreshold 20, a level of 0.18 is critical and flashes at 1000
						// ms.
						animator.setDuration(this.batteryLevel < 0.15 ? 500 : 1000);
						animator.setRepeatCount(ValueAnimator.INFINITE);

						animator.setRepeatMode(ValueAnimator.REVERSE);
						animator.start();

						this.flashAnimators.put(displayId, animator);
					}
				}

				// A single fade to transparent and back, lasting 1 second in total, runs only on
				// the refresh where refrescarDisplays saw the level change.
				if (!critical && this.animateBlink && this.levelChanged && !this.charging)
				{
					animator = ObjectAnimator.ofArgb(drawableBarColor,
							"color",
							this.currentColor,
							Color.TRANSPARENT);

					animator.setDuration(500);
					animator.setRepeatCount(1);

					animator.setRepeatMode(ValueAnimator.REVERSE);
					animator.start();

					this.changeAnimators.put(displayId, animator);
				}
			}

			// Text insets derived from the thickness; thickness 9 gives 3, 4 and 6 px. Rounder
			// ends use larger insets so the text stays clear of the curve.
			int padding = (int) (this.barThickness / 3.f);
			int halfPadding = (int) (this.barThickness / 2.f);
			int twoThirdsPadding = (int) (this.barThickness * 2.f / 3.f);

			switch (this.barOrientation)
			{
				case "0": default:

					// Corner radii pairs are ordered top-left, top-right, bottom-right,
					// bottom-left. "3" gives a pill shape with radius equal to half the thickness.
					switch (this.barCornerStyle)
					{
						case "0": default:

							drawableBarColor.setCornerRadius(0);

							switch (this.textPosition)
							{
								case "1": overlayView.setPadding(padding, 0, 0, 0); break;
								case "2": overlayView.setPadding(0,0,padding, 0); break;
								case "3": overlayView.setPadding(0, 0, 0, 0); break;
							}

							break;

						case "1":

							// Rounds only the two top corners of the horizontal bar.
							drawableBarColor.setCornerRadii(new float[]{this.barThickness, this.barThickness, this.barThickness, this.barThickness, 0, 0, 0, 0});

							switch (this.textPosition)
							{
								case "1": overlayView.setPadding(twoThirdsPadding, 0, 0, 0); break;
								case "2": overlayView.setPadding(0,0,twoThirdsPadding, 0); break;
								case "3": overlayView.setPadding(0, 0, 0, 0); break;
							}

							break;
						case "2":

							// Rounds only the two bottom corners of the horizontal bar.
							drawableBarColor.setCornerRadii(new float[]{0, 0, 0, 0, this.barThickness, this.barThickness, this.barThickness, this.barThickness});

							switch (this.textPosition)
							{
								case "1": overlayView.setPadding(twoThirdsPadding, 0, 0, 0); break;
								case "2": overlayView.setPadding(0,0,twoThirdsPadding, 0); break;
								case "3": overlayView.setPadding(0, 0, 0, 0); break;
							}

							break;
						case "3":

							drawableBarColor.setCornerRadius(this.barThickness / 2.f);

							switch (this.textPosition)
							{
								case "1": overlayView.setPadding(halfPadding, 0, 0, 0); break;
								case "2": overlayView.setPadding(0,0,halfPadding, 0); break;
								case "3": overlayView.setPadding(0, 0, 0, 0); break;
							}

							break;
					}

					break;
				case "1":


					switch (this.barCornerStyle)
					{
						case "0": default:

							drawableBarColor.setCornerRadius(0);

							switch (this.textPosition)
							{
								case "1": overlayView.setPadding(0, 0, 0, padding); break;
								case "2": overlayView.setPadding(0, padding, 0, 0); break;
								case "3": overlayView.setPadding(0, 0, 0, 0); break;
							}

							break;

						case "1":

							// Rounds the top-right and bottom-right corners, which are the right
							// side of the vertical bar.
							drawableBarColor.setCornerRadii(new float[]{0, 0, this.barThickness, this.barThickness, this.barThickness, this.barThickness, 0, 0});

							switch (this.textPosition)
							{
								case "1": overlayView.setPadding(0, 0, 0, twoThirdsPadding); break;
								case "2": overlayView.setPadding(0, twoThirdsPadding, 0, 0); break;
								case "3": overlayView.setPadding(0, 0, 0, 0); break;
							}

							break;
						case "2":

							// Rounds the top-left and bottom-left corners, which are the left side
							// of the vertical bar.
							drawableBarColor.setCornerRadii(new float[]{this.barThickness, this.barThickness, 0, 0, 0, 0, this.barThickness, this.barThickness});

							switch (this.textPosition)
							{
								case "1": overlayView.setPadding(0, 0, 0, twoThirdsPadding); break;
								case "2": overlayView.setPadding(0, twoThirdsPadding, 0, 0); break;
								case "3": overlayView.setPadding(0, 0, 0, 0); break;
							}

							break;
						case "3":

							drawableBarColor.setCornerRadius(this.barThickness / 2.f);

							switch (this.textPosition)
							{
								case "1": overlayView.setPadding(0, 0, 0, halfPadding); break;
								case "2": overlayView.setPadding(0, halfPadding, 0, 0); break;
								case "3": overlayView.setPadding(0, 0, 0, 0); break;
							}

							break;
					}

					break;
			}

			overlayView.setBackground(drawableBarColor);

			try
			{
				// addView throws if this view is already attached, and the fallback then applies
				// the new size and position to the existing window. A second failure is ignored
				// and leaves the overlay as it was.
				windowManager.addView(overlayView, windowLayout);
			}
			catch (Exception ex)
			{
				try
				{
					windowManager.updateViewLayout(overlayView, windowLayout);
				}
				catch (Exception ex2)
				{
				}
			}
		}
		else
		{
			// A hidden bar's endless flash, pulse and sweep timer are stopped, since they would
			// otherwise run on with nothing shown. Showing the bar again starts new ones.
			ValueAnimator animator = this.flashAnimators.get(displayId);

			if (animator != null)
				animator.end();

			animator = this.gradientAnimators.get(displayId);

			if (animator != null)
				animator.cancel();

			// The sweep timer belongs to the drawable, not to an animator map, so it is stopped
			// separately.
			if (overlayView != null && overlayView.getBackground() instanceof animatedGradientDrawable)
				((animatedGradientDrawable) overlayView.getBackground()).stop();

			// removeView throws when the view was never added to this window manager, for example
			// if the bar was never shown on this display; that case is ignored.
			try
			{
				if (overlayView != null)
					windowManager.removeView(overlayView);
			}
			catch (Exception ex)
			{
			}
		}
	}

	/**
	 * Posts notification id 1, the same id the other methods cancel. Tapping it opens MainActivity
	 * in a fresh task. On Android O and later, the channel is created before the notification is
	 * built.
	 */
	public final void mostrarNotificacion()
	{
		Intent i = new Intent(getApplicationContext(), MainActivity.class);
		i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

		NotificationBuilder notificación = new NotificationBuilder(getApplicationContext(), "IDCanalNotificacion");

		notificación.priority = Notification.PRIORITY_HIGH;
		notificación.contentIntent = PendingIntent.getActivity(getApplicationContext(), 0, i, PendingIntent.FLAG_IMMUTABLE);
		notificación.contentTitle = NotificationBuilder.limitText(getApplicationContext().getString(R.string.app_name));
		notificación.contentText = NotificationBuilder.limitText(getApplicationContext().getString(R.string.NotificaciónTexto1));
		notificación.visibility = Notification.VISIBILITY_PUBLIC;
		notificación.category = Notification.CATEGORY_ERROR;
		notificación.badgeIconType = Notification.BADGE_ICON_LARGE;
		notificación.setFlag(Notification.FLAG_ONGOING_EVENT, false);
		notificación.setFlag(Notification.FLAG_AUTO_CANCEL, false);
		notificación.color = 0;
		notificación.colorized = true;
		notificación.colorizedSet = true;

		Notification notification = notificación.notification;
		notification.ledARGB = 0xFFFFFFFF;
		notification.ledOnMS = 1000;
		notification.ledOffMS = 1000;
		// Clearing and then setting the bit always leaves FLAG_SHOW_LIGHTS on, so the white light
		// blinks one second on and one second off.
		notification.flags = (notification.flags & ~Notification.FLAG_SHOW_LIGHTS) | Notification.FLAG_SHOW_LIGHTS;

		notificación.showWhen = true;
		notificación.setLargeIcon(BitmapFactory.decodeResource(getApplicationContext().getResources(), R.mipmap.ic_launcher));

		BigTextNotificationStyle style = new BigTextNotificationStyle();
		style.bigText = NotificationBuilder.limitText(getApplicationContext().getString(R.string.NotificaciónTexto1));
		notificación.setStyle(style);

		NotificationHelper notificationManager = NotificationHelper.from(getApplicationContext());

		notificación.notification.icon = R.mipmap.ic_launcher_foreground;

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
		{
			ChannelFactory.prepare();
			NotificationChannel notificationChannel = ChannelFactory.create(
					getApplicationContext().getString(R.string.nombre_canal_notificación));

			notificationChannel.setDescription(getApplicationContext().getString(R.string.descripción_canal_notificación));
			ChannelDefaults.apply(notificationChannel);
			ChannelFactory.applySettings(notificationChannel);
			ChannelFactory.applyExtras(notificationChannel);

			NotificationHelper.ChannelCompat.createChannel(notificationManager.manager, notificationChannel);
		}

		Notification n = notificación.build();

		// When the built notification asks for the side channel, it is queued to a shared
		// side-channel handler and any regular post under id 1 is cancelled; otherwise it is
		// posted directly.
		if (n.extras != null && n.extras.getBoolean("android.support.useSideChannel"))
		{
			NotificationHelper.NotifyTask task = new NotificationHelper.NotifyTask(
				    notificationManager.context.getPackageName(), 1, null, n);

			synchronized (NotificationHelper.lock)
			{
				// The side-channel manager is created lazily inside the lock so concurrent callers
				// share a single instance.
				if (NotificationHelper.sideChannel == null)
					NotificationHelper.sideChannel = new NotificationHelper.SideChannelManager(
							notificationManager.context.getApplicationContext());
				NotificationHelper.sideChannel.handler.obtainMessage(
					0, task)
						.sendToTarget();
			}

			notificationManager.manager.cancel(null, 1);
		}
		else notificationManager.manager.notify(null, 1, n);
	}

	/**
	 * Battery state that refrescarDisplays writes and updateOverlay reads. batteryLevel is a
	 * fraction starting at 1, levelChanged is true only for a refresh that saw a new level,
	 * plugged is the raw EXTRA_PLUGGED value (or -1), and currentColor is the colour chosen last.
	 */
	public float batteryLevel = 1.f;
	public boolean levelChanged = false, charging = false;
	public int plugged = 0;
	public int currentColor;

	/**
	 * GradientDrawable that, in sweep mode, also paints a mirrored linear gradient shifted by a
	 * TimeAnimator on every frame. The no-argument constructor gives a plain shape whose timer has
	 * no listener, so starting or stopping it changes nothing on screen.
	 */
	public static class animatedGradientDrawable extends GradientDrawable implements Animatable
	{
		/**
		 * The mode is fixed at construction and checked in draw, onBoundsChange and updateShader.
		 */
		public static final int GRADIENT_NONE = 0, GRADIENT_SWEEP = 1, GRADIENT_SHIMMER = 2;

		public final Paint paint = new Paint();
		public final TimeAnimator timer = new TimeAnimator();

		/**
		 * Rebuilt from the current bounds whenever they change, so the gradient always spans the
		 * bar's length.
		 */
		public LinearGradient gradient;

		public final boolean vertical;
		/**
		 * Translation in pixels along the bar, rewritten on each timer tick and applied in draw.
		 */
		public float offset;

		public final int gradientMode, color;

		/**
		 * duration is a speed in pixels per second: after t ms the shift is duration × t / 1000.
		 * reverse flips the direction. For example, a horizontal bar with speed 800 is shifted 400
		 * px after 500 ms, or 1 − 400 = −399 px when reversed.
		 */
		public animatedGradientDrawable(int gradientMode, final boolean vertical,
										final boolean reverse,
										final int color,
										final float duration)
		{

			this.gradientMode = gradientMode;
			this.vertical = vertical;

			this.color = color;

			if (gradientMode == GRADIENT_SWEEP)
			{
				// Bounds are still the drawable's initial rectangle here; onBoundsChange builds
				// the real shader once the view sizes the background.
				updateShader(getBounds());

				this.paint.setShader(gradient);

				this.timer.setTimeListener(new TimeAnimator.TimeListener()
				{
					@Override
					public final void onTimeUpdate(final TimeAnimator animation,
												   final long totalTime,
												   final long deltaTime)
					{
						if (vertical)
						{
							// For vertical bars the non-reversed case uses 1 − res, moving the
							// pattern upward, which matches the bottom-to-top gradient.
							float res = duration * totalTime/1000.f;

							offset =  (!reverse)
									? 1.f - res
									: res;
						}
						else offset =  (reverse)
								? 1.f - (duration * totalTime/1000.f)
								: (duration * totalTime/1000.f);

						// Requests a redraw so each tick's new offset appears on screen.
						invalidateSelf();
					}
				});
			}
		}

		/**
		 * The gradient runs along the bar: left to right when horizontal, bottom to top when
		 * vertical. It goes from the faint colour at 0 to full colour from 25% of the length on,
		 * and MIRROR tiling turns the shift into a repeating band. For example, on a 1000 px bar
		 * the colour is full from 250 px.
		 */
		public final void updateShader(final Rect bounds)
		{
			if (this.gradientMode == GRADIENT_SWEEP)
				this.gradient = new LinearGradient(
					0, vertical ? bounds.height() : 0, !vertical ? bounds.width() : 0, 0,
					new int[] {(color & 0x20FFFFFF), color, color},
					new float[] {0.f, .25f, 1.f},
					Shader.TileMode.MIRROR);
		}

		public animatedGradientDrawable()
		{
			this.gradientMode = GRADIENT_NONE;
			this.vertical = false;
			this.color = 0;
		}

		/**
		 * Reports a transparent drawable, matching the transparent pixel format of the overlay
		 * window.
		 */
		@Override
		public final int getOpacity()
		{
			return PixelFormat.TRANSPARENT;
		}

		/**
		 * In sweep mode, it clips to the bounds, shifts the canvas by offset and fills it with the
		 * gradient paint; super.draw then paints the GradientDrawable's own shape over it.
		 */
		@Override
		public final void draw(final Canvas canvas)
		{
			if (this.gradientMode == GRADIENT_SWEEP)
			{
				canvas.clipRect(this.getBounds());
				if (vertical) canvas.translate(0, offset);
				else canvas.translate(offset, 0);
				canvas.drawPaint(paint);
			}

			super.draw(canvas);
		}

		/**
		 * Alpha and colour-filter requests are ignored by this drawable.
		 */
		@Override
		public final void setAlpha(int i)
		{}

		@Override
		public final void setColorFilter(ColorFilter cf)
		{}

		/**
		 * Reflects only the sweep timer; the ValueAnimators that recolour the drawable are tracked
		 * by the service maps instead.
		 */
		@Override
		public final boolean isRunning()
		{
			return this.timer.isRunning();
		}

		@Override
		public final void onBoundsChange(final Rect bounds)
		{
			super.onBoundsChange(bounds);

			if (this.gradientMode == GRADIENT_SWEEP || this.gradientMode == GRADIENT_SHIMMER)
			{
				updateShader(bounds);

				paint.setShader(gradient);
			}
		}

		@Override
		public final void start()
		{
			this.timer.start();
		}

		@Override
		public final void stop()
		{
			this.timer.cancel();
		}
	}

	/**
	 * Reads the battery state and shows or hides the bar on every display. It must run after
	 * inicializar, because it uses the preferences and the displayEnabled snapshot.
	 */
	public final void refrescarDisplays(DisplayManager displayManager)
	{
		// With a null receiver, registerReceiver only returns the sticky ACTION_BATTERY_CHANGED
		// intent and registers nothing.
		Intent batteryStatusIntent = registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));

		// Level divided by scale; 87 out of 100 gives 0.87. Missing extras default to 1, so a
		// missing level and scale read as 1/1 = full.
		float newBatteryLevel = (float) batteryStatusIntent.getIntExtra(BatteryManager.EXTRA_LEVEL, 1) / batteryStatusIntent.getIntExtra(BatteryManager.EXTRA_SCALE, 1);

		int status = batteryStatusIntent.getIntExtra(BatteryManager.EXTRA_STATUS, -1);

		// Only the CHARGING status counts, so FULL or any other status uses the level colours
		// instead of the charging animation.
		this.charging = status == BatteryManager.BATTERY_STATUS_CHARGING;

		this.plugged = batteryStatusIntent.getIntExtra(
				BatteryManager.EXTRA_PLUGGED, -1);

		// Reset on each call, so the one-shot blink fires only on the refresh where the level
		// actually changed.
		this.levelChanged = false;

		if (this.batteryLevel != newBatteryLevel)
		{
			this.levelChanged = true;
			this.batteryLevel = newBatteryLevel;
		}

		// Ids of the displays chosen for the bar, stored as strings; when the set is absent it
		// holds only the default display.
		Set<String> conjuntoPan1 = AppGlobals.preferences.getStringSet("prefPan1", Collections.singleton(String.valueOf(DEFAULT_DISPLAY)));


		boolean activado = false;

		for (Display display : displayManager.getDisplays())
		{
			int displayId = display.getDisplayId();

			boolean habilitado = AppGlobals.preferences.getBoolean("prefOpc1_" + displayId, true);

			// A display is hidden if it is not in the set, or if its "prefOpc1_" value is now
			// false while the snapshot from inicializar was true. For example, a listed display
			// whose preference and snapshot are both false is still shown. Otherwise its settings
			// are loaded and then shown.
			if (!conjuntoPan1.contains(String.valueOf(displayId)) || (!habilitado &&
					Boolean.TRUE.equals(this.displayEnabled.get(displayId))))
				updateOverlay(displayId, false);
			else
			{
				activado = true;

				cargarPreferenciasPantalla(displayId);

				updateOverlay(displayId, true);
			}
		}

		// If no display qualified, the default display is loaded and shown when its enabledDefault
		// is true or its snapshot is not true. "prefPan2" then records it, and commit writes the
		// change synchronously.
		if (!activado)
		{
			int primeraPantalla = DEFAULT_DISPLAY;

			cargarPreferenciasPantalla(primeraPantalla);
			updateOverlay(primeraPantalla, this.enabledDefault
					|| !Boolean.TRUE.equals(this.displayEnabled.get(primeraPantalla)));

			SharedPreferences.Editor editor = AppGlobals.preferences.edit();

			editor.putString("prefPan2", String.valueOf(primeraPantalla));
			editor.commit();
		}
	}


	/**
	 * On Android R and later, each non-null event is handed to AccessibilityEventTask on the main
	 * thread after a 1 second delay; earlier versions ignore events.
	 */
	@Override
	public final void onAccessibilityEvent(final AccessibilityEvent accessibilityEvent)
	{
		if (accessibilityEvent != null)
		{
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
				new Handler(Looper.getMainLooper()).postDelayed(new AccessibilityEventTask(
					this, accessibilityEvent), 1000);
		}
	}

	@Override
	public final void onDestroy()
	{
		// When the bar was on, notification id 1 is posted once so that stopping the service
		// leaves a notice; onServiceConnected cancels it again.
		super.onDestroy();

		if (barEnabled && !this.notificationShown)
		{
			mostrarNotificacion();
			this.notificationShown = true;
		}

		// unregisterReceiver throws IllegalArgumentException for a receiver that was never
		// registered, such as when onServiceConnected never ran; that case is ignored.
		try
		{
			unregisterReceiver(screenOnReceiver);
		}
		catch (IllegalArgumentException ex){}

		DisplayManager displayManager = (DisplayManager) getSystemService(Context.DISPLAY_SERVICE);

		if (this.displayListener != null)
		{
			displayManager.unregisterDisplayListener(this.displayListener);
			this.displayListener = null;
		}

		// Overlays are removed while displayContexts is still set, so updateOverlay can reach each
		// display's window manager.
		for (Display display : displayManager.getDisplays())
			updateOverlay(display.getDisplayId(), false);

		if (this.scheduler != null)
		{
			this.scheduler.shutdownNow();
			this.scheduler = null;
		}

		if (this.batteryReceiver != null)
		{
			unregisterReceiver(this.batteryReceiver);
			this.batteryReceiver = null;
		}
	}

	@Override
	public final void onInterrupt()
	{
		if (barEnabled && !this.notificationShown)
		{
			mostrarNotificacion();
			this.notificationShown = true;
		}
	}

	/**
	 * Re-running inicializar on each start command re-applies preference changes and the bar or
	 * widget state.
	 */
	@Override
	public final int onStartCommand(final Intent intent, final int flags, final int startId)
	{
		inicializar();

		return super.onStartCommand(intent, flags, startId);
	}

	@Override
	public final void onServiceConnected()
	{
		super.onServiceConnected();

		// The service is running again, so the notice posted by onDestroy or onInterrupt is
		// withdrawn.
		NotificationHelper.from(getApplicationContext()).manager.cancel(null, 1);
		this.notificationShown = false;

		inicializar();

		// Each connection registers a new screen-on receiver and keeps only the latest one, which
		// onDestroy unregisters.
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction(Intent.ACTION_SCREEN_ON);
		registerReceiver(screenOnReceiver = new ScreenOnReceiver(this),
				intentFilter);
	}
}
