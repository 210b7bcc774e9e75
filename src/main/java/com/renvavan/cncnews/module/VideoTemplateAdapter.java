/*
 * Binds news items to list rows that show either a video cover or the one shared player, with ad
 * pagers at rows 2 and 5 and share, favorite and comment actions. Tap listeners set currentItem
 * and playRequested and call notifyDataSetChanged, which detaches the player; getView then moves
 * it into the row at currentItem, picks the video url and posts a view count, while other rows get
 * covers. Requests go through the AsyncLoaderDataHandler, whose request callback posts via
 * ApiClient, and share results return through the OnekeyShare callbacks using fields saved when
 * the dialog opened.
 */
package com.renvavan.cncnews.module;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.renvavan.cncnews.CncMainActivity;
import com.renvavan.cncnews.R;
import com.renvavan.cncnews.adapter.AdPagerAdapter;
import com.renvavan.cncnews.asynchttp.requestbo.CollectUserShare;
import com.renvavan.cncnews.asynchttp.requestbo.SearhKeyword;
import com.renvavan.cncnews.common.async.loader.AsyncLoaderInterface;
import com.renvavan.cncnews.common.async.AsyncLoaderDataHandler;
import com.renvavan.cncnews.custom.AsyncImageView;
import com.renvavan.cncnews.custom.CustomVideoView;
import com.renvavan.cncnews.custom.listview.MyListView;
import com.renvavan.cncnews.entity.Ad;
import com.renvavan.cncnews.http.ApiClient;
import com.renvavan.cncnews.util.App;
import com.renvavan.cncnews.util.AppUtils;
import com.renvavan.cncnews.util.LogUtil;
import com.renvavan.cncnews.util.NetworkUtils;
import com.renvavan.cncnews.util.ParseUtils;
import com.renvavan.cncnews.util.PrefsStore;
import com.renvavan.cncnews.util.ProgressHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.taptwo.android.widget.LayersLayout;

/**
 * Adapter for video template. 该适配器负责展示新闻视频列表 和 广告列表, 并有视频切换控制功能
 */
public class VideoTemplateAdapter extends BaseAdapter implements Handler.Callback, PlatformActionListener, AsyncLoaderInterface {
    /**
     * Used for inflation, toasts, network checks and share dialogs; the constructor also casts it
     * to CncMainActivity.
     */
    Context context;
    VideoTemplate template;
    /**
     * Row data; replaced by reference in setKeywords, and getView, getItem and the click listeners
     * index into it directly.
     */
    public ArrayList<SearhKeyword> keywords = new ArrayList<SearhKeyword>(); // 新闻列表
    /**
     * While false and a full-length url exists, playback uses full_video_url; getView sets it back
     * to true when a different video id starts or the current row shows its cover.
     */
    Boolean useVideoUrl = true;
    private LayoutInflater inflater;

    private CncMainActivity activity;
    private MyListView listView;

    private boolean dataLoaded = false;
    private int currentPosition = 0;
    private boolean needsRefresh = false;
    private MyListView mainList;
    private LayersLayout layers;
    private ImageView coverView;

    private FrameLayout container;

    private CncMainActivity mainActivity;
    /**
     * Index of the row that owns the player; shifted by prependKeywords, zeroed by resetState and
     * set by the position and play tap listeners.
     */
    int currentItem = 0;// 当前选中视频位置
    private int pendingPosition = 0;
    protected AsyncLoaderDataHandler loader;
    FrameLayout videoContainer;
    /**
     * The single player view moved between rows; may be null, in which case getView never starts
     * playback.
     */
    CustomVideoView videoView = null;// 当前播放器对象
    private CustomVideoView currentVideoView;

    private FrameLayout currentVideoFrame;
    /**
     * Set by getView to the current row's share image; VideoHandler checks it.
     */
    ImageView currentCover;

    private boolean dirty = false;
    /**
     * Share type that onShareClick records as "secondpush".
     */
    int secondPushType = 3;// 推荐

    private int shareId = 0;
    private int shareType = 0;
    private String shareChannel = "";
    private SearhKeyword currentKeyword;
    private SearhKeyword shareKeyword;
    private ProgressHelper errorNotifier;
    /**
     * Set by a play tap and cleared by resetState and stopPlayback; getView starts playback only
     * while it is true.
     */
    boolean playRequested = false;
    private int pageIndex = 1;
    private String videoUrl = "";
    private PrefsStore settings;

    int coverLayout = 150;
    private String logTag = "VideoTemplateAdapter2";

    private boolean showAds = false;// 广告是否显示
    private int displayMode = -1;// 显示模式
    /**
     * Compared with the current item's id so that a different video starts from video_url rather
     * than the full-length url.
     */
    private int lastVideoId = 0;// 上一次播放的视频id

    /**
     * While true, getView shows the cover in the current row instead of attaching the player.
     */
    boolean fullscreenMode = false;// 是否全屏播放
    private Handler handler = new VideoHandler(this);
    /**
     * When true, getView hides every row except currentItem and hides that row's two tab areas.
     */
    boolean autoPlay = false;

    private long lastNotifyTime = 0L;
    private final int adTypeTop = 1;
    private final int adTypeBottom = 2;

    /**
     * Holder of the row most recently bound by getView; setBannerBackground reads it, so it only
     * works during or after a getView call.
     */
    ViewHolder holder;

    private boolean resetFlag = true;

    /**
     * Wires the loader to this adapter as its request callback and gives the player the message
     * handler before any row is bound.
     */
    public VideoTemplateAdapter(Context context, MyListView mainList, LayersLayout layers, ImageView coverView, FrameLayout container,
            CncMainActivity mainActivity, CustomVideoView videoView, boolean showAds, int displayMode) {
        this.context = context;
        this.activity = mainActivity;
        this.mainList = mainList;
        this.layers = layers;
        this.coverView = coverView;
        this.container = container;
        // Throws ClassCastException unless context is a CncMainActivity; mainActivity comes from
        // context while activity comes from the parameter.
        this.mainActivity = (CncMainActivity) context;
        this.showAds = showAds;
        this.displayMode = displayMode;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        errorNotifier = new ProgressHelper(mainActivity);
        loader = new AsyncLoaderDataHandler();
        loader.setLoaderInterface(this);
        settings = new PrefsStore(context, "setting");

        this.videoView = videoView;
        // A null player is allowed; getView then only ever shows covers.
        if (null != videoView) {
            this.videoView.setCallbackHandler(handler);
        }

    }

    /**
     * 图片封面
     */
    AsyncImageView createCoverView(String imageUrl, final int position, int height, ImageView coverImage) {

        // Only non-empty urls are trimmed, so a null url reaches loadImage unchanged.
        if (!TextUtils.isEmpty(imageUrl)) {
            imageUrl = imageUrl.trim();
        }

        AsyncImageView imageView = new AsyncImageView(context);

        imageView.setScaleType(ImageView.ScaleType.FIT_XY);

        imageView.loadImage(imageUrl, -1, 1);

        // The passed image only selects the row when tapped, while the returned cover view also
        // requests playback for the same position.
        coverImage.setOnClickListener(new PositionClickListener(this, position));

        imageView.setOnClickListener(new PlayClickListener(this, position));
        return imageView;
    }

    /**
     * Posts news_id under request type "videoview"; the reply only goes to PlayCountCallback,
     * which logs it.
     */
    private void addPlayCount(String id) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("news_id", id);
        loader.loadObject(context, "videoview", params, new PlayCountCallback(this));
    }

    /**
     * 数据加载回调
     */
    @Override
    public Object request(String url, Object params) {
        // Called by the loader to do the network work for loadObject, handing the request type and
        // params to ApiClient.postJson.
        return ApiClient.postJson(url, params);
    }

    /**
     * 重置播放状态.
     */
    public void resetState() {
        // Clears selection and play request without refreshing; setKeywords calls it before
        // notifyDataSetChanged, so row 0 becomes current but only shows its cover.
        dataLoaded = false;
        currentPosition = 0;
        needsRefresh = false;
        currentItem = 0;
        pendingPosition = 0;

        dirty = false;
        playRequested = false;

    }

    /**
     * 设置广告条背景图片
     */
    public void setBannerBackground(int position) {
        // Picks the rank banner for the row when ads are shown: positions 0 to 19 map to top1 to
        // top20, e.g. position 4 to top5, matching the 20-row cap getCount applies with ads; any
        // other position keeps whatever background the recycled view had. Without ads the row's
        // video frame is hidden.
        if (showAds) {
            holder.videoFrame.setVisibility(View.VISIBLE);
            switch (position) {
                case 0:
                    holder.secondImage.setBackgroundResource(R.drawable.top1);
                    break;
                case 1:
                    holder.secondImage.setBackgroundResource(R.drawable.top2);
                    break;
                case 2:
                    holder.secondImage.setBackgroundResource(R.drawable.top3);
                    break;
                case 3:
                    holder.secondImage.setBackgroundResource(R.drawable.top4);
                    break;
                case 4:
                    holder.secondImage.setBackgroundResource(R.drawable.top5);
                    break;
                case 5:
                    holder.secondImage.setBackgroundResource(R.drawable.top6);
                    break;
                case 6:
                    holder.secondImage.setBackgroundResource(R.drawable.top7);
                    break;
                case 7:
                    holder.secondImage.setBackgroundResource(R.drawable.top8);
                    break;
                case 8:
                    holder.secondImage.setBackgroundResource(R.drawable.top9);
                    break;
                case 9:
                    holder.secondImage.setBackgroundResource(R.drawable.top10);
                    break;
                case 10:
                    holder.secondImage.setBackgroundResource(R.drawable.top11);
                    break;
                case 11:
                    holder.secondImage.setBackgroundResource(R.drawable.top12);
                    break;
                case 12:
                    holder.secondImage.setBackgroundResource(R.drawable.top13);
                    break;
                case 13:
                    holder.secondImage.setBackgroundResource(R.drawable.top14);
                    break;
                case 14:
                    holder.secondImage.setBackgroundResource(R.drawable.top15);
                    break;
                case 15:
                    holder.secondImage.setBackgroundResource(R.drawable.top16);
                    break;
                case 16:
                    holder.secondImage.setBackgroundResource(R.drawable.top17);
                    break;
                case 17:
                    holder.secondImage.setBackgroundResource(R.drawable.top18);
                    break;
                case 18:
                    holder.secondImage.setBackgroundResource(R.drawable.top19);
                    break;
                case 19:
                    holder.secondImage.setBackgroundResource(R.drawable.top20);
                    break;
            }
        } else {
            holder.videoFrame.setVisibility(View.GONE);
        }
    }

    /**
     * Records a user action for a news item: type 1 opens the share dialog and saves the item for
     * onComplete, 2 posts a "fav" record, secondPushType posts "secondpush"; any other type or a
     * null keyword sends nothing.
     */
    public void onShareClick(int shareType, View currentView, SearhKeyword keyword, String channelId) {

        if (null != keyword) {
            CollectUserShare collect = new CollectUserShare();
            collect.setNews_id(Integer.toString(keyword.getId()));
            collect.setUid(App.uid);

            // The share record is not sent here; these fields let onComplete rebuild it once the
            // share SDK reports success, and shareCount feeds the count shown by handleMessage.
            if (shareType == 1) {
                shareId = keyword.getId();
                shareChannel = channelId;
                shareView = currentView;
                this.shareType = shareType;
                shareKeyword = keyword;
                shareCount = keyword.getShare();

                collect.setType("share");
                showShareDialog(null, false, keyword);
            } else if (shareType == 2) {
                collect.setType("fav");
                loadCollect("COLLECTIONSHAREADD", shareType, collect, currentView, keyword, channelId);
            } else if (shareType == secondPushType) {
                collect.setType("secondpush");
                loadCollect("COLLECTIONSHAREADD", shareType, collect, currentView, keyword, channelId);
            }

            Log.v(logTag, "type==========" + shareType + " currentView====" + currentView + " channel_id====" + channelId);
        }

    }

    private View shareView;

    /**
     * Starts a 2500 ms fade-out and then a 1000 ms fade-in on the view; startAnimation replaces
     * the view's current animation, and HideOnAnimationEndListener is notified when the fade-in
     * ends.
     */
    public void fadeText(final TextView textView) {
        AlphaAnimation fadeOut = new AlphaAnimation(1.0f, 0.0f);
        fadeOut.setDuration(2500);
        AlphaAnimation fadeIn = new AlphaAnimation(0.0f, 1.0f);
        fadeIn.setDuration(1000);
        textView.startAnimation(fadeOut);
        textView.startAnimation(fadeIn);

        fadeIn.setAnimationListener(new HideOnAnimationEndListener(this, textView));
    }

    public void setListView(MyListView listView) {
        this.listView = listView;
    }

    /**
     * The template supplies the ads for getView and must be set before the first row is bound.
     */
    public void setTemplate(VideoTemplate template) {
        this.template = template;
    }

    /**
     * 收藏，分享
     */
    public void loadCollect(final String requestType, final int shareType, Object objects, final View view, final SearhKeyword keyword,
            final String channelId) {
        // Sends a favorite, share or secondpush record when the network check passes, with
        // CollectionShareCallback receiving the reply along with the request type, share type, row
        // view and keyword; without a network it dismisses the progress helper and shows a toast.
        if (NetworkUtils.checkNetworkWithPrompt(context)) {
            loader.loadObject(context, requestType, objects, new CollectionShareCallback(this, requestType, shareType, view, keyword));
        } else {
            errorNotifier.dismiss();
            Toast.makeText(context, context.getString(R.string.network_not_connected), Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Opens the OnekeyShare dialog for an item, with this adapter as the callback so onComplete,
     * onError and onCancel receive the result; with a null item the title and abstract are empty
     * and the default url is used.
     */
    public void showShareDialog(String platform, boolean silent, SearhKeyword keywordEntiy) {
        String url = "www.newsapp.example";
        String title = "";
        String text = "";

        String image = "";
        if (null != keywordEntiy) {

            title = keywordEntiy.getTitle();
            url = keywordEntiy.getUrl();
            // image_set must be non-null for any non-null item passed here.
            image = keywordEntiy.getImage_set().getImage_url();
        }

        OnekeyShare oks = new OnekeyShare();
        oks.setTitle(title);
        oks.setTitleUrl(url); // 标题的超链接

        // Text is the abstract followed by the url between hash marks, e.g. abstract A and url u
        // give A#u#.
        text = (null != keywordEntiy ? keywordEntiy.getAbstractintr() : "") + "#" + url + "#";

        oks.setText(text);

        oks.setImageUrl(image);

        oks.setUrl(url);
        oks.setComment(context.getString(R.string.share));
        oks.setSite(context.getString(R.string.app_name));
        oks.setSiteUrl(url);
        oks.setSilent(silent);
        // With a null platform the user picks one; otherwise that platform name is used
        // directly.
        if (platform != null) {
            oks.setPlatform(platform);
        }
        oks.setCallback(this);

        oks.show(context);
    }

    public void prependKeywords(ArrayList<SearhKeyword> models) {
        // Existing items move down by models.size(), and currentItem with them, so the selected
        // or playing item stays current.
        keywords.addAll(0, models);
        currentItem += models.size();
        notifyDataSetChanged();
    }

    /**
     * Shares the caller's list instead of copying it, clears playback state, refreshes, then
     * selects list row 1 when a list view has been set.
     */
    public void setKeywords(ArrayList<SearhKeyword> models, String channelId) {
        keywords = models;
        this.channelId = channelId;
        resetState();
        notifyDataSetChanged();

        if (null != listView) {
            listView.setSelection(1);
        }
    }

    public void setFullscreen(boolean isFullscreen) {
        fullscreenMode = isFullscreen;
    }

    /**
     * Clears without notifying, so the list keeps its old rows until the caller refreshes.
     */
    public void clearKeywords() {
        if (keywords != null)
            keywords.clear();
    }

    public void appendKeywords(ArrayList<SearhKeyword> models) {
        keywords.addAll(models);
        notifyDataSetChanged();
    }

    /**
     * 删除当前view上面的videoview
     */
    public void removeVideoView() {
        // Detaches the shared player from the frame it was last added to so it can be added to
        // another row; notifyDataSetChanged calls this before every rebind.
        if (null != currentVideoFrame) {
            currentVideoFrame.removeView(videoView);
        }
    }

    /**
     * 停止播放
     */
    public void stopPlayback() {
        // The next bind of the current row then shows its cover instead of the player.
        playRequested = false;
        notifyDataSetChanged();
    }

    private long playPosition = 0;

    /**
     * Seeks the current player to the saved position, then zeroes it so a second call does not
     * seek again; nothing happens before a row has taken the player.
     */
    public void resumeVideo() {
        LogUtil.debug("newsapp", "----------- 恢复视频播放,快进 --");
        if (currentVideoView != null) {
            currentVideoView.seekTo(playPosition);// 快进播放
            playPosition = 0;
        }
    }

    /**
     * With ads the count is capped at 20 to match the 20 rank banners: 35 items give 20 rows, 12
     * give 12; a null or empty list gives 0.
     */
    @Override
    public int getCount() {

        int count = 0;

        if (keywords != null && !keywords.isEmpty()) {
            if (showAds) {
                if (keywords.size() <= 20) {
                    count = keywords.size();
                } else {
                    count = 20;
                }

            } else {
                count = keywords.size();
            }
        }

        return count;
    }

    /**
     * Returns null for a negative index or an empty list; any other index goes straight to
     * keywords.get.
     */
    @Override
    public Object getItem(int itemPosition) {
        Object obj = null;
        if (itemPosition >= 0 && keywords != null && !keywords.isEmpty()) {
            obj = keywords.get(itemPosition);
        }

        return obj;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Binds one row: reuses or builds the holder, shows an ad pager at rows 2 and 5, sets texts
     * and counts, then either moves the shared player into the row at currentItem and starts it or
     * shows a cover image; listeners are bound again on every call because recycled views change
     * rows.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        LogUtil.debug("getView", "-----------  初始化视频对象 -- position = " + position + " | currentItem = " + currentItem);
        currentPosition = position;

        // New rows inflate the layout, cache their child views in a holder stored as the tag and
        // get the listeners that do not depend on position; recycled rows reuse the tagged holder.
        if (null == convertView) {
            holder = new ViewHolder(this);
            convertView = inflater.inflate(R.layout.video_item_cnc, null);
            holder.root = convertView.findViewById(R.id.linearLayout_ad); // 广告轮播图所在区域

            holder.pager = (ViewPager) convertView.findViewById(R.id.viewpager_ad);

            convertView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.MATCH_PARENT));
            holder.tabOne = (LinearLayout) convertView.findViewById(R.id.tab_one);
            holder.tabTwo = (LinearLayout) convertView.findViewById(R.id.tab_two);
            holder.tabContainer = (FrameLayout) convertView.findViewById(R.id.tabcontainer);
            holder.titleView = (TextView) convertView.findViewById(R.id.title);
            holder.subtitleView = (TextView) convertView.findViewById(R.id.subtitle);
            holder.timeView = (TextView) convertView.findViewById(R.id.time);
            holder.coverImage = (ImageView) convertView.findViewById(R.id.cover_img);
            holder.videoFrame = (FrameLayout) convertView.findViewById(R.id.video_frame);
            holder.favImage = (ImageView) convertView.findViewById(R.id.play_imageview);
            holder.secondImage = (ImageView) convertView.findViewById(R.id.second_img);
            holder.coverImage.setOnClickListener(new ResetClickListener(this));
            holder.shareImage = (ImageView) convertView.findViewById(R.id.share_imageview);
            holder.commentImage = (ImageView) convertView.findViewById(R.id.comment_imageview);

            if (null != videoView) {
                // Each newly inflated row installs a fresh StartFullScreenListener on the shared
                // player.
                videoView.setCallback(new StartFullScreenListener(this));
            }

            holder.liveText = (TextView) convertView.findViewById(R.id.live_text);
            holder.reviewText = (TextView) convertView.findViewById(R.id.review_text);
            holder.replayText = (TextView) convertView.findViewById(R.id.time_restart_text);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // template must be set before binding, and getAdList must not return null.
        List<Ad> adList = template.getAdList();

        // 第2位和第5位显示对应分类的广告
        if (position == 2 && adList.size() > 0) {
        	// Slot "1" ads go at row 2 and slot "2" ads at row 5; the pager height comes from the
        	// first ad in the slot, and each ad gets a full-size ImageView whose image App loads.
        	List<Ad> entriesList = template.filterAdsByPosition("1");
            if (entriesList.size() > 0) {
                holder.root.setVisibility(View.VISIBLE);
                holder.root.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        AppUtils.calcAdHeight(context, entriesList.get(0))));

                List<ImageView> ad = new ArrayList<ImageView>();
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(10, 10);
                lp.setMargins(7, 10, 7, 10);
                for (int i = 0; i < entriesList.size(); i++) {
                    ImageView imageView = new ImageView(context);
                    imageView.setId(i);
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                    imageView.setLayoutParams(params);
                    imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                    App.getInstance().loadImage(entriesList.get(i).getFileUrl(), imageView);
                    ad.add(imageView);
                }

                AdPagerAdapter adpager = new AdPagerAdapter(context, ad, entriesList);
                holder.pager.setAdapter(adpager);
            } else {
                holder.root.setVisibility(View.GONE);
            }
        } else if (position == 5 && adList.size() > 0) {
            List<Ad> entriesList = template.filterAdsByPosition("2");
            if (entriesList.size() > 0) {
                holder.root.setVisibility(View.VISIBLE);
                holder.root.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        AppUtils.calcAdHeight(context, entriesList.get(0))));

                List<ImageView> ad = new ArrayList<ImageView>();
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(10, 10);
                lp.setMargins(7, 10, 7, 10);
                for (int i = 0; i < entriesList.size(); i++) {
                    ImageView imageView = new ImageView(context);
                    imageView.setId(i);
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                    imageView.setLayoutParams(params);
                    imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                    App.getInstance().loadImage(entriesList.get(i).getFileUrl(), imageView);
                    ad.add(imageView);
                }

                AdPagerAdapter adpager = new AdPagerAdapter(context, ad, entriesList);
                holder.pager.setAdapter(adpager);
            } else {
                holder.root.setVisibility(View.GONE);
            }
        } else {
            // Every other row hides the ad area explicitly, since a recycled view may still show
            // an ad from an earlier row.
            holder.root.setVisibility(View.GONE);
        }

        // In auto-play mode only the current row stays visible, without its two tab areas;
        // otherwise every row shows both tabs.
        if (autoPlay && currentItem != position) {
            convertView.setVisibility(View.GONE);
        } else if (autoPlay && currentItem == position) {
            convertView.setVisibility(View.VISIBLE);
            holder.tabOne.setVisibility(View.GONE);
            holder.tabTwo.setVisibility(View.GONE);
        } else {
            convertView.setVisibility(View.VISIBLE);
            holder.tabOne.setVisibility(View.VISIBLE);
            holder.tabTwo.setVisibility(View.VISIBLE);
        }

        // position is below getCount, so this index is in range; the item itself may be null,
        // which falls through to a blank cover.
        SearhKeyword keywordEntiy = keywords.get(position);
        holder.shareImage.setVisibility(View.VISIBLE);
        if (null != keywordEntiy) {

            // Missing or non-numeric counts display as 0.
            int shareNum = ParseUtils.parseIntOrDefault(keywordEntiy.getShare(), 0);
            int collectNum = ParseUtils.parseIntOrDefault(keywordEntiy.getFav(), 0);
            int numPush = ParseUtils.parseIntOrDefault(keywordEntiy.getSec_push(), 0);

            String title = keywordEntiy.getTitle();
            String videoUrl = keywordEntiy.getImage_set().getVideo_url();
            String bak_url = keywordEntiy.getImage_set().getFull_video_url();
            String imageUrl = keywordEntiy.getImage_set().getImage_url();
            
            LogUtil.debug("getView", "新闻imgeUrl： " + imageUrl);

            // 视频tab选中 设置背景
            setBannerBackground(position);

            holder.titleView.setText(keywordEntiy.getTitle());
            holder.subtitleView.setText(AppUtils.formatShortDateTime(keywordEntiy.getDate()));
            holder.liveText.setText("分享 " + shareNum);
            holder.replayText.setText("收藏 " + collectNum);
            holder.reviewText.setText("评论 " + keywordEntiy.getComment_num());

            LogUtil.debug("newsapp_getview", "currentItem： " + currentItem);
            LogUtil.debug("newsapp_getview", "position： " + position);

            // Only the row at currentItem takes the shared player, so it is first stopped and
            // pulled out of whatever frame held it.
            if (currentItem == position) { // 播放的位置

                Log.v(logTag, "播放视频----------------------------------------->position " + currentItem);
                if (autoPlay) {
                    holder.coverImage.setVisibility(View.VISIBLE);
                    holder.commentImage.setVisibility(View.GONE);
                } else {
                    holder.coverImage.setVisibility(View.GONE);
                    holder.commentImage.setVisibility(View.GONE);
                }

                if (currentVideoView != null) {
                    currentVideoView.stopVideo();
                    currentVideoView = null;
                }

                // The player has to leave its old parent first, because adding a view that still
                // has a parent throws IllegalStateException.
                if (currentVideoFrame != null) {
                    currentVideoFrame.removeView(videoView);
                }

                currentVideoView = videoView;
                currentKeyword = keywordEntiy;
                currentCover = holder.shareImage;

                // Playback only starts after a play tap, only when not fullscreen and only with a
                // player; otherwise the row shows its cover.
                if (playRequested && !fullscreenMode && null != videoView) {
                    // Marked as playing even when the network check below fails.
                    App.isPlaying = true;

                    if (NetworkUtils.isNetworkAvailable(context)) {
                        // The container is emptied and the player added at full size, then the
                        // activity is asked to play the trimmed video_url.
                        holder.tabContainer.removeAllViews();
                        holder.tabContainer.setDrawingCacheEnabled(false);
                        holder.tabContainer.addView(videoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

                        activity.playVideo(videoUrl.trim(), title, videoView, false);
                        currentVideoFrame = holder.tabContainer;
                        // A different id than last time resets to video_url; for the same id with
                        // useVideoUrl false and a non-empty full_video_url, the full-length url is
                        // used, otherwise video_url; e.g. replaying the same id after useVideoUrl
                        // was cleared, with a full url present, loads the full url.
                        if (lastVideoId != keywordEntiy.getId()) {
                            useVideoUrl = true;
                        }
                        if (useVideoUrl) {
                            this.videoUrl = videoUrl;
                        } else if (!useVideoUrl && !TextUtils.isEmpty(bak_url)) {
                            this.videoUrl = bak_url;
                        } else {
                            this.videoUrl = videoUrl;
                        }
                        videoView.setVideoPath(this.videoUrl);
                        // The share image is hidden while the player occupies the row, and every
                        // bind that reaches this branch posts one view count for the id.
                        holder.shareImage.setVisibility(View.GONE);
                        lastVideoId = keywordEntiy.getId();
                        // 添加视频观看数
                        addPlayCount(""+lastVideoId);
                    } else {
                        Toast.makeText(context, "网络不可用", Toast.LENGTH_SHORT).show();
                    }
                    // Recorded even when the network check failed, so videoContainer and imgeUrl
                    // follow the last play attempt.
                    videoContainer = holder.tabContainer;
                    imgeUrl = imageUrl;
                    LogUtil.debug("videoview", "--------- 播放视频图片地址 ------------" + imgeUrl);
                } else {// 显示缩略图
                    // Without a play request the current row shows its cover, and the next play
                    // starts from video_url again.
                    useVideoUrl = true;
                    holder.tabContainer.removeAllViews();

                    holder.tabContainer.addView(createCoverView(imageUrl, position, 150, holder.shareImage));
                }

                if (null != videoView) {
                    // Prepared, completion and error listeners are set again on each bind so they
                    // capture this row's item and position.
                    videoView.setOnPreparedListener(new PreparedSizeListener(this));
                    videoView.setOnCompletionListener(new VideoCompletionListener(this, keywordEntiy,position));

                    videoView.setOnErrorListener(new VideoErrorListener(this));
                }

                // Replaces the PositionClickListener that createCoverView put on the share image,
                // so on the current row a tap goes to RetryClickListener.
                holder.shareImage.setOnClickListener(new RetryClickListener(VideoTemplateAdapter.this));

                // Root view of the row last bound as current.
                currentItemView = convertView;
            } else { // 不是播放的位置
                // Rows other than currentItem hide the cover and comment images and always show a
                // cover view, even while a video plays elsewhere.
                holder.coverImage.setVisibility(View.GONE);
                holder.commentImage.setVisibility(View.GONE);

                holder.tabContainer.removeAllViews();
                holder.tabContainer.addView(createCoverView(imageUrl, position, 150, holder.shareImage));

            }
        } else { // 空闲显示cover
            holder.tabContainer.removeAllViews();
            holder.tabContainer.addView(createCoverView("", position, 150, holder.shareImage));
        }

        // Text listeners are rebound on every call; with a null item they receive null.
        holder.titleView.setOnClickListener(new DetailClickListener(VideoTemplateAdapter.this, keywordEntiy));
        holder.liveText.setOnClickListener(new ActionClickListener(this, convertView, keywordEntiy));

        holder.reviewText.setOnClickListener(new CommentClickListener(this, position));
        holder.replayText.setOnClickListener(new FavClickListener(this, convertView, keywordEntiy));

        needsRefresh = false;
        return convertView;
    }

    /**
     * Channel of the current list, set by setKeywords and passed along with favorite and share
     * records.
     */
    String channelId;
    /**
     * 当前播放视频的图片地址
     */
    String imgeUrl;

    private View currentItemView;

    /**
     * Handles share-result messages: arg1 equal to 1 adds one to the saved share count and shows
     * it, e.g. a saved count of 7 shows 分享 8; other values are ignored, and returning false lets
     * the Handler's own handleMessage still run.
     */
    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.arg1) {
            case 1:// 分享成功
                // A missing or non-numeric saved count counts as 0; shareCountView must be
                // non-null when this message arrives.
                int shareNum = ParseUtils.parseIntOrDefault(shareCount, 0) + 1;
                shareCountView.setText("分享 " + shareNum);
                Log.v(logTag, "==================================分享成功");
                break;

            default:
                break;
        }

        return false;
    }

    /**
     * Share count of the item when the share dialog opened.
     */
    private String shareCount;
    TextView shareCountView;

    /**
     * Every refresh clears the per-pass flags and detaches the shared player before the base
     * adapter rebinds, so getView can add it to whichever row is now current.
     */
    @Override
    public void notifyDataSetChanged() {
        dirty = false;
        needsRefresh = true;

        lastNotifyTime = 0;
        resetFlag = true;

        removeVideoView();
        super.notifyDataSetChanged();
    }

    /**
     * 取消分享
     */
    @Override
    public void onCancel(Platform platform, int action) {
        Log.v(logTag, "==================================取消分享");

    }

    /**
     * 分享完成 告诉服务器成功分享
     */
    @Override
    public void onComplete(Platform platform, int action, HashMap<String, Object> hashmap) {
        // Rebuilds the share record from the fields saved by onShareClick and posts it with that
        // saved share type, view and item, under the current list's channel.
        Log.d(getClass().getSimpleName(), hashmap.toString());
        CollectUserShare collect = new CollectUserShare();
        collect.setNews_id(Integer.toString(shareId));
        collect.setUid(App.uid);

        collect.setType("share");
        loadCollect("COLLECTIONSHAREADD", shareType, collect, shareView, shareKeyword, channelId);

    }

    /**
     * 分享失败
     */
    @Override
    public void onError(Platform platform, int action, Throwable throwable) {
        // Only logs the failure; no share record is sent.
        throwable.printStackTrace();
        Log.v(logTag, "===================================分享失败");
    }

}
