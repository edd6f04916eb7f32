/*
 * Reports the pixel width and height of the default display through the WindowManager system
 * service.
 */
package velrolin.myapplication.app;

import android.content.Context;
import android.view.Display;
import android.view.WindowManager;

public class ScreenSize {
	/**
	 * 获取当前屏幕的宽度
	 * @param context
	 */
	public static float getScreenWidth(Context context){
		WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		Display display = wm.getDefaultDisplay();
		// Display.getWidth returns an int, which is widened to float here.
		return display.getWidth();
	}

	/**
	 * 获取当前屏幕的高度
	 * @param context
	 */
	public static float getScreenHeight(Context context){
		WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		Display display = wm.getDefaultDisplay();
		return display.getHeight();
	}

}
