/*
 * Records exception reports in one log file under Constant.CARSH_DIR and posts them to two server
 * endpoints. An uncaught crash is only appended to the file. A caught exception is either posted
 * directly as text or, when large, appended and then sent with the file. upload(Context) later
 * reads the file's first line and sends the whole file. uploadTxtFile renames the file, posts it,
 * deletes it on success and then calls upDataPath with the returned path; on failure it renames
 * the file back so a later attempt finds it. All methods share the static mContext, terminal_info
 * and dev, and read user ids from Constant.mPreManager, which must already be set.
 */
package com.my.talnovo.common.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.my.talnovo.common.https.enpty.QueryMsg;

import app.common.net.callback.JsonCallback;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.Date;

public class CrashUtils {
    public static Context mContext;
    public static String mFileName = "crash.log";
    /**
     * Overwritten by every getMobileInfo call and by upload(Context). It is written as the first
     * line of a crash entry and sent as terminalInfo.
     */
    public static String terminal_info = "";//上传设备参数
    /**
     * Each caught-exception upload overwrites this, so later reports reuse the last caller's
     * value.
     */
    public static String dev = "002";

    //崩溃信息写入文件
    public static void upload(Throwable e) {
        LogUtils.e("saveExceptionToFile: 这是日志处理的开始");
        //0.初始化上下文
        mContext = Constant.mContext;
        try {
            //1.先查出文件和目录 没有则创建
            File file = new File(Constant.CARSH_DIR, mFileName);
            // The file is only created here when its directory is missing too. If the directory
            // exists, the append-mode FileWriter creates the file itself.
            if (!file.exists() && !file.getParentFile().exists()) {
                file.getParentFile().mkdirs();
                file.createNewFile();
            }

            //2.将信息写入文件
            FileWriter writer = new FileWriter(Constant.CARSH_DIR + mFileName,
                    true);
            // Must run before the write below, because it sets terminal_info to the crash summary
            // that opens the entry.
            String data = getMobileInfo(mContext, 2);//获取手机信息
            String expLog = Log.getStackTraceString(e);//获取异常原因
            //写入
            writer.write(terminal_info + "\n" + TimeUtil.getNowStr() + "\nERROR:崩溃!!!\n" + data + "\n" + expLog);
            //3.关闭文件流
            writer.close();

        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }


    //小异常提示
    public static void upload(Throwable e, String crateTime, String dev_) {
        dev = dev_;
        mContext = Constant.mContext;
        try {
            File file = new File(Constant.CARSH_DIR, mFileName);
            if (!file.exists() && !file.getParentFile().exists()) {
                file.getParentFile().mkdirs();
                file.createNewFile();
            }

            // The timestamp uses dashes in the time part, e.g. "2-05-07 14-03-09" style digits
            // with "HH-mm-ss".
            long timatamp = System.currentTimeMillis();
            String time = "时间:" + new SimpleDateFormat("yyyy-MM-dd HH-mm-ss").format(new Date(timatamp));

            //获取手机信息
            String data = getMobileInfo(mContext, 1);
            String report = time + "\nCatch异常!!!\n" + data + "\n异常原因:" + crateTime + "\n" + Log.getStackTraceString(e);
            int len = report.length();
            // The report length decides the route. A 5000-character report is appended to the file
            // and uploaded with it. An 800-character one is posted directly, with an empty
            // logPath.
            if (len > 3000) {
//                如果小异常的信息过大，用大异常处理  先写入文件，再上传文件
                FileWriter writer = new FileWriter(Constant.CARSH_DIR + mFileName, true);
                writer.write(report);
                writer.close();
                // The whole file is uploaded, including any earlier entries still in it, while
                // this report becomes the logCode.
                uploadTxtFile(mContext, report);
            } else {
//                小异常直接上传
                upDataPath(report, "");
            }

        } catch (Exception e1) {
            e1.printStackTrace();
        }

    }

    //大异常提示
    public static void upload(Context context) {
        mContext = context;
        try {
            File file = new File(Constant.CARSH_DIR, mFileName);
            if (file.exists()) {
                FileInputStream fStream = new FileInputStream(file);
                InputStreamReader read = new InputStreamReader(fStream);
                BufferedReader bufferedReader = new BufferedReader(read);
                //只读取第一行
                terminal_info = bufferedReader.readLine();
                bufferedReader.close();
                uploadTxtFile(context, terminal_info);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    //上传日志文件
    public static void uploadTxtFile(Context mContext, String content) {
        LogUtils.e("大异常文件上传==文件");
        File file = new File(Constant.CARSH_DIR, mFileName);
        // The upload name is built from the current millis, a dash, the user id and a suffix, e.g.
        // "1700000000000-42CrashFile.log", or "-1" for the id when no user is stored.
        String fileName = System.currentTimeMillis() + "-" + Constant.mPreManager.getUserId() + "CrashFile.log";
        if (file.exists()) {
            PostRequest<QueryMsg<Object>> params = new PostRequest<>("http://api.example/user/v1/applog/uploadAppLogging");
            // ReName hands back the original file if the rename fails, so the upload then goes out
            // under the crash.log name.
            File reName = CrashUtils.ReName(file, fileName);
            params.params("file", reName).execute(new JsonCallback<QueryMsg<Object>>(mContext, false) {

                @Override
                public void onSuccess(Response<QueryMsg<Object>> response, String id) {
                    // Deleting the uploaded copy means the next crash starts a fresh crash.log.
                    File file = new File(Constant.CARSH_DIR, fileName);
                    file.delete();

                    //上传成功的回调
                    if (response.body().getData() != null) {
                        // The server's data, turned into a string, becomes the logPath of the
                        // saved record; when data is null no record is saved.
                        CrashUtils.upDataPath(content, response.body().getData().toString());
                    }

                }

                @Override
                public void onFail(int code, String t) {
                    // Restoring the crash.log name lets a later upload(Context) find and send the
                    // same file again.
                    reName.renameTo(new File(Constant.CARSH_DIR, mFileName));
                }

                @Override
                public void onError(String error) {
                    reName.renameTo(new File(Constant.CARSH_DIR, mFileName));
                }
            });
        }
    }

    //上传异常信息接口
    public static void upDataPath(String content, String address) {
        // Every post carries the stored group and user ids, which are -1 when nothing is stored,
        // plus the current terminal_info and dev values.
        LogUtils.e("小异常文件上传==" + content);
        //设置公共部分参数
        HttpParams gomap = new HttpParams();
        gomap.put("userGroupId", Constant.mPreManager.getGroupId());
        gomap.put("terminalType", "4");
        gomap.put("terminalInfo", terminal_info);
        gomap.put("userType", Constant.CLIENT_TYPE);
        gomap.put("userId", Constant.mPreManager.getUserId());
        gomap.put("logDesc", "");
        gomap.put("userName", Constant.mPreManager.getDriverName());
        gomap.put("devInfo", dev);
        gomap.put("logCode", content);
        gomap.put("logPath", address);

        PostRequest<QueryMsg<Object>> params = new PostRequest<>("http://api.example/user/v1/applog/saveAppLogging");
        // All three outcomes are ignored, so a failed text post is not retried or kept.
        params.params(gomap).execute(new JsonCallback<QueryMsg<Object>>(mContext, true) {

            @Override
            public void onSuccess(Response<QueryMsg<Object>> response, String id) {
            }

            @Override
            public void onError(String error) {

            }

            @Override
            public void onFail(int code, String t) {

            }
        });

    }

    //设置要被改成的新文件名
    public static File ReName(File oldFile, String newName) {
        //1.判断文件是否存在
        File file = oldFile;
        // The new name is resolved in the same directory as the old file.
        if (file.exists()) {
            //2.建立一个重命名后的新文件
            File desFile = new File(file.getParent() + File.separator + newName);

            //如果重命名成功了 直接删除原来的文件
            if (file.renameTo(desFile)) {
                boolean delete = file.delete();
                LogUtils.e("日志文件删除===" + delete);
                return desFile;
            }
        }
        // If the file is absent or the rename fails, the caller gets the original file back
        // unchanged.
        return oldFile;
    }

    //获取手机信息
    public static String getMobileInfo(Context mContext, int i) {
        // Returns a multi-line version, OS, manufacturer and model summary. As a side effect it
        // sets terminal_info to a one-line form. If the package lookup fails, the result is an
        // empty string and terminal_info is left as it was.
        StringBuilder sb = new StringBuilder();
        //1.获取App信息
        try {
            PackageManager pm = mContext.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(mContext.getPackageName(), PackageManager.GET_ACTIVITIES);
            if (pi != null) {
                //获取app版本等号码
                String versionName = pi.versionName;
                sb.append("App版本:" + versionName + "\n");
                sb.append("系统版本:" + Build.VERSION.RELEASE + "\n");
                sb.append("手机品牌:" + Build.MANUFACTURER + "\n");
                sb.append("手机型号:" + Build.MODEL + "\n");
                terminal_info = "";
                // A mode of 1 marks a caught exception; any other value, such as the 2 passed for
                // crashes, gives the crash prefix.
                if (i == 1) {
                    terminal_info = "Android_Catch异常,App版本:" + versionName + ",系统版本:"
                            + Build.VERSION.RELEASE + ",手机品牌:" + Build.MANUFACTURER
                            + ",手机型号:" + Build.MODEL;
                } else {
                    terminal_info = "Android_ERROR:崩溃,App版本:" + versionName + ",系统版本:"
                            + Build.VERSION.RELEASE + ",手机品牌:" + Build.MANUFACTURER
                            + ",手机型号:" + Build.MODEL;
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return sb.toString();
    }


}
