/*
 * Base activity that keeps a loading indicator and an async data loader and runs the app version
 * check. The constructor registers this activity as the loader's interface, and request() answers
 * it by posting the tag and object as JSON through ApiClient. requestVersion puts the current
 * version from App.head into a RequestHead and loads the VERSIONINFO interface with a
 * VersionCheckCallback. checkUpdate reads the stored version preferences and may open the
 * UpdateDialog. onCreate must run first, because initProgress there creates loadingHelper, which
 * loadData, checkUpdate and showUpdateDialog all use.
 */
package com.renvavan.cncnews;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.widget.Toast;

import com.renvavan.cncnews.asynchttp.requestbo.RequestHead;
import com.renvavan.cncnews.asynchttp.requestbo.VersionInfo;
import com.renvavan.cncnews.common.PrefKeys;
import com.renvavan.cncnews.common.async.AsyncLoaderDataHandler;
import com.renvavan.cncnews.common.async.loader.AsyncLoaderInterface;
import com.renvavan.cncnews.custom.UpdateDialog;
import com.renvavan.cncnews.http.ApiClient;
import com.renvavan.cncnews.util.App;
import com.renvavan.cncnews.util.LogUtil;
import com.renvavan.cncnews.util.PrefsStore;
import com.renvavan.cncnews.util.ProgressHelper;

public class AbsLoadingActivity extends FragmentActivity implements AsyncLoaderInterface {

    Context hostContext;
    ProgressDialog progressDialog, waitDialog;
    ProgressHelper loadingHelper;
    private final int modeNone = 0x00;
    /**
     * As an int, 0xffffffff is -1, which is the same default checkUpdate uses when no update mode
     * is stored.
     */
    private final int modeInvalid = 0xffffffff;
    private final int modeDefault = 0x01;
    /**
     * Static, so it holds the most recently built dialog for all instances of this class.
     */
    private static UpdateDialog updateDialog;

    protected final String commentKey = "comment2content";
    /**
     * showLoading posts message 0 and hideLoading posts message 1 to this handler, so both can be
     * called from any thread.
     */
    protected final Handler uiHandler = new LoadingHandler(this);
    private final Handler messageHandler = new MessageHandler(this);

    VersionInfo versionInfo = null;

    protected Context context;
    protected AsyncLoaderDataHandler dataLoader;

    String currentVersion = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hostContext = this;
        initProgress();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * This runs before onCreate, so context is set at construction, while hostContext is set only
     * in onCreate.
     */
    public AbsLoadingActivity() {
        context = this;
        dataLoader = new AsyncLoaderDataHandler();
        dataLoader.setLoaderInterface(this);
    }

    /**
     * Fills the {version} and {updateRemark} placeholders of the version string, then builds the
     * dialog. The positive button gets everything needed for the download, and the negative button
     * gets only the mode.
     */
    private void showUpdateDialog(PrefsStore prefs, String updateUrl, String version, String updateRemark,
                                  String appName, int notificationId, int updateMode) {

        String updateMessage = getString(R.string.check_new_version_ver).replace("{version}", version).replace(
                "{updateRemark}", updateRemark);

        // checkUpdate passes the stored VERSION_UPDATE_MD value as updateMode, so the extra
        // prompt depends on that value being 1.
        if (updateMode == modeDefault) {
            updateMessage += getString(R.string.ask_update_remark);
        }

        updateDialog = new UpdateDialog(this);

        updateDialog.setMessage(updateMessage);

        updateDialog.setTitle(getString(R.string.new_version) + version);

        updateDialog.setPositiveButton(getString(R.string.update_now),
                new UpdateDialogClickListener(this, updateUrl, prefs, notificationId, appName, version));

        updateDialog.setNegativeButton(getString(R.string.later_on_update),
                new DialogDismissListener(this, updateMode));

        updateDialog.create().show();

        // The indicator that loadData showed is dismissed once the dialog is up.
        loadingHelper.dismiss();
    }

    /**
     * With no connection this dismisses the indicator and shows a toast, so no callback is created
     * and no request is made.
     */
    private void loadData(String interfaceTag, Object object,
                          final boolean showConfirmToast) {
        if (com.renvavan.cncnews.util.NetworkUtils.isConnected(this)) {
            loadingHelper.show(context, getString(R.string.text_loading));
            dataLoader.loadObject(context, interfaceTag, object, new VersionCheckCallback(this, showConfirmToast));
        } else {
            loadingHelper.dismiss();
            Toast.makeText(this, getString(R.string.toast_no_network), Toast.LENGTH_SHORT).show();
        }
    }

    private void initProgress() {

        loadingHelper = new ProgressHelper(hostContext);

        progressDialog = new ProgressDialog(hostContext);
        progressDialog.setMessage(getString(R.string.txt_progress_loading));
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);

    }

    /**
     * Modes 1 and 2 open the same dialog and differ only in the extra prompt that mode 1 adds. Any
     * other stored mode, for example 0, does nothing and leaves the indicator as it is.
     */
    void checkUpdate() {
        PrefsStore prefs = new PrefsStore(this, PrefKeys.VERSION_PREFS);
        // 是否检测
        boolean checkVersion = prefs.getBoolean(PrefKeys.HAS_NEW_VERSION, false);

        // 更新版本链接
        String updateUrl = prefs.getString(PrefKeys.DOWNLOAD_URL, "");
        // 版本编号
        String versionId = prefs.getString(PrefKeys.NEW_VERSION_NUMBER, "");
        // 版本描述
        String updateRemark = prefs.getString(PrefKeys.NEW_VERSION_DESC, "");
        // 应用名
        String appName = prefs.getString(PrefKeys.NEW_VERSION_TITLE, "");
        // 版本更新方式
        int updateMode = prefs.getInt(PrefKeys.VERSION_UPDATE_MD, -1);

        // Nothing happens unless HAS_NEW_VERSION is stored true. A missing mode (-1) only dismisses
        // the indicator.
        if (checkVersion) {
            if (updateMode == modeInvalid) {
                loadingHelper.dismiss();
            } else {
                switch (updateMode) {
                    case modeDefault:
                        showUpdateDialog(prefs, updateUrl, versionId, updateRemark, appName, 1111111,
                                updateMode);
                        break;
                    case 2:
                        showUpdateDialog(prefs, updateUrl, versionId, updateRemark, appName, 1111111,
                                updateMode);
                        break;
                    default:
                        break;
                }
            }
        }

    }

    @Override
    public Object request(String tag, Object object) {
        return ApiClient.postJson(tag, object);

    }

    protected void showLoading() {
        uiHandler.sendEmptyMessage(0);
    }

    public void showToast(String msg) {
        Toast.makeText(AbsLoadingActivity.this, msg, Toast.LENGTH_SHORT).show();
    }


    /**
     * showConfirmToast is handed through loadData to the VersionCheckCallback.
     */
    public void requestVersion(final boolean showConfirmToast, final boolean openCurrentVersion) {

        final String INTERFACE_VER = "VERSIONINFO";
        RequestHead requestHead = new RequestHead();

        // App.head must be set before this is called.
        currentVersion = App.head.getVer();
        requestHead.setVer(currentVersion);

        LogUtil.info("cnc", "当前版本号version = " + currentVersion);
        loadData(INTERFACE_VER, requestHead, showConfirmToast);
    }


    /**
     * Sends message 1, which pairs with the 0 sent by showLoading.
     */
    protected void hideLoading() {
        uiHandler.sendEmptyMessage(1);
    }


}
