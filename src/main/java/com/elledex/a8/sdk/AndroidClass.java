/*
 * Bridges a Unity game and a native Android payment and account SDK through string-in, string-out
 * static calls. The game calls CallMethod with a method name and a string argument, and gets back
 * a string result, usually "true" or "false". SDK results arrive later on the callback registered
 * in InitSDK, which turns them into pipe-separated messages and pushes them back to Unity through
 * OnMessage. Login ids, init status, config and the cached device id live in static fields shared
 * by all calls. InitSDK must run before Login, Buy or the role reporting calls, and the onMy*
 * methods pass activity lifecycle events on to the SDK.
 */
package com.elledex.a8.sdk;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StatFs;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

import com.dcproxy.framework.bean.DcPayParam;
import com.dcproxy.framework.bean.DcRoleParam;
import com.dcproxy.framework.callback.DcResultCallback;
import com.dcproxy.openapi.JyslSDK;
import com.unity3d.player.UnityPlayer;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.json.JSONException;
import org.json.JSONObject;

public class AndroidClass extends Activity {
    /**
     * Parsed contents of the "game_cfg" asset, filled lazily by GetCfgValue on its first
     * successful parse; it stays null after a failed parse, so the next call reads and parses the
     * asset again.
     */
    static JSONObject game_cfg_json;
    public static native synchronized void LuaSetAssetManager(AssetManager am);
    public static native synchronized void SetAssetManager(AssetManager am);
    static {
        System.loadLibrary("lzma");
        System.loadLibrary("tolua");
    }
    public static boolean isOpenWeb = false;
    /**
     * Delivers a message to the Unity GameObject "GameMainLoop" by calling its OnPlatformMessage
     * method; messages are either a bare token such as "payfailed" or a token and a JSON payload
     * joined by "|".
     */
    public static void OnMessage(String msg){
        Log.d("OnMessage",msg);
        UnityPlayer.UnitySendMessage("GameMainLoop","OnPlatformMessage",msg);
    }
    /**
     * Dispatches a Unity call by exact, case-sensitive method name. Unknown names return "false";
     * "ApplyRecordAudioPermission" and "openCustomerserviceCenter" leave the default "true". Both
     * "GetIMEI" and "DeviceGUID" reach DeviceGUID. Exceptions thrown by a handler are not caught
     * here, so they reach the caller.
     */
    public static String CallMethod(String method,String arg){
        String ret="true";
        switch (method){
            case "Init":ret=Init(arg);break;
            case "InitComplete":ret=InitComplete(arg);break;
            case "Login":ret=Login();break;
            case "Logout":ret=Logout();break;
            case "Device":ret= Device();break;
            case "MakeOrder":ret= MakeOrder(arg);break;
            case "Buy":ret= Buy(arg);break;
            case "ExitSDK":ret= ExitSDK();break;
            case "GetIMEI":ret=DeviceGUID();break;
            case "DataPath":ret=DataPath();break;
            case "PackageName":ret=PackageName(arg);break;
            case "InitAssetManager":ret = InitAssetManager(); break;
            case "ExendedFunction":ret = ExendedFunction(arg); break;
            case "AvailMemory":ret = AvailMemory(arg);break;
            case "OpenURL":ret=OpenURL(arg);break;
            case "DeviceGUID":ret=DeviceGUID();break;
            case "ExitAndRestart":ret=ExitAndRestart(arg);break;
            case "UnzipStart":ret=UnzipStart(arg);break;
            case "UnzipFinish":ret=UnzipFinish(arg);break;
            case "UpdateStart":ret=UpdateStart(arg);break;
            case "UpdateComplete":ret=UpdateComplete(arg);break;
            case "ClickEnter":ret=ClickEnter(arg);break;
            case "SelectServer":ret=SelectServer(arg);break;
            case "OpenCreateRolePage":ret=OpenCreateRolePage(arg);break;
            case "CreateRole":ret=CreateRole(arg);break;
            case "EnterGame":ret=EnterGame(arg);break;
            case "LevelUpdate":ret=LevelUpdate(arg);break;
            case "GetChannelID":ret=GetChannelID();break;
            case "SetSdk":ret= SetSdk(arg);break;
            case "ThirdPlatform":ret=ThirdPlatform();break;
            case "GetBattery":ret= GetBattery();break;
            case "SetBrightness":ret=SetBrightness(arg);break;
            case "GetFileFromAsset":ret=GetFileFromAsset(arg);break;
            case "GetDeviceFreeSpace":ret=GetDeviceFreeSpace();break;
            case "GetSDCardFreeSpace":ret=GetSDCardFreeSpace();break;
            case "GetNetWorkType":ret=GetNetWorkType();break;
            case "GetDeviceModel":ret=GetDeviceModel();break;
            case "GetPartnerId":ret=GetPartnerId();break;
            case "GetGameId":ret=GetGameId();break;
            case "GetPackageName":ret=GetPackageName();break;
            case "GetGameIsTiShen":ret=GetGameIsTiShen();break;
            case "ClipBoardCopy":ret=ClipBoardCopy(arg);break;
            case "ClipBoardPaste":ret=ClipBoardPaste(arg);break;
            case "GetAppVersion":ret=GetAppVersion();break;
            case "ApplyRecordAudioPermission":break;
            case "OpenWebView":ret=OpenWebView(arg);break;
            case "GetPlatformID":ret=GetPlatformID();break;
            case "GetCfgValue":ret=GetCfgValue(arg);break;
            case "openCustomerserviceCenter": openCustomerserviceCenter(); break;
            case "GetCheckIdCard":ret=GetCheckIdCard();break;
            case "showIDCardDialog":ret=showIDCardDialog();break;
            default:ret="false";break;
        }

        // Every dispatched call is logged with its argument and result, including JSON order and
        // role payloads.
        Log.i("Unity","CallMethod:"+method+",arg:"+arg+",result:"+ret);
        return ret;
    }

    /**
     * Prefers the app's external files directory and falls back to internal files when external
     * storage is unavailable. It returns "" when no Unity activity exists yet.
     */
    public static String DataPath(){
        Log.d("Unity","Get DataPath====");
        if(UnityPlayer.currentActivity!=null){
            String path;
            if(UnityPlayer.currentActivity.getExternalFilesDir(null)!=null){
                path=UnityPlayer.currentActivity.getExternalFilesDir(null).getAbsolutePath();
            }else{
                path=UnityPlayer.currentActivity.getFilesDir().getAbsolutePath();
            }
            // Callers can join file names directly, e.g. ".../files" becomes ".../files/".
            if(!path.endsWith("/") && !path.endsWith("\\")){
                path+="/";
            }
            return path;
        }
        return "";
    }
    public static String PackageName(String arg){
        return UnityPlayer.currentActivity.getBaseContext().getPackageName();
    }
    /**
     * Gives the same AssetManager to both native sides so that native code can read packaged
     * assets; this has to run before native code opens assets.
     */
    public static String InitAssetManager(){
        AssetManager am=UnityPlayer.currentActivity.getAssets();
        SetAssetManager(am);
        LuaSetAssetManager(am);
        return "true";
    }
    public static String Init(String arg) {
        return "true";
    }
    public static String ExendedFunction(String arg){
        return "true";
    }
    private static String imei=null;
    private static String userId="";
    /**
     * Adds device=1 and the device id to the payload, then posts "request|<method>|<json>" to
     * Unity. A JSON error is only printed, and the message is still sent.
     */
    static void SendLogin(String method,JSONObject arg){
        try {
            arg.put("device",1);
            arg.put("imei",DeviceGUID());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        OnMessage("request|"+method+"|"+arg.toString());
    }
    private static boolean isInitSuccess = false;
    /**
     * Registers the result callback before init and onCreate, so that results produced during init
     * already reach it. The callback keys on the integer result code and either updates static
     * state or forwards a message to Unity.
     */
    public static void InitSDK(Activity that, Bundle savedInstanceState){
        JyslSDK.getInstance().setResultCallback(new DcResultCallback() {
            @Override
            public void onResult(int code, JSONObject jsonObject) {
                switch (code) {
                    case 1:
                        // Stores the game and partner ids that GetGameId and GetPartnerId return
                        // later, and sets the flag that InitComplete reports.
                        Log.d("Unity", "初始化成功"+jsonObject.toString());
                        try {
                            gameId = jsonObject.getString("game_id");
                            partnerId = jsonObject.getString("partner_id");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        isInitSuccess = true;
                        break;
                    case 2:
                        Log.d("Unity", "初始化失败");
                        // On failure, init is started again from inside the callback, so repeated
                        // failures keep retrying with no limit.
                        JyslSDK.getInstance().init(UnityPlayer.currentActivity);
                        break;
                    case 3:
                        Log.d("Unity", "登录成功");
                        try {
                            // Builds the login payload from the SDK's userid and token plus the
                            // value set by SetSdk, the partner id stored at init and the package
                            // name; SendLogin then adds the device fields before sending.
                            userId = jsonObject.getString("userid");
                            String token = jsonObject.getString("token");
                            Log.d("Unity", "userid:" + userId);
                            JSONObject arg = new JSONObject();
                            arg.put("sess", token);
                            arg.put("uid",userId);
                            arg.put("sdk",sdk);
                            arg.put("partnerid",GetPartnerId());
                            arg.put("packagename", UnityPlayer.currentActivity.getPackageName());
                            SendLogin("login", arg);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        break;
                    case 4:
                        Log.d("Unity", "demo登录失败");
                        OnMessage("loginfailed");
                        break;
                    case 7:
                        Log.d("Unity", "注销成功");
                        // The user id is cleared on every logout. "relogin" is sent to Unity only
                        // when the logout did not come from Logout, and the flag is reset so that
                        // the next SDK-side logout is reported.
                        userId = "";
                        if(!isLogout){
                            OnMessage("relogin");
                        }
                        isLogout = false;
                        break;
                    case 8:
                        Log.d("Unity", "注销失败");
                        isLogout = false;
                        break;
                    case 9:
                        Log.d("Unity", "支付成功:"+jsonObject.toString());
                        // The SDK's payment result JSON is passed to Unity unchanged after
                        // "paysuccess|".
                        OnMessage("paysuccess|"+jsonObject.toString());
                        break;
                    case 10:
                        Log.d("Unity", "已支付，等待确认");
                        OnMessage("paywait");
                        break;
                    case 11:
                        Log.d("Unity", "支付失败");
                        OnMessage("payfailed");
                        break;
                    case 12:
                        Log.d("Unity", "游戏开发商处理游戏关闭游戏逻辑");
                        OnMessage("exitgame");
                        break;
                    case 13:
                        Log.d("Unity", "支付取消");
                        OnMessage("paycancel");
                        break;

                    case 14:
                        Log.d("Unity", "未登录情况下回调关闭退出游戏框");
                        break;
                    case 16:
                        try {
                            int status = jsonObject.optInt("status");
                            int bindTime = jsonObject.optInt("bind_time");
                            JSONObject sfc_msg = new JSONObject();
                            sfc_msg.put("id_status", status);
                            sfc_msg.put("bind_time", bindTime);
                            if (bindTime > 0 && status == 1) {
                                Log.d("Unity", "实名认证成功");
                            } else if (status == 2) {
                                Log.d("Unity", "认证中");
                            } else if (status == 3) {
                                Log.d("Unity", "重新认证");
                            } else {
                                Log.d("Unity", "取消认证");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        break;
                    case 17:
                        try {
                            // Only a verified status (1) with a positive bind_time posts
                            // "GetCheckIdCard|{id_status,bind_time}" to Unity; the other statuses
                            // are only logged.
                            int status = jsonObject.optInt("id_checks");
                            int bindTime = jsonObject.optInt("bind_time");
                            JSONObject sfc_msg = new JSONObject();
                            sfc_msg.put("id_status", status);
                            sfc_msg.put("bind_time", bindTime);
                            if (bindTime > 0 && status == 1) {
                                Log.d("Unity", "认证成功");
                                OnMessage("GetCheckIdCard|"+sfc_msg.toString());
                            } else if (status == 2) {
                                Log.d("Unity", "认证中");
                            } else if (status == 3) {
                                Log.d("Unity", "重新认证");
                            } else {
                                Log.d("Unity", "认证失败");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        break;

                }
            }
        });
        // Init and onCreate run against UnityPlayer.currentActivity rather than the passed
        // activity, so the Unity activity must already exist.
        JyslSDK.getInstance().init(UnityPlayer.currentActivity);
        JyslSDK.getInstance().onCreate(savedInstanceState);
    }
    /**
     * Lets Unity poll for initialization, since init finishes asynchronously through the callback.
     */
    public static String InitComplete(String arg) {
        if(isInitSuccess){
            return "true";
        }
        return "false";
    }
    public static String Login() {
        JyslSDK.getInstance().login();
        return "true";
    }
    private static boolean isLogout = false;
    /**
     * Sets the flag before calling logout, so that the callback can tell a logout the game
     * requested from one started on the SDK side.
     */
    public static String Logout(){
        isLogout = true;
        JyslSDK.getInstance().logout();
        return "true";
    }
    public static String Device(){
        return "1";
    }
    public static String MakeOrder(String data) {

        return "true";
    }
    /**
     * Expects a JSON object with order_id, product_id, product_name, product_desc, server_id,
     * server_name, role_id, role_name, role_level and product_price. If any key is missing or has
     * the wrong type, it returns "false" and pay is never called. The real outcome comes later
     * through the callback.
     */
    public static String Buy(String arg) {
        try {
            Log.i("SdkLog","Buy:"+arg);
            JSONObject json = new JSONObject(arg);
            DcPayParam param = new DcPayParam();
            // The bill id puts the current millis in front of order_id, e.g. 1000 and "A7" give
            // "1000A7", while the extension carries the plain order_id.
            param.setCpBill(System.currentTimeMillis()+json.getString("order_id"));
            param.setProductId(json.getString("product_id"));
            param.setProductName(json.getString("product_name"));
            param.setProductDesc(json.getString("product_desc"));
            param.setServerId(json.getString("server_id"));
            param.setServerName(json.getString("server_name"));
            param.setRoleId(json.getString("role_id"));
            param.setRoleName(json.getString("role_name"));
            param.setRoleLevel(json.getInt("role_level"));
            param.setPrice((float)json.getDouble("product_price"));
            param.setExtension(json.getString("order_id"));
            JyslSDK.getInstance().pay(param);
            Log.i("SdkLog","Buy:End");
            return "true";
        }catch (Exception e){
            e.printStackTrace();
        }
        return "false";
    }
    public static String ExitSDK() {
        onMyBackPressed();
        return "true";
    }

    public static void onMyBackPressed() {
    }

    /**
     * Returns available system memory in whole megabytes by integer division, e.g. 1610612736
     * bytes gives "1536".
     */
    public static String AvailMemory(String arg) {
        ActivityManager am = (ActivityManager) UnityPlayer.currentActivity.getSystemService(ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(info);
        return String.valueOf(info.availMem / 1024 / 1024);
    }

    public static String OpenURL(String arg) {
        if (arg.startsWith("http")) {

            Uri uri = Uri.parse(arg);
            Intent it = new Intent(Intent.ACTION_VIEW, uri);
            it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            UnityPlayer.currentActivity.startActivity(it);

        } else {

            String[] args = arg.split(",");
            Uri uri = null;

            if (args.length == 3) {
                uri = Uri.parse(args[0]);
                Intent it = new Intent(Intent.ACTION_VIEW, uri);
                it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                it.setClassName(args[1], args[2]);
                UnityPlayer.currentActivity.startActivity(it);
            }
        }
        return "true";
    }

    /**
     * Caches the device id after the first call. If the telephony service is missing it returns
     * null and caches nothing. If reading the id throws or yields null, it caches and returns
     * "unknown".
     */
    public static String DeviceGUID(){
        if (imei == null) {
            try {
                TelephonyManager tm = (TelephonyManager) UnityPlayer.currentActivity.getBaseContext().getSystemService(Context.TELEPHONY_SERVICE);
                if (tm == null) {
                    return null;
                }

                imei = tm.getDeviceId();
            } catch (Exception e) {
                imei = "unknown";
            }
        }
        if (imei == null) {
            imei = "unknown";
        }
        return imei;


    }

    /**
     * Schedules the app's launch intent about 100 ms ahead with an RTC alarm, then ends the
     * process, so the app relaunches. The return statement is never reached.
     */
    public static String ExitAndRestart(String arg) {
        Intent launchIntent = UnityPlayer.currentActivity.getBaseContext().getPackageManager()
                .getLaunchIntentForPackage(UnityPlayer.currentActivity.getBaseContext().getPackageName());
        PendingIntent mRestartPI = PendingIntent.getActivity(UnityPlayer.currentActivity, 0, launchIntent, Intent.FLAG_ACTIVITY_NEW_TASK);
        AlarmManager mgr = (AlarmManager) UnityPlayer.currentActivity.getSystemService(Context.ALARM_SERVICE);
        mgr.set(AlarmManager.RTC, System.currentTimeMillis() + 100, mRestartPI);
        System.exit(0);
        return "true";
    }

    public static String UnzipStart(String arg) {
        Log.i("SdkLog","UnzipStart:");
        Log.i("SdkLog","UnzipStart:End");
        return "true";
    }

    public static String UnzipFinish(String arg) {
        Log.i("SdkLog","UnzipFinish:");
        Log.i("SdkLog","UnzipFinish:End");
        return "true";
    }

    public static String UpdateStart(String arg) {
        Log.i("SdkLog","UpdateStart:");
        Log.i("SdkLog","UpdateStart:End");
        return "true";
    }

    public static String UpdateComplete(String arg) {
        Log.i("SdkLog","UpdateComplete:");
        Log.i("SdkLog","UpdateComplete:End");
        return "true";
    }

    public static String ClickEnter(String arg) {
        Log.i("SdkLog","ClickEnter:");
        Log.i("SdkLog","ClickEnter:End");
        return "true";
    }

    public static String SelectServer(String arg) {
        Log.i("SdkLog","SelectServer:");
        Log.i("SdkLog","SelectServer:End");
        return "true";
    }
    public static String OpenCreateRolePage(String arg) {
        return "true";
    }

    /**
     * Reads the same six role fields as EnterGame and LevelUpdate and reports role creation to the
     * SDK. A missing or mistyped field returns "false" and skips the report.
     */
    public static String CreateRole(String arg) {
        try {
            Log.i("SdkLog","CreateRole:"+arg);
            JSONObject json = new JSONObject(arg);
            DcRoleParam param = new DcRoleParam();
            param.setRoleId(json.getString("role_id"));
            param.setRoleName(json.getString("role_name"));
            param.setRoleLevel(json.getInt("role_level"));
            param.setServerId(json.getString("server_id"));
            param.setServerName(json.getString("server_name"));
            param.setRoleCreateTime(json.getString("role_createtime"));
            JyslSDK.getInstance().createRole(param);
            Log.i("SdkLog","CreateRole:End");
            return "true";
        }catch (Exception e){
            e.printStackTrace();
        }
        return "false";
    }

    /**
     * Reports that the role entered the game, using the same field rules as CreateRole.
     */
    public static String EnterGame(String arg) {
        try {
            Log.i("SdkLog","EnterGame:"+arg);
            JSONObject json = new JSONObject(arg);
            DcRoleParam param = new DcRoleParam();
            param.setRoleId(json.getString("role_id"));
            param.setRoleName(json.getString("role_name"));
            param.setRoleLevel(json.getInt("role_level"));
            param.setServerId(json.getString("server_id"));
            param.setServerName(json.getString("server_name"));
            param.setRoleCreateTime(json.getString("role_createtime"));
            JyslSDK.getInstance().enterGame(param);
            Log.i("SdkLog","EnterGame:End");
            return "true";
        }catch (Exception e){
            e.printStackTrace();
        }
        return "false";
    }

    /**
     * Reports a role level change, using the same field rules as CreateRole.
     */
    public static String LevelUpdate(String arg) {
        try {
            Log.i("SdkLog","LevelUpdate:"+arg);
            JSONObject json = new JSONObject(arg);
            DcRoleParam param = new DcRoleParam();
            param.setRoleId(json.getString("role_id"));
            param.setRoleName(json.getString("role_name"));
            param.setRoleLevel(json.getInt("role_level"));
            param.setServerId(json.getString("server_id"));
            param.setServerName(json.getString("server_name"));
            param.setRoleCreateTime(json.getString("role_createtime"));
            JyslSDK.getInstance().roleUpLevel(param);
            Log.i("SdkLog","LevelUpdate:End");
            return "true";
        }catch (Exception e){
            e.printStackTrace();
        }
        return "false";
    }

    /**
     * Reads "channelId" from the game_cfg asset on every call without using the cache. If the
     * asset is missing, is not valid JSON or lacks the key, it returns the fixed default "250".
     */
    public static String GetChannelID() {
        String channelId = "250";
        try{
            String cfg = GetFileFromAsset("game_cfg");
            JSONObject config = new JSONObject(cfg);
            channelId = config.getString("channelId");
        }catch (Exception e){

        }
        return channelId;
    }

    /**
     * Works like GetChannelID, but reads "platformId", with the same default.
     */
    public static String GetPlatformID() {
        String platformId = "250";
        try{
            String cfg = GetFileFromAsset("game_cfg");
            JSONObject config = new JSONObject(cfg);
            platformId = config.getString("platformId");
        }catch (Exception e){

        }
        return platformId;
    }
    /**
     * Values must be JSON strings: a number or boolean fails the String cast and, like a missing
     * key, returns null.
     */
    public static String GetCfgValue(String key){
        Log.i("GetCfgValue","key:"+key);
        try {
            if(game_cfg_json==null){
                String cfg = GetFileFromAsset("game_cfg");
                game_cfg_json = new JSONObject(cfg);
            }
            String value = (String)game_cfg_json.get(key);
            Log.i("GetCfgValue","result:"+value);
            return value;
        }catch (Exception e){
            Log.i("GetCfgValue","error:"+e.getMessage());
        }
        return null;
    }
    private static String sdk="";

    /**
     * The stored value goes into the login payload as "sdk", so it has to be set before the login
     * callback fires to be non-empty.
     */
    public static String SetSdk(String arg) {
        sdk = arg;
        return "true";
    }
    public static String ThirdPlatform(){
        return "true";
    }


    /**
     * Last battery level and scale; they keep 0 and 100 until this receiver gets a battery-changed
     * broadcast.
     */
    private static int curBattery=0;
    private static int maxBattery=100;
    public static BroadcastReceiver mBatInfoReveiver = new BroadcastReceiver()
    {
        @Override
        public void onReceive(Context context, Intent intent)
        {
            String action = intent.getAction();

            if (Intent.ACTION_BATTERY_CHANGED.equals(action))
            {
                curBattery = intent.getIntExtra("level", 0);
                maxBattery = intent.getIntExtra("scale", 100);
            }
        }

    };
    /**
     * Returns the charge as a fraction of the scale, e.g. level 45 of scale 100 gives "0.45", and
     * "0.0" before any broadcast.
     */
    public static String GetBattery(){
        return String.valueOf(curBattery/(float)maxBattery);
    }
    /**
     * The argument is parsed on the calling thread, so a non-numeric argument throws to the
     * caller. Only the window change is posted to the UI thread.
     */
    public static String SetBrightness(String arg){
        final float value = Float.parseFloat(arg);
        UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
            public void run() {
                try {
                    Window window = UnityPlayer.currentActivity.getWindow();
                    WindowManager.LayoutParams wl = window.getAttributes();
                    if (value == -1) {// 如果为-1 则使用默认亮度
                        wl.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE;
                    } else {
                        // 非默认值时最低取 1/255
                        wl.screenBrightness = value <= 0 ? 1f / 255f : value;
                    }
                    window.setAttributes(wl);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        return "true";
    }
    /**
     * Reads the stream line by line and ends each line with "\n", so "\r\n" line endings are
     * normalized and non-empty output always ends in a newline. The stream is closed in all cases.
     * A read error returns whatever was read before it.
     */
    static String InputStreamToString(InputStream in) {
        BufferedReader br = new BufferedReader(new InputStreamReader(in));
        StringBuilder sb = new StringBuilder();
        String line;
        try {
            while ((line = br.readLine()) != null) {
                sb.append(line + "\n");
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                in.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return sb.toString();
    }
    /**
     * Returns the asset's text, or "" when the asset cannot be opened, which makes the JSON
     * parsers above fail and use their defaults.
     */
    public static String GetFileFromAsset(String fileName){
        String result="";
        try {
            InputStream is = UnityPlayer.currentActivity.getAssets().open(fileName);
            result = InputStreamToString(is);
            is.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return result;
    }
    /**
     * Free bytes on the data partition are block size times available blocks, e.g. 4096 × 1000000
     * = 4096000000. API 18 and later use the long getters; older versions use the int ones.
     * Returns "0" on error.
     */
    public static String GetDeviceFreeSpace(){
        long availableBytes=0;
        try {

            File path = Environment.getDataDirectory();
            StatFs stat = new StatFs(path.getPath());
            long blockSize, availableBlocks;

            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2)
            {
                blockSize = stat.getBlockSizeLong();
                availableBlocks = stat.getAvailableBlocksLong();
            }
            else { blockSize = stat.getBlockSize();
                availableBlocks = stat.getAvailableBlocks(); }
            availableBytes = blockSize * availableBlocks;

        }catch (Exception e)
        {
            e.printStackTrace();
        }

        return String.valueOf(availableBytes);
    }
    /**
     * Same calculation as GetDeviceFreeSpace, but for the primary external storage directory.
     */
    public static String GetSDCardFreeSpace() {
        long availableBytes=0;
        try {

            File path = Environment.getExternalStorageDirectory();
            StatFs stat = new StatFs(path.getPath());
            long blockSize, availableBlocks;
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2)
            {
                blockSize = stat.getBlockSizeLong();
                availableBlocks = stat.getAvailableBlocksLong();
            }
            else { blockSize = stat.getBlockSize();
                availableBlocks = stat.getAvailableBlocks(); }
            availableBytes = blockSize * availableBlocks;

        }catch (Exception e)
        {
            e.printStackTrace();
        }

        return String.valueOf(availableBytes);
    }
    /**
     * Returns "1" for Wi-Fi, "2" for mobile and "0" when there is no active network. Other
     * connection types also return "0", but their type number is logged.
     */
    public static String GetNetWorkType(){
        ConnectivityManager cm = (ConnectivityManager)UnityPlayer.currentActivity. getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        String netType="0";
        if (info != null)
        {
            int type = info.getType();
            if (type == ConnectivityManager.TYPE_WIFI)
            {
                netType= "1";
            } else if (type == ConnectivityManager.TYPE_MOBILE){
                netType= "2";
            }
            Log.i("NetType","has net work info: "+type);
        }
        else
        {
            Log.i("NetType","not net work info!");
        }
        return netType;
    }

    /**
     * Joins brand and model with an underscore, e.g. brand "X" and model "Y1" give "X_Y1".
     */
    public static String GetDeviceModel(){
        String model="unknow";
        try
        {
            model = String.format("%s_%s", Build.BRAND, Build.MODEL);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        return model;
    }
    private static String partnerId = "";
    public static String GetPartnerId(){
        return partnerId;
    }
    private static String gameId = "";
    public static String GetGameId(){
        return gameId;
    }
    public static String GetPackageName(){
        return UnityPlayer.currentActivity.getPackageName();
    }
    public static int shenheState = -1; //1:是提审包,0:非提审包,-1:未知
    /**
     * Maps the tri-state field to the strings "null", "true" or "false"; "null" is a literal
     * string, not a null reference.
     */
    public static String GetGameIsTiShen(){
        if(shenheState<0){
            return "null";
        }else if(shenheState>0){
            return "true";
        }else{
            return "false";
        }
    }

    /**
     * Returns the text of the first clip item, or "" when the clipboard is empty or that item holds
     * no text; the argument is not used.
     */
    public static String ClipBoardPaste(String content){
        String result="";
        ClipboardManager cm = (ClipboardManager)UnityPlayer.currentActivity.getSystemService(CLIPBOARD_SERVICE);
        ClipData data = cm.getPrimaryClip();
        if(data!=null && data.getItemCount()>0 && data.getItemAt(0).getText()!=null){
            result = data.getItemAt(0).getText().toString();
        }
        return result;
    }
    /**
     * Replaces the primary clip with the given text under a null label.
     */
    public static String ClipBoardCopy(String content){
        ClipboardManager cm = (ClipboardManager)UnityPlayer.currentActivity.getSystemService(CLIPBOARD_SERVICE);
        ClipData data = ClipData.newPlainText(null, content);
        cm.setPrimaryClip(data);
        return "true";
    }
    /**
     * Returns the installed versionName, or "1.0.0" if the package lookup fails.
     */
    public static String GetAppVersion(){
        String ver = "1.0.0";
        try {
            PackageInfo packageInfo = UnityPlayer.currentActivity.getPackageManager().getPackageInfo(GetPackageName(), 0);
            ver = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return ver;
    }

    public static String OpenWebView(String arg) {
        return "true";
    }

    public static String GetCheckIdCard() {
        Log.i("SdkLog","GetCheckIdCard:Start");

        Log.i("SdkLog","GetCheckIdCard:End");
        return "true";
    }
    /**
     * Opens the SDK's ID check dialog; the result comes back through callback code 17, which is
     * the only path that sends "GetCheckIdCard" to Unity.
     */
    public static String showIDCardDialog(){
        Log.i("SdkLog","showIDCardDialog:Start");
        JyslSDK.getInstance().openIdCheck();
        Log.i("SdkLog","showIDCardDialog:End");
        return "true";
    }
    /**
     * From here on, each onMy* method passes the matching activity callback to the SDK singleton,
     * so the host activity must call them from its own lifecycle methods.
     */
    public static void onMyActivityResult(int requestCode, int resultCode, Intent data) {
        JyslSDK.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    public static void onMyRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

    }

    public static void onMyRestoreInstanceState(Bundle savedInstanceState) {

    }
    public static void onMyWindowFocusChanged(boolean hasFocus) {

    }
    public static void openCustomerserviceCenter() {

    }
    public static void onMyStart() {
        JyslSDK.getInstance().onStart();
    }
    public static void onMyPause() {
        JyslSDK.getInstance().onPause();
    }
    public static void onMyResume() {
        JyslSDK.getInstance().onResume();
    }

    public static void onMyNewIntent(Intent intent) {
        JyslSDK.getInstance().onNewIntent(intent);
    }
    public static void onMyStop() {
        JyslSDK.getInstance().onStop();
    }
    public static void onMyDestroy() {
        JyslSDK.getInstance().onDestroy();
    }

    public static void onMyRestart() {
        JyslSDK.getInstance().onRestart();
    }

    public static void onMySaveInstanceState(Bundle outState) {
        JyslSDK.getInstance().onSaveInstanceState(outState);
    }

    public static void onMyConfigurationChanged(Configuration newConfig) {
        JyslSDK.getInstance().onConfigurationChanged(newConfig);
    }
}
