/*
 * Static helpers that open the app's screens and answer small file and device questions. Each open
 * method builds an explicit Intent that carries the target under
 * IntentExtrasKey.DETAIL_PAGE_BASE_URL, which DetailActivity reads back. The method does nothing
 * when the context or target string is null or empty. The device helpers reach the system through
 * AxisApp.getInstance(), so they depend on the application's onCreate having already run.
 */
package com.dortedex.elearning;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;

import com.dortedex.elearning.utils.LogManager;

import java.io.File;

public class AppUtils {


    public static void openDetailWebWindow(Context context, String url, String cookies)
    {
        if(url!=null && !url.isEmpty() && context!=null)
        {
            Intent intent = new Intent(context, DetailActivity.class);
            intent.putExtra(AppConstant.IntentExtrasKey.DETAIL_PAGE_BASE_URL, url);
            intent.putExtra(AppConstant.IntentExtrasKey.COOKIES, cookies);
            context.startActivity(intent);
        }

    }
    /**
     * The slide animation is applied only when the caller is MainActivity or DetailActivity, and
     * it comes after startActivity. Any other context gets the default transition.
     */
    public static void openOtherHelperUrlWebWindow(Context context, String url, String cookies)
    {
        if(url!=null && !url.isEmpty() && context!=null)
        {
            Intent intent = new Intent(context, OtherHelperUrlOpenActivity.class);
            intent.putExtra(AppConstant.IntentExtrasKey.DETAIL_PAGE_BASE_URL, url);
            intent.putExtra(AppConstant.IntentExtrasKey.COOKIES, cookies);
            context.startActivity(intent);
            if(context instanceof MainActivity) {
                ((MainActivity)context).overridePendingTransition( R.anim.slide_down, R.anim.slide_up);
            }else if(context instanceof DetailActivity)
            {
                ((DetailActivity)context).overridePendingTransition( R.anim.slide_down, R.anim.slide_up);

            }
        }

    }
    public static void openRecordingScreen( Context context) {
        if(context!=null)
        {
            context.startActivity(new Intent(context, RecordingActivity.class));
        }
    }

    /**
     * The PDF path travels under the same URL key that DetailActivity uses, and no cookies are
     * sent.
     */
    public static void openPDFWebView(Context context, String filePath)
    {
        if(filePath!=null && !filePath.isEmpty() && context!=null) {
            Intent intent = new Intent(context, PDFActivity.class);
            intent.putExtra(AppConstant.IntentExtrasKey.DETAIL_PAGE_BASE_URL, filePath);
            context.startActivity(intent);
            if(context instanceof MainActivity) {
                ((MainActivity)context).overridePendingTransition( R.anim.slide_down, R.anim.slide_up);
            }else if(context instanceof DetailActivity)
            {
                ((DetailActivity)context).overridePendingTransition( R.anim.slide_down, R.anim.slide_up);

            }
        }

    }


   /**
    * Returns false when the lookup throws, for example when getInstance() is still null.
    */
   public static boolean checkCameraHardware() {
       boolean isCameraExists = false;
       try{
           isCameraExists = AxisApp.getInstance().getPackageManager()
                  .hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY);
       } catch (Exception e) {

           LogManager.printStackTrace(e);
       }
        return isCameraExists;
    }

    /**
     * The units come from integer division by 1024, which truncates. For 1,572,864 bytes that
     * gives 1536 KB and then 1 MB, so the result is "1 MB". For 1023 bytes it gives "1023 B". A
     * null file or empty path returns a single space, and a file that does not exist has length 0,
     * giving "0 B".
     */
    public  static String getFileSize(File file) {
    String size = " ";
        if (file != null && file.getPath() != null && !file.getPath().isEmpty()) {
            final long fileSize = file.length();
            final long oneKB = 1024;
            long inBytes = fileSize;
            long inKB = inBytes / oneKB;
            long inMB = inKB / oneKB;
            if (inMB >= 1) {
                size = inMB + " MB";
            } else if (inKB >= 1) {
                size = inKB + " KB";
            } else {
               size = inBytes + " B";
            }
        }
        return size;
    }

    public static int getDefaultCameraQuality() {
        return 0;
    }

    /**
     * Returns false when the file is absent or the delete fails. A null path throws inside new
     * File and is caught and logged, so it also returns false.
     */
    public static boolean deleteFileIfExist(String filePath){
        boolean isDeleted= false;
        try{
            File file=new File(filePath);
            if(file.exists()){
                isDeleted= file.delete();
            }
        }catch (Exception e){
            LogManager.printStackTrace(e);
        }
        return isDeleted;
    }

    /**
     * Depends on AxisApp.getInstance() being set, because a null instance throws here uncaught.
     */
    public static String getDeviceId(){
        return  Settings.Secure.getString(AxisApp.getInstance().getContentResolver(),
                Settings.Secure.ANDROID_ID);
    }

}
