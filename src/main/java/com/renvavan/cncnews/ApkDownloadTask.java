/*
 * Downloads an update APK over HTTP on the AsyncTask background thread and reports through the
 * owning UpdateService. doInBackground passes the URL array to download, which posts a start
 * notification and toast, streams the response body to a file under the external storage download
 * directory, and publishes progress in 10 percent steps. On success, showResult posts a
 * notification carrying the install intent and stops the service. Any exception is caught inside
 * download and turned into a failure notification, so the task never throws and always returns
 * null.
 */
package com.renvavan.cncnews;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Environment;

import com.renvavan.cncnews.util.StorageUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

class ApkDownloadTask extends AsyncTask<String, Integer, File> {

    /**
     * Owning service: it supplies apkName, apkUrl, the notifications and the install intent, and
     * is the context for every toast.
     */
    final UpdateService service;

    ApkDownloadTask(UpdateService service) {
        this.service = service;
    }

    @Override
    protected void onPreExecute() {

    }

    @Override
    protected void onProgressUpdate(Integer... progress) {
        onDownloadProgress(progress);
    }

    /**
     * Empty hook for subclasses; it receives each percentage published from the read loop,
     * delivered on the UI thread.
     */
    protected void onDownloadProgress(Integer... progress) {
    }

    @Override
    protected void onPostExecute(File result) {
        // download returns null on every path, so onDownloaded is always called with null here.
        onDownloaded(result);
    }

    // 设置下载成功的回调函数
    protected void onDownloaded(File apkFile) {
    }

    /**
     * Only apkUrl[0] is read; the saved file is named from service.apkName, not from the URL.
     */
    protected File download(String... apkUrl) {
        try {
            new Thread(new DownloadStartToast(this)).start();
            service.showNotification(-1, service.apkName + "\u6b63\u5728\u4e0b\u8f7d...", "", new Intent());
            URL url = new URL(apkUrl[0]);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            int contentLength = conn.getContentLength();
            InputStream is = conn.getInputStream();
            String fileName = "/sdcard/cncnews/apk/cncnews.apk";
            FileOutputStream fos = null;
            // Saved with or without a content length; both streams are closed on every path.
            try {
                String downloadDir = Environment.getExternalStorageDirectory()
                        .toString() + "/cncnews/download/";
                int index = service.apkUrl.lastIndexOf(".");
                String suffix = service.apkUrl.substring(index, service.apkUrl.length());
                suffix = suffix.toLowerCase();
                // The directory must exist before the FileOutputStream opens, or the open throws
                // and the generic catch reports failure.
                StorageUtils.ensureDirectory(downloadDir);
                fileName = downloadDir + service.apkName;
                fos = new FileOutputStream(
                        new File(fileName));
                byte[] buf = new byte[1024];
                int ch = -1;
                // 下载总数
                int count = 0;
                // 上一次进度
                int mlastProgress = 0;
                // 当前进度
                int mProgress = 0;
                while ((ch = is.read(buf)) != -1) {
                    fos.write(buf, 0, ch);
                    count += ch;
                    // The long multiply keeps count*100 from overflowing int on large files; e.g.
                    // 512000 of 1024000 bytes gives 50. With no content length the value stays 0,
                    // and because mlastProgress starts at 0, nothing is published.
                    mProgress = contentLength > 0 ? (int) (count * 100L / contentLength) : 0;
                    // 每下载百分之十更新一次
                    if (mProgress % 10 == 0 && mProgress != mlastProgress) {
                        publishProgress(mProgress);
                        mlastProgress = mProgress;
                    }
                }
                fos.flush();
                fos.close();
            } finally {
                if (fos != null) {
                    fos.close();
                }
                is.close();
            }
            showResult(new File(fileName));
        } catch (RuntimeException ee) {
            service.showNotification(0, service.apkName + "\u4e0b\u8f7d\u5931\u8d25", "", new Intent());
        } catch (Exception e) {
            service.showNotification(0, service.apkName + "\u4e0b\u8f7d\u5931\u8d25", "", new Intent());
            Thread thread = new Thread(new DownloadFailToast(this));
            thread.start();
        }
        return null;
    }

    /**
     * download always passes a non-null File; a null file shows the hint toast instead. On
     * success, the notification carries the intent from getInstallIntent and the service stops
     * itself.
     */
    private void showResult(File file) {
        if (file == null) {
            new Thread(new DownloadHintToast(this)).start();
        } else {
            Intent intent = service.getInstallIntent(file);
            service.showNotification(0, service.apkName + "\u4e0b\u8f7d\u5b8c\u6210", "\u8bf7\u70b9\u51fb\u6211\u67e5\u770b", intent);
            service.stopSelf();
            new Thread(new DownloadCompleteToast(this)).start();
        }

    }

    @Override
    protected File doInBackground(String... arg0) {
        return download(arg0);
    }
}
