/*
 * Radio player screen: Video items from the MEDIAPLAYLIST interface play through a single
 * MediaPlayer, with last, next and play buttons. currentIndex points into radioList, and when it
 * runs past the list, loadCurrentRadio requests the page of 10 that holds that index through
 * PlaylistCallback. The activity is itself the Runnable for a background thread that sends the
 * elapsed mm:ss to progressHandler every 500 ms for as long as the player is playing. playItem,
 * loadCurrentRadio and the play button each start a fresh thread. The back arrow, the tab buttons
 * and onDestroy release the player.
 */
package com.renvavan.cncnews;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.mobstat.StatService;
import com.renvavan.cncnews.asynchttp.requestbo.Page;
import com.renvavan.cncnews.asynchttp.requestbo.Video;
import com.renvavan.cncnews.module.search.SearchHomeActivity;
import com.renvavan.cncnews.module.setting.SettingActivity;
import com.renvavan.cncnews.util.LogUtil;
import com.renvavan.cncnews.util.NetworkUtils;
import com.renvavan.cncnews.util.ProgressHelper;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.TimeZone;

/**
 * 电台播放
 */
public class CncDianTaiActivity extends AbsLoadingActivity implements View.OnClickListener, Runnable {
    private Button lastButton;
    private Button nextButton;
    private TextView titleView;

    MediaPlayer player;
    private CheckBox playToggle;
    private ImageButton backButton;
    private TextView barTitle;

    ProgressHelper playlistLoadingHelper;

    private Handler progressHandler;
    private Thread progressThread;
    private ImageView coverView;
    TextView dateView;
    TextView indexView;

    private Intent intent;
    /**
     * Passed to setResult when the home tab is pressed, just before the activity finishes.
     */
    private int resultCode = 15;
    boolean keepPlaying = true;

    ArrayList<Video> radioList = new ArrayList<Video>();
    /**
     * The index of the item playing; the last button stops at 0.
     */
    int currentIndex = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cnc_radio);

        initRadioViews();
        playlistLoadingHelper = new ProgressHelper(this);
        player = new MediaPlayer();
        player.setOnPreparedListener(new DianTaiPreparedListener(this));
        player.setOnCompletionListener(new DianTaiCompletionListener(this));
        player.setOnErrorListener(new DianTaiErrorListener(this));
        // A new MediaPlayer is not playing yet, so the thread started here leaves run() straight
        // away.
        startProgressThread();

    }

    private void requestPlaylist(String interfaceName, Object object) {
        String prompt;
        if (NetworkUtils.isConnected(this)) {
            prompt = getString(R.string.text_loading);
            playlistLoadingHelper.show(context, prompt);
            // The interface name goes to the callback as well, so it knows which request answered.
            dataLoader.loadObject(context, interfaceName, object, new PlaylistCallback(this, interfaceName));
        } else {
            playlistLoadingHelper.dismiss();
            prompt = getString(R.string.toast_no_network);
            Toast.makeText(this, prompt, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The date shown is the text before the first '.'. Nothing plays unless the item has a
     * non-empty radio_file. The four caught exceptions are logged, and the previous view state is
     * left as it was.
     */
    public void playItem(int index) {
        try {
            titleView.setText(radioList.get(index).getTitle());
            dateView.setText(radioList.get(index).getCreate_date().split("\\.")[0]);
            // 播放封面
            String radioFile = radioList.get(index).getRadio_file();
            if (radioFile != null && !"".equals(radioFile)) {
                DisplayImageOptions options = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.default_video_cover).showImageForEmptyUri(R.drawable.default_video_cover)
                    .showImageOnFail(R.drawable.default_video_cover).cacheInMemory(true).build();
                ImageLoader.getInstance().displayImage(radioList.get(index).getImage_file(), coverView, options);
                coverView.setScaleType(ImageView.ScaleType.FIT_XY);
                // The player is paused and reset before the new data source is set, so it can be
                // reused for another item.
                player.pause();
                player.reset();// 重置以便接着下一次使用
                player.setDataSource(radioList.get(index).getRadio_file());
                // prepare() is synchronous and returns only once the stream is ready, so start()
                // can follow at once.
                player.prepare();
                player.start();
                startProgressThread();
            }
        } catch (IllegalArgumentException e) {
            LogUtil.error("cncradio", e.toString());
        } catch (SecurityException e) {
            LogUtil.error("cncradio", e.toString());
        } catch (IllegalStateException e) {
            LogUtil.error("cncradio", e.toString());
        } catch (IOException e) {
            LogUtil.error("cncradio", e.toString());
        }
    }

    public void initRadioViews() {

        indexView = (TextView) findViewById(R.id.cnc_index);
        dateView = (TextView) findViewById(R.id.cnc_date);
        titleView = (TextView) findViewById(R.id.txt_radio_title);
        coverView = (ImageView) findViewById(R.id.img_radio_cover);

        lastButton = (Button) findViewById(R.id.btn_last_radio);
        lastButton.setOnClickListener(this);
        nextButton = (Button) findViewById(R.id.btn_next_radio);
        nextButton.setOnClickListener(this);

        playToggle = (CheckBox) findViewById(R.id.btn_play_radio);
        playToggle.setOnClickListener(this);

        backButton = (ImageButton) findViewById(R.id.iv_left_action);
        backButton.setImageResource(R.drawable.btn_back_normal);
        backButton.setOnClickListener(this);
        backButton.setVisibility(View.VISIBLE);

        barTitle = (TextView) findViewById(R.id.tv_title);
        barTitle.setText(getString(R.string.text_cnc_radio));

    }

    /**
     * If currentIndex is inside the list, this shows that item and starts it only when the player
     * is idle; a player that is already playing is reset instead. Otherwise it requests page
     * currentIndex/10 + 1 with 10 items per page. For example, index 9 gives page 1 and index 10
     * gives page 2.
     */
    public void loadCurrentRadio() {
        try {

            if (radioList != null && !radioList.isEmpty() && currentIndex < radioList.size()) {
                titleView.setText(radioList.get(currentIndex).getTitle());
                // 播放封面
                DisplayImageOptions options = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.default_video_cover).showImageForEmptyUri(R.drawable.default_video_cover)
                    .showImageOnFail(R.drawable.default_video_cover).cacheInMemory(true).build();
                ImageLoader.getInstance().displayImage(radioList.get(currentIndex).getImage_file(), coverView, options);
                coverView.setScaleType(ImageView.ScaleType.FIT_XY);

                String date = radioList.get(currentIndex).getCreate_date();
                // Cuts the text at the first '.', but only when there is one.
                if (date.indexOf(".") > -1) {
                    date = date.substring(0, date.indexOf("."));
                }
                dateView.setText(date);
                if (player != null && !player.isPlaying()) {
                    player.reset();// 重置以便接着下一次使用
                    player.setDataSource(radioList.get(currentIndex).getRadio_file());
                    player.prepare();
                    player.start();
                    startProgressThread();
                    playToggle.setChecked(true);
                } else {
                    player.reset();
                }
            } else {
                Page page = new Page();
                int pageplus = (currentIndex / 10) + 1;
                page.setPageno(pageplus);// 页数
                page.setPagesize(10);// 每页数目
                requestPlaylist("MEDIAPLAYLIST", page);
            }
        } catch (Exception e) {
            System.out.println("eee");
        }
    }

    /**
     * The player is stopped only if it is playing. An IllegalStateException from that check is
     * swallowed, so release() still runs.
     */
    public void releasePlayer() {
        if (player != null) {
            try {
                if (player.isPlaying()) {
                    player.stop();
                }
            } catch (IllegalStateException e) {
            }

            player.release();
        }
    }

    /**
     * Each call makes a new handler and a new thread. A thread started earlier is not interrupted
     * here; it ends by itself once playback stops.
     */
    public void startProgressThread() {
        progressHandler = new ProgressHandler(this);
        progressThread = new Thread(this);
        progressThread.start();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        releasePlayer();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
        case R.id.btn_play_radio:
            System.err.println("btnPlayRadio");
            if (player != null && player.isPlaying()) {
                player.pause();
                playToggle.setChecked(false);
            } else {
                if (player != null && !player.isPlaying()) {
                    player.start();
                    startProgressThread();
                    playToggle.setChecked(true);
                }
            }
            break;
        case R.id.btn_last_radio:
            System.err.println("btnLastRadio");
            // The index never goes below 0, and the last button shows a toast when it is already
            // at the first item.
            if (currentIndex <= 0 || player == null) {
                Toast.makeText(this, "已经是第一个电台啦", Toast.LENGTH_SHORT).show();
            } else {
                playItem(--currentIndex);
            }
            break;
        case R.id.btn_next_radio:
            System.err.println("btnNextRadio");
            // The index is increased before the check. For example, with 10 items and currentIndex
            // 9, it becomes 10 and loadCurrentRadio requests page 2.
            currentIndex++;
            if (currentIndex < radioList.size() && player != null) {
                playItem(currentIndex);
            } else {

                loadCurrentRadio();
            }

            break;
        case R.id.iv_left_action:

            if (player != null && player.isPlaying()) {
                player.pause();
            }
            // Interrupting the thread breaks its sleep, and the exception that causes is caught
            // and logged in run().
            if (progressThread != null) {
                progressThread.interrupt();
            }
            releasePlayer();
            finish();
            break;
        case R.id.tab_home_btn:

            keepPlaying = false;
            if (player != null && player.isPlaying()) {
                player.pause();
            }

            if (progressThread != null) {
                progressThread.interrupt();
            }

            setResult(resultCode);

            releasePlayer();

            finish();
            break;
        // Opens settings with a slide-in transition, then stops playback and finishes this screen.
        case R.id.tab_setting_btn:
            intent = new Intent(this, SettingActivity.class);
            startActivity(intent);
            overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);

            if (player != null && player.isPlaying()) {
                player.pause();
            }
            keepPlaying = false;
            if (progressThread != null) {
                progressThread.interrupt();
            }
            releasePlayer();
            finish();
            break;
        // Same stop-and-finish order as the settings tab, but it opens the search screen.
        case R.id.tab_search_btn:
            intent = new Intent(this, SearchHomeActivity.class);
            startActivity(intent);
            overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);

            if (player != null && player.isPlaying()) {
                player.pause();
            }
            keepPlaying = false;
            if (progressThread != null) {
                progressThread.interrupt();
            }
            releasePlayer();
            finish();
            break;

        default:
            break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        releasePlayer();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Coming back to the screen while idle either plays the item at currentIndex or requests
        // the page that holds it.
        if (player != null && !player.isPlaying()) {
            loadCurrentRadio();
        }
        /** 百度移动统计代码 */
        StatService.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        /** 百度移动统计代码 */
        StatService.onPause(this);
    }

    @Override
    public void run() {
        try {
            if (player != null) {
                // SimpleDateFormat treats the value as epoch milliseconds in the default time
                // zone. Subtracting the raw offset makes mm:ss show elapsed time, so a position of
                // 75,000 ms shows as 01:15. Each value is sent as message 100, and the loop ends
                // once the player stops playing.
                while (player.isPlaying()) {
                    String timeStr = new SimpleDateFormat("mm:ss").format(Long.valueOf(player.getCurrentPosition()
                        - TimeZone.getDefault().getRawOffset()));
                    progressHandler.sendMessage(progressHandler.obtainMessage(100, timeStr));
                    Thread.sleep(500);
                }
            }
        } catch (Exception e) {

            LogUtil.error("cncradio", e.toString());
        }

    }

}
