/*
 * Gathers the keys, status codes, request codes and limits that the app's screens, services and
 * network calls share, grouped into nested interfaces whose fields are implicitly public static
 * final. AppUtils writes intent extras under the IntentExtrasKey keys and DetailActivity reads
 * them back. DetailActivity also matches clicked URLs against the WebConstURLClickChecks
 * substrings and compares upload events against UploadFileStatus. AxisApp passes upload data to
 * the service under ExtraBundleKey.VIDEO.
 */
package com.dortedex.elearning;

public class AppConstant {

    public interface APIHeadersKey{


    }

    /**
     * These limits are decimal, so 10000000 bytes is about 9.5 MB in the 1024-based units that
     * AppUtils.getFileSize reports.
     */
    public static final long MAX_FILE_SIZE_VIDEO = 10000000; // 10 MB
    public static final long MAX_FILE_SIZE_AUDIO = 5000000; // 5 MB
    public interface PermissionRequestCode {
        int REQUEST_APP_SETTINGS=100;
        int REQUEST_PERMISSION_WRITE_EXTERNAL_STORAGE=101;
    }

    public interface ApiCallHeaderConst{



    }
    public interface ApiCallRequestGlobalConst {
        String DEVICE_TYPE = "device_type";
        String app_id = "app_id";
        String app_version = "app_version";
        String device_id = "device_id";
    }
    /**
     * Upload.BUFFER_SIZE holds the same value as a separate constant, so changing one does not
     * change the other.
     */
    public static final int BUFFER_SIZE = 500000;
    public interface Upload {
         String PACKET_SENT = "2";
         int BUFFER_SIZE = 500000;
         int STATUS_UPLOADING=2;
    }
    public interface  UploadQueueDataType{
         String OTHERS="others";
         String AXIS="axis";
    }
    /**
     * The codes are strings, so callers must compare them with equals or a String switch, not ==.
     * The values "1" and "0" mean the same here as in UploadFileStatus.
     */
    public interface  ApiStatus {
        String ACCESS_FORBIDDEN = "4";
        String SUCCESS = "1";
        String FAILED = "0";
        String STATUS_TWO = "2";
    }
    public interface UploadFileStatus {
        String SUCCESS = "1";
        String FAILED = "0";
        String UNBOUND_SERVICE = "4";
        String QUEUE_FULL = "3";
        String PROGRESS = "2";

    }


    public interface ApiCallConstValue {
        String APP_ID = "dap";
        String DEVICE_TYPE = "android";
    }

    public interface StandardVideoSize {

        int WIDTH = 512;
        int HEIGHT= 288;
    }


    public interface ExtraBundleKey {
        String VIDEO  = "video";
    }

    /**
     * Package-private, so only classes in com.dortedex.elearning can read these keys.
     */
    interface IntentExtrasKey {
         String DETAIL_PAGE_BASE_URL ="detail_page_base_url" ;
         String COOKIES = "cookies";
    }
 /**
  * DetailActivity tests these with String.contains, so each is a substring rather than a whole
  * URL. For example, ZOOM_URL matches any link that has "zoom" anywhere in it.
  */
 interface WebConstURLClickChecks {

     String SSO_URL = "saml/sso.jsp";
    String EXAM_URL = "exam-system.php";
    String QUESTION_CLICK = "Assedere";
     String FEEDBACK_URL = "feedback?";
     String GO_TO_MEETING_URL = "gotomeeting";
     String MICROSOFT_MEETING_URL = "teams.microsoft.com";
     String ZOOM_URL = "zoom";
     String NEW_TAKE_BUTTON_URL = "pyp_record";
     String GLOBAL_REDIRECT_MEETING_URL = "session-join";
     String LINKED_IN_BOTTOM = "https://www.linkedin.com/company/partner-one/?viewAsMember=true";
     String IFBI_BOTTOM = "https://www.partner-one.example/";
     String NIIT_BOTTOM= "https://www.vendor.example/";
     String PRIVACY_POLICY_URL = "https://www.lms.example/pages/termconditions.aspx";


 }
 interface StartActivityRequestCode{

     /**
      * VIDEO_UPLOAD_REQUEST_CODE and INPUT_FILE_REQUEST_CODE share the value 1000, so a result
      * handler keyed on the code alone sees the same number for both.
      */
     int VIDEO_UPLOAD_REQUEST_CODE = 1000;
     int AUDIO_UPLOAD_REQUEST_CODE = 1001;
 }
    public static final int INPUT_FILE_REQUEST_CODE = 1000;
}
