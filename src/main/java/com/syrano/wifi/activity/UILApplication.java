/*
 * Application subclass that sets up process-wide services at start. It configures Universal Image
 * Loader, then either installs CrashLogHandler as the default uncaught-exception handler or, when
 * logging is off, deletes the log directory. It also owns the date formats and the writeLog helper
 * used by the crash handler, and keeps a static reference to itself.
 */
package com.syrano.wifi.activity;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Application;
import android.content.Context;
import android.os.Build;

import com.syrano.commom.CommonUtil;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class UILApplication extends Application {

    private static UILApplication instance ;
	/**
	 * Timestamp format for the time line inside each crash entry.
	 */
	@SuppressLint("SimpleDateFormat")
	static final DateFormat dateTimeFormat =
	        new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss");

	@SuppressLint("SimpleDateFormat")
	private static final DateFormat dayFormat =
	        new SimpleDateFormat("yyyy_MM_dd");
	/**
	 * Built when this class is first loaded, before onCreate replaces the default handler. So
	 * CrashLogHandler captures the handler that was in place before it, not itself.
	 */
	private static Thread.UncaughtExceptionHandler exceptionHandler = new CrashLogHandler();
	
    @Override
	@TargetApi(Build.VERSION_CODES.GINGERBREAD)
    public void onCreate() {
        super.onCreate();
        initImageLoader(getApplicationContext());
		if (CommonUtil.isLogEnabled()) {
			Thread.setDefaultUncaughtExceptionHandler(exceptionHandler);
		} else {
			CommonUtil.deleteRecursively(new File(CommonUtil.getLogDir()));
		}

        instance = this;
    }

	public static void initImageLoader(Context context) {
        File cacheDir = com.nostra13.universalimageloader.utils.StorageUtils.getCacheDirectory(context);

        com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache discCache = new com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache(cacheDir);
        // Images go to an unlimited disk cache in the app cache directory with MD5 file names.
        // Three loader threads take requests newest first (LIFO), and memory keeps only one size
        // of each image.
        ImageLoaderConfiguration configuration = new ImageLoaderConfiguration.Builder(context).diskCache(discCache).diskCacheSize(20).threadPoolSize(3)
                .tasksProcessingOrder(QueueProcessingType.LIFO).memoryCache(new com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache())
                .diskCacheFileNameGenerator(new com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator()).diskCacheSize(200).denyCacheImageMultipleSizesInMemory().build();
        ImageLoader.getInstance().init(configuration);
	}

	public static UILApplication getInstance() {
		if(instance == null)
			instance = new UILApplication();
		return instance;
	}

	protected static void writeLog(String s) {
		File path = new File(CommonUtil.getLogDir());
		// The file name comes from dayFormat, and the append flag below collects every entry of
		// one day in the same log_yyyy_MM_dd.txt file.
		String name = "log_" + dayFormat.format(new Date()) + ".txt";
		File file = new File(path, name);
		FileOutputStream fos = null;
		try {
			fos = new FileOutputStream(file, true);
			fos.write(s.getBytes());
			fos.close();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
